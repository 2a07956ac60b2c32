/*
 * Connects the @BindView fields of PickAllotChoosenTaskActivity to the views of its layout and
 * sends submit button clicks to onViewClicked. All lookups happen once, in the constructor, and
 * throw when a required id is absent from source. unbind nulls the same fields so the activity
 * stops holding the views.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PickAllotChoosenTaskActivity_ViewBinding implements Unbinder {
    private PickAllotChoosenTaskActivity target;

    private View btSubmitView;

    public PickAllotChoosenTaskActivity_ViewBinding(final PickAllotChoosenTaskActivity target, View source) {
        this.target = target;

        View view;
        target.pickTaskNumTv = Utils.findRequiredViewAsType(source, R.id.pick_task_num_tv, "field 'pickTaskNumTv'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tvSkuCount'", TextView.class);
        target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        // Kept apart from target.btSubmit because unbind clears that field before it detaches the
        // listener.
        btSubmitView = view;
        // The debouncing listener drops clicks repeated before the first has been dispatched, so
        // one fast double tap starts a single load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PickAllotChoosenTaskActivity target = this.target;
        // Unbinding twice is an error because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickTaskNumTv = null;
        target.tvOrderId = null;
        target.areaTv = null;
        target.tvSkuCount = null;
        target.tvSumCount = null;
        target.btSubmit = null;

        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
