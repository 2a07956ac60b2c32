/*
 * Connects AlreadyReceiveFragment to its layout: the constructor finds the required RecyclerView
 * by id in source and stores it in the fragment's field, and unbind clears that field once,
 * throwing IllegalStateException on a second call.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class AlreadyReceiveFragment_ViewBinding implements Unbinder {
  private AlreadyReceiveFragment target;

  public AlreadyReceiveFragment_ViewBinding(AlreadyReceiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
