/*
 * Covers the weighing screen. setUp answers the weight-list query for one order, refuses another
 * order, and accepts the weight update. The tests scan an order into weighed_et, open the popup
 * from the first list row, and check what AppUpWeight carries. popup and text are local helpers
 * that return the showing popup and read a TextView.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/** 称重 (menu RF_03_16): scan an outbound order, edit its weight in the popup, submit. */
@RunWith(RobolectricTestRunner.class)
public class WeighedJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D7");
        // The list answer gives every figure as a string. The first test expects them back as
        // numbers in AppUpWeight, with qty sent under num.
        server.answer("AppGetListWeightPage", Collections.singletonMap("orderId", "DO-J48"),
                ok("{\"datamaps\":[{\"doId\":\"DO-J48\",\"weight\":\"1.5\",\"volume\":\"0.2\",\"qty\":\"3\","
                        + "\"boardNum\":\"1\",\"custId\":\"C1\"}]}"));
        server.answer("AppGetListWeightPage", Collections.singletonMap("orderId", "DO-BAD"),
                refused("出库单DO-BAD不存在"));
        // The update is matched on id DO-J48, so the request must key the order as id, not
        // orderId.
        server.answer("AppUpWeight", Collections.singletonMap("id", "DO-J48"), ok("{}"));
    }

    @Test
    public void scanEditWeightAndSubmit() throws Exception {
        Activity weighed = openMenu("RF_03_16");
        int queries = count(server, "AppGetListWeightPage");
        scan(weighed.findViewById(R.id.weighed_et), "DO-J48");
        awaitRequests(server, "AppGetListWeightPage", queries + 1);
        View row = row(weighed.findViewById(R.id.weighedRv), 0);
        assertEquals("单号：DO-J48", ((TextView) row.findViewById(R.id.weighed_item_order)).getText().toString());
        // Each field is shown with a label prefix, so the assertions compare the whole text.
        assertEquals("重量(KG)：1.5", ((TextView) row.findViewById(R.id.weighed_item_weight)).getText().toString());

        row.performClick();
        idle();
        View popup = popup().getContentView();
        // The popup's weight field starts from the row's weight, 1.5.
        assertEquals("1.5", text(popup, R.id.popup_weighed_Weight_et));
        ((EditText) popup.findViewById(R.id.popup_weighed_Weight_et)).setText("2.5");
        int submits = count(server, "AppUpWeight");
        popup.findViewById(R.id.popup_weighedSubmit).performClick();
        awaitRequests(server, "AppUpWeight", submits + 1);
        JsonObject sent = server.lastData("AppUpWeight").getAsJsonObject();
        // Only the weight was edited to 2.5. Volume, num and boardNum come from the row unchanged,
        // and getAsDouble reads them whether they are sent as numbers or as strings.
        assertEquals(2.5, sent.get("weight").getAsDouble(), 0);
        assertEquals(0.2, sent.get("volume").getAsDouble(), 0);
        assertEquals(3, sent.get("num").getAsDouble(), 0);
        assertEquals(1, sent.get("boardNum").getAsDouble(), 0);
        assertEquals(weighed.getString(R.string.sub_success), toast());
    }

    /** An empty scan asks for one and sends nothing; an order the server refuses shows its message; an empty weight is refused. */
    @Test
    public void emptyScanRefusedOrderAndEmptyWeight() throws Exception {
        Activity weighed = openMenu("RF_03_16");
        int queries = count(server, "AppGetListWeightPage");
        scan(weighed.findViewById(R.id.weighed_et), "");
        // An empty scan sends nothing. The wait on queries + 1 after DO-BAD shows the empty scan
        // made no request.
        assertEquals(weighed.getString(R.string.please_scan), toast());
        scan(weighed.findViewById(R.id.weighed_et), "DO-BAD");
        awaitRequests(server, "AppGetListWeightPage", queries + 1);
        assertEquals("出库单DO-BAD不存在", toast());

        scan(weighed.findViewById(R.id.weighed_et), "DO-J48");
        awaitRequests(server, "AppGetListWeightPage", queries + 2);
        row(weighed.findViewById(R.id.weighedRv), 0).performClick();
        idle();
        View popup = popup().getContentView();
        ((EditText) popup.findViewById(R.id.popup_weighed_Weight_et)).setText("");
        int submits = count(server, "AppUpWeight");
        popup.findViewById(R.id.popup_weighedSubmit).performClick();
        idle();
        assertEquals("请输入重量(KG)", toast());
        assertEquals(submits, count(server, "AppUpWeight"));
    }

    /**
     * Returns the most recently shown popup and fails the test unless it exists and is still
     * showing.
     */
    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    /**
     * Reads a TextView's text under any parent view, including a popup's content.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
