package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** J03 常规收货 (menu RF_01_04): order → container → material → tag → place → submit. */
@RunWith(RobolectricTestRunner.class)
public class RegularReceiptJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
    }

    @Test
    public void receiveOneTaggedPieceAndSubmitToPlace() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-J03");
        int polls = count(server, "AppRkPutGetPoInfo");
        Activity order = openMenu("RF_01_04");
        assertTrue(order instanceof ScanInwareOrderActivity);
        assertEquals(View.GONE, order.findViewById(R.id.cb_print_ware).getVisibility());

        scan(order.findViewById(R.id.inware_order_num_et), "PO-J03");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        assertEquals(polls + 1, count(server, "AppRkPutGetPoInfo"));
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        assertEquals("一厂", text(container, R.id.factory_tv));
        assertEquals("5", text(container, R.id.materiel_number_tv));

        scan(container.findViewById(R.id.container_et), "TP-J03");
        Activity materiel = next(container, ScanMaterielActivity.class);
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, materiel, "SN-J03");
        assertEquals("TP-J03", text(allot, R.id.receive_good_container_num_tv));

        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("containerDtos").size());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-J03", box.get("containerId").getAsString());
        assertEquals("A-01-01", box.get("placeId").getAsString());
        JsonObject line = box.getAsJsonArray("containerInfo").get(0).getAsJsonObject();
        assertEquals("M1", line.get("materialId").getAsString());
        assertEquals(11, line.get("poItemId").getAsLong());
        assertEquals(1, line.get("scanQty").getAsInt());
        assertEquals("SN-J03", line.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
        assertEquals("PO-J03", line.getAsJsonArray("tags").get(0).getAsJsonObject().get("orderId").getAsString());
        // the order screen again, for the next receipt
        assertTrue(start(nextIntent(allot)) instanceof ScanInwareOrderActivity);
    }

    /** A scanned order the server rejects shows its message and the screen stays, with nothing chosen. */
    @Test
    public void rejectedOrderShowsMessageAndStays() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-J03R");
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", "PO-BAD"),
                refused("入库单PO-BAD不存在"));
        Activity order = openMenu("RF_01_04");
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-BAD");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        settle();
        assertTrue(toast(), toast().contains("入库单PO-BAD不存在"));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertTrue(order.findViewById(R.id.inware_order_num_et).hasFocus());
    }

    /** Next with orders of two customers chosen (scanned) is refused before any request; so is an empty order scan. */
    @Test
    public void nextRefusesMixedCustomersAndBlankScan() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-A");
        ReceiveGoodsRecords.order(server, "PO-B", "C2");
        Activity order = openMenu("RF_01_04");
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-A");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-B");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 2);
        settle();
        polls = count(server, "AppRkPutGetPoInfo");
        click(order, R.id.bt_next);
        assertEquals(order.getString(R.string.inware_order_not_same_custid), toast());

        scan(order.findViewById(R.id.inware_order_num_et), "");
        assertEquals(order.getString(R.string.inware_order_hint), toast());
        settle();
        assertEquals(polls, count(server, "AppRkPutGetPoInfo"));
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
