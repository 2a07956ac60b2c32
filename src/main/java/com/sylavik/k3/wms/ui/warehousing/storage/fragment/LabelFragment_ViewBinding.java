/*
 * Connects LabelFragment's label input and RecyclerView fields to the views with ids et_label and
 * recyclerView, and releases both on unbind.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class LabelFragment_ViewBinding implements Unbinder {
  private LabelFragment target;

  @UiThread
  public LabelFragment_ViewBinding(LabelFragment target, View source) {
    this.target = target;

    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling target makes a repeated unbind throw instead of silently doing
    // nothing; both fields are then nulled so the fragment holds no views after unbinding.
    LabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLabel = null;
    target.recyclerView = null;
  }
}
