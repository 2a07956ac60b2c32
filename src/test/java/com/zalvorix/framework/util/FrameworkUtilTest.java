/*
 * Checks three framework helpers the screens use: ToastUtils2's error toast with its own layout,
 * DateHelper's day count between two dates written in either of two forms, and AppManager's popTo,
 * which finishes the activities above a target. Each test is independent, and the last one removes
 * what it added to the AppManager singleton.
 */
package com.zalvorix.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvorix.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The framework's helpers the screens rest on: error toasts, shelf-life day counts, going back to a
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkUtilTest {

    @Test
    public void errorToastShowsMessageOnTintedFrame() {
        // init must come before showError; the toast is posted and shown only when the main looper
        // runs.
        ToastUtils2.init(RuntimeEnvironment.getApplication());
        ToastUtils2.showError("库位不存在");
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("库位不存在", ((TextView) view.findViewById(R.id.toast_text)).getText().toString());
        // The error frame is a nine-patch background, not the plain toast look.
        assertTrue(view.getBackground() instanceof NinePatchDrawable);
    }

    @Test
    public void daysBetweenReadsBothDateForms() {
        // yyyyMMdd and yyyy-MM-dd may be mixed; 1 March to 31 March is 30 days.
        assertEquals(30, DateHelper.daysBetween("20240301", "2024-03-31"));
        // The result is second minus first, so it can be negative; 2024 is a leap year, so 1 March
        // back to 29 February is -1.
        assertEquals(-1, DateHelper.daysBetween("2024-03-01", "20240229"));
    }

    @Test
    public void popToFinishesTheScreensAboveTheTarget() {
        // The activities are only created; AppManager learns of them only through the addActivity
        // calls below, in this order.
        Activity list = Robolectric.buildActivity(ListScreen.class).create().get();
        Activity detail = Robolectric.buildActivity(DetailScreen.class).create().get();
        Activity edit = Robolectric.buildActivity(EditScreen.class).create().get();
        AppManager manager = AppManager.getInstance();
        manager.addActivity(list);
        manager.addActivity(detail);
        manager.addActivity(edit);

        // The two activities added after ListScreen are finished, and the target itself stays
        // open.
        manager.popTo(ListScreen.class);

        assertTrue(edit.isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse(list.isFinishing());
        // AppManager is a singleton, so the activities are removed to keep them out of later
        // tests.
        manager.removeActivity(list);
        manager.removeActivity(detail);
        manager.removeActivity(edit);
    }

    public static class ListScreen extends Activity {
    }

    public static class DetailScreen extends Activity {
    }

    public static class EditScreen extends Activity {
    }
}
