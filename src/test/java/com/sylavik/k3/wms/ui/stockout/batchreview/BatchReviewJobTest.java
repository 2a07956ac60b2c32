/*
 * Drives the batch-review screens under menu RF_03_10 end to end in Robolectric, with each
 * back-end call answered by the server primed in setUp. Each test opens the menu, scans a pick
 * order and follows the screen chain that the scan-order reply leads to. An order with
 * onlyMergetagFlag true goes through the DO confirmation screen to tag scanning. A status-2 DO
 * with an exception container adds a recall screen first. An order with the flag false goes to the
 * DO list when the pick-order info has needPack true, or to the item screen for the single-item SS
 * order. Before each step that sends a request, the test records that endpoint's request count,
 * waits for one more, and then inspects the last payload sent.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import static com.sylavik.k3.wms.Screens.answerDialog;
import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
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
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 批量复核 (menu RF_03_10): pick order → its DOs → merge order's items → tags → finish. */
@RunWith(RobolectricTestRunner.class)
public class BatchReviewJobTest {

    /**
     * Rebuilt in setUp for every test; each answer is registered under an endpoint name plus one
     * request field and value, so one endpoint can carry several order-specific replies, and tests
     * add their own on top.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The pick-order screen loads this enum; its only id, PK, is what the first test expects
        // as queryType in the scan-order request.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "batchdo_query_type"),
                ok("{\"enumDtoList\":[{\"id\":\"PK\",\"name\":\"拣货单\"}]}"));
        // Merge-tag-only order with a single DO in status 1, used by the happy path and by the
        // early-finish warning test.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-J41"),
                ok("{\"onlyMergetagFlag\":true,\"mergetag\":\"MT-J41\",\"pickOrderId\":\"PK-J41\","
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-J41\",\"mailNo\":\"ML-J41\",\"status\":\"1\"}]}"));
        // The refusal text here is asserted verbatim as the toast in blankOrUnknownPickOrderStays.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-J41X"),
                refused("拣货单PK-J41X不存在"));
        // One tag-managed item with qty 1 and checkQty 0, so it starts unchecked; its single SN
        // tag config means one scan completes its tag list.
        server.answer("AppCkBatchReviewGetMergetagInfo", Collections.singletonMap("mergetag", "MT-J41"),
                ok("{\"mergetag\":\"MT-J41\",\"mailNo\":\"ML-J41\",\"reviewTaskId\":\"RT-J41\",\"doItems\":["
                        + "{\"doId\":\"DO-J41\",\"materialId\":\"M41\",\"materialName\":\"电阻\",\"custId\":\"C1\",\"qty\":1,\"checkQty\":0,"
                        + "\"tagmanageFlag\":true,\"tagNoStorageFlag\":true,\"wmBatchPropertyId\":\"BP-41\","
                        + "\"tagConfig\":[{\"tagName\":\"SN\",\"regexId\":\"R1\",\"regexCheck\":true}]}]}"));
        // The regex check for the scanned value answers null, and the flow goes on to send the
        // tag.
        server.answer("AppCkBatchReviewTagRege", Collections.singletonMap("scanVal", "SN-J41"), ok("null"));
        // The reply reports checkQty 1 equal to qty and allTagMaterFlag true, the state in which
        // pressing finish sends ConfirmFinish instead of warning.
        server.answer("AppCkBatchReviewScanTag", Collections.singletonMap("mergetag", "MT-J41"),
                ok("{\"reviewTaskId\":\"RT-J41\",\"allTagMaterFlag\":true,\"doItems\":[{\"doId\":\"DO-J41\",\"materialId\":\"M41\","
                        + "\"qty\":1,\"checkQty\":1,\"tagmanageFlag\":true,\"tagNoStorageFlag\":true}]}"));
        // DO-R1 has status 2 and DO-R2 status 1, and the reply names exception container EX-R41;
        // the recall test expects only DO-R1 to be sent to that container.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-R41"),
                ok("{\"onlyMergetagFlag\":true,\"mergetag\":\"MT-R41\",\"exceptionContainerIds\":[\"EX-R41\"],"
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-R1\",\"mailNo\":\"ML-R1\",\"status\":\"2\"},"
                        + "{\"doId\":\"DO-R2\",\"mailNo\":\"ML-R2\",\"status\":\"1\"}]}"));
        server.answer("AppCkBatchReviewExceptionConf", Collections.singletonMap("containerId", "EX-R41"), ok("{}"));
        // Holds only DO-R2, the DO left for review after DO-R1 is recalled.
        server.answer("AppCkBatchReviewGetMergetagInfo", Collections.singletonMap("mergetag", "MT-R41"),
                ok("{\"mergetag\":\"MT-R41\",\"mailNo\":\"ML-R2\",\"reviewTaskId\":\"RT-R41\",\"doItems\":["
                        + "{\"doId\":\"DO-R2\",\"materialId\":\"M41\",\"qty\":1,\"checkQty\":0,\"tagmanageFlag\":false}]}"));
        // onlyMergetagFlag false sends the flow to the pick-order info request instead of the
        // merge-tag screens.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-D41"),
                ok("{\"onlyMergetagFlag\":false,\"pickOrderId\":\"PK-D41\","
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-D41\",\"mailNo\":\"ML-D41\",\"status\":\"1\"}]}"));
        // needPack true is the case in which the DO list demands a package material before
        // confirming.
        server.answer("AppCkBatchCheckGetPickOrderInfo", Collections.singletonMap("pickOrderId", "PK-D41"),
                ok("{\"needPack\":true,\"pickOrderType\":\"NM\",\"doDtos\":[{\"doId\":\"DO-D41\"}]}"));
        server.answer("AppCkBatchCheckConfirmOk", Collections.singletonMap("pickOrderId", "PK-D41"), ok("null"));
        // The DO's mailNo equals the trafficNum in the pick-order info below, which is the value
        // the item screen accepts as the DO scan.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-S41"),
                ok("{\"onlyMergetagFlag\":false,\"pickOrderId\":\"PK-S41\","
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-S41\",\"mailNo\":\"YD-S41\",\"status\":\"1\"}]}"));
        // needPack false with type SS and one item due in qty 2 leads to the material-scanning
        // item screen.
        server.answer("AppCkBatchCheckGetPickOrderInfo", Collections.singletonMap("pickOrderId", "PK-S41"),
                ok("{\"needPack\":false,\"pickOrderType\":\"SS\",\"doDtos\":[{\"doId\":\"DO-S41\",\"trafficNum\":\"YD-S41\"}],"
                        + "\"doItemDtos\":[{\"materialId\":\"M-S41\",\"custId\":\"C41\",\"qty\":2}]}"));
        // The material scan must carry the item's custId C41; the test scans this barcode twice
        // against the due qty of 2.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "BAR-S41"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-S41\",\"materialName\":\"插头\",\"transRatio\":1}]}"));
        server.answer("AppCkBatchCheckConfirmOk", Collections.singletonMap("pickOrderId", "PK-S41"), ok("{}"));
        server.answer("AppCkBatchReviewConfirmFinish", Collections.singletonMap("mergetag", "MT-J41"), ok("{}"));
    }

    @Test
    public void reviewMergeOrderByTagsAndFinish() throws Exception {
        // The menu code alone selects the screen; the instanceof check guards against a different
        // first activity.
        Activity order = openMenu("RF_03_10");
        assertTrue(order instanceof ScanPickOrderActivity);
        // Waiting for the enum before scanning makes sure the scan request can carry queryType.
        awaitRequests(server, "AppEnumGetValues", 1);
        // Counting first makes the wait below target exactly one new request, whatever earlier
        // tests or startup already sent.
        int scans = count(server, "AppCkBatchReviewScanOrder");
        scan(order.findViewById(R.id.et_order), "PK-J41");
        awaitRequests(server, "AppCkBatchReviewScanOrder", scans + 1);
        JsonObject sent = server.lastData("AppCkBatchReviewScanOrder").getAsJsonObject();
        assertEquals("PK", sent.get("queryType").getAsString());

        // The DO confirmation screen comes next; pressing confirm here is what fetches the
        // merge-tag info.
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        int infos = count(server, "AppCkBatchReviewGetMergetagInfo");
        click(dos, R.id.bt_confirm);
        awaitRequests(server, "AppCkBatchReviewGetMergetagInfo", infos + 1);

        Activity label = next(dos, BatchReviewScanLabelActivity.class);
        // The header shows the merge tag and the mail number taken from the merge-tag info reply.
        assertEquals("MT-J41", text(label, R.id.tv_mergetag));
        assertEquals("ML-J41", text(label, R.id.tv_trans_order));
        RecyclerView rv = label.findViewById(R.id.recyclerView);
        // Lets the list lay out before row 0 is read; without it the row may not exist yet.
        settle();
        // An item must be chosen before scanning, since the tag is sent with that row's
        // materialId.
        row(rv, 0).findViewById(R.id.iv_no_choosed).performClick();
        int tags = count(server, "AppCkBatchReviewScanTag");
        scan(label.findViewById(R.id.et_label), "SN-J41");
        awaitRequests(server, "AppCkBatchReviewScanTag", tags + 1);
        // The sent payload ties the single tag to the chosen material and to the review task id
        // from the merge-tag info.
        JsonObject tag = server.lastData("AppCkBatchReviewScanTag").getAsJsonObject();
        assertEquals("M41", tag.get("materialId").getAsString());
        assertEquals("RT-J41", tag.get("reviewTaskId").getAsString());
        JsonObject sn = tag.getAsJsonArray("tagList").get(0).getAsJsonObject();
        assertEquals("SN", sn.get("tagName").getAsString());
        assertEquals("SN-J41", sn.get("tagVal").getAsString());

        int finishes = count(server, "AppCkBatchReviewConfirmFinish");
        // With every item checked, finish sends the merge order's mail number, toasts prompt4 with
        // the pick order id, and returns to the pick-order scan screen.
        click(label, R.id.btn_sure);
        awaitRequests(server, "AppCkBatchReviewConfirmFinish", finishes + 1);
        assertEquals("ML-J41", server.lastData("AppCkBatchReviewConfirmFinish").getAsJsonObject().get("mailNo").getAsString());
        assertEquals(label.getString(R.string.batch_review_prompt4, "PK-J41"), toast());
        next(label, ScanPickOrderActivity.class);
    }

    /** Choosing another item after one tag of a two-tag item starts the new item at its own first tag. */
    @Test
    public void choosingAnotherItemStartsItsOwnTags() throws Exception {
        // MA41 needs two tags, SN then MAC, and MB41 one tag, IMEI, so a single scan can only
        // complete MB41.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-T41"),
                ok("{\"onlyMergetagFlag\":true,\"mergetag\":\"MT-T41\",\"pickOrderId\":\"PK-T41\","
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-T41\",\"mailNo\":\"ML-T41\",\"status\":\"1\"}]}"));
        server.answer("AppCkBatchReviewGetMergetagInfo", Collections.singletonMap("mergetag", "MT-T41"),
                ok("{\"mergetag\":\"MT-T41\",\"mailNo\":\"ML-T41\",\"reviewTaskId\":\"RT-T41\",\"doItems\":["
                        + "{\"doId\":\"DO-T41\",\"materialId\":\"MA41\",\"qty\":1,\"checkQty\":0,\"tagmanageFlag\":true,"
                        + "\"tagConfig\":[{\"tagName\":\"SN\",\"regexId\":\"R1\"},{\"tagName\":\"MAC\",\"regexId\":\"R2\"}]},"
                        + "{\"doId\":\"DO-T41\",\"materialId\":\"MB41\",\"qty\":1,\"checkQty\":0,\"tagmanageFlag\":true,"
                        + "\"tagConfig\":[{\"tagName\":\"IMEI\",\"regexId\":\"R3\"}]}]}"));
        server.answer("AppCkBatchReviewTagRege", Collections.singletonMap("scanVal", "SN-A41"), ok("null"));
        server.answer("AppCkBatchReviewTagRege", Collections.singletonMap("scanVal", "IMEI-B41"), ok("null"));
        // allTagMaterFlag false keeps the screen open after the send, so nothing here moves on to
        // finishing.
        server.answer("AppCkBatchReviewScanTag", Collections.singletonMap("mergetag", "MT-T41"),
                ok("{\"reviewTaskId\":\"RT-T41\",\"allTagMaterFlag\":false,\"doItems\":[]}"));

        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-T41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        click(dos, R.id.bt_confirm);
        Activity label = next(dos, BatchReviewScanLabelActivity.class);
        RecyclerView rv = label.findViewById(R.id.recyclerView);
        settle();
        // Only the SN regex check is awaited after this scan; MA41 still lacks MAC, so no tag is
        // sent yet.
        row(rv, 0).findViewById(R.id.iv_no_choosed).performClick();
        int checks = count(server, "AppCkBatchReviewTagRege");
        scan(label.findViewById(R.id.et_label), "SN-A41");
        awaitRequests(server, "AppCkBatchReviewTagRege", checks + 1);

