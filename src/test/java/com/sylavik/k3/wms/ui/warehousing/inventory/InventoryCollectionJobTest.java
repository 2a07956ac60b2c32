package com.sylavik.k3.wms.ui.warehousing.inventory;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.start;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** 库存采集 (menu RF_02_05): place → container → its QR code → submit. */
@RunWith(RobolectricTestRunner.class)
public class InventoryCollectionJobTest {

    /**
     * Long enough to pass the QR length check that rejects "QR-SHORT".
     */
    private static final String QR = "QR-J26-0123456789-ABCDEF";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("zhang", "H-D3");
        // The request carries only its list, so this answer serves every submit.
        server.answer("AppWmSfiniStorage", ok("null"));
    }

    @Test
    public void pairContainerWithQrCodeAndSubmit() throws Exception {
        Activity place = openMenu("RF_02_05");
        assertTrue(place instanceof WareHouseScanActivity);
        scan(place.findViewById(R.id.et_warehouse), "PL-J26");
        Activity container = next(place, ContainerScanActivity.class);
        // No pairs yet, so the count starts at 0.
        assertEquals("0", text(container, R.id.etNumber));
        scan(container.findViewById(R.id.et_container), "TP-J26");
        Activity qr = next(container, QRCodeScanActivity.class);
        // A valid code closes the QR screen and returns to the container screen, where the pair
        // count is now 1.
        scan(qr.findViewById(R.id.et_qr_code), QR);
        assertTrue(qr.isFinishing());
        Activity back = next(qr, ContainerScanActivity.class);
        assertEquals("1", text(back, R.id.etNumber));

        int submits = count(server, "AppWmSfiniStorage");
        click(back, R.id.btnSubmit);
        awaitRequests(server, "AppWmSfiniStorage", submits + 1);
        // The single pair holds the place, the container and the QR code as scanned.
        JsonObject pair = server.lastData("AppWmSfiniStorage").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("PL-J26", pair.get("infoPlaceId").getAsString());
        assertEquals("TP-J26", pair.get("infoContainerId").getAsString());
        assertEquals(QR, pair.get("infoQrcode").getAsString());
        assertEquals(back.getString(R.string.sub_success), toast());
        // A successful submit shows its toast and closes the container screen.
        assertTrue(back.isFinishing());
    }

    /** The container screen opened again without its place (the app restarted under it): a QR code asks for the place. */
    @Test
    public void qrCodeWithoutScannedPlaceAsksForPlace() throws Exception {
        // Clearing this leaves the container screen with no place behind it.
        App.warehouseContainQrInfo = null;
        // Started directly rather than from the menu, so no place scan ran first.
        Activity container = start(new Intent(RuntimeEnvironment.getApplication(), ContainerScanActivity.class));
        scan(container.findViewById(R.id.et_container), "TP-J26C");
        Activity qr = next(container, QRCodeScanActivity.class);
        scan(qr.findViewById(R.id.et_qr_code), QR);
        // The QR code is refused with the place hint; the QR screen stays open and starts nothing.
        assertEquals(qr.getString(R.string.pacle_s_hint), toast());
        assertFalse(qr.isFinishing());
        assertNull(shadowOf(qr).getNextStartedActivity());
    }

    /** A blank place, a container id of 16 characters, a short QR code and a submit without pairs are refused. */
    @Test
    public void blankOrMalformedScansAreRefused() throws Exception {
        // Counted before anything runs, so the final check covers the whole test.
        int submits = count(server, "AppWmSfiniStorage");
        Activity place = openMenu("RF_02_05");
        // A blank place is refused and opens no container screen.
        scan(place.findViewById(R.id.et_warehouse), "");
        assertEquals(place.getString(R.string.pacle_s_hint), toast());
        assertNull(shadowOf(place).getNextStartedActivity());

        scan(place.findViewById(R.id.et_warehouse), "PL-J26B");
        Activity container = next(place, ContainerScanActivity.class);
        // This id is 16 characters long and is refused as too long; "TP-J26B", 7 characters, is
        // accepted later.
        scan(container.findViewById(R.id.et_container), "TP-J26-ABCDEFGHI");
        assertEquals(container.getString(R.string.container_info_too_long), toast());
        // Submitting with no pairs is refused with a toast.
        click(container, R.id.btnSubmit);
        assertEquals(container.getString(R.string.q_hint), toast());

        scan(container.findViewById(R.id.et_container), "TP-J26B");
        Activity qr = next(container, QRCodeScanActivity.class);
        // "QR-SHORT" is refused as too short, and nothing further starts.
        scan(qr.findViewById(R.id.et_qr_code), "QR-SHORT");
        assertEquals(qr.getString(R.string.qrcode_too_short), toast());
        assertNull(shadowOf(qr).getNextStartedActivity());
        // Lets pending work run, so a late submit would still be counted.
        settle();
        assertEquals(submits, count(server, "AppWmSfiniStorage"));
    }
}
