/*
 * Assigns RecallOrderActivity's four bound view fields from views found by id in the source view,
 * and sets them back to null on unbind. Each lookup is a required one, so a layout that lacks one
 * of these ids, or has one with the wrong view type, fails when binding instead of leaving a null
 * field.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class RecallOrderActivity_ViewBinding implements Unbinder {
  private RecallOrderActivity target;

  public RecallOrderActivity_ViewBinding(RecallOrderActivity target, View source) {
    this.target = target;

    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", NoAutoPopInputMethodEditText.class);
    target.spExceptionContainer = Utils.findRequiredViewAsType(source, R.id.sp_exception_container, "field 'spExceptionContainer'", Spinner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RecallOrderActivity target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrder = null;
    target.spExceptionContainer = null;
    target.rv = null;
    target.btConfirm = null;
  }
}
