/*
 * Drives the box-label screen through printer pairing and connection under Robolectric and reads
 * back what is sent to the label printer. setUp grants the Bluetooth permissions, pairs one
 * printer and answers one box scan. openAndConnect goes from the print screen to the printer list
 * and connects. Each test then attaches a reader thread that copies printer output into a byte
 * stream and checks it as text. tearDown undoes the static state (the reader thread,
 * App.printEnabled and the shared LabelPrinter connection), which would otherwise carry into the
 * next test.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.Printers;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import standin.StandInServer;

/** 打印箱标 (menu RF_03_19): pair the label printer, scan a box code, the label goes to the printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelJobTest {

    private StandInServer server;
    /**
     * The reader thread from Printers.readLabelPrinter. It is kept in a field so tearDown can
     * interrupt it even after a failed assertion.
     */
    private Thread printer;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D7");
        // A static flag. It starts false here, and openAndConnect expects connecting to set it to
        // true.
        App.printEnabled = false;
        // Granted before the printer is paired and the connect screen is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        Printers.pairLabelPrinter("XT423-J51");
        // The contract number HT20260051 is expected on the label split into HT2026 and 0051 at
        // two different positions.
        server.answer("AppScanBoxOrSnMark", Collections.singletonMap("scanVal", "BX-J51"), ok(
                "{\"boxBarCode\":\"BX-J51\",\"contractNo\":\"HT20260051\",\"stockName\":\"良品库\",\"printTime\":\"2026-12-15 10:00\"}"));
    }

    @After
    public void tearDown() {
        // Null when a test fails before it starts the reader.
        if (printer != null) printer.interrupt();
        App.printEnabled = false;
        // getPrinter returns one shared printer. Disconnecting it lets the next test's print
        // screen open with no printer, which openAndConnect relies on.
        LabelPrinter.getPrinter().disconnect();
    }

    @Test
    public void pairPrinterScanBoxAndPrintLabel() throws Exception {
        Activity print = openAndConnect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Attached only after connecting, so the stream holds just what this test prints.
        printer = Printers.readLabelPrinter(out);

        ((CheckBox) print.findViewById(R.id.print_single)).setChecked(true);
        int scans = count(server, "AppScanBoxOrSnMark");
        scan(print.findViewById(R.id.print_scan_et), "BX-J51");
        awaitRequests(server, "AppScanBoxOrSnMark", scans + 1);
        JsonObject sent = server.lastData("AppScanBoxOrSnMark").getAsJsonObject();
        assertEquals(0, sent.get("type").getAsInt());
        // Printing happens off the test thread, so this polls until the PRINT line that ends a
        // label has arrived.
        assertTrue(waitFor(() -> Printers.printed(out).contains("PRINT\r\n")));
        String label = Printers.printed(out);
        assertTrue(label, label.startsWith("! 0 200 200 450 1\r\nPAGE-WIDTH 700 \r\n"));
        assertTrue(label, label.contains(" 100 120 BX-J51\r\n"));
        // The label places the contract number's first six characters and its last four at
        // separate positions, and the stock name's first character on its own.
        assertTrue(label, label.contains(" 95 260 HT2026\r\n"));
        assertTrue(label, label.contains(" 360 235 0051\r\n"));
        assertTrue(label, label.contains(" 530 15 良\r\n"));
        assertTrue(label, label.contains("打印时间：2026-12-15 10:00"));
    }

    /** An empty scan asks for one; the same box twice is refused; more than 10 copies are refused and nothing prints. */
    @Test
    public void emptyRepeatedScanAndTooManyCopies() throws Exception {
        Activity print = openAndConnect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        printer = Printers.readLabelPrinter(out);
        int scans = count(server, "AppScanBoxOrSnMark");
        // An empty scan is stopped on the device: a toast, and the request count is not raised.
        scan(print.findViewById(R.id.print_scan_et), "");
        assertEquals(print.getString(R.string.please_input), toast());
        scan(print.findViewById(R.id.print_scan_et), "BX-J51");
        awaitRequests(server, "AppScanBoxOrSnMark", scans + 1);
        // A repeated box is refused locally, and the count stays at one request.
        scan(print.findViewById(R.id.print_scan_et), "BX-J51");
        assertEquals("重复扫描！", toast());
        assertEquals(scans + 1, count(server, "AppScanBoxOrSnMark"));

        row(print.findViewById(R.id.printRv), 0).performClick();
        idle();
        PopupWindow copies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = copies.getContentView();
        ((EditText) content.findViewById(R.id.pw_print_number_et)).setText("11");
        content.findViewById(R.id.pw_print_bt).performClick();
        idle();
        assertEquals("打印张数超出最大限制：10！", toast());
        assertTrue(copies.isShowing());
        // waitFor cannot show that nothing arrives, so a fixed pause gives any printing time to
        // happen before the empty output is checked.
        Thread.sleep(200);
        assertEquals("", Printers.printed(out));
    }

    /** A tap on a scanned box, 2 copies: two labels, each with the box's own project. */
    @Test
    public void printTwoCopiesWithTheBoxProject() throws Exception {
        // This answer has a projectName and no printTime. Each label is expected to carry that
        // project.
        server.answer("AppScanBoxOrSnMark", Collections.singletonMap("scanVal", "BX-J51P"), ok(
                "{\"boxBarCode\":\"BX-J51P\",\"contractNo\":\"HT20260052\",\"stockName\":\"良品库\",\"projectName\":\"华东仓项目\"}"));
        Activity print = openAndConnect();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        printer = Printers.readLabelPrinter(out);
        int scans = count(server, "AppScanBoxOrSnMark");
        scan(print.findViewById(R.id.print_scan_et), "BX-J51P");
        awaitRequests(server, "AppScanBoxOrSnMark", scans + 1);

        row(print.findViewById(R.id.printRv), 0).performClick();
        idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.pw_print_number_et)).setText("2");
        content.findViewById(R.id.pw_print_bt).performClick();
        // Splitting with limit -1 keeps a trailing empty part, so two PRINT terminators give three
        // parts, meaning two labels.
        assertTrue(waitFor(() -> Printers.printed(out).split("PRINT\r\n", -1).length == 3));
        String labels = Printers.printed(out);
        // The project line likewise appears exactly twice, once per copy.
        assertEquals(labels, 3, labels.split(" 40 350 华东仓项目\r\n", -1).length);
    }

    /** The print screen with no printer yet opens the printer list; tapping the paired printer connects it. */
    private Activity openAndConnect() throws Exception {
        Activity print = openMenu("RF_03_19");
        // No printer is connected when the screen opens, so it asks for one and starts the printer
        // list.
        assertEquals("请先连接打印机！", toast());
        Activity connect = next(print, ConnectBluetoothActivity.class);
        ListView devices = connect.findViewById(R.id.lv_bluetooth_connector);
        // Position 0 is the one printer paired in setUp.
        devices.performItemClick(null, 0, 0);
        // the connect thread closes the screen, then posts its toast
        assertTrue(waitFor(() -> "连接成功:XT423-J51".equals(toast())));
        assertTrue(connect.isFinishing());
        assertTrue(App.printEnabled);
        return print;
    }
}
