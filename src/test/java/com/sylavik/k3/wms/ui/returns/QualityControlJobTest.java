/*
 * Walks the return quality-check job from menu RF_04_02. A mail-number screen checks the parcel
 * with the server and moves on to a PN screen, where scanned PNs build item lines with their
 * verdict. Confirming leads through a receipt dialog, a PO match request and a PO sheet to the
 * create request. setUp logs li in at H8 and registers answers for the customers, the area, one
 * good and one refused mail number, one PN, two matching POs and the create call. The helpers wrap
 * each scan in a baseline count and a wait for one more request.
 */
package com.sylavik.k3.wms.ui.returns;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.next;
import static com.sylavik.k3.wms.Screens.nextIntent;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.text;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.returns.qualitycontrol.ScanMailNoActivity;
import com.sylavik.k3.wms.ui.returns.qualitycontrol.ScanPnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.StandInServer;

/** 退货质检 (menu RF_04_02): customer and mail number, PNs with their verdict, match to a PO, submit. */
@RunWith(RobolectricTestRunner.class)
public class QualityControlJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        TestSupport.loginUser("li", "H8");
        // Its area TA-1 is the value the created parcel sends as tempStorArea.
        server.answer("AppRkRegGetCust", ok("{\"custName\":\"八厂\",\"funAreaList\":[{\"areaId\":\"TA-1\",\"areaName\":\"退货暂存区\"}]}"));
        // C8 is the only customer, and the mail-number and PN checks carry it without the test
        // picking one.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaCustByHouse"),
                ok("{\"enumDtoList\":[{\"id\":\"C8\",\"name\":\"八厂\"}]}"));
        server.answer("AppPackageQtCheckMailNo", Collections.singletonMap("mailNo", "QM-J55"),
                ok("{\"id\":\"P55\",\"mailNo\":\"QM-J55\",\"carrierId\":\"SF\",\"carrierName\":\"顺丰\",\"custId\":\"C8\"}"));
        server.answer("AppPackageQtCheckMailNo", Collections.singletonMap("mailNo", "QM-BAD"), refused("运单QM-BAD未揽收"));
        // PN-J55 resolves to material M55, and every PN scan in these tests uses it.
        server.answer("AppPackageQtCheckPn", Collections.singletonMap("pn", "PN-J55"),
                ok("{\"itemList\":[{\"materialId\":\"M55\",\"materialName\":\"耳机\",\"pn\":\"PN-J55\"}]}"));
        // QM-J55 matches two POs, and checkParcelMatchPoAndSubmit selects both of them.
        server.answer("AppQtPackageMatchingPo", Collections.singletonMap("mailNo", "QM-J55"),
                ok("{\"matchingPoList\":[{\"poId\":\"PO-J55A\"},{\"poId\":\"PO-J55B\"}]}"));
        server.answer("AppQtCreatePackage", ok("null"));
    }

    private Activity openWithCustomers() throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity mail = openMenu("RF_04_02");
        assertTrue(mail instanceof ScanMailNoActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        return mail;
    }

    /**
     * Waits for the check and then for the PN screen. A refused number starts no screen, which
     * refusedMailNumberStays checks.
     */
    private Activity scanMailNo(Activity mail, String mailNo) throws Exception {
        int checks = count(server, "AppPackageQtCheckMailNo");
        scan(mail.findViewById(R.id.tv_truck_id), mailNo);
        awaitRequests(server, "AppPackageQtCheckMailNo", checks + 1);
        return next(mail, ScanPnActivity.class);
    }

    private void scanPn(Activity pn, String code) throws Exception {
        int checks = count(server, "AppPackageQtCheckPn");
        scan(pn.findViewById(R.id.tv_pn), code);
        awaitRequests(server, "AppPackageQtCheckPn", checks + 1);
    }

    @Test
    public void checkParcelMatchPoAndSubmit() throws Exception {
        Activity mail = openWithCustomers();
        Activity pn = scanMailNo(mail, "QM-J55");
        assertEquals("C8", server.lastData("AppPackageQtCheckMailNo").getAsJsonObject().get("custId").getAsString());
        // Once the PN screen starts, the mail-number field is cleared for the next parcel.
        assertEquals("", text(mail, R.id.tv_truck_id));

        // Two scans are made with the default verdict, then the worn radio is checked and a third
        // scan is made. Lines group by PN and verdict, giving two rows: qty 2 with checkStatus 1,
        // and qty 1 with checkStatus 0.
        scanPn(pn, "PN-J55");
        scanPn(pn, "PN-J55");
        // The PN check carries C8, the customer from the mail-number step.
        assertEquals("C8", server.lastData("AppPackageQtCheckPn").getAsJsonObject().get("custId").getAsString());
        ((RadioButton) pn.findViewById(R.id.rb_worn)).setChecked(true);
        scanPn(pn, "PN-J55");
        assertEquals(2, ((RecyclerView) pn.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        click(pn, R.id.bt_confirm);
        Screens.answerDialog(DialogAction.POSITIVE);
        // After the first confirmation, the latest dialog holds the receipt fields. They are
        // filled before its positive button sends the match request, which must carry both values.
        MaterialDialog receipt = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) receipt.getCustomView().findViewById(R.id.et_ori_order_id)).setText("OR-55");
        ((EditText) receipt.getCustomView().findViewById(R.id.et_sender)).setText("王五");
        int matches = count(server, "AppQtPackageMatchingPo");
        Screens.answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppQtPackageMatchingPo", matches + 1);
        JsonObject match = server.lastData("AppQtPackageMatchingPo").getAsJsonObject();
        assertEquals("OR-55", match.get("oriOrderId").getAsString());
        assertEquals("王五", match.get("sender").getAsString());

        // The match answer opens a sheet listing its two POs. Both rows are tapped before bt_sure
        // sends the create request.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView pos = sheet.findViewById(R.id.rlv_sheet);
        assertEquals(2, pos.getAdapter().getItemCount());
        row(pos, 0).performClick();
        row(pos, 1).performClick();
        int creates = count(server, "AppQtCreatePackage");
        sheet.findViewById(R.id.bt_sure).performClick();
        awaitRequests(server, "AppQtCreatePackage", creates + 1);

        JsonObject sent = server.lastData("AppQtCreatePackage").getAsJsonObject();
        JsonObject parcel = sent.getAsJsonObject("wmReturnPakage");
        assertEquals("QM-J55", parcel.get("mailNo").getAsString());
        assertEquals("C8", parcel.get("custId").getAsString());
        assertEquals("八厂", parcel.get("custName").getAsString());
        // The chosen POs are sent joined by a comma in list order: PO-J55A,PO-J55B.
        assertEquals("PO-J55A,PO-J55B", parcel.get("poIdList").getAsString());
        assertEquals("OR-55", parcel.get("oriOrderId").getAsString());
        assertEquals("TA-1", parcel.get("tempStorArea").getAsString());
        JsonArray items = sent.getAsJsonArray("itemList");
        assertEquals(2, items.size());
        // Item 0 is the default-verdict line: PN-J55, M55, qty 2, checkStatus 1, and the parcel's
        // mail number. Item 1 is the worn line, with qty 1 and checkStatus 0.
        JsonObject good = items.get(0).getAsJsonObject();
        assertEquals("PN-J55", good.get("pn").getAsString());
        assertEquals("M55", good.get("materialId").getAsString());
        assertEquals(2, good.get("qty").getAsInt());
        assertEquals("1", good.get("checkStatus").getAsString());
        assertEquals("QM-J55", good.get("mailNo").getAsString());
        JsonObject worn = items.get(1).getAsJsonObject();
        assertEquals(1, worn.get("qty").getAsInt());
        assertEquals("0", worn.get("checkStatus").getAsString());
        // After success the screen toasts submit_success and starts the mail-number screen again
        // for the next parcel.
        assertEquals(pn.getString(R.string.submit_success), toast());
        assertEquals(ScanMailNoActivity.class.getName(), nextIntent(pn).getComponent().getClassName());
    }

    /** A mail number the server refuses shows its message; the screen stays with the number for correction. */
    @Test
    public void refusedMailNumberStays() throws Exception {
        Activity mail = openWithCustomers();
        int checks = count(server, "AppPackageQtCheckMailNo");
        // The refused number stays in the field and no next screen is started.
        scan(mail.findViewById(R.id.tv_truck_id), "QM-BAD");
        awaitRequests(server, "AppPackageQtCheckMailNo", checks + 1);
        settle();
        assertTrue(toast(), toast().contains("运单QM-BAD未揽收"));
        assertEquals("QM-BAD", text(mail, R.id.tv_truck_id));
        assertNull(shadowOf(mail).getNextStartedActivity());
    }

    /** Blank mail number and PN scans ask for input, and a parcel with no PN is not submitted; nothing is sent. */
    @Test
    public void blankScansAndEmptyParcelAreRefused() throws Exception {
        Activity mail = openWithCustomers();
        int checks = count(server, "AppPackageQtCheckMailNo");
        // A blank mail-number scan shows truck_hint and makes no check request.
        scan(mail.findViewById(R.id.tv_truck_id), "");
        assertEquals(mail.getString(R.string.truck_hint), toast());
        assertEquals(checks, count(server, "AppPackageQtCheckMailNo"));

        Activity pn = scanMailNo(mail, "QM-J55");
        int pns = count(server, "AppPackageQtCheckPn");
        // A blank PN shows pn_empty, and confirming with no lines shows cant_quality_submit.
        // settle runs before the count, so any late PN request would be counted.
        scan(pn.findViewById(R.id.tv_pn), "");
        assertEquals(pn.getString(R.string.pn_empty), toast());
        click(pn, R.id.bt_confirm);
        assertEquals(pn.getString(R.string.cant_quality_submit), toast());
        Screens.settle();
        assertEquals(pns, count(server, "AppPackageQtCheckPn"));
    }
}
