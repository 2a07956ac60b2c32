/*
 * Runs the physical-delivery flow end to end under Robolectric. setUp logs in and registers server
 * answers, each matched on its request parameters. openScanScreen walks the orders screen to the
 * scan screen, and each test then scans codes and checks both the screen and the JSON the app
 * sent. Every action is bracketed by reading an endpoint's request count and then awaiting one
 * more, so assertions run only after the matching call has reached the server. A test that needs
 * an extra answer registers it before opening the screen.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 实物交付 (menu RF_03_18): find the order, assign its carrier, scan a box and a serial number, submit. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalDeliveryJobTest {

    /**
     * Answers requests by endpoint and matching parameters, and keeps the body of each endpoint's
     * last request for lastData to read back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The second login value, H-D7, is also the ext value the carrier lookup below is matched
        // on, so changing one without the other leaves the carrier list unanswered.
        TestSupport.loginUser("zhang", "H-D7");
        // The order's custOrderIdList, CO-J50, is the text openScanScreen expects in the first row
        // of the order list.
        server.answer("AppOutboundOrder", Collections.singletonMap("orderId", "DO-J50"), ok(
                "{\"total\":1,\"data\":[{\"doId\":\"DO-J50\",\"custOrderIdList\":\"CO-J50\",\"orderStatus\":\"0030\",\"scheduled\":\"0\"}]}"));
        Map<String, String> carriers = new HashMap<>();
        carriers.put("enumType", "BaCarrier");
        carriers.put("ext", "H-D7");
        // One carrier comes back here, and openScanScreen selects spinner position 1 and expects
        // carrierId SF in the assign request.
        server.answer("AppEnumGetValues", carriers, ok("{\"enumDtoList\":[{\"id\":\"SF\",\"name\":\"顺丰\"}]}"));
        server.answer("AppAssignCarrier", Collections.singletonMap("orderId", "DO-J50"), ok("{}"));
        // A single order line, item 1, due qty 2 with count 0. Every scan answer below reports
        // item "1", so each scanned aqty adds to this line, and only a total of exactly 2 lets a
        // test submit.
        server.answer("AppOutBounOrderInfo", Collections.singletonMap("doId", "DO-J50"), ok(
                "{\"list\":[{\"item\":1,\"materialId\":\"M1\",\"qty\":2,\"count\":0,\"batch5\":\"Y\"}]}"));
        // Scan answers are matched on both text and type. The tests send type "0" for a plain box
        // scan, "1" after the SN radio button and "3" after the without-SN radio button.
        server.answer("AppScanBoxOrSnV3", scanOf("BX-J50", "0"), ok("{\"remind\":false,\"historys\":[],"
                + "\"textStorage\":[{\"id\":\"ST1\",\"item\":\"1\",\"aqty\":1,\"batch2\":\"BX-J50\",\"batch6\":\"BX-J50\"}]}"));
        server.answer("AppScanBoxOrSnV3", scanOf("SN-J50", "1"), ok("{\"remind\":false,\"historys\":[],"
                + "\"textStorage\":[{\"id\":\"ST2\",\"item\":\"1\",\"aqty\":1,\"batch2\":\"BX-2\",\"batch6\":\"SN-J50\"}]}"));
        // aqty 3 is more than the line's due 2, which is what raises the over-quantity dialog in
        // the second test.
        server.answer("AppScanBoxOrSnV3", scanOf("BX-BIG", "0"), ok("{\"remind\":false,\"historys\":[],"
                + "\"textStorage\":[{\"id\":\"ST3\",\"item\":\"1\",\"aqty\":3,\"batch2\":\"BX-BIG\",\"batch6\":\"BX-BIG\"}]}"));
        // A refused answer whose message the second test expects to see unchanged as a toast.
        server.answer("AppScanBoxOrSnV3", scanOf("BX-BAD", "0"), refused("箱BX-BAD不属于该订单"));
        server.answer("AppSumberTureOutBoundOrderV2", Collections.singletonMap("doId", "DO-J50"), ok("{}"));
    }

    /**
     * Builds the parameter map an AppScanBoxOrSnV3 answer is matched on: the scanned text and the
     * scan type.
     */
    private static Map<String, String> scanOf(String text, String type) {
        Map<String, String> when = new HashMap<>();
        when.put("text", text);
        when.put("type", type);
        return when;
    }

    @Test
    public void assignCarrierScanBoxAndSerialSubmit() throws Exception {
        Activity scan = openScanScreen();
        int scans = count(server, "AppScanBoxOrSnV3");
        scan(scan.findViewById(R.id.pds_scan_et), "BX-J50");
        // Waiting for the count to pass its value before the scan means the summary assertion sees
        // the screen after the answer has been handled.
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 1);
        assertEquals("扫描总数：1", text(scan, R.id.pds_sum));
        // Switches to serial scanning, so the next request goes out with type "1" and matches the
        // SN-J50 answer.
        scan.findViewById(R.id.pds_rb_SN).performClick();
        scan(scan.findViewById(R.id.pds_scan_et), "SN-J50");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 2);
        JsonObject sent = server.lastData("AppScanBoxOrSnV3").getAsJsonObject();
        // The second scan reports what the item already uses: useId keyed by item "1" lists ST1,
        // the storage id returned by the first scan.
        assertEquals("ST1", sent.getAsJsonObject("useId").getAsJsonArray("1").get(0).getAsString());
        assertEquals("扫描总数：2", text(scan, R.id.pds_sum));
        View row = row(scan.findViewById(R.id.pds_rv), 0);
        // The row's count is the sum of both scans' aqty, 1 + 1, shown as a decimal.
        assertEquals("2.0", ((TextView) row.findViewById(R.id.item_pds_count)).getText().toString());

        int submits = count(server, "AppSumberTureOutBoundOrderV2");
        click(scan, R.id.pds_bt);
        awaitRequests(server, "AppSumberTureOutBoundOrderV2", submits + 1);
        sent = server.lastData("AppSumberTureOutBoundOrderV2").getAsJsonObject();
        JsonObject accept = sent.getAsJsonArray("accepts").get(0).getAsJsonObject();
        assertEquals("1", accept.get("doItemId").getAsString());
        // Storages are sent in scan order: ST1 from the box, then ST2 from the serial, with the
        // serial's aqty 1 as pickqty.
        assertEquals("ST1", accept.getAsJsonArray("storages").get(0).getAsJsonObject().get("seqid").getAsString());
        assertEquals("ST2", accept.getAsJsonArray("storages").get(1).getAsJsonObject().get("seqid").getAsString());
        assertEquals(1, accept.getAsJsonArray("storages").get(1).getAsJsonObject().get("pickqty").getAsDouble(), 0);
        assertEquals("提交成功！", toast());
        // A successful submit closes the scan screen.
        assertTrue(scan.isFinishing());
    }

    /** A box over what is due is refused with a warning; a box the server refuses shows its message; short counts cannot be submitted. */
    @Test
    public void overDueRefusedBoxAndShortSubmit() throws Exception {
        Activity scan = openScanScreen();
        int scans = count(server, "AppScanBoxOrSnV3");
        scan(scan.findViewById(R.id.pds_scan_et), "BX-BIG");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 1);
        // BX-BIG's aqty 3 exceeds the due 2, so a dialog appears instead of the count growing.
        assertEquals("拣货数量大于实际出库数量！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        scan(scan.findViewById(R.id.pds_scan_et), "BX-BAD");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 2);
        assertEquals("箱BX-BAD不属于该订单", toast());

        int submits = count(server, "AppSumberTureOutBoundOrderV2");
        click(scan, R.id.pds_bt);
        // After the over-quantity box and the refused box nothing was counted, so 0 of 2 is short
        // and the submit is stopped before any request.
        assertEquals("拣货数量与扫描数量不一致，请检查再进行提交！", toast());
        assertEquals(submits, count(server, "AppSumberTureOutBoundOrderV2"));
    }

    /** A box of a tenth of the item: the next scan sends the item's count so far as 0.1, its decimal value. */
    @Test
    public void fractionalCountSentAsDecimal() throws Exception {
        // Registered after setUp and before the screen opens, so it is in place when the scan is
        // made.
        server.answer("AppScanBoxOrSnV3", scanOf("BX-TENTH", "0"), ok("{\"remind\":false,\"historys\":[],"
                + "\"textStorage\":[{\"id\":\"ST4\",\"item\":\"1\",\"aqty\":0.1,\"batch2\":\"BX-TENTH\",\"batch6\":\"BX-TENTH\"}]}"));
        Activity scan = openScanScreen();
        int scans = count(server, "AppScanBoxOrSnV3");
        scan(scan.findViewById(R.id.pds_scan_et), "BX-TENTH");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 1);
        assertEquals("扫描总数：1", text(scan, R.id.pds_sum));
        scan(scan.findViewById(R.id.pds_scan_et), "BX-J50");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 2);
        JsonObject sent = server.lastData("AppScanBoxOrSnV3").getAsJsonObject();
        // After one scan of aqty 0.1, the next request carries useQty for item "1" as 0.1.
        // getAsString accepts a JSON number or a string, so only the digits are checked.
        assertEquals("0.1", sent.getAsJsonObject("useQty").get("1").getAsString());
    }

    /** A no-SN row's allot over its available stock is refused and not kept: the item stays short and cannot be submitted. */
    @Test
    public void allotOverStockRefusedAndNotKept() throws Exception {
        // Matched on type "3", the without-SN mode, and its row has an empty batch6, that is, no
        // serial.
        server.answer("AppScanBoxOrSnV3", scanOf("BX-FREE", "3"), ok("{\"remind\":false,\"historys\":[],"
                + "\"textStorage\":[{\"id\":\"ST6\",\"item\":\"1\",\"aqty\":1,\"batch2\":\"BX-FREE\",\"batch6\":\"\"}]}"));
        Activity scan = openScanScreen();
        scan.findViewById(R.id.pds_rb_without_SN).performClick();
        int scans = count(server, "AppScanBoxOrSnV3");
        scan(scan.findViewById(R.id.pds_scan_et), "BX-FREE");
        awaitRequests(server, "AppScanBoxOrSnV3", scans + 1);
        // In without-SN mode the scan answer opens a popup listing the row, where an allot amount
        // is typed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) row(popup.findViewById(R.id.pw_pds_rv), 0).findViewById(R.id.item_pw_pds_scan_allot)).setText("2");
        assertEquals("分配值不可大于可用库存！", toast());
        // The popup is submitted after the refusal. The following submit is still blocked, showing
        // the refused allot of 2 was not kept.
        popup.findViewById(R.id.pw_pds_submit).performClick();
        int submits = count(server, "AppSumberTureOutBoundOrderV2");
        click(scan, R.id.pds_bt);
        assertEquals("拣货数量与扫描数量不一致，请检查再进行提交！", toast());
        assertEquals(submits, count(server, "AppSumberTureOutBoundOrderV2"));
    }

    /** Orders screen: scan the order, tap it, choose the carrier; the scan screen opens with the order's lines. */
    private Activity openScanScreen() throws Exception {
        Activity orders = openMenu("RF_03_18");
        int queries = count(server, "AppOutboundOrder");
        scan(orders.findViewById(R.id.physical_deliveryet), "DO-J50");
        awaitRequests(server, "AppOutboundOrder", queries + 1);
        // The target equals the current count, so this waits for no new carrier lookup beyond
        // those already made.
        awaitRequests(server, "AppEnumGetValues", count(server, "AppEnumGetValues"));
        RecyclerView list = orders.findViewById(R.id.physical_deliveryRv);
        View row = row(list, 0);
        assertEquals("CO-J50", ((TextView) row.findViewById(R.id.item_physical_delivery_)).getText().toString());
        row.performClick();
        // The tap shows the carrier spinner. After idle the row is fetched again before its
        // spinner is read.
        idle();
        row = row(list, 0);
        Spinner carrier = row.findViewById(R.id.item_physical_delivery_carrier);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_physical_delivery_carrier_layout).getVisibility());
        int assigns = count(server, "AppAssignCarrier");
        // Choosing the carrier is what sends AppAssignCarrier and then starts the scan screen.
        carrier.setSelection(1);
        row(list, 0);
        awaitRequests(server, "AppAssignCarrier", assigns + 1);
        assertEquals("SF", server.lastData("AppAssignCarrier").getAsJsonObject().get("carrierId").getAsString());
        // peekNextStartedActivity reads the intent without removing it, so next() below can still
        // start that screen.
        Intent opened = shadowOf(orders).peekNextStartedActivity();
        assertEquals("DO-J50", opened.getStringExtra("doID"));
        int infos = count(server, "AppOutBounOrderInfo");
        Activity scan = next(orders, PhysicalDeliveryScanActivity.class);
        // The scan screen loads the order's lines as it opens, so later scans are counted against
        // item 1.
        awaitRequests(server, "AppOutBounOrderInfo", infos + 1);
        return scan;
    }
}
