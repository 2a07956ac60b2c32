/*
 * Walks the inbound count job (menu RF_01_02) through its three screens, checking the requests
 * each screen sends and the messages it shows. setUp registers server answers for house H1's check
 * ids, the customer of each check, the scan types and material PN-J02, and clears any count left
 * in progress. openBox goes from the check-id screen to the box screen to the material screen and
 * returns that last screen. Each test then scans PNs there and submits. Every wait reads a request
 * count before the action and waits for that count plus the requests the action should cause.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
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
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.ui.warehouseentry.count.page.ScanCountBoxActivity;
import com.sylavik.k3.wms.ui.warehouseentry.count.page.ScanCountTaskNumActivity;
import com.sylavik.k3.wms.ui.warehouseentry.count.page.ScanMaterielActivity;
import com.sylavik.k3.wms.ui.warehouseentry.count.session.SubmitSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 入库清点 (menu RF_01_02): check id, box, PN scans (box rule each), submit of the count. */
@RunWith(RobolectricTestRunner.class)
public class CountJobTest {

    /**
     * Recreated by setUp for each test. It answers requests by name and a matching field value,
     * records every request, and lets a test count requests or read the last body sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // CK-J02E is not in this list. The refusal test scans it directly, and it still gets a
        // customer answer just below.
        server.answer("GetHouseCheckId", Collections.singletonMap("houseId", "H1"),
                ok("{\"checkIds\":[\"CK-J02\",\"CK-J02B\"]}"));
        // Both checks map to customer C-J02. The material lookup must later carry this customer,
        // as the first test asserts.
        server.answer("AppRkCheckGetCheckId", Collections.singletonMap("checkId", "CK-J02"), ok("{\"custId\":\"C-J02\"}"));
        server.answer("AppRkCheckGetCheckId", Collections.singletonMap("checkId", "CK-J02E"), ok("{\"custId\":\"C-J02\"}"));
        // A new process starts without a count in progress.
        SubmitSession.getInstance().setSubmit(null);
        // Registers the scan-type answers that the material screen requests when it opens.
        InboundRecords.scanTypes(server);
        // transRatio 10 means each scan of PN-J02 adds 10 pieces, so two scans give the 20
        // asserted later.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J02"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J02\",\"materialName\":\"电阻\",\"pn\":\"PN-J02\",\"transRatio\":10}]}"));
    }

    /** On the count screen of this check, box BOX-J02, with the scan types loaded. */
    private Activity openBox(String checkId) throws Exception {
        // Counted before opening the menu, because the check-id screen requests GetHouseCheckId as
        // it starts.
        int ids = count(server, "GetHouseCheckId");
        Activity task = openMenu("RF_01_02");
        assertTrue(task instanceof ScanCountTaskNumActivity);
        awaitRequests(server, "GetHouseCheckId", ids + 1);
        int orders = count(server, "AppRkCheckGetCheckId");
        scan(task.findViewById(R.id.count_task_num_et), checkId);
        awaitRequests(server, "AppRkCheckGetCheckId", orders + 1);
        // Asserts the scan caused exactly one check lookup, not just at least one.
        assertEquals(orders + 1, count(server, "AppRkCheckGetCheckId"));
        Activity box = next(task, ScanCountBoxActivity.class);
        assertEquals(checkId, text(box, R.id.task_num_tv));
        // Counted before the box scan, because the material screen requests the scan types when it
        // starts.
        int enums = count(server, "AppEnumGetValues");
        scan(box.findViewById(R.id.box_num_et), "BOX-J02");
        Activity materiel = next(box, ScanMaterielActivity.class);
        // The box scan must start only the material screen.
        assertNull(shadowOf(box).getNextStartedActivity());
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        assertEquals("BOX-J02", text(materiel, R.id.box_num_tv));
        return materiel;
    }

