/*
 * Runs the container-based sowing screen from scan to submit, against answers scripted on the
 * server. The static container() helper registers a container lookup and a successful submit for
 * one container ID, and SowingChecksTest uses it too. Each test starts BzActivity, scans the
 * container, waits for the lookup and drives the confirm button. Request counts are read before
 * each action, so awaitRequests waits for the one new call. The submitted JSON is then read back
 * with lastData and checked line by line.
 */
package com.sylavik.k3.wms.ui.stockout.sowing;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.ui.stockout.sowing.page.BzActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 播种 (no menu; started as the host starts it): scan the container, confirm the picked quantity, submit its pick lines. */
@RunWith(RobolectricTestRunner.class)
public class SowingJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        PickingRecords.loginUser("H-J38");
    }

    static void container(StandInServer server, String containerId) {
        server.answer("AppCkPickGetTaskInfoByContainer", Collections.singletonMap("containerId", containerId), ok("{\"taskId\":\"PT-J38\","
                + "\"placeId\":\"ZC-02\",\"pickOrderId\":\"PO-J38\",\"materialName\":\"螺丝\",\"qty\":3,\"lastQty\":0,"
                + "\"pickInfo\":[{\"pickitemId\":81,\"containerId\":\"" + containerId + "\",\"qty\":2},{\"pickitemId\":82,\"containerId\":\""
                + containerId + "\",\"qty\":1}],\"zcqInfo\":[{\"qty\":1,\"mergetag\":\"MT-1\",\"serviceName\":\"一厂\"}],"
                + "\"containerInfo\":[{\"qty\":2,\"mergetag\":\"MT-1\",\"serviceName\":\"一厂\"}]}"));
        server.answer("AppCkPickSubmitList", Collections.singletonMap("containerId", containerId), ok("null"));
    }

    @Test
    public void pickWholeContainerAndSubmit() throws Exception {
        container(server, "BZ-J38");
        Activity bz = start(new Intent().setClassName(Screens.PKG, BzActivity.class.getName()));
        int scans = count(server, "AppCkPickGetTaskInfoByContainer");
        scan(bz.findViewById(R.id.plate_num_et), "BZ-J38");
        awaitRequests(server, "AppCkPickGetTaskInfoByContainer", scans + 1);
        // These values come from the lookup answer: pick order PO-J38 and a due qty of 3.
        assertEquals("PO-J38", text(bz, R.id.pick_order_num_tv));
        assertEquals("3", text(bz, R.id.should_pick_num_tv));
        // The expected 1 equals the qty of the zcqInfo entry, not containerInfo's 2.
        assertEquals("1", text(bz, R.id.ready_pick_num_tv));

        int submits = count(server, "AppCkPickSubmitList");
        // pick_num_et is left untouched, so confirm sends the whole container with no dialog. Each
        // pick line keeps its own qty, 2 and 1.
        click(bz, R.id.sure_btn);
        awaitRequests(server, "AppCkPickSubmitList", submits + 1);
        JsonObject sent = server.lastData("AppCkPickSubmitList").getAsJsonObject();
        assertEquals("BZ-J38", sent.get("containerId").getAsString());
        JsonArray lines = sent.getAsJsonArray("pickInfo");
        assertEquals(81, lines.get(0).getAsJsonObject().get("pickitemId").getAsLong());
        assertEquals(2, lines.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(1, lines.get(1).getAsJsonObject().get("qty").getAsInt());
        assertEquals(bz.getString(R.string.submit_success), toast());
        // After success the plate field is cleared, ready for the next container.
        assertEquals("", text(bz, R.id.plate_num_et));
    }

    /** A short pick whose submit fails is picked in full after all: every line goes with its own quantity again. */
    @Test
    public void fullPickAfterFailedShortPickSendsEveryLine() throws Exception {
        // This refusal is registered before container() adds a success answer under the same key.
        // The test expects the first submit to receive the refusal.
        server.answer("AppCkPickSubmitList", Collections.singletonMap("containerId", "BZ-AGAIN"), refused("提交超时"));
        container(server, "BZ-AGAIN");
        Activity bz = start(new Intent().setClassName(Screens.PKG, BzActivity.class.getName()));
        int scans = count(server, "AppCkPickGetTaskInfoByContainer");
        scan(bz.findViewById(R.id.plate_num_et), "BZ-AGAIN");
        awaitRequests(server, "AppCkPickGetTaskInfoByContainer", scans + 1);

        int submits = count(server, "AppCkPickSubmitList");
        ((EditText) bz.findViewById(R.id.pick_num_et)).setText("2");
        click(bz, R.id.sure_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppCkPickSubmitList", submits + 1);
        assertTrue(toast(), toast().contains("提交超时"));

        server.clearRecords();
        // container() is called again after clearRecords(), so the lookup and a successful submit
        // are answered for the second try.
        container(server, "BZ-AGAIN");
        ((EditText) bz.findViewById(R.id.pick_num_et)).setText("3");
        click(bz, R.id.sure_btn);
        // The wait is for submits + 2: the refused submit plus this one.
        awaitRequests(server, "AppCkPickSubmitList", submits + 2);
        JsonArray lines = server.lastData("AppCkPickSubmitList").getAsJsonObject().getAsJsonArray("pickInfo");
        assertEquals(2, lines.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(1, lines.get(1).getAsJsonObject().get("qty").getAsInt());
        assertEquals(bz.getString(R.string.submit_success), toast());
    }
}
