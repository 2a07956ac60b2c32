package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehousing.WarehousingRecords;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.page.EnteringStationActivity;
import com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.page.ScanPlateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/** 托盘回库 (ScanPlateActivity, started as the host starts it): pallet in, pallets out → station, roadway → submit. */
@RunWith(RobolectricTestRunner.class)
public class PalletReturnJobTest {

    /**
     * Shared by the answers set up here and the request counts and last request data the tests
     * read.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H1");
        // An answer with a map applies only to requests whose data has that field value, so only
        // IN-J31 gets request REQ-J31, material M1 and quantity 10.
        server.answer("AppLitiBackCheckInContainer", Collections.singletonMap("containerId", "IN-J31"),
                ok("{\"requestId\":\"REQ-J31\",\"materialId\":\"M1\",\"materialName\":\"螺丝\",\"qty\":10}"));
        // 4 added to the in pallet's 10 gives the total of 14 that the tests expect.
        server.answer("AppLitiBackCheckOutContainer", Collections.singletonMap("containerId", "OUT-J31"),
                ok("{\"materialName\":\"螺丝\",\"qty\":4}"));
        // The refusal message must reach a toast, and this pallet's quantity must not be added to
        // the total.
        server.answer("AppLitiBackCheckOutContainer", Collections.singletonMap("containerId", "OUT-BAD31"), refused("托盘OUT-BAD31物料不一致"));
        // No field filter, so every station code gets RW-2.
        server.answer("AppBaGetRoadway", ok("{\"roadwayCode\":\"RW-2\"}"));
        // Answers only a submit whose requestId is REQ-J31, which comes from the in-pallet answer,
        // so the station screen must carry that id through.
        server.answer("AppZkMoveLitiBackSubmit", Collections.singletonMap("requestId", "REQ-J31"), ok("{\"placeId\":\"AS-01\"}"));
    }

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    public void drain() throws Exception {
        WarehousingRecords.drain(server);
    }

    @Test
    public void returnPalletThroughStation() throws Exception {
        // A plain Intent with no extras, so the screen must start from an empty job.
        Activity plate = start(new Intent(RuntimeEnvironment.getApplication(), ScanPlateActivity.class));
        // Scans are answered asynchronously, so the count taken before the scan is the baseline
        // for the wait below.
        int ins = count(server, "AppLitiBackCheckInContainer");
        scan(plate.findViewById(R.id.move_in_plate_et), "IN-J31");
        awaitRequests(server, "AppLitiBackCheckInContainer", ins + 1);
        assertEquals("螺丝", text(plate, R.id.materiel_name_tv));
        int outs = count(server, "AppLitiBackCheckOutContainer");
        scan(plate.findViewById(R.id.move_out_plate_et), "OUT-J31");
        awaitRequests(server, "AppLitiBackCheckOutContainer", outs + 1);
        // The out-pallet check carries the in pallet's material id, so an out pallet is checked
        // against the in pallet's material.
        assertEquals("M1", server.lastData("AppLitiBackCheckOutContainer").getAsJsonObject().get("materialId").getAsString());
        // 10 from IN-J31 plus 4 from OUT-J31 gives 14.
        assertEquals("14", text(plate, R.id.sum_num_tv));
        click(plate, R.id.sure_btn);

        // The station screen shows the in pallet and the total taken from the plate screen.
        Activity station = next(plate, EnteringStationActivity.class);
        assertEquals("IN-J31", text(station, R.id.move_in_plate_tv));
        assertEquals("14", text(station, R.id.num_tv));
        int roads = count(server, "AppBaGetRoadway");
        // Scanning station 2 starts the roadway lookup, whose answer fills roadway_et.
        scan(station.findViewById(R.id.station_et), "2");
        awaitRequests(server, "AppBaGetRoadway", roads + 1);
        assertEquals("RW-2", text(station, R.id.roadway_et));
        int submits = count(server, "AppZkMoveLitiBackSubmit");
        click(station, R.id.submit_btn);
        awaitRequests(server, "AppZkMoveLitiBackSubmit", submits + 1);
        // platform is the scanned station, tContainerId the in pallet and sContainerList the out
        // pallets in scan order.
        JsonObject sent = server.lastData("AppZkMoveLitiBackSubmit").getAsJsonObject();
        assertEquals("2", sent.get("platform").getAsString());
        assertEquals("RW-2", sent.get("roadwayCode").getAsString());
        assertEquals("IN-J31", sent.get("tContainerId").getAsString());
        assertEquals("OUT-J31", sent.getAsJsonArray("sContainerList").get(0).getAsString());
        // The success dialog shows the placeId AS-01 from the submit answer; confirming it must
        // finish the station screen.
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(done).getMessage().toString().contains("AS-01"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the finishing state is read.
        settle();
        assertTrue(station.isFinishing());
    }

    /** An out pallet scanned twice counts once in the total and in the list handed to the station. */
    @Test
    public void outPalletScannedTwiceCountsOnce() throws Exception {
        Activity plate = start(new Intent(RuntimeEnvironment.getApplication(), ScanPlateActivity.class));
        int ins = count(server, "AppLitiBackCheckInContainer");
        scan(plate.findViewById(R.id.move_in_plate_et), "IN-J31");
        awaitRequests(server, "AppLitiBackCheckInContainer", ins + 1);
        int outs = count(server, "AppLitiBackCheckOutContainer");
        scan(plate.findViewById(R.id.move_out_plate_et), "OUT-J31");
        scan(plate.findViewById(R.id.move_out_plate_et), "OUT-J31");
        // Both scans reach the server, so a repeated pallet is merged only after its answer and
        // not before the request.
        awaitRequests(server, "AppLitiBackCheckOutContainer", outs + 2);
        // Still 10 + 4 and not 10 + 4 + 4.
        assertEquals("14", text(plate, R.id.sum_num_tv));
        click(plate, R.id.sure_btn);
        // The list extra of the Intent started by 确定 holds the out pallets, one entry per distinct
        // pallet.
        assertEquals(1, ((List<?>) nextIntent(plate).getSerializableExtra("moveOutPlateNumList")).size());
    }

