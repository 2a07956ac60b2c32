/*
 * Drives the multi-source move screen under Robolectric, opened directly with the factory extras.
 * Cartons of M1 are scanned from one or more source containers and sent to one target in a single
 * AppZkMoveSubmit. setUp builds SCA-J23 and SCB-J23, each on its own place, with row 81 or 82
 * holding 6 of M1; one scan of M1-J23 adds 3. scanSourceAndMaterial looks up a source and scans
 * one carton, waiting for each request by its count, and the tests then read the submitted JSON or
 * check that no submit was sent.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;
import com.sylavik.k3.wms.ui.warehousing.move.page.MoveWareConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/** 多源容器移库 (move.page.MoveWareConfirmActivity, given the factory as the move screens pass it): two sources → one target. */
@RunWith(RobolectricTestRunner.class)
public class MoveWareConfirmJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // For c = A the row id is 81 and the place SPA-J23; for B they are 82 and SPB-J23. Both
        // rows have aqty 6.
        for (String c : new String[]{"A", "B"}) {
            server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC" + c + "-J23"), ok("{\"placeId\":\"SP"
                    + c + "-J23\",\"storageDtos\":[{\"id\":8" + (c.equals("A") ? 1 : 2) + ",\"materialId\":\"M1\",\"materialName\":\"螺丝\","
                    + "\"aqty\":6,\"custId\":\"F-J23\"}]}"));
        }
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M1-J23"),
                ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"transRatio\":3,\"tagConfigDtos\":[]}]}"));
        // containerManage is false and no containerId comes back, so the screen uses the place as
        // the target container.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "TP-J23"),
                ok("{\"placeId\":\"TP-J23\",\"containerManage\":false}"));
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "TP-BAD23"), refused("库位TP-BAD23已冻结"));
        // Keyed on custId F-J23, so a submit gets its task reply only when it carries the
        // factoryId extra set in open().
        server.answer("AppZkMoveSubmit", Collections.singletonMap("custId", "F-J23"), ok("{\"taskId\":\"MV-J23\"}"));
    }

    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveWareConfirmActivity.class);
        // These are the extras MoveConfirmActivity receives from the factory chooser in
        // InwareMoveJobTest.
        intent.putExtra("factoryId", "F-J23");
        intent.putExtra("factoryName", "一厂");
        return start(intent);
    }

    /**
     * Looks up the container, then scans one carton of M1-J23, and waits for each request before
     * the next step.
     */
    private void scanSourceAndMaterial(Activity move, String container) throws Exception {
        int loads = count(server, "AppZkTransGetContainerInfo");
        scan(move.findViewById(R.id.source_container_et), container);
        awaitRequests(server, "AppZkTransGetContainerInfo", loads + 1);
        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M1-J23");
        awaitRequests(server, "AppScanMaterial", scans + 1);
    }

    @Test
    public void moveFromTwoContainersToOnePlace() throws Exception {
        Activity move = open();
        scanSourceAndMaterial(move, "SCA-J23");
        assertEquals("SPA-J23", text(move, R.id.source_ware_tv));
        // One scan times transRatio 3.
        assertEquals("3", text(move, R.id.move_num_tv));
        scanSourceAndMaterial(move, "SCB-J23");
        assertEquals("SPB-J23", text(move, R.id.source_ware_tv));
        // The quantity shown belongs to the current source, so SCB-J23 starts again at 3 rather
        // than 6.
        assertEquals("3", text(move, R.id.move_num_tv));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_ware_et), "TP-J23");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // A place without containers is its own container.
        assertEquals("TP-J23", text(move, R.id.goal_container_et));
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        awaitRequests(server, "AppZkMoveSubmit", submits + 1);
        JsonObject sent = server.lastData("AppZkMoveSubmit").getAsJsonObject();
        assertEquals("TP-J23", sent.get("tPlaceId").getAsString());
        JsonArray sources = sent.getAsJsonArray("moveDatasList");
        // One entry per source container, in the order they were scanned.
        assertEquals(2, sources.size());
        for (int i = 0; i < 2; i++) {
            JsonObject from = sources.get(i).getAsJsonObject();
            String c = i == 0 ? "A" : "B";
            assertEquals("SC" + c + "-J23", from.get("sContainerId").getAsString());
            assertEquals("SP" + c + "-J23", from.get("sPlaceId").getAsString());
            // Each source entry carries the target container, which here is the place TP-J23.
            assertEquals("TP-J23", from.get("tContainerId").getAsString());
            JsonObject item = from.getAsJsonArray("moveItemDtos").get(0).getAsJsonObject();
            // 81 + i gives row 81 for A and 82 for B, each with the 3 scanned.
            assertEquals(81 + i, item.get("storageId").getAsLong());
            assertEquals(3, item.get("qty").getAsInt());
        }
        assertTrue(toast(), toast().contains("MV-J23"));
        assertTrue(move.isFinishing());
    }

    /** A material before its source container is refused; a carton over the stock is refused; a target the server refuses is not taken. */
    @Test
    public void materialWithoutContainerOverStockAndRefusedTarget() throws Exception {
        Activity move = open();
        int scans = count(server, "AppScanMaterial");
        scan(move.findViewById(R.id.scan_num_et), "M1-J23");
        // With no source looked up, the material scan is refused with source_container_hint and no
        // request is counted.
        assertEquals(move.getString(R.string.source_container_hint), toast());
        settle();
        assertEquals(scans, count(server, "AppScanMaterial"));

        scanSourceAndMaterial(move, "SCA-J23");
        scan(move.findViewById(R.id.scan_num_et), "M1-J23");
        // The waits are scans + 2 and + 3, because the refused first scan sent nothing. The
        // helper's scan made one request, and these make two more.
        awaitRequests(server, "AppScanMaterial", scans + 2);
        scan(move.findViewById(R.id.scan_num_et), "M1-J23");
        awaitRequests(server, "AppScanMaterial", scans + 3);
        // 3 + 3 = 6 fills aqty 6, so the third carton (9) is refused and the quantity stays 6.
        assertEquals(move.getString(R.string.yd_move_num_check), toast());
        assertEquals("6", text(move, R.id.move_num_tv));

        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_ware_et), "TP-BAD23");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        settle();
        assertTrue(toast(), toast().contains("库位TP-BAD23已冻结"));
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        // A refused place leaves no target container, so confirm is refused with
        // goal_container_hint.
        assertEquals(move.getString(R.string.goal_container_hint), toast());
        settle();
        assertEquals(submits, count(server, "AppZkMoveSubmit"));
        assertFalse(move.isFinishing());
    }

    /** The same source container scanned again keeps one source, and its cartons add up. */
    @Test
    public void sourceContainerScannedAgain() throws Exception {
        Activity move = open();
        scanSourceAndMaterial(move, "SCA-J23");
        scanSourceAndMaterial(move, "SCA-J23");
        // Both scans of the same container add up, 3 + 3 = 6, within aqty 6.
        assertEquals("6", text(move, R.id.move_num_tv));
        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_ware_et), "TP-J23");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        awaitRequests(server, "AppZkMoveSubmit", submits + 1);
        // The second lookup of SCA-J23 did not add another source.
        assertEquals(1, server.lastData("AppZkMoveSubmit").getAsJsonObject().getAsJsonArray("moveDatasList").size());
    }

    /** A material scanned after a second source container was refused is refused too, and the screen stays. */
    @Test
    public void materialAfterRefusedSecondContainer() throws Exception {
        server.answer("AppZkTransGetContainerInfo", Collections.singletonMap("containerId", "SC-BAD23"), refused("容器SC-BAD23不存在"));
        Activity move = open();
        scanSourceAndMaterial(move, "SCA-J23");
        scanSourceAndMaterial(move, "SC-BAD23");
        // After the second lookup is refused, the material scan is refused as if no source were
        // set, and the screen stays open.
        assertEquals(move.getString(R.string.source_container_hint), toast());
        assertFalse(move.isFinishing());
    }

    /** A target container standing on the reserved receiving place is refused, and the move is not sent there. */
    @Test
    public void targetContainerOnReservedPlace() throws Exception {
        // Keyed on containerId, because the scan below goes into the target container field.
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("containerId", "TC-SH23"),
                ok("{\"placeId\":\"SHplace\",\"containerId\":\"TC-SH23\",\"containerManage\":true}"));
        Activity move = open();
        scanSourceAndMaterial(move, "SCA-J23");
        int checks = count(server, "AppCheckPlaceContainer");
        scan(move.findViewById(R.id.goal_container_et), "TC-SH23");
        awaitRequests(server, "AppCheckPlaceContainer", checks + 1);
        // The refusal names the scanned container.
        assertEquals(move.getString(R.string.move_ware_prompt2, "TC-SH23"), toast());
        int submits = count(server, "AppZkMoveSubmit");
        click(move, R.id.sure_btn);
        // settle gives any pending submit the chance to be counted before the count is compared.
        settle();
        assertEquals(submits, count(server, "AppZkMoveSubmit"));
    }
}
