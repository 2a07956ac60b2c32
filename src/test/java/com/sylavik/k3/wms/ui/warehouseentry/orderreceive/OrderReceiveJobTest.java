/*
 * Drives the multi-order receiving flow end to end under Robolectric, against a StandInServer
 * whose answers are registered per request name and, where given, per key value. Before each
 * action that hits the server, a test counts that request name and then waits for the count to
 * grow. That way lastData reads the request the action just caused and not an earlier one.
 * scanOrdersPalletAndMaterial walks the shared path from the menu through the order screen to the
 * material screen and returns that activity. The tests then either go on to the station screen and
 * submit, or check toasts and that no next activity was started.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page.OrderReceiveScanMaterielActivity;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page.OrderReceiveScanStationActivity;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page.ScanOrderActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** 订单收货 (menu RF_01_06): two orders, a pallet, one material spread over their lines, station and roadway, submit. */
@RunWith(RobolectricTestRunner.class)
public class OrderReceiveJobTest {

    /**
     * Built again in each setUp by TestSupport.server(); setUp and the tests register answers on
     * it and read back what it received.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // fresh() runs first so each test starts from reset state before the server, the login and
        // the answers are set up.
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        InboundRecords.scanTypes(server);
        order("PO-J06A", 61, 5);
        order("PO-J06B", 62, 3);
        // The pallet check answers with requestId RQ-J06, which the station submit must later
        // carry.
        server.answer("AppLtrkCheckContainer", Collections.singletonMap("containerId", "TP-J06"), ok("{\"requestId\":\"RQ-J06\"}"));
        // The PN lookup returns M-J06, the material both order lines hold, so the material screen
        // can match it against them.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J06"), ok("{\"materialDtos\":[{\"materialId\":\"M-J06\","
                + "\"materialName\":\"电容\",\"pn\":\"PN-J06\",\"propertyDtos\":[]}]}"));
    }

    /** An order of customer C-J06 with one line of M-J06. */
    private void order(String poId, long itemId, int need) {
        // Keyed by poId, so only a scan of that exact order number gets this reply; qty and
        // needQty both equal need and scanQty is 0, so the whole need is still open.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", poId), ok("{\"custId\":\"C-J06\",\"custName\":\"六厂\","
                + "\"poInfoDtos\":[{\"poId\":\"" + poId + "\",\"custId\":\"C-J06\",\"poItemDtos\":[{\"itemId\":" + itemId + ",\"poId\":\""
                + poId + "\",\"item\":1,\"materialId\":\"M-J06\",\"materialName\":\"电容\",\"qty\":" + need + ",\"needQty\":" + need
                + ",\"scanQty\":0,\"propertyDtos\":[]}]}]}"));
    }

    /** Both orders scanned, then the pallet and the material on the material screen. */
    private Activity scanOrdersPalletAndMaterial() throws Exception {
        // Waiting for one more enum request after openMenu ensures the order screen has finished
        // its start-up request before any scan.
        int enums = count(server, "AppEnumGetValues");
        Activity orders = openMenu("RF_01_06");
        assertTrue(orders instanceof ScanOrderActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(orders.findViewById(R.id.inware_order_num_et), "PO-J06A");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        scan(orders.findViewById(R.id.inware_order_num_et), "PO-J06B");
        // Each order scan must produce exactly one order request before the next scan, keeping the
        // two replies in scan order.
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 2);
        // The second order request must already carry custId C-J06, taken from the first order's
        // reply.
        assertEquals("C-J06", server.lastData("AppRkPutGetPoInfo").getAsJsonObject().get("custId").getAsString());
        assertEquals(2, ((ListView) orders.findViewById(R.id.order_lv)).getAdapter().getCount());
        enums = count(server, "AppEnumGetValues");
        // Counting enums again before sure ensures the material screen's own start-up request is
        // awaited, not the order screen's.
        click(orders, R.id.sure_btn);
        Activity materiel = next(orders, OrderReceiveScanMaterielActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);

        // The pallet is checked before the PN is scanned; the PN lookup must then carry the
        // orders' customer C-J06.
        int plates = count(server, "AppLtrkCheckContainer");
        scan(materiel.findViewById(R.id.plate_et), "TP-J06");
        awaitRequests(server, "AppLtrkCheckContainer", plates + 1);
        int pns = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J06");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        assertEquals("C-J06", server.lastData("AppPnGetInfo").getAsJsonObject().get("custId").getAsString());
        assertEquals("电容", text(materiel, R.id.materiel_name_tv));
        return materiel;
    }

    @Test
    public void receiveSevenOverTwoOrdersAndSendToStation() throws Exception {
        // Registered without a key, so the roadway lookup for any station gets RW-J06.
        server.answer("AppBaGetRoadway", ok("{\"roadwayCode\":\"RW-J06\"}"));
        server.answer("AppLtrkMoreOrderSubmit", Collections.singletonMap("containerId", "TP-J06"), ok("{\"placeId\":\"P-J06\"}"));
        Activity materiel = scanOrdersPalletAndMaterial();
        ((EditText) materiel.findViewById(R.id.num_et)).setText("7");
        // Seven fits within the 8 due, so sure starts the station screen.
        click(materiel, R.id.sure_btn);
        // The started intent is kept and launched by hand so the station's result can be handed
        // back to the material screen further down.
        Intent toStation = nextIntent(materiel);
        Activity station = start(toStation);
        assertTrue(station instanceof OrderReceiveScanStationActivity);
        assertEquals("TP-J06", text(station, R.id.plate_tv));
        assertEquals("7", text(station, R.id.materiel_num_tv));

        int roads = count(server, "AppBaGetRoadway");
        // Scanning station 2 triggers the roadway lookup, whose reply fills roadway_et.
        scan(station.findViewById(R.id.station_et), "2");
        awaitRequests(server, "AppBaGetRoadway", roads + 1);
        assertEquals("RW-J06", text(station, R.id.roadway_et));
        int submits = count(server, "AppLtrkMoreOrderSubmit");
        click(station, R.id.submit_btn);
        awaitRequests(server, "AppLtrkMoreOrderSubmit", submits + 1);
        JsonObject sent = server.lastData("AppLtrkMoreOrderSubmit").getAsJsonObject();
        assertEquals("RQ-J06", sent.get("requestId").getAsString());
        assertEquals("2", sent.get("platform").getAsString());
        assertEquals("RW-J06", sent.get("roadwayCode").getAsString());
        JsonArray items = sent.getAsJsonArray("putAwayItems");
        assertEquals(2, items.size());
        assertEquals("PO-J06A", items.get(0).getAsJsonObject().get("poId").getAsString());
        assertEquals(61, items.get(0).getAsJsonObject().get("poItemId").getAsLong());
        assertEquals(5, items.get(0).getAsJsonObject().get("scanQty").getAsInt());
        assertEquals("PO-J06B", items.get(1).getAsJsonObject().get("poId").getAsString());
        assertEquals(2, items.get(1).getAsJsonObject().get("scanQty").getAsInt());

        // The result dialog names the place P-J06 from the submit reply; confirming it finishes
        // the station screen.
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(done).getMessage().toString().contains("P-J06"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(station.isFinishing());
        // The station's result code and intent are passed to the material screen with
        // receiveResult, after which its pallet and material fields are empty for the next pallet.
        shadowOf(materiel).receiveResult(toStation, shadowOf(station).getResultCode(), shadowOf(station).getResultIntent());
        assertEquals("", text(materiel, R.id.plate_et));
        assertEquals("", text(materiel, R.id.materiel_name_tv));
    }

    /** Deleting one of the two orders a purchase order brought keeps the other one for the material screen. */
    @Test
    public void deletingOneOrderOfAPurchaseOrderKeepsTheOther() throws Exception {
        // Keyed by orderId, so scanning CG-J06 in the purchase-order field returns two orders,
        // both with empty item lists.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("orderId", "CG-J06"), ok("{\"custId\":\"C-J06\",\"poInfoDtos\":["
                + "{\"poId\":\"PO-J06A\",\"custId\":\"C-J06\",\"poItemDtos\":[]},{\"poId\":\"PO-J06B\",\"custId\":\"C-J06\",\"poItemDtos\":[]}]}"));
        int enums = count(server, "AppEnumGetValues");
        Activity orders = openMenu("RF_01_06");
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(orders.findViewById(R.id.purchase_order_num_et), "CG-J06");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        ListView list = orders.findViewById(R.id.order_lv);
        assertEquals(2, list.getAdapter().getCount());
        // The delete icon is reached through the adapter's getView for row 0, removing PO-J06A and
        // leaving PO-J06B.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_iv).performClick();
        assertEquals(1, list.getAdapter().getCount());
        click(orders, R.id.sure_btn);
        Intent toMateriel = nextIntent(orders);
        // A null intent means the order screen refused to go on; the current toast then becomes
        // the failure message.
        assertTrue(toast(), toMateriel != null);
        // The order list travels to the material screen as a serializable list under
        // scanInWareOrderResponses. One response must remain, holding only PO-J06B.
        List<?> kept = (List<?>) toMateriel.getSerializableExtra("scanInWareOrderResponses");
        assertEquals(1, kept.size());
        List<PoInfoDto> pos = ((ScanInWareOrderResponse) kept.get(0)).getPoInfoDtos();
        assertEquals(1, pos.size());
        assertEquals("PO-J06B", pos.get(0).getPoId());
    }

    /** A PN scanned when the scan types failed to load asks for a scan type and sends no lookup. */
    @Test
    public void pnScanWithoutScanTypesAsksForOne() throws Exception {
        server.clearRecords();
        int enums = count(server, "AppEnumGetValues");
        Activity orders = openMenu("RF_01_06");
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int polls = count(server, "AppRkPutGetPoInfo");
        // A PN scanned into the order screen's scan field shows choose_scan_type, and the
        // order-request count stays at polls, so no lookup went out.
        scan(orders.findViewById(R.id.scan_num_et), "PN-J06");
        assertEquals(orders.getString(R.string.choose_scan_type), toast());
        assertEquals(polls, count(server, "AppRkPutGetPoInfo"));
    }

    /** A pallet typed over the checked one, without Enter, is refused: the checked one is not sent in its place. */
    @Test
    public void palletTypedOverTheCheckedOneIsRefused() throws Exception {
        Activity materiel = scanOrdersPalletAndMaterial();
        ((EditText) materiel.findViewById(R.id.plate_et)).setText("TP-J06-NEW");
        ((EditText) materiel.findViewById(R.id.num_et)).setText("7");
        // setText does not go through scan, so only TP-J06 has been checked when sure is pressed.
        click(materiel, R.id.sure_btn);
        assertEquals(materiel.getString(R.string.plate_right), toast());
        assertNull(shadowOf(materiel).getNextStartedActivity());
    }

    /** More than the two lines' 8 due, or a material of no scanned order, opens no station; a refused pallet shows why. */
    @Test
    public void overQuantityForeignMaterialAndRefusedPallet() throws Exception {
        // PN-J06X resolves to M-OTHER, which no line of either scanned order holds.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J06X"), ok("{\"materialDtos\":[{\"materialId\":\"M-OTHER\","
                + "\"materialName\":\"别的料\",\"pn\":\"PN-J06X\",\"propertyDtos\":[]}]}"));
        // The refusal text is expected back unchanged as the toast.
        server.answer("AppLtrkCheckContainer", Collections.singletonMap("containerId", "TP-J06-BAD"), refused("托盘TP-J06-BAD已占用"));
        Activity materiel = scanOrdersPalletAndMaterial();
        ((EditText) materiel.findViewById(R.id.num_et)).setText("9");
        // Nine exceeds the 5 + 3 = 8 still due, so sure shows input_num_over and starts nothing.
        click(materiel, R.id.sure_btn);
        assertEquals(materiel.getString(R.string.input_num_over), toast());
        assertNull(shadowOf(materiel).getNextStartedActivity());

        int pns = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J06X");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        assertEquals(materiel.getString(R.string.materiel_not_exist), toast());

        int plates = count(server, "AppLtrkCheckContainer");
        // A refused pallet check shows the server's own message as the toast.
        scan(materiel.findViewById(R.id.plate_et), "TP-J06-BAD");
        awaitRequests(server, "AppLtrkCheckContainer", plates + 1);
        assertEquals("托盘TP-J06-BAD已占用", toast());
    }
}
