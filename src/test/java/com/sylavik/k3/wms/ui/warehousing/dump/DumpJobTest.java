package com.sylavik.k3.wms.ui.warehousing.dump;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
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
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** 转储 (menu RF_02_02): mode → transfer order → task line → out container, material, in place → submit. */
@RunWith(RobolectricTestRunner.class)
public class DumpJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // No parameter map, so every order-list request gets this list.
        server.answer("AppGetInnerTransTaskForApp", ok("{\"tasklist\":[\"ITO-J19\"]}"));
        // One line (item 10, 2 x M1) to take from C-OUT at P-OUT.
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-J19"), ok("{\"orderStatus\":\"1\","
                + "\"sCustId\":\"C1\",\"sCustName\":\"一厂\",\"tCustId\":\"C2\",\"tCustName\":\"二厂\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"itoId\":\"ITO-J19\",\"item\":10,\"ioFlag\":\"-\",\"materialId\":\"M1\",\"materialName\":\"螺丝\","
                + "\"custId\":\"C1\",\"qty\":2},{\"itoId\":\"ITO-J19\",\"item\":10,\"ioFlag\":\"+\",\"materialId\":\"M1\","
                + "\"materialName\":\"螺丝\",\"custId\":\"C2\",\"qty\":0}],"
                + "\"pickPlaceDtos\":[{\"item\":10,\"placeId\":\"P-OUT\",\"containerId\":\"C-OUT\",\"qty\":2,\"materialId\":\"M1\",\"toItemId\":501}]}"));
        // A refusal whose message blankAndRefusedOrder expects in the toast.
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-BAD"), refused("转储单ITO-BAD不存在"));
        // Ratio 2: one scan of M1-J19 counts two pieces, the line's whole qty of 2.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M1-J19"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":2}]}"));
        // A place check returning the container at that place, which the confirm screen fills in.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "P-IN-J19"),
                ok("{\"placeId\":\"P-IN-J19\",\"containerId\":\"C-IN-J19\"}"));
        // Answered only for ITO-J19; the tagged order gets its own answer below.
        server.answer("AppZkItoOnestepSubmit", Collections.singletonMap("itoId", "ITO-J19"), ok("null"));
        // An order whose line is counted by serial-number tags on the in side.
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-J19T"), ok("{\"orderStatus\":\"1\","
                + "\"sCustId\":\"C1\",\"sCustName\":\"一厂\",\"tCustId\":\"C2\",\"tCustName\":\"二厂\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"id\":31,\"itoId\":\"ITO-J19T\",\"item\":10,\"ioFlag\":\"-\",\"materialId\":\"M5\","
                + "\"materialName\":\"电机\",\"custId\":\"C1\",\"qty\":1},{\"id\":32,\"itoId\":\"ITO-J19T\",\"item\":10,\"ioFlag\":\"+\","
                + "\"materialId\":\"M5\",\"materialName\":\"电机\",\"custId\":\"C2\",\"qty\":0}],"
                + "\"pickPlaceDtos\":[{\"item\":10,\"placeId\":\"P-OUT\",\"containerId\":\"C-OUT5\",\"qty\":1,\"materialId\":\"M5\",\"toItemId\":502}],"
                + "\"itoItemConfigDatas\":[{\"itoItemId\":32,\"itoId\":\"ITO-J19T\",\"item\":10,\"ioFlag\":\"+\","
                + "\"tagZcDatas\":[{\"columnNum\":1,\"tagDesc\":\"序列号\",\"tagProperty\":\"UNIQUE\"}]}]}"));
        // Ratio 1 with qty 1, so one tagged piece completes the line.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M5-J19"),
                ok("{\"materialDtos\":[{\"materialId\":\"M5\",\"materialName\":\"电机\",\"transRatio\":1}]}"));
        // The rule returns the scanned value unchanged, a single serial.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "SN-J19"), ok("{\"tagValues\":[\"SN-J19\"]}"));
        // No parameter map: every tag check gets the same answer.
        server.answer("AppCheckTagIto", ok("null"));
        server.answer("AppZkItoOnestepSubmit", Collections.singletonMap("itoId", "ITO-J19T"), ok("null"));
        // An order of the customer JHW, not yet started: boxes are scanned against its lines.
        server.answer("AppZkItoGetItoInfoV2", Collections.singletonMap("itoId", "ITO-J19J"), ok("{\"orderStatus\":\"2\","
                + "\"sCustId\":\"JHW\",\"sCustName\":\"JHW\",\"tCustId\":\"JHW\",\"tCustName\":\"JHW\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"id\":51,\"item\":10,\"ioFlag\":\"-\",\"materialId\":\"M1\",\"qty\":3,\"toQty\":0},"
                + "{\"id\":52,\"item\":10,\"ioFlag\":\"+\",\"materialId\":\"M1\",\"qty\":3,\"toQty\":0}]}"));
        server.answer("AppStartOrderWminnertrans", Collections.singletonMap("itoId", "ITO-J19J"), ok("{}"));
        // The box scan yields storage ST-1 for item 10 with aqty 3; the submit later carries this
        // id and qty as seqid and pickqty.
        server.answer("AppScanOrderShopInfo", Collections.singletonMap("scanVal", "BOX-J19"),
                ok("{\"textStorage\":[{\"id\":\"ST-1\",\"item\":\"10\",\"aqty\":3,\"batch2\":\"BOX-J19\"}]}"));
        server.answer("AppSubmitOrderWminnertrans", Collections.singletonMap("itoId", "ITO-J19J"), ok("{}"));
        // The same, four pieces, whose labels come as one scan of two serials each.
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-J19M"), ok("{\"orderStatus\":\"1\","
                + "\"sCustId\":\"C1\",\"sCustName\":\"一厂\",\"tCustId\":\"C2\",\"tCustName\":\"二厂\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"id\":41,\"itoId\":\"ITO-J19M\",\"item\":10,\"ioFlag\":\"-\",\"materialId\":\"M5\","
                + "\"materialName\":\"电机\",\"custId\":\"C1\",\"qty\":4},{\"id\":42,\"itoId\":\"ITO-J19M\",\"item\":10,\"ioFlag\":\"+\","
                + "\"materialId\":\"M5\",\"materialName\":\"电机\",\"custId\":\"C2\",\"qty\":0}],"
                + "\"pickPlaceDtos\":[{\"item\":10,\"placeId\":\"P-OUT\",\"containerId\":\"C-OUT6\",\"qty\":4,\"materialId\":\"M5\",\"toItemId\":503}],"
                + "\"itoItemConfigDatas\":[{\"itoItemId\":42,\"itoId\":\"ITO-J19M\",\"item\":10,\"ioFlag\":\"+\","
                + "\"tagZcDatas\":[{\"columnNum\":1,\"tagDesc\":\"序列号\",\"regexCheck\":\"1\",\"regexExpression\":\"SN.*\"}]}]}"));
        // Each label expands to two serials; with BOX-B below this makes 2 + 2 = 4, the line's
        // qty.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "BOX-A"), ok("{\"tagValues\":[\"SN-A1\",\"SN-A2\"]}"));
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "BOX-B"), ok("{\"tagValues\":[\"SN-B1\",\"SN-B2\"]}"));
    }

    @After
    public void drain() throws Exception {
        // Lets answers still on their way land before the next test starts.
        WarehousingRecords.drain(server);
    }

    @Test
    public void oneStepTransferOfOneLine() throws Exception {
        Activity mode = openMenu("RF_02_02");
        assertTrue(mode instanceof DumpActivity);
        // The one-step choice is handed on as a sticky String event, read here after the click.
        click(mode, R.id.tv_one_step);
        assertEquals("一步转储", EventBus.getDefault().getStickyEvent(String.class));
        Activity sheet = next(mode, ScanDumpSheetActivity.class);
        // Expects the first list request of the test, made as the order screen opens.
        awaitRequests(server, "AppGetInnerTransTaskForApp", 1);

        int infos = count(server, "AppZkItoGetItoInfo");
        scan(sheet.findViewById(R.id.et_dump_num), "ITO-J19");
        awaitRequests(server, "AppZkItoGetItoInfo", infos + 1);
        // Names come from sCustName and tCustName of the info answer.
        assertEquals("一厂", text(sheet, R.id.tv_dump_out_name));
        assertEquals("二厂", text(sheet, R.id.tv_dump_in_name));
        Activity mission = next(sheet, DumpMissionActivity.class);
        // Row 0 is the order's only line.
        WarehousingRecords.tapRow(mission.findViewById(R.id.recyler_view), 0);
        Activity confirm = next(mission, ConfirmDumpActivity.class);
        // The planned place and container shown come from pickPlaceDtos.
        assertEquals("P-OUT", text(confirm, R.id.tv_out_place1));
        assertEquals("C-OUT", text(confirm, R.id.tv_out_container1));

        // A matching container scan sets the out place of the line.
        scan(confirm.findViewById(R.id.et_out_container), "C-OUT");
        assertEquals("P-OUT", text(confirm, R.id.tv_out_place));
        int scans = count(server, "AppScanMaterial");
        scan(confirm.findViewById(R.id.et_scan_number), "M1-J19");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        JsonObject material = server.lastData("AppScanMaterial").getAsJsonObject();
        // The material scan carries the line's out customer and the order id as a one-element
        // orderIds list.
        assertEquals("C1", material.get("custId").getAsString());
        assertEquals("ITO-J19", material.getAsJsonArray("orderIds").get(0).getAsString());
        // Ratio 2 fills in 2 pieces from a single scan.
        assertEquals("2", text(confirm, R.id.et_num));
        assertEquals("螺丝", text(confirm, R.id.tv_materiel_name));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(confirm.findViewById(R.id.et_scan_place), "P-IN-J19");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // The in container comes from the place check's answer, not from a scan.
        assertEquals("C-IN-J19", text(confirm, R.id.et_scan_container));

        int submits = count(server, "AppZkItoOnestepSubmit");
        click(confirm, R.id.bt_finish_container);
        awaitRequests(server, "AppZkItoOnestepSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkItoOnestepSubmit").getAsJsonObject();
        // One pickPlaceDto is sent per planned place; this order has one.
        assertEquals(1, sent.getAsJsonArray("pickPlaceDtos").size());
        JsonObject place = sent.getAsJsonArray("pickPlaceDtos").get(0).getAsJsonObject();
        // toItemId and item echo the info answer, place and container are the ones checked on this
        // screen, and qty is the scanned 2.
        assertEquals(501, place.get("toItemId").getAsLong());
        assertEquals(10, place.get("item").getAsInt());
        assertEquals("P-IN-J19", place.get("placeId").getAsString());
        assertEquals("C-IN-J19", place.get("containerId").getAsString());
        assertEquals(2, place.get("qty").getAsInt());
        assertEquals(confirm.getString(R.string.submit_success), toast());
        // After a successful submit the screen returns to the order scan.
        assertEquals(ScanDumpSheetActivity.class.getName(), nextIntent(confirm).getComponent().getClassName());
    }

    /** A tagged line: the piece is counted by its serial on the label screen, and the tag goes out with the place. */
    @Test
    public void oneStepTransferOfTaggedPiece() throws Exception {
        Activity confirm = openOneStepLine("ITO-J19T");
        scan(confirm.findViewById(R.id.et_out_container), "C-OUT5");
        scan(confirm.findViewById(R.id.et_scan_number), "M5-J19");
        // On a tagged line the material scan opens the label screen instead of counting.
        Intent toLabels = nextIntent(confirm);
        Activity labels = start(toLabels);
        assertTrue(labels instanceof ConfirmDumpLabelActivity);
        assertEquals("序列号", text(labels, R.id.tv_rk1));
        // The piece count needed on the label screen is the line's qty of 1.
        assertEquals("1", text(labels, R.id.tv_need_dump_num));
        int checks = count(server, "AppCheckTagIto");
        scan(labels.findViewById(R.id.et_label1), "SN-J19");
        awaitRequests(server, "AppCheckTagIto", checks + 1);
        // Each checked tag carries its code and the out container scanned before.
        JsonObject tag = server.lastData("AppCheckTagIto").getAsJsonObject().getAsJsonArray("tagDtos").get(0).getAsJsonObject();
        assertEquals("SN-J19", tag.get("tagCode").getAsString());
        assertEquals("C-OUT5", tag.get("containerId").getAsString());
        // The needed piece is in: the label screen returns by itself.
        assertTrue(labels.isFinishing());
        // Robolectric does not hand results between activities by itself, so the label screen's
        // result is fed back to the confirm screen here.
        shadowOf(confirm).receiveResult(toLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // The returned result sets the count to the one piece labelled.
        assertEquals("1", text(confirm, R.id.et_num));

        int places = count(server, "AppCheckPlaceContainer");
        scan(confirm.findViewById(R.id.et_scan_place), "P-IN-J19");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        int submits = count(server, "AppZkItoOnestepSubmit");
        click(confirm, R.id.bt_finish_container);
        awaitRequests(server, "AppZkItoOnestepSubmit", submits + 1);
        JsonObject place = server.lastData("AppZkItoOnestepSubmit").getAsJsonObject().getAsJsonArray("pickPlaceDtos").get(0).getAsJsonObject();
        assertEquals(502, place.get("toItemId").getAsLong());
        assertEquals(1, place.get("qty").getAsInt());
        assertEquals("C-IN-J19", place.get("containerId").getAsString());
        // The serial travels inside the submitted place as its tags list.
        assertEquals("SN-J19", place.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagCode").getAsString());
    }

    /** Labels that split into several serials: each such scan is checked and counted, the second as the first. */
    @Test
    public void twoMultiSerialLabelsOnOneLine() throws Exception {
        Activity confirm = openOneStepLine("ITO-J19M");
        scan(confirm.findViewById(R.id.et_out_container), "C-OUT6");
        scan(confirm.findViewById(R.id.et_scan_number), "M5-J19");
        Activity labels = start(nextIntent(confirm));
        int checks = count(server, "AppCheckTagIto");
        // BOX-A expands to SN-A1 and SN-A2, so one scan counts 2.
        scan(labels.findViewById(R.id.et_label1), "BOX-A");
        awaitRequests(server, "AppCheckTagIto", checks + 1);
        assertEquals("2", text(labels, R.id.tv_dump_in_num));
        scan(labels.findViewById(R.id.et_label1), "BOX-B");
        awaitRequests(server, "AppCheckTagIto", checks + 2);
        JsonObject sent = server.lastData("AppCheckTagIto").getAsJsonObject();
        // The second check sends both serials of BOX-B, so index 1 is SN-B2.
        assertEquals("SN-B2", sent.getAsJsonArray("tagDtos").get(1).getAsJsonObject().get("tagCode").getAsString());
        // 2 + 2 = 4 reaches the line's qty.
        assertEquals("4", text(labels, R.id.tv_dump_in_num));
    }

    /** A JHW order: started on confirm, then its boxes are scanned and submitted against the out lines. */
    @Test
    public void jhwOrderByBoxes() throws Exception {
        Activity mode = openMenu("RF_02_02");
        click(mode, R.id.tv_one_step);
        Activity sheet = next(mode, ScanDumpSheetActivity.class);
        // Selects the JHW kind before scanning, which is what makes the info request go out as V2.
        click(sheet, R.id.dump_sheet_rb_JHW);
        int infos = count(server, "AppZkItoGetItoInfoV2");
        scan(sheet.findViewById(R.id.et_dump_num), "ITO-J19J");
        awaitRequests(server, "AppZkItoGetItoInfoV2", infos + 1);
        // After the info answer a dialog asks to start the order; its positive button sends the
        // start request.
        android.support.v7.app.AlertDialog start = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        int starts = count(server, "AppStartOrderWminnertrans");
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppStartOrderWminnertrans", starts + 1);
        // Only once the order is started does the box-scan screen open.
        Activity boxes = next(sheet, DumpJHWScanActivity.class);

        int scans = count(server, "AppScanOrderShopInfo");
        scan(boxes.findViewById(R.id.pds_scan_et), "BOX-J19");
        awaitRequests(server, "AppScanOrderShopInfo", scans + 1);
        // The box scan is sent with type BOX.
        assertEquals("BOX", server.lastData("AppScanOrderShopInfo").getAsJsonObject().get("type").getAsString());
        // One box scanned, so the sum shown ends in 1.
        assertTrue(text(boxes, R.id.pds_sum).endsWith("1"));
        int submits = count(server, "AppSubmitOrderWminnertrans");
        click(boxes, R.id.pds_bt);
        awaitRequests(server, "AppSubmitOrderWminnertrans", submits + 1);
        // The accept is made against the out line's id 51, carrying the box's storage id and its
        // full aqty of 3.
        JsonObject accept = server.lastData("AppSubmitOrderWminnertrans").getAsJsonObject().getAsJsonArray("accepts").get(0).getAsJsonObject();
        assertEquals("51", accept.get("itemId").getAsString());
        JsonObject storage = accept.getAsJsonArray("storages").get(0).getAsJsonObject();
        assertEquals("ST-1", storage.get("seqid").getAsString());
        assertEquals(3, storage.get("pickqty").getAsInt());
        // A successful box submit closes the screen.
        assertTrue(boxes.isFinishing());
    }

    /** The two-step modes open the same order scan, each posting its own mode. */
    @Test
    public void twoStepModesPostTheirMode() throws Exception {
        Activity mode = openMenu("RF_02_02");
        // Each two-step button replaces the sticky String with its own mode before opening the
        // same order screen.
        click(mode, R.id.tv_two_step_down);
        assertEquals("两步转储下架", EventBus.getDefault().getStickyEvent(String.class));
        assertEquals(ScanDumpSheetActivity.class.getName(), nextIntent(mode).getComponent().getClassName());
        click(mode, R.id.tv_two_step_up);
        assertEquals("两步转储上架", EventBus.getDefault().getStickyEvent(String.class));
        assertEquals(ScanDumpSheetActivity.class.getName(), nextIntent(mode).getComponent().getClassName());
    }

    /** A blank order scan asks for the number and sends nothing; an order the server refuses shows its message and stays. */
    @Test
    public void blankAndRefusedOrder() throws Exception {
        Activity mode = openMenu("RF_02_02");
        click(mode, R.id.tv_one_step);
        Activity sheet = next(mode, ScanDumpSheetActivity.class);
        settle();
        int infos = count(server, "AppZkItoGetItoInfo");
        // A blank scan is refused with a hint toast.
        scan(sheet.findViewById(R.id.et_dump_num), "");
        assertEquals(sheet.getString(R.string.dump_num_empty_hint), toast());
        scan(sheet.findViewById(R.id.et_dump_num), "ITO-BAD");
        // The refused order is the only info request expected after the count.
        awaitRequests(server, "AppZkItoGetItoInfo", infos + 1);
        settle();
        assertTrue(toast(), toast().contains("转储单ITO-BAD不存在"));
        // On refusal no customer name is filled in and no line list opens.
        assertEquals("", text(sheet, R.id.tv_dump_out_name));
        assertNull(shadowOf(sheet).getNextStartedActivity());
    }

    /** On the line: a container other than the line's, or a material other than the line's, is refused. */
    @Test
    public void wrongContainerAndMaterialRefused() throws Exception {
        // Added in this test only, so other tests have no answer for M2-J19.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M2-J19"),
                ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺母\",\"transRatio\":1}]}"));
        Activity confirm = openOneStepLine("ITO-J19");

        // A container other than the line's C-OUT is refused, and the field stays enabled for
        // another scan.
        scan(confirm.findViewById(R.id.et_out_container), "C-OTHER");
        assertEquals(confirm.getString(R.string.dump_contain_error_hint), toast());
        assertTrue(confirm.findViewById(R.id.et_out_container).isEnabled());
        scan(confirm.findViewById(R.id.et_out_container), "C-OUT");
        int scans = count(server, "AppScanMaterial");
        // M2 differs from the line's M1: refused with a toast, no quantity is filled in and the
        // screen stays.
        scan(confirm.findViewById(R.id.et_scan_number), "M2-J19");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        assertEquals(confirm.getString(R.string.dump_material_error), toast());
        assertEquals("", text(confirm, R.id.et_num));
        assertFalse(confirm.isFinishing());
    }

    /** Pallet mode: a line finished before any package is scanned, while another place of the order is left, goes back to the lines. */
    @Test
    public void palletLineFinishedBeforeAnyPackage() throws Exception {
        server.answer("AppZkItoGetItoInfo", Collections.singletonMap("itoId", "ITO-J19P"), ok("{\"orderStatus\":\"1\","
                + "\"sCustId\":\"C1\",\"sCustName\":\"一厂\",\"tCustId\":\"C2\",\"tCustName\":\"二厂\",\"custMaterialDtos\":[],"
                + "\"wmInnertransItems\":[{\"itoId\":\"ITO-J19P\",\"item\":10,\"ioFlag\":\"-\",\"materialId\":\"M1\",\"materialName\":\"螺丝\","
                + "\"custId\":\"C1\",\"qty\":4},{\"itoId\":\"ITO-J19P\",\"item\":10,\"ioFlag\":\"+\",\"materialId\":\"M1\","
                + "\"materialName\":\"螺丝\",\"custId\":\"C2\",\"qty\":0}],"
                + "\"pickPlaceDtos\":[{\"item\":10,\"placeId\":\"P-OUT\",\"containerId\":\"C-OUT7\",\"qty\":2,\"materialId\":\"M1\",\"toItemId\":504},"
                + "{\"item\":10,\"placeId\":\"P-OUT\",\"containerId\":\"C-OUT8\",\"qty\":2,\"materialId\":\"M1\",\"toItemId\":505}]}"));
        Activity confirm = openOneStepLine("ITO-J19P");
        scan(confirm.findViewById(R.id.et_out_container), "C-OUT7");
        // Switches the line to pallet mode before any package is scanned.
        click(confirm, R.id.cb_move);
        int checks = count(server, "AppCheckPlaceContainer");
        scan(confirm.findViewById(R.id.et_scan_place), "P-IN-J19");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        int submits = count(server, "AppZkItoOnestepSubmit");
        // With no package scanned and another place left, finishing closes the screen back to the
        // lines and sends no submit.
        click(confirm, R.id.bt_finish_container);
        assertTrue(confirm.isFinishing());
        assertEquals(submits, count(server, "AppZkItoOnestepSubmit"));
    }

    /** One-step transfer from the menu: scans the order and opens the confirm screen of its first line. */
    private static Activity openOneStepLine(String itoId) throws Exception {
        Activity mode = openMenu("RF_02_02");
        click(mode, R.id.tv_one_step);
        Activity sheet = next(mode, ScanDumpSheetActivity.class);
        scan(sheet.findViewById(R.id.et_dump_num), itoId);
        Activity mission = next(sheet, DumpMissionActivity.class);
        WarehousingRecords.tapRow(mission.findViewById(R.id.recyler_view), 0);
        return next(mission, ConfirmDumpActivity.class);
    }
}
