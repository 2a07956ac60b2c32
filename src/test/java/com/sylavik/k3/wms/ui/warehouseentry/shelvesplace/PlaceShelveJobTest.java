/*
 * Robolectric tests for place put-away. The place screen is started directly with a bare intent,
 * the way the host starts it. A scanned place is checked with AppBaGetPlace. When accepted, the
 * container screen opens, where a container and then box numbers are scanned and confirmed with
 * AppRkConfirmPutawayByContainer. Request counts taken before each action and awaited after it tie
 * each assertion to that action's reply. setUp registers three place replies: usable, frozen, and
 * unknown.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvesplace;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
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
import android.content.Intent;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ScanContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** 库位上架: started as the host starts it (no extras); scan a place, a container, then boxes, confirm. */
@RunWith(RobolectricTestRunner.class)
public class PlaceShelveJobTest {

    /**
     * Built anew in setUp for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // placeFrozen N is usable. U is expected to be rejected as frozen for put-away, and P-J13X
        // gets a server refusal.
        server.answer("AppBaGetPlace", when("placeId", "P-J13"), ok("{\"baPlace\":{\"placeId\":\"P-J13\",\"placeFrozen\":\"N\"}}"));
        server.answer("AppBaGetPlace", when("placeId", "P-J13U"), ok("{\"baPlace\":{\"placeId\":\"P-J13U\",\"placeFrozen\":\"U\"}}"));
        server.answer("AppBaGetPlace", when("placeId", "P-J13X"), refused("库位P-J13X不存在"));
    }

    /**
     * The intent uses the application context and no extras, so the screen has to start with
     * nothing passed in.
     */
    private Activity place() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), PlaceConfirmActivity.class));
    }

    @Test
    public void putAwayScannedContainerAtScannedPlace() throws Exception {
        // The container reply carries planned place P-PLAN13. The confirm reply is matched on
        // positionNumber P-J13, so it only answers if the submit sends the scanned place, not the
        // planned one.
        server.answer("AppRkPutGetContainerByNoorder", when("containerId", "C-J13"),
                ok("{\"containerId\":\"C-J13\",\"placeId\":\"P-PLAN13\",\"putawayId\":\"PA-J13\"}"));
        server.answer("AppRkConfirmPutawayByContainer", when("positionNumber", "P-J13"), ok("{}"));
        Activity place = place();
        int places = count(server, "AppBaGetPlace");
        scan(place.findViewById(R.id.et_place_id), "P-J13");
        awaitRequests(server, "AppBaGetPlace", places + 1);
        Activity boxes = next(place, ScanContainerActivity.class);

        int checks = count(server, "AppRkPutGetContainerByNoorder");
        scan(boxes.findViewById(R.id.et_container_id), "C-J13");
        awaitRequests(server, "AppRkPutGetContainerByNoorder", checks + 1);
        // The container scan alone makes the count 1.
        assertEquals("1", text(boxes, R.id.etNumber));

        // Then by box number: the same box scanned twice counts once.
        ((Spinner) boxes.findViewById(R.id.sp_contaioner_scan_box_SN)).setSelection(1);
        // Spinner selection callbacks are posted instead of run at once, so the looper is idled
        // before the first box scan.
        Screens.idle();
        scan(boxes.findViewById(R.id.et_container_id), "BX-J13");
        scan(boxes.findViewById(R.id.et_container_id), "BX-J13");
        // Two scans of BX-J13 still show 1.
        assertEquals("1", text(boxes, R.id.etNumber));
        int confirms = count(server, "AppRkConfirmPutawayByContainer");
        click(boxes, R.id.sure_btn);
        awaitRequests(server, "AppRkConfirmPutawayByContainer", confirms + 1);
        JsonObject sent = server.lastData("AppRkConfirmPutawayByContainer").getAsJsonObject();
        assertEquals("P-J13", sent.get("positionNumber").getAsString());
        // boxIds holds BX-J13 once, and the container C-J13 is not in it.
        assertEquals("[\"BX-J13\"]", sent.get("boxIds").toString());
        // A successful confirm closes the container screen.
        assertTrue(boxes.isFinishing());
    }

    /** A place frozen for put-away, or one the server refuses, opens nothing; an empty scan sends nothing. */
    @Test
    public void frozenUnknownOrEmptyPlaceOpensNothing() throws Exception {
        Activity place = place();
        int places = count(server, "AppBaGetPlace");
        scan(place.findViewById(R.id.et_place_id), "P-J13U");
        awaitRequests(server, "AppBaGetPlace", places + 1);
        // The frozen place is turned down on screen after its reply. The message is the freeze
        // label joined with cant_use.
        assertEquals("上架冻结" + place.getString(R.string.cant_use), toast());

        scan(place.findViewById(R.id.et_place_id), "P-J13X");
        // Both P-J13U and P-J13X sent a request, so two are awaited in total.
        awaitRequests(server, "AppBaGetPlace", places + 2);
        assertTrue(toast(), toast().contains("库位P-J13X不存在"));

        scan(place.findViewById(R.id.et_place_id), "");
        assertEquals(place.getString(R.string.ware_hint), toast());
        settle();
        // The empty scan shows ware_hint and sends nothing, so the count stays at places + 2 after
        // settle().
        assertEquals(places + 2, count(server, "AppBaGetPlace"));
        assertNull(shadowOf(place).getNextStartedActivity());
    }
}
