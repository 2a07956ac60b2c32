/*
 * Walks the LCL packing job (menu RF_01_14): choose a factory, scan an item code, scan PNs of one
 * material, then submit the box. setUp logs in and stores factory C-J10 in the handheld's
 * database, so the factory scan resolves on the device. It also registers the scan types and
 * material PN-J10, whose transRatio is 6. scanCode sets how the server answers the code check and
 * returns the code screen. A new code goes straight on to the PN screen, while an existing code
 * first asks the user through a dialog. The tests assert the submit body's custId, flage and
 * items, along with the toasts for each refused path.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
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
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Factory;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.page.ScanPinXiangCodeActivity;
import com.sylavik.k3.wms.ui.warehouseentry.lcl.page.ScanPxMaterielPnActivity;
import com.sylavik.k3.wms.util.DaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import standin.StandInServer;

/** 拼箱 (menu RF_01_14): factory, a new item code, PN scans of one material, submit of the box. */
@RunWith(RobolectricTestRunner.class)
public class PinXiangJobTest {

    /**
     * Recreated by setUp for each test. It answers requests by name and a matching field value,
     * and records each request for counting and reading back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // The factories the login keeps on the handheld.
        DaoManager.getInstance().getSessionLazy().getFactoryDao().insert(new Factory(null, "C-J10", "十厂"));
        // Registers the scan-type answers that the PN screen requests when it opens.
        InboundRecords.scanTypes(server);
        // transRatio 6 means each PN-J10 scan adds 6 pieces, so two scans give 12.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J10"), ok("{\"materialDtos\":[{\"materialId\":\"M-J10\","
                + "\"materialName\":\"垫片\",\"pn\":\"PN-J10\",\"transRatio\":6,\"propertyDtos\":[]}]}"));
    }

    /** Factory C-J10 chosen and this item code scanned (the server's check answered as given). */
    private Activity scanCode(String code, boolean exists) throws Exception {
        // Registered before the menu opens. The exists flag goes into the answer as a JSON boolean
        // and decides whether the dialog appears.
        server.answer("AppPnCheckPinxiang", Collections.singletonMap("pinxiangCode", code), ok("{\"isExists\":" + exists + "}"));
        Activity codeScreen = openMenu("RF_01_14");
        assertTrue(codeScreen instanceof ScanPinXiangCodeActivity);
        scan(codeScreen.findViewById(R.id.factory_et), "C-J10");
        // The factory name is asserted right after the scan, with no wait for any request.
        assertEquals("十厂", text(codeScreen, R.id.factory_name_tv));
        int checks = count(server, "AppPnCheckPinxiang");
        scan(codeScreen.findViewById(R.id.pinxiang_code_et), code);
        // Returns the code screen itself, so each caller decides whether a screen or a dialog
        // follows.
        awaitRequests(server, "AppPnCheckPinxiang", checks + 1);
        return codeScreen;
    }