    @Test
    public void countTwoScansOfOneBoxAndSubmit() throws Exception {
        // Registered for CK-J02 only, so only this test's submit is answered with success.
        server.answer("AppRkCheckSubmit", Collections.singletonMap("checkId", "CK-J02"), ok("null"));
        Activity materiel = openBox("CK-J02");
        int pns = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J02");
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J02");
        // Both lookups must be answered before the name and quantity can be read.
        awaitRequests(server, "AppPnGetInfo", pns + 2);
        assertEquals("C-J02", server.lastData("AppPnGetInfo").getAsJsonObject().get("custId").getAsString());
        assertEquals("电阻", text(materiel, R.id.materiel_name_tv));
        // 2 scans × transRatio 10 = 20.
        assertEquals("20", text(materiel, R.id.num_et));

        int submits = count(server, "AppRkCheckSubmit");
        click(materiel, R.id.submit_btn);
        awaitRequests(server, "AppRkCheckSubmit", submits + 1);
        JsonObject sent = server.lastData("AppRkCheckSubmit").getAsJsonObject();
        assertEquals("CK-J02", sent.get("checkId").getAsString());
        // The two scans are of the same material in the same box, so they merge into one line.
        assertEquals(1, sent.getAsJsonArray("checkItemList").size());
        JsonObject line = sent.getAsJsonArray("checkItemList").get(0).getAsJsonObject();
        assertEquals("BOX-J02", line.get("boxId").getAsString());
        assertEquals("M-J02", line.get("materialId").getAsString());
        assertEquals(20, line.get("checkQty").getAsInt());
        assertEquals(20, line.get("sumQty").getAsInt());
        // Nothing was marked torn, so tornQty stays 0 while checkQty and sumQty both equal 20.
        assertEquals(0, line.get("tornQty").getAsInt());
        assertEquals(materiel.getString(R.string.submit_success), toast());
        // A successful submit closes the material screen.
        assertTrue(materiel.isFinishing());
    }

    /** An empty PN scan and an unknown PN add nothing; a submit the server refuses shows its message and stays. */
    @Test
    public void emptyAndUnknownPnAndRefusedSubmit() throws Exception {
        // An empty materialDtos list is what the screen reports as ask_no_data.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J02-NONE"), ok("{\"materialDtos\":[]}"));
        // The refusal message is shown to the user unchanged, as asserted at the end of the test.
        server.answer("AppRkCheckSubmit", Collections.singletonMap("checkId", "CK-J02E"), refused("清点单CK-J02E已关闭"));
        Activity materiel = openBox("CK-J02E");
        int pns = count(server, "AppPnGetInfo");
        // The empty scan is refused on the device. The wait for pns + 1 below counts only the
        // unknown PN's lookup.
        scan(materiel.findViewById(R.id.scan_num_et), "");
        assertEquals(materiel.getString(R.string.input_pn), toast());
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J02-NONE");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        assertEquals(materiel.getString(R.string.ask_no_data), toast());
        // Nothing has been counted yet, so the submit is refused before any request.
        click(materiel, R.id.submit_btn);
        assertEquals(materiel.getString(R.string.no_submit_data), toast());

        scan(materiel.findViewById(R.id.scan_num_et), "PN-J02");
        // pns + 2, since the unknown PN made the first lookup.
        awaitRequests(server, "AppPnGetInfo", pns + 2);
        int submits = count(server, "AppRkCheckSubmit");
        click(materiel, R.id.submit_btn);
        awaitRequests(server, "AppRkCheckSubmit", submits + 1);
        assertEquals("清点单CK-J02E已关闭", toast());
        // After a refused submit the screen stays open so the count is not lost.
        assertFalse(materiel.isFinishing());
    }

    /** A lone decimal point saved as the quantity is refused with a hint, and the edit stays open. */
    @Test
    public void decimalPointAloneIsRefusedOnSave() throws Exception {
        Activity materiel = openBox("CK-J02");
        int pns = count(server, "AppPnGetInfo");
        scan(materiel.findViewById(R.id.scan_num_et), "PN-J02");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        // The first click on modify_btn opens the quantity for editing, and the second saves it.
        click(materiel, R.id.modify_btn);
        ((EditText) materiel.findViewById(R.id.num_et)).setText(".");
        click(materiel, R.id.modify_btn);
        assertEquals(materiel.getString(R.string.px_input_num), toast());
        // The button still reads "save", so the quantity stays in edit mode after the refusal.
        assertEquals(materiel.getString(R.string.save), text(materiel, R.id.modify_btn));
    }
}
