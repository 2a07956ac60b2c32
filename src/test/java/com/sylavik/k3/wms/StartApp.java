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

import com.sylavik.k3.wms.ui.SplashActivity;
import com.zalvorix.framework.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start command (README): the app under Robolectric from its launcher, against the stand-in servers on a free
 * loopback port. -Dstart.records=FILE gives the servers' records; -Dstart.user/-Dstart.password log in;
 * -Dstart.menu=RF_xx_yy then opens that menu from the home screen. Each screen's visible texts are printed and a PNG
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
                System.out.println("stays on " + screen.getClass().getSimpleName() + ": " + ShadowToast.getTextOfLatestToast());
                show(screen);
            } else {
                screen = show(home);
            }
        }
        String menu = System.getProperty("start.menu");
        if (menu != null && screen != null) {
            String title = screen.getString(screen.getResources().getIdentifier(menu, "string", screen.getPackageName()));
            // The menus of group RF_0n are on the n-th tab.
            ViewPager pager = screen.findViewById(com.sylavik.k3.wms.beteng.product.R.id.view_pager);
            if (pager != null) pager.setCurrentItem(Integer.parseInt(menu.substring(3, 5)) - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            click(screen, title);
            Activity opened = next(screen, 5000);
            if (opened != null) show(opened);
            else System.out.println("menu " + menu + ": " + ShadowToast.getTextOfLatestToast());
        }
        for (StandInServer.Received r : server.received()) System.out.println("server got " + r.method + " " + r.data);
        server.stop();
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