    @Test
    public void packTwelveOfOneMaterialIntoNewCode() throws Exception {
        server.answer("AppPnSubmitPinxiang", Collections.singletonMap("pinxiangCode", "PX-J10"), ok("null"));
        // Counted before scanCode, because the PN screen requests the scan types as soon as it
        // starts.
        int enums = count(server, "AppEnumGetValues");
        Activity pn = next(scanCode("PX-J10", false), ScanPxMaterielPnActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int pns = count(server, "AppPnGetInfo");
        scan(pn.findViewById(R.id.scan_num_et), "PN-J10");
        scan(pn.findViewById(R.id.scan_num_et), "PN-J10");
        awaitRequests(server, "AppPnGetInfo", pns + 2);
        // The material lookup carries the chosen factory as custId.
        assertEquals("C-J10", server.lastData("AppPnGetInfo").getAsJsonObject().get("custId").getAsString());
        assertEquals("垫片", text(pn, R.id.materiel_name_tv));
        // 2 scans × 6 = 12.
        assertEquals("12", text(pn, R.id.num_et));

        int submits = count(server, "AppPnSubmitPinxiang");
        click(pn, R.id.submit_btn);
        awaitRequests(server, "AppPnSubmitPinxiang", submits + 1);
        JsonObject sent = server.lastData("AppPnSubmitPinxiang").getAsJsonObject();
        assertEquals("C-J10", sent.get("custId").getAsString());
        // flage is false for a new code. In these tests, only the positive choice in the
        // existing-code dialog sends true.
        assertFalse(sent.get("flage").getAsBoolean());
        assertEquals(1, sent.getAsJsonArray("pinxiangItems").size());
        JsonObject item = sent.getAsJsonArray("pinxiangItems").get(0).getAsJsonObject();
        assertEquals("M-J10", item.get("materialId").getAsString());
        assertEquals(12, item.get("qty").getAsInt());
        assertEquals(pn.getString(R.string.submit_success), toast());
        assertTrue(pn.isFinishing());
    }

    /** The code check fails: confirm still goes on, and the box is submitted under that code, as an addition. */
    @Test
    public void confirmAfterFailedCodeCheckSubmitsTheCode() throws Exception {
        // The code check is refused, so the screen only shows the message and does not move on by
        // itself.
        server.answer("AppPnCheckPinxiang", Collections.singletonMap("pinxiangCode", "PX-J10-NET"), refused("品项校验超时"));
        server.answer("AppPnSubmitPinxiang", Collections.singletonMap("pinxiangCode", "PX-J10-NET"), ok("null"));
        Activity codeScreen = openMenu("RF_01_14");
        scan(codeScreen.findViewById(R.id.factory_et), "C-J10");
        int checks = count(server, "AppPnCheckPinxiang");
        scan(codeScreen.findViewById(R.id.pinxiang_code_et), "PX-J10-NET");
        awaitRequests(server, "AppPnCheckPinxiang", checks + 1);
        assertEquals("品项校验超时", toast());
        // sure_btn lets the user move on after the failed check.
        click(codeScreen, R.id.sure_btn);
        Activity pn = next(codeScreen, ScanPxMaterielPnActivity.class);
        int pns = count(server, "AppPnGetInfo");
        scan(pn.findViewById(R.id.scan_num_et), "PN-J10");
        awaitRequests(server, "AppPnGetInfo", pns + 1);

        int submits = count(server, "AppPnSubmitPinxiang");
        click(pn, R.id.submit_btn);
        awaitRequests(server, "AppPnSubmitPinxiang", submits + 1);
        JsonObject sent = server.lastData("AppPnSubmitPinxiang").getAsJsonObject();
        // The has() guard turns a missing field into a null, so the assertion fails cleanly
        // instead of throwing.
        assertEquals("PX-J10-NET", sent.has("pinxiangCode") ? sent.get("pinxiangCode").getAsString() : null);
        // After a failed check the box is still sent as an addition, with flage false.
        assertEquals(Boolean.FALSE, sent.has("flage") ? sent.get("flage").getAsBoolean() : null);
        assertEquals(pn.getString(R.string.submit_success), toast());
    }

    /** An unknown factory is refused; an existing code asks add or overwrite; an empty box is not sent; a refused submit shows why. */
    @Test
    public void unknownFactoryOverwriteEmptyBoxAndRefusedSubmit() throws Exception {
        // Refusal for the existing code. Its text must come back as the toast.
        server.answer("AppPnSubmitPinxiang", Collections.singletonMap("pinxiangCode", "PX-J10-OLD"), refused("品项PX-J10-OLD已出库"));
        Activity first = openMenu("RF_01_14");
        // C-NONE is not in the stored factories, so the scan is refused with factory_success_hint.
        scan(first.findViewById(R.id.factory_et), "C-NONE");
        assertEquals(first.getString(R.string.factory_success_hint), toast());

        // scanCode opens the menu again, so this is a fresh code screen on which C-J10 is then
        // chosen.
        Activity codeScreen = scanCode("PX-J10-OLD", true);
        // With exists true, nothing starts until the user answers the dialog.
        assertNull(shadowOf(codeScreen).getNextStartedActivity());
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click's work runs on the main looper, so the looper is drained before the
        // next intent is read.
        idle();
        Activity pn = start(nextIntent(codeScreen));
        click(pn, R.id.submit_btn);
        // An empty box is refused on the device before any submit request.
        assertEquals(pn.getString(R.string.no_submit_data), toast());

        int pns = count(server, "AppPnGetInfo");
        scan(pn.findViewById(R.id.scan_num_et), "PN-J10");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        int submits = count(server, "AppPnSubmitPinxiang");
        click(pn, R.id.submit_btn);
        awaitRequests(server, "AppPnSubmitPinxiang", submits + 1);
        // The positive choice in the dialog is what sets flage to true.
        assertTrue(server.lastData("AppPnSubmitPinxiang").getAsJsonObject().get("flage").getAsBoolean());
        assertEquals("品项PX-J10-OLD已出库", toast());
        // A refused submit keeps the PN screen open.
        assertFalse(pn.isFinishing());
    }

    /** The scan types are refused: a PN scan is still looked up, with no scan type, and counted. */
    @Test
    public void pnScanWhenScanTypesRefused() throws Exception {
        // Clearing also drops setUp's answers, which is why the PN answer is registered again
        // below. The scan-type refusal is then what the PN screen receives.
        server.clearRecords();
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "scan_pn_type1"), refused("扫描类型不可用"));
        // This answer has no pn field, unlike the one registered in setUp.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J10"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J10\",\"materialName\":\"垫片\",\"transRatio\":6,\"propertyDtos\":[]}]}"));
        int enums = count(server, "AppEnumGetValues");
        Activity pn = next(scanCode("PX-J10", false), ScanPxMaterielPnActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        int pns = count(server, "AppPnGetInfo");
        scan(pn.findViewById(R.id.scan_num_et), "PN-J10");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        // With the scan types refused, the lookup still goes out, with scanType sent as an empty
        // string.
        assertEquals("", server.lastData("AppPnGetInfo").getAsJsonObject().get("scanType").getAsString());
        // One scan × transRatio 6.
        assertEquals("6", text(pn, R.id.num_et));
    }
}
