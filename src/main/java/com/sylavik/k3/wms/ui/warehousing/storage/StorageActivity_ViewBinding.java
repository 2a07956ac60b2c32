/*
 * Wires StorageActivity's recycler view and part-number box to the views with ids rlv_detail and
 * et_pn, and clears them again on unbind.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class StorageActivity_ViewBinding implements Unbinder {
  private StorageActivity target;

  public StorageActivity_ViewBinding(StorageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.etPn = Utils.findRequiredViewAsType(source, R.id.et_pn, "field 'etPn'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    StorageActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etPn = null;
  }
}
