/*
 * Tests the screens the delivery check's material scan screen starts. Each is reached by taking
 * the intent that screen fired, starting it by hand, and handing its result back through
 * returnResult. setUp registers merge order MT-D6 and box BX-D6, which openMateriel scans through.
 * It also registers per-material answers, most built by pn(): one serial tag opens
 * CheckLabelActivity, while two tag columns open FLabelScanActivity. The tests check refusals the
 * screens make without the server (repeated serial, more than due, bad range, blank count). They
 * also check the fields each submit carries and the due and checked counts the material screen
 * shows once the result comes back.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.BatchCheckActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.CheckLabelActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.CheckLabelSeriesActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FChooseMaterialActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FLabelScanActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanBoxNumActivity;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanMaterielActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import standin.StandInServer;

/** The screens the delivery check's material scan opens: the label check, the count by package levels, the material choice. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCheckScreensTest {

    /**
     * Rebuilt in setUp for each test; tests read its counts and last request bodies.
     */
    private StandInServer server;

    /** A PN answer: one material of customer C1, due qty, nothing checked, one unique serial tag. */
    private static String pn(String material, int qty) {
        // qty is used both as sumQty and as the customer's lackqty, so the label screens treat all
        // of it as due. For example, pn("M-LBL", 2) lets two serials be taken.
        return ok("{\"pn\":\"" + material + "\",\"scanPnDto\":{\"sumQty\":" + qty + ",\"sumCheckQty\":0,\"allFinished\":false,"
                + "\"scanMatInfoDtos\":[{\"custId\":\"C1\",\"lackqty\":" + qty + ",\"material\":{\"materialId\":\"" + material
                + "\",\"materialName\":\"料" + material + "\"}}],\"tagConfigDtos\":[{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\","
                + "\"tagProperty\":\"UNIQUE\",\"storeManage\":\"NOSTORE\"}]}}");
    }

    @Before
    public void setUp() throws Exception {
        // Answers must exist before openMenu in openMateriel, which sends these requests as it
        // goes.
        TestSupport.fresh();
        server = TestSupport.server();
        server.answer("AppCkCheckQueryMergetags", Collections.singletonMap("queryParameter", "MT-D6"),
                ok("{\"queryMergetagDtos\":[{\"mergetag\":\"MT-D6\",\"doId\":\"DO-D6\",\"custName\":\"一厂\",\"custOrderIdList\":\"CO-D6\"}]}"));
        server.answer("AppCkConfirmDoCheck", Collections.singletonMap("mergetag", "MT-D6"),
                ok("{\"reviewTaskId\":78,\"pickOrderId\":\"PK-D6\",\"wmReviewItemDtos\":[]}"));
        server.answer("AppCkWmBoxScanCheck", Collections.singletonMap("boxId", "BX-D6"), ok("null"));
        // M-LBL is due 2 and M-QTY is due 3.
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M-LBL"), pn("M-LBL", 2));
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M-QTY"), pn("M-QTY", 3));
        // M-LBL has no package levels; M-QTY has one level at ratio 1, so its count equals the
        // number entered.
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", "M-LBL"), ok("{\"list\":[]}"));
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", "M-QTY"),
                ok("{\"list\":[{\"packageLevel\":\"1\",\"transRatio\":1,\"packageName\":\"个\"}]}"));
        // Submitting M-LBL's serials answers with 2 scanned and nothing lacking, which the
        // material screen shows as 0 due and 2 checked.
        server.answer("AppCkWmDoCheckScanTag", Collections.singletonMap("scanVal", "M-LBL"),
                ok("{\"scanPnDto\":{\"scanQty\":2,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"lackqty\":0}]}}"));
        // The test expects this answer (3 due, 2 checked) to show as 1 still due and 2 checked.
        server.answer("AppCkWmDoCheckModifyNum", Collections.singletonMap("materialId", "M-QTY"),
                ok("{\"scanPnDto\":{\"sumQty\":3,\"sumCheckQty\":2,\"allFinished\":false}}"));
        // M-2TAG has two tag columns: a unique serial in column 1 and a lot in column 2. This
        // config leads to FLabelScanActivity instead of CheckLabelActivity.
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M-2TAG"), ok("{\"pn\":\"M-2TAG\",\"scanPnDto\":"
                + "{\"sumQty\":1,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"custId\":\"C1\",\"lackqty\":1,"
                + "\"material\":{\"materialId\":\"M-2TAG\"}}],\"tagConfigDtos\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"UNIQUE\",\"storeManage\":\"NOSTORE\"},"
                + "{\"tagName\":\"tagCode02\",\"tagDesc\":\"批次\",\"columnNum\":2,\"storeManage\":\"NOSTORE\"}]}}"));
        // Scans on the column screen go through AppRkGetTagByRule first; these two labels each
        // split into just themselves.
        for (String tag : new String[]{"SN-F1", "LOT-F"}) {
            server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", tag), ok("{\"tagValues\":[\"" + tag + "\"]}"));
        }
        server.answer("AppCkWmDoCheckScanTag", Collections.singletonMap("scanVal", "M-2TAG"),
                ok("{\"scanPnDto\":{\"scanQty\":1,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"lackqty\":0}]}}"));
        // The detail list has one item, M-CH of customer C2, with 1 of 4 checked. The material
        // choice shows this item.
        server.answer("AppCkWmDoCheckQueryDetail", Collections.singletonMap("mergetag", "MT-D6"),
                ok("{\"wmReviewItemDtos\":[{\"materialId\":\"M-CH\",\"custId\":\"C2\",\"wmBatchPropertyId\":55,\"qty\":4,"
                        + "\"checkQty\":1,\"pn\":[\"P-CH\"]}]}"));
    }

    /** Merge order MT-D6, box BX-D6: the material scan screen. */
    private Activity openMateriel() throws Exception {
        // The merge order and box answers from setUp let these scans pass straight to the material
        // screen.
        Activity order = openMenu("RF_03_05");
        scan(order.findViewById(R.id.merge_order_num_et), "MT-D6");
        Activity box = next(order, FScanBoxNumActivity.class);
        scan(box.findViewById(R.id.current_box_num_et), "BX-D6");
        return next(box, FScanMaterielActivity.class);
    }

    /** Scans a PN on the material screen; returns the label screen's intent it starts. */
    private Intent scanPn(Activity materiel, String code) throws Exception {
        // A single serial tag opens the plain label check screen.
        return scanPn(materiel, code, CheckLabelActivity.class);
    }

    private Intent scanPn(Activity materiel, String code, Class<? extends Activity> labelScreen) throws Exception {
        int pns = count(server, "AppCkWmDoCheckScanPn");
        // Waiting for the PN answer ensures the material screen has fired its next screen's intent
        // before it is read.
        scan(materiel.findViewById(R.id.scan_num_et), code);
        awaitRequests(server, "AppCkWmDoCheckScanPn", pns + 1);
        // Only the intent is taken and its target class checked; the caller starts it, so its
        // result can later be handed back with returnResult.
        Intent label = nextIntent(materiel);
        assertEquals(labelScreen.getName(), label.getComponent().getClassName());
        return label;
    }

    /**
     * The callee must have set its result and finished first. Its result code and intent are
     * delivered to the caller for the original request, and idle then runs what the caller posts
     * in response.
     */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        ShadowActivity shadow = shadowOf(callee);
        shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Serials: a repeated one and one over the due quantity are refused; the rest are submitted and the count returns. */
    @Test
    public void labelCheckRefusesRepeatAndSurplusThenSubmits() throws Exception {
        Activity materiel = openMateriel();
        Intent request = scanPn(materiel, "M-LBL");
        // The due count 2 from the PN answer shows before the label screen starts.
        assertEquals("2", text(materiel, R.id.should_check_tv));
        int packages = count(server, "GetPackagesByCustMaterialId");
        Activity label = start(request);
        // The label screen loads the material's package levels when it starts.
        awaitRequests(server, "GetPackagesByCustMaterialId", packages + 1);

        EditText tag = label.findViewById(R.id.et_label1);
        // The first serial is accepted; settle lets it register before the repeat.
        scan(tag, "SN-D6-1");
        settle();
        // Scanning the same serial again is refused as already present.
        scan(tag, "SN-D6-1");
        assertEquals(label.getString(R.string.unique_num_exist), toast());
        scan(tag, "SN-D6-2");
        settle();
        // Two different serials are now counted.
        assertEquals("2", text(label, R.id.tv_this_time_scan));
        // A third would exceed the 2 due, so it is refused.
        scan(tag, "SN-D6-3");
        assertEquals(label.getString(R.string.num_over), toast());

        int submits = count(server, "AppCkWmDoCheckScanTag");
        click(label, R.id.sure_btn);
        // The sure button sends one submit holding only the accepted serials.
        awaitRequests(server, "AppCkWmDoCheckScanTag", submits + 1);
        JsonObject sent = server.lastData("AppCkWmDoCheckScanTag").getAsJsonObject();
        assertEquals("BX-D6", sent.get("boxId").getAsString());
        assertEquals(78, sent.get("reviewTaskId").getAsLong());
        JsonArray tags = sent.getAsJsonArray("tags");
        // Two tags: the repeated and surplus scans were not added, and the second entry is SN-D6-2
        // for material M-LBL.
        assertEquals(2, tags.size());
        assertEquals("SN-D6-2", tags.get(1).getAsJsonObject().get("tagCode").getAsString());
        assertEquals("M-LBL", tags.get(1).getAsJsonObject().get("materialId").getAsString());
        assertTrue(label.isFinishing());

        // The material screen updates its counts from the submit answer: 0 still due and 2
        // checked.
        returnResult(materiel, request, label);
        assertEquals("0", text(materiel, R.id.should_check_tv));
        assertEquals("2", text(materiel, R.id.already_check_tv));
    }

    /** By case: a case holding more than is due is refused and adds nothing; the same serial is then taken by piece. */
    @Test
    public void caseOverWhatIsDueIsRefused() throws Exception {
        // M-CASE is due 2, but its only package level is a case holding 3 pieces.
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M-CASE"), pn("M-CASE", 2));
        server.answer("GetPackagesByCustMaterialId", Collections.singletonMap("materialId", "M-CASE"),
                ok("{\"list\":[{\"packageLevel\":\"2\",\"transRatio\":3,\"packageName\":\"箱\"}]}"));
        Activity materiel = openMateriel();
        Intent request = scanPn(materiel, "M-CASE");
        int packages = count(server, "GetPackagesByCustMaterialId");
        Activity label = start(request);
        // Package levels must be loaded before choosing the case mode.
        awaitRequests(server, "GetPackagesByCustMaterialId", packages + 1);

        ((RadioButton) label.findViewById(R.id.rb_specPackage)).setChecked(true);
        EditText tag = label.findViewById(R.id.et_label1);
        // One case counts 3, which is more than the 2 due, so it is refused and the count stays 0.
        scan(tag, "SN-CASE-1");
        assertEquals(label.getString(R.string.num_over), toast());
        assertEquals("0", text(label, R.id.tv_this_time_scan));

        ((RadioButton) label.findViewById(R.id.rb_barcode)).setChecked(true);
        // The refused serial was not recorded, so the same serial is accepted by piece rather than
        // refused as a repeat.
        scan(tag, "SN-CASE-1");
        settle();
        assertEquals("1", text(label, R.id.tv_this_time_scan));
    }

    /** Two tag columns: a serial scanned twice is refused; with both columns filled the group is submitted. */
    @Test
    public void twoColumnLabelsRefuseRepeatedSerialThenSubmit() throws Exception {
        Activity materiel = openMateriel();
        // Two tag columns open the column label screen.
        Intent request = scanPn(materiel, "M-2TAG", FLabelScanActivity.class);
        Activity label = start(request);
        int splits = count(server, "AppRkGetTagByRule");
        // Each column-1 scan is split through AppRkGetTagByRule before being checked.
        scan(label.findViewById(R.id.et_label1), "SN-F1");
        awaitRequests(server, "AppRkGetTagByRule", splits + 1);
        scan(label.findViewById(R.id.et_label1), "SN-F1");
        // The repeat is refused only after its split answer comes back.
        awaitRequests(server, "AppRkGetTagByRule", splits + 2);
        assertEquals(label.getString(R.string.unique_num_exist), toast());

        int submits = count(server, "AppCkWmDoCheckScanTag");
        // Filling the second column completes a group and submits it without pressing sure.
        scan(label.findViewById(R.id.et_label2), "LOT-F");
        awaitRequests(server, "AppCkWmDoCheckScanTag", submits + 1);
        JsonObject tag = server.lastData("AppCkWmDoCheckScanTag").getAsJsonObject().getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals("SN-F1", tag.get("tagCode").getAsString());
        assertEquals("LOT-F", tag.get("tagCode02").getAsString());
        // The screen closes after the submit, and its result updates the material screen to 0 due
        // and 1 checked.
        assertTrue(label.isFinishing());
        returnResult(materiel, request, label);
        assertEquals("0", text(materiel, R.id.should_check_tv));
        assertEquals("1", text(materiel, R.id.already_check_tv));
    }

    /** Two serials split from one label, both of the weakly checked format, are submitted once. */
    @Test
    public void weakCheckedSerialsAreSubmittedOnce() throws Exception {
        // M-WEAK is due 2, and its serial column carries a WEAKCHECK rule with pattern SN-W[0-9].
        server.answer("AppCkWmDoCheckScanPn", Collections.singletonMap("scanVal", "M-WEAK"), ok("{\"pn\":\"M-WEAK\",\"scanPnDto\":"
                + "{\"sumQty\":2,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"custId\":\"C1\",\"lackqty\":2,"
                + "\"material\":{\"materialId\":\"M-WEAK\"}}],\"tagConfigDtos\":["
                + "{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\",\"columnNum\":1,\"tagProperty\":\"UNIQUE\",\"storeManage\":\"NOSTORE\","
                + "\"regexCheck\":\"WEAKCHECK\",\"regexExpression\":\"SN-W[0-9]\"},"
                + "{\"tagName\":\"tagCode02\",\"tagDesc\":\"批次\",\"columnNum\":2,\"storeManage\":\"NOSTORE\"}]}}"));
        // The lot label splits into two equal lots, and the box label into two serials, SN-W1 and
        // SN-W2, both matching the pattern.
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "LOT-W"), ok("{\"tagValues\":[\"LOT-W\",\"LOT-W\"]}"));
        server.answer("AppRkGetTagByRule", Collections.singletonMap("tagValue", "BOX-W"), ok("{\"tagValues\":[\"SN-W1\",\"SN-W2\"]}"));
        server.answer("AppCkWmDoCheckScanTag", Collections.singletonMap("scanVal", "M-WEAK"),
                ok("{\"scanPnDto\":{\"scanQty\":2,\"sumCheckQty\":0,\"allFinished\":false,\"scanMatInfoDtos\":[{\"lackqty\":0}]}}"));
        Activity materiel = openMateriel();
        Activity label = start(scanPn(materiel, "M-WEAK", FLabelScanActivity.class));
        int splits = count(server, "AppRkGetTagByRule");
        // The lot column is filled first, so the serial scan completes both groups at once.
        scan(label.findViewById(R.id.et_label2), "LOT-W");
        awaitRequests(server, "AppRkGetTagByRule", splits + 1);

        int submits = count(server, "AppCkWmDoCheckScanTag");
        scan(label.findViewById(R.id.et_label1), "BOX-W");
        // Waits for the submit.
        awaitRequests(server, "AppCkWmDoCheckScanTag", submits + 1);
        // settle then lets any second submit happen, so the unchanged count proves the groups were
        // sent only once.
        settle();
        assertEquals(submits + 1, count(server, "AppCkWmDoCheckScanTag"));
        JsonArray tags = server.lastData("AppCkWmDoCheckScanTag").getAsJsonObject().getAsJsonArray("tags");
        // Both groups are in the single submit, and the second pairs SN-W2 with the second lot.
        assertEquals(2, tags.size());
        assertEquals("SN-W2", tags.get(1).getAsJsonObject().get("tagCode").getAsString());
        assertEquals("LOT-W", tags.get(1).getAsJsonObject().get("tagCode02").getAsString());
    }

    /** From the label check's menu: the series screen, with the serials of one range from a start and an end label. */
    private Activity openSeries() throws Exception {
        Activity materiel = openMateriel();
        Activity label = start(scanPn(materiel, "M-LBL"));
        // The series screen is opened from the label check's options menu, for M-LBL with 2 due.
        shadowOf(label).clickMenuItem(R.id.check_series);
        return next(label, CheckLabelSeriesActivity.class);
    }

    @Test
    public void labelSeriesSubmitsTheRange() throws Exception {
        Activity series = openSeries();
        // A start and an end label define a range; SN-S8 to SN-S9 counts 2 serials.
        scan(series.findViewById(R.id.et_label1), "SN-S8");
        scan(series.findViewById(R.id.et_label2), "SN-S9");
        assertEquals("2", text(series, R.id.tv_current_scan_count));
        int submits = count(server, "AppCkWmDoCheckScanTag");
        click(series, R.id.btn_submit);
        // The submit sends every serial of the range as its own tag entry, ending with SN-S9.
        awaitRequests(server, "AppCkWmDoCheckScanTag", submits + 1);
        JsonArray tags = server.lastData("AppCkWmDoCheckScanTag").getAsJsonObject().getAsJsonArray("tags");
        assertEquals(2, tags.size());
        assertEquals("SN-S9", tags.get(1).getAsJsonObject().get("tagCode").getAsString());
        assertTrue(series.isFinishing());
    }

    /** A start label not ending in a digit, a range repeating a serial, and more serials than are due are refused. */
    @Test
    public void labelSeriesChecks() throws Exception {
        Activity series = openSeries();
        // A start label whose last character is not a digit is refused with the series prompt.
        scan(series.findViewById(R.id.et_label1), "SN-SX");
        assertEquals(series.getString(R.string.check_label_series_prampt), toast());
        scan(series.findViewById(R.id.et_label1), "SN-S1");
        // SN-S1 to SN-S3 counts 3 serials.
        scan(series.findViewById(R.id.et_label2), "SN-S3");
        assertEquals("3", text(series, R.id.tv_current_scan_count));
        scan(series.findViewById(R.id.et_label1), "SN-S2");
        // The range SN-S2 to SN-S2 repeats a serial already in SN-S1 to SN-S3, so it is refused
        // naming SN-S2.
        scan(series.findViewById(R.id.et_label2), "SN-S2");
        assertEquals(series.getString(R.string.no_order_dump_success_prompt9, "SN-S2"), toast());
        int submits = count(server, "AppCkWmDoCheckScanTag");
        // 3 serials are more than M-LBL's 2 due, so submit is refused locally.
        click(series, R.id.btn_submit);
        assertEquals(series.getString(R.string.check_label_series_prampt7), toast());
        settle();
        // settle lets any late request run; the count is unchanged, so no submit was sent.
        assertEquals(submits, count(server, "AppCkWmDoCheckScanTag"));
    }

    /** The count by package levels: more than is due is refused, the rest is booked for the material. */
    @Test
    public void countByPackagesRefusesMoreThanDue() throws Exception {
        Activity materiel = openMateriel();
        // M-QTY is due 3; the modify button then opens the count screen.
        scanPn(materiel, "M-QTY");
        int packages = count(server, "GetPackagesByCustMaterialId");
        click(materiel, R.id.modify_btn);
        Intent request = nextIntent(materiel);
        Activity count = start(request);
        assertTrue(count instanceof BatchCheckActivity);
        // The count screen loads the package levels when it starts.
        awaitRequests(server, "GetPackagesByCustMaterialId", packages + 1);
        assertEquals("3", text(count, R.id.should_check_tv));
        // Adding with no count entered is refused.
        click(count, R.id.btn_add);
        assertEquals(count.getString(R.string.cant_modify_num), toast());

        RecyclerView levels = count.findViewById(R.id.rv_package_level);
        settle();
        // Row 0 is the piece level, ratio 1.
        EditText pieces = row(levels, 0).findViewById(R.id.tv_package_level_num);
        // 5 pieces times 1 is 5, over the 3 due, so it is refused.
        pieces.setText("5");
        click(count, R.id.btn_add);
        assertEquals(count.getString(R.string.num_over), toast());
        // 2 pieces times 1 gives an added count of 2, within 3, so adding finishes the screen.
        pieces.setText("2");
        assertEquals("2", text(count, R.id.tv_add_check_num));
        click(count, R.id.btn_add);
        assertTrue(count.isFinishing());

        int modifies = count(server, "AppCkWmDoCheckModifyNum");
        // The material screen sends the modify request only once it gets the count back.
        returnResult(materiel, request, count);
        awaitRequests(server, "AppCkWmDoCheckModifyNum", modifies + 1);
        JsonObject sent = server.lastData("AppCkWmDoCheckModifyNum").getAsJsonObject();
        // The request books the 2 pieces for box BX-D6, and the answer shows as 1 due and 2
        // checked.
        assertEquals(2, sent.get("checkQty").getAsInt());
        assertEquals("BX-D6", sent.get("boxId").getAsString());
        assertEquals("1", text(materiel, R.id.should_check_tv));
        assertEquals("2", text(materiel, R.id.already_check_tv));
    }

    /** Choosing a material of the merge order puts it in the scan field and its customer into the next scan. */
    @Test
    public void chosenMaterialIsScannedForItsCustomer() throws Exception {
        Activity materiel = openMateriel();
        int details = count(server, "AppCkWmDoCheckQueryDetail");
        // The detail list must arrive before the choice screen is fired.
        click(materiel, R.id.iv_choose_material);
        awaitRequests(server, "AppCkWmDoCheckQueryDetail", details + 1);
        Intent request = nextIntent(materiel);
        Activity choose = start(request);
        assertTrue(choose instanceof FChooseMaterialActivity);
        RecyclerView rv = choose.findViewById(R.id.recyclerView);
        settle();
        // Clicking the row chooses it and closes the choice screen.
        row(rv, 0).findViewById(R.id.ll_main).performClick();
        assertTrue(choose.isFinishing());

        // The result carries the chosen material back to the material screen.
        returnResult(materiel, request, choose);
        EditText scanField = materiel.findViewById(R.id.scan_num_et);
        // The chosen material id is placed in the scan field.
        assertEquals("M-CH", scanField.getText().toString());
        int pns = count(server, "AppCkWmDoCheckScanPn");
        scan(scanField, "M-CH");
        awaitRequests(server, "AppCkWmDoCheckScanPn", pns + 1);
        // The scan that follows is sent for the chosen item's customer, C2, not for C1 used by the
        // PN answers.
        assertEquals("C2", server.lastData("AppCkWmDoCheckScanPn").getAsJsonObject().get("custId").getAsString());
    }
}
