/*
 * Walks the single-pick job end to end against the local server's registered answers. One test
 * picks a one-line task by two scans and submits it. Another picks a line short and reports the
 * rest as a stock-out before the submit, and the last checks the area dialog when areas were
 * chosen at login. Records come from PickingRecords and the walk to the goods screen from
 * PickingChecksTest.toGoods. Each step counts one kind of request before acting and waits for one
 * more, so the test goes on only once the screen has sent its own request.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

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

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import standin.StandInServer;

/** 单拣 (menu RF_03_01): area tasks → task → container at the place → material scans → submit. */
@RunWith(RobolectricTestRunner.class)
public class SinglePickJobTest {

    /**
     * Set in setUp before each test; answers are registered on it and sent requests read back from
     * it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    @Test
    public void pickOneTaskLineAndSubmit() throws Exception {
        // loginUser empties App.stringCache, so every area of the house is listed.
        PickingRecords.loginUser("H-J32");
        PickingRecords.areaTasks(server, "H-J32", "1", "PT-J32");
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J32"), ok(PickingRecords.task("PT-J32", "M-J32", 2)));
        PickingRecords.material(server, "M-J32", 1);
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J32"), ok("{}"));

        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_01");
        assertTrue(tasks instanceof GetPickTaskActivity);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        // With no areas chosen, the house's only area is shown.
        assertEquals("区H-J32", text(tasks, R.id.choose_area_tv));
        click(tasks, R.id.sure_btn);

        Activity task = next(tasks, SinglePickSActivity.class);
        // Absolute count 1: the task screen's fetch on opening is the first info request of this
        // test.
        awaitRequests(server, "AppCkPickGetTaskInfo", 1);
        assertEquals("PT-J32", text(task, R.id.pick_task_num_tv));
        assertEquals("PO-PT-J32", text(task, R.id.tv_order_id));
        // pickCount 0 over sumCount 2, both from the task record.
        assertEquals("0/2", text(task, R.id.tv_sum_count));
        int infos = count(server, "AppCkPickGetTaskInfo");
        click(task, R.id.bt_submit);
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);

        Activity place = next(task, ConfirmPlaceActivity.class);
        assertEquals("P-PT-J32", text(place, R.id.tv_sys_place));
        scan(place.findViewById(R.id.et_storage_contain), "C-PT-J32");
        Activity goods = next(place, ConfirmGoods2Activity.class);

        int scans = count(server, "AppScanMaterial");
        // First scan: transRatio 1 brings the line to 1 of 2, so it stays open and no submit is
        // sent yet.
        scan(goods.findViewById(R.id.et_scan_material), "M-J32");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        JsonObject sentScan = server.lastData("AppScanMaterial").getAsJsonObject();
        // The scan request carries the task id in orderIds and the record's customer C1 in
        // custIds.
        assertEquals("PT-J32", sentScan.getAsJsonArray("orderIds").get(0).getAsString());
        assertEquals("C1", sentScan.getAsJsonArray("custIds").get(0).getAsString());
        int submits = count(server, "AppCkPickSubmit");
        // The second scan brings the line to 2 of 2, and the screen submits.
        scan(goods.findViewById(R.id.et_scan_material), "M-J32");
        awaitRequests(server, "AppCkPickSubmit", submits + 1);

        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        // taskItem 1, taskplaceId 51, operatorId 9 and pickitemId 61 all come from the task
        // record.
        assertEquals(1, sent.get("taskItem").getAsInt());
        assertEquals(51, sent.get("taskplaceId").getAsLong());
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonObject line = sent.getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        assertEquals(61, line.get("pickitemId").getAsLong());
        // pickQty 2 from two scans of 1, and allPickType "0" because the line was picked in full.
        assertEquals(2, line.get("pickQty").getAsInt());
        assertEquals("0", line.get("allPickType").getAsString());
        // No next place in the answer: the task is picked, back to the task list.
        assertEquals(goods.getString(R.string.pick_finish), toast());
        next(goods, GetPickTaskActivity.class);
    }

    /** A line short at its place: one piece scanned, the rest reported out of stock, then the place is submitted. */
    @Test
    public void reportStockOutOfTheRestAndSubmit() throws Exception {
        // E1 is the only exception reason the stock-out dialog can offer.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "pick_exception_type"),
                ok("{\"enumDtoList\":[{\"id\":\"E1\",\"name\":\"库位无货\"}]}"));
        // The material exception is answered with a null body.
        server.answer("AppCkPickSetMaterialException", Collections.singletonMap("taskId", "PT-J32S"), ok("null"));
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J32S"), ok("{}"));
        PickingRecords.material(server, "M-J32S", 1);
        Activity goods = PickingChecksTest.toGoods(server, "H-J32S", "PT-J32S", "M-J32S", 2);
        int scans = count(server, "AppScanMaterial");
        // One scan of transRatio 1 leaves the line at 1 of 2.
        scan(goods.findViewById(R.id.et_scan_material), "M-J32S");
        awaitRequests(server, "AppScanMaterial", scans + 1);

