/*
 * Drives the Mine tab and the settings screens under Robolectric. Each test reaches its screen the
 * way a user would, then checks what lands in shared preferences, the stored user, the clipboard,
 * dialogs, toasts or the requests the StandInServer records. mine logs a user in and turns the
 * pager to the Mine tab, and tapOpen follows a tapped row to the activity it starts, so most tests
 * chain the two. The update tests rewrite the update_url and apk_url preferences after login, so
 * the version check reaches answers registered on the server.
 */
package com.sylavik.k3.wms.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.SPUtils;
import com.sylavik.k3.wms.Screens;
import com.sylavik.k3.wms.TestSupport;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.LoginActivity;
import com.sylavik.k3.wms.ui.setting.SetServerActivity;
import com.sylavik.k3.wms.ui.setting.SwitchHouseActivity;
import com.sylavik.k3.wms.ui.setting.adapter.TestBoxActivity;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.bluetoothprint.view.BtConfigActivity;
import com.sylavik.k3.wms.util.bluetoothprint.view.ConnectActivity;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import standin.StandInServer;

/** S2-S6: the settings screens and the Mine tab, each from where its job starts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {

    /**
     * Handle from TestSupport.server(). Tests register answers on it by endpoint name, some with a
     * map of field values alongside, and read back the last request body with lastData.
     */
    private StandInServer server;

    /**
     * Runs before every test: TestSupport.fresh first, then the server handle that the test
     * registers its answers on.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.fresh();
        server = TestSupport.server();
    }

    /** Logs this user in from the launcher (remembering the account, so it is kept) and shows the Mine tab. */
    private MainActivity mine(String user) throws Exception {
        // The user is made known to the server, with H1 and RF_01_04, before the login screen
        // starts, so the login typed below has an answer to come back with.
        TestSupport.knowUser(server, user, "H1", "RF_01_04");
        LoginActivity login = TestSupport.startToLogin();
        login.findViewById(R.id.cb_remember_account).performClick();
        // The password is a fixed "pw" and the employee code is "E-" plus the user name;
        // mineShowsUserAndEmployeeCode reads it back as E-s6user.
        TestSupport.typeLogin(login, user, "pw", "E-" + user);
        // Takes the intent the login screen starts once it is done (waiting with a bound of 10)
        // and opens that activity as the MainActivity returned.
        MainActivity main = TestSupport.open(TestSupport.started(login, 10));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        // Idles the main looper so the page change to index 4 has settled before callers look up
        // Mine tab views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a row of the Mine tab and opens the screen it starts. */
    private static <T extends Activity> T tapOpen(Activity on, int row) throws Exception {
        on.findViewById(row).performClick();
        // The activity that the tap started is read from the shadow and opened. The caller's
        // assignment fixes T, so a test names the screen type it expects.
        return TestSupport.open(shadowOf(on).getNextStartedActivity());
    }

    /**
     * Gives the list a 480 by 800 size and lays it out. A RecyclerView creates its row views only
     * during layout, so getChildAt would find no rows without this step.
     */
    private static RecyclerView laidOut(Activity on, int id) {
        RecyclerView list = on.findViewById(id);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Grants BLUETOOTH_CONNECT and bonds two devices to the default adapter, XT423-A then JLP352.
     * The LinkedHashSet keeps that order, and the tests rely on it when they read position 0 as
     * XT423-A and pick position 1 as JLP352.
     */
    private static void pairPrinters() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice a = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(a).setName("XT423-A");
        BluetoothDevice b = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(b).setName("JLP352");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(a, b)));
    }

    // S2

    @Test
    public void setServerPutsNewAddressOnTopOfStoredHistory() throws Exception {
        // The history is seeded as a JSON array of one address before the activity is built, so
        // the screen finds it when it sets up.
        SPUtils.getInstance("sp_name_setting").put("server_address_history", "[\"http://10.0.0.9/k3\"]");
        SetServerActivity screen = Robolectric.buildActivity(SetServerActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.et_code)).setText("http://10.0.0.1/k3");
        screen.findViewById(R.id.bt_confirm).performClick();

        assertEquals("[\"http://10.0.0.1/k3\",\"http://10.0.0.9/k3\"]",
                SPUtils.getInstance("sp_name_setting").getString("server_address_history"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void setServerDeletedAddressLeavesStoredHistory() throws Exception {
        SPUtils.getInstance("sp_name_setting").put("server_address_history", "[\"http://10.0.0.1/k3\",\"http://10.0.0.9/k3\"]");
        SetServerActivity screen = Robolectric.buildActivity(SetServerActivity.class).setup().get();

        laidOut(screen, R.id.recycler_view).getChildAt(0).findViewById(R.id.iv_select).performClick();

        assertEquals("[\"http://10.0.0.9/k3\"]", SPUtils.getInstance("sp_name_setting").getString("server_address_history"));
    }

    // S3

    @Test
    public void switchHouseFromMineChangesUsersHouseAndReturnsHome() throws Exception {
        // Two houses come back, H1 then H2, so row 1 on the screen stands for H2.
        server.answer("AppUserGetHouseList", "{\"result\":true,\"message\":\"\",\"data\":{\"houseDtos\":["
                + "{\"houseId\":\"H1\",\"houseName\":\"一号仓\"},{\"houseId\":\"H2\",\"houseName\":\"二号仓\"}]}}");
        // This answer is registered with houseId H2 alongside and returns the new house name and
        // its customer list.
        server.answer("AppUserSetLoginHouse", Collections.singletonMap("houseId", "H2"),
                "{\"result\":true,\"message\":\"\",\"data\":{\"houseName\":\"二号仓\",\"custList\":[{\"custId\":\"C2\",\"custName\":\"二厂\"}]}}");
        SwitchHouseActivity houses = tapOpen(mine("s3user"), R.id.ll_change_house);
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        // The rows arrive only after the house-list answer comes back, so the test waits for both
        // before it lays the list out and taps one.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));

        // Child 1 is H2, in the order the server listed the houses; confirm then sends it.
        laidOut(houses, R.id.recycler_view).getChildAt(1).performClick();
        houses.findViewById(R.id.bt_confirm).performClick();

        // Confirming starts MainActivity again. The stored user must now carry H2, and the request
        // must carry the token t-s3user, which is t- followed by the name mine logged in with.
        Intent home = TestSupport.started(houses, 10);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("H2", DbDataUtils.getUser().getHouseId());
        assertEquals("t-s3user", server.lastData("AppUserSetLoginHouse").getAsJsonObject().get("token").getAsString());
    }

    // S4

    @Test
    public void printerScreenFromMineListsPairedDevices() throws Exception {
        // Devices are bonded before the screen opens, so its list is built from them.
        pairPrinters();
        ConnectBluetoothActivity screen = tapOpen(mine("s4user"), R.id.ll_connect_bluetooth);

        ListView list = screen.findViewById(R.id.lv_bluetooth_connector);
        // One row for each bonded device. The name view of row 0 must contain XT423-A, the first
        // device added.
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bluetooth_name);
        assertTrue(name.getText().toString().contains("XT423-A"));
    }

    @Test
    public void printerPickerReturnsNameAndAddressToConnectScreen() throws Exception {
        pairPrinters();
        // ConnectActivity is built directly with the extras it is started with, not reached
        // through a print job.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectActivity.class)
                .putExtra("printType", "1").putExtra("printText", "托盘1").putExtra("saveOrSubmit", "1");
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, start).setup().get();

        connect.findViewById(R.id.connect_btn).performClick();
        // connect_btn starts the picker for a result. The shadow hands back that intent, so the
        // test can open the picker and later match the result to this request.
        Intent pick = shadowOf(connect).getNextStartedActivityForResult().intent;
        BtConfigActivity picker = TestSupport.open(pick);
        ListView list = picker.findViewById(R.id.lv_bluetooth_connector);
        // Picking position 1, JLP352, finishes the picker. receiveResult then hands its result
        // code and intent back to ConnectActivity.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(connect).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // tv_desc must show both the name and the address of the chosen device; the message on
        // failure is the text itself.
        String desc = ((TextView) connect.findViewById(R.id.tv_desc)).getText().toString();
        assertTrue(desc, desc.contains("JLP352") && desc.contains("66:77:88:99:AA:BB"));
    }

    // S5

    @Test
    public void testBoxListsEachScannedCodeOnceAndCopiesThem() throws Exception {
        TestBoxActivity box = tapOpen(mine("s5user"), R.id.ll_test_box);
        EditText field = box.findViewById(R.id.test_box_et);

        // BOX1 is scanned twice. Each scan is a text change followed by an Enter key down and an
        // Enter key up. The list keeps BOX1 only once, which gives two rows.
        for (String code : new String[] {"BOX1", "BOX2", "BOX1"}) {
            field.setText(code);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        // Copy joins the listed codes in order, each followed by a newline, giving BOX1\nBOX2\n on
        // the clipboard.
        box.findViewById(R.id.test_box_sure_copy).performClick();

        assertEquals(2, ((RecyclerView) box.findViewById(R.id.test_box_recyclerView_box)).getAdapter().getItemCount());
        ClipboardManager clipboard = (ClipboardManager) box.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BOX1\nBOX2\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // S6

    @Test
    public void mineShowsUserAndEmployeeCode() throws Exception {
        // mine typed E-s6user as the employee code, and both header fields must show what was
        // typed at login.
        MainActivity main = mine("s6user");

        assertEquals("s6user", ((TextView) main.findViewById(R.id.tv_user_code)).getText().toString());
        assertEquals("E-s6user", ((TextView) main.findViewById(R.id.tv_user_employee_code)).getText().toString());
    }

    /** A newer version on the version service: the update dialog shows it and its content; 立即更新 fetches the apk. */
    @Test
    public void newerVersionShowsUpdateDialogAndDownloadsTheApk() throws Exception {
        // The answer is keyed on env=s6newer, and the update_url set below points at it, so the
        // check reads version 2.7.0 along with its updateContent.
        server.answer("getAppVersion", Collections.singletonMap("env", "s6newer"),
                "{\"code\":200,\"result\":{\"version\":\"2.7.0\",\"updateContent\":\"修复收货问题\",\"update\":false}}");
        MainActivity main = mine("s6update");
        // Both URLs are set after login and before the tap. apk_url names the file whose download
        // the test counts at the end.
        SPUtils.getInstance("sp_name_setting").put("update_url", server.url() + "getAppVersion?env=s6newer");
        SPUtils.getInstance("sp_name_setting").put("apk_url", server.url() + "k3App-s6.apk");

        main.findViewById(R.id.ll_check_update).performClick();

        // The dialog appears only after the version answer comes back, so the test waits for an
        // AlertDialog to become the latest dialog.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title puts V in front of the returned version, so 2.7.0 becomes V2.7.0 in the title,
        // and the message is updateContent exactly as returned.
        assertEquals("发现新版本V2.7.0", shadowOf(dialog).getTitle().toString());
        assertEquals("修复收货问题", shadowOf(dialog).getMessage().toString());
        // The positive button must lead to exactly one request for k3App-s6.apk, the file apk_url
        // points at.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.waitFor(() -> Screens.count(server, "k3App-s6.apk") == 1, 10));
    }

    /** The version the app has shows no dialog; an error code of the version service is shown as it is. */
    @Test
    public void sameVersionShowsNothingAndErrorCodeIsShown() throws Exception {
        server.answer("getAppVersion", Collections.singletonMap("env", "s6same"),
                "{\"code\":200,\"result\":{\"version\":\"2.6.3\",\"updateContent\":\"\",\"update\":false}}");
        server.answer("getAppVersion", Collections.singletonMap("env", "s6err"), "{\"code\":500,\"result\":null}");
        MainActivity main = mine("s6same");
        SPUtils.getInstance("sp_name_setting").put("update_url", server.url() + "getAppVersion?env=s6same");
        // The baseline is taken before the taps, so each wait below is met only by the request
        // that its own tap makes.
        int asked = Screens.count(server, "getAppVersion");

        main.findViewById(R.id.ll_check_update).performClick();
        Screens.awaitRequests(server, "getAppVersion", asked + 1);
        // Once the s6same answer has been requested, no AlertDialog may be the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Same screen, new URL. The s6err answer carries code 500 and a null result, and the toast
        // shows the code as the text 500.
        SPUtils.getInstance("sp_name_setting").put("update_url", server.url() + "getAppVersion?env=s6err");
        main.findViewById(R.id.ll_check_update).performClick();
        Screens.awaitRequests(server, "getAppVersion", asked + 2);
        assertEquals("500", Screens.toast());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        MainActivity main = mine("s6cache");
        // A file in a subdirectory, so the check covers both files and nested directories of the
        // cache.
        File cached = new File(main.getCacheDir(), "old/page.json");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        // Clearing must remove the file and its old directory, then toast clear_cache_success.
        main.findViewById(R.id.bt_clear_cache).performClick();

        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
        assertTrue(TestSupport.toastShown(main.getString(R.string.clear_cache_success)));
    }

    @Test
    public void signOutAfterConfirmGoesBackToLogin() throws Exception {
        MainActivity main = mine("s6out");

        main.findViewById(R.id.bt_sign_out).performClick();
        // Idles the looper so the confirm dialog is showing before answerDialog presses its
        // positive action.
        ShadowLooper.idleMainLooper();
        Screens.answerDialog(DialogAction.POSITIVE);

        // Only after confirming does the screen start LoginActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
