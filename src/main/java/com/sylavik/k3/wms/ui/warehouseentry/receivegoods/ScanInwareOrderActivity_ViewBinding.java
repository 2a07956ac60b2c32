/*
 * Connects ScanInwareOrderActivity's fields to its layout views by id and routes clicks on the
 * Next and install buttons to the activity's single onClick, following the ButterKnife binder
 * pattern. The constructor looks up each required view, so a missing or wrongly typed view fails
 * at bind time. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and can run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanInwareOrderActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as cleared.
     */
    private ScanInwareOrderActivity target;
    private View btNextView;
    private View printInstallBtnView;

    public ScanInwareOrderActivity_ViewBinding(ScanInwareOrderActivity target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.inwareOrderNumEt = Utils.findRequiredViewAsType(source, R.id.inware_order_num_et, "field 'inwareOrderNumEt'", NoAutoPopInputMethodEditText.class);
        target.inwareOutId = Utils.findRequiredViewAsType(source, R.id.inware_out_id, "field 'inwareOutId'", NoAutoPopInputMethodEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap on Next sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbPrintWare = Utils.findRequiredViewAsType(source, R.id.cb_print_ware, "field 'cbPrintWare'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.print_install_btn, "field 'printInstallBtn' and method 'onClick'");
        target.printInstallBtn = Utils.castView(view, R.id.print_install_btn, "field 'printInstallBtn'", Button.class);
        printInstallBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanInwareOrderActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.inwareOrderNumEt = null;
        target.inwareOutId = null;
        target.recyclerView = null;
        target.btNext = null;
        target.cbPrintWare = null;
        target.printInstallBtn = null;

        // Removes the listeners so the buttons no longer reach the activity once it is unbound.
        btNextView.setOnClickListener(null);
        btNextView = null;
        printInstallBtnView.setOnClickListener(null);
        printInstallBtnView = null;
    }
}
