/*
 * Walks the general stock take from its menu. The task list leads to a task check, and the check
 * opens the counting screen. There a place, then materials are scanned and counted by scan, in
 * batches, by tag serial numbers or by boxes; the counts are saved and the task is finished. setUp
 * scripts one task PT-J17 with sub-task PT-J17-1, a refused task PT-BAD, and two material codes,
 * one matching two plain materials and one a tag-managed material. Sub-screens are reached through
 * sub, which checks their type before starting them, and giveBack returns a finished one's result
 * to the counting screen.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.BatchStockTakeActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakeActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakeChooseMaterialActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakeLabelActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakeSelectBoxActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakingScanNumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 通用盘点 (menu RF_02_07): task list → place → materials (chosen, batch, tags, boxes) → saves → finish. */
@RunWith(RobolectricTestRunner.class)
public class GeneralStockTakeJobTest {

    private StandInServer server;

    /**
     * One material record for the scan answers, at place PL-J17 and stock S1, with a saved count
     * inventoryQty of 2 and sysQty 9; isTag 1 marks a material counted by serial numbers.
     */
    private static String material(String id, String name, int isTag) {
        return "{\"custId\":\"C-J17\",\"custName\":\"四厂\",\"materialId\":\"" + id + "\",\"materialName\":\"" + name
                + "\",\"placeId\":\"PL-J17\",\"stockId\":\"S1\",\"isTag\":" + isTag + ",\"inventoryQty\":2,\"sysQty\":9}";
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        // The task list answers offset 1 with the single task PT-J17.
        server.answer("AppGetIoTaskForApp", Collections.singletonMap("offset", "1"), ok("{\"tasklist\":[\"PT-J17\"]}"));
        // The check of PT-J17 answers code 200 with sub-task PT-J17-1 and its blind, stock,
        // quality and state options all off.
        server.answer("AppGeneralInventory", Collections.singletonMap("iotaskid", "PT-J17"), ok("{\"code\":200,\"data\":"
                + "{\"ioTaskId\":\"PT-J17\",\"ioSubTaskId\":\"PT-J17-1\",\"inventoryNode\":\"初盘\",\"isBlindDisc\":false,"
                + "\"isStockId\":false,\"isMaterialQuality\":false,\"isMaterialState\":false}}"));
        // PT-BAD is refused with a message the tests look for in the toast.
        server.answer("AppGeneralInventory", Collections.singletonMap("iotaskid", "PT-BAD"), refused("盘点任务PT-BAD不存在"));
        // M-J17 matches two plain materials, M-J17 and M-J17B, so a choice is needed; M-J17T
        // matches one tag-managed material.
        server.answer("AppGeneralInventoryScanMaterial", Collections.singletonMap("scanValue", "M-J17"), ok("{\"materialDtos\":["
                + material("M-J17", "螺母A", 0) + "," + material("M-J17B", "螺母B", 0) + "]}"));
        server.answer("AppGeneralInventoryScanMaterial", Collections.singletonMap("scanValue", "M-J17T"),
                ok("{\"materialDtos\":[" + material("M-J17T", "电机", 1) + "]}"));
        // Save and finish answer with a null body; the tests only check the requests sent.
        server.answer("AppGeneralInventorySubmit", Collections.singletonMap("ioTaskId", "PT-J17"), ok("null"));
        server.answer("AppGeneralInventoryTagImpl", Collections.singletonMap("materialId", "M-J17T"), ok("{\"code\":200}"));
        // A box scan answers one box, BX-J17, with 6 stored.
        server.answer("AppGeneralInventoryScan", Collections.singletonMap("iotaskid", "PT-J17"), ok("{\"data\":["
                + "{\"boxNo\":\"BX-J17\",\"storageNum\":6,\"isSurplus\":1}]}"));
        server.answer("AppGeneralInventoryFinish", Collections.singletonMap("iotaskid", "PT-J17"), ok("null"));
    }

