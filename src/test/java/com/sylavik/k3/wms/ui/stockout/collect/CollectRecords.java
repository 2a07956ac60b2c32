/*
 * Shared fixtures and screen steps for the collect-screen tests. They set up a logged-in user with
 * Bluetooth ready and canned server answers for one waiting order. They also open the collect
 * menu, start collecting that order, feed a scale reading and read or press dialog views. A test
 * calls loginUser and load before open, then collectFirstWaiting, and calls weighOnScale only once
 * the form has started WeightService. The answers in load fix the numbers the steps check, such as
 * one row on the waiting list and a package count of 2 on the form.
 */
package com.sylavik.k3.wms.ui.stockout.collect;

import static com.sylavik.k3.wms.Screens.count;
import static com.sylavik.k3.wms.Screens.idle;
import static com.sylavik.k3.wms.Screens.openMenu;
import static com.sylavik.k3.wms.Screens.row;
import static com.sylavik.k3.wms.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectMaterialsFragment;
import com.sylavik.k3.wms.ui.stockout.collect.fragment.CollectWaitFragment;
import com.sylavik.k3.wms.util.WeightService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** The courier back end's records of one waiting order (waybill 52001, 2 pieces, 0.5 m³) and the steps to its waybill. */
final class CollectRecords {
    /**
     * Bluetooth address of the simulated scale whose advertisement weighOnScale delivers.
     */
    static final String SCALE = "00:11:22:33:44:77";

    private CollectRecords() {
    }

    /**
     * Wraps data in the success envelope the server answers with, e.g. ok("[]") gives
     * {"Status":200,"Message":"","Data":[]}. Data is spliced in raw, so a string value must arrive
     * already quoted, as the ServerTime answer does.
     */
    static String ok(String data) {
        return "{\"Status\":200,\"Message\":\"\",\"Data\":" + data + "}";
    }

    /** The logged-in user of warehouse H-D7 with the courier ticket of station 7, as the login leaves them. */
    static void loginUser() {
        TestSupport.loginUser("zhang", "H-D7");
        App.setUserTicket("{\"UserTypeID\":1,\"StationID\":7,\"Favorite\":\"\",\"RequestSource\":2}");
        // The scale is reached through Bluetooth LE scanning, so both runtime permissions are
        // granted and the shadow adapter is switched on before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    static void load(StandInServer server) {
        // stations, areas and the server's time not yet taken (as on a fresh install, or after Mine's 更新站点): the screen takes them
        SPUtils.getInstance().put("is_update_station_success", false);
        server.answer("UpdateStation", ok("[]"));
        server.answer("UpdateArea", ok("[]"));
        server.answer("ServerTime", ok("\"2026/03/01 08:30:00\""));
        server.answer("GetGoodNameList", ok("[]"));
        server.answer("GetDiscountList", ok("[]"));
        server.answer("GetPickSpecialOperText", ok("[]"));
        // The single waiting order: open waits for exactly this one row, and collectFirstWaiting
        // checks its number.
        server.answer("GetWMSK3Order", ok("[{\"ID\":\"52001\",\"Clientname\":\"一厂\",\"PackageCount\":\"2\",\"Volume\":\"0.5\","
                + "\"Weight\":\"0\",\"ReceivePerson\":\"王五\",\"ReceiveAddress\":\"成都市武侯区\"}]"));
        // Order detail loaded when collecting starts; its PackageCount of 2 is what
        // collectFirstWaiting waits to see in the form's count field.
        server.answer("GetK3OrderInfo", ok("{\"WaybillID\":52001,\"IntrustPerson\":\"李四\",\"PayTypeName\":\"现付\","
                + "\"ReceivePerson\":\"王五\",\"ReceiveAreaName\":\"成都市\",\"ReceiveAreaID\":30,\"ReceiveCityID\":3,\"PackageCount\":2,"
                + "\"GoodName\":\"配件\",\"SignTypeName\":\"1\",\"ProductTypeID\":3,\"DeliveryType\":1,\"PackageTypeID\":0,"
                + "\"ReceivePhone\":\"13800000000\",\"ReceiveAddress\":\"成都市武侯区\",\"Goodsvalue\":0,\"Remark\":\"\",\"Volume\":0.5,"
                + "\"Weight\":0,\"RePackType\":0,\"PDAStationList\":[{\"StationID\":220,\"StationName\":\"成都站\",\"Default\":true}],"
                + "\"OrderProductTypeList\":[{\"ProductType\":3,\"CalculateTypeList\":[1],\"DeliveryTypeList\":[1]}],"
                + "\"PayTypeList\":[1],\"SendCustomerName\":\"一厂\",\"SendCustomerCode\":\"1001\",\"SendAreaID\":\"10\","
                + "\"PayTypeID\":\"1\",\"ShowSendCustomerCode\":1001}"));
        // These two answers are given together with the request fields they answer, an address and
        // a waybill number.
        server.answer("GetIsECommerceAddressByAddress", Collections.singletonMap("Address", "成都市武侯区"), ok("false"));
        server.answer("GetK3TotalAmount", Collections.singletonMap("WaybillID", "52001"),
                ok("{\"ShipFee\":100,\"PriceTypeID\":3,\"TotalAmount\":120.5}"));
    }

