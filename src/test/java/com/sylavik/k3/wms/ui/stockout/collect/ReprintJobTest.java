/*
 * Robolectric tests of reprinting waybill labels, reached by submitting the collect form for
 * waybill 52001 and pressing the success dialog's new-label button. setUp logs in, loads the
 * shared order answers and adds the bill, tag and print-record answers. openReprint then connects
 * the paired label printer, and chooseBill opens the range dialog whose print button each test
 * presses. The first test reads the bytes sent to the printer through a reader thread, which
 * tearDown interrupts while also resetting the static print flag and disconnecting the printer.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.dialogButton;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.Printers;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectMaterialsFragment;
import com.sylavik.k3.wms.ui.stockout.weighed.ReprintActivity;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** 补打运单标签 (from the collect form's "new label"): choose the bill and its package range, the labels go to the printer through App's print queue. */
@RunWith(RobolectricTestRunner.class)
public class ReprintJobTest {

    private StandInServer server;
    /**
     * Reader thread that drains the label printer's output into the test's stream; kept so
     * tearDown can interrupt it.
     */
    private Thread printer;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        CollectRecords.loginUser();
        CollectRecords.load(server);
        // The print flag is static and starts off, so the reprint screen first asks for a printer,
        // which openReprint checks.
        App.printEnabled = false;
        // One paired printer, so it sits at position 0 of the connect list.
        Printers.pairLabelPrinter("XT423-J53");
        // Matches the tray count of 0 typed in openReprint; the bill list and bill detail give 2
        // packages, which set the default range of 1 to 2.
        server.answer("K3MakeBill", CollectRecords.bill("0"), CollectRecords.ok("{\"success\":true,\"message\":\"运单52001\"}"));
        server.answer("GetBillList", CollectRecords.ok("[{\"WaybillID\":52001,\"PackageCount\":2}]"));
        server.answer("GetOrderBillDetail", CollectRecords.ok("{\"WaybillID\":52001,\"PackageCount\":2}"));
        // The PackageCount and TotalCount of 2 are what make the labels read 1/2 and 2/2.
        server.answer("GetTagInfo", CollectRecords.ok("{\"WaybillID\":52001,\"ProductType\":\"陆运件\",\"ReceivePerson\":\"王五\","
                + "\"ReceiveAddress\":\"成都\",\"PackageCount\":2,\"TotalCount\":2,\"AcceptStationName\":\"一站\","
                + "\"DeliveryStationName\":\"成都站\",\"ReceiveMarketName\":\"武侯\",\"ReceiveCompany\":\"五金店\"}"));
        server.answer("RecordTagPrint", CollectRecords.ok("true"));
    }

    @After
    public void tearDown() {
        // Static state is reset and the printer disconnected so the next test starts unconnected;
        // the interrupt ends the reader thread.
        App.printEnabled = false;
        if (printer != null) printer.interrupt();
        LabelPrinter.getPrinter().disconnect();
    }

    @Test
    public void reprintChosenBillRangeOnLabelPrinter() throws Exception {
        Activity reprint = openReprint();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        printer = Printers.readLabelPrinter(out);
        View print = chooseBill(reprint);
        // Counts are taken before the click so the checks below see exactly one new request of
        // each kind.
        int tags = count(server, "GetTagInfo");
        int records = count(server, "RecordTagPrint");
        print.performClick();
        // The toast is the failure message, showing what the screen reported if the record never
        // comes.
        assertTrue(toast(), waitFor(() -> count(server, "RecordTagPrint") == records + 1));
        assertEquals("52001", server.lastData("GetTagInfo").getAsString());
        assertEquals(tags + 1, count(server, "GetTagInfo"));
        JsonObject record = server.lastData("RecordTagPrint").getAsJsonObject();
        assertEquals("52001", record.get("WaybillID").getAsString());
        assertEquals("1", record.get("StartIndex").getAsString());
        assertEquals("2", record.get("EndIndex").getAsString());

        // Output arrives asynchronously, so the wait is for the last label, 52001-2, and the first
        // is checked afterwards.
        assertTrue(waitFor(() -> Printers.printed(out).contains("52001-2")));
        String labels = Printers.printed(out);
        assertTrue(labels, labels.contains("52001-1"));
        assertTrue(labels, labels.contains(" 80 成都\r\n"));
        assertTrue(labels, labels.contains("1/2"));
        assertTrue(labels, labels.contains("2/2"));
        // the label's date: the server's time (ServerTime: 2026/03/01 08:30) and the time since it came
        Matcher date = Pattern.compile(" 330 270 (\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d)\r\n").matcher(labels);
        assertTrue(labels, date.find());
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both times are parsed in the default zone, so their difference does not depend on it.
        // The label must lie between the server time and that time plus the time elapsed since it
        // arrived: with 90 s elapsed, a label one minute later gives since = 60000 and passes,
        // while two minutes later gives 120000 and fails.
        long since = minutes.parse(date.group(1)).getTime() - minutes.parse("2026-03-01 08:30").getTime();
        assertTrue(date.group(1), since >= 0 && since <= SystemClock.elapsedRealtime() - App.systemTimeStart);
    }

    /** An end page past the bill's package count is refused, and nothing is fetched or printed. */
    @Test
    public void endPageOverPackageCount() throws Exception {
        Activity reprint = openReprint();
        View print = chooseBill(reprint);
        // The range dialog's fields sit in the print button's window, reached through its root
        // view.
        View range = (View) print.getRootView();
        ((EditText) range.findViewById(R.id.et_end_index)).setText("3");
        int tags = count(server, "GetTagInfo");
        print.performClick();
        // Runs the click's work so the toast and the request count are final.
        idle();
        assertEquals("结束页不能大于件数", toast());
        assertEquals(tags, count(server, "GetTagInfo"));
    }

    /** A label reply without the message of its error status ends the wait with the parse error. */
    @Test
    public void unreadableTagReply() throws Exception {
        Activity reprint = openReprint();
        View print = chooseBill(reprint);
        server.clearRecords();
        // A 500 status with no Message and no Data; the expected toast is the parse error, not a
        // server message.
        server.answer("GetTagInfo", "{\"Status\":500}");
        print.performClick();
        assertTrue(toast(), waitFor(() -> "数据解析错误".equals(toast())));
    }

    /** The waybill made on the collect form, its "new label" button, then the printer connected on the reprint screen. */
    private Activity openReprint() throws Exception {
        FragmentActivity collect = CollectRecords.open(server);
        CollectMaterialsFragment form = CollectRecords.collectFirstWaiting(server, collect);
        View v = form.getView();
        // Scale weight 12.5 kg with a sum of 150.5 kg; the form must already have started the
        // service, as weighOnScale asserts.
        CollectRecords.weighOnScale(collect, 12.5f, 150.5f);
        // A tray count of 0 matches the K3MakeBill answer registered with bill("0").
        CollectRecords.type(v, R.id.tray_count, "0");
        v.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> dialogs().contains("提交数据成功!")));
        dialogButton(R.id.dialog_btn_newlabel).performClick();
        Activity reprint = next(collect, ReprintActivity.class);
        // With the print flag off, the screen asks for the printer and goes on to the connect
        // screen.
        assertEquals("请先连接打印机！", toast());
        Activity connect = next(reprint, ConnectBluetoothActivity.class);
        ((ListView) connect.findViewById(R.id.lv_bluetooth_connector)).performItemClick(null, 0, 0);
        // the connect thread closes the screen, then posts its toast
        assertTrue(waitFor(() -> connect.isFinishing() && App.printEnabled && String.valueOf(toast()).startsWith("连接成功")));
        return reprint;
    }

    /** The bill list, a tap on the bill, "print labels": the range dialog's print button (range 1 to 2). */
    private View chooseBill(Activity reprint) throws Exception {
        ListView bills = reprint.findViewById(R.id.bill_lv);
        // GetBillList returns one bill.
        assertTrue(waitFor(() -> bills.getAdapter().getCount() == 1));
        bills.performItemClick(null, 0, 0);
        assertTrue(waitFor(() -> dialogs().contains("52001（2件）")));
        // This OK opens the range dialog, whose print button shares the id and is found as the
        // latest dialog showing.
        dialogButton(R.id.dialog_btn_ok).performClick();
        idle();
        View print = dialogButton(R.id.dialog_btn_ok);
        View range = print.getRootView();
        // The defaults come from the bill's 2 packages.
        assertEquals("1", ((EditText) range.findViewById(R.id.et_start_index)).getText().toString());
        assertEquals("2", ((EditText) range.findViewById(R.id.et_end_index)).getText().toString());
        return print;
    }
}
