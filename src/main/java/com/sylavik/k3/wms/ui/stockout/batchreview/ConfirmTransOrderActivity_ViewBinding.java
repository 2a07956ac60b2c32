/*
 * Looks up the list and the confirm button of the trans-order screen by id at construction and
 * sets both fields back to null on unbind.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ConfirmTransOrderActivity_ViewBinding implements Unbinder {
  private ConfirmTransOrderActivity target;

  public ConfirmTransOrderActivity_ViewBinding(ConfirmTransOrderActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmTransOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.btConfirm = null;
  }
}
