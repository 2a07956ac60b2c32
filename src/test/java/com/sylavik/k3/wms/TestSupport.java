package com.sylavik.k3.wms;

import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.net.ApiClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.ui.LoginActivity;
import com.sylavik.k3.wms.ui.SplashActivity;
import com.sylavik.k3.wms.ui.home.MainActivity;
import com.sylavik.k3.wms.util.CryptoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * What the tests share in one JVM. ApiClient builds its Retrofit once, so one stand-in server serves every test; each
 * test gives its own records (server() drops the ones before). Each Robolectric test starts a new App with its own
 * database and preferences, while DaoManager and SpHelper keep what they got from the first App: fresh() drops that.
 */
public final class TestSupport {
    private static StandInServer server;

    private TestSupport() {
    }

    public static synchronized StandInServer server() throws IOException {
        if (server == null) server = new StandInServer().start();
        // each test gives its own records
        server.clearRecords();
        // the version check of every Login start: the version the app has
        server.answer("getAppVersion", Collections.singletonMap("env", "prod"),
                "{\"code\":200,\"result\":{\"version\":\"2.6.3\",\"updateContent\":\"\",\"update\":false}}");
        ApiClient.setBaseUrl(server.url());
        App.baseUrl = server.url();
        SPUtils.getInstance("sp_name_setting").put("update_url", server.url() + "getAppVersion?env=prod");
        return server;
    }

    public static void fresh() throws ReflectiveOperationException {
        Field dao = DaoManager.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        Field sp = SpHelper.class.getDeclaredField("instances");
        sp.setAccessible(true);
        ((Map<?, ?>) sp.get(null)).clear();
    }

    /** The WMS server's answer: done, with this data (JSON). */
    public static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    /** The WMS server's answer: refused, with this message. */
    public static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of this warehouse, as the login leaves it (a test's own house keeps records keyed by it apart). */
    public static void loginUser(String userName, String houseId) {
        User user = new User();
        user.setUserName(userName);
        user.setHouseId(houseId);
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }

    /** Waits for the latch while running the main looper, where Retrofit's callbacks arrive. */
    public static boolean await(CountDownLatch latch, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (latch.await(20, TimeUnit.MILLISECONDS)) return true;
        }
        return false;
    }

    /** Runs the main looper until done holds (true) or the time is up (false). */
    public static boolean waitFor(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity that this one started, waited for; null if none. */
    public static Intent started(Activity from, long seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** Creates and resumes the activity that an explicit intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Whether a toast showed this text (ToastUtils2 reuses one Toast, so of its texts only the latest stays). */
    public static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) texts(toast.getView(), out);
        }
        return out.contains(text);
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** From the launcher: the user grants what the app asks at its start, and Splash opens Login after 2 s. */
    public static LoginActivity startToLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        return open(shadowOf(splash).getNextStartedActivity());
    }

    /** Types user, password and employee code into the Login screen's fields (in that order) and taps login. */
    public static void typeLogin(LoginActivity login, String user, String password, String employee) {
        ViewGroup form = (ViewGroup) login.findViewById(R.id.bt_login).getParent();
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) fields.add((EditText) form.getChildAt(i));
        }
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        fields.get(2).setText(employee);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** Records of the stand-in that let this user log in with password "pw" (WMS and courier) and grant these menus. */
    public static void knowUser(StandInServer server, String user, String houseId, String... menus) {
        Map<String, String> when = new HashMap<>();
        when.put("userCode", user);
        when.put("password", CryptoUtils.aesEncrypt("pw"));
        server.answer("AppLogin", when, "{\"result\":true,\"message\":\"\",\"data\":{\"token\":\"t-" + user
                + "\",\"houseId\":\"" + houseId + "\",\"houseName\":\"" + houseId + "仓\",\"houseLevel\":1,\"areaList\":[],"
                + "\"custList\":[{\"custId\":\"C1\",\"custName\":\"一厂\"}],\"menuList\":" + new Gson().toJson(Arrays.asList(menus)) + "}}");
        server.answer("Login", Collections.singletonMap("userNo", user), "{\"Status\":200,\"Message\":\"\",\"Data\":{\"UserTypeID\":1,\"StationID\":7}}");
    }

    /** From the launcher through Login (user known by knowUser, employee code "E-" + user) to the home screen. */
    public static MainActivity startToMain(String user) throws Exception {
        LoginActivity login = startToLogin();
        typeLogin(login, user, "pw", "E-" + user);
        Intent main = started(login, 10);
        if (main == null) throw new AssertionError("login did not open the home screen: " + ShadowToast.getTextOfLatestToast());
        return open(main);
    }
}
