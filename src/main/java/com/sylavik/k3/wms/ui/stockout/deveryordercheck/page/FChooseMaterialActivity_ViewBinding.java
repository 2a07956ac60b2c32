/*
 * Binds the one RecyclerView of FChooseMaterialActivity's layout to its field, failing at
 * construction if the id is missing or of another type. unbind nulls the field, and a second call
 * throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class FChooseMaterialActivity_ViewBinding implements Unbinder {
  private FChooseMaterialActivity target;

  public FChooseMaterialActivity_ViewBinding(FChooseMaterialActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FChooseMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
