/*
 * Drives the whole-pallet move screen under Robolectric: a source pallet is looked up, a target
 * place is checked, and confirm sends one AppZkMoveAllSubmit, whose JSON body the tests read back.
 * setUp registers a free pallet, a pallet whose storage row has a nonzero iqty, an accepted and a
 * refused target place, and the submit reply. Each test opens a fresh screen through open() and
 * waits for each request by reading its count first. Besides the main path, the tests check that
 * confirm is refused when the source field no longer holds an accepted pallet.
 */
package com.sylavik.k3.wms.ui.warehousing.move;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** 托盘整移 (MovePalletActivity, started as the host starts it): pallet → target place → submit. */
@RunWith(RobolectricTestRunner.class)
public class MovePalletJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // PAL-J24 has two rows, both with iqty 0. Its skuCount 2 and qty 30 are what the screen
        // shows.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "PAL-J24"), ok("{\"placeId\":\"SP-J24\","
                + "\"skuCount\":2,\"qty\":30,\"storageDtos\":[{\"id\":91,\"materialId\":\"M1\",\"iqty\":0},{\"id\":92,\"materialId\":\"M2\",\"iqty\":0}]}"));
        // The single row of PAL-BUSY24 has iqty 5. busyPalletUncheckedSourceAndRefusedPlace
        // expects this pallet to be refused.
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "PAL-BUSY24"), ok("{\"placeId\":\"SP-J24\","
                + "\"skuCount\":1,\"qty\":5,\"storageDtos\":[{\"id\":93,\"materialId\":\"M1\",\"iqty\":5}]}"));
        // TP-J24 reports no containerId. The target container instead comes from the pallet
        // itself.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "TP-J24"),
                ok("{\"placeId\":\"TP-J24\",\"containerManage\":true}"));
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "TP-BAD24"), refused("库位TP-BAD24不存在"));
        // Answered only for sContainerId PAL-J24, so any submit for another pallet finds no reply.
        server.answer("AppZkMoveAllSubmit", Collections.singletonMap("sContainerId", "PAL-J24"), ok("{\"taskId\":\"MP-J24\"}"));
    }

    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    /**
     * Starts the screen directly with no extras.
     */
    private Activity open() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), MovePalletActivity.class));
    }

    @Test
    public void movePalletToAnotherPlace() throws Exception {
        Activity pallet = open();
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(pallet.findViewById(R.id.et_s_container), "PAL-J24");
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
        // The lookup request carries moveType 2.
        assertEquals("2", server.lastData("AppZkTransGetContainerInfo").getAsJsonObject().get("moveType").getAsString());
        assertEquals("SP-J24", text(pallet, R.id.tv_s_place));
        assertEquals("2", text(pallet, R.id.tv_sku));
        assertEquals("30", text(pallet, R.id.tv_num));
        // After lookup the target container is prefilled with the pallet's own id.
        assertEquals("PAL-J24", text(pallet, R.id.et_t_container));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(pallet.findViewById(R.id.et_t_place), "TP-J24");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // An accepted place is confirmed with the can_use toast.
        assertEquals(pallet.getString(R.string.can_use), toast());

        int submits = count(server, "AppZkMoveAllSubmit");
        click(pallet, R.id.bt_confirm);
        awaitRequests(server, "AppZkMoveAllSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkMoveAllSubmit").getAsJsonObject();
        assertEquals("SP-J24", sent.get("sPlaceId").getAsString());
        assertEquals("TP-J24", sent.get("tPlaceId").getAsString());
        assertEquals("PAL-J24", sent.get("tContainerId").getAsString());
        assertTrue(toast(), toast().contains("MP-J24"));
        // A successful submit clears the source field for the next pallet.
        assertEquals("", text(pallet, R.id.et_s_container));
    }

    /** A pallet with stock still coming in is refused; confirm without a checked pallet is refused; a refused place clears the target container. */
    @Test
    public void busyPalletUncheckedSourceAndRefusedPlace() throws Exception {
        Activity pallet = open();
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(pallet.findViewById(R.id.et_s_container), "PAL-BUSY24");
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
        // The refusal names the pallet, and its place is not shown.
        assertEquals(pallet.getString(R.string.move_occupied_hint, "PAL-BUSY24"), toast());
        assertEquals("", text(pallet, R.id.tv_s_place));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(pallet.findViewById(R.id.et_t_place), "TP-BAD24");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        settle();
        assertTrue(toast(), toast().contains("库位TP-BAD24不存在"));
        // A refused place also clears the target container field.
        assertEquals("", text(pallet, R.id.et_t_container));

        scan(pallet.findViewById(R.id.et_t_place), "TP-J24");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 2);
        ((android.widget.EditText) pallet.findViewById(R.id.et_t_container)).setText("PAL-BUSY24");
        int submits = count(server, "AppZkMoveAllSubmit");
        // The target container holds the busy pallet's id, but no pallet was ever accepted, so
        // confirm is refused and nothing is sent.
        click(pallet, R.id.bt_confirm);
        assertEquals(pallet.getString(R.string.please_s_container), toast());
        settle();
        assertEquals(submits, count(server, "AppZkMoveAllSubmit"));
    }

    /** A source pallet typed over after its check is not sent with the checked pallet's place. */
    @Test
    public void palletChangedAfterCheck() throws Exception {
        Activity pallet = open();
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(pallet.findViewById(R.id.et_s_container), "PAL-J24");
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
        ((android.widget.EditText) pallet.findViewById(R.id.et_s_container)).setText("PAL-X24");
        ((android.widget.EditText) pallet.findViewById(R.id.et_t_place)).setText("TP-J24");
        int submits = count(server, "AppZkMoveAllSubmit");
        // The source now reads PAL-X24, which differs from the pallet checked, so confirm is
        // refused before any submit.
        click(pallet, R.id.bt_confirm);
        assertEquals(pallet.getString(R.string.please_s_container), toast());
        settle();
        assertEquals(submits, count(server, "AppZkMoveAllSubmit"));
    }

    /** The receiving place as the target is refused, and the progress dialog does not stay over the screen. */
    @Test
    public void receivingPlaceRefusedWithoutSpinnerLeft() throws Exception {
        Activity pallet = open();
        scan(pallet.findViewById(R.id.et_t_place), "SHplace");
        // The toast is asserted straight after the scan, with no request awaited.
        assertEquals(pallet.getString(R.string.move_ware_prompt3), toast());
        // The progress dialog must not stay shown after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
