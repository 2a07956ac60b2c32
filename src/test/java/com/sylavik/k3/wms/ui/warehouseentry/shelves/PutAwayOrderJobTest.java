/*
 * Robolectric tests drive the put-away menu RF_01_08 against canned StandInServer answers. The
 * flow goes from a put-away order scan to choosing a container, then either whole-container or
 * by-material put-away, a place and a confirm. `setUp` answers PA-J11 with two containers: TP-J11
 * holds untagged M1 (3) and M2 (2), and TP-J11B holds M3 (1). It also answers PA-J11X with a
 * refusal. Tests check request bodies through `lastData`, and read confirmed quantities from the
 * ShelvesSession singleton, where the screens keep the chosen container.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ChooseContainerActivity;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ShelveConfirm2Activity;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ShelveConfirmActivity;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** 上架 (menu RF_01_08): put-away order, container, place, whole container put away. */
@RunWith(RobolectricTestRunner.class)
public class PutAwayOrderJobTest {

    /**
     * Replaced in each `setUp`.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Resets state before the server is taken and the user logs in to house H1.
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // An empty wait-confirm list for every request of this name.
        server.answer("AppRkPutawayGetWaitConfirm", ok("{\"putawayList\":[]}"));
        // PA-J11's TP-J11 lines are ids 21 and 22, with qty 3 and 2 and nothing confirmed. TP-J11B
        // has one line, id 23, with qty 1.
        server.answer("AppRkPutCheck", when("putawayId", "PA-J11"), ok("{\"putawayDetailGroupByContainerIdDtos\":["
                + "{\"containerId\":\"TP-J11\",\"putawayId\":\"PA-J11\",\"putawayDetailQueryDtos\":["
                + "{\"id\":21,\"putawayId\":\"PA-J11\",\"item\":1,\"materialId\":\"M1\",\"materialName\":\"螺丝1\",\"qty\":3,\"confirmQty\":0,\"hasTag\":false,\"containerId\":\"TP-J11\",\"placeId\":\"A-PLAN\"},"
                + "{\"id\":22,\"putawayId\":\"PA-J11\",\"item\":2,\"materialId\":\"M2\",\"materialName\":\"螺丝2\",\"qty\":2,\"confirmQty\":0,\"hasTag\":false,\"containerId\":\"TP-J11\",\"placeId\":\"A-PLAN\"}]},"
                + "{\"containerId\":\"TP-J11B\",\"putawayId\":\"PA-J11\",\"putawayDetailQueryDtos\":["
                + "{\"id\":23,\"putawayId\":\"PA-J11\",\"item\":3,\"materialId\":\"M3\",\"materialName\":\"螺丝3\",\"qty\":1,\"containerId\":\"TP-J11B\"}]}]}"));
        // Refuses PA-J11X, with a message that the refusal test looks for in the toast.
        server.answer("AppRkPutCheck", when("putawayId", "PA-J11X"), refused("上架单PA-J11X不存在"));
    }

    @Test
    public void putAwayWholeContainerAtScannedPlace() throws Exception {
        // Place A-J11 is container-managed.
        server.answer("AppCheckPlaceContainer", when("placeId", "A-J11"), ok("{\"placeId\":\"A-J11\",\"containerManage\":true}"));
        // What is left of the order after TP-J11: container TP-J11B.
        server.answer("AppRkConfirmPutawayByContainer", when("putawayId", "PA-J11"), ok("{\"putawayDetailGroupByContainerIdDtos\":["
                + "{\"containerId\":\"TP-J11B\",\"putawayId\":\"PA-J11\",\"putawayDetailQueryDtos\":[{\"id\":23,\"putawayId\":\"PA-J11\","
                + "\"item\":3,\"materialId\":\"M3\",\"materialName\":\"螺丝3\",\"qty\":1,\"containerId\":\"TP-J11B\"}]}]}"));
        Activity order = openMenu("RF_01_08");
        int checks = count(server, "AppRkPutCheck");
        scan(order.findViewById(R.id.sj_num_et), "PA-J11");
        awaitRequests(server, "AppRkPutCheck", checks + 1);
        // An accepted order opens the container choice screen.
        Activity choose = next(order, ChooseContainerActivity.class);

        scan(choose.findViewById(R.id.sj_container_et), "TP-J11");
        // Chooses whole-container put-away for TP-J11.
        click(choose, R.id.btn_all_plate_shelves);
        Activity confirm = next(choose, ShelveConfirmActivity.class);
        assertEquals("TP-J11", text(confirm, R.id.receive_container_tv));
        // The sum is 3 + 2 = 5 pieces in TP-J11.
        assertEquals("5", text(confirm, R.id.sum_num_tv));

        int places = count(server, "AppCheckPlaceContainer");
        scan(confirm.findViewById(R.id.sj_ware_et), "A-J11");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        // After the container-managed place check, the container field is filled with TP-J11.
        assertEquals("TP-J11", text(confirm, R.id.sj_container_et));

        int submits = count(server, "AppRkConfirmPutawayByContainer");
        click(confirm, R.id.sure_btn);
        awaitRequests(server, "AppRkConfirmPutawayByContainer", submits + 1);
        JsonObject sent = server.lastData("AppRkConfirmPutawayByContainer").getAsJsonObject();
        assertEquals("PA-J11", sent.get("putawayId").getAsString());
        assertEquals(2, sent.getAsJsonArray("containerList").size());
        JsonObject line = sent.getAsJsonArray("containerList").get(1).getAsJsonObject();
        assertEquals(22, line.get("id").getAsInt());
        assertEquals(2, line.get("qty").getAsInt());
        assertEquals("A-J11", line.get("realPlaceId").getAsString());
        assertEquals("TP-J11", line.get("realContainerId").getAsString());
        // The confirm answer lists what is left, so the chosen screen shows the one remaining
        // container, TP-J11B.
        Activity rest = next(confirm, ChooseContainerActivity.class);
        assertEquals(1, ((RecyclerView) rest.findViewById(R.id.rcv)).getAdapter().getItemCount());
        scan(rest.findViewById(R.id.sj_container_et), "TP-J11B");
        click(rest, R.id.btn_all_plate_shelves);
        assertEquals("TP-J11B", text(next(rest, ShelveConfirmActivity.class), R.id.receive_container_tv));
    }

    /** Putting away part of a container by material: a scan past the line's quantity is refused. */
    @Test
    public void materialScanPastItsQuantityIsRefused() throws Exception {
        // Material scans of M2 resolve to M2.
        server.answer("AppScanMaterial", when("scanValue", "M2"), ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺丝2\",\"transRatio\":1}]}"));
        Activity materials = openPartShelves();
        int scans = count(server, "AppScanMaterial");
        // Each scan is awaited separately. M2 has 2 due, so the first two scans count and the
        // third is refused.
        for (int i = 1; i <= 3; i++) {
            scan(materials.findViewById(R.id.et_material_label), "M2");
            awaitRequests(server, "AppScanMaterial", scans + i);
        }
        // The third scan is refused with the num_overtop message.
        assertEquals(materials.getString(R.string.num_overtop), toast());
        // The line of M2 (2 due) holds the two accepted pieces.
        assertEquals(2, ShelvesSession.getInstance().getContainer().getPutawayDetailQueryDtos().get(1).getConfirmQty().intValue());
    }

    /** Confirm, back out of the confirm screen without OK, confirm again: each line is sent once. */
    @Test
    public void confirmAgainSendsEachLineOnce() throws Exception {
        // The confirm answer leaves nothing of the order remaining.
        server.answer("AppScanMaterial", when("scanValue", "M2"), ok("{\"materialDtos\":[{\"materialId\":\"M2\",\"materialName\":\"螺丝2\",\"transRatio\":1}]}"));
        server.answer("AppRkConfirmPutawayByContainer", when("putawayId", "PA-J11"), ok("{\"putawayDetailGroupByContainerIdDtos\":[]}"));
        Activity materials = openPartShelves();
        int scans = count(server, "AppScanMaterial");
        scan(materials.findViewById(R.id.et_material_label), "M2");
        awaitRequests(server, "AppScanMaterial", scans + 1);
        // The first confirm opens ShelveConfirm2Activity. `nextIntent` takes the intent without
        // starting that screen, so nothing is confirmed there.
        click(materials, R.id.btn_confirm);
        assertEquals(ShelveConfirm2Activity.class.getName(), nextIntent(materials).getComponent().getClassName());
        // The second confirm opens the confirm screen for real.
        click(materials, R.id.btn_confirm);
        Activity confirm = next(materials, ShelveConfirm2Activity.class);
        ((EditText) confirm.findViewById(R.id.sj_ware_et)).setText("A-J11");
        ((EditText) confirm.findViewById(R.id.sj_container_et)).setText("TP-J11");
        // The place and container fields were typed in by hand before this baseline.
        int submits = count(server, "AppRkConfirmPutawayByContainer");
        click(confirm, R.id.sure_btn);
        awaitRequests(server, "AppRkConfirmPutawayByContainer", submits + 1);
        JsonArray lines = server.lastData("AppRkConfirmPutawayByContainer").getAsJsonObject().getAsJsonArray("containerList");
        assertEquals(2, lines.size());
        assertEquals(22, lines.get(1).getAsJsonObject().get("copyId").getAsInt());
        assertEquals(1, lines.get(1).getAsJsonObject().get("qty").getAsInt());
    }

    /** A tagged line put away in full: scanning its material again, or choosing label mode, is refused, so no more sets count. */
    @Test
    public void fullTaggedLineTakesNoMoreTagSets() throws Exception {
        // PA-J11T has one tagged line of qty 1, id 24, for customer C1, with a single tagCode
        // column.
        server.answer("AppRkPutCheck", when("putawayId", "PA-J11T"), ok("{\"putawayDetailGroupByContainerIdDtos\":["
                + "{\"containerId\":\"TP-J11T\",\"putawayId\":\"PA-J11T\",\"putawayDetailQueryDtos\":[{\"id\":24,\"putawayId\":\"PA-J11T\","
                + "\"item\":1,\"custId\":\"C1\",\"materialId\":\"M1\",\"materialName\":\"螺丝1\",\"qty\":1,\"confirmQty\":0,\"hasTag\":true,"
                + "\"tagConfigDtos\":[{\"tagName\":\"tagCode\",\"tagDesc\":\"序列号\"}],\"containerId\":\"TP-J11T\",\"placeId\":\"A-PLAN\"}]}]}"));
        // This M1 lookup answer carries only the id and transRatio.
        server.answer("AppScanMaterial", when("scanValue", "M1"), ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"transRatio\":1}]}"));
        // Every tag check gets an empty object.
        server.answer("AppRkPutCheckTag", ok("{}"));
        Activity order = openMenu("RF_01_08");
        scan(order.findViewById(R.id.sj_num_et), "PA-J11T");
        Activity choose = next(order, ChooseContainerActivity.class);
        scan(choose.findViewById(R.id.sj_container_et), "TP-J11T");
        click(choose, R.id.btn_part_shelves);
        Activity materials = next(choose, ShelvesScanMaterialActivity.class);
        EditText field = materials.findViewById(R.id.et_material_label);
        scan(field, "M1");
        // A tag scanned after M1 counts one set, which fills the line.
        scan(field, "SN-J11A");
        PutawayDetailQueryDto line = ShelvesSession.getInstance().getContainer().getPutawayDetailQueryDtos().get(0);
        assertEquals(1, line.getConfirmQty().intValue());
        // Scanning M1 on the full line is refused with num_overtop.
        scan(field, "M1");
        assertEquals(materials.getString(R.string.num_overtop), toast());
        // Switches to label mode; the following tag scan leaves the confirmed count at 1.
        click(materials, R.id.btn_change);
        scan(field, "SN-J11B");
        assertEquals(1, line.getConfirmQty().intValue());
    }

    /** An order the server refuses and an empty order scan open nothing; put-away with no container chosen is refused. */
    @Test
    public void refusedOrEmptyOrderAndNoContainerChosen() throws Exception {
        // No records are added, so only `setUp`'s answers apply.
        Activity order = openMenu("RF_01_08");
        int checks = count(server, "AppRkPutCheck");
        scan(order.findViewById(R.id.sj_num_et), "PA-J11X");
        awaitRequests(server, "AppRkPutCheck", checks + 1);
        // The refusal message reaches the toast.
        assertTrue(toast(), toast().contains("上架单PA-J11X不存在"));
        scan(order.findViewById(R.id.sj_num_et), "");
        // An empty order scan shows the hint and sends nothing.
        assertEquals(order.getString(R.string.sj_task_num_hint), toast());
        settle();
        // Only the refused scan made a request.
        assertEquals(checks + 1, count(server, "AppRkPutCheck"));
        assertNull(shadowOf(order).getNextStartedActivity());

        // A valid order is then accepted, making the second request.
        scan(order.findViewById(R.id.sj_num_et), "PA-J11");
        awaitRequests(server, "AppRkPutCheck", checks + 2);
        Activity choose = next(order, ChooseContainerActivity.class);
        // TP-NONE is not in PA-J11, so the scan shows no_data.
        scan(choose.findViewById(R.id.sj_container_et), "TP-NONE");
        assertEquals(choose.getString(R.string.no_data), toast());
        // Whole-container put-away with no container chosen is refused with please_choose, and no
        // screen starts.
        click(choose, R.id.btn_all_plate_shelves);
        assertEquals(choose.getString(R.string.please_choose), toast());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /** Put-away order PA-J11, container TP-J11 put away by material: opens the material screen. */
    private Activity openPartShelves() throws Exception {
        // Counts checks from after the menu opens, so the wait covers only this scan.
        Activity order = openMenu("RF_01_08");
        int checks = count(server, "AppRkPutCheck");
        scan(order.findViewById(R.id.sj_num_et), "PA-J11");
        awaitRequests(server, "AppRkPutCheck", checks + 1);
        Activity choose = next(order, ChooseContainerActivity.class);
        scan(choose.findViewById(R.id.sj_container_et), "TP-J11");
        // Chooses put-away by material for TP-J11 and returns the material scan screen.
        click(choose, R.id.btn_part_shelves);
        return next(choose, ShelvesScanMaterialActivity.class);
    }
}
