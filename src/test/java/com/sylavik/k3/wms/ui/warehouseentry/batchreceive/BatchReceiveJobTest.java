/*
 * Drives the batch receive job: an order of two lines is looked up, a container scanned, each
 * line's properties saved, a place confirmed and the container submitted, with a place slip
 * printed over a Robolectric Bluetooth device in one test. setUp answers the order PO-J08,
 * container TP-J08, place P-J08 and any submit; line builds each order line's JSON, and
 * saveFirstLineWith swaps a property set into variant orders. openMaterials and saveBothLines are
 * the shared path to the material list and then the place screen, waiting on request counts read
 * just before each step. The tests cover the full submit and print, unsaved and re-covered lines,
 * shelf-life and single-property lines, empty and unknown orders, and a place check without its
 * flag.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.Printers;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page.BatchReceiveAllotWareActivity;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page.BatchReceiveContainerActivity;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page.BatchReceiveMaterialActivity;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page.BatchReceiveScanOrderActivity;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.util.bluetoothprint.view.BtConfigActivity;
import com.sylavik.k3.wms.util.bluetoothprint.view.ConnectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import standin.StandInServer;

/** 批量收货 (menu RF_01_10): order, container, both lines with their properties, place, submit, place slip on the JQ printer. */
@RunWith(RobolectricTestRunner.class)
public class BatchReceiveJobTest {

