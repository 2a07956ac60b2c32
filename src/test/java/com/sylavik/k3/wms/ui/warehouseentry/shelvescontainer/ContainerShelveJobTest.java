package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** 容器上架 (menu RF_01_12): scan a container, put it away whole at a scanned place. */
@RunWith(RobolectricTestRunner.class)
public class ContainerShelveJobTest {

    /**
     * Built anew in setUp for each test. Tests add their own replies to it before opening the
     * menu.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // An empty containerIds list for the lookup by put-away order. The tests below only use
        // the lookup by container.
        server.answer("AppRkPutGetContainerFromPutaway", ok("{\"containerIds\":[]}"));
        // The refusal for TP-J12X is shared here. TP-J12 and TP-J12T get their own replies under
        // the same request name, told apart by containerId.
        server.answer("AppRkPutGetContainerByNoorder", when("containerId", "TP-J12X"), refused("容器TP-J12X没有待上架物料"));
    }

    @Test
    public void putAwayWholeContainerAtScannedPlace() throws Exception {
        // One line of quantity 4 planned for place B-PLAN. The confirm screen should show the sum
        // 4, and the submit should carry the scanned place B-J12 instead of the plan.
        server.answer("AppRkPutGetContainerByNoorder", when("containerId", "TP-J12"), ok("{\"containerId\":\"TP-J12\","
                + "\"putawayItemDtos\":[{\"id\":31,\"putawayId\":\"PA-J12\",\"item\":1,\"materialId\":\"M1\",\"materialName\":\"螺丝1\",\"qty\":4,"
                + "\"containerId\":\"TP-J12\",\"placeId\":\"B-PLAN\"}]}"));
        // The place reply names container TP-J12 with containerManage false. After the place scan
        // the test expects the container field filled with TP-J12 and disabled.
        server.answer("AppCheckPlaceContainer", when("placeId", "B-J12"),
                ok("{\"placeId\":\"B-J12\",\"containerManage\":false,\"containerId\":\"TP-J12\"}"));
        // Matched on putawayId PA-J12, so the submit only gets this reply if it carries the
        // put-away id of the fetched line.
        server.answer("AppRkConfirmPutawayByContainer", when("putawayId", "PA-J12"), ok("{\"putawayDetailGroupByContainerIdDtos\":[]}"));
        Activity first = openMenu("RF_01_12");
        // Counting before the scan and waiting for scans + 1 makes sure this scan's lookup has
        // finished before the next screen is checked.
        int scans = count(server, "AppRkPutGetContainerByNoorder");
        scan(first.findViewById(R.id.inware_container_num_et), "TP-J12");
        awaitRequests(server, "AppRkPutGetContainerByNoorder", scans + 1);
        Activity container = next(first, ContainerShelves2Activity.class);

        // The whole-container button goes straight to the confirm screen with every line of the
        // container.
        click(container, R.id.btn_all_plate_shelves);
        Activity confirm = next(container, ShelveContainerConfirmActivity.class);
        assertEquals("TP-J12", text(confirm, R.id.receive_container_tv));
        assertEquals("4", text(confirm, R.id.sum_num_tv));

        // Same count-then-wait pattern for the place check. The container field is only asserted
        // once that reply has arrived.
        int places = count(server, "AppCheckPlaceContainer");
        scan(confirm.findViewById(R.id.sj_ware_et), "B-J12");
        awaitRequests(server, "AppCheckPlaceContainer", places + 1);
        assertEquals("TP-J12", text(confirm, R.id.sj_container_et));
        assertFalse(confirm.findViewById(R.id.sj_container_et).isEnabled());

        int submits = count(server, "AppRkConfirmPutawayByContainer");
        click(confirm, R.id.sure_btn);
        awaitRequests(server, "AppRkConfirmPutawayByContainer", submits + 1);
        JsonObject line = server.lastData("AppRkConfirmPutawayByContainer").getAsJsonObject()
                .getAsJsonArray("containerList").get(0).getAsJsonObject();
        assertEquals(31, line.get("id").getAsInt());
        assertEquals(4, line.get("qty").getAsInt());
        assertEquals("B-J12", line.get("realPlaceId").getAsString());
        assertEquals("TP-J12", line.get("realContainerId").getAsString());
        // On success the screen shows the finish message and starts the container screen again for
        // the next container.
        assertEquals(confirm.getString(R.string.shelves_finish), toast());
        assertEquals(ContainerShelves2Activity.class.getName(), nextIntent(confirm).getComponent().getClassName());
    }

    /** A tagged line put away in full: scanning its material again, or choosing label mode, is refused, so no more sets count. */
    @Test
    public void fullTaggedLineTakesNoMoreTagSets() throws Exception {
        // A tagged line with qty 1, confirmQty 0 and one tag field. One material scan plus one tag
        // scan makes a full set.
        server.answer("AppRkPutGetContainerByNoorder", when("containerId", "TP-J12T"), ok("{\"containerId\":\"TP-J12T\","
                + "\"putawayItemDtos\":[{\"id\":32,\"putawayId\":\"PA-J12\",\"item\":1,\"custId\":\"C1\",\"materialId\":\"M1\","
                + "\"materialName\":\"螺丝1\",\"qty\":1,\"confirmQty\":0,\"hasTag\":true,\"tagConfigDtos\":[{\"tagName\":\"tagCode\","
                + "\"tagDesc\":\"序列号\"}],\"containerId\":\"TP-J12T\",\"placeId\":\"B-PLAN\"}]}"));
        // M1 resolves with a ratio of 1, and every tag check is answered ok. Any refusal seen
        // below therefore comes from the screen, not the server.
        server.answer("AppScanMaterial", when("scanValue", "M1"), ok("{\"materialDtos\":[{\"materialId\":\"M1\",\"transRatio\":1}]}"));
        server.answer("AppRkPutCheckTag", ok("{}"));
        Activity first = openMenu("RF_01_12");
        scan(first.findViewById(R.id.inware_container_num_et), "TP-J12T");
        Activity container = next(first, ContainerShelves2Activity.class);
        click(container, R.id.btn_part_shelves);
        Activity materials = next(container, ShelvesContainerScanMaterialActivity.class);
        EditText field = materials.findViewById(R.id.et_material_label);
        // Material M1 then tag SN-J12A completes one set, so confirmQty goes from 0 to 1, which
        // equals qty.
        scan(field, "M1");
        scan(field, "SN-J12A");
        // The test keeps this object from the shared session and reads it again after later scans.
        // It relies on the screen updating this object instead of replacing it.
        PutawayDetailQueryDto line = ShelvesSession.getInstance().getContainer2().getPutawayItemDtos().get(0);
        assertEquals(1, line.getConfirmQty().intValue());
        // A second M1 is refused with num_overtop because confirmQty 1 already equals qty 1.
        scan(field, "M1");
        assertEquals(materials.getString(R.string.num_overtop), toast());
        // In label mode a new tag SN-J12B is scanned. confirmQty must stay 1, so the full line
        // takes no extra set this way either.
        click(materials, R.id.btn_change);
        scan(field, "SN-J12B");
        assertEquals(1, line.getConfirmQty().intValue());
    }

    /** A container the server refuses shows its message, an empty scan asks for one; neither opens the next screen. */
    @Test
    public void refusedOrEmptyContainerStays() throws Exception {
        Activity first = openMenu("RF_01_12");
        int scans = count(server, "AppRkPutGetContainerByNoorder");
        scan(first.findViewById(R.id.inware_container_num_et), "TP-J12X");
        awaitRequests(server, "AppRkPutGetContainerByNoorder", scans + 1);
        // The toast is passed as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(toast(), toast().contains("容器TP-J12X没有待上架物料"));
        // The empty scan only shows the hint. After settle() the count is still scans + 1, which
        // proves it sent no lookup.
        scan(first.findViewById(R.id.inware_container_num_et), "");
        assertEquals(first.getString(R.string.container_no_hint), toast());
        settle();
        assertEquals(scans + 1, count(server, "AppRkPutGetContainerByNoorder"));
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
