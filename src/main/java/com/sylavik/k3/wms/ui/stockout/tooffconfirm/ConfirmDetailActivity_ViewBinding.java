/*
 * ButterKnife binding that sets ConfirmDetailActivity's list field from the layout and clears it
 * on unbind.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ConfirmDetailActivity_ViewBinding implements Unbinder {
  private ConfirmDetailActivity target;

  public ConfirmDetailActivity_ViewBinding(ConfirmDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id, or if the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfirmDetailActivity target = this.target;
    // Stops a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
