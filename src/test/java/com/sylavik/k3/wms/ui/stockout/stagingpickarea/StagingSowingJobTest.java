/*
 * Walks the staging-area sowing flow across three screens: scan the task, then the task item and
 * its pallet, then the picked quantity and submit. Each test scripts four server answers, keyed on
 * task, task item and taskplaceId, then opens menu RF_03_22 and moves between screens with next()
 * or nextIntent(). The task item answer supplies taskplaceId 51. The materiel screen uses it to
 * fetch the sowing containers, and it comes back in the submit. The entered quantity is shared
 * over those containers in list order, each getting up to its due qty. Entering 3 gives 2 and 1,
 * while entering 2 gives 2 to the first container only.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea;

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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.page.ZanCunScanMaterielActivity;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.page.ZanCunScanPickNumActivity;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.page.ZanCunScanPlateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 暂存区播种 (menu RF_03_22): task → task item and its pallet → picked quantity shared over the sowing containers → submit. */
@RunWith(RobolectricTestRunner.class)
public class StagingSowingJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        PickingRecords.loginUser("H-J37");
    }

    @Test
    public void sowOneTaskItemIntoTwoContainers() throws Exception {
        // PickingRecords.task builds the task answer. The test later expects pick order PO-PT-J37
        // and a qty of 3 from it.
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-J37"), ok(PickingRecords.task("PT-J37", "M-J37", 3)));
        // This answer matches only when taskId and taskItem "1" appear together, and "1" is the
        // row scanned later. Its one item is due 3 on pallet TP-J37.
        server.answer("AppCkPickGetContainerInfo", PickingRecords.when("taskId", "PT-J37", "taskItem", "1"), ok("{\"lastQty\":0,"
                + "\"taskplaceId\":51,\"taskItem\":1,\"placeId\":\"ZC-01\",\"containerId\":\"TP-J37\",\"taskItemInfo\":[{\"pickitemId\":61,"
                + "\"materialId\":\"M-J37\",\"materialName\":\"螺丝\",\"qty\":3}]}"));
        // The two sowing containers are due 2 and 1, which adds up to the item's 3.
        server.answer("AppCkPickGetTaskInfoByTaskplaceId", Collections.singletonMap("taskplaceId", "51"), ok("{\"containerInfo\":["
                + "{\"pickitemId\":71,\"containerId\":\"BZ-1\",\"materialId\":\"M-J37\",\"qty\":2},"
                + "{\"pickitemId\":72,\"containerId\":\"BZ-2\",\"materialId\":\"M-J37\",\"qty\":1}]}"));
        // The submit is keyed on the task ID, not on a container.
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-J37"), ok("{}"));

        Activity task = openMenu("RF_03_22");
        assertTrue(task instanceof ZanCunScanPickNumActivity);
        int infos = count(server, "AppCkPickGetTaskInfo");
        scan(task.findViewById(R.id.pick_task_num_et), "PT-J37");
        awaitRequests(server, "AppCkPickGetTaskInfo", infos + 1);
        // The task lookup is expected to go out with pickType "2".
        assertEquals("2", server.lastData("AppCkPickGetTaskInfo").getAsJsonObject().get("pickType").getAsString());
        assertEquals("PO-PT-J37", text(task, R.id.pick_order_num_tv));
        click(task, R.id.sure_btn);

        // The task travels as a serialized extra, which must cross to the system as on a device.
        Intent toPlate = nextIntent(task);
        // Writing the intent to a Parcel forces its extras to be flattened, so a task extra that
        // cannot be serialized fails here. The parcel is only recycled and never read.
        Parcel parcel = Parcel.obtain();
        toPlate.writeToParcel(parcel, 0);
        parcel.recycle();
        Activity plate = start(toPlate);
        assertTrue(plate instanceof ZanCunScanPlateActivity);
        scan(plate.findViewById(R.id.task_row_et), "1");
        // The container info is requested once, after the row is scanned.
        awaitRequests(server, "AppCkPickGetContainerInfo", 1);
        // The operator ID sent here is 9, and the submit is expected to carry the same value.
        assertEquals(9, server.lastData("AppCkPickGetContainerInfo").getAsJsonObject().get("operatorId").getAsLong());
        // The pallet shown is the containerId from the task item answer. Scanning that same value
        // opens the materiel screen.
        assertEquals("TP-J37", text(plate, R.id.plate_tv));
        scan(plate.findViewById(R.id.plate_et), "TP-J37");

        Activity materiel = next(plate, ZanCunScanMaterielActivity.class);
        // Opening the materiel screen triggers the container fetch for taskplaceId 51.
        awaitRequests(server, "AppCkPickGetTaskInfoByTaskplaceId", 1);
        assertEquals("3", text(materiel, R.id.should_pick_num_tv));
        // scan() enters the value with Enter, which shares it over the containers before submit.
        scan(materiel.findViewById(R.id.pick_num_et), "3");
        int submits = count(server, "AppCkPickSubmit");
        click(materiel, R.id.submit_btn);
        awaitRequests(server, "AppCkPickSubmit", submits + 1);

        JsonObject sent = server.lastData("AppCkPickSubmit").getAsJsonObject();
        assertEquals(1, sent.get("taskItem").getAsInt());
        assertEquals(51, sent.get("taskplaceId").getAsLong());
        assertEquals(9, sent.get("operatorId").getAsLong());
        JsonArray lines = sent.getAsJsonArray("taskItemInfo");
        // Sharing 3 gives BZ-1 its full 2 and BZ-2 the remaining 1.
        assertEquals(2, lines.size());
        assertEquals(71, lines.get(0).getAsJsonObject().get("pickitemId").getAsLong());
        assertEquals(2, lines.get(0).getAsJsonObject().get("pickQty").getAsInt());
        assertEquals(72, lines.get(1).getAsJsonObject().get("pickitemId").getAsLong());
        assertEquals(1, lines.get(1).getAsJsonObject().get("pickQty").getAsInt());
        assertEquals(materiel.getString(R.string.submit_success), toast());
        // After success the flow goes back to the task screen.
        next(materiel, ZanCunScanPickNumActivity.class);
    }

    /** A number edited after its Enter is not submitted with the old share; after Enter the new one is shared and sent. */
    @Test
    public void editedPickNumberIsSharedAgainBeforeSubmit() throws Exception {
        server.answer("AppCkPickGetTaskInfo", Collections.singletonMap("taskId", "PT-E37"), ok(PickingRecords.task("PT-E37", "M-E37", 3)));
        server.answer("AppCkPickGetContainerInfo", PickingRecords.when("taskId", "PT-E37", "taskItem", "1"), ok("{\"lastQty\":0,"
                + "\"taskplaceId\":51,\"taskItem\":1,\"placeId\":\"ZC-02\",\"containerId\":\"TP-E37\",\"taskItemInfo\":[{\"pickitemId\":62,"
                + "\"materialId\":\"M-E37\",\"materialName\":\"螺母\",\"qty\":3}]}"));
        server.answer("AppCkPickGetTaskInfoByTaskplaceId", Collections.singletonMap("taskplaceId", "51"), ok("{\"containerInfo\":["
                + "{\"pickitemId\":73,\"containerId\":\"BZ-3\",\"materialId\":\"M-E37\",\"qty\":2},"
                + "{\"pickitemId\":74,\"containerId\":\"BZ-4\",\"materialId\":\"M-E37\",\"qty\":1}]}"));
        server.answer("AppCkPickSubmit", Collections.singletonMap("taskId", "PT-E37"), ok("{}"));
        Activity task = openMenu("RF_03_22");
        scan(task.findViewById(R.id.pick_task_num_et), "PT-E37");
        click(task, R.id.sure_btn);
        Activity plate = next(task, ZanCunScanPlateActivity.class);
        scan(plate.findViewById(R.id.task_row_et), "1");
        scan(plate.findViewById(R.id.plate_et), "TP-E37");
        Activity materiel = next(plate, ZanCunScanMaterielActivity.class);
        awaitRequests(server, "AppCkPickGetTaskInfoByTaskplaceId", 1);

        // Enter with 1 shares 1. The field is then set to 2 without Enter, so the field no longer
        // matches the shared value.
        scan(materiel.findViewById(R.id.pick_num_et), "1");
        ((EditText) materiel.findViewById(R.id.pick_num_et)).setText("2");
        int submits = count(server, "AppCkPickSubmit");
        click(materiel, R.id.submit_btn);
        // Submit is refused with a prompt and sends no request.
        assertEquals(materiel.getString(R.string.zc_no_prompt), toast());
        assertEquals(submits, count(server, "AppCkPickSubmit"));

        // A fresh Enter with 2 shares the new value.
        scan(materiel.findViewById(R.id.pick_num_et), "2");
        click(materiel, R.id.submit_btn);
        // 2 is under the 3 due, so submit asks first through a dialog, and its positive button
        // sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppCkPickSubmit", submits + 1);
        JsonArray lines = server.lastData("AppCkPickSubmit").getAsJsonObject().getAsJsonArray("taskItemInfo");
        // 2 fills only BZ-3, which is due 2, so BZ-4 gets no line.
        assertEquals(1, lines.size());
        assertEquals(73, lines.get(0).getAsJsonObject().get("pickitemId").getAsLong());
        assertEquals(2, lines.get(0).getAsJsonObject().get("pickQty").getAsInt());
    }
}
