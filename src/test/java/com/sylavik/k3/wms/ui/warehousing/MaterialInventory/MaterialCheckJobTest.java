/*
 * Robolectric tests for material stock counting (menu RF_02_10). A selection screen takes a plan,
 * a place and a factory picked from a drop-down filled by an enum request for the logged-in house.
 * Picking the factory opens the scan screen. There, a PN followed by serials adds one line per
 * serial, and the without-SN mode adds one line with a typed quantity. The lines are submitted
 * with AppMatterCheckImpl and cleared on success. Input is refused on screen, with no request,
 * when the plan is missing, a serial has no PN, a serial repeats, or nothing has been scanned.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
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
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 物料盘点 (menu RF_02_10): plan, factory, place → materials with and without SN → submit. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCheckJobTest {

    /**
     * Built anew in setUp for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // House H-D3 is used again as the enum ext filter and as houseId in the submit.
        TestSupport.loginUser("zhang", "H-D3");
        Map<String, String> when = new HashMap<>();
        when.put("enumType", "BaCustByHouse");
        when.put("ext", "H-D3");
        // The factory drop-down is answered only for house H-D3, with a single factory, F-J27 二厂.
        server.answer("AppEnumGetValues", when, ok("{\"enumDtoList\":[{\"id\":\"F-J27\",\"name\":\"二厂\"}]}"));
        // Submits are matched on placeId. WH-J27 succeeds with a null body and WH-BAD is refused,
        // so the place passed to openCheck picks the outcome.
        server.answer("AppMatterCheckImpl", java.util.Collections.singletonMap("placeId", "WH-J27"), ok("null"));
        server.answer("AppMatterCheckImpl", java.util.Collections.singletonMap("placeId", "WH-BAD"), refused("库位WH-BAD不在采集计划内"));
    }

    /** Opens the check screen: plan and place typed, the factory row tapped in the drop-down. */
    private Activity openCheck(String place) throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity select = openMenu("RF_02_10");
        // Waits for the factory list before reading the adapter. Otherwise the drop-down could
        // still be empty.
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        ((EditText) select.findViewById(R.id.collection_plan_et)).setText("CP-J27");
        ((EditText) select.findViewById(R.id.warehouse_et)).setText(place);
        AutoCompleteTextView factory = select.findViewById(R.id.factory_id_et);
        ListAdapter rows = factory.getAdapter();
        // A real parent is given so the adapter can inflate row 0.
        View row = rows.getView(0, null, new android.widget.FrameLayout(select));
        // Calls the item listener directly for position 0, which stands for tapping F-J27 in the
        // drop-down. That choice opens the scan screen.
        factory.getOnItemClickListener().onItemClick(null, row, 0, 0);
        return next(select, MaterialCheckScanActivity.class);
    }

    @Test
    public void countMaterialWithAndWithoutSnAndSubmit() throws Exception {
        Activity check = openCheck("WH-J27");
        assertEquals("二厂", text(check, R.id.material_check_scan_factory_text));
        assertEquals("CP-J27", text(check, R.id.material_check_scan_acquisitionTask_text));
        assertEquals("WH-J27", text(check, R.id.material_check_scan_ware_text));

        // A PN then a serial adds one serial line.
        scan(check.findViewById(R.id.material_check_scan_et), "PN-J27");
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-1");
        click(check, R.id.material_check_scan_without_SN_rb);
        // Typed key by key: the quantity field takes whole numbers, so its point key does nothing.
        EditText sum = check.findViewById(R.id.material_check_scan_sn_sum_et);
        // The virtual keyboard turns "2.5" into key events, one per character. Since the point key
        // is dropped, the field ends up holding 25.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.5".toCharArray())) {
            sum.dispatchKeyEvent(key);
        }
        click(check, R.id.material_check_scan_sn_sum_bt);
        // The count shows lines, not units: one serial line plus the 25-unit line makes 2.
        assertEquals("数量：2", text(check, R.id.material_check_scan_count));

        int submits = count(server, "AppMatterCheckImpl");
        click(check, R.id.material_check_scan_submit_btn);
        awaitRequests(server, "AppMatterCheckImpl", submits + 1);
        JsonObject sent = server.lastData("AppMatterCheckImpl").getAsJsonObject();
        assertEquals("CP-J27", sent.get("collectId").getAsString());
        assertEquals("F-J27", sent.get("custId").getAsString());
        assertEquals("二厂", sent.get("custName").getAsString());
        assertEquals("H-D3", sent.get("houseId").getAsString());
        // The test expects the later line first. The without-SN line has noSn 25 and an empty
        // yesSn, and the serial line has noSn 1.
        JsonArray lines = sent.getAsJsonArray("matterDatas");
        assertEquals(2, lines.size());
        JsonObject counted = lines.get(0).getAsJsonObject();
        assertEquals("PN-J27", counted.get("pn").getAsString());
        assertEquals(25, counted.get("noSn").getAsInt());
        assertEquals("", counted.get("yesSn").getAsString());
        JsonObject serial = lines.get(1).getAsJsonObject();
        assertEquals(1, serial.get("noSn").getAsInt());
        assertEquals("SN-J27-1", serial.get("yesSn").getAsString());
        assertEquals("提交成功！", toast());
        // After a successful submit the line list is emptied.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) check.findViewById(R.id.material_check_scan_sn_rv)).getAdapter().getItemCount());
    }

    /** Without a plan nothing opens; a repeated SN and an empty submit are refused before any request. */
    @Test
    public void missingPlanRepeatedSnAndEmptySubmitAreRefused() throws Exception {
        Activity select = openMenu("RF_02_10");
        // An empty plan is refused on the selection screen, and no scan screen starts.
        scan(select.findViewById(R.id.collection_plan_et), "");
        assertEquals("请输入采集计划！", toast());
        assertNull(shadowOf(select).getNextStartedActivity());

        Activity check = openCheck("WH-J27");
        int submits = count(server, "AppMatterCheckImpl");
        click(check, R.id.material_check_scan_submit_btn);
        // The empty submit and the serial scanned before any PN are both refused on screen.
        assertEquals(check.getString(R.string.submit_data_no_empty), toast());
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-2");
        assertEquals(check.getString(R.string.please_scan_materiel), toast());
        scan(check.findViewById(R.id.material_check_scan_et), "PN-J27");
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-2");
        // The second SN-J27-2 is refused as a repeat and the count stays at 1.
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-2");
        assertEquals("重复扫描！", toast());
        assertEquals("数量：1", text(check, R.id.material_check_scan_count));
        settle();
        // None of the refusals above sent a submit.
        assertEquals(submits, count(server, "AppMatterCheckImpl"));
    }

    /** The server's refusal shows its message and keeps the scanned lines for another try. */
    @Test
    public void refusedCheckKeepsLines() throws Exception {
        Activity check = openCheck("WH-BAD");
        scan(check.findViewById(R.id.material_check_scan_et), "PN-J27");
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-3");
        int submits = count(server, "AppMatterCheckImpl");
        click(check, R.id.material_check_scan_submit_btn);
        awaitRequests(server, "AppMatterCheckImpl", submits + 1);
        assertTrue(toast(), toast().contains("库位WH-BAD不在采集计划内"));
        // After the refusal the single line is still listed, ready to submit again.
        assertEquals("数量：1", text(check, R.id.material_check_scan_count));
    }

    /** A serial that is part of one scanned before is a new serial, and is counted. */
    @Test
    public void serialInsideAnEarlierSerialIsCounted() throws Exception {
        Activity check = openCheck("WH-J27");
        scan(check.findViewById(R.id.material_check_scan_et), "PN-J27");
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-10");
        scan(check.findViewById(R.id.material_check_scan_sn_et), "SN-J27-1");
        // SN-J27-1 is contained in SN-J27-10, yet both count. The test expects repeats to be
        // detected by whole serial, not by a part of it.
        assertEquals("数量：2", text(check, R.id.material_check_scan_count));
    }
}
