package com.zalvorix.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvorix.framework.R;

/**
 * Lint warning suppressed because buildToast inflates the toast layout without a parent view.
 */
@SuppressLint("InflateParams")
public class ToastUtils2 {

    private static final int textColor = Color.parseColor("#FFFFFF");
    private static final int errorColor = Color.parseColor("#FD4C5B");
    private static final int infoColor = Color.parseColor("#3F51B5");
    private static final int successColor = Color.parseColor("#388E3C");
    private static final int warningColor = Color.parseColor("#FFA900");

    /**
     * One Toast shared by every buildToast call; each build replaces its view and duration, so any
     * earlier returned reference shows the latest build.
     */
    private static Toast reusableToast;
    /**
     * Used only by showReplacing, kept apart from reusableToast.
     */
    private static Toast singleToast;

    private static Context appContext;

    /**
     * Must run before any show method; only the application context is kept, so no Activity is
     * held by the static field.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext != null) {
            return appContext;
        }
        // Reached whenever init() has not been called yet.
        throw new NullPointerException("请先调用init()方法");
    }

    /**
     * The default Toast that is sent by {@code ToastUtils2}
     *
     * @param messageId The message that should be displayed, passed as a resource ID
     */
    public static void showToast(int messageId) {
        // Plain frame, no icon, always LENGTH_LONG.
        makeToast(getContext(), getContext().getString(messageId), Toast.LENGTH_LONG, null, false).show();
    }

    /**
     * The default Toast that is sent by {@code ToastUtils2}
     *
     * @param message      The message that should be displayed, passed as a String
     */
    public static void showToast(String message) {
        makeToast(getContext(), message, Toast.LENGTH_LONG, null, false).show();
    }

    public static void showWarning(int messageId) {
        makeWarningToast(getContext(), getContext().getString(messageId),Toast.LENGTH_LONG, true).show();
        // When the device has no default alarm URI, the method returns here and the error sound is
        // not played.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
        playErrorSound();
    }

    public static void showWarning(String msg) {
        makeWarningToast(getContext(), msg,Toast.LENGTH_LONG, true).show();
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
        playErrorSound();
    }
    /**
     * Unlike the one-argument showToast, this uses the warning style with its icon.
     */
    public static void showToast(String msg,int duration) {
        makeWarningToast(getContext(), msg,duration, true).show();
    }



    public static void showInfo(int messageId) {
        makeInfoToast(getContext(), getContext().getString(messageId),Toast.LENGTH_LONG, true).show();
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
    }

    public static void showInfo(String msg) {
        makeInfoToast(getContext(), msg,Toast.LENGTH_LONG, true).show();
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
    }

    public static void showSuccess(int messageId) {
        makeSuccessToast(getContext(), getContext().getString(messageId),Toast.LENGTH_LONG, true).show();
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
    }