        // Switching rows mid-item must drop MA41's partial SN, so the next scan starts MB41 at its
        // first and only tag.
        row(rv, 1).findViewById(R.id.iv_no_choosed).performClick();
        int tags = count(server, "AppCkBatchReviewScanTag");
        scan(label.findViewById(R.id.et_label), "IMEI-B41");
        awaitRequests(server, "AppCkBatchReviewScanTag", tags + 1);
        JsonObject sent = server.lastData("AppCkBatchReviewScanTag").getAsJsonObject();
        assertEquals("MB41", sent.get("materialId").getAsString());
        // Exactly one tag proves the SN scanned for MA41 was not carried over into MB41's list.
        assertEquals(1, sent.getAsJsonArray("tagList").size());
        JsonObject imei = sent.getAsJsonArray("tagList").get(0).getAsJsonObject();
        assertEquals("IMEI", imei.get("tagName").getAsString());
        assertEquals("IMEI-B41", imei.get("tagVal").getAsString());
    }

    /** A DO to recall: scanned into the exception container, then the rest of the merge order is reviewed. */
    @Test
    public void recallDoIntoExceptionContainerThenReviewTheRest() throws Exception {
        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-R41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        click(dos, R.id.bt_confirm);
        // Confirming a merge order that has a status-2 DO raises a dialog, and its positive button
        // opens the recall screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity recall = next(dos, RecallOrderActivity.class);

        // ML-R9 is not among the order's mail numbers, so it is refused with prompt3.
        scan(recall.findViewById(R.id.et_order), "ML-R9");
        assertEquals(recall.getString(R.string.batch_review_prompt3), toast());
        // Confirming before the DO to recall is scanned is refused with no_all_scan.
        click(recall, R.id.bt_confirm);
        assertEquals(recall.getString(R.string.no_all_scan), toast());
        // Scanning ML-R1 raises a dialog whose positive button sends the recall into the exception
        // container.
        scan(recall.findViewById(R.id.et_order), "ML-R1");
        int recalls = count(server, "AppCkBatchReviewExceptionConf");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequests(server, "AppCkBatchReviewExceptionConf", recalls + 1);
        JsonObject sent = server.lastData("AppCkBatchReviewExceptionConf").getAsJsonObject();
        // Only DO-R1 is sent; DO-R2, in status 1, stays in the merge order.
        assertEquals(1, sent.getAsJsonArray("doIds").size());
        assertEquals("DO-R1", sent.getAsJsonArray("doIds").get(0).getAsString());

        // After the recall the flow continues to tag scanning of the same merge tag.
        Activity label = next(recall, BatchReviewScanLabelActivity.class);
        assertEquals("MT-R41", text(label, R.id.tv_mergetag));
    }

    /** A pick order reviewed by its DOs: the package material is asked for, then all DOs are confirmed. */
    @Test
    public void reviewPickOrderDosWithPackageMaterial() throws Exception {
        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-D41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        // Confirming an order whose flag is false fetches the pick-order info; needPack true then
        // opens the DO list.
        int infos = count(server, "AppCkBatchCheckGetPickOrderInfo");
        click(dos, R.id.bt_confirm);
        awaitRequests(server, "AppCkBatchCheckGetPickOrderInfo", infos + 1);
        Activity doList = next(dos, DoListActivity.class);
        // An empty package material field is refused with package_material_init before any
        // request.
        click(doList, R.id.bt_confirm);
        assertEquals(doList.getString(R.string.package_material_init), toast());

        ((EditText) doList.findViewById(R.id.et_package_material)).setText("BOX-D41");
        // With the material filled in, confirm opens a dialog, and only its positive answer sends
        // ConfirmOk.
        click(doList, R.id.bt_confirm);
        int confirms = count(server, "AppCkBatchCheckConfirmOk");
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppCkBatchCheckConfirmOk", confirms + 1);
        JsonObject sent = server.lastData("AppCkBatchCheckConfirmOk").getAsJsonObject();
        // The typed material goes out as packNo, together with every DO id in the order.
        assertEquals("BOX-D41", sent.get("packNo").getAsString());
        assertEquals("DO-D41", sent.getAsJsonArray("doIdList").get(0).getAsString());
        assertEquals(doList.getString(R.string.batch_review_prompt4, "PK-D41"), toast());
        next(doList, ScanPickOrderActivity.class);
    }

    /** A single-item pick order: its DO, then its material scanned up to the due quantity, then all DOs confirmed. */
    @Test
    public void reviewSingleItemOrderByMaterialScans() throws Exception {
        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-S41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        click(dos, R.id.bt_confirm);
        Activity items = next(dos, ConfirmItemActivity.class);
        // DO-X matches no DO of the order and is refused with do_id_error.
        scan(items.findViewById(R.id.et_do_id), "DO-X");
        assertEquals(items.getString(R.string.do_id_error), toast());
        // The DO is accepted by its trafficNum, YD-S41, not by its DO id.
        scan(items.findViewById(R.id.et_do_id), "YD-S41");

        int scans = count(server, "AppScanMaterial");
        scan(items.findViewById(R.id.scan_number_et), "BAR-S41");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The material scan is sent with the customer of the pick-order item.
        assertEquals("C41", server.lastData("AppScanMaterial").getAsJsonObject().get("custId").getAsString());
        // After one unit of the 2 due, confirm only warns with batch_submit_hint.
        click(items, R.id.bt_confirm);
        assertEquals(items.getString(R.string.batch_submit_hint), toast());

        int confirms = count(server, "AppCkBatchCheckConfirmOk");
        // The second scan reaches the due qty and sends ConfirmOk by itself, with no button press.
        scan(items.findViewById(R.id.scan_number_et), "BAR-S41");
        awaitRequests(server, "AppCkBatchCheckConfirmOk", confirms + 1);
        JsonObject sent = server.lastData("AppCkBatchCheckConfirmOk").getAsJsonObject();
        assertEquals("DO-S41", sent.getAsJsonArray("doIdList").get(0).getAsString());
        assertEquals(items.getString(R.string.batch_review_prompt4, "PK-S41"), toast());
        next(items, ScanPickOrderActivity.class);
    }

    /** A scanned pick order without DOs opens their list empty, and confirming it tells there is no data. */
    @Test
    public void pickOrderWithoutDosShowsNoData() throws Exception {
        // A reply with no DO list at all; confirming it gives no_data rather than moving on.
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-N41"),
                ok("{\"onlyMergetagFlag\":true,\"mergetag\":\"MT-N41\",\"pickOrderId\":\"PK-N41\"}"));
        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-N41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        click(dos, R.id.bt_confirm);
        assertEquals(dos.getString(R.string.no_data), toast());
    }

    /** Finishing before every tagged item is checked warns and sends nothing. */
    @Test
    public void finishBeforeAllCheckedWarns() throws Exception {
        Activity order = openMenu("RF_03_10");
        scan(order.findViewById(R.id.et_order), "PK-J41");
        Activity dos = next(order, ConfirmTransOrderActivity.class);
        click(dos, R.id.bt_confirm);
        Activity label = next(dos, BatchReviewScanLabelActivity.class);
        int finishes = count(server, "AppCkBatchReviewConfirmFinish");
        // The tagged item still has checkQty 0, so finish is refused with no_all_check_finish.
        click(label, R.id.btn_sure);
        assertEquals(label.getString(R.string.no_all_check_finish), toast());
        // Settling lets any pending request go out, so the unchanged count below shows nothing was
        // sent.
        settle();
        assertEquals(finishes, count(server, "AppCkBatchReviewConfirmFinish"));
    }

    /** A blank scan asks for one; an unknown pick order shows the server's message; neither leaves the screen. */
    @Test
    public void blankOrUnknownPickOrderStays() throws Exception {
        Activity order = openMenu("RF_03_10");
        // Lets the enum load finish before counting, so the count is not taken mid-startup.
        settle();
        int scans = count(server, "AppCkBatchReviewScanOrder");
        // A blank scan toasts please_scan and, as the unchanged count shows, sends no request.
        scan(order.findViewById(R.id.et_order), "");
        assertEquals(order.getString(R.string.please_scan), toast());
        settle();
        assertEquals(scans, count(server, "AppCkBatchReviewScanOrder"));

        scan(order.findViewById(R.id.et_order), "PK-J41X");
        awaitRequests(server, "AppCkBatchReviewScanOrder", scans + 1);
        assertEquals("拣货单PK-J41X不存在", toast());
        // Neither scan started another activity, so the tester stays on the pick-order screen.
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
