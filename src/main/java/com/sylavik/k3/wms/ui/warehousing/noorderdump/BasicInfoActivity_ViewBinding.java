/*
 * Binds BasicInfoActivity's four spinners and Next button to the views with matching ids in
 * source, and clears them again on unbind. If any view is missing from the layout, the constructor
 * throws and names the quoted field. No listeners are attached here; the activity sets its own in
 * initView.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    target.spOutFactory = Utils.findRequiredViewAsType(source, R.id.sp_out_factory, "field 'spOutFactory'", Spinner.class);
    target.spInFactory = Utils.findRequiredViewAsType(source, R.id.sp_in_factory, "field 'spInFactory'", Spinner.class);
    target.spOrderType = Utils.findRequiredViewAsType(source, R.id.sp_order_type, "field 'spOrderType'", Spinner.class);
    target.spDumpReason = Utils.findRequiredViewAsType(source, R.id.sp_dump_reason, "field 'spDumpReason'", Spinner.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
  }

  @Override
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spOutFactory = null;
    target.spInFactory = null;
    target.spOrderType = null;
    target.spDumpReason = null;
    target.btNext = null;
  }
}
