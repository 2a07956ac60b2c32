/*
 * Undecorated progress dialog that shows a spinner with a centred message below it, built in code
 * rather than from a layout. Setting the message also shows the dialog when it is hidden, so one
 * call both updates and opens it.
 */
package com.zalvorix.framework.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvorix.framework.R;

/**
 * 进度框：转圈加一行提示文字；setMessage 设置文字并显示
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadIndicatorDialog);
        // Converts 16 dp to pixels, so a density of 2 gives 32 px of padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        setContentView(layout);
        // A tap outside the dialog does not dismiss it, but the dialog stays cancelable by other
        // means, such as the back key.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置提示文字并显示
     */
    public void setMessage(String msg) {
        messageView.setText(msg);
        // Calling this while the dialog is showing only replaces the text.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Same as setMessage, named like the show methods.
     */
    public void show(String msg) {
        setMessage(msg);
    }
}