    private StandInServer server;
    /**
     * Set only by the print test; tearDown interrupts it.
     */
    private Thread printerThread;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        InboundRecords.receiveEnums(server);
        // needReceQty 5 is the sum of the two lines' 3 and 2, and skuCount 2 their number;
        // openMaterials checks both on the container screen.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", "PO-J08"), ok("{\"poInfoDtos\":[{\"poId\":\"PO-J08\","
                + "\"custId\":\"C-J08\",\"custName\":\"八厂\",\"needReceQty\":5,\"skuCount\":2,\"poItemDtos\":["
                + line(81, 1, "M-J08A", 3) + "," + line(82, 2, "M-J08B", 2) + "]}]}"));
        server.answer("AppRkPutCheckContainer", Collections.singletonMap("containerId", "TP-J08"),
                ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        // The server proposes P-J08 for TP-J08, but the tests type the place themselves.
        server.answer("AppRkAssignPlace", Collections.singletonMap("containerId", "TP-J08"),
                ok("{\"placeId\":\"P-J08\",\"containerManage\":false}"));
        // The submit carries nothing of this test's own at its top level (the receipt records answer it the same way).
        server.answer("AppRkPutSubmit", ok("{\"putawayId\":\"PA-J08\"}"));
        // The place check for the typed P-J08.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "P-J08"),
                ok("{\"placeId\":\"P-J08\",\"containerManage\":false}"));
    }

    @After
    public void tearDown() {
        // Null in every test but the print test, the only one that starts the thread.
        if (printerThread != null) printerThread.interrupt();
    }

    /**
     * Builds one order line: itemId is the poItemId the submit must echo, item the line number the
     * Next prompt names, and need fills both qty and needQty. The poId is always PO-J08, so
     * prompts name PO-J08 even for orders PO-J08D and PO-J08L, and the empty propertyDtos is the
     * exact text saveFirstLineWith replaces.
     */
    private static String line(long itemId, int item, String materialId, int need) {
        return "{\"itemId\":" + itemId + ",\"poId\":\"PO-J08\",\"item\":" + item + ",\"materialId\":\"" + materialId
                + "\",\"materialName\":\"料" + item + "\",\"qty\":" + need + ",\"needQty\":" + need + ",\"propertyDtos\":[]}";
    }

    /** Order PO-J08 and container TP-J08 scanned: the material list of both lines. */
    private Activity openMaterials() throws Exception {
        return openMaterials("PO-J08");
    }

    private Activity openMaterials(String poId) throws Exception {
        Activity order = openMenu("RF_01_10");
        assertTrue(order instanceof BatchReceiveScanOrderActivity);
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), poId);
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        Activity container = next(order, BatchReceiveContainerActivity.class);
        // The order's custName, skuCount and needReceQty as the container screen shows them.
        assertEquals("八厂", text(container, R.id.factory_tv));
        assertEquals("2", text(container, R.id.sku_tv));
        assertEquals("5", text(container, R.id.materiel_number_tv));
        int checks = count(server, "AppRkPutCheckContainer");
        int enums = count(server, "AppEnumGetValues");
        scan(container.findViewById(R.id.container_et), "TP-J08");
        awaitRequests(server, "AppRkPutCheckContainer", checks + 1);
        Activity materials = next(container, BatchReceiveMaterialActivity.class);
        // Three enumeration requests, matching the stock, quality and state lists receiveEnums
        // answers.
        awaitRequests(server, "AppEnumGetValues", enums + 3);
        RecyclerView rows = materials.findViewById(R.id.recyclerView);
        // Rows appear only once the screen has laid out, so wait for a first child before reading
        // the adapter.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        assertEquals(2, rows.getAdapter().getItemCount());
        return materials;
    }

    /** Opens each line's properties and saves them, then goes on to the place screen. */
    private Activity saveBothLines(Activity materials) throws Exception {
        RecyclerView rows = materials.findViewById(R.id.recyclerView);
        for (int i = 0; i < 2; i++) {
            // A line is tall: bring it into view (scroll, then a layout pass) before tapping it.
            rows.scrollToPosition(i);
            // Measuring and laying out at the current size runs the pass at once, so
            // findViewHolderForAdapterPosition finds the scrolled row's holder instead of null.
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            // Opens the line's property editor; idle lets it settle before save_btn stores the
            // line.
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_edit_property).performClick();
            idle();
            click(materials, R.id.save_btn);
        }
        int assigns = count(server, "AppRkAssignPlace");
        click(materials, R.id.btn_next);
        Activity allot = next(materials, BatchReceiveAllotWareActivity.class);
        // Next requests a place for the container, answered by the TP-J08 entry.
        awaitRequests(server, "AppRkAssignPlace", assigns + 1);
        // The place the user scans, whatever the server proposed.
        ((EditText) allot.findViewById(R.id.ware_num_et)).setText("P-J08");
        ((EditText) allot.findViewById(R.id.storage_container_et)).setText("P-J08");
        return allot;
    }

    @Test
    public void receiveTwoLinesOnOneContainerSubmitAndPrintPlace() throws Exception {
        // Granted so the Bluetooth screens are not stopped for missing permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice device = bt.getRemoteDevice("00:11:22:33:44:08");
        shadowOf(device).setName("JQ-ULT113");
        // An enabled adapter with a single bonded device named JQ-ULT113, the row picked at
        // position 0 below.
        shadowOf(bt).setBondedDevices(Collections.singleton(device));
        // The user receives with place slips (the print choice of the receipt screen).
        SpHelper.getDefault().putBoolean("ifPrintWare", true);

        Activity allot = saveBothLines(openMaterials());
        assertEquals("TP-J08", text(allot, R.id.receive_good_container_num_tv));
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        assertEquals("2", sent.get("type").getAsString());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-J08", box.get("containerId").getAsString());
        assertEquals("P-J08", box.get("placeId").getAsString());
        JsonArray lines = box.getAsJsonArray("containerInfo");
        assertEquals(2, lines.size());
        assertEquals(81, lines.get(0).getAsJsonObject().get("poItemId").getAsLong());
        assertEquals(3, lines.get(0).getAsJsonObject().get("scanQty").getAsInt());
        assertEquals("S1", lines.get(0).getAsJsonObject().get("stockId").getAsString());
        assertEquals("M-J08B", lines.get(1).getAsJsonObject().get("materialId").getAsString());
        assertEquals(2, lines.get(1).getAsJsonObject().get("scanQty").getAsInt());
        assertEquals("P-J08", lines.get(1).getAsJsonObject().get("placeId").getAsString());

        // With ifPrintWare set, the submit goes on to the connect screen.
        Activity connect = next(allot, ConnectActivity.class);
        click(connect, R.id.connect_btn);
        // The connect button starts the device list for a result; the test starts that list
        // itself, picks row 0 and hands its result back with receiveResult.
        Intent pick = nextIntent(connect);
        Activity list = start(pick);
        assertTrue(list instanceof BtConfigActivity);
        ((ListView) list.findViewById(R.id.lv_bluetooth_connector)).performItemClick(null, 0, 0);
        shadowOf(connect).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        App app = (App) connect.getApplication();
        // A non-null jqPrinter means the picked device was opened; the toast is the failure
        // message otherwise.
        assertTrue("printer not opened: " + toast(), app.jqPrinter != null);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The returned thread feeds what is sent to the printer into printed; tearDown interrupts
        // it.
        printerThread = Printers.runJqPrinter(app, printed);
        click(connect, R.id.print_btn);
        String bytes = Printers.printed(printed);
        // The slip must carry the place P-J08; the bytes are the failure message.
        assertTrue(bytes, bytes.contains("P-J08"));
    }

    /** Next with a chosen line whose properties were not saved is refused; a saved container goes on to the next container. */
    @Test
    public void unsavedLineRefusedAndSaveScansNextContainer() throws Exception {
        Activity materials = openMaterials();
        click(materials, R.id.btn_next);
        assertEquals(materials.getString(R.string.batch_receive_prompt, "PO-J08", "1"), toast());
        assertNull(shadowOf(materials).getNextStartedActivity());

        Activity allot = saveBothLines(materials);
        // Save on the place screen keeps the container and goes back to scan the next one instead
        // of submitting.
        click(allot, R.id.save_btn);
        assertEquals(allot.getString(R.string.modify_success), toast());
        assertEquals(BatchReceiveContainerActivity.class.getName(), nextIntent(allot).getComponent().getClassName());
    }

    /** A saved line whose quantity is then covered with 2 must be saved again, and 2 is what is submitted. */
    @Test
    public void quantityCoveredAfterSaveIsSavedAgainAndSent() throws Exception {
        // One package level of ratio 1, so 2 typed at that level gives 2 × 1 = 2.
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", "M-J08A"),
                ok("{\"list\":[{\"packageLevel\":\"1\",\"packageName\":\"个\",\"transRatio\":1}]}"));
        Activity materials = openMaterials();
        saveBothLines(materials);
        // Back on the material list, the first line's 3 is covered with 2.
        RecyclerView rows = materials.findViewById(R.id.recyclerView);
        int levels = count(server, "GetPackagesByCustMaterialId");
        row(rows, 0).findViewById(R.id.iv_modify_num).performClick();
        Intent modifyIntent = nextIntent(materials);
        Activity modify = start(modifyIntent);
        awaitRequests(server, "GetPackagesByCustMaterialId", levels + 1);
        ((EditText) row(modify.findViewById(R.id.rv_package_level), 0).findViewById(R.id.tv_package_level_num)).setText("2");
        click(modify, R.id.btn_cover);
        // Hands the cover result back to the material list, as the test does not get it delivered
        // otherwise.
        shadowOf(materials).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());

        click(materials, R.id.btn_next);
        assertEquals(materials.getString(R.string.batch_receive_prompt, "PO-J08", "1"), toast());
        assertNull(shadowOf(materials).getNextStartedActivity());
        row(rows, 0).findViewById(R.id.btn_edit_property).performClick();
        idle();
        click(materials, R.id.save_btn);
        click(materials, R.id.btn_next);
        Activity allot = next(materials, BatchReceiveAllotWareActivity.class);
        ((EditText) allot.findViewById(R.id.ware_num_et)).setText("P-J08");
        ((EditText) allot.findViewById(R.id.storage_container_et)).setText("P-J08");
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonArray lines = server.lastData("AppRkPutSubmit").getAsJsonObject().getAsJsonArray("containerDtos").get(0)
                .getAsJsonObject().getAsJsonArray("containerInfo");
        assertEquals(2, lines.size());
        JsonObject first = lines.get(0).getAsJsonObject();
        // containerInfo order is not relied on, so whichever entry has poItemId 81 is checked.
        if (first.get("poItemId").getAsLong() != 81) first = lines.get(1).getAsJsonObject();
        assertEquals(81, first.get("poItemId").getAsLong());
        // 2, not the needed 3: the covered quantity is what is submitted.
        assertEquals(2, first.get("scanQty").getAsInt());
    }

    /** Order poId's materials, its line 1 given these batch properties: the line's properties opened and saved. */
    private Activity saveFirstLineWith(String poId, String properties) throws Exception {
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", poId), ok("{\"poInfoDtos\":[{\"poId\":\"" + poId + "\","
                + "\"custId\":\"C-J08\",\"custName\":\"八厂\",\"needReceQty\":5,\"skuCount\":2,\"poItemDtos\":["
                + line(81, 1, "M-J08A", 3).replace("\"propertyDtos\":[]", properties) + "," + line(82, 2, "M-J08B", 2) + "]}]}"));
        Activity materials = openMaterials(poId);
        row(materials.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_edit_property).performClick();
        idle();
        click(materials, R.id.save_btn);
        return materials;
    }

    /** A line whose production and expiry dates are not its 30 days of shelf life apart is not saved. */
    @Test
    public void datesNotShelfLifeApartRefused() throws Exception {
        // Both dates are primary with 30 days of shelf life, but their defaults lie further apart
        // than 30 days.
        String dates = "\"propertyDtos\":[{\"property\":\"生产日期\",\"dataType\":\"date\",\"isPrimary\":1,"
                + "\"fieldName\":\"proDate\",\"defaultValue\":\"20240101\",\"shelflifeDays\":30},{\"property\":\"有效期至\","
                + "\"dataType\":\"date\",\"isPrimary\":1,\"fieldName\":\"expDate\",\"defaultValue\":\"20240301\",\"shelflifeDays\":30}]";
        Activity materials = saveFirstLineWith("PO-J08D", dates);
        assertEquals(materials.getString(R.string.error_shelf_life), toast());
        click(materials, R.id.btn_next);
        assertEquals(materials.getString(R.string.batch_receive_prompt, "PO-J08", "1"), toast());
    }

    /** A line with a single batch property is saved, so Next asks only for the second line. */
    @Test
    public void lineWithOneBatchPropertySaved() throws Exception {
        String lot = "\"propertyDtos\":[{\"property\":\"批号\",\"dataType\":\"string\",\"isPrimary\":1,"
                + "\"fieldName\":\"lot\",\"defaultValue\":\"L1\"}]";
        Activity materials = saveFirstLineWith("PO-J08L", lot);
        click(materials, R.id.btn_next);
        assertEquals(materials.getString(R.string.batch_receive_prompt, "PO-J08", "2"), toast());
    }

    /** An empty order scan sends nothing; an order the server knows no lines of opens nothing. */
    @Test
    public void emptyAndUnknownOrder() throws Exception {
        // An empty poInfoDtos is how an unknown order is answered.
        server.answer("AppRkPutGetPoInfo", Collections.singletonMap("poId", "PO-J08-NONE"), ok("{\"poInfoDtos\":[]}"));
        Activity order = openMenu("RF_01_10");
        int polls = count(server, "AppRkPutGetPoInfo");
        // Refused locally with no request, which is why the await expects only one more after the
        // next scan.
        scan(order.findViewById(R.id.inware_order_num_et), "");
        assertEquals(order.getString(R.string.inware_order_hint), toast());
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J08-NONE");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        assertEquals(order.getString(R.string.no_data), toast());
        // No order found, so no container screen starts.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** A place check answered without the container-managed flag binds the place and submits. */
    @Test
    public void placeCheckWithoutContainerFlagSubmits() throws Exception {
        // The answer has placeId but no containerManage field.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "P-J08N"), ok("{\"placeId\":\"P-J08N\"}"));
        // saveBothLines types P-J08; both fields are then retyped with P-J08N.
        Activity allot = saveBothLines(openMaterials());
        ((EditText) allot.findViewById(R.id.ware_num_et)).setText("P-J08N");
        ((EditText) allot.findViewById(R.id.storage_container_et)).setText("P-J08N");
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject box = server.lastData("AppRkPutSubmit").getAsJsonObject().getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        // The submit carries the retyped place.
        assertEquals("P-J08N", box.get("placeId").getAsString());
    }
}
