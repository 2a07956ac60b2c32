/*
 * Tests the random-check job, started on its place screen by class name. A place scan fetches the
 * place's container and then that container's stock, and it opens the check screen only when a
 * factory is stored for the user. On the check screen, scanning a material asks for the counted
 * quantity in a dialog, or opens a label screen for a material with tag config. Submit sends
 * AppIoReCreateTask with the stored factory, and the success toast shows the task id. The tests
 * also cover refusals: submit before counting, unknown material, no factory, unknown place and a
 * blank scan.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Factory;
import com.sylavik.k3.wms.util.DaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** 抽盘 (no menu; started as the host starts it): place → its container's stock → count a material → task. */
@RunWith(RobolectricTestRunner.class)
public class RandomCheckJobTest {

    /**
     * Created in setUp for every test. The tests read its request counts and the data of its last
     * request.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        // The factories the login keeps for the user.
        DaoManager.getInstance().getSessionLazy().getFactoryDao().insert(new Factory(null, "C-J28", "三厂"));
        // Each place maps to container TP-<place>, and that container holds M-J28 with aqty 4 and
        // oqty 1.
        for (String place : new String[]{"PL-J28", "PL-J28B"}) {
            server.answer("AppGetPlaceContainer", Collections.singletonMap("placeId", place), ok("{\"containerId\":\"TP-" + place
                    + "\",\"baPlace\":{\"placeId\":\"" + place + "\",\"placeStatus\":\"U\",\"isVirtual\":false,\"placeAvailable\":false}}"));
            server.answer("AppGetHouseStockMater", Collections.singletonMap("containerId", "TP-" + place),
                    ok("{\"list\":[{\"materialId\":\"M-J28\",\"aqty\":4,\"oqty\":1}]}"));
        }
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-J28"), ok("{\"materialDtos\":[{\"materialId\":\"M-J28\","
                + "\"materialName\":\"垫片\",\"extMaterialId\":\"X-J28\",\"transRatio\":1,\"tagConfigDtos\":[]}]}"));
        // An empty material list is what leads to no_msg_mate in the second test.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-NONE"), ok("{\"materialDtos\":[]}"));
        server.answer("AppIoReCreateTask", Collections.singletonMap("custId", "C-J28"), ok("{\"iotaskid\":\"IO-J28\"}"));
    }

    /** From the place scan to the check screen of its container. */
    private Activity checkPlace(String place) throws Exception {
        Activity scanPlace = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), ScanPlaceActivity.class.getName()));
        scan(scanPlace.findViewById(R.id.et_place_id), place);
        Activity check = next(scanPlace, RandomCheckActivity.class);
        // The place screen also shows the container it found for the place.
        assertEquals("TP-" + place, text(scanPlace, R.id.container_num_et));
        return check;
    }

    /** Scans the material and types the counted quantity into the dialog that asks for it. */
    private void countMaterial(Activity check, String material, String qty) throws Exception {
        int scans = count(server, "AppScanMaterial");
        scan(check.findViewById(R.id.scan_num_et), material);
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The latest dialog is the one that asks for the count, so its input and positive button
        // enter the quantity.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText(qty);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void countOnePlaceAndCreateTask() throws Exception {
        Activity check = checkPlace("PL-J28");
        countMaterial(check, "M-J28", "5");
        assertEquals("垫片", text(check, R.id.materiel_name_tv));
        // The count of 5 is taken without the confirmation that a count of 7 needs in the next
        // test.
        assertEquals("5", text(check, R.id.num_et));
        click(check, R.id.already_scan_detail_btn);
        Activity detail = next(check, ScanDetailActivity.class);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        int tasks = count(server, "AppIoReCreateTask");
        click(check, R.id.submit_btn);
        awaitRequests(server, "AppIoReCreateTask", tasks + 1);
        JsonObject sent = server.lastData("AppIoReCreateTask").getAsJsonObject();
        assertEquals("三厂", sent.get("custName").getAsString());
        JsonObject item = sent.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("M-J28", item.get("materialId").getAsString());
        assertEquals("PL-J28", item.get("placeId").getAsString());
        assertEquals("TP-PL-J28", item.get("containerId").getAsString());
        assertEquals(5, item.get("qty").getAsInt());
        assertEquals(check.getString(R.string.hint_task_id) + "IO-J28", toast());
        // After the task is created, the job returns to the place screen.
        next(check, ScanPlaceActivity.class);
    }

    /** A count other than the stock asks for confirmation; an unknown material and an empty submit are refused. */
    @Test
    public void countOffStockAsksUnknownMaterialAndEmptySubmitRefused() throws Exception {
        Activity check = checkPlace("PL-J28B");
        // Submit before any count is refused with cant_submit.
        click(check, R.id.submit_btn);
        assertEquals(check.getString(R.string.cant_submit), toast());
        int scans = count(server, "AppScanMaterial");
        scan(check.findViewById(R.id.scan_num_et), "M-NONE");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        assertEquals(check.getString(R.string.no_msg_mate), toast());

        countMaterial(check, "M-J28", "7");
        MaterialDialog mismatch = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("盘点数量与系统数量不一致，是否确定？", mismatch.getContentView().getText().toString());
        // Until the mismatch is confirmed the field still shows 1, and only the positive answer
        // sets it to 7.
        assertEquals("1", text(check, R.id.num_et));
        mismatch.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("7", text(check, R.id.num_et));
    }

    /** A labelled material whose count is then changed off the stock keeps its scanned labels in the task. */
    @Test
    public void changedCountOffStockKeepsScannedLabels() throws Exception {
        // This place holds one labelled material: stock aqty 1, tag config UNIQUE with storeManage
        // STOREPLACE, and a tag check answered with an empty object.
        server.answer("AppGetPlaceContainer", Collections.singletonMap("placeId", "PL-J28T"), ok("{\"containerId\":\"TP-PL-J28T\","
                + "\"baPlace\":{\"placeId\":\"PL-J28T\",\"placeStatus\":\"U\",\"isVirtual\":false,\"placeAvailable\":false}}"));
        server.answer("AppGetHouseStockMater", Collections.singletonMap("containerId", "TP-PL-J28T"),
                ok("{\"list\":[{\"materialId\":\"M-J28T\",\"aqty\":1,\"oqty\":0}]}"));
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-J28T"), ok("{\"materialDtos\":[{\"materialId\":\"M-J28T\","
                + "\"materialName\":\"电机\",\"transRatio\":1,\"tagConfigDtos\":[{\"tagDesc\":\"序列号\",\"tagProperty\":\"UNIQUE\","
                + "\"columnNum\":1,\"storeManage\":\"STOREPLACE\"}]}]}"));
        server.answer("AppCheckTagIO", Collections.singletonMap("materialId", "M-J28T"), ok("{}"));
        Activity check = checkPlace("PL-J28T");
        // A material with tag config opens the label screen straight from the scan, with no
        // quantity dialog.
        scan(check.findViewById(R.id.scan_num_et), "M-J28T");
        Intent toLabels = nextIntent(check);
        Activity labels = start(toLabels);
        int tags = count(server, "AppCheckTagIO");
        scan(labels.findViewById(R.id.et_tag_code), "SN-J28-1");
        awaitRequests(server, "AppCheckTagIO", tags + 1);
        click(labels, R.id.sure_btn);
        // The result is delivered by hand with no data, and idle runs pending work before the
        // field is read.
        shadowOf(check).receiveResult(toLabels, Activity.RESULT_OK, null);
        idle();
        assertEquals("1", text(check, R.id.num_et));

        // Modify asks for a new count. 2 differs from the stock aqty of 1, so a second dialog asks
        // for confirmation and is answered positively.
        click(check, R.id.modify_btn);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText("2");
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        answerDialog(DialogAction.POSITIVE);
        assertEquals("2", text(check, R.id.num_et));

        int tasks = count(server, "AppIoReCreateTask");
        click(check, R.id.submit_btn);
        awaitRequests(server, "AppIoReCreateTask", tasks + 1);
        JsonObject item = server.lastData("AppIoReCreateTask").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(2, item.get("qty").getAsInt());
        // The label scanned earlier is still sent as tagIODtos after the count changed.
        assertTrue(item.toString(), item.has("tagIODtos"));
        assertEquals("SN-J28-1", item.getAsJsonArray("tagIODtos").get(0).getAsJsonObject().get("tagCode").getAsString());
    }

    /** With no factory kept for the user, a place scan asks for the factory and opens nothing. */
    @Test
    public void placeScanWithoutFactoryOpensNothing() throws Exception {
        // No stored factory is left for the user.
        DaoManager.getInstance().getSessionLazy().getFactoryDao().deleteAll();
        Activity scanPlace = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), ScanPlaceActivity.class.getName()));
        int stocks = count(server, "AppGetHouseStockMater");
        scan(scanPlace.findViewById(R.id.et_place_id), "PL-J28");
        // The stock is still fetched for the place, but then the factory hint is shown and no
        // screen opens.
        awaitRequests(server, "AppGetHouseStockMater", stocks + 1);
        assertEquals(scanPlace.getString(R.string.factory_success_hint), toast());
        assertNull(shadowOf(scanPlace).getNextStartedActivity());
    }

    /** A place the server does not know shows its message and nothing opens. */
    @Test
    public void unknownPlaceShowsMessage() throws Exception {
        server.answer("AppGetPlaceContainer", Collections.singletonMap("placeId", "PL-NONE"), refused("库位PL-NONE不存在"));
        Activity scanPlace = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), ScanPlaceActivity.class.getName()));
        // A blank scan shows ware_hint. The count is taken only after it, so the wait below is for
        // the PL-NONE lookup alone.
        scan(scanPlace.findViewById(R.id.et_place_id), "");
        assertEquals(scanPlace.getString(R.string.ware_hint), toast());
        int places = count(server, "AppGetPlaceContainer");
        scan(scanPlace.findViewById(R.id.et_place_id), "PL-NONE");
        awaitRequests(server, "AppGetPlaceContainer", places + 1);
        assertTrue(toast(), toast().contains("库位PL-NONE不存在"));
        assertNull(shadowOf(scanPlace).getNextStartedActivity());
    }
}
