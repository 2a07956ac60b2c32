/*
 * Shows centered toasts with the app's toast background color and white text through the
 * ToastUtils builder; the short and long variants differ only in setDurationIsLong.
 */
package com.sylavik.k3.wms.util;

import android.view.Gravity;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sylavik.k3.wms.beteng.product.R;

public class AppToast {
    public static void showShort(CharSequence toastContent) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.toast_bg_color))
                .setTextColor(ColorUtils.getColor(R.color.white))
                .setDurationIsLong(false).show(toastContent);
    }

    /**
     * Same styling as the text overload, but passes a string resource id that the toast library
     * resolves to text.
     */
    public static void showShort(@StringRes int toastResId) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.toast_bg_color))
                .setTextColor(ColorUtils.getColor(R.color.white))
                .setDurationIsLong(false).show(toastResId);
    }

    /**
     * Only text is accepted for long toasts; there is no resource-id overload for this duration.
     */
    public static void showLong(CharSequence toastContent) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.toast_bg_color))
                .setTextColor(ColorUtils.getColor(R.color.white))
                .setDurationIsLong(true).show(toastContent);
    }
}
