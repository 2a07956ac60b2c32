/*
 * Connects ZanCunScanPickNumActivity's annotated fields to views in its inflated layout and sends
 * confirm-button clicks to onViewClicked. The constructor finds each view by id and fails if a
 * view is missing or has the wrong type. unbind reverses this by nulling the fields and removing
 * the click listener, and it may be called only once.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ZanCunScanPickNumActivity_ViewBinding implements Unbinder {
    private ZanCunScanPickNumActivity target;

    /**
     * Kept so unbind can still reach the button and detach its listener after the activity's field
     * has been nulled.
     */
    private View sureBtnView;

    public ZanCunScanPickNumActivity_ViewBinding(final ZanCunScanPickNumActivity target, View source) {
        this.target = target;

        View view;
        target.pickTaskNumEt = Utils.findRequiredViewAsType(source, R.id.pick_task_num_et, "field 'pickTaskNumEt'", AppCompatEditText.class);
        target.pickOrderNumTv = Utils.findRequiredViewAsType(source, R.id.pick_order_num_tv, "field 'pickOrderNumTv'", TextView.class);
        target.shouldPickSkuNumTv = Utils.findRequiredViewAsType(source, R.id.should_pick_sku_num_tv, "field 'shouldPickSkuNumTv'", TextView.class);
        target.shouldPickSumNumTv = Utils.findRequiredViewAsType(source, R.id.should_pick_sum_num_tv, "field 'shouldPickSumNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so a quick double tap does not open the next page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZanCunScanPickNumActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickTaskNumEt = null;
        target.pickOrderNumTv = null;
        target.shouldPickSkuNumTv = null;
        target.shouldPickSumNumTv = null;
        target.sureBtn = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