        RecyclerView lines = goods.findViewById(R.id.rv_material);
        int enums = count(server, "AppEnumGetValues");
        // The stock-out button loads the exception reasons, so the enum request is awaited before
        // the dialog is used.
        row(lines, 0).findViewById(R.id.btn_stockout).performClick();
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        // Confirming the latest dialog leads to both the material exception report and the submit,
        // and the submit is what is awaited.
        int submits = count(server, "AppCkPickSubmit");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppCkPickSubmit", submits + 1);

        JsonObject report = server.lastData("AppCkPickSetMaterialException").getAsJsonObject();
        assertEquals(61, report.get("pickitemId").getAsLong());
        assertEquals("E1", report.get("exceptionType").getAsString());
        // noPickQty 1 is the line's qty of 2 minus the 1 scanned.
        assertEquals(1, report.get("noPickQty").getAsInt());
        JsonObject line = server.lastData("AppCkPickSubmit").getAsJsonObject().getAsJsonArray("taskItemInfo").get(0).getAsJsonObject();
        assertEquals(1, line.get("pickQty").getAsInt());
        // pickQty 1 with allPickType "1" marks a line submitted short, where a full pick sends
        // "0".
        assertEquals("1", line.get("allPickType").getAsString());
    }

    /** Areas chosen at login narrow the area list; confirming the area dialog queries the ids of the areas it shows. */
    @Test
    public void areaDialogOfChosenAreasQueriesTheirIds() throws Exception {
        PickingRecords.loginUser("H-J32A");
        // Set after loginUser, which empties this list; it holds AR-2 as the area chosen at login.
        App.stringCache = new ArrayList<>(Collections.singletonList("AR-2"));
        server.answer("AppEnumGetValues", PickingRecords.when("enumType", "BaAreaByHouse", "ext", "H-J32A"),
                ok("{\"enumDtoList\":[{\"id\":\"AR-1\",\"name\":\"一区\"},{\"id\":\"AR-2\",\"name\":\"二区\"}]}"));
        // Tasks are answered only for AR-2, so even the first query must already be narrowed to
        // the chosen area.
        server.answer("AppCkPickQueryTasks", PickingRecords.when("areaIds", "AR-2"), ok("{\"tasksDtos\":[]}"));
        int queries = count(server, "AppCkPickQueryTasks");
        Activity tasks = openMenu("RF_03_01");
        awaitRequests(server, "AppCkPickQueryTasks", queries + 1);
        // Of the house's two areas, only the chosen one (AR-2) is shown.
        assertEquals("二区", text(tasks, R.id.choose_area_tv));
        click(tasks, R.id.choose_area_tv);
        // Confirming the area dialog sends a second task query.
        Screens.answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppCkPickQueryTasks", queries + 2);
        // The query names only AR-2, the one area the dialog showed.
        assertEquals("AR-2", server.lastData("AppCkPickQueryTasks").getAsJsonObject().get("areaIds").getAsString());
    }
}
