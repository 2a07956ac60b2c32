/*
 * Shows a message dialog from the sign_comit_popw layout with one or two buttons, optionally
 * finishing the activity when OK is pressed. showMessage and showMessageWithFlag both route to
 * showMessageDialog with the single-button type, and differ only in whether OK finishes the
 * activity. The dialog is built inside a Runnable posted to a Handler, so it appears on a later
 * turn of the caller's message loop.
 */
package com.sylavik.k3.wms.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylavik.k3.wms.beteng.product.R;

public class SignDialogUtils {

    /**
     * 标准信息消息框提示，不退出当前 Activity
     * @param activity
     * @param title 标题
     * @param msg 消息
     */
    public static void showMessage(Activity activity, CharSequence title, CharSequence msg) {
        showMessageWithFlag(activity,title,msg,false);
    }

    /**
     * 标准信息消息框提示，按 isFinishActivity 决定是否退出当前 Activity
     * @param activity
     * @param title
     * @param msg
     * @param isFinishActivity
     */
    public static void showMessageWithFlag(Activity activity, CharSequence title, CharSequence msg, boolean isFinishActivity) {
        showMessageDialog(activity, title, msg, "single", isFinishActivity);
    }





    /**
     * 标准信息消息框提示，按 isFinishActivity 决定是否退出当前 Activity
     * @param activity
     * @param title
     * @param msg
     * @param popType “single” 为单按钮，非“single”双按钮
     * @param isFinishActivity
     */
    public static void showMessageDialog(final Activity activity, CharSequence title, CharSequence msg, final String popType, final boolean isFinishActivity) {
        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one, normally the main thread; otherwise the constructor throws.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.TransparentDialog);
                View parent = View.inflate(activity, R.layout.sign_comit_popw, null);
                // Not cancelable, so the back key and outside touches do nothing; only the buttons
                // close it.
                alertDialog.setCancelable(false);
                TextView popupw_title = parent.findViewById(R.id.popupw_title);
                TextView popupw_message = parent.findViewById(R.id.popupw_message);

                Button dialog_btn_ok = parent.findViewById(R.id.dialog_btn_ok);
                Button dialog_btn_cancel = parent.findViewById(R.id.dialog_btn_cancel);
                popupw_title.setText(title);
                popupw_message.setText(msg);
                // Any popType other than the exact string single, including null, gives two
                // buttons relabelled 是 and 否.
                if ("single".equals(popType)) {
                    dialog_btn_cancel.setVisibility(View.GONE);
                } else {
                    dialog_btn_ok.setText("是");
                    dialog_btn_cancel.setText("否");
                }
                alertDialog.setView(parent);
                final AlertDialog dialog = alertDialog.create();


                dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only OK can finish the activity; the cancel button below only dismisses.
                        if (isFinishActivity) {
                            activity.finish();
                        }
                    }
                });

                dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                    }
                });
                // The activity may have started finishing before the posted task ran, and showing
                // a dialog on it then would fail, so the dialog is skipped.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        });
    }
}