    public static void showSuccess(String msg) {
        makeSuccessToast(getContext(), msg,Toast.LENGTH_LONG, true).show();
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notification == null) {return;}
        RingtoneManager.getRingtone(getContext(), notification);
    }

    /**
     * Plays the error sound unconditionally, with no ringtone lookup.
     */
    public static void showError(int messageId) {
        makeErrorToast(getContext(), getContext().getString(messageId),Toast.LENGTH_LONG, true).show();
        playErrorSound();
    }

    public static void showError(String msg) {
        makeErrorToast(getContext(), msg,Toast.LENGTH_LONG, true).show();
        playErrorSound();

    }

    private static SoundPool errorSoundPool;
    private static int errorSoundId;

    /**
     * 加载错误声音提示，该声音文件在res/raw目录下
     */
    public static void playErrorSound(){
        if (errorSoundPool != null) {
            errorSoundPool.play(errorSoundId, 1, 1, 0, 0, 1);
            return;
        }
        // One SoundPool serves every call; loading is asynchronous, so the first playback starts
        // from the load-complete callback.
        errorSoundPool = new SoundPool(
                10, AudioManager.STREAM_MUSIC, 5);
        errorSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, 1, 1, 0, 0, 1);
            }
        });
        errorSoundId = errorSoundPool.load(getContext(), R.raw.error1, 1);
    }


    /**
     * The default Toast that is sent by {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param icon         a Drawable resource to be displayed as an icon. Can be null if {@code withIcon} is set to false
     * @param withIcon     whether or not the Toast should display an icon. If set to true, a valid drawable resource must be passed
     */
    public static Toast makeToast(Context context, String message, int duration, Drawable icon, boolean withIcon) {
        return makeToast(context, message, icon, textColor, duration, withIcon);
    }

    /**
     * The default Toast that is sent by {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     */
    public static Toast makeToast(Context context, String message) {
        // Despite the name, this gives the warning style with icon, not the plain frame.
        return makeWarningToast(context, message, Toast.LENGTH_LONG, true);
    }

    /**
     * A warning Toast {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon     whether or not an icon should be displayed.
     */
    public static Toast makeWarningToast(Context context, String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_error_outline_white_48dp), textColor, warningColor, duration, withIcon, true);
    }

    /**
     * A information Toast for {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon     whether or not an icon should be displayed.
     */
    public static Toast makeInfoToast(Context context, String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_info_outline_white_48dp), textColor, infoColor, duration, withIcon, true);
    }

    /**
     * A success Toast for {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon     whether or not an icon should be displayed.
     */
    public static Toast makeSuccessToast(Context context, String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_check_white_48dp), textColor, successColor, duration, withIcon, true);
    }

    /**
     * An error Toast for {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon     whether or not an icon should be displayed.
     */
    public static Toast makeErrorToast(Context context, String message, int duration, boolean withIcon) {
        return buildToast(context, message, getDrawableCompat(context, R.drawable.ic_clear_white_48dp), textColor, errorColor, duration, withIcon, true);
    }

    /**
     * The default Toast that is sent by {@code ToastUtils2}
     *
     * @param context      The context to use. Usually your {@link Activity} object.
     * @param message      The message that should be displayed
     * @param icon         a Drawable resource to be displayed as an icon. Can be null if {@code withIcon} is set to false
     * @param textColor    an integer representing the color that should be applied to the message's text
     * @param duration     How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     * @param withIcon     whether or not the Toast should display an icon. If set to true, a valid drawable resource must be passed
     */
    public static Toast makeToast(Context context, String message, Drawable icon, int textColor, int duration, boolean withIcon) {
        // tintColor -1 is never applied because shouldTint is false; the untinted frame drawable
        // is used.
        return buildToast(context, message, icon, textColor, -1, duration, withIcon, false);
    }

    /**
     * Use this method if you need more customization. Otherwise, {@code ToastUtils2} provides quick methods which will automatically call this one
     */
    public static Toast buildToast(Context context, String message, Drawable icon, int textColor, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // The first caller's context creates the shared Toast; later calls reuse it whatever
        // context they pass.
        if (reusableToast == null)
            reusableToast = new Toast(context);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastLayout = inflater.inflate(R.layout.toast_layout, null);

        ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = toastLayout.findViewById(R.id.toast_text);

        // With shouldTint the frame is recoloured to tintColor; otherwise the frame keeps its own
        // colours.
        final Drawable frame = shouldTint ? getTintedFrame(context, tintColor) : getDrawableCompat(context, R.drawable.toast_frame);
        setBackgroundCompat(toastLayout, frame);

        // withIcon true with a null icon throws before the shared toast's view is replaced, so the
        // previous toast stays as it was.
        if (withIcon) {
            if(icon==null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            } else {
                setBackgroundCompat(toastIcon, icon);
            }
        } else {
            // GONE removes the icon from layout so the text takes its space.
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setTextColor(textColor);
        toastTextView.setText(message);
        toastTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

        reusableToast.setView(toastLayout);
        reusableToast.setDuration(duration);

        return reusableToast;
    }

    /**
     * SRC_IN keeps the frame's shape and alpha and replaces its colour with color. The cast
     * requires toast_frame to be a nine-patch, otherwise ClassCastException.
     */
    public static final Drawable getTintedFrame(Context context, int color) {
        // 兼容
        NinePatchDrawable toastFrame = (NinePatchDrawable) getDrawableCompat(context, R.drawable.toast_frame);
        toastFrame.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return toastFrame;
    }

    public static final void setBackgroundCompat(View view, Drawable drawable) {
        // View.setBackground exists from API 16; older releases need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @SuppressWarnings("deprecation")
    public static final Drawable getDrawableCompat(Context context, int id) {
        // Context.getDrawable exists from API 21; older releases fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= 21)
            return context.getDrawable(id);
        else
            return context.getResources().getDrawable(id);
    }



    /**
     * Receives a message to be displayed on the screen. If there's already a Toast being shown, it will be replaced with this string.
     *
     * @param message      The message that should be displayed, passed as a String
     */
    public static void showReplacing(String message) {

        // Keeping one Toast and only changing its text makes a new message replace the visible one
        // instead of queueing another toast.
        if(singleToast == null)
            singleToast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
        else
            singleToast.setText(message);

        singleToast.show();
    }

    /**
     * Receives a message to be displayed on the screen. If there's already a Toast being shown, it will be replaced with this string.
     *
     * @param messageId The message that should be displayed, passed as a resource ID
     */
    public static void showReplacing(int messageId) {
        // Same single-toast reuse as the String version; the resource is resolved through the
        // application context.
        if(singleToast == null)
            singleToast = Toast.makeText(getContext(), getContext().getString(messageId), Toast.LENGTH_LONG);
        else
            singleToast.setText(getContext().getString(messageId));

        singleToast.show();
    }
}
