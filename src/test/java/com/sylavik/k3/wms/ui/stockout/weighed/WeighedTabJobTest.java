/*
 * Covers the two-tab weighing screen. setUp answers the box list, the pick-order list, the box and
 * pick-order details, and three submit outcomes matched on weight and checkWeight. The main test
 * weighs a box in the single tab, confirms the server's warning, which resubmits with checkWeight
 * false, and then weighs a pick order in the batch tab. The other tests cover refused scans and a
 * weight that is not a number. fragment finds a tab's fragment by type after letting the UI
 * settle.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.weighed.fragment.BatchWeighedFragment;
import com.sylavik.k3.wms.ui.stockout.weighed.fragment.SingleWeighedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 单件/批量称重 (menu RF_03_17): weigh one box (confirming the server's weight warning), then one pick order. */
@RunWith(RobolectricTestRunner.class)
public class WeighedTabJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D7");
        // Registered with no parameters, so it answers any box-list request. The screen asks for
        // it once on opening.
        server.answer("AppCKWeightGetBoxList", ok("{\"list\":[{\"boxDbId\":49,\"boxId\":\"BX-J49\","
                + "\"trafficNum\":\"TR-J49\",\"carrierName\":\"顺丰\"}]}"));
        server.answer("AppCKWeightGetPickOrderList", ok("{\"pickOrderIdList\":[\"PK-J49\"]}"));
        // Box details are matched on the scanned traffic number, TR-J49, not on the box id.
        server.answer("AppCKWeightGetBoxInfo", Collections.singletonMap("orderId", "TR-J49"), ok(
                "{\"boxDbId\":49,\"boxId\":\"BX-J49\",\"trafficNum\":\"TR-J49\",\"mergetag\":\"MG-J49\",\"carrierId\":\"SF\","
                + "\"carrierName\":\"顺丰\",\"custName\":\"一厂\",\"weight\":10}"));
        server.answer("AppCKWeightGetBoxInfo", Collections.singletonMap("orderId", "TR-BAD"), refused("箱TR-BAD不存在"));
        // Two boxes with a weight of 20. The batch submit is expected to send one line per box, in
        // this order.
        server.answer("AppCKWeightGetPickOrderInfo", Collections.singletonMap("pickOrderId", "PK-J49"), ok(
                "{\"custName\":\"一厂\",\"weight\":20,\"list\":[{\"boxDbId\":1,\"boxId\":\"BX-1\"},{\"boxDbId\":2,\"boxId\":\"BX-2\"}]}"));
        // The two answers at 12.5 differ only in checkWeight. The checked submit gets result false
        // and a question, and the unchecked resubmit succeeds. Together they drive the confirm
        // flow.
        server.answer("AppCKWeightSubmit", when("12.5", "true"), ok("{\"result\":false,\"message\":\"超出理论重量,是否继续?\"}"));
        server.answer("AppCKWeightSubmit", when("12.5", "false"), ok("{\"result\":true,\"message\":\"称重成功\"}"));
        // The batch submit at 41 is sent with checkWeight true and succeeds at once, so no warning
        // appears.
        server.answer("AppCKWeightSubmit", when("41", "true"), ok("{\"result\":true,\"message\":\"批量称重成功\"}"));
    }

    /**
     * Builds the parameter map a submit answer is matched on: the typed weight and the checkWeight
     * flag as strings.
     */
    private static Map<String, String> when(String weight, String check) {
        Map<String, String> when = new HashMap<>();
        when.put("weight", weight);
        when.put("checkWeight", check);
        return when;
    }

    @Test
    public void weighOneBoxThenOnePickOrder() throws Exception {
        Activity tabs = openMenu("RF_03_17");
        awaitRequests(server, "AppCKWeightGetBoxList", 1);
        Fragment single = fragment(tabs, SingleWeighedFragment.class);
        int infos = count(server, "AppCKWeightGetBoxInfo");
        scan(single.getView().findViewById(R.id.et_order), "TR-J49");
        awaitRequests(server, "AppCKWeightGetBoxInfo", infos + 1);
        Activity box = next(tabs, SingleWeighedActivity.class);
        assertEquals("BX-J49", text(box, R.id.tv_box_num));
        // The theoretical weight 10 from the box details is shown as "10".
        assertEquals("10", text(box, R.id.tv_theory_weight));
        ((EditText) box.findViewById(R.id.et_fact_weight)).setText("12.5");
        int submits = count(server, "AppCKWeightSubmit");
        click(box, R.id.btn_sure);
        awaitRequests(server, "AppCKWeightSubmit", submits + 1);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("超出理论重量,是否继续?", shadowOf(warning).getMessage().toString());
        // Confirming the warning sends a second submit. That is why the next wait is for submits +
        // 2.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppCKWeightSubmit", submits + 2);
        JsonObject sent = server.lastData("AppCKWeightSubmit").getAsJsonObject();
        assertFalse(sent.get("checkWeight").getAsBoolean());
        JsonObject line = sent.getAsJsonArray("list").get(0).getAsJsonObject();
        // The submitted line carries boxDbId and mergetag from the box details, not from the box
        // list.
        assertEquals(49, line.get("boxDbId").getAsLong());
        assertEquals("MG-J49", line.get("mergetag").getAsString());
        assertEquals("称重成功", toast());
        // A successful box submit closes the box screen.
        assertTrue(box.isFinishing());

        // The same tab activity hosts the batch tab after the box screen has closed.
        Fragment batch = fragment(tabs, BatchWeighedFragment.class);
        int picks = count(server, "AppCKWeightGetPickOrderInfo");
        scan(batch.getView().findViewById(R.id.et_pick_num), "PK-J49");
        awaitRequests(server, "AppCKWeightGetPickOrderInfo", picks + 1);
        Activity weigh = next(tabs, BatchWeightActivity.class);
        assertEquals("PK-J49", text(weigh, R.id.tv_pick_order_id));
        assertEquals("20", text(weigh, R.id.tv_every_box_theory_weight));
        ((EditText) weigh.findViewById(R.id.et_every_box_fact_weight)).setText("41");
        click(weigh, R.id.btn_sure);
        // submits + 3 counts the two box submits before this batch submit.
        awaitRequests(server, "AppCKWeightSubmit", submits + 3);
        sent = server.lastData("AppCKWeightSubmit").getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("list").size());
        assertEquals("BX-2", sent.getAsJsonArray("list").get(1).getAsJsonObject().get("boxId").getAsString());
        assertEquals("批量称重成功", toast());
        assertTrue(weigh.isFinishing());
    }

    /** An empty scan asks for one; a box the server does not know shows its message and opens nothing. */
    @Test
    public void emptyAndUnknownBoxScan() throws Exception {
        Activity tabs = openMenu("RF_03_17");
        Fragment single = fragment(tabs, SingleWeighedFragment.class);
        int infos = count(server, "AppCKWeightGetBoxInfo");
        scan(single.getView().findViewById(R.id.et_order), "");
        assertEquals(tabs.getString(R.string.please_scan), toast());
        scan(single.getView().findViewById(R.id.et_order), "TR-BAD");
        awaitRequests(server, "AppCKWeightGetBoxInfo", infos + 1);
        assertEquals("箱TR-BAD不存在", toast());
        // A refused box opens no weighing screen.
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    /** A box's weight that is not a number (a lone decimal point) is refused before anything is sent. */
    @Test
    public void nonNumericBoxWeight() throws Exception {
        Activity tabs = openMenu("RF_03_17");
        Fragment single = fragment(tabs, SingleWeighedFragment.class);
        int infos = count(server, "AppCKWeightGetBoxInfo");
        scan(single.getView().findViewById(R.id.et_order), "TR-J49");
        awaitRequests(server, "AppCKWeightGetBoxInfo", infos + 1);
        Activity box = next(tabs, SingleWeighedActivity.class);
        ((EditText) box.findViewById(R.id.et_fact_weight)).setText(".");
        int submits = count(server, "AppCKWeightSubmit");
        click(box, R.id.btn_sure);
        assertEquals(box.getString(R.string.please_input), toast());
        assertEquals(submits, count(server, "AppCKWeightSubmit"));
        assertFalse(box.isFinishing());
    }

    private static Fragment fragment(Activity host, Class<? extends Fragment> type) {
        // Lets pending work run first so the tab fragments are attached before they are searched.
        // If no fragment matches, the test fails with the type's name.
        idle();
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