    /** K3MakeBill of waybill 52001 with this tray count. */
    static Map<String, String> bill(String trays) {
        // Request fields the K3MakeBill answer is registered with; ReprintJobTest passes "0",
        // which matches the tray count it types before submitting.
        Map<String, String> when = new HashMap<>();
        when.put("WaybillID", "52001");
        when.put("PalletTotalCount", trays);
        return when;
    }

    /** The collect screen from its menu, with the waiting list shown. */
    static FragmentActivity open(StandInServer server) throws Exception {
        FragmentActivity collect = (FragmentActivity) openMenu("RF_03_23");
        CollectWaitFragment wait = fragment(collect, CollectWaitFragment.class);
        RecyclerView list = wait.getView().findViewById(R.id.recyclerView);
        // The list must settle at exactly the one order that load provides.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        return collect;
    }

    /** On the waiting list: tap "collect" on the order; the waybill form loads it. */
    static CollectMaterialsFragment collectFirstWaiting(StandInServer server, FragmentActivity collect) throws Exception {
        CollectWaitFragment wait = fragment(collect, CollectWaitFragment.class);
        RecyclerView list = wait.getView().findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("52001", ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        // Counted before the tap so the wait below needs a new GetK3OrderInfo request, not one
        // left from earlier.
        int loads = count(server, "GetK3OrderInfo");
        row.findViewById(R.id.btn_collect).performClick();
        idle();
        CollectMaterialsFragment form = fragment(collect, CollectMaterialsFragment.class);
        View v = form.getView();
        // The count field showing 2, the order's PackageCount, confirms that the reply reached the
        // form and not just that the request went out.
        assertTrue(waitFor(() -> count(server, "GetK3OrderInfo") > loads && "2".equals(text(v, R.id.count))));
        // The order detail is requested with the bare waybill number as its body.
        assertEquals("52001", server.lastData("GetK3OrderInfo").getAsString());
        return form;
    }

    /** The scale's weight through WeightService (started by the form, created here as the system does), as the scale advertises it. */
    static void weighOnScale(Activity collect, float scaleKg, float sumKg) {
        // Robolectric records services started by the app without running them, so the intent the
        // form sent is taken and the service is built and created from it here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WeightService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WeightService.class, started).create();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice scale = adapter.getRemoteDevice(SCALE);
        shadowOf(scale).setName("SCA100");
        // 12 bytes in all: three header bytes, then the scale weight and the sum weight as
        // little-endian floats of 4 bytes each, then one check byte.
        ByteBuffer frame = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        frame.put((byte) 0xFA).put((byte) 0xFB).put((byte) 0x01).putFloat(scaleKg).putFloat(sumKg);
        // The check byte is the low byte of the sum of the first 11 bytes with all bits inverted;
        // e.g. a sum of 0x2A3 gives 0x5C.
        int sum = 0;
        for (int i = 0; i < 11; i++) sum += frame.get(i) & 0xFF;
        frame.put((byte) (sum ^ 0xFF));
        // The advertisement goes to every LE scan callback registered with the shadow adapter,
        // each with a signal strength of -40.
        for (BluetoothAdapter.LeScanCallback c : shadowOf(adapter).getLeScanCallbacks()) {
            c.onLeScan(scale, -40, frame.array());
        }
        // Runs whatever the callbacks posted to the main looper before the caller goes on.
        idle();
    }

    /** Texts of every dialog shown so far. */
    static String dialogs() {
        StringBuilder sb = new StringBuilder();
        // getShownDialogs also holds dialogs already dismissed, so earlier messages stay in the
        // result; dialogs without a window are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null) texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Depth-first walk that appends each TextView's text followed by '|'. Buttons are TextViews,
     * so their labels are included: a dialog with a message and an OK button yields "message|OK|".
     */
    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when
     * parent does not contain it.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a fragment just added is
        // found; the first fragment of the type wins.
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The button of this id in the shown dialogs, the latest first. */
    static View dialogButton(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first and only among dialogs still showing. When stacked dialogs reuse
        // an id, such as dialog_btn_ok in ReprintJobTest, the top one is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing() || d.getWindow() == null) continue;
            View b = d.getWindow().getDecorView().findViewById(id);
            // A hidden button with this id does not count, so the search goes on to older dialogs.
            if (b != null && b.getVisibility() == View.VISIBLE) return b;
        }
        // The failure lists every dialog text, to show what was on screen.
        throw new AssertionError("no dialog shows button " + id + ": " + dialogs());
    }
}
