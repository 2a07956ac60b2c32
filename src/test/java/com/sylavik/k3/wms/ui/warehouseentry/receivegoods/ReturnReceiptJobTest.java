/*
 * One Robolectric test takes the return receipt menu RF_04_03 through the same order, container,
 * material, tag and place screens as the regular receipt, using ReceiveGoodsRecords. It then
 * checks that the submit is sent with type "2", that the order detail is requested again for
 * PO-J05, and that the return order screen lists customer C1's parcel. Logging in to house H-J05
 * makes the house-keyed container-code answer and the houseId of the list request match.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.returns.returnreceive.ReturnReceiveOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/**
 * 退货收货 (menu RF_04_03): the order is received as a second receipt (type "2", no temporary container), then
 * the order is reloaded onto a new container and the customer's checked return parcels are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnReceiptJobTest {

    /**
     * Replaced in each `setUp`.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Resets state before the server is taken and the user logs in.
        TestSupport.fresh();
        server = TestSupport.server();
        // A warehouse of this test's own: the container code request carries only the house.
        TestSupport.loginUser("zhang", "H-J05");
    }

    @Test
    public void receiveReturnThenListReturnOrders() throws Exception {
        // Registers the receipt records before the menu opens.
        ReceiveGoodsRecords.load(server, "PO-J05");
        // Keyed by the logged-in house, so the answer matches only a request sent for H-J05.
        server.answer("AppRkGenContainerCode", Collections.singletonMap("houseId", "H-J05"),
                ok("{\"containerId\":\"TP-GEN-J05\"}"));
        // Keyed by partnerId C1, the customer of PO-J05. Its one row gives the mailNo and poIdList
        // shown on the list below.
        server.answer("AppReturnReceiveOrder", Collections.singletonMap("partnerId", "C1"), ok(
                "{\"pageListDto\":{\"total\":1,\"data\":[{\"partnerId\":\"C1\",\"houseId\":\"H1\",\"mailNo\":\"SF-J05\","
                        + "\"poIdList\":\"PO-J05\"}]}}"));
        Activity order = openMenu("RF_04_03");
        // Baseline for the order detail request that the scan sends.
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J05");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        click(order, R.id.bt_next);
        Activity container = next(order, ScanContainerActivity.class);
        scan(container.findViewById(R.id.container_et), "TP-J05");
        Activity materiel = next(container, ScanMaterielActivity.class);
        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, materiel, "SN-J05");
        // The place screen has no save button here, so this flow cannot start a second container.
        assertEquals(View.GONE, allot.findViewById(R.id.save_btn).getVisibility());

        int submits = count(server, "AppRkPutSubmit");
        // Both baselines are taken before the submit, so the waits below catch the requests that
        // follow it.
        int lists = count(server, "AppReturnReceiveOrder");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        // The submit is sent with type "2".
        assertEquals("2", sent.get("type").getAsString());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-J05", box.get("containerId").getAsString());
        assertEquals("A-01-01", box.get("placeId").getAsString());
        assertEquals("SN-J05", box.getAsJsonArray("containerInfo").get(0).getAsJsonObject()
                .getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());

        // After the submit, the return order screen opens.
        Activity returns = next(allot, ReturnReceiveOrderActivity.class);
        // The latest order detail request is for PO-J05, the reload of the order.
        assertEquals("PO-J05", server.lastData("AppRkPutGetPoInfo").getAsJsonObject().get("poId").getAsString());
        awaitRequests(server, "AppReturnReceiveOrder", lists + 1);
        JsonObject asked = server.lastData("AppReturnReceiveOrder").getAsJsonObject();
        // The list request carries the logged-in house H-J05, even though the answered row says
        // H1.
        assertEquals("H-J05", asked.get("houseId").getAsString());
        RecyclerView list = returns.findViewById(R.id.recycler_view);
        // Waits until the adapter has bound at least one row.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        View row = list.getChildAt(0);
        // The row labels join the fixed prefixes with the mailNo and poIdList of the answer.
        assertEquals("快递单号:SF-J05", ((TextView) row.findViewById(R.id.tv_trans_order)).getText().toString());
        assertEquals("入库单号:PO-J05", ((TextView) row.findViewById(R.id.tv_inware_order)).getText().toString());
    }
}
