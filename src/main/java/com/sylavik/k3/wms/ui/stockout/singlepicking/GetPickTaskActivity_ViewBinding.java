/*
 * Binds GetPickTaskActivity's four annotated fields to views in its layout and routes clicks on
 * the area label and the confirm button to the activity's onViewClicked. Those two views are each
 * looked up once as plain views, cast to their field types, and also kept here so unbind can
 * detach their listeners. unbind fails on a second call.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class GetPickTaskActivity_ViewBinding implements Unbinder {
    private GetPickTaskActivity target;

    private View viewChooseArea;
    private View viewSureBtn;

    public GetPickTaskActivity_ViewBinding(final GetPickTaskActivity target, View source) {
        this.target = target;

        View view;
        target.pickTaskNumEt = Utils.findRequiredViewAsType(source, R.id.pick_task_num_et, "field 'pickTaskNumEt'", AppCompatEditText.class);
        // The description string appears in the error thrown when the id is absent, so it names
        // both the field and the method bound to this view.
        view = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'chooseAreaTv' and method 'onViewClicked'");
        target.chooseAreaTv = Utils.castView(view, R.id.choose_area_tv, "field 'chooseAreaTv'", TextView.class);
        viewChooseArea = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not open the dialog or start navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pickTaskLv = Utils.findRequiredViewAsType(source, R.id.pick_task_lv, "field 'pickTaskLv'", NoScrollListview.class);
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GetPickTaskActivity target = this.target;
        // this.target is cleared right after this check, which makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickTaskNumEt = null;
        target.chooseAreaTv = null;
        target.pickTaskLv = null;
        target.sureBtn = null;

        viewChooseArea.setOnClickListener(null);
        viewChooseArea = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
    }
}
