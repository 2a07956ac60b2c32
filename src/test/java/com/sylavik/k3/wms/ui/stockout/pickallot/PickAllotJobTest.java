package com.sylavik.k3.wms.ui.stockout.pickallot;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotChoosenTaskActivity;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotConfirmPlaceActivity;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotConfirmTransOrderActivity;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotScanActivity;
import com.sylavik.k3.wms.ui.stockout.pickallot.page.PickAllotTaskActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PlaceExceptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 拣配出库 (menu RF_03_15): task → transport orders → place → material scans → submit by material → next task. */
@RunWith(RobolectricTestRunner.class)
public class PickAllotJobTest {

    /**
     * Rebuilt for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /**
     * Inserts pickAllotDtos straight after "qty":2, in the task record: orders DO-1 on grid G1 and
     * DO-2 on grid G2, 1 each, adding up to the line's 2. If the record text lacks that exact
     * "qty":2, then nothing is inserted.
     */
    static String allotTask(String taskId, String materialId) {
        return PickingRecords.task(taskId, materialId, 2).replace("\"qty\":2,", "\"qty\":2,\"pickAllotDtos\":[{\"doId\":\"DO-1\","
                + "\"gridId\":\"G1\",\"qty\":1},{\"doId\":\"DO-2\",\"gridId\":\"G2\",\"qty\":1}],");
    }

    /** Records of an allot task in house H-+task, and the screens from the menu to its place. */
    private Activity toPlace(String house, String taskId) throws Exception {
        PickingRecords.loginUser(house);
        // Registers the area task with pick type "1".
        PickingRecords.areaTasks(server, house, "1", taskId);
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", taskId), ok(allotTask(taskId, "M-J35")));
        // The allot query returns the same two orders of 1 each as the task record.
        server.answer("AppCkPickQueryPickAllot", Collections.singletonMap("taskId", taskId), ok("{\"pickAllotDtos\":["
                + "{\"doId\":\"DO-1\",\"gridId\":\"G1\",\"qty\":1},{\"doId\":\"DO-2\",\"gridId\":\"G2\",\"qty\":1}]}"));

        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_15");
        assertTrue(tasks instanceof PickAllotTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, PickAllotChoosenTaskActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);
        // The first task info request of this flow asks for the allot data with needPickAllot.
        assertTrue(server.lastData("AppCkPickGetTaskInfo").getAsJsonObject().get("needPickAllot").getAsBoolean());
        click(task, R.id.bt_submit);
        // Submit on the task screen requests the task info a second time, so the wait is for infos
        // + 2.
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 2);

        int allots = count(server, "AppCkPickQueryPickAllot");
        Activity orders = next(task, PickAllotConfirmTransOrderActivity.class);
        // The order screen loads the allot split when it opens, and confirming it moves on to the
        // place.
        awaitRequests(server, "AppCkPickQueryPickAllot", allots + 1);
        click(orders, R.id.sure_btn);
        Activity place = next(orders, PickAllotConfirmPlaceActivity.class);
        assertEquals("P-" + taskId, text(place, R.id.tv_sys_place));
        return place;
    }

    @Test
    public void pickOneLineIntoTwoOrdersAndSubmit() throws Exception {
        // transRatio 1 with no tag configs, so each scan of M-J35 counts as 1.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-J35"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J35\",\"transRatio\":1,\"tagConfigDtos\":[]}]}"));
        // The submit answers with a null body, and the flow still goes on to the next task item.
        server.answer("AppCkPickSubmitByMaterial", Collections.singletonMap("taskId", "PT-J35"), ok("null"));
        server.answer("AppCkPickGetNextTaskItem", Collections.singletonMap("taskId", "PT-J35"), ok("{}"));
        Activity place = toPlace("H-J35", "PT-J35");
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J35");

        Activity pick = next(place, PickAllotScanActivity.class);
        // The line needs 2, so two scans fill it.
        assertEquals("2", text(pick, R.id.tv_should_pick_num));
        int scans = count(server, "AppScanMaterial");
        scan(pick.findViewById(R.id.et_scan_material), "M-J35");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        JsonObject sentScan = server.lastData("AppScanMaterial").getAsJsonObject();
        // The material scan sends the custId C1 and the task id as its first orderId.
        assertEquals("C1", sentScan.get("custId").getAsString());
        assertEquals("PT-J35", sentScan.getAsJsonArray("orderIds").get(0).getAsString());
        assertEquals("1", text(pick, R.id.tv_already_pick_num));
        scan(pick.findViewById(R.id.et_scan_material), "M-J35");
        awaitRequests(server, "AppScanMaterial", scans + 2);
        assertEquals("2", text(pick, R.id.tv_already_pick_num));

        // The line is full: the user confirms the finish.
        AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the finish dialog is the one pressed. The submit by material
        // follows, and then the next-item request, whose count starts at 0 on this fresh server.
        finish.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        awaitRequests(server, "AppCkPickGetNextTaskItem", 1);
        JsonObject sent = server.lastData("AppCkPickSubmitByMaterial").getAsJsonObject();
        // taskplaceId 51 is sent with needDoCheck false.
        assertEquals(51, sent.get("taskplaceId").getAsLong());
        assertFalse(sent.get("needDoCheck").getAsBoolean());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        // The full 2 is picked, and the second order, DO-2, gets an alreadyQty of 1. The 2 is
        // split 1 and 1 over the two orders.
        assertEquals(2, line.get("pickQty").getAsInt());
        assertEquals("0", line.get("allPickType").getAsString());
        assertEquals(1, line.getAsJsonArray("pickAllotDtos").get(1).getAsJsonObject().get("alreadyQty").getAsInt());
        assertEquals(9, server.lastData("AppCkPickGetNextTaskItem").getAsJsonObject().get("operatorId").getAsLong());
        // After the finish toast, the flow goes back to the pick-allot task list.
        assertEquals(pick.getString(R.string.pick_finish), toast());
        next(pick, PickAllotTaskActivity.class);
    }

    /** After a place exception the next place's lines are the ones picked there. */
    @Test
    public void placeExceptionPicksTheNextPlacesLines() throws Exception {
        // The exception reply carries the next record, PT-J35N for material M-J35N with its
        // taskItem turned to 4.
        PickingRecords.placeException(server, "PT-J35E", allotTask("PT-J35N", "M-J35N").replace("\"taskItem\":1,", "\"taskItem\":4,"));
        Activity place = toPlace("H-J35E", "PT-J35E");
        click(place, R.id.bt_next);
        // bt_next starts the exception screen for a result. The test starts it from the intent so
        // it can hand the result back.
        Intent toException = nextIntent(place);
        int enums = count(server, "AppEnumGetValues");
        Activity exception = start(toException);
        assertTrue(exception instanceof PlaceExceptionActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        click(exception, R.id.bt_submit);
        // The wait is for exactly 1 because the server is new to this test.
        awaitRequests(server, "AppCkPickSetPlaceException", 1);
        assertTrue(exception.isFinishing());

        // RESULT_OK makes the place screen move to P-PT-J35N from the exception reply.
        shadowOf(place).receiveResult(toException, Activity.RESULT_OK, null);
        Screens.idle();
        assertEquals("P-PT-J35N", text(place, R.id.tv_sys_place));
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J35N");
        Activity pick = next(place, PickAllotScanActivity.class);
        // The pick screen now shows M-J35N, the next place's material, not the first task's M-J35.
        assertTrue(text(pick, R.id.tv_material_id).endsWith("M-J35N"));
    }
}
