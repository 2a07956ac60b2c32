/*
 * Robolectric tests of the box split flow. The order screen sends the order and box count, the
 * boxes screen lists the box ids returned, a box's scan screen adds scanned items, and the boxes
 * screen submits the filled boxes. Every server call goes to AppSplitBox, and setUp registers its
 * answers by a type field plus the order or the scanned value. Tests count requests before an
 * action and wait for the count to rise, so each check reads the reply to that action. openBoxes
 * and openFirstBox lead from the order screen to the scan screen of the first box.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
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
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 合箱/拆箱 (no menu; started as the host starts it): order → boxes → scan into a box → submit. */
@RunWith(RobolectricTestRunner.class)
public class CombinedPackingBoxJobTest {

    private StandInServer server;

    /**
     * Request fields an AppSplitBox answer is given for: one identifying field plus type, which
     * tells the calls apart, e.g. type 1 for the order's boxes and 6 for the submit.
     */
    private static Map<String, String> when(String key, String value, String type) {
        Map<String, String> when = new HashMap<>();
        when.put(key, value);
        when.put("type", type);
        return when;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // Two box ids, so the boxes list has two rows and row 0 is BX-J47-1.
        server.answer("AppSplitBox", when("orderId", "DO-J47", "1"), ok("{\"boxIds\":[\"BX-J47-1\",\"BX-J47-2\"]}"));
        // A good scan yields one item, material M47 with quantity 3, which the submit test expects
        // in the first box.
        server.answer("AppSplitBox", when("scanValue", "CASE-J47", "2"),
                ok("{\"custId\":\"C1\",\"splitBoxScanDtos\":[{\"id\":\"I47\",\"materialId\":\"M47\",\"qty\":3}]}"));
        // The refusal carries the message the screen is expected to show as a toast.
        server.answer("AppSplitBox", when("scanValue", "CASE-BAD", "2"), refused("箱CASE-BAD不属于该出库单"));
        server.answer("AppSplitBox", when("orderId", "DO-J47", "6"), ok("{}"));
    }

    private Activity openBoxes() throws Exception {
        Activity order = start(new Intent(RuntimeEnvironment.getApplication(), CombinedPackingBoxActivity.class));
        ((EditText) order.findViewById(R.id.acpb_order)).setText("DO-J47");
        ((EditText) order.findViewById(R.id.acpb_unpacking_quantity)).setText("2");
        // Counted before the tap; the request is awaited once the boxes screen has opened.
        int splits = count(server, "AppSplitBox");
        click(order, R.id.acpb_bt);
        Activity boxes = next(order, UnpackingDetailsActivity.class);
        awaitRequests(server, "AppSplitBox", splits + 1);
        // boxNum carries the typed quantity of 2.
        assertEquals(2, server.lastData("AppSplitBox").getAsJsonObject().get("boxNum").getAsInt());
        return boxes;
    }

    private Activity openFirstBox(Activity boxes) throws Exception {
        RecyclerView rv = boxes.findViewById(R.id.unpacling_details_rv);
        // Lets the reply fill the list before row 0 is taken.
        settle();
        row(rv, 0).performClick();
        return next(boxes, CombinedPackingBoxScanActivity.class);
    }

    @Test
    public void scanIntoFirstBoxAndSubmit() throws Exception {
        Activity boxes = openBoxes();
        Activity scanBox = openFirstBox(boxes);
        assertEquals("当前箱号：BX-J47-1", text(scanBox, R.id.acpbs_box));
        int splits = count(server, "AppSplitBox");
        scan(scanBox.findViewById(R.id.acpbs_scan_et), "CASE-J47");
        awaitRequests(server, "AppSplitBox", splits + 1);
        assertEquals("DO-J47", server.lastData("AppSplitBox").getAsJsonObject().get("orderId").getAsString());
        // Confirming closes the scan screen, and its item later appears in the submit.
        click(scanBox, R.id.acpbs_bt);
        assertTrue(scanBox.isFinishing());

        click(boxes, R.id.unpacling_details_submit);
        awaitRequests(server, "AppSplitBox", splits + 2);
        JsonObject sent = server.lastData("AppSplitBox").getAsJsonObject();
        assertEquals(6, sent.get("type").getAsInt());
        // Only the box that received items is sent; the second, empty box is left out.
        assertEquals(1, sent.getAsJsonArray("boxDtos").size());
        JsonObject box = sent.getAsJsonArray("boxDtos").get(0).getAsJsonObject();
        assertEquals("BX-J47-1", box.get("boxId").getAsString());
        JsonObject item = box.getAsJsonArray("boxItems").get(0).getAsJsonObject();
        assertEquals("M47", item.get("materialId").getAsString());
        assertEquals(3, item.get("qty").getAsInt());
        assertTrue(boxes.isFinishing());
    }

