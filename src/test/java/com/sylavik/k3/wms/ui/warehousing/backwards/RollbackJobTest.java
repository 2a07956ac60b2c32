package com.sylavik.k3.wms.ui.warehousing.backwards;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 回退任务 (menu RF_02_03): task → sub-warehouse and area → container, material scans → item confirmed, task finished. */
@RunWith(RobolectricTestRunner.class)
public class RollbackJobTest {

    private StandInServer server;

    /**
     * Builds the task's single item, varying only taskStatus: the detail answer serves it as
     * create, and the item list served after confirming serves it as finish. Its qty of 3 becomes
     * the picking progress maximum, and BC-J30, M1, C1-J30 and T-J30 are the values the tests
     * expect to be matched or sent back.
     */
    private static String item(String status) {
        return "{\"id\":\"I-J30\",\"taskId\":\"RB-J30\",\"tagType\":0,\"sCustId\":\"C1-J30\",\"sContainerId\":\"BC-J30\",\"sMaterialId\":\"M1\","
                + "\"sMaterialName\":\"螺丝\",\"sPlaceId\":\"P-J30\",\"qty\":3,\"sState\":\"A\",\"materialQuality\":\"0\",\"taskStatus\":\"" + status + "\",\"toItemId\":\"T-J30\"}";
    }

