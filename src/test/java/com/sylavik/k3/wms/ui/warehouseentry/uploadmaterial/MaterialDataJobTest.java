/*
 * Robolectric tests for editing material master data (menu RF_01_15). A scanned material is
 * fetched with AppGetMaterialInfoImpl and opened on the edit screen. The PN list is changed there
 * or on a separate PN screen, and the edit screen sends everything with AppUpdateMaterialInfoImpl.
 * Each request is counted before the action and awaited after it, so assertions read that action's
 * reply or payload. The PN screen's changes reach the edit screen only after the edit screen is
 * restarted, so the test drives that restart itself.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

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
import static com.sylavik.k3.wms.ui.warehouseentry.MaterialRecords.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.platform.app.InstrumentationRegistry;
import standin.StandInServer;

/** 维护物料信息 (menu RF_01_15): scan a material, edit its size, add a PN, submit. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDataJobTest {

    /**
     * Built anew in setUp for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // Sizes of 10 × 10 × 10 with volume 1 and a single PN, PN-A. The tests check changes
        // against these values.
        server.answer("AppGetMaterialInfoImpl", when("materialId", "M-J14"), ok("{\"materialInfoDto\":{\"custId\":\"C1\","
                + "\"materialId\":\"M-J14\",\"materialName\":\"垫片\",\"length\":10,\"width\":10,\"height\":10,\"volume\":1,"
                + "\"nweight\":1,\"gweight\":1.2,\"stanPallQty\":100,\"packRedundance\":1.2,\"weightSpecific\":5,\"pnList\":[\"PN-A\"]}}"));
        server.answer("AppGetMaterialInfoImpl", when("materialId", "M-J14X"), refused("物料M-J14X不存在"));
        // The update reply has a null body, and the tests expect the edit screen to treat it as
        // success and finish.
        server.answer("AppUpdateMaterialInfoImpl", when("materialId", "M-J14"), ok("null"));
    }

    @Test
    public void editSizeAddPnAndSubmit() throws Exception {
        Activity scanScreen = openMenu("RF_01_15");
        int gets = count(server, "AppGetMaterialInfoImpl");
        scan(scanScreen.findViewById(R.id.et_scan_material), "M-J14");
        awaitRequests(server, "AppGetMaterialInfoImpl", gets + 1);
        Activity edit = next(scanScreen, UploadMaterialActivity.class);
        assertEquals("垫片", text(edit, R.id.tv_material_name));
        ((EditText) edit.findViewById(R.id.et_length)).setText("20");
        // Length 20 makes 20 × 10 × 10, twice the starting 10 × 10 × 10. The shown volume
        // therefore goes from 1 to 2 as soon as the text changes, with no request.
        assertEquals("2", text(edit, R.id.tv_volume));

        click(edit, R.id.ll_barcode_manage);
        Activity pns = next(edit, UploadPnActivity.class);
        // Add places a new row at index 1, after the existing PN-A, and that row receives PN-B.
        click(pns, R.id.iv_add);
        RecyclerView rows = pns.findViewById(R.id.recyclerView);
        ((EditText) row(rows, 1).findViewById(R.id.et_bar_code)).setText("PN-B");
        click(pns, R.id.btn_sure);
        assertTrue(pns.isFinishing());
        // Simulates coming back from the PN screen. After the restart the edit list holds 2 PNs,
        // so the edit screen reloads them on restart.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(edit);
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        int updates = count(server, "AppUpdateMaterialInfoImpl");
        click(edit, R.id.btn_sure);
        awaitRequests(server, "AppUpdateMaterialInfoImpl", updates + 1);
        JsonObject sent = server.lastData("AppUpdateMaterialInfoImpl").getAsJsonObject();
        // custId was never edited. It must be carried over from the fetched record.
        assertEquals("C1", sent.get("custId").getAsString());
        assertEquals(20, sent.get("length").getAsInt());
        assertEquals(2, sent.get("volume").getAsInt());
        assertEquals("[\"PN-A\",\"PN-B\"]", sent.get("pnList").toString());
        assertTrue(edit.isFinishing());
    }

    /** An unknown material shows the server's message, an empty scan asks for one; neither opens the edit screen. */
    @Test
    public void unknownOrEmptyMaterialStays() throws Exception {
        Activity scanScreen = openMenu("RF_01_15");
        int gets = count(server, "AppGetMaterialInfoImpl");
        scan(scanScreen.findViewById(R.id.et_scan_material), "M-J14X");
        awaitRequests(server, "AppGetMaterialInfoImpl", gets + 1);
        assertTrue(toast(), toast().contains("物料M-J14X不存在"));
        scan(scanScreen.findViewById(R.id.et_scan_material), "");
        assertEquals(scanScreen.getString(R.string.please_scan), toast());
        settle();
        // Only the M-J14X lookup was sent. The empty scan stopped at the please_scan prompt.
        assertEquals(gets + 1, count(server, "AppGetMaterialInfoImpl"));
        assertNull(shadowOf(scanScreen).getNextStartedActivity());
    }

    /** A PN row deleted on the edit screen is not submitted. */
    @Test
    public void deletedPnIsNotSubmitted() throws Exception {
        Activity scanScreen = openMenu("RF_01_15");
        int gets = count(server, "AppGetMaterialInfoImpl");
        scan(scanScreen.findViewById(R.id.et_scan_material), "M-J14");
        awaitRequests(server, "AppGetMaterialInfoImpl", gets + 1);
        Activity edit = next(scanScreen, UploadMaterialActivity.class);
        // Removing row 0 deletes PN-A, the only PN, so the submit must carry an empty pnList.
        row(edit.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_sub).performClick();
        int updates = count(server, "AppUpdateMaterialInfoImpl");
        click(edit, R.id.btn_sure);
        awaitRequests(server, "AppUpdateMaterialInfoImpl", updates + 1);
        assertEquals("[]", server.lastData("AppUpdateMaterialInfoImpl").getAsJsonObject().get("pnList").toString());
    }
}
