/*
 * Binds the views of OneKeyPickSubmitActivity to its fields and routes the submit button to its
 * onViewClicked method. The constructor looks up each view in source by id and fails if one is
 * missing. unbind reverses every assignment, and the button view is also kept in its own field so
 * unbind can detach the listener after the target's fields are cleared.
 */
package com.sylavik.k3.wms.ui.stockout.onkeypick.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class OneKeyPickSubmitActivity_ViewBinding implements Unbinder {
    private OneKeyPickSubmitActivity target;

    private View btSubmitView;

    public OneKeyPickSubmitActivity_ViewBinding(final OneKeyPickSubmitActivity target, View source) {
        this.target = target;

        View view;
        target.pickTaskNumTv = Utils.findRequiredViewAsType(source, R.id.pick_task_num_tv, "field 'pickTaskNumTv'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tvSkuCount'", TextView.class);
        target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OneKeyPickSubmitActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickTaskNumTv = null;
        target.tvOrderId = null;
        target.areaTv = null;
        target.tvSkuCount = null;
        target.tvSumCount = null;
        target.btSubmit = null;

        // Removing the listener drops the anonymous class's reference to the activity, which the
        // button would otherwise keep.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
