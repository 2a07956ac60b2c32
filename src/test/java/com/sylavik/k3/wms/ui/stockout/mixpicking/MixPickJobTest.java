package com.sylavik.k3.wms.ui.stockout.mixpicking;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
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

import java.util.Collections;

import standin.StandInServer;

/** 混拣 (menu RF_03_02): area tasks → task → mission → container at the place → material scan → submit. */
@RunWith(RobolectricTestRunner.class)
public class MixPickJobTest {

    /**
     * Rebuilt for each test. setUp logs nobody in, because toPlace does that for each house.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** Records of a task (house H-+task, mission 3 at place P-+task) and the screens from the menu to that mission's place. */
    private Activity toPlace(String house, String taskId) throws Exception {
        PickingRecords.loginUser(house);
        PickingRecords.areaTasks(server, house, "2", taskId);
        // The third argument to PickingRecords.task is the record's quantity. The one-key test
        // shows it as the total in "0/4".
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", taskId), ok(PickingRecords.task(taskId, "M-J33", 1)));
        // The task holds one unpicked mission, taskItem 3, at place P-<task> with container
        // C-<task>. Those are the values the place screen and the container scan must match.
        server.answer("AppCkPickGetTaskList", Collections.singletonMap("taskId", taskId), ok("{\"taskList\":[{\"taskItem\":3,"
                + "\"status\":\"0\",\"statusText\":\"未拣\",\"placeId\":\"P-" + taskId + "\",\"containerId\":\"C-" + taskId + "\"}]}"));
        // The container info is keyed by both the task and taskItem 3. The replace turns the
        // record's "taskItem":1, into 3, and it changes nothing if that exact text is missing.
        server.answer("AppCkPickGetContainerInfo", PickingRecords.when("taskId", taskId, "taskItem", "3"),
                ok(PickingRecords.task(taskId, "M-J33", 1).replace("\"taskItem\":1,", "\"taskItem\":3,")));

        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_02");
        assertTrue(tasks instanceof GetPickTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        // Mix picking queries area tasks with pickType "2". The one-key and allot tests register
        // type "1".
        assertEquals("2", server.lastData("AppCkPickQueryTasks").getAsJsonObject().get("pickType").getAsString());
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, MixPickSActivity.class);
        // infos is incremented in place, so the wait at the next submit, infos + 1, is the second
        // info request. For example, a count of 0 leads to waits for 1 and then 2.
        awaitRequests(server, "AppCkPickGetTaskInfo", ++infos);
        assertEquals(taskId, text(task, R.id.pick_task_num_tv));
        // Submit on the task screen requests the task info again before the mission list opens.
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);

        int lists = count(server, "AppCkPickGetTaskList");
        Activity missions = next(task, SelectMissionActivity.class);
        awaitRequests(server, "AppCkPickGetTaskList", lists + 1);
        // Choosing the mission opens a dialog. idle lets it show before the positive answer, which
        // requests the container info for taskItem 3.
        row(missions.findViewById(R.id.recyler_view), 0).performClick();
        Screens.idle();
        int containers = count(server, "AppCkPickGetContainerInfo");
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppCkPickGetContainerInfo", containers + 1);

        Activity place = next(missions, MixConfirmPlaceActivity.class);
        assertEquals("3", text(place, R.id.et_mission_num));
        assertEquals("P-" + taskId, text(place, R.id.tv_sys_place));
        return place;
    }

    @Test
    public void pickOneMissionAndSubmit() throws Exception {
        PickingRecords.material(server, "M-J33", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J33"), ok("{}"));
        Activity place = toPlace("H-J33", "PT-J33");
        // The scanned container matches the mission's C-<task>, so the goods screen opens.
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J33");
        Activity goods = next(place, MixConfirmGoods2Activity.class);

        int submits = count(server, "AppCkPickSubmit");
        // The line needs qty 1, so one material scan completes it and the submit follows without a
        // further action.
        scan(goods.findViewById(R.id.et_scan_material), "M-J33");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        // The material scan sends the task id as its first orderId.
        assertEquals("PT-J33", server.lastData("AppScanMaterial").getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString());
        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        assertEquals(3, sent.get("taskItem").getAsInt());
        // operatorId 9 also appears in the place-exception requests of these tests.
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        // The whole 1 was picked, and allPickType "0" goes with it.
        assertEquals(1, line.get("pickQty").getAsInt());
        assertEquals("0", line.get("allPickType").getAsString());
        // After the finish toast, the flow returns to the area task list.
        assertEquals(goods.getString(R.string.pick_finish), toast());
        next(goods, GetPickTaskActivity.class);
    }

    /** A place exception reports the mission's place with its reason and moves the place screen to the next place. */
    @Test
    public void placeExceptionMovesToNextPlace() throws Exception {
        // The reply to the place exception carries the next mission's record, PT-J33N with
        // taskItem 4 at P-PT-J33N.
        PickingRecords.placeException(server, "PT-J33E",
                PickingRecords.task("PT-J33N", "M-J33", 1).replace("\"taskItem\":1,", "\"taskItem\":4,"));
        Activity place = toPlace("H-J33E", "PT-J33E");

        click(place, R.id.bt_next);
        // bt_next starts the exception screen for a result. The test takes that intent and starts
        // the screen itself, so it can hand the result back later.
        Intent toException = Screens.nextIntent(place);
        int enums = count(server, "AppEnumGetValues");
        Activity exception = Screens.start(toException);
        assertTrue(exception instanceof MixPlaceExceptionActivity);
        assertEquals("PT-J33E", text(exception, R.id.tv_mission_num));
        assertEquals("P-PT-J33E", text(exception, R.id.tv_sys_place));
        // The exception screen loads its exception types when it starts, and submit needs them.
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        click(exception, R.id.bt_submit);
        // The wait is for exactly 1 because the server is new to this test.
        awaitRequests(server, "AppCkPickSetPlaceException", 1);
        JsonObject sent = server.lastData("AppCkPickSetPlaceException").getAsJsonObject();
        // The report names taskItem 3 with taskplaceId 51 and exception type E1.
        assertEquals(3, sent.get("taskItem").getAsInt());
        assertEquals(51, sent.get("taskplaceId").getAsLong());
        assertEquals("E1", sent.get("exceptionType").getAsString());
        assertEquals(9, sent.get("operatorId").getAsLong());
        assertTrue(exception.isFinishing());

        // Handing RESULT_OK back to the place screen makes it show the next mission from the
        // exception reply: mission 4 at P-PT-J33N.
        shadowOf(place).receiveResult(toException, Activity.RESULT_OK, null);
        Screens.idle();
        assertEquals("4", text(place, R.id.et_mission_num));
        assertEquals("P-PT-J33N", text(place, R.id.tv_sys_place));
    }
}
