/*
 * Binds the single RecyclerView of CheckMultiMaterialActivity's layout to its field, throwing at
 * construction if the id is missing or is not a RecyclerView. unbind nulls the field and throws
 * IllegalStateException if called a second time.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class CheckMultiMaterialActivity_ViewBinding implements Unbinder {
  private CheckMultiMaterialActivity target;

  public CheckMultiMaterialActivity_ViewBinding(CheckMultiMaterialActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckMultiMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
