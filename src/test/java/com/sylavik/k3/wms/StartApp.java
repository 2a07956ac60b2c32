package com.sylavik.k3.wms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.JvmRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylavik.k3.wms.base.MenuRegistry;
import com.sylavik.k3.wms.dbentity.Menu;
import com.sylavik.k3.wms.ui.SplashActivity;
import com.zalvorix.framework.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start command (README): the app under Robolectric from its launcher, against the stand-in servers on a free
 * loopback port. -Dstart.records=FILE gives the servers' records; -Dstart.user/-Dstart.password log in;
 * -Dstart.menu=RF_xx_yy then opens that menu from the home screen; -Dstart.screen=CLASS (".ui..." for the app's
 * package) opens a screen that nothing in the app starts, with -Dstart.extras=JSON as its extras. Each screen's visible texts are printed and a PNG
 * of it is saved under target/screens/. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        String records = System.getProperty("start.records", "src/test/resources/start-records.json");
        server.load(new String(Files.readAllBytes(Paths.get(records)), StandardCharsets.UTF_8));
        ApiClient.setBaseUrl(server.url());
        App.baseUrl = server.url();
        SPUtils.getInstance("sp_name_setting").put("update_url", server.url() + "getAppVersion?env=prod");
        SPUtils.getInstance("sp_name_setting").put("apk_url", server.url() + "k3wms.apk");
        // the route table of the re-login route, as ARouter.init finds it on a device
        JvmRoutes.register(new ARouter$$Group$$login());
        System.out.println("stand-in servers at " + server.url());

        // The user grants what the app asks for at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        screen = show(next(screen, 5000));
        String user = System.getProperty("start.user");
        if (user != null) {
            List<EditText> fields = editTexts(screen.getWindow().getDecorView(), new ArrayList<>());
            fields.get(0).setText(user);
            fields.get(1).setText(System.getProperty("start.password", ""));
            if (fields.size() > 2) fields.get(2).setText(System.getProperty("start.employee", user));
            screen.findViewById(com.sylavik.k3.wms.beteng.product.R.id.bt_login).performClick();
            Activity home = next(screen, 10000);
            if (home == null) {
                // refused: the app stays on Login with the server's message; the run ends there
                System.out.println("stays on " + screen.getClass().getSimpleName() + ": " + Screens.toast());
                show(screen);
                stop(server);
                return;
            }
            screen = show(home);
        }
        String screenClass = System.getProperty("start.screen");
        if (screenClass != null && screen != null) {
            // a screen that nothing in the app starts: opened from the current one, as the host starts it
            Intent intent = new Intent().setClassName(screen, screenClass.startsWith(".") ? "com.sylavik.k3.wms" + screenClass : screenClass);
            String extras = System.getProperty("start.extras");
            if (extras != null) putExtras(intent, new JsonParser().parse(extras).getAsJsonObject());
            screen.startActivity(intent);
            Activity opened = next(screen, 5000);
            if (opened != null) screen = show(opened);
        }
        String menu = System.getProperty("start.menu");
        if (menu != null && screen != null) {
            // the menu's title as the home shows it (MenuRegistry; the granted menus are stored by id)
            String title = null;
            for (Menu m : MenuRegistry.getInstance().findMenusByPrefix(menu)) {
                if (m.getMenuId().endsWith("." + menu)) title = screen.getString(m.getMenuName());
            }
            if (title == null) throw new IllegalStateException(menu + " is not among the granted menus");
            // The menus of group RF_0n are on the n-th tab.
            ViewPager pager = screen.findViewById(com.sylavik.k3.wms.beteng.product.R.id.view_pager);
            if (pager != null) pager.setCurrentItem(Integer.parseInt(menu.substring(3, 5)) - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            click(screen, title);
            Activity opened = next(screen, 5000);
            if (opened != null) show(opened);
            else System.out.println("menu " + menu + ": " + Screens.toast());
        }
        stop(server);
    }

    private static void stop(StandInServer server) {
        for (StandInServer.Received r : server.received()) System.out.println("server got " + r.method + " " + r.data);
        server.stop();
    }

    /**
     * Extras from JSON: a string, a boolean, a whole number (an int; "name:long" for a long) or a decimal (a double);
     * "name:CLASS" with an object (or a list) puts it as that class, read with Gson.
     */
    private static void putExtras(Intent intent, JsonObject extras) throws ClassNotFoundException {
        for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
            String[] key = e.getKey().split(":", 2);
            JsonElement v = e.getValue();
            if (key.length == 2 && key[1].equals("long")) intent.putExtra(key[0], v.getAsLong());
            else if (key.length == 2) intent.putExtra(key[0], (Serializable) new Gson().fromJson(v, Class.forName(key[1])));
            else if (v.getAsJsonPrimitive().isBoolean()) intent.putExtra(key[0], v.getAsBoolean());
            else if (v.getAsJsonPrimitive().isString()) intent.putExtra(key[0], v.getAsString());
            else if (v.getAsString().matches("-?\\d+")) intent.putExtra(key[0], v.getAsInt());
            else intent.putExtra(key[0], v.getAsDouble());
        }
    }

    /** The activity that this one started next, created and resumed; null if none within the time. */
    private Activity next(Activity from, long millis) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        if (started[0] == null) return null;
        System.out.println("started " + started[0]);
        Intent intent = started[0];
        if (intent.getComponent() == null) {
            ResolveInfo info = from.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                System.out.println("nothing handles " + intent.getAction());
                return null;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
    }

    private Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(root, new ArrayList<>())) System.out.println("   " + text);
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return activity;
    }

    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) out.add((view instanceof EditText ? "[" + text + "]" : text.toString()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<EditText> editTexts(View view, List<EditText> out) {
        if (view instanceof EditText && view.isShown()) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Clicks the shown view whose text is this one, or the clickable parent of it. */
    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalStateException("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
