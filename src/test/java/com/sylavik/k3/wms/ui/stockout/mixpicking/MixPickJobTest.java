package com.sylavik.k3.wms.ui.stockout.mixpicking;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.GetPickTaskActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** J33 混拣 (menu RF_03_02): area tasks → task → mission → container at the place → material scan → submit. */
@RunWith(RobolectricTestRunner.class)
public class MixPickJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** Lays the list out (as a frame would) and taps its row. */
    static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(row).performClick();
        Screens.idle();
    }

    @Test
    public void pickOneMissionAndSubmit() throws Exception {
        PickingRecords.loginUser("H-J33");
        PickingRecords.areaTasks(server, "H-J33", "2", "PT-J33");
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J33"), ok(PickingRecords.task("PT-J33", "M-J33", 1)));
        server.answer("AppCkPickGetTaskList", Collections.singletonMap("taskId", "PT-J33"), ok("{\"taskList\":[{\"taskItem\":3,"
                + "\"status\":\"0\",\"statusText\":\"未拣\",\"placeId\":\"P-PT-J33\",\"containerId\":\"C-PT-J33\"}]}"));
        server.answer("AppCkPickGetContainerInfo", PickingRecords.when("taskId", "PT-J33", "taskItem", "3"),
                ok(PickingRecords.task("PT-J33", "M-J33", 1).replace("\"taskItem\":1,", "\"taskItem\":3,")));
        PickingRecords.material(server, "M-J33", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J33"), ok("{}"));

        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_02");
        assertTrue(tasks instanceof GetPickTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        assertEquals("2", server.lastData("AppCkPickQueryTasks").getAsJsonObject().get("pickType").getAsString());
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, MixPickSActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfo", 1);
        assertEquals("PT-J33", text(task, R.id.pick_task_num_tv));
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);

        Activity missions = next(task, SelectMissionActivity.class);
        awaitRequests(server, "AppCkPickGetTaskList", 1);
        tapRow(missions.findViewById(R.id.recyler_view), 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitRequests(server, "AppCkPickGetContainerInfo", 1);

        Activity place = next(missions, MixConfirmPlaceActivity.class);
        assertEquals("3", text(place, R.id.et_mission_num));
        assertEquals("P-PT-J33", text(place, R.id.tv_sys_place));
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J33");
        Activity goods = next(place, MixConfirmGoods2Activity.class);

        int submits = count(server, "AppCkPickSubmit");
        scan(goods.findViewById(R.id.et_scan_material), "M-J33");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        assertEquals("PT-J33", server.lastData("AppScanMaterial").getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString());
        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        assertEquals(3, sent.get("taskItem").getAsInt());
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        assertEquals(1, line.get("pickQty").getAsInt());
        assertEquals("0", line.get("allPickType").getAsString());
        assertEquals(goods.getString(R.string.pick_finish), toast());
        next(goods, GetPickTaskActivity.class);
    }
}
