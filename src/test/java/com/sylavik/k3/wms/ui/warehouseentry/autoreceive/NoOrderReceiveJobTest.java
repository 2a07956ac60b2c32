/*
 * Drives the no-order receive job from the menu to a submitted container, with setUp registering
 * the answers the screens ask for along the way. openContainer is the shared path through the
 * customer, carrier and container screens to the material screen, waiting at each step for the
 * requests the next screen makes, counted from a baseline read just before. One test adds one
 * material, has a place assigned and submits; the other checks that empty and unknown material
 * scans keep nothing and that an empty container cannot be finished.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.InboundRecords;
import com.sylavik.k3.wms.util.ClickGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** 无订单收货 (menu RF_01_09): factory, carrier and order type, container, a material of 5, place, submit. */
@RunWith(RobolectricTestRunner.class)
public class NoOrderReceiveJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // A submit tap of an earlier test must not count as a repeat of this one's.
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // setLong needs no instance because the field is static; the reflection depends on the
        // field keeping this name.
        last.setLong(null, 0L);
        InboundRecords.customers(server);
        // Carriers are keyed on both the enum type and ext H1, the house the user logged in with.
        Map<String, String> carriers = new HashMap<>();
        carriers.put("enumType", "BaCarrier");
        carriers.put("ext", "H1");
        server.answer("AppEnumGetValues", carriers, ok("{\"enumDtoList\":[{\"id\":\"CR-J07\",\"name\":\"顺丰\"}]}"));
        // Order types are keyed on ext C-J07, the first listed customer, which is the customer the
        // job carries when Submit is tapped without a scan.
        Map<String, String> types = new HashMap<>();
        types.put("enumType", "BaCustOrderType");
        types.put("ext", "C-J07");
        server.answer("AppEnumGetValues", types, ok("{\"enumDtoList\":[{\"id\":\"OT-J07\",\"name\":\"普通入库\"}]}"));
        InboundRecords.receiveEnums(server);
        server.answer("AppRkPutCheckContainer", Collections.singletonMap("containerId", "TP-J07"),
                ok("{\"isExist\":true,\"containerSort\":\"1\"}"));
        // transRatio 4 is the one-receive quantity the material screen must show.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J07"), ok("{\"materialDtos\":[{\"materialId\":\"M-J07\","
                + "\"materialName\":\"螺母\",\"extMaterialId\":\"X-M-J07\",\"pn\":\"PN-J07\",\"transRatio\":4,\"propertyDtos\":[],"
                + "\"mixMate\":true,\"mixMateQuality\":true,\"allowBatchMix\":true,\"allowStateMix\":true,\"allowStockMix\":true}]}"));
    }

    /** Factory, carrier and order type chosen, container TP-J07 checked: the material screen. */
    private Activity openContainer() throws Exception {
        // Each await counts from a baseline read just before its step, so requests from earlier
        // steps cannot satisfy it.
        int enums = count(server, "AppEnumGetValues");
        Activity cust = openMenu("RF_01_09");
        assertTrue(cust instanceof ChooseCustActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        click(cust, R.id.submit_btn);
        enums = count(server, "AppEnumGetValues");
        Activity carriers = next(cust, CarriersActivity.class);
        // The carrier screen makes three enumeration requests before Next is tapped.
        awaitRequests(server, "AppEnumGetValues", enums + 3);
        click(carriers, R.id.bt_next);
        Activity container = next(carriers, ScanContainerActivity.class);

        int checks = count(server, "AppRkPutCheckContainer");
        scan(container.findViewById(R.id.container_et), "TP-J07");
        // The check is sent on Sure, after the scan has filled the field.
        click(container, R.id.sure_btn);
        awaitRequests(server, "AppRkPutCheckContainer", checks + 1);
        enums = count(server, "AppEnumGetValues");
        Activity mate = next(container, ScanMateActivity.class);
        // The material screen asks for three lists, matching the three receiveEnums answers,
        // before it is returned.
        awaitRequests(server, "AppEnumGetValues", enums + 3);
        return mate;
    }

    @Test
    public void receiveFiveOfOneMaterialAndSubmit() throws Exception {
        server.answer("AppCheckPlaceContainer", Collections.singletonMap("placeId", "B-J07"),
                ok("{\"placeId\":\"B-J07\",\"containerManage\":false}"));
        // The submit is keyed on the chosen customer C-J07 and answers RV-J07, which the final
        // toast must end with.
        server.answer("AppWmRkPutForNoOrder", Collections.singletonMap("custId", "C-J07"), ok("{\"receivedId\":\"RV-J07\"}"));
        Activity mate = openContainer();
        int pns = count(server, "AppPnGetInfo");
        scan(mate.findViewById(R.id.scan_number_et), "PN-J07");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        JsonObject asked = server.lastData("AppPnGetInfo").getAsJsonObject();
        // The material lookup carries the chosen customer.
        assertEquals("C-J07", asked.get("custId").getAsString());
        assertEquals("4", text(mate, R.id.tv_one_receive_num));
        // One add tap takes the quantity from the shown 4 to the 5 the submit must carry.
        click(mate, R.id.iv_add);
        click(mate, R.id.save_btn);
        // Saving keeps one line for the container.
        assertEquals("1", text(mate, R.id.scan_item_size));

        int assigns = count(server, "AppRkAssignPlace");
        // Finishing the container requests a place and opens the place screen.
        click(mate, R.id.finish_container_btn);
        Activity place = next(mate, DistributionActivity.class);
        awaitRequests(server, "AppRkAssignPlace", assigns + 1);
        assertEquals("TP-J07", text(place, R.id.receive_good_container_num_tv));
        ((EditText) place.findViewById(R.id.ware_num_et)).setText("B-J07");
        ((EditText) place.findViewById(R.id.storage_container_et)).setText("TP-J07");
        // The submit must carry the typed place B-J07.
        int submits = count(server, "AppWmRkPutForNoOrder");
        click(place, R.id.submit_btn);
        awaitRequests(server, "AppWmRkPutForNoOrder", submits + 1);
        JsonObject sent = server.lastData("AppWmRkPutForNoOrder").getAsJsonObject();
        // Carrier and order type are the only entries of their lists, kept from the carrier
        // screen.
        assertEquals("CR-J07", sent.get("carrierId").getAsString());
        assertEquals("OT-J07", sent.get("orderType").getAsString());
        JsonObject box = sent.getAsJsonArray("containerList").get(0).getAsJsonObject();
        assertEquals("TP-J07", box.get("containerId").getAsString());
        assertEquals("B-J07", box.get("placeId").getAsString());
        JsonObject line = box.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("M-J07", line.get("materialId").getAsString());
        assertEquals(5, line.get("qty").getAsInt());
        // S1 and Q1 are the only stock and quality entries receiveEnums offers.
        assertEquals("S1", line.get("stockId").getAsString());
        assertEquals("Q1", line.get("materialQuality").getAsString());
        assertTrue(toast(), toast().endsWith("RV-J07"));
        // After a submit the job goes back to the carrier screen, not to the customer screen.
        assertEquals(CarriersActivity.class.getName(), nextIntent(place).getComponent().getClassName());
    }

    /** An empty material scan and an unknown material keep nothing; finishing an empty container is refused. */
    @Test
    public void emptyAndUnknownMaterialAndEmptyContainer() throws Exception {
        // An empty material list is how an unknown PN is answered.
        server.answer("AppPnGetInfo", Collections.singletonMap("pn", "PN-J07-NONE"), ok("{\"materialDtos\":[]}"));
        Activity mate = openContainer();
        int pns = count(server, "AppPnGetInfo");
        // An empty scan is refused locally, so only the later scan counts toward pns + 1.
        scan(mate.findViewById(R.id.scan_number_et), "");
        assertEquals(mate.getString(R.string.recv_hint_materiel), toast());
        scan(mate.findViewById(R.id.scan_number_et), "PN-J07-NONE");
        awaitRequests(server, "AppPnGetInfo", pns + 1);
        assertEquals(mate.getString(R.string.no_data), toast());
        click(mate, R.id.finish_container_btn);
        // Finishing with no saved line is refused and no screen opens.
        assertEquals(mate.getString(R.string.no_detail), toast());
        assertNull(shadowOf(mate).getNextStartedActivity());
        assertEquals("0", text(mate, R.id.scan_item_size));
    }
}
