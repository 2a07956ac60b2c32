/*
 * Binds UploadPnActivity's list, confirm button and add icon from its layout, and clears them on
 * unbind. Each lookup throws if its id is missing or the view has a different type.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class UploadPnActivity_ViewBinding implements Unbinder {
  private UploadPnActivity target;

  public UploadPnActivity_ViewBinding(UploadPnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadPnActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSure = null;
    target.ivAdd = null;
  }
}
