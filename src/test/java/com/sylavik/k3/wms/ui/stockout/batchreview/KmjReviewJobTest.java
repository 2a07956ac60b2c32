/*
 * Walks the KMJ review screens under menu RF_03_20 against the primed server. A search by DO id
 * lists the DO, and tapping it loads its materials under the customer order id CO-J42 taken from
 * the search reply. Tapping the material then opens the serial screen; openMaterial performs this
 * chain for both tests. On that screen a PN equal to the material reply's remark1 is accepted and
 * another one refused, serials are then scanned up to the due qty, and submit sends the material
 * with its PN and serials.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** KMJ 复核 (menu RF_03_20): order → its material → PN → serial numbers → submit. */
@RunWith(RobolectricTestRunner.class)
public class KmjReviewJobTest {
    /**
     * Two well-formed serials of equal length that differ in one digit; the short value SHORT is
     * the malformed case.
     */
    private static final String SN1 = "SN0000000000000J42";
    private static final String SN2 = "SN0000000000001J42";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // Replies wrap their payload in code/msg/data; CO-J42 from custOrderIdList is the key the
        // materials request is answered on.
        server.answer("AppCheckKmjBilSearchImpll", Collections.singletonMap("orderId", "DO-J42"),
                ok("{\"code\":200,\"msg\":\"\",\"data\":[{\"doId\":\"DO-J42\",\"custOrderIdList\":\"CO-J42\"}]}"));
        // qty arrives as the string "2" and is shown as the review total on the serial screen.
        server.answer("CheckKmjMaterials", Collections.singletonMap("orderId", "CO-J42"),
                ok("{\"code\":200,\"msg\":\"\",\"data\":[{\"materialId\":\"M42\",\"materialName\":\"主板\",\"extMaterialId\":\"X42\","
                        + "\"remark1\":\"PN-J42\",\"qty\":\"2\"}]}"));
        server.answer("CheckKmjBillCallBackImpl", Collections.singletonMap("orderId", "CO-J42"),
                ok("{\"code\":200,\"msg\":\"\"}"));
    }

    /**
     * Settles before taking row 0 so the list has laid out; only the first row is ever tapped.
     */
    private static void tapRow(Activity a, int rvId) throws Exception {
        RecyclerView rv = a.findViewById(rvId);
        settle();
        row(rv, 0).performClick();
    }

    /**
     * The same list is tapped twice: first the DO row, whose tap loads the materials into that
     * list, then the material row, which opens the serial screen.
     */
    private Activity openMaterial() throws Exception {
        Activity order = openMenu("RF_03_20");
        assertTrue(order instanceof KMJScanPickOrderActivity);
        int searches = count(server, "AppCheckKmjBilSearchImpll");
        scan(order.findViewById(R.id.kmj_pick_et), "DO-J42");
        awaitRequests(server, "AppCheckKmjBilSearchImpll", searches + 1);
        int materials = count(server, "CheckKmjMaterials");
        tapRow(order, R.id.kmj_pick_rv);
        awaitRequests(server, "CheckKmjMaterials", materials + 1);
        tapRow(order, R.id.kmj_pick_rv);
        return next(order, KMJScanSNActivity.class);
    }

    @Test
    public void reviewPnAndSerialsOfOneMaterial() throws Exception {
        Activity sn = openMaterial();
        assertEquals("复核总数：2", text(sn, R.id.kmj_pick_sum));
        scan(sn.findViewById(R.id.kmj_pick_pn), "PN-J42");
        // A matching PN hides the PN entry so only serials can be scanned next.
        assertEquals(View.GONE, sn.findViewById(R.id.kmj_pick_pn_layout).getVisibility());
        // One scan may carry several serials joined by commas; both are counted, giving 2.
        scan(sn.findViewById(R.id.kmj_pick_scan), SN1 + "," + SN2);
        assertEquals("复核数：2", text(sn, R.id.kmj_pick_count));

        int submits = count(server, "CheckKmjBillCallBackImpl");
        click(sn, R.id.kmj_pick_submit);
        awaitRequests(server, "CheckKmjBillCallBackImpl", submits + 1);
        JsonObject sent = server.lastData("CheckKmjBillCallBackImpl").getAsJsonObject();
        JsonObject material = sent.getAsJsonArray("materialInfo").get(0).getAsJsonObject();
        assertEquals("M42", material.get("materialId").getAsString());
        assertEquals("PN-J42", material.get("pn").getAsString());
        JsonArray sns = material.getAsJsonArray("snList");
        assertEquals(2, sns.size());
        // The serials keep their scan order, so SN2 is second.
        assertEquals(SN2, sns.get(1).getAsString());
        assertEquals("复核成功！", toast());
        // A successful submit toasts and closes the screen.
        assertTrue(sn.isFinishing());
    }

    /** A PN other than the material's, a malformed serial and a repeated one are refused. */
    @Test
    public void wrongPnOrSerialIsRefused() throws Exception {
        Activity sn = openMaterial();
        scan(sn.findViewById(R.id.kmj_pick_pn), "PN-OTHER");
        assertEquals("PN码扫描错误！", toast());
        // After a wrong PN the PN entry stays visible for another try.
        assertEquals(View.VISIBLE, sn.findViewById(R.id.kmj_pick_pn_layout).getVisibility());

        scan(sn.findViewById(R.id.kmj_pick_pn), "PN-J42");
        scan(sn.findViewById(R.id.kmj_pick_scan), "SHORT");
        assertEquals("扫描条码不符合规范！", toast());
        scan(sn.findViewById(R.id.kmj_pick_scan), SN1);
        // The repeat of SN1 is refused and not counted, so the count stays at 1 and the screen
        // stays open.
        scan(sn.findViewById(R.id.kmj_pick_scan), SN1);
        assertEquals("条码重复！", toast());
        assertEquals("复核数：1", text(sn, R.id.kmj_pick_count));
        assertFalse(sn.isFinishing());
    }
}
