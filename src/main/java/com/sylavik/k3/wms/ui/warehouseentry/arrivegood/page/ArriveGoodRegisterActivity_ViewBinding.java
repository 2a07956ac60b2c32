/*
 * Binds ArriveGoodRegisterActivity's views for Butter Knife. The constructor looks up the
 * box-count field, the time label and the confirm button in source, then assigns them to the
 * activity. It sends clicks on the label and the button to the single onViewClicked handler, which
 * tells them apart by view id. unbind clears the fields and removes both listeners. It may run
 * only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ArriveGoodRegisterActivity_ViewBinding implements Unbinder {
    private ArriveGoodRegisterActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View timeTvView;
    private View sureBtnView;

    public ArriveGoodRegisterActivity_ViewBinding(final ArriveGoodRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is absent from the layout or has the wrong
        // type. The quoted text names the field in that error.
        target.boxNumEt = Utils.findRequiredViewAsType(source, R.id.box_num_et, "field 'boxNumEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
        target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        timeTvView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on the label
        // does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ArriveGoodRegisterActivity target = this.target;
        // A second unbind call fails here, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxNumEt = null;
        target.timeTv = null;
        target.sureBtn = null;


        // Detaching the listeners drops the anonymous classes' reference to the activity.
        timeTvView.setOnClickListener(null);
        timeTvView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
