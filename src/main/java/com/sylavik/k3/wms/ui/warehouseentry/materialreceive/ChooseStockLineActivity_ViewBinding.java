/*
 * Binds ChooseStockLineActivity's rlv recycler view in the constructor and releases it in
 * unbind(). A second unbind() throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ChooseStockLineActivity_ViewBinding implements Unbinder {
  private ChooseStockLineActivity target;

  public ChooseStockLineActivity_ViewBinding(ChooseStockLineActivity target, View source) {
    this.target = target;

    // Binding throws at once if the layout has no rlv id.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseStockLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
