/*
 * Binds the recycler view of AlreadyReceiveDetailActivity when the constructor runs and nulls it
 * again in unbind(), which throws if the binding was already cleared.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class AlreadyReceiveDetailActivity_ViewBinding implements Unbinder {
  private AlreadyReceiveDetailActivity target;

  public AlreadyReceiveDetailActivity_ViewBinding(AlreadyReceiveDetailActivity target, View source) {
    this.target = target;

    // Binding fails at once if the layout has no recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlreadyReceiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
