/*
 * Binds FScanOrderActivity's views and click handlers. The constructor looks up each view by id in
 * source, assigns it to the activity's field and routes both buttons to onViewClicked, and unbind
 * undoes this. The two button views are kept here so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class FScanOrderActivity_ViewBinding implements Unbinder {
    private FScanOrderActivity target;

    private View sureBtnView;
    private View printInstallBtnView;

    /**
     * The required-view lookups throw when an id is missing or the view has another type, so the
     * layout must contain all five views.
     */
    public FScanOrderActivity_ViewBinding(final FScanOrderActivity target, View source) {
        this.target = target;

        View view;
        target.container_ll = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'container_ll'", LinearLayout.class);
        target.mergeOrderNumEt = Utils.findRequiredViewAsType(source, R.id.merge_order_num_et, "field 'mergeOrderNumEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        // The debouncing listener drops a click that follows another one too closely, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print_install_btn, "field 'printInstallBtn' and method 'onViewClicked'");
        target.printInstallBtn = Utils.castView(view, R.id.print_install_btn, "field 'printInstallBtn'", Button.class);
        printInstallBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlvCheckTask = Utils.findRequiredViewAsType(source, R.id.rlv_check_task, "field 'rlvCheckTask'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FScanOrderActivity target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_ll = null;
        target.mergeOrderNumEt = null;
        target.sureBtn = null;
        target.printInstallBtn = null;
        target.rlvCheckTask = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        printInstallBtnView.setOnClickListener(null);
        printInstallBtnView = null;
    }
}
