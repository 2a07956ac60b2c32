package com.sylavik.k3.wms.ui.stockout.handoverv2;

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

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 出库交接 (menu RF_03_06): new handover → carrier → trucking numbers → confirm. */
@RunWith(RobolectricTestRunner.class)
public class HandOverJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // House H44 is what the carrier lookup must send as ext, as openTrucking checks.
        TestSupport.loginUser("zhang", "H44");
        // The open list is empty. The scanned 4403 is still loaded through
        // AppHandoveGetHandoverInfo in the second test.
        server.answer("AppHandoveGetNotConfirmList", Collections.singletonMap("pageIndex", "0"), ok("{\"list\":[]}"));
        server.answer("AppEnumGetValues", Collections.singletonMap("ext", "H44"),
                ok("{\"enumDtoList\":[{\"id\":\"SF\",\"name\":\"顺丰\"}]}"));
        // Trucking-number checks: YD-J44 and YD-B44 each return one box, while YD-NONE returns
        // none.
        server.answer("AppHandoveCheckTrafficNum", Collections.singletonMap("trafficNum", "YD-J44"),
                ok("{\"handoverBoxDtos\":[{\"boxId\":\"BX-J44\",\"trafficNum\":\"YD-J44\"}]}"));
        server.answer("AppHandoveCheckTrafficNum", Collections.singletonMap("trafficNum", "YD-NONE"), ok("{\"handoverBoxDtos\":[]}"));
        // Open handover 4403 already has one box, on trucking number YD-A44, so its trucking
        // screen starts at "1".
        server.answer("AppHandoveGetHandoverInfo", Collections.singletonMap("handoverNo", "4403"),
                ok("{\"handoverNo\":4403,\"carrierId\":\"SF\",\"carrierName\":\"顺丰\",\"handoverBoxes\":[{\"boxId\":\"BX-A44\",\"trafficNum\":\"YD-A44\"}]}"));
        server.answer("AppHandoveCheckTrafficNum", Collections.singletonMap("trafficNum", "YD-B44"),
                ok("{\"handoverBoxDtos\":[{\"boxId\":\"BX-B44\",\"trafficNum\":\"YD-B44\"}]}"));
        server.answer("AppHandoveSaveHandover", Collections.singletonMap("handoverNo", "4403"), ok("{\"handoverNo\":4403}"));
        // A confirm for carrier SF answers with the new handover number 4401, which shows up in
        // the confirm toast.
        server.answer("AppHandoveConfirmHandover", Collections.singletonMap("carrierId", "SF"), ok("{\"handoverNo\":4401}"));
    }

    /**
     * Goes from the menu to the trucking screen of a new handover for carrier SF, checking that
     * the carrier list was requested for the logged-in house.
     */
    private Activity openTrucking() throws Exception {
        Activity list = openMenu("RF_03_06");
        assertTrue(list instanceof ScanHandOverIdActivity);
        int enums = count(server, "AppEnumGetValues");
        click(list, R.id.bt_create);
        Activity carrier = next(list, CreateHandOverActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        assertEquals("H44", server.lastData("AppEnumGetValues").getAsJsonObject().get("ext").getAsString());
        // SF is the id of the only carrier, so the scan moves on to the trucking screen, which
        // shows the carrier's name.
        scan(carrier.findViewById(R.id.et_carrier_no), "SF");
        Activity trucking = next(carrier, ScanTruckingNumberActivity.class);
        assertEquals(trucking.getString(R.string.carrier) + ":顺丰", text(trucking, R.id.tv_carrier));
        return trucking;
    }

    @Test
    public void handOverTruckingNumbersToCarrier() throws Exception {
        Activity trucking = openTrucking();
        int checks = count(server, "AppHandoveCheckTrafficNum");
        // The check request carries the chosen carrier id with the trucking number, and each box
        // returned adds one to the count.
        scan(trucking.findViewById(R.id.et_container_id), "YD-J44");
        awaitRequests(server, "AppHandoveCheckTrafficNum", checks + 1);
        assertEquals("SF", server.lastData("AppHandoveCheckTrafficNum").getAsJsonObject().get("carrierId").getAsString());
        assertEquals("1", text(trucking, R.id.etNumber));

        int confirms = count(server, "AppHandoveConfirmHandover");
        // Submit confirms the new handover. Each box goes out with its trucking number and the
        // state "added".
        click(trucking, R.id.bt_submit);
        awaitRequests(server, "AppHandoveConfirmHandover", confirms + 1);
        JsonObject sent = server.lastData("AppHandoveConfirmHandover").getAsJsonObject();
        JsonObject box = sent.getAsJsonArray("handoverBoxes").get(0).getAsJsonObject();
        assertEquals("YD-J44", box.get("trafficNum").getAsString());
        assertEquals("added", box.get("state").getAsString());
        // The toast joins the hint text with the number from the confirm reply, 4401, and the flow
        // goes back to the handover list.
        assertEquals(trucking.getString(R.string.handover_submit_hint) + "4401", toast());
        next(trucking, ScanHandOverIdActivity.class);
    }

    /** An open handover: its boxes are loaded, saving without a change is refused, a new trucking number is saved alone. */
    @Test
    public void addTruckingNumberToOpenHandover() throws Exception {
        Activity list = openMenu("RF_03_06");
        int infos = count(server, "AppHandoveGetHandoverInfo");
        // The list screen asks for the handover info once, and the trucking screen it opens asks
        // again, so the second wait is for infos + 2.
        scan(list.findViewById(R.id.et_handover_no), "4403");
        awaitRequests(server, "AppHandoveGetHandoverInfo", infos + 1);
        Activity trucking = next(list, ScanTruckingNumberActivity.class);
        awaitRequests(server, "AppHandoveGetHandoverInfo", infos + 2);
        assertEquals("1", text(trucking, R.id.etNumber));
        // Nothing has been added since loading, so save is refused with a hint and no request is
        // awaited.
        click(trucking, R.id.bt_save);
        assertEquals(trucking.getString(R.string.hand_over_save_hint), toast());

        int checks = count(server, "AppHandoveCheckTrafficNum");
        scan(trucking.findViewById(R.id.et_container_id), "YD-B44");
        awaitRequests(server, "AppHandoveCheckTrafficNum", checks + 1);
        // 2 = the 1 loaded box + the 1 just checked.
        assertEquals("2", text(trucking, R.id.etNumber));
        int saves = count(server, "AppHandoveSaveHandover");
        click(trucking, R.id.bt_save);
        awaitRequests(server, "AppHandoveSaveHandover", saves + 1);
        JsonObject sent = server.lastData("AppHandoveSaveHandover").getAsJsonObject();
        // Only the newly added YD-B44 is sent. The loaded YD-A44 is left out.
        assertEquals(1, sent.getAsJsonArray("handoverBoxes").size());
        assertEquals("YD-B44", sent.getAsJsonArray("handoverBoxes").get(0).getAsJsonObject().get("trafficNum").getAsString());
        assertEquals(trucking.getString(R.string.handover_save_hint) + "4403", toast());
    }

    /** An unknown carrier, a trucking number without boxes and an empty submit send no handover. */
    @Test
    public void unknownCarrierOrEmptyTruckingStays() throws Exception {
        Activity list = openMenu("RF_03_06");
        int enums = count(server, "AppEnumGetValues");
        click(list, R.id.bt_create);
        Activity carrier = next(list, CreateHandOverActivity.class);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        // ZZ is not in the carrier list: a toast is shown and no screen follows.
        scan(carrier.findViewById(R.id.et_carrier_no), "ZZ");
        assertEquals(carrier.getString(R.string.no_carrier_data), toast());
        assertNull(shadowOf(carrier).getNextStartedActivity());

        // A second pass from the menu reaches the trucking screen for carrier SF.
        Activity trucking = openTrucking();
        int checks = count(server, "AppHandoveCheckTrafficNum");
        // A trucking number that returns no boxes is reported and adds nothing to the count.
        scan(trucking.findViewById(R.id.et_container_id), "YD-NONE");
        awaitRequests(server, "AppHandoveCheckTrafficNum", checks + 1);
        assertEquals(trucking.getString(R.string.no_detail_truck), toast());
        int confirms = count(server, "AppHandoveConfirmHandover");
        // With no trucking numbers collected, submit only shows a hint.
        click(trucking, R.id.bt_submit);
        assertEquals(trucking.getString(R.string.truck_hint), toast());
        settle();
        // After the pending work settles, the confirm count is unchanged, so no confirm request
        // was sent.
        assertEquals(confirms, count(server, "AppHandoveConfirmHandover"));
    }
}
