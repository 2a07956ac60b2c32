/*
 * Binds the tab layout and view pager fields of the order detail activity and sends clicks on the
 * submit button to its submit method. unbind clears both fields and removes the click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view after the target fields are
     * cleared.
     */
    private View submitView;

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
        submitView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // does not start submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
