/*
 * Drives the pick-check job through its screens on Robolectric against a local server whose
 * answers each test registers before opening the menu. Each step counts one kind of request, acts,
 * and then waits for that count plus one, so the wait passes only on a request that step caused.
 * toPlace registers the login, area, task list and task records, then walks from the menu through
 * the task list and task screens to the place screen. From there the tests cover a single material
 * scan that submits, a place exception that hands a new place back, and a full pick on two open
 * lines.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PlaceExceptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 拣货复核 (menu RF_03_21): area tasks → task → container at the place → material scan → submit with the check flag. */
@RunWith(RobolectricTestRunner.class)
public class PickCheckJobTest {

    /**
     * Set in setUp before each test; the tests register their answers on it and read back what the
     * screens sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** Records of a task of one line of 2 x material in house H-+task, and the screens from the menu to its place. */
    private Activity toPlace(String house, String taskId, String materialId) throws Exception {
        PickingRecords.loginUser(house);
        // A null pick type registers the task query on the area id alone, where the single-pick
        // tests pass "1".
        PickingRecords.areaTasks(server, house, null, taskId);
        // The task record is one line of 2 pieces at place P- + task id with container C- + task
        // id.
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", taskId), ok(PickingRecords.task(taskId, materialId, 2)));
        // Counted before the menu opens, so the wait below passes only on the query this screen
        // sends.
        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_21");
        assertTrue(tasks instanceof PickCheckTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        // The pick-check list must send needDoCheck true with its task query.
        assertTrue(server.lastData("AppCkPickQueryTasks").getAsJsonObject().get("needDoCheck").getAsBoolean());
        int infos = count(server, "AppCkPickGetTaskInfo");
        // The task screen fetches the task once on opening (infos + 1) and again when submitted
        // (infos + 2), so both waits are needed before the place screen is read.
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, PickCheckTaskShowActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);
        assertEquals("PO-" + taskId, text(task, R.id.tv_order_id));
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 2);

