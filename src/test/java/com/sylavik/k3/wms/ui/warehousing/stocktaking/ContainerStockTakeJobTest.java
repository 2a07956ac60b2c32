/*
 * Drives the container stock-take screens against a scripted server. Each test builds a checked
 * task as JSON and starts a screen with it the way the host does. It then scans a container and a
 * material, and checks what the screen shows and what it sends. setUp scripts the container items,
 * submit answers, material lookup and package levels shared by most tests, and tests needing other
 * data register their own answers before opening the screen. Before most actions a request count
 * is read, so the wait that follows looks for one request more than already made, and each
 * sub-screen opened for a result is worked and handed back before the next step.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.AlreadyScanDetailActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.BatchStockTakingActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTaking2Activity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakingActivity;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.page.StockTakingChooseMaterialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/**
 * 容器盘点 (no menu; its screens started as the host starts them, with the task number and the checked task they
 * read): container → material (chosen) → package-level count → submit the container.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerStockTakeJobTest {

    /**
     * Set up anew in setUp; answers are registered on it per operation against one request field
     * and value, such as iosubtaskid PD-J18-1, and the tests read the last request data back from
     * it.
     */
    private StandInServer server;

    /** The task with one container place, in the given state ("0" not counted, "2" counted). */
    private static String task(String taskId, String status) {
        // The task holds one place, id 81, whose place, container and sub-task ids are built from
        // taskId: PD-J18 gives PL-PD-J18, TP-PD-J18 and PD-J18-1, the values the tests scan and
        // the keys the answers are registered on. Every flag is false, so tests needing stock
        // places or batch properties switch one on by replacing its text.
        return "{\"wmIoTask\":{\"iotaskid\":\"" + taskId + "\",\"custId\":\"C-J18\",\"iotaskStatusName\":\"盘点中\",\"isshow\":false,"
                + "\"isstockid\":false,\"ismaterialquality\":false,\"hasBatchProperty\":false,\"hasItemTag\":false},"
                + "\"wmIoSubtaskPlaces\":[{\"id\":81,\"iotaskid\":\"" + taskId + "\",\"iosubtaskid\":\"" + taskId + "-1\","
                + "\"placeId\":\"PL-" + taskId + "\",\"containerId\":\"TP-" + taskId + "\",\"status\":\"" + status + "\",\"materialCount\":1}]}";
    }

    /** The screen as the host starts it: the task number and the checked task under the keys it reads. */
    private static Activity open(Class<? extends Activity> screen, String taskId) throws Exception {
        // State "0" leaves the one container still to be counted.
        return open(screen, taskId, task(taskId, "0"));
    }

    /**
     * Puts the task number under pdNum and the task, parsed by Gson into CheckPdNumResponse, under
     * checkPdNumResponse; putSerializable needs that type to be Serializable.
     */
    private static Activity open(Class<? extends Activity> screen, String taskId, String task) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("pdNum", taskId);
        extras.putSerializable("checkPdNumResponse", new Gson().fromJson(task, CheckPdNumResponse.class));
        // The intent names the screen by class name against the application, and start returns the
        // running screen.
        return start(new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName()).putExtras(extras));
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        // Both task numbers get the same container answer, one item of 6 of M-J18, and a submit
        // answer returning the task with its place counted (status "2"); PD-J18 serves the first
        // screen and PD-J18B the second.
        for (String taskId : new String[]{"PD-J18", "PD-J18B"}) {
            server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", taskId + "-1"), ok("{\"wmIoSubtaskItems\":["
                    + "{\"item\":1,\"materialId\":\"M-J18\",\"custId\":\"C-J18\",\"materialName\":\"齿轮\",\"qty\":6}]}"));
            server.answer("AppZkIoSubmit", Collections.singletonMap("iosubtaskid", taskId + "-1"), ok(task(taskId, "2")));
        }
        // The code M-J18 matches two materials, which is why the tests pass through the choose
        // screen.
        server.answer("AppGetMaterByPnExtmaterMater", Collections.singletonMap("pn", "M-J18"), ok("{\"materialDtos\":["
                + "{\"materialId\":\"M-J18\",\"materialName\":\"齿轮\",\"custId\":\"C-J18\",\"custName\":\"五厂\"},"
                + "{\"materialId\":\"M-J18X\",\"materialName\":\"齿轮罩\",\"custId\":\"C-J18\",\"custName\":\"五厂\"}]}"));
        // Two package levels listed box first, a box of 4 (level 10) and a single piece (ratio 1);
        // the batch rows are read in this order, row 0 boxes and row 1 pieces.
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", "M-J18"), ok("{\"list\":["
                + "{\"packageLevel\":\"10\",\"packageName\":\"箱\",\"transRatio\":4},{\"packageLevel\":\"1\",\"packageName\":\"个\",\"transRatio\":1}]}"));
    }

    /** The sub-screen this one opened for a result; its result is handed back once the test has worked it. */
    private static void giveBack(Activity from, Intent opened, Activity sub) {
        // A sub-screen's result is set only once it has finished, so that is checked first; then
        // the opening intent, result code and result intent go to the opener through Robolectric's
        // receiveResult.
        assertTrue(sub.isFinishing());
        shadowOf(from).receiveResult(opened, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    @Test
    public void countContainerByPackagesAndSubmit() throws Exception {
        // The place of the task's one container shows at once, before any scan.
        Activity take = open(StockTakingActivity.class, "PD-J18");
        assertEquals("PL-PD-J18", text(take, R.id.ware_num_tv));
        // Read before the scan so the wait looks for one request more than before rather than a
        // fixed total.
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(take.findViewById(R.id.place_type_et), "TP-PD-J18");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);

        int scans = count(server, "AppGetMaterByPnExtmaterMater");
        scan(take.findViewById(R.id.scan_num_et), "M-J18");
        awaitRequests(server, "AppGetMaterByPnExtmaterMater", scans + 1);
        // The lookup carries the customer C-J18 taken from the task.
        assertEquals("C-J18", server.lastData("AppGetMaterByPnExtmaterMater").getAsJsonObject().get("custId").getAsString());
        // Two materials answer the code: the first is chosen.
        Intent chooseIntent = nextIntent(take);
        // The intent from nextIntent is kept so the result can be handed back against it.
        Activity choose = start(chooseIntent);
        assertEquals(StockTakingChooseMaterialActivity.class, choose.getClass());
        row(choose.findViewById(R.id.rv_chooseMaterial), 0).performClick();
        // Read before the result is handed back, since the package-level request is expected to
        // follow it.
        int levels = count(server, "GetPackagesByCustMaterialId");
        giveBack(take, chooseIntent, choose);
        assertEquals("齿轮", text(take, R.id.materiel_name_tv));

        // Batch counting: 2 boxes of 4 and 3 single pieces cover the count with 11.
        awaitRequests(server, "GetPackagesByCustMaterialId", levels + 1);
        Intent batchIntent = nextIntent(take);
        Activity batch = start(batchIntent);
        assertEquals(BatchStockTakingActivity.class, batch.getClass());
        RecyclerView rows = batch.findViewById(R.id.rv_package_level);
        ((EditText) row(rows, 0).findViewById(R.id.tv_package_level_num)).setText("2");
        ((EditText) row(rows, 1).findViewById(R.id.tv_package_level_num)).setText("3");
        // 2 boxes × 4 + 3 pieces × 1 = 8 + 3 = 11 smallest units, worked out as the counts are
        // typed.
        assertEquals("11", text(batch, R.id.tv_mini_unit_sum_num));
        // Cover sets the main screen's count to the sum, which then reads 11.
        click(batch, R.id.btn_cover);
        giveBack(take, batchIntent, batch);
        assertEquals("11", text(take, R.id.num_et));

        click(take, R.id.already_scan_detail_btn);
        Activity detail = next(take, AlreadyScanDetailActivity.class);
        // The detail list holds one row, the material just counted.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());

        int submits = count(server, "AppZkIoSubmit");
        // Submit asks for confirmation, and the request is awaited only after the positive answer.
        click(take, R.id.submit_btn);
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkIoSubmit").getAsJsonObject();
        // ioSubtaskPlaceId is the place id 81 from the task.
        assertEquals(81, sent.get("ioSubtaskPlaceId").getAsLong());
        JsonObject item = sent.getAsJsonArray("wmIoSubtaskItems").get(0).getAsJsonObject();
        assertEquals("M-J18", item.get("materialId").getAsString());
        assertEquals("TP-PD-J18", item.get("containerId").getAsString());
        // ioqty carries the 11 counted, not the 6 on record for the item.
        assertEquals(11, item.get("ioqty").getAsInt());
        // The answer has the container counted and no place left: the screen closes.
        assertEquals(take.getString(R.string.no_stock_taking_task), toast());
        assertTrue(take.isFinishing());
    }

    /** The quantity that receiving goods kept from its last receipt does not start the package-level count. */
    @Test
    public void packageCountDoesNotStartFromReceiptQuantity() throws Exception {
        // A value of 4, the same as the box ratio, set in ReceiveGoodsState before opening; the
        // batch rows must not start from it.
        ReceiveGoodsState.getInstance().setOrderNo("4");
        Activity take = open(StockTakingActivity.class, "PD-J18");
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(take.findViewById(R.id.place_type_et), "TP-PD-J18");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        scan(take.findViewById(R.id.scan_num_et), "M-J18");
        Intent chooseIntent = nextIntent(take);
        Activity choose = start(chooseIntent);
        row(choose.findViewById(R.id.rv_chooseMaterial), 0).performClick();
        int levels = count(server, "GetPackagesByCustMaterialId");
        giveBack(take, chooseIntent, choose);
        awaitRequests(server, "GetPackagesByCustMaterialId", levels + 1);
        Activity batch = start(nextIntent(take));
        RecyclerView rows = batch.findViewById(R.id.rv_package_level);
        // The piece row starts at 0, not at 4.
        assertEquals("0", ((EditText) row(rows, 1).findViewById(R.id.tv_package_level_num)).getText().toString());
        ((EditText) row(rows, 0).findViewById(R.id.tv_package_level_num)).setText("1");
        // One box alone gives 1 × 4 = 4; a piece row starting at 4 would have made it 8.
        assertEquals("4", text(batch, R.id.tv_mini_unit_sum_num));
    }

    /** The second screen: a wrong container is refused; the right one is opened and submitted. */
    @Test
    public void secondScreenRefusesOtherContainerAndSubmits() throws Exception {
        // PD-J18B expects its own container TP-PD-J18B.
        Activity take = open(StockTaking2Activity.class, "PD-J18B");
        int containers = count(server, "AppZkIoGetContainerInfo");
        click(take, R.id.submit_btn);
        // Submit with no container scanned is refused.
        assertEquals(take.getString(R.string.scan_container1), toast());
        scan(take.findViewById(R.id.place_type_et), "TP-OTHER");
        assertEquals(take.getString(R.string.container_id_not_equal), toast());
        // settle lets pending work run, so any request sent for the refused scan would show in the
        // count below.
        settle();
        assertEquals(containers, count(server, "AppZkIoGetContainerInfo"));

        scan(take.findViewById(R.id.place_type_et), "TP-PD-J18B");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        int submits = count(server, "AppZkIoSubmit");
        click(take, R.id.submit_btn);
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        // The submit goes under the sub-task id PD-J18B-1, the key its answer was registered on.
        assertEquals("PD-J18B-1", server.lastData("AppZkIoSubmit").getAsJsonObject().get("iosubtaskid").getAsString());
        assertTrue(take.isFinishing());
    }

    /** The second screen: an answer that ends the task with no place list closes the screen. */
    @Test
    public void secondScreenClosesOnAnswerWithoutPlaces() throws Exception {
        closesOnAnswerWithoutPlaces(StockTaking2Activity.class, "PD-J18D");
    }

    /** The first screen: an answer that ends the task with no place list closes the screen. */
    @Test
    public void firstScreenClosesOnAnswerWithoutPlaces() throws Exception {
        closesOnAnswerWithoutPlaces(StockTakingActivity.class, "PD-J18E");
    }

    /** The container of the task's one place is counted and submitted; the answer lists no place, so the screen closes. */
    private void closesOnAnswerWithoutPlaces(Class<? extends Activity> screen, String taskId) throws Exception {
        // Registered for this task only: the container has no items, and the submit answer holds a
        // task with no place list, the case under test.
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", taskId + "-1"), ok("{\"wmIoSubtaskItems\":[]}"));
        server.answer("AppZkIoSubmit", Collections.singletonMap("iosubtaskid", taskId + "-1"), ok("{\"wmIoTask\":{\"iotaskid\":\"" + taskId + "\"}}"));
        Activity take = open(screen, taskId);
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(take.findViewById(R.id.place_type_et), "TP-" + taskId);
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        int submits = count(server, "AppZkIoSubmit");
        click(take, R.id.submit_btn);
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        // With no place list returned the screen reports the task finished, a different toast from
        // the counted-place case.
        assertEquals(take.getString(R.string.pd_task_finish), toast());
        assertTrue(take.isFinishing());
    }

    /** The first screen: a material before the container is refused and nothing is asked. */
    @Test
    public void materialBeforeContainerIsRefused() throws Exception {
        Activity take = open(StockTakingActivity.class, "PD-J18");
        int scans = count(server, "AppGetMaterByPnExtmaterMater");
        scan(take.findViewById(R.id.scan_num_et), "M-J18");
        // A material scanned before any container is refused.
        assertEquals(take.getString(R.string.scan_container1), toast());
        // A container outside the task is refused too, and after settle the lookup count is still
        // unchanged.
        scan(take.findViewById(R.id.place_type_et), "TP-OTHER");
        assertEquals(take.getString(R.string.container_id_not_equal), toast());
        settle();
        assertEquals(scans, count(server, "AppGetMaterByPnExtmaterMater"));
    }

    /** A task kept by stock place, counted one by one: the row of the stock place chosen is the one counted and sent. */
    @Test
    public void oneByOneCountsTheChosenStockRow() throws Exception {
        // Two rows of one material in two stock places: S1 (item 1, qty 6) and S2 (item 2, qty 3).
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", "PD-J18S-1"), ok("{\"wmIoSubtaskItems\":["
                + "{\"item\":1,\"materialId\":\"M-J18S\",\"custId\":\"C-J18\",\"stockId\":\"S1\",\"stockName\":\"一库\",\"qty\":6},"
                + "{\"item\":2,\"materialId\":\"M-J18S\",\"custId\":\"C-J18\",\"stockId\":\"S2\",\"stockName\":\"二库\",\"qty\":3}]}"));
        server.answer("AppGetMaterByPnExtmaterMater", Collections.singletonMap("pn", "M-J18S"), ok("{\"materialDtos\":["
                + "{\"materialId\":\"M-J18S\",\"materialName\":\"垫圈\",\"custId\":\"C-J18\",\"custName\":\"五厂\"}]}"));
        server.answer("AppZkIoSubmit", Collections.singletonMap("iosubtaskid", "PD-J18S-1"), ok(task("PD-J18S", "2")));
        // Switches isstockid on by rewriting the task text, so the screen works by stock place.
        Activity take = open(StockTakingActivity.class, "PD-J18S",
                task("PD-J18S", "0").replace("\"isstockid\":false", "\"isstockid\":true"));
        // One-by-one mode, where a single scan counts one.
        click(take, R.id.rb_one);
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(take.findViewById(R.id.place_type_et), "TP-PD-J18S");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        scan(take.findViewById(R.id.scan_num_et), "M-J18S");
        ((Spinner) take.findViewById(R.id.stock_place_sp)).setSelection(1, false);
        // Position 1 picks the second stock row, and settle lets the screen update before the
        // count is read.
        settle();
        // One scan in one-by-one mode gives 1.
        assertEquals("1", text(take, R.id.num_et));

        int submits = count(server, "AppZkIoSubmit");
        click(take, R.id.submit_btn);
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppZkIoSubmit", submits + 1);
        JsonObject item = server.lastData("AppZkIoSubmit").getAsJsonObject().getAsJsonArray("wmIoSubtaskItems").get(0).getAsJsonObject();
        assertEquals("S2", item.get("stockId").getAsString());
        // The item sent is row 2 at S2, the one chosen, not the first row.
        assertEquals(2, item.get("item").getAsInt());
    }

    /** A task kept by batch property: the batch row's detail marks its product property, an enum row, with the star. */
    @Test
    public void batchDetailStarsProductEnumProperty() throws Exception {
        // An item tied to batch property 7001; its detail answer is keyed by that id as text.
        server.answer("AppZkIoGetContainerInfo", Collections.singletonMap("iosubtaskid", "PD-J18P-1"), ok("{\"wmIoSubtaskItems\":["
                + "{\"item\":1,\"materialId\":\"M-J18P\",\"custId\":\"C-J18\",\"wmBatchPropertyId\":7001,\"qty\":6}]}"));
        server.answer("AppGetMaterByPnExtmaterMater", Collections.singletonMap("pn", "M-J18P"), ok("{\"materialDtos\":["
                + "{\"materialId\":\"M-J18P\",\"materialName\":\"轴承\",\"custId\":\"C-J18\",\"custName\":\"五厂\"}]}"));
        // One enum field marked primary (isPrimary "1"); enumsData is itself JSON sent as a
        // string, hence the escaped quotes.
        server.answer("AppBatchPropertyInfo", Collections.singletonMap("wmBatchPropertyId", "7001"), ok("{\"batchPropertyDtos\":["
                + "{\"fieldName\":\"grade\",\"fieldDescription\":\"等级\",\"fieldType\":\"enum\",\"isPrimary\":\"1\","
                + "\"enumsData\":\"[{\\\"id\\\":\\\"A\\\",\\\"name\\\":\\\"甲\\\"}]\",\"defaultValue\":\"A\"}]}"));
        // hasBatchProperty is switched on so the batch property spinner is in use.
        Activity take = open(StockTakingActivity.class, "PD-J18P",
                task("PD-J18P", "0").replace("\"hasBatchProperty\":false", "\"hasBatchProperty\":true"));
        click(take, R.id.rb_one);
        int containers = count(server, "AppZkIoGetContainerInfo");
        scan(take.findViewById(R.id.place_type_et), "TP-PD-J18P");
        awaitRequests(server, "AppZkIoGetContainerInfo", containers + 1);
        scan(take.findViewById(R.id.scan_num_et), "M-J18P");
        // Selecting the batch property asks for its detail, counted here before the selection.
        int details = count(server, "AppBatchPropertyInfo");
        ((Spinner) take.findViewById(R.id.batch_property_sp)).setSelection(0);
        awaitRequests(server, "AppBatchPropertyInfo", details + 1);
        View enumRow = row(take.findViewById(R.id.rlv_property), 0);
        // The star shows on the enum row of the detail list.
        assertEquals(View.VISIBLE, enumRow.findViewById(R.id.tv_star).getVisibility());
    }
}
