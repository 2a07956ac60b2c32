/*
 * Covers the twice-sort flow from menu RF_03_04. A pick order is looked up, its distribution info
 * is fetched and stored in the local greenDAO tables, then materials are scanned on the
 * distribution screen and the order is finished. The tests check the stored row counts through
 * DaoManager's session as well as the requests sent. After a finish both tables are empty and the
 * screen closes. A material outside the order leaves the tables as they were.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort;

import static com.sylavik.k3.wms.Screens.answerDialog;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PickingRecords;
import com.sylavik.k3.wms.util.DaoManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 二次分拣 (menu RF_03_04): pick order → its materials kept in greenDAO → scan a material, sow it over its grids → finish the order. */
@RunWith(RobolectricTestRunner.class)
public class TwiceSortJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        PickingRecords.loginUser("H-J39");
    }

    @Test
    public void sortOneMaterialIntoTwoGridsAndFinish() throws Exception {
        // The query returns PK-J39 as the only order, which opens without a tap.
        server.answer("AppCkPickDistributeQuery", Collections.singletonMap("pickOrderId", "PK-J39"),
                ok("{\"queryPickDistributeDtos\":[{\"pickOrderId\":\"PK-J39\",\"houseId\":\"H-J39\"}]}"));
        // One info row with two details, for grid G1 due 2 and grid G2 due 1. That gives the
        // stored counts of 1 and 2 checked below.
        server.answer("AppCkPickDistributeGetInfo", Collections.singletonMap("pickOrderId", "PK-J39"), ok("{\"custIds\":[\"C1\"],"
                + "\"pickDistributeInfoDtos\":[{\"materialId\":\"M-J39\",\"qty\":3,\"pickedQty\":0,\"materialDetailDtos\":["
                + "{\"materialId\":\"M-J39\",\"qty\":2,\"pickedQty\":0,\"mergetag\":\"MT-1\",\"gridId\":\"G1\"},"
                + "{\"materialId\":\"M-J39\",\"qty\":1,\"pickedQty\":0,\"mergetag\":\"MT-2\",\"gridId\":\"G2\"}]}]}"));
        // The material's custId C1 is one of the order's custIds.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-J39"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-J39\",\"materialName\":\"螺丝\",\"custId\":\"C1\",\"transRatio\":1}]}"));
        server.answer("AppCkPickDistributeFinish", Collections.singletonMap("pickOrderId", "PK-J39"), ok("null"));

        Activity orders = openMenu("RF_03_04");
        assertTrue(orders instanceof ScanPickListActivity);
        int queries = count(server, "AppCkPickDistributeQuery");
        scan(orders.findViewById(R.id.et_pick_mission_num), "PK-J39");
        awaitRequests(server, "AppCkPickDistributeQuery", queries + 1);
        // The info fetch is awaited as the first one of the test, because the only order is opened
        // automatically.
        awaitRequests(server, "AppCkPickDistributeGetInfo", 1);

        Activity sow = next(orders, DistributionMaterialActivity.class);
        DaoSession db = DaoManager.getInstance().getSessionLazy();
        assertEquals(1, db.getPickDistributeInfoDao().count());
        assertEquals(2, db.getPickDistributeDetailDao().count());
        int scans = count(server, "AppScanMaterial");
        scan(sow.findViewById(R.id.et_scan_number), "M-J39");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        JsonObject sentScan = server.lastData("AppScanMaterial").getAsJsonObject();
        // The material scan goes out with orderFlag "4", the pick order ID and the customer list
        // from the info answer.
        assertEquals("4", sentScan.get("orderFlag").getAsString());
        assertEquals("PK-J39", sentScan.getAsJsonArray("orderIds").get(0).getAsString());
        assertEquals("C1", sentScan.getAsJsonArray("custIdList").get(0).getAsString());
        assertEquals("螺丝", text(sow, R.id.tv_materiel_name));
        // The current number 3 is the material's total due from the info answer.
        assertEquals("3", text(sow, R.id.tv_num_now));

        click(sow, R.id.bt_submit);
        // The finish request is sent only after the positive answer in the dialog.
        answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppCkPickDistributeFinish", 1);
        // Finishing empties both local tables.
        assertEquals(0, db.getPickDistributeInfoDao().count());
        assertEquals(0, db.getPickDistributeDetailDao().count());
        assertEquals("PK-J39", server.lastData("AppCkPickDistributeFinish").getAsJsonObject().get("pickOrderId").getAsString());
        assertEquals(sow.getString(R.string.twice_pick_success), toast());
        // After success the screen finishes itself.
        assertTrue(sow.isFinishing());
    }

    /** A material the pick order does not hold is refused, and nothing can be sown until a material of the order is scanned. */
    @Test
    public void materialOutsideTheOrderIsRefused() throws Exception {
        // PK-J39X holds only M-J39X, with one detail.
        server.answer("AppCkPickDistributeQuery", Collections.singletonMap("pickOrderId", "PK-J39X"),
                ok("{\"queryPickDistributeDtos\":[{\"pickOrderId\":\"PK-J39X\"}]}"));
        server.answer("AppCkPickDistributeGetInfo", Collections.singletonMap("pickOrderId", "PK-J39X"), ok("{\"custIds\":[\"C1\"],"
                + "\"pickDistributeInfoDtos\":[{\"materialId\":\"M-J39X\",\"qty\":1,\"pickedQty\":0,\"materialDetailDtos\":["
                + "{\"materialId\":\"M-J39X\",\"qty\":1,\"pickedQty\":0,\"gridId\":\"G1\"}]}]}"));
        // The scan answer gives M-OTHER and no custId.
        server.answer("AppScanMaterial", Collections.singletonMap("scanValue", "M-OTHER"),
                ok("{\"materialDtos\":[{\"materialId\":\"M-OTHER\",\"materialName\":\"垫片\",\"transRatio\":1}]}"));

        Activity orders = openMenu("RF_03_04");
        int infos = count(server, "AppCkPickDistributeGetInfo");
        scan(orders.findViewById(R.id.et_pick_mission_num), "PK-J39X");
        awaitRequests(server, "AppCkPickDistributeGetInfo", infos + 1);
        Activity sow = next(orders, DistributionMaterialActivity.class);
        int scans = count(server, "AppScanMaterial");
        scan(sow.findViewById(R.id.et_scan_number), "M-OTHER");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The material is refused as not belonging to the order.
        assertEquals(sow.getString(R.string.pick_material_error), toast());
        click(sow, R.id.bt_submit);
        // With no material accepted, submit asks for another scan.
        assertEquals(sow.getString(R.string.sanner_again), toast());
        // The detail table keeps its single row, so nothing was sown.
        assertEquals(1, DaoManager.getInstance().getSessionLazy().getPickDistributeDetailDao().count());
    }

    /** The only pick order opens at once; coming back from its materials, the list reloads and stays shown. */
    @Test
    public void returningFromTheOnlyOrderStaysOnTheList() throws Exception {
        // With no "when" map, every query gets this single order.
        server.answer("AppCkPickDistributeQuery", ok("{\"queryPickDistributeDtos\":[{\"pickOrderId\":\"PK-J39\"}]}"));
        server.answer("AppCkPickDistributeGetInfo", Collections.singletonMap("pickOrderId", "PK-J39"), ok("{\"custIds\":[\"C1\"],"
                + "\"pickDistributeInfoDtos\":[{\"materialId\":\"M-J39\",\"qty\":1,\"pickedQty\":0,\"materialDetailDtos\":["
                + "{\"materialId\":\"M-J39\",\"qty\":1,\"pickedQty\":0,\"gridId\":\"G1\"}]}]}"));

        Activity orders = openMenu("RF_03_04");
        // The only order opens the materials screen with no scan at all.
        next(orders, DistributionMaterialActivity.class);
        int queries = count(server, "AppCkPickDistributeQuery");
        int infos = count(server, "AppCkPickDistributeGetInfo");
        // callActivityOnRestart runs the list's restart as if returning from the materials screen,
        // and that reloads the query.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(orders);
        awaitRequests(server, "AppCkPickDistributeQuery", queries + 1);
        settle();
        // No new info fetch and no new activity, so the only order is not reopened on return.
        assertEquals(infos, count(server, "AppCkPickDistributeGetInfo"));
        assertNull(shadowOf(orders).getNextStartedActivity());
    }
}
