/*
 * Dialog holding only a spinning ProgressBar that neither the back key nor an outside touch can
 * dismiss, so the code that shows it must also dismiss it.
 */
package com.sylavik.k3.wms.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框：一个转圈的进度条，不可取消。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Each build call creates a new dialog.
         */
        public LoadingDialog build() {
            return new LoadingDialog(context);
        }
    }
}
