package com.sylavik.k3.wms.ui.stockout.batchreview;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** J41 批量复核 (menu RF_03_10): pick order → its DOs → merge order's items → tags → finish. */
@RunWith(RobolectricTestRunner.class)
public class BatchReviewJobTest {

    private StandInServer server;

    private static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "batchdo_query_type"),
                ok("{\"enumDtoList\":[{\"id\":\"PK\",\"name\":\"拣货单\"}]}"));
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-J41"),
                ok("{\"onlyMergetagFlag\":true,\"mergetag\":\"MT-J41\",\"pickOrderId\":\"PK-J41\","
                        + "\"batchReviewDoMailDtoList\":[{\"doId\":\"DO-J41\",\"mailNo\":\"ML-J41\",\"status\":\"1\"}]}"));
        server.answer("AppCkBatchReviewScanOrder", Collections.singletonMap("orderId", "PK-J41X"),
                "{\"result\":false,\"message\":\"拣货单PK-J41X不存在\",\"data\":null}");
        server.answer("AppCkBatchReviewGetMergetagInfo", Collections.singletonMap("mergetag", "MT-J41"),
                ok("{\"mergetag\":\"MT-J41\",\"mailNo\":\"ML-J41\",\"reviewTaskId\":\"RT-J41\",\"doItems\":["
                        + "{\"doId\":\"DO-J41\",\"materialId\":\"M41\",\"materialName\":\"电阻\",\"custId\":\"C1\",\"qty\":1,\"checkQty\":0,"
                        + "\"tagmanageFlag\":true,\"tagNoStorageFlag\":true,\"wmBatchPropertyId\":\"BP-41\","
                        + "\"tagConfig\":[{\"tagName\":\"SN\",\"regexId\":\"R1\",\"regexCheck\":true}]}]}"));
        server.answer("AppCkBatchReviewTagRege", Collections.singletonMap("scanVal", "SN-J41"), ok("null"));
        server.answer("AppCkBatchReviewScanTag", Collections.singletonMap("mergetag", "MT-J41"),
                ok("{\"reviewTaskId\":\"RT-J41\",\"allTagMaterFlag\":true,\"doItems\":[{\"doId\":\"DO-J41\",\"materialId\":\"M41\","
                        + "\"qty\":1,\"checkQty\":1,\"tagmanageFlag\":true,\"tagNoStorageFlag\":true}]}"));
        server.answer("AppCkBatchReviewConfirmFinish", Collections.singletonMap("mergetag", "MT-J41"), ok("{}"));
    }

    @Test
    public void reviewMergeOrderByTagsAndFinish() throws Exception {
        Activity order = openMenu("RF_03_10");
        assertTrue(order instanceof ScanPickOrderActivity);
        awaitRequests(server, "AppEnumGetValues", 1);
        int scans = count(server, "AppCkBatchReviewScanOrder");
        scan(order.findViewById(R.id.et_order), "PK-J41");
        awaitRequests(server, "AppCkBatchReviewScanOrder", scans + 1);
        JsonObject sent = server.lastData("AppCkBatchReviewScanOrder").getAsJsonObject();
        assertEquals("PK", sent.get("queryType").getAsString());

        Activity dos = next(order, ConfirmTransOrderActivity.class);
        int infos = count(server, "AppCkBatchReviewGetMergetagInfo");
        click(dos, R.id.bt_confirm);
        awaitRequests(server, "AppCkBatchReviewGetMergetagInfo", infos + 1);

        Activity label = next(dos, BatchReviewScanLabelActivity.class);
        assertEquals("MT-J41", text(label, R.id.tv_mergetag));
        assertEquals("ML-J41", text(label, R.id.tv_trans_order));
        RecyclerView rv = label.findViewById(R.id.recyclerView);
        settle();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_no_choosed).performClick();
        int tags = count(server, "AppCkBatchReviewScanTag");
        scan(label.findViewById(R.id.et_label), "SN-J41");
        awaitRequests(server, "AppCkBatchReviewScanTag", tags + 1);
        JsonObject tag = server.lastData("AppCkBatchReviewScanTag").getAsJsonObject();
        assertEquals("M41", tag.get("materialId").getAsString());
        assertEquals("RT-J41", tag.get("reviewTaskId").getAsString());
        JsonObject sn = tag.getAsJsonArray("tagList").get(0).getAsJsonObject();
        assertEquals("SN", sn.get("tagName").getAsString());
        assertEquals("SN-J41", sn.get("tagVal").getAsString());

        int finishes = count(server, "AppCkBatchReviewConfirmFinish");
        click(label, R.id.btn_sure);
        awaitRequests(server, "AppCkBatchReviewConfirmFinish", finishes + 1);
        assertEquals("ML-J41", server.lastData("AppCkBatchReviewConfirmFinish").getAsJsonObject().get("mailNo").getAsString());
        assertEquals(label.getString(R.string.batch_review_prompt4, "PK-J41"), toast());
        next(label, ScanPickOrderActivity.class);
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
        click(label, R.id.btn_sure);
        assertEquals(label.getString(R.string.no_all_check_finish), toast());
        settle();
        assertEquals(finishes, count(server, "AppCkBatchReviewConfirmFinish"));
    }

    /** A blank scan asks for one; an unknown pick order shows the server's message; neither leaves the screen. */
    @Test
    public void blankOrUnknownPickOrderStays() throws Exception {
        Activity order = openMenu("RF_03_10");
        settle();
        int scans = count(server, "AppCkBatchReviewScanOrder");
        scan(order.findViewById(R.id.et_order), "");
        assertEquals(order.getString(R.string.please_scan), toast());
        settle();
        assertEquals(scans, count(server, "AppCkBatchReviewScanOrder"));

        scan(order.findViewById(R.id.et_order), "PK-J41X");
        awaitRequests(server, "AppCkBatchReviewScanOrder", scans + 1);
        assertEquals("拣货单PK-J41X不存在", toast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
