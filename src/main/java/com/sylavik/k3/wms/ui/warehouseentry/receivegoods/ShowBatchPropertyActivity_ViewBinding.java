/*
 * Binds and releases the single RecyclerView of a ShowBatchPropertyActivity. The constructor
 * requires a view with id recyclerView under source and throws if it is missing or is not a
 * RecyclerView. unbind clears that field and throws if it is called twice.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ShowBatchPropertyActivity_ViewBinding implements Unbinder {
  private ShowBatchPropertyActivity target;

  public ShowBatchPropertyActivity_ViewBinding(ShowBatchPropertyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowBatchPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