    @Before
    public void setUp() throws Exception {
        // Called before the server and login below, so these start from the state it leaves.
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // No parameter map, so every task-list request gets this one-id list.
        server.answer("AppZkGetRollbackTaskIdList", ok("{\"list\":[\"RB-J30\"]}"));
        // Only RB-J30 gets this task: customer C1-J30 named 一厂, exactly one room R1 and one area
        // A1, which is why toPicking expects those ids in the detail request without choosing any.
        server.answer("AppZkCheckRollbackTask", Collections.singletonMap("taskId", "RB-J30"), ok("{\"wmPoRollback\":{\"taskId\":\"RB-J30\","
                + "\"custId\":\"C1-J30\",\"custName\":\"一厂\"},\"baRoomList\":[{\"roomId\":\"R1\",\"roomName\":\"一号库房\"}],"
                + "\"baAreaList\":[{\"areaId\":\"A1\",\"areaName\":\"A区\"}]}"));
        // A refusal for RB-BAD30 whose message blankAndRefusedTask expects to see in the toast.
        server.answer("AppZkCheckRollbackTask", Collections.singletonMap("taskId", "RB-BAD30"), refused("回退任务RB-BAD30已完成"));
        server.answer("AppZkGetRollbackTaskDetail", Collections.singletonMap("taskId", "RB-J30"), ok("{\"itemList\":[" + item("create") + "]}"));
        // Ratio 1: one scan of M1-J30 counts one piece.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M1-J30"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":1,\"tagConfigDtos\":[]}]}"));
        // Same material with ratio 2, so one scan counts two; after one M1-J30 scan this makes 1 +
        // 2 = 3, the item's qty.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "BOX-J30"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":2,\"tagConfigDtos\":[]}]}"));
        // A different material, used to provoke the mismatch toast.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M2-J30"),
                ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺母\",\"transRatio\":1,\"tagConfigDtos\":[]}]}"));
        server.answer("AppZkConfirmCurrentPoRollbackTaskItem", Collections.singletonMap("taskItemId", "I-J30"), ok("null"));
        // After the confirm, the reloaded list shows the item as finish, leaving nothing open.
        server.answer("AppZkGetRollbackTaskItemList", Collections.singletonMap("taskId", "RB-J30"), ok("{\"itemList\":[" + item("finish") + "]}"));
        server.answer("AppZkFinishPoRollbackTask", Collections.singletonMap("taskId", "RB-J30"), ok("null"));
    }

    @After
    public void drain() throws Exception {
        // Without this, an answer still on its way could reach the next test's screens.
        WarehousingRecords.drain(server);
    }

    private Activity toPicking() throws Exception {
        Activity scanId = openMenu("RF_02_03");
        assertTrue(scanId instanceof ScanBackIdActivity);
        // A task row is as high as its id: two rows fit a handheld's screen.
        assertTrue(row(scanId.findViewById(R.id.recycler_view), 0).getHeight() < 1600 / 2);
        // Taken before the scan so the wait below is for the check this scan sends.
        int checks = count(server, "AppZkCheckRollbackTask");
        scan(scanId.findViewById(R.id.et_mission_id), "RB-J30");
        awaitRequests(server, "AppZkCheckRollbackTask", checks + 1);
        // The scan is answered with the task, so the sub-warehouse screen opens showing its id and
        // customer name.
        Activity sub = next(scanId, SubWareHouseActivity.class);
        assertEquals("RB-J30", text(sub, R.id.tv_mission_id));
        assertEquals("一厂", text(sub, R.id.factory_name_tv));
        // Counted before the click so the wait below sees this step's detail request, not an
        // earlier one.
        int details = count(server, "AppZkGetRollbackTaskDetail");
        click(sub, R.id.bt_sure);
        Activity picking = next(sub, PickingActivity.class);
        awaitRequests(server, "AppZkGetRollbackTaskDetail", details + 1);
        // With one room and one area in the answer, the forwarded ids must be R1 and A1.
        JsonObject sent = server.lastData("AppZkGetRollbackTaskDetail").getAsJsonObject();
        assertEquals("R1", sent.get("roomId").getAsString());
        assertEquals("A1", sent.get("areaId").getAsString());
        return picking;
    }

    @Test
    public void pickOneItemBackAndFinishTheTask() throws Exception {
        Activity picking = toPicking();
        // The container matches the item's sContainerId, so picking proceeds and the progress bar
        // takes the item's qty.
        scan(picking.findViewById(R.id.et_s_container), "BC-J30");
        assertEquals(3, ((ProgressBar) picking.findViewById(R.id.progressBar)).getMax());
        int scans = count(server, "AppScanMaterial");
        scan(picking.findViewById(R.id.et_scan_mate), "M1-J30");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The material scan carries the task's customer, not a value typed on this screen.
        assertEquals("C1-J30", server.lastData("AppScanMaterial").getAsJsonObject().get("custId").getAsString());
        // Ratio 1 gives one piece so far.
        assertEquals("1", text(picking, R.id.tv_num));

        // A box of two pieces completes the item: it is confirmed, and with nothing left the task is finished.
        int finishes = count(server, "AppZkFinishPoRollbackTask");
        // Adds 2 (ratio 2) to reach 3, so the confirm, list reload and finish requests follow
        // without a button.
        scan(picking.findViewById(R.id.et_scan_mate), "BOX-J30");
        // Waiting on the finish is enough to read the confirm, which goes out before it.
        awaitRequests(server, "AppZkFinishPoRollbackTask", finishes + 1);
        JsonObject confirmed = server.lastData("AppZkConfirmCurrentPoRollbackTaskItem").getAsJsonObject();
        assertEquals("I-J30", confirmed.get("taskItemId").getAsString());
        // The toItemId is taken from the item as the detail answer gave it.
        assertEquals("T-J30", confirmed.get("toItemId").getAsString());
        assertEquals("RB-J30", server.lastData("AppZkFinishPoRollbackTask").getAsJsonObject().get("taskId").getAsString());
        // After finishing, the screen returns to the task scan for the next task.
        assertEquals(ScanBackIdActivity.class.getName(), nextIntent(picking).getComponent().getClassName());
    }

    /** A container not in the task, another material, and confirming short of the quantity are refused. */
    @Test
    public void wrongContainerWrongMaterialAndShortConfirm() throws Exception {
        Activity picking = toPicking();
        // BC-OTHER is not the item's container: a toast, and the field is cleared for a new scan.
        scan(picking.findViewById(R.id.et_s_container), "BC-OTHER");
        assertEquals(picking.getString(R.string.storage_container_right), toast());
        assertEquals("", text(picking, R.id.et_s_container));

        scan(picking.findViewById(R.id.et_s_container), "BC-J30");
        int scans = count(server, "AppScanMaterial");
        // M2 is not the item's material; the toast names the expected M1 and the count stays 0.
        scan(picking.findViewById(R.id.et_scan_mate), "M2-J30");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        assertEquals(picking.getString(R.string.pick_match_hint, "M1"), toast());
        assertEquals("0", text(picking, R.id.tv_num));

        // One correct piece, 1 of 3, so a confirm now is short.
        scan(picking.findViewById(R.id.et_scan_mate), "M1-J30");
        awaitRequests(server, "AppScanMaterial", scans + 2);
        int confirms = count(server, "AppZkConfirmCurrentPoRollbackTaskItem");
        // Confirming with 1 of 3 is refused on the screen with a toast.
        click(picking, R.id.bt_confirm);
        assertEquals(picking.getString(R.string.num_min_pick), toast());
        // Lets pending work run before counting, so a confirm sent late would still show up.
        settle();
        assertEquals(confirms, count(server, "AppZkConfirmCurrentPoRollbackTaskItem"));
    }

    /** A blank task scan asks for the id; a task the server refuses shows its message and opens nothing. */
    @Test
    public void blankAndRefusedTask() throws Exception {
        Activity scanId = openMenu("RF_02_03");
        // Lets the screen finish starting before the blank scan.
        settle();
        // A blank scan is refused on the screen with a hint toast.
        scan(scanId.findViewById(R.id.et_mission_id), "");
        assertEquals(scanId.getString(R.string.mission_id_hint), toast());
        int checks = count(server, "AppZkCheckRollbackTask");
        scan(scanId.findViewById(R.id.et_mission_id), "RB-BAD30");
        awaitRequests(server, "AppZkCheckRollbackTask", checks + 1);
        settle();
        // The toast's text is the assertion message, to show what appeared if the server's message
        // is missing.
        assertTrue(toast(), toast().contains("回退任务RB-BAD30已完成"));
        // A refused task opens no further screen.
        assertNull(shadowOf(scanId).getNextStartedActivity());
    }
}
