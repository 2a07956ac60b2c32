/*
 * Binds the detail screen's views. The constructor places the recycler view into the activity's
 * field and wires the submit button to the activity's onClick through a debouncing listener.
 * unbind then clears the field and the listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class DetailActivity_ViewBinding implements Unbinder {
    private DetailActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewSubmitBtn;

    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
        viewSubmitBtn = view;
        // The debouncing listener ignores quick repeated taps, so one tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
    }
}
