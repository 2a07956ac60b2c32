/*
 * Drives the screen that adds a material's info and the PN screen that follows it, both started
 * with a MaterialDto under the extra "00011". addInfo fills that material with dimensions and
 * weights and starts the info screen directly. The first test first walks the regular receipt's
 * order scan so that the session holds the order's customer. Saving sends the material info, then
 * checks whether the material already has PNs, and then opens the PN screen. There, scanned PNs
 * are submitted as one comma-joined string. The other tests check the refusals that happen before
 * any request, and the swipe-removal of one scanned PN.
 */
package com.sylavik.k3.wms.ui.warehouseentry.mateinfo;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.swipe;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.ui.warehouseentry.MaterialRecords.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.PnInfo.PnInfoActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ReceiveGoodsRecords;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ScanContainerActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import standin.StandInServer;

/**
 * 新增物料信息/PN: started as the host starts it after regular receipt's order scan (RF_01_04), with the PO line's
 * material (extra "00011"); save, then PNs.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialInfoPnJobTest {

    /**
     * Recreated by setUp for each test. It records requests so that counts can be compared before
     * and after each action.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
    }

    /**
     * Dimensions 10 × 20 × 5 and weights net 1 and gross 2. The gross weight is shown on the
     * screen, and the save sends volume 1 for these dimensions, whose product is 1000.
     */
    private Activity addInfo(String materialId) throws Exception {
        MaterialDto material = new MaterialDto();
        material.setMaterialId(materialId);
        material.setMaterialName("垫圈");
        material.setLength(new BigDecimal("10"));
        material.setWidth(new BigDecimal("20"));
        material.setHeight(new BigDecimal("5"));
        material.setNweight(new BigDecimal("1"));
        material.setGweight(new BigDecimal("2"));
        // The screen is started directly with the material under extra "00011", not reached
        // through a menu.
        return start(new Intent(RuntimeEnvironment.getApplication(), AddMaterialInfoActivity.class).putExtra("00011", material));
    }

    @Test
    public void saveInfoThenPns() throws Exception {
        // All three answers are matched on materialId M-J15, so they apply to this test's material
        // only.
        server.answer("AppBaSaveMaterialInfo", when("materialId", "M-J15"), ok("null"));
        server.answer("AppPnCheckHasPn", when("materialId", "M-J15"), ok("{\"isExists\":false}"));
        server.answer("AppPnSubmitPoPn", when("materialId", "M-J15"), ok("null"));
        // regular receipt's order scan: the app keeps the inbound order (customer C1) in the session
        ReceiveGoodsRecords.load(server, "PO-J15");
        // Opening RF_01_04 and scanning PO-J15 is done only so the session holds the order's
        // customer for the later requests.
        Activity order = openMenu("RF_01_04");
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J15");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        click(order, R.id.bt_next);
        next(order, ScanContainerActivity.class);
        Activity add = addInfo("M-J15");
        // The gross weight field is prefilled from the MaterialDto passed in.
        assertEquals("2", text(add, R.id.et_gweight));
        ((EditText) add.findViewById(R.id.et_weight_error)).setText("5");

        int checks = count(server, "AppPnCheckHasPn");
        click(add, R.id.bt_save);
        // The save request comes before the PN check, so once the check is answered both requests
        // can be read.
        awaitRequests(server, "AppPnCheckHasPn", checks + 1);
        JsonObject saved = server.lastData("AppBaSaveMaterialInfo").getAsJsonObject();
        assertEquals("M-J15", saved.get("materialId").getAsString());
        assertEquals(2, saved.get("gweight").getAsInt());
        assertEquals(1, saved.get("volume").getAsInt());
        // weightSpecific carries the 5 typed into the weight-error field.
        assertEquals(5, saved.get("weightSpecific").getAsInt());
        assertEquals("C1", server.lastData("AppPnCheckHasPn").getAsJsonObject().get("custId").getAsString());
        Activity pn = next(add, PnInfoActivity.class);
        // Opening the PN screen closes the info screen.
        assertTrue(add.isFinishing());

        scan(pn.findViewById(R.id.et_pn), "PN-1");
        scan(pn.findViewById(R.id.et_pn), "PN-2");
        int submits = count(server, "AppPnSubmitPoPn");
        click(pn, R.id.btn_submit);
        awaitRequests(server, "AppPnSubmitPoPn", submits + 1);
        JsonObject sent = server.lastData("AppPnSubmitPoPn").getAsJsonObject();
        // Each PN is followed by a comma, including the last one.
        assertEquals("PN-1,PN-2,", sent.get("pns").getAsString());
        assertEquals("C1", sent.get("custId").getAsString());
        assertTrue(pn.isFinishing());
    }

    /** A weight error over 100 is refused before any request; so is a PN submit with nothing scanned. */
    @Test
    public void refusesWeightErrorOverHundredAndEmptyPns() throws Exception {
        Activity add = addInfo("M-J15R");
        ((EditText) add.findViewById(R.id.et_weight_error)).setText("101");
        int saves = count(server, "AppBaSaveMaterialInfo");
        click(add, R.id.bt_save);
        assertEquals(add.getString(R.string.weightError_input_error), toast());

        MaterialDto material = new MaterialDto();
        material.setMaterialId("M-J15R");
        // Started with only a materialId, since the empty submit is refused before any field is
        // used.
        Activity pn = start(new Intent(RuntimeEnvironment.getApplication(), PnInfoActivity.class).putExtra("00011", material));
        int submits = count(server, "AppPnSubmitPoPn");
        click(pn, R.id.btn_submit);
        assertEquals(pn.getString(R.string.please_scan), toast());
        // Runs pending work first, so unchanged counts show that neither refusal sent a request.
        settle();
        assertEquals(saves, count(server, "AppBaSaveMaterialInfo"));
        assertEquals(submits, count(server, "AppPnSubmitPoPn"));
    }

    /** A PN swiped out of three leaves the list, and only it. */
    @Test
    public void swipedPnLeavesOnlyItself() throws Exception {
        MaterialDto material = new MaterialDto();
        material.setMaterialId("M-J15W");
        Activity pn = start(new Intent(RuntimeEnvironment.getApplication(), PnInfoActivity.class).putExtra("00011", material));
        for (String code : new String[] {"PN-1", "PN-2", "PN-3"}) scan(pn.findViewById(R.id.et_pn), code);
        RecyclerView rows = pn.findViewById(R.id.rlv_pn);
        // Removes the first row. The two left must keep their scan order.
        swipe(rows, 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("PN-2", ((TextView) row(rows, 0).findViewById(R.id.tv_item_pn)).getText().toString());
        assertEquals("PN-3", ((TextView) row(rows, 1).findViewById(R.id.tv_item_pn)).getText().toString());
    }
}
