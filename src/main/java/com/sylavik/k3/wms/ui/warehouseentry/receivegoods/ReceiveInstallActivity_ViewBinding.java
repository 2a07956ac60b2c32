/*
 * Binds the settings activity's check boxes, radio buttons, save button and auto-confirm row from
 * the root view. Clicks on the save button go to the activity's onClick along with the clicked
 * view. unbind sets each field to null and detaches the click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ReceiveInstallActivity_ViewBinding implements Unbinder {
    private ReceiveInstallActivity target;

    private View saveBtnView;

    public ReceiveInstallActivity_ViewBinding(final ReceiveInstallActivity target, View source) {
        this.target = target;

        View view;
        target.cbPrintWare = Utils.findRequiredViewAsType(source, R.id.cb_print_ware, "field 'cbPrintWare'", CheckBox.class);
        target.rbAutoCreate = Utils.findRequiredViewAsType(source, R.id.rb_auto_create, "field 'rbAutoCreate'", RadioButton.class);
        target.rbManualInput = Utils.findRequiredViewAsType(source, R.id.rb_manual_input, "field 'rbManualInput'", RadioButton.class);
        // The save button is looked up once as a plain view, so the same instance serves as the
        // field, after a cast to Button, and as the click target.
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick switch on its id and reach the save
                // branch.
                target.onClick(p0);
            }
        });
        target.cbAutoConfirmContainer = Utils.findRequiredViewAsType(source, R.id.cb_auto_confirm_container, "field 'cbAutoConfirmContainer'", CheckBox.class);
        target.llAutoConfirmContainer = Utils.findRequiredViewAsType(source, R.id.ll_auto_confirm_container, "field 'llAutoConfirmContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReceiveInstallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbPrintWare = null;
        target.rbAutoCreate = null;
        target.rbManualInput = null;
        target.saveBtn = null;
        target.cbAutoConfirmContainer = null;
        target.llAutoConfirmContainer = null;

        // The listener is removed through the stored view because target.saveBtn was set to null
        // above.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
