/*
 * Runs the print-mode receive under Robolectric. The shadow Bluetooth adapter gets one bonded
 * device, and the order screen is switched into print mode by its checkbox. The flow then submits
 * a receipt, pairs the printer through ConnectActivity and BtConfigActivity, and checks the bytes
 * it printed. Printers.runJqPrinter starts a thread that feeds the output into a stream read by
 * Printers.printed, and tearDown interrupts that thread after the test.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.Printers;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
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

/**
 * 打印收货条码 (menu RF_01_07): the container code comes from the server, the receipt is submitted, and the place
 * is printed on the JQ Bluetooth printer, paired through the app's own printer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintReceiptJobTest {

    /**
     * Address of the single bonded device the printer list will offer.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    private StandInServer server;
    private Thread printerThread;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // Both Bluetooth permissions are granted on the application before any screen opens, so
        // the printer screens can list and connect devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() {
        // Null when the test stopped before starting the printer thread.
        if (printerThread != null) printerThread.interrupt();
    }

    @Test
    public void receiveSubmitAndPrintPlaceLabel() throws Exception {
        ReceiveGoodsRecords.load(server, "PO-J04");
        // Keyed by houseId H1, the house passed to loginUser, so the generated container is
        // TP-GEN-J04.
        server.answer("AppRkGenContainerCode", Collections.singletonMap("houseId", "H1"),
                ok("{\"containerId\":\"TP-GEN-J04\"}"));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(PRINTER);
        shadowOf(device).setName("JQ-ULT113");
        // With exactly one bonded device, position 0 in the paired-printer list is this printer.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        Activity order = openMenu("RF_01_07");
        // On this menu the print checkbox is shown and print_install_btn is hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.cb_print_ware).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.print_install_btn).getVisibility());
        ((CheckBox) order.findViewById(R.id.cb_print_ware)).setChecked(true);
        int polls = count(server, "AppRkPutGetPoInfo");
        scan(order.findViewById(R.id.inware_order_num_et), "PO-J04");
        awaitRequests(server, "AppRkPutGetPoInfo", polls + 1);
        click(order, R.id.bt_next);
        // Print mode: no container screen, the generated container is checked and material scanning opens.
        Activity materiel = next(order, ScanMaterielActivity.class);
        assertEquals("TP-GEN-J04", text(materiel, R.id.tv_current_container));

        Activity allot = ReceiveGoodsRecords.receiveOneTagAndFinishContainer(server, materiel, "SN-J04");
        assertEquals("TP-GEN-J04", text(allot, R.id.receive_good_container_num_tv));
        int submits = count(server, "AppRkPutSubmit");
        click(allot, R.id.submit_btn);
        awaitRequests(server, "AppRkPutSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkPutSubmit").getAsJsonObject();
        // isPrint is true because the checkbox was checked before the order scan.
        assertTrue(sent.get("isPrint").getAsBoolean());
        JsonObject box = sent.getAsJsonArray("containerDtos").get(0).getAsJsonObject();
        assertEquals("TP-GEN-J04", box.get("containerId").getAsString());
        assertEquals("SN-J04", box.getAsJsonArray("containerInfo").get(0).getAsJsonObject()
                .getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());

        // No printer yet: the connect screen, then the paired-printer list.
        Activity connect = next(allot, ConnectActivity.class);
        click(connect, R.id.connect_btn);
        Intent pick = nextIntent(connect);
        Activity list = start(pick);
        assertTrue(list instanceof BtConfigActivity);
        ListView devices = list.findViewById(R.id.lv_bluetooth_connector);
        // Picking row 0 finishes the list screen; its result is then handed to ConnectActivity
        // with receiveResult, which opens app.jqPrinter.
        devices.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        shadowOf(connect).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        App app = (App) connect.getApplication();
        // The toast is put in the failure message so a failed open shows the screen's reason.
        assertTrue("printer not opened: " + com.sylavik.k3.wms.Screens.toast(), app.jqPrinter != null);

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The printer thread must be running before print is clicked so that what is written is
        // collected.
        printerThread = Printers.runJqPrinter(app, printed);
        click(connect, R.id.print_btn);
        String bytes = Printers.printed(printed);
        assertTrue(bytes, bytes.startsWith("\u001b@"));
        assertTrue(bytes, bytes.contains("A-01-01"));
        // After printing, ConnectActivity goes back to the order scan screen.
        assertEquals(ScanInwareOrderActivity.class.getName(), nextIntent(connect).getComponent().getClassName());
    }
}
