/*
 * Binds StockDetailActivity's single RecyclerView field from the given source view and clears it
 * on unbind. The lookup throws if the layout has no recyclerView id, and unbind throws if it is
 * called a second time.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  public StockDetailActivity_ViewBinding(StockDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
