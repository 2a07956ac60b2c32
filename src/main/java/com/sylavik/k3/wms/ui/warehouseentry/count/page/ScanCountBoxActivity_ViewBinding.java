/*
 * Puts the box page's task text, box field and sure button into the activity's fields. Sure-button
 * clicks go to onViewClicked through a DebouncingOnClickListener. unbind nulls those fields and
 * removes the button's click listener, and it can run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * 扫描箱号页面的视图绑定
 *
 */
public class ScanCountBoxActivity_ViewBinding implements Unbinder {
    private ScanCountBoxActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's fields are nulled.
     */
    private View sureBtnView;

    public ScanCountBoxActivity_ViewBinding(final ScanCountBoxActivity target, View source) {
        this.target = target;

        target.taskNumTv = Utils.findRequiredViewAsType(source, R.id.task_num_tv, "field 'taskNumTv'", TextView.class);
        target.boxNumEt = Utils.findRequiredViewAsType(source, R.id.box_num_et, "field 'boxNumEt'", AppCompatEditText.class);
        View view;
        // The button is found once as a plain View, which holds the listener, and then cast for
        // the field. The description names both uses, for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // doesn't run submitBoxNum twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCountBoxActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskNumTv = null;
        target.boxNumEt = null;
        target.sureBtn = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
