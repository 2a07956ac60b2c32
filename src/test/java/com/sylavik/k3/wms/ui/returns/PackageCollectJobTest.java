/*
 * Covers the return-parcel collection job, from menu entry RF_04_01 through the carrier list and
 * the mail-number checks to the create call. setUp logs li in at H8 and registers one carrier, two
 * mail numbers that check out for customer C1, one refused number, and an ok create answer. Each
 * test records a request count before it acts and then waits for that count to grow by one, so a
 * wait is met only by the request of the step just taken. openWithCarriers opens the screen and
 * waits for the carrier request.
 */
package com.sylavik.k3.wms.ui.returns;

import static com.sylavik.k3.wms.Screens.awaitRequests;
import static com.sylavik.k3.wms.Screens.click;
import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.scan;
import static com.sylavik.k3.wms.Screens.settle;
import static com.sylavik.k3.wms.Screens.toast;
import static com.sylavik.k3.wms.TestSupport.ok;
import static com.sylavik.k3.wms.TestSupport.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.returns.packagecollect.AddPackageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.StandInServer;

/** 退货包裹揽收 (menu RF_04_01): carrier, mail numbers, submit. */
@RunWith(RobolectricTestRunner.class)
public class PackageCollectJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
        // House H8 logged in here is what openWithCarriers expects in the ext field of the carrier
        // request.
        TestSupport.loginUser("li", "H8");
        // SF is the only carrier, and the mail-number checks and the created parcels carry SF
        // without the test picking one.
        server.answer("AppEnumGetValues", Collections.singletonMap("enumType", "BaCarrier"),
                ok("{\"enumDtoList\":[{\"id\":\"SF\",\"name\":\"顺丰\"}]}"));
        for (String mail : new String[]{"ML-J54-1", "ML-J54-2"}) {
            server.answer("AppPackageCheckMailNo", Collections.singletonMap("mailNo", mail),
                    ok("{\"mailNo\":\"" + mail + "\",\"custId\":\"C1\",\"custName\":\"一厂\"}"));
        }
        // ML-BAD is answered with a refusal, and the screen must show its message.
        server.answer("AppPackageCheckMailNo", Collections.singletonMap("mailNo", "ML-BAD"), refused("运单ML-BAD不存在"));
        server.answer("AppCreatePackage", ok("null"));
    }

    private Activity openWithCarriers() throws Exception {
        int enums = count(server, "AppEnumGetValues");
        Activity collect = openMenu("RF_04_01");
        assertTrue(collect instanceof AddPackageActivity);
        awaitRequests(server, "AppEnumGetValues", enums + 1);
        assertEquals("H8", server.lastData("AppEnumGetValues").getAsJsonObject().get("ext").getAsString());
        return collect;
    }

    @Test
    public void collectTwoParcelsAndSubmit() throws Exception {
        Activity collect = openWithCarriers();
        int checks = count(server, "AppPackageCheckMailNo");
        // Each scan waits for its check before the next scan, so the checks run in scan order. The
        // last check, for ML-J54-2, must carry carrierId SF.
        scan(collect.findViewById(R.id.tv_truck_id), "ML-J54-1");
        awaitRequests(server, "AppPackageCheckMailNo", checks + 1);
        scan(collect.findViewById(R.id.tv_truck_id), "ML-J54-2");
        awaitRequests(server, "AppPackageCheckMailNo", checks + 2);
        JsonObject check = server.lastData("AppPackageCheckMailNo").getAsJsonObject();
        assertEquals("SF", check.get("carrierId").getAsString());

        RecyclerView list = collect.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest parcel is listed first, so row 0 is ML-J54-2, the second scan.
        TextView first = row(list, 0).findViewById(R.id.tv_truck_id);
        assertEquals("ML-J54-2", first.getText().toString());

        int creates = count(server, "AppCreatePackage");
        // Confirm asks first. Only the positive answer sends the create request.
        click(collect, R.id.bt_confirm);
        Screens.answerDialog(DialogAction.POSITIVE);
        awaitRequests(server, "AppCreatePackage", creates + 1);
        JsonObject sent = server.lastData("AppCreatePackage").getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("wmReturnPakages").size());
        // The sent list keeps the screen's newest-first order, so index 1 is ML-J54-1, with
        // carrier SF and its name, and customer C1 from its check answer.
        JsonObject parcel = sent.getAsJsonArray("wmReturnPakages").get(1).getAsJsonObject();
        assertEquals("ML-J54-1", parcel.get("mailNo").getAsString());
        assertEquals("SF", parcel.get("carrierId").getAsString());
        assertEquals("顺丰", parcel.get("carrierName").getAsString());
        assertEquals("C1", parcel.get("custId").getAsString());
        // After success the toast shows create_pack_succ and the list is emptied back to 0 rows.
        assertEquals(collect.getString(R.string.create_pack_succ), toast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Nothing listed, nothing submitted; a parcel already listed and a blank scan are refused and not sent. */
    @Test
    public void blankAndRepeatedScansAreRefused() throws Exception {
        Activity collect = openWithCarriers();
        int checks = count(server, "AppPackageCheckMailNo");
        // Confirming with nothing listed shows truck_hint and sends nothing.
        click(collect, R.id.bt_confirm);
        assertEquals(collect.getString(R.string.truck_hint), toast());

        scan(collect.findViewById(R.id.tv_truck_id), "ML-J54-1");
        awaitRequests(server, "AppPackageCheckMailNo", checks + 1);
        // The repeated ML-J54-1 is refused on the device, and its toast is the number followed by
        // the packaged text. settle lets any stray request arrive first, so the count check below
        // would catch it.
        scan(collect.findViewById(R.id.tv_truck_id), "ML-J54-1");
        settle();
        assertEquals("ML-J54-1" + collect.getString(R.string.packaged), toast());
        // A blank scan shows truck_hint again.
        scan(collect.findViewById(R.id.tv_truck_id), "");
        assertEquals(collect.getString(R.string.truck_hint), toast());
        // Only the first scan reached the server, so there is one check more than the baseline and
        // one listed row.
        assertEquals(checks + 1, count(server, "AppPackageCheckMailNo"));
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A mail number the server refuses shows its message and adds nothing. */
    @Test
    public void refusedMailNumberShowsMessage() throws Exception {
        Activity collect = openWithCarriers();
        int checks = count(server, "AppPackageCheckMailNo");
        // The check is awaited, and settle lets the screen handle the refusal before the toast is
        // read. The toast must contain the server's message and nothing may be listed.
        scan(collect.findViewById(R.id.tv_truck_id), "ML-BAD");
        awaitRequests(server, "AppPackageCheckMailNo", checks + 1);
        settle();
        assertTrue(toast(), toast().contains("运单ML-BAD不存在"));
        assertEquals(0, ((RecyclerView) collect.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