    /** The sub-screen this one opened for a result, its result handed back once it closed. */
    private Activity sub(Activity from, Class<? extends Activity> type) throws Exception {
        // Checks the target class of the intent the screen just started before starting it, so a
        // wrong screen fails here and not later.
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    private static void giveBack(Activity from, Activity sub) {
        assertTrue(sub.isFinishing());
        // Hands the result back against the intent the sub-screen was started with; it must have
        // finished first, as only then is its result set.
        shadowOf(from).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    private static void tapRow(Activity a, int rvId, int position) throws InterruptedException {
        row(a.findViewById(rvId), position).performClick();
        // settle after the click lets the screen react before the test goes on.
        settle();
    }

    @Test
    public void stockTakePlaceAndFinishTask() throws Exception {
        // Read before the menu opens, since opening it already asks for the task list.
        int lists = count(server, "AppGetIoTaskForApp");
        int checks = count(server, "AppGeneralInventory");
        Activity tasks = openMenu("RF_02_07");
        assertTrue(tasks instanceof StockTakingScanNumActivity);
        awaitRequests(server, "AppGetIoTaskForApp", lists + 1);
        // Tapping the first task sends its check, and the counting screen follows.
        tapRow(tasks, R.id.rv, 0);
        awaitRequests(server, "AppGeneralInventory", checks + 1);
        Activity take = next(tasks, StockTakeActivity.class);
        assertEquals("PT-J17", text(take, R.id.pd_num_tv));

        // The place is scanned first, as material scans without it are refused.
        scan(take.findViewById(R.id.place_type_et), "PL-J17");
        int scans = count(server, "AppGeneralInventoryScanMaterial");
        scan(take.findViewById(R.id.scan_num_et), "M-J17");
        awaitRequests(server, "AppGeneralInventoryScanMaterial", scans + 1);
        // Two materials match: the second is chosen, and counted once more than its saved 2.
        Activity choose = sub(take, StockTakeChooseMaterialActivity.class);
        tapRow(choose, R.id.rv_chooseMaterial, 1);
        giveBack(take, choose);
        assertEquals("螺母B", text(take, R.id.materiel_name_tv));
        // The saved 2 plus this scan gives 3.
        assertEquals("3", text(take, R.id.num_tv));
        // The same code scanned again counts on from the screen, with no new lookup or choice.
        scan(take.findViewById(R.id.scan_num_et), "M-J17");
        // 3 + 1 = 4, and the lookup count stays at one more than before.
        assertEquals("4", text(take, R.id.num_tv));
        assertEquals(scans + 1, count(server, "AppGeneralInventoryScanMaterial"));
        // A batch count of 5 added to the 4 on screen.
        click(take, R.id.iv_modify_num);
        Activity batch = sub(take, BatchStockTakeActivity.class);
        ((EditText) batch.findViewById(R.id.num_et)).setText("5");
        click(batch, R.id.btn_add);
        giveBack(take, batch);
        assertEquals("9", text(take, R.id.num_tv));
        int saves = count(server, "AppGeneralInventorySubmit");
        click(take, R.id.btn_save);
        awaitRequests(server, "AppGeneralInventorySubmit", saves + 1);
        JsonObject saved = server.lastData("AppGeneralInventorySubmit").getAsJsonObject();
        // The material id goes under the key materiald as it stands, and the quantity as the text
        // 9 (4 on screen + 5 from the batch).
        assertEquals("M-J17B", saved.get("materiald").getAsString());
        assertEquals("PT-J17-1", saved.get("ioSubTaskId").getAsString());
        assertEquals("PL-J17", saved.get("placeId").getAsString());
        assertEquals("9", saved.get("inventoryQty").getAsString());

        // A tag-managed material is counted by its serial numbers on the label screen.
        scan(take.findViewById(R.id.scan_num_et), "M-J17T");
        awaitRequests(server, "AppGeneralInventoryScanMaterial", scans + 2);
        Activity label = sub(take, StockTakeLabelActivity.class);
        scan(label.findViewById(R.id.et_tag_code), "SN-J17-1");
        scan(label.findViewById(R.id.et_tag_code), "SN-J17-2");
        // Two distinct serial numbers give 2.
        assertEquals("2", text(label, R.id.tv_already_receive));
        click(label, R.id.sure_btn);
        answerDialog(DialogAction.POSITIVE);
        // The first tag upload since setUp, so the awaited total is 1.
        awaitRequests(server, "AppGeneralInventoryTagImpl", 1);
        JsonObject tags = server.lastData("AppGeneralInventoryTagImpl").getAsJsonObject();
        // sns lists the serials in the order scanned.
        assertEquals("[\"SN-J17-1\",\"SN-J17-2\"]", tags.get("sns").toString());
        assertEquals("PL-J17", tags.get("placeId").getAsString());
        giveBack(take, label);

        // Scan mode: a box found by its barcode, its counted quantity given on the box screen.
        click(take, R.id.rb_scan);
        // In scan mode the barcode goes to the box lookup as sn.
        scan(take.findViewById(R.id.pd_scan_et), "SN-BOX-J17");
        awaitRequests(server, "AppGeneralInventoryScan", 1);
        assertEquals("SN-BOX-J17", server.lastData("AppGeneralInventoryScan").getAsJsonObject().get("sn").getAsString());
        Activity box = sub(take, StockTakeSelectBoxActivity.class);
        ((EditText) box.findViewById(R.id.st_select_box_et)).setText("4");
        click(box, R.id.st_select_box_submit_btn);
        giveBack(take, box);
        // The box counted shows as one row in the scan list.
        assertEquals(1, ((RecyclerView) take.findViewById(R.id.pd_scan_rv)).getAdapter().getItemCount());

        // Finishing sends the sub-task id PT-J17-1 and closes the counting screen.
        click(take, R.id.submit_btn_);
        awaitRequests(server, "AppGeneralInventoryFinish", 1);
        assertEquals("PT-J17-1", server.lastData("AppGeneralInventoryFinish").getAsJsonObject().get("iosubtaskid").getAsString());
        assertTrue(take.isFinishing());
    }

    /** A box quantity that is no number (a lone point) is refused with a warning, and the box screen stays. */
    @Test
    public void boxQuantityThatIsNoNumberIsRefused() throws Exception {
        Activity tasks = openMenu("RF_02_07");
        // The task number is scanned directly instead of picked from the list.
        scan(tasks.findViewById(R.id.pd_num_et), "PT-J17");
        Activity take = next(tasks, StockTakeActivity.class);
        scan(take.findViewById(R.id.place_type_et), "PL-J17");
        click(take, R.id.rb_scan);
        scan(take.findViewById(R.id.pd_scan_et), "SN-BOX-J17");
        Activity box = sub(take, StockTakeSelectBoxActivity.class);
        ((EditText) box.findViewById(R.id.st_select_box_et)).setText(".");
        click(box, R.id.st_select_box_submit_btn);
        // A lone point is refused with this message, and the box screen stays open for a new
        // entry.
        assertEquals("盘点数量格式不正确", toast());
        assertFalse(box.isFinishing());
    }

    /** A material before its place, a save with nothing scanned, and a task the server refuses. */
    @Test
    public void missingPlaceOrMaterialAndRefusedTask() throws Exception {
        Activity tasks = openMenu("RF_02_07");
        int checks = count(server, "AppGeneralInventory");
        // PT-BAD is refused: its message shows and no counting screen starts.
        scan(tasks.findViewById(R.id.pd_num_et), "PT-BAD");
        awaitRequests(server, "AppGeneralInventory", checks + 1);
        assertTrue(toast(), toast().contains("盘点任务PT-BAD不存在"));
        assertNull(shadowOf(tasks).getNextStartedActivity());

        scan(tasks.findViewById(R.id.pd_num_et), "PT-J17");
        Activity take = next(tasks, StockTakeActivity.class);
        int scans = count(server, "AppGeneralInventoryScanMaterial");
        scan(take.findViewById(R.id.scan_num_et), "M-J17");
        // A material scanned before any place is refused.
        assertEquals(take.getString(R.string.stock_take_place_hint), toast());
        click(take, R.id.btn_save);
        // Saving with no material scanned is refused too.
        assertEquals(take.getString(R.string.stock_take_material_hint), toast());
        settle();
        // After settle the lookup count is unchanged, so neither refusal asked the server.
        assertEquals(scans, count(server, "AppGeneralInventoryScanMaterial"));
    }

    /** On the label screen a head scanned as the bare prefix counts from 0, and a code repeated in one QR code is kept once. */
    @Test
    public void labelRangeFromBarePrefixAndRepeatedQrCode() throws Exception {
        Activity tasks = openMenu("RF_02_07");
        scan(tasks.findViewById(R.id.pd_num_et), "PT-J17");
        Activity take = next(tasks, StockTakeActivity.class);
        scan(take.findViewById(R.id.place_type_et), "PL-J17");
        int scans = count(server, "AppGeneralInventoryScanMaterial");
        scan(take.findViewById(R.id.scan_num_et), "M-J17T");
        awaitRequests(server, "AppGeneralInventoryScanMaterial", scans + 1);
        Activity label = sub(take, StockTakeLabelActivity.class);
        // Head-and-tail mode counts a range between two scanned codes.
        click(label, R.id.rb_head_and_tail);
        scan(label.findViewById(R.id.et_tag_code), "SN-J17-");
        scan(label.findViewById(R.id.et_tag_tail), "SN-J17-2");
        // A head of SN-J17- with no number counts from 0, so 0 to 2 gives three serials.
        assertEquals("3", text(label, R.id.tv_already_receive));
        click(label, R.id.rb_qrcode);
        // SN-J17-2 is already held and SN-J17-5 appears twice, so only SN-J17-5 is added.
        scan(label.findViewById(R.id.et_tag_code), "SN-J17-2,SN-J17-5,SN-J17-5");
        int uploads = count(server, "AppGeneralInventoryTagImpl");
        click(label, R.id.sure_btn);
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppGeneralInventoryTagImpl", uploads + 1);
        // The upload lists 0, 1, 2 and 5, each once, in the order added.
        assertEquals("[\"SN-J17-0\",\"SN-J17-1\",\"SN-J17-2\",\"SN-J17-5\"]",
                server.lastData("AppGeneralInventoryTagImpl").getAsJsonObject().get("sns").toString());
    }
}
