/*
 * Colours the status bar on API 21 and later, optionally darkening the colour toward black first.
 * On older versions the call does nothing.
 */
package com.zalvorix.framework.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * @param color 状态栏颜色
     * @param alpha 叠加的黑色透明度，0 为不叠加，255 为全黑
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is off and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) return color;
        // Each RGB channel is scaled by 1 - alpha/255 and rounded, and the colour's own alpha is
        // kept. For example, alpha 51 gives a factor of 0.8, so red 200 becomes 160.5 and
        // truncates to 160.
        float a = 1 - alpha / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
    }
}
