/*
 * Wires WatchLabelActivity's recycler view to the view with id recyclerView and clears it on
 * unbind.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class WatchLabelActivity_ViewBinding implements Unbinder {
  private WatchLabelActivity target;

  public WatchLabelActivity_ViewBinding(WatchLabelActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WatchLabelActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
