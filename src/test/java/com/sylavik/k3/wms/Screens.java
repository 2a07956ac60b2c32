package com.sylavik.k3.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvorix.framework.net.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import standin.StandInServer;

/** Drives the app's screens as a user does: a home-menu tap, scans (text + Enter), the screens that follow. */
public final class Screens {
    public static final String PKG = "com.sylavik.k3.wms.beteng.product";

    private Screens() {
    }

    /** The screen a home-menu tap on this menu id opens: its action resolved through the manifest. */
    public static Activity openMenu(String menuId) throws ClassNotFoundException, InterruptedException {
        Intent intent = new Intent(PKG + "." + menuId);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new AssertionError("no activity handles " + menuId);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    /** Creates and resumes the activity the intent names, and waits (up to 10 s) until the answers of its first requests are in. */
    public static Activity start(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(Screens::quiet);
        return a;
    }

    /** The next intent this activity started, waiting up to 10 s (server answers arrive on the main looper). */
    public static Intent nextIntent(Activity from) throws InterruptedException {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /** The screen this activity opened next, created and resumed. */
    public static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent intent = nextIntent(from);
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " opened nothing; toast: " + toast());
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(intent);
    }

    /**
     * A scanner's keyboard output: the code typed into the field, then Enter (down and up); then, as a user waits for
     * the screen to answer, until the answers of the requests it sent are in (up to 10 s).
     */
    public static void scan(EditText field, String code) throws InterruptedException {
        field.requestFocus();
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(Screens::quiet);
    }

    /** Taps the view, then waits as scan does. */
    public static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        waitFor(Screens::quiet);
    }

    /**
     * Waits (running the main looper) until the server got this many requests of the method in all and the app has
     * taken in every answer: no call of its client is open, so each answer's callback is on the main looper, and run.
     */
    public static void awaitRequests(StandInServer server, String method, int count) throws InterruptedException {
        if (!waitFor(() -> count(server, method) >= count && quiet())) {
            throw new AssertionError("server got " + count(server, method) + " " + method + ", waited for " + count
                    + "; toast: " + toast());
        }
        idle();
    }

    /** Whether the app is quiet: no call of its client open, and nothing due on the main looper (an answer's next request). */
    private static boolean quiet() {
        return openCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The calls of the app's one ApiClient that have not yet handed their answer to the main looper. */
    private static int openCalls() {
        try {
            Field instance = ApiClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object client = instance.get(null);
            if (client == null) return 0;
            Field okhttp = ApiClient.class.getDeclaredField("client");
            okhttp.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) okhttp.get(client)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static int count(StandInServer server, String method) {
        int n = 0;
        for (StandInServer.Received r : server.received()) if (r.method.equals(method)) n++;
        return n;
    }

    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits a little for late answers, then idles. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
    }

    /** The text of the latest toast (ToastUtils2 shows its text in a custom view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        StringBuilder sb = new StringBuilder();
        texts(t.getView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The view of the list's row at this position, the list laid out on a handheld's screen (480 wide, 1600 high, so every row of a test's list is bound). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the list's row at this position to the right, as a finger does, and lets the swipe's animation end. */
    public static void swipe(RecyclerView list, int position) {
        View swiped = row(list, position);
        float y = swiped.getY() + swiped.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x <= 460; x += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 460, y, 0));
        shadowOf(list.getContext().getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps a button (positive or negative) of the MaterialDialog shown last. */
    public static void answerDialog(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
