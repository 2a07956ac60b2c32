/*
 * ButterKnife binding that attaches the list view to ChoseDoIdActivity and clears it again on
 * unbind.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ChoseDoIdActivity_ViewBinding implements Unbinder {
  private ChoseDoIdActivity target;

  public ChoseDoIdActivity_ViewBinding(ChoseDoIdActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseDoIdActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
