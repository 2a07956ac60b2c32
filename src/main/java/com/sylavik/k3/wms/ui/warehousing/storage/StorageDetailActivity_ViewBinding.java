/*
 * Wires StorageDetailActivity's recycler view to the view with id rlv_detail and clears it on
 * unbind; the lookup throws if that view is missing or of another type.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class StorageDetailActivity_ViewBinding implements Unbinder {
  private StorageDetailActivity target;

  public StorageDetailActivity_ViewBinding(StorageDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StorageDetailActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
