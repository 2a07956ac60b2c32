/*
 * Connects PrintActivity's annotated fields to the views under a given layout root, and
 * disconnects them again. The constructor looks up each id and casts the view to the field's type.
 * unbind clears the same seven fields. It may run only once, because a second call finds target
 * null and throws.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class PrintActivity_ViewBinding implements Unbinder {
    private PrintActivity target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted field name
     * goes into that error message.
     */
    public PrintActivity_ViewBinding(PrintActivity target, View source) {
        this.target = target;

        target.printScanEt = Utils.findRequiredViewAsType(source, R.id.print_scan_et, "field 'printScanEt'", NoAutoPopInputMethodEditText.class);
        target.printScanBt = Utils.findRequiredViewAsType(source, R.id.print_scan_bt, "field 'printScanBt'", Button.class);
        target.printRv = Utils.findRequiredViewAsType(source, R.id.printRv, "field 'printRv'", RecyclerView.class);
        target.pdsRbBox = Utils.findRequiredViewAsType(source, R.id.pds_rb_box, "field 'pdsRbBox'", RadioButton.class);
        target.pdsRbSN = Utils.findRequiredViewAsType(source, R.id.pds_rb_SN, "field 'pdsRbSN'", RadioButton.class);
        target.printSingle = Utils.findRequiredViewAsType(source, R.id.print_single, "field 'printSingle'", CheckBox.class);
        target.printSettings = Utils.findRequiredViewAsType(source, R.id.print_settings, "field 'printSettings'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PrintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails at the check above instead of
        // touching the activity again.
        this.target = null;

        target.printScanEt = null;
        target.printScanBt = null;
        target.printRv = null;
        target.pdsRbBox = null;
        target.pdsRbSN = null;
        target.printSingle = null;
        target.printSettings = null;
    }
}
