/*
 * Exercises the collection screen under menu RF_03_23 and the repackaging screen, with shared
 * setup and steps done through CollectRecords: logging in, loading answers, opening the screen,
 * choosing the first waiting order and feeding a scale reading. The main test takes one order
 * through scale weight, goods measured by hand, price calculation and bill submission, and then
 * checks the K3MakeBill payload. The print test adds the label printer, and the others cover
 * refusals. Results from the goods screen are handed back with receiveResult, because Robolectric
 * does not deliver an activity result by itself.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.Screens.waitFor;
import static com.sylavik.k3.wms.TestSupport.refused;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.dialogButton;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.dialogs;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.text;
import static com.sylavik.k3.wms.ui.stockout.collect.CollectRecords.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectMaterialsFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.ManualMeasureFragment;
import com.sylavik.k3.wms.ui.stockout.weighed.GoodsInfoActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.InputRePackageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import standin.StandInServer;

/** 揽件 (menu RF_03_23): a waiting order, its weight from the Bluetooth scale, its goods measured by hand, the price, then the waybill (K3MakeBill). */
@RunWith(RobolectricTestRunner.class)
public class CollectMaterialsJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        CollectRecords.loginUser();
        CollectRecords.load(server);
    }

    @Test
    public void collectWaitingOrderWeighPriceAndMakeBill() throws Exception {
        // bill("0") pairs with the 0 typed into tray_count below; the refused-bill test pairs
        // bill("2") with 2 trays.
        server.answer("K3MakeBill", CollectRecords.bill("0"), CollectRecords.ok("{\"success\":true,\"message\":\"运单52001\"}"));
        FragmentActivity collect = CollectRecords.open(server);
        CollectMaterialsFragment form = CollectRecords.collectFirstWaiting(server, collect);
        View v = form.getView();
        assertEquals("成都市", text(v, R.id.endStation));

        // The scale gives 12.5 as the current reading and 150.5 as the total, which the form shows
        // with two decimals as 150.50.
        CollectRecords.weighOnScale(collect, 12.5f, 150.5f);
        assertEquals("12.5", text(v, R.id.current_weight));
        assertEquals("150.50", text(v, R.id.tv_total_weight));

        // the goods: one parcel of 100 x 50 x 40 cm measured by hand on the goods screen
        v.findViewById(R.id.btn_add_goodInfo).performClick();
        ShadowActivity.IntentForResult goodsIntent = shadowOf(collect).getNextStartedActivityForResult();
        FragmentActivity goods = (FragmentActivity) start(goodsIntent.intent);
        assertEquals(GoodsInfoActivity.class, goods.getClass());
        ManualMeasureFragment manual = CollectRecords.fragment(goods, ManualMeasureFragment.class);
        ViewGroup parcel = (ViewGroup) ((ViewGroup) manual.getView().findViewById(R.id.goods_info_lv)).getChildAt(0);
        // Length, width and height in cm and a count of 1: 100 x 50 x 40 = 200000 cm³, which is
        // the 0.20 m³ expected below.
        String[] sizes = {"100", "50", "40", "1"};
        for (int i = 0; i < sizes.length; i++) ((EditText) parcel.getChildAt(i)).setText(sizes[i]);
        manual.getView().findViewById(R.id.btn_goods_info_commit).performClick();
        assertTrue(goods.isFinishing());
        // Hands the goods screen's result back to the form, which then fills in the volume.
        shadowOf(collect).receiveResult(goodsIntent.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("0.20", text(v, R.id.volume));

        type(v, R.id.tray_count, "0");
        int prices = count(server, "GetK3TotalAmount");
        // The price comes back asynchronously, so the test polls for 120.5 and then checks that
        // exactly one price request went out.
        v.findViewById(R.id.count_price).performClick();
        assertTrue(waitFor(() -> "120.5".equals(text(v, R.id.sum_price))));
        assertEquals(prices + 1, count(server, "GetK3TotalAmount"));

        int bills = count(server, "K3MakeBill");
        v.findViewById(R.id.submit_btn).performClick();
        // Waits for both the bill request and the success dialog, since either can land first.
        assertTrue(waitFor(() -> count(server, "K3MakeBill") == bills + 1 && dialogs().contains("揽件成功，运单52001")));
        JsonObject bill = server.lastData("K3MakeBill").getAsJsonObject();
        assertEquals("52001", bill.get("WaybillID").getAsString());
        // Weight and volume are sent as the strings the form shows, with two decimals.
        assertEquals("150.50", bill.get("Weight").getAsString());
        assertEquals("0.20", bill.get("Volume").getAsString());
        assertEquals("2", bill.get("PackageCount").getAsString());
        assertEquals(0, bill.get("PalletTotalCount").getAsInt());
        assertEquals(220, bill.get("DeliveryStationID").getAsInt());
        assertEquals(3, bill.get("ProductType").getAsInt());
        assertEquals(1, bill.get("PayType").getAsInt());
        assertEquals(1, bill.get("DeliveryTypeID").getAsInt());
        assertEquals("1", bill.get("SignType").getAsString());
        assertEquals("配件", bill.get("GoodName").getAsString());
        assertTrue(dialogs().contains("提交数据成功!"));
    }

    /** With the label printer connected, "打印" on the made waybill's dialog fetches its labels and records the print. */
    @Test
    public void printMadeWaybill() throws Exception {
        server.answer("K3MakeBill", CollectRecords.bill("0"), CollectRecords.ok("{\"success\":true,\"message\":\"运单52001\"}"));
        server.answer("GetTagInfo", CollectRecords.ok("{\"WaybillID\":52001,\"PackageCount\":2,\"TotalCount\":2}"));
        server.answer("RecordTagPrint", CollectRecords.ok("true"));
        FragmentActivity collect = CollectRecords.open(server);
        View v = CollectRecords.collectFirstWaiting(server, collect).getView();
        CollectRecords.weighOnScale(collect, 12.5f, 150.5f);
        type(v, R.id.tray_count, "0");
        v.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> dialogs().contains("提交数据成功!") && dialogs().contains("揽件成功，运单52001")));
        // printEnabled is static, so it is reset in finally to keep later tests from printing.
        App.printEnabled = true;
        try {
            int records = count(server, "RecordTagPrint");
            // Two dialogs follow each other: the first button closes the success message, and the
            // same button id on the next dialog prints.
            dialogButton(R.id.dialog_btn_ok).performClick(); // 确定 on the "揽件成功" message
            idle();
            dialogButton(R.id.dialog_btn_ok).performClick(); // 打印
            assertTrue(toast(), waitFor(() -> count(server, "RecordTagPrint") == records + 1));
            // GetTagInfo is sent the bare waybill id, not an object.
            assertEquals("52001", server.lastData("GetTagInfo").getAsString());
            JsonObject record = server.lastData("RecordTagPrint").getAsJsonObject();
            // The printed range 1 to 2 matches the PackageCount of 2 in the GetTagInfo reply.
            assertEquals("1", record.get("StartIndex").getAsString());
            assertEquals("2", record.get("EndIndex").getAsString());
        } finally {
            App.printEnabled = false;
        }
    }

    /** Second packaging (opened by the form with its 2 pieces and 0.5 m³): 0 pieces after packing is refused on 计算, and no fee is shown. */
    @Test
    public void repackageZeroPiecesAfter() throws Exception {
        // Started the way the form would open it, with 2 pieces and a volume of 0.5.
        Activity repack = start(new Intent(RuntimeEnvironment.getApplication(), InputRePackageActivity.class)
                .putExtra("count", 2).putExtra("volume", 0.5));
        View size = row(repack.findViewById(R.id.re_package_Rv), 0);
        int[] fields = {R.id.et_long, R.id.et_width, R.id.et_height, R.id.et_count};
        String[] values = {"100", "50", "40", "1"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = size.findViewById(fields[i]);
            // Each size field is focused before its text is set, as a user typing would do.
            field.requestFocus();
            field.setText(values[i]);
        }
        ((EditText) repack.findViewById(R.id.repackage_later_num)).setText("0");
        repack.findViewById(R.id.repackage_dataCalculate).performClick();
        // A post-packing count of 0 is refused on calculate, and the cost field stays empty.
        assertEquals("包装后件数不能为0！", toast());
        assertEquals("", ((TextView) repack.findViewById(R.id.repackage_cost)).getText().toString());
    }

    /** An unknown scanned waybill shows the server's message; trays over the pieces due are refused before any request; the back end's refusal of the bill shows its message. */
    @Test
    public void unknownScanTraysOverPiecesAndRefusedBill() throws Exception {
        // This reply is a raw string with Status 500 rather than an ok(...) wrapper, and its
        // Message is what the form toasts.
        server.answer("K3MakeBill", CollectRecords.bill("2"), "{\"Status\":500,\"Message\":\"运单52001已开单\"}");
        server.answer("AppSolicitation", Collections.singletonMap("oId", "WB-BAD"),
                refused("运单WB-BAD不存在"));
        FragmentActivity collect = CollectRecords.open(server);
        int searches = count(server, "AppSolicitation");
        scan(collect.findViewById(R.id.et_scan), "WB-BAD");
        awaitRequests(server, "AppSolicitation", searches + 1);
        assertEquals(searches + 1, count(server, "AppSolicitation"));
        assertEquals("运单WB-BAD不存在", toast());
        CollectMaterialsFragment form = CollectRecords.collectFirstWaiting(server, collect);
        View v = form.getView();
        CollectRecords.weighOnScale(collect, 12.5f, 150.5f);
        // 3 trays against the order's 2 pieces is refused on the price button before any address
        // check is sent.
        type(v, R.id.tray_count, "3");
        int checks = count(server, "GetIsECommerceAddressByAddress");
        v.findViewById(R.id.count_price).performClick();
        assertEquals("托盘件数不得大于总件数", toast());

        // 2 trays equals the pieces and passes; submitting sends one address check and then shows
        // the bill refusal.
        type(v, R.id.tray_count, "2");
        v.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitFor(() -> count(server, "GetIsECommerceAddressByAddress") == checks + 1));
        assertTrue(waitFor(() -> "运单52001已开单".equals(toast())));
    }
}
