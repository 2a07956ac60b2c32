/*
 * Connects MaterialFragment's three view fields to views found by id in a given root, failing with
 * an error that names the field if a view is missing or has the wrong type. Unbind clears the
 * fields again.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    target.materialId = Utils.findRequiredViewAsType(source, R.id.et_container_id, "field 'materialId'", NoAutoPopInputMethodEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.materialId = null;
    target.mRecyclerView = null;
    target.tvPn = null;
  }
}