        Activity place = next(task, PickCheckConfirmPlaceActivity.class);
        // The place shown is the record's placeId, P- + task id.
        assertEquals("P-" + taskId, text(place, R.id.tv_sys_place));
        return place;
    }

    @Test
    public void checkOneTaskLineAndSubmit() throws Exception {
        // BOX-J34 answers one package of transRatio 2, so against the line's qty of 2 a single
        // scan checks the whole line and the screen submits at once.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "BOX-J34"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J34\",\"custId\":\"C1\",\"transRatio\":2}]}"));
        // Registers the package levels and batch properties of M-J34 that the goods screen asks
        // for.
        PickingRecords.material(server, "M-J34", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J34"), ok("{}"));
        Activity place = toPlace("H-J34", "PT-J34", "M-J34");
        // The record's container C-PT-J34 matches the place and opens the goods screen.
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J34");
        Activity goods = next(place, PickCheckConfirmGoodsActivity.class);

        // One box of 2 checks the line in full.
        int submits = count(server, "AppCkPickSubmit");
        scan(goods.findViewById(R.id.et_scan_material), "BOX-J34");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        // The scan request names the task in orderIds.
        assertEquals("PT-J34", server.lastData("AppScanMaterial").getAsJsonObject().getAsJsonArray("orderIds").get(0).getAsString());
        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        assertTrue(sent.get("needDoCheck").getAsBoolean());
        // operatorId 9 comes from the task record.
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        assertEquals(2, line.get("pickQty").getAsInt());
        // pickQty 2 is the one box of 2, and allPickType "0" marks the line picked in full, where
        // a line reported short sends "1".
        assertEquals("0", line.get("allPickType").getAsString());
        assertEquals(goods.getString(R.string.pick_finish), toast());
        // With no next place in the submit answer, the job returns to the task list.
        next(goods, PickCheckTaskActivity.class);
    }

    /** A place exception (shared screen of the picking jobs) hands the next place back to the pick check's place screen. */
    @Test
    public void placeExceptionMovesToNextPlace() throws Exception {
        // The exception answer is a task record for PT-J34N with taskItem changed from 1 to 4, so
        // both new values can be checked on the place screen.
        PickingRecords.placeException(server, "PT-J34E",
                PickingRecords.task("PT-J34N", "M-J34", 2).replace("\"taskItem\":1,", "\"taskItem\":4,"));
        Activity place = toPlace("H-J34E", "PT-J34E", "M-J34");
        click(place, R.id.bt_next);
        // nextIntent takes the intent the place screen fired, so the test can start the shared
        // exception screen itself and later hand its result back against the same intent.
        Intent toException = nextIntent(place);
        int enums = count(server, "AppEnumGetValues");
        Activity exception = start(toException);
        assertTrue(exception instanceof PlaceExceptionActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        click(exception, R.id.bt_submit);
        // Absolute count 1: no place exception was sent earlier in this test.
        awaitRequests(server, "AppCkPickSetPlaceException", 1);
        // E1 is the only reason the enum answer lists.
        assertEquals("E1", server.lastData("AppCkPickSetPlaceException").getAsJsonObject().get("exceptionType").getAsString());
        assertTrue(exception.isFinishing());

        // Hands RESULT_OK back as the exception screen's result, and idle lets the place screen
        // take up the next place that the exception answer gave.
        shadowOf(place).receiveResult(toException, Activity.RESULT_OK, null);
        Screens.idle();
        assertEquals("4", text(place, R.id.et_mission_num));
        assertEquals("P-PT-J34N", text(place, R.id.tv_sys_place));
    }

    /** Two lines open at once: full pick on the line opened first picks that line, not the one opened last. */
    @Test
    public void fullPickActsOnTheTappedLine() throws Exception {
        // The only "]}" in the task record closes its line list, so this replace appends a second
        // line: pickitemId 62, material M-J34B, qty 3.
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J34R"), ok(PickingRecords.task("PT-J34R", "M-J34", 2)
                .replace("]}", ",{\"pickitemId\":62,\"item\":2,\"materialId\":\"M-J34B\",\"materialName\":\"垫片\",\"sBatchPropertyId\":5,"
                        + "\"custId\":\"C1\",\"qty\":3,\"pickQty\":0,\"materialUnit\":\"个\"}]}")));
        PickingRecords.material(server, "M-J34", 1);
        PickingRecords.material(server, "M-J34B", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J34R"), ok("{}"));
        Activity place = toPlace("H-J34R", "PT-J34R", "M-J34");
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J34R");
        Activity goods = next(place, PickCheckConfirmGoodsActivity.class);
        RecyclerView lines = goods.findViewById(R.id.rv_material);
        int batches = count(server, "AppBatchPropertyInfo");
        // Opening each row requests its batch properties, so both lines are open before the full
        // pick.
        row(lines, 0).performClick();
        awaitRequests(server, "AppBatchPropertyInfo", batches + 1);
        row(lines, 1).performClick();
        awaitRequests(server, "AppBatchPropertyInfo", batches + 2);

        // Full pick on row 0 fills it to its qty of 2 without submitting, because row 1 is still
        // at 0 of 3.
        row(lines, 0).findViewById(R.id.btn_all_pick).performClick();
        Screens.idle();
        assertEquals("2", ((TextView) row(lines, 0).findViewById(R.id.tv_already_pick_num)).getText().toString());
        int submits = count(server, "AppCkPickSubmit");
        // Full pick on row 1 completes the last line, so the submit goes out with 2 and 3 in line
        // order.
        row(lines, 1).findViewById(R.id.btn_all_pick).performClick();
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        JsonArray sent = server.lastData("AppCkPickSubmit").getAsJsonObject().getAsJsonArray("taskItemInfo");
        assertEquals(2, sent.get(0).getAsJsonObject().get("pickQty").getAsInt());
        assertEquals(3, sent.get(1).getAsJsonObject().get("pickQty").getAsInt());
    }
}
