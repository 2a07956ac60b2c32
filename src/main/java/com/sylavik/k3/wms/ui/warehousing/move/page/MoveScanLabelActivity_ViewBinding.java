/*
 * Connects MoveScanLabelActivity's view fields to an inflated layout. The constructor looks up
 * each id in the source view and assigns it after a type check, and unbind clears every field so
 * the activity stops holding the views. Each binding is single-use.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MoveScanLabelActivity_ViewBinding implements Unbinder {
    private MoveScanLabelActivity target;

    public MoveScanLabelActivity_ViewBinding(MoveScanLabelActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the field, if the id is absent or the view has another type,
        // so no field is silently left null.
        target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
        target.etTagCode = Utils.findRequiredViewAsType(source, R.id.et_tag_code, "field 'etTagCode'", NoAutoPopInputMethodEditText.class);
        target.btRfid = Utils.findRequiredViewAsType(source, R.id.bt_rfid, "field 'btRfid'", ImageButton.class);
        target.tvAlreadyDump = Utils.findRequiredViewAsType(source, R.id.tv_already_dump, "field 'tvAlreadyDump'", TextView.class);
        target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
        target.cbDeleteLabel = Utils.findRequiredViewAsType(source, R.id.cb_delete_label, "field 'cbDeleteLabel'", CheckBox.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MoveScanLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws IllegalStateException instead of clearing again.
        this.target = null;

        target.tvTagDesc = null;
        target.etTagCode = null;
        target.btRfid = null;
        target.tvAlreadyDump = null;
        target.rlvScanned = null;
        target.cbDeleteLabel = null;
        target.sureBtn = null;
        target.dl = null;
    }
}