    /** 确定 or an out pallet before the in pallet, an out pallet the server refuses, and a station that does not exist are refused. */
    @Test
    public void outBeforeInRefusedOutAndUnknownStation() throws Exception {
        Activity plate = start(new Intent(RuntimeEnvironment.getApplication(), ScanPlateActivity.class));
        // 确定 with no in pallet yet is refused with a toast.
        click(plate, R.id.sure_btn);
        assertEquals("请扫描正确的移入托盘", toast());
        // This baseline is the one the wait after OUT-BAD31 compares against.
        int outs = count(server, "AppLitiBackCheckOutContainer");
        scan(plate.findViewById(R.id.move_out_plate_et), "OUT-J31");
        // An out pallet before the in pallet gives the in-pallet hint as a toast.
        assertEquals(plate.getString(R.string.move_in_plate_hint), toast());
        int ins = count(server, "AppLitiBackCheckInContainer");
        scan(plate.findViewById(R.id.move_in_plate_et), "IN-J31");
        awaitRequests(server, "AppLitiBackCheckInContainer", ins + 1);
        scan(plate.findViewById(R.id.move_out_plate_et), "OUT-BAD31");
        awaitRequests(server, "AppLitiBackCheckOutContainer", outs + 1);
        // Lets the refused answer post its toast before the toast is read.
        settle();
        assertTrue(toast(), toast().contains("托盘OUT-BAD31物料不一致"));
        // The refused pallet adds nothing, so the total stays at the in pallet's 10.
        assertEquals("10", text(plate, R.id.sum_num_tv));

        // An in pallet alone is enough for 确定, so the station screen opens.
        click(plate, R.id.sure_btn);
        Activity station = next(plate, EnteringStationActivity.class);
        ((EditText) station.findViewById(R.id.station_et)).setText("5");
        ((EditText) station.findViewById(R.id.roadway_et)).setText("RW-2");
        // The fields are set directly and not scanned, so no roadway lookup runs and only the
        // submit path is tested.
        int submits = count(server, "AppZkMoveLitiBackSubmit");
        click(station, R.id.submit_btn);
        // Station 5 is refused with station_not_exist before any submit request is made.
        assertEquals(station.getString(R.string.station_not_exist), toast());
        settle();
        // After settling, a late submit would already be counted, so an unchanged count shows that
        // none was sent.
        assertEquals(submits, count(server, "AppZkMoveLitiBackSubmit"));
    }
}
