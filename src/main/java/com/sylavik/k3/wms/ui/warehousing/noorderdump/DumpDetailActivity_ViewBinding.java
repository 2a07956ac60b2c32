/*
 * Binds DumpDetailActivity's recycler view by id and clears it on unbind. The constructor throws
 * with the quoted field name if the layout has no RecyclerView with that id.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class DumpDetailActivity_ViewBinding implements Unbinder {
  private DumpDetailActivity target;

  public DumpDetailActivity_ViewBinding(DumpDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DumpDetailActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
