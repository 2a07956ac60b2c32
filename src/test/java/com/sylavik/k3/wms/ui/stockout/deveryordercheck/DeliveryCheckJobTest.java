/*
 * Runs the delivery-check job from menu RF_03_05 under Robolectric, with StandInServer answers
 * from setUp for each request the flow makes. The main test follows one merge order through the
 * merge-order scan, the box scan, the material scan and the label check to the auto-finish. Along
 * the way it checks that values from earlier answers (mergetag, boxId, reviewTaskId, pickOrderId,
 * the waybill) travel in later requests. Other tests cover a refused order, the sure button, blank
 * scans, returning to the list, and the material choice list. openMaterialChoice reaches that
 * list, and the tests using it register their detail answer before calling it.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.CheckLabelActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FChooseMaterialActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanBoxNumActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanMaterielActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanOrderActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 发货复核 (menu RF_03_05): merge order → box → material → its serials, until the order is checked and closed. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckJobTest {

    /**
     * Rebuilt in setUp for each test; tests read its counts and request bodies and may add or
     * clear answers.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // The list shown on entry (empty query) and the scanned merge orders.
        server.answer("AppCkCheckQueryMergetags", Collections.singletonMap("queryParameter", ""), ok("{\"queryMergetagDtos\":[]}"));
        // Both tags get the same one-row query answer, so each scan finds exactly one match; only
        // their confirm answers differ.
        for (String tag : new String[]{"MT-J43", "MT-BAD"}) {
            server.answer("AppCkCheckQueryMergetags", Collections.singletonMap("queryParameter", tag),
                    ok("{\"queryMergetagDtos\":[{\"mergetag\":\"" + tag + "\",\"doId\":\"DO-1\",\"custName\":\"一厂\",\"custOrderIdList\":\"CO-1\"}]}"));
        }
        // MT-BAD is found by the query but refused at the confirm step, so the refusal comes from
        // AppCkConfirmDoCheck.
        server.answer("AppCkConfirmDoCheck", Collections.singletonMap("mergetag", "MT-BAD"),
                refused("合单MT-BAD已复核完成"));
        // reviewTaskId 77 and pickOrderId PK-1 from this answer are expected again in the PN scan
        // and auto-finish requests.
        server.answer("AppCkConfirmDoCheck", Collections.singletonMap("mergetag", "MT-J43"),
                ok("{\"reviewTaskId\":77,\"pickOrderId\":\"PK-1\",\"wmReviewItemDtos\":[]}"));
        server.answer("AppCkWmBoxScanCheck", Collections.singletonMap("boxId", "BX-1"), ok("null"));
        // M9 is due once (sumQty 1, lackqty 1) and has one UNIQUE serial tag, so a single serial
        // completes it on the label check screen.
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M9"), ok("{\"pn\":\"M9\",\"scanPnDto\":"
                + "{\"sumQty\":1,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"custId\":\"C1\",\"lackqty\":1,"
                + "\"material\":{\"materialId\":\"M9\"}}],\"tagConfigDtos\":[{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\","
                + "\"tagProperty\":\"UNIQUE\",\"storeManage\":\"NOSTORE\"}]}}"));
        // Registered without a data key, so it answers package lookups for any material.
        server.answer("GetPackagesByCustMaterialId", ok("{\"list\":[]}"));
        // The last serial checks the whole merge order: pallet not full, waybill given, the check is closed.
        server.answer("AppCkWmDoCheckScanTag", ok("{\"scanPnDto\":{\"scanQty\":1,\"sumCheckQty\":0,\"allFinished\":true,"
                + "\"scanMatInfoDtos\":[{\"lackqty\":0}]}}"));
        server.answer("AppCkWmDoCheckPalletCheckBox", ok("{\"result\":false,\"palletCheck\":\"0\"}"));
        // mailNo SF-J43 is expected back as trafficNum in the auto-finish request.
        server.answer("StartInputBoxMail", ok("{\"result\":1,\"mailNo\":\"SF-J43\",\"waybillGetWay\":\"03\",\"packFlag\":false}"));
        server.answer("AppCkWmDoCheckAutoFinish", ok("null"));
    }

    @Test
    public void checkMergeOrderIntoBoxUntilFinished() throws Exception {
        Activity order = openMenu("RF_03_05");
        assertTrue(order instanceof FScanOrderActivity);
        // Counted after opening, so the assertion below requires that the MT-J43 scan adds exactly
        // one merge-tag query.
        int queries = count(server, "AppCkCheckQueryMergetags");
        scan(order.findViewById(R.id.merge_order_num_et), "MT-J43");
        // No confirm happens on opening the screen, so waiting for the first one overall is enough
        // here.
        awaitRequests(server, "AppCkConfirmDoCheck", 1);
        assertEquals(queries + 1, count(server, "AppCkCheckQueryMergetags"));

        // No box on the order and no print setting: the box is scanned first.
        Activity box = next(order, FScanBoxNumActivity.class);
        scan(box.findViewById(R.id.current_box_num_et), "BX-1");
        Activity materiel = next(box, FScanMaterielActivity.class);
        // The scanned box id is carried onto the material screen.
        assertEquals("BX-1", text(materiel, R.id.current_box_num_tv));
        // The box check is sent for the confirmed merge order, not only the box id.
        JsonObject boxCheck = server.lastData("AppCkWmBoxScanCheck").getAsJsonObject();
        assertEquals("MT-J43", boxCheck.get("mergetag").getAsString());

        int pns = count(server, "AppCkWmDoCheckScanPn");
        scan(materiel.findViewById(R.id.scan_num_et), "M9");
        awaitRequests(server, "AppCkWmDoCheckScanPn", pns + 1);
        // The PN scan request carries the mergetag, the box, and both ids from the confirm answer.
        JsonObject sent = server.lastData("AppCkWmDoCheckScanPn").getAsJsonObject();
        assertEquals("MT-J43", sent.get("mergetag").getAsString());
        assertEquals("BX-1", sent.get("boxId").getAsString());
        assertEquals("PK-1", sent.get("pickOrderId").getAsString());
        assertEquals(77, sent.get("reviewTaskId").getAsLong());

        Activity label = next(materiel, CheckLabelActivity.class);
        // One serial meets M9's due quantity of 1. The sure button then submits it, and the
        // allFinished answer leads on to the pallet check, the waybill and the auto-finish.
        scan(label.findViewById(R.id.et_label1), "SN-J43");
        click(label, R.id.sure_btn);
        // The auto-finish is the last request of that chain, so once it arrives the earlier ones
        // have been made.
        awaitRequests(server, "AppCkWmDoCheckAutoFinish", 1);
        // The waybill is requested for the box being checked.
        assertEquals("BX-1", server.lastData("StartInputBoxMail").getAsJsonObject().get("boxId").getAsString());
        JsonObject close = server.lastData("AppCkWmDoCheckAutoFinish").getAsJsonObject();
        assertEquals("MT-J43", close.get("mergetag").getAsString());
        assertEquals("BX-1", close.get("boxId").getAsString());
        assertEquals(77, close.get("reviewTaskId").getAsLong());
        // trafficNum SF-J43 is the mailNo from the StartInputBoxMail answer.
        assertEquals("SF-J43", close.get("trafficNum").getAsString());
        // Closed: back to the merge order scan for the next one.
        next(label, FScanOrderActivity.class);
    }

    /** A merge order the server will not confirm shows its message and the scan screen stays. */
    @Test
    public void refusedMergeOrderShowsMessageAndStays() throws Exception {
        Activity order = openMenu("RF_03_05");
        int confirms = count(server, "AppCkConfirmDoCheck");
        scan(order.findViewById(R.id.merge_order_num_et), "MT-BAD");
        awaitRequests(server, "AppCkConfirmDoCheck", confirms + 1);
        // Lets the refusal be handled before the toast and the started activity are read.
        settle();
        assertTrue(toast(), toast().contains("合单MT-BAD已复核完成"));
        // No screen was started and the scan screen is not closing, so the user stays on the merge
        // order scan.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    /** The sure button takes the typed merge order as Enter does: the one match is confirmed and the box scan follows. */
    @Test
    public void sureButtonConfirmsTypedMergeOrder() throws Exception {
        // The screen opens with the empty-query list request.
        Activity order = openMenu("RF_03_05");
        // settle lets that request finish so it cannot interfere with the typed input.
        settle();
        int confirms = count(server, "AppCkConfirmDoCheck");
        ((EditText) order.findViewById(R.id.merge_order_num_et)).setText("MT-J43");
        // Text is set without an Enter key event; the sure button alone must take it through query
        // and confirm.
        click(order, R.id.sure_btn);
        awaitRequests(server, "AppCkConfirmDoCheck", confirms + 1);
        // The confirm is sent for the typed tag, the only match of its query.
        assertEquals("MT-J43", server.lastData("AppCkConfirmDoCheck").getAsJsonObject().get("mergetag").getAsString());
        next(order, FScanBoxNumActivity.class);
    }

    /** Merge order MT-J43, box BX-1, then the material choice of the material scan screen. */
    private Activity openMaterialChoice() throws Exception {
        // Relies on the MT-J43 answers from setUp. Callers must register AppCkWmDoCheckQueryDetail
        // before calling, since the choose icon sends it.
        Activity order = openMenu("RF_03_05");
        scan(order.findViewById(R.id.merge_order_num_et), "MT-J43");
        Activity box = next(order, FScanBoxNumActivity.class);
        scan(box.findViewById(R.id.current_box_num_et), "BX-1");
        Activity materiel = next(box, FScanMaterielActivity.class);
        int details = count(server, "AppCkWmDoCheckQueryDetail");
        click(materiel, R.id.iv_choose_material);
        // The choice screen opens only after the detail answer arrives.
        awaitRequests(server, "AppCkWmDoCheckQueryDetail", details + 1);
        return next(materiel, FChooseMaterialActivity.class);
    }

    /** The material choice lists an item whose checked quantity is not given yet: all of its quantity is still to check. */
    @Test
    public void chooseMaterialListsItemWithoutCheckedQty() throws Exception {
        // checkQty is absent, so all 4 of qty count as still to check.
        server.answer("AppCkWmDoCheckQueryDetail", Collections.singletonMap("mergetag", "MT-J43"),
                ok("{\"wmReviewItemDtos\":[{\"materialId\":\"M9\",\"custId\":\"C1\",\"qty\":4,\"pn\":[\"P9\"]}]}"));
        Activity choose = openMaterialChoice();
        View item = row(choose.findViewById(R.id.recyclerView), 0);
        // The label text must be exactly this, with the full 4.
        assertEquals("剩余应复核数量: 4", ((TextView) item.findViewById(R.id.tv_surplus_num)).getText().toString());
    }

    /** Scrolled to the end of the material choice, the fully reviewed last item is not shown red like the open ones above it. */
    @Test
    public void chooseMaterialShowsReviewedItemUnmarkedAfterScroll() throws Exception {
        StringBuilder items = new StringBuilder();
        // Builds 20 items: M1 to M19 have 1 of 4 checked, and M20 has 4 of 4, so only the last is
        // fully reviewed.
        for (int i = 1; i <= 20; i++) {
            items.append(i > 1 ? "," : "").append("{\"materialId\":\"M").append(i).append("\",\"qty\":4,\"checkQty\":")
                    .append(i < 20 ? 1 : 4).append(",\"pn\":[\"P").append(i).append("\"]}");
        }
        server.answer("AppCkWmDoCheckQueryDetail", Collections.singletonMap("mergetag", "MT-J43"),
                ok("{\"wmReviewItemDtos\":[" + items + "]}"));
        Activity choose = openMaterialChoice();
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // Reading row 0 first makes the list lay out before scrolling.
        row(list, 0);
        // 100 scrolls of 100 px move well past 20 rows. The list rebinds recycled rows, so row 19
        // may reuse a view last bound to a red row.
        for (int i = 0; i < 100; i++) {
            list.scrollBy(0, 100);
        }
        TextView qty = row(list, 19).findViewById(R.id.tv_qty);
        // The fully reviewed row must not keep a red quantity from an earlier binding.
        assertTrue(qty.getCurrentTextColor() != choose.getResources().getColor(R.color.red));
    }

    /** Blank scans ask for input and send nothing: merge order and box. */
    @Test
    public void blankScansAskForInput() throws Exception {
        // Opening sends the empty-query list request.
        Activity order = openMenu("RF_03_05");
        // settle lets it finish before counting.
        settle();
        int queries = count(server, "AppCkCheckQueryMergetags");
        // An empty merge-order scan only prompts for input.
        scan(order.findViewById(R.id.merge_order_num_et), "");
        assertEquals(order.getString(R.string.please_input), toast());

        scan(order.findViewById(R.id.merge_order_num_et), "MT-J43");
        Activity box = next(order, FScanBoxNumActivity.class);
        int checks = count(server, "AppCkWmBoxScanCheck");
        // An empty box scan shows the box-number hint.
        scan(box.findViewById(R.id.current_box_num_et), "");
        assertEquals(box.getString(R.string.fhdfh_box_num_hint), toast());
        // settle lets any late request run, so it would show in the counts below.
        settle();
        assertEquals(checks, count(server, "AppCkWmBoxScanCheck"));
        // Only the MT-J43 scan queried; the blank merge-order scan sent nothing.
        assertEquals(queries + 1, count(server, "AppCkCheckQueryMergetags"));
        // The box screen did not move on.
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    /** Back from the box scan of the one scanned merge order, the list reloads and stays; the order is not confirmed again. */
    @Test
    public void returningFromBoxScanStaysOnTheList() throws Exception {
        Activity order = openMenu("RF_03_05");
        scan(order.findViewById(R.id.merge_order_num_et), "MT-J43");
        next(order, FScanBoxNumActivity.class);
        // Records are cleared and the answers are re-registered without keys, so any query or
        // confirm after the return is answered and counted from zero.
        server.clearRecords();
        server.answer("AppCkCheckQueryMergetags", ok("{\"queryMergetagDtos\":[{\"mergetag\":\"MT-J43\",\"doId\":\"DO-1\"}]}"));
        server.answer("AppCkConfirmDoCheck", ok("{\"reviewTaskId\":77,\"pickOrderId\":\"PK-1\",\"wmReviewItemDtos\":[]}"));
        int queries = count(server, "AppCkCheckQueryMergetags");
        int confirms = count(server, "AppCkConfirmDoCheck");
        // Simulates coming back to the merge order screen from the box scan.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(order);
        // Returning reloads the list once.
        awaitRequests(server, "AppCkCheckQueryMergetags", queries + 1);
        settle();
        // The single matching row must not be confirmed again, and no screen is started.
        assertEquals(confirms, count(server, "AppCkConfirmDoCheck"));
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
