/*
 * Binds the scan field and the list view of the single weighing fragment to its fields from the
 * given root view, and clears those fields on unbind. findRequiredViewAsType fails when an id is
 * missing or the view has another type. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class SingleWeighedFragment_ViewBinding implements Unbinder {
  private SingleWeighedFragment target;

  public SingleWeighedFragment_ViewBinding(SingleWeighedFragment target, View source) {
    this.target = target;

    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleWeighedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrder = null;
    target.recyclerView = null;
  }
}