    /** The order and a whole number of boxes are asked for before anything is sent. */
    @Test
    public void orderAndBoxCountAreRequired() throws Exception {
        Activity order = start(new Intent(RuntimeEnvironment.getApplication(), CombinedPackingBoxActivity.class));
        click(order, R.id.acpb_bt);
        assertEquals("请填写出库单号！", toast());
        ((EditText) order.findViewById(R.id.acpb_order)).setText("DO-J47");
        click(order, R.id.acpb_bt);
        assertEquals("请填写拆箱数量！", toast());
        ((EditText) order.findViewById(R.id.acpb_unpacking_quantity)).setText("两");
        int splits = count(server, "AppSplitBox");
        click(order, R.id.acpb_bt);
        Activity boxes = next(order, UnpackingDetailsActivity.class);
        assertTrue(toast(), toast().startsWith("拆箱数量输入有误"));
        settle();
        // No request is sent and no further screen is started.
        assertEquals(splits, count(server, "AppSplitBox"));
        assertNull(shadowOf(boxes).getNextStartedActivity());
    }

    /** A repeated scan is refused locally; a scan the server refuses shows its message and adds nothing. */
    @Test
    public void repeatedOrRefusedScanAddsNothing() throws Exception {
        Activity scanBox = openFirstBox(openBoxes());
        int splits = count(server, "AppSplitBox");
        scan(scanBox.findViewById(R.id.acpbs_scan_et), "CASE-J47");
        awaitRequests(server, "AppSplitBox", splits + 1);
        // The same value again is caught without a request; the CASE-BAD scan is then the only new
        // request awaited.
        scan(scanBox.findViewById(R.id.acpbs_scan_et), "CASE-J47");
        assertEquals("该条数据已被扫描！", toast());
        scan(scanBox.findViewById(R.id.acpbs_scan_et), "CASE-BAD");
        awaitRequests(server, "AppSplitBox", splits + 2);
        assertEquals("箱CASE-BAD不属于该出库单", toast());
        // Only the first scan's item is in the list.
        assertEquals(1, ((RecyclerView) scanBox.findViewById(R.id.acpbs_rv)).getAdapter().getItemCount());
    }

    /** A quantity below the scanned one, typed digit by digit into a no-SN row, is kept whole and submitted. */
    @Test
    public void typedQuantityBelowScannedIsKept() throws Exception {
        // Answer for a scan in no-SN mode, type 4, added for this test only, with a quantity of
        // 50.
        server.answer("AppSplitBox", when("scanValue", "M-J48", "4"),
                ok("{\"custId\":\"C1\",\"splitBoxScanDtos\":[{\"id\":\"I48\",\"materialId\":\"M48\",\"qty\":50}]}"));
        Activity boxes = openBoxes();
        Activity scanBox = openFirstBox(boxes);
        click(scanBox, R.id.acpbs_rb_without_SN);
        int splits = count(server, "AppSplitBox");
        scan(scanBox.findViewById(R.id.acpbs_scan_et), "M-J48");
        awaitRequests(server, "AppSplitBox", splits + 1);
        EditText qty = row(scanBox.findViewById(R.id.acpbs_rv), 0).findViewById(R.id.item_cpbs_sum);
        // The field is reset to its label prefix and digits are appended one at a time, like keyed
        // input, so it passes through 3 before reaching 30.
        qty.setText("数量：");
        qty.append("3");
        qty.append("0");
        click(scanBox, R.id.acpbs_bt);

        click(boxes, R.id.unpacling_details_submit);
        awaitRequests(server, "AppSplitBox", splits + 2);
        JsonObject item = server.lastData("AppSplitBox").getAsJsonObject().getAsJsonArray("boxDtos").get(0).getAsJsonObject()
                .getAsJsonArray("boxItems").get(0).getAsJsonObject();
        // 30 is below the scanned 50, and the typed value is what gets sent.
        assertEquals(30, item.get("qty").getAsInt());
    }
}
