/*
 * Connects ContainerFragment's etContainerId field to the view with id et_container_id in the
 * inflated layout, and clears it again on unbind.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ContainerFragment_ViewBinding implements Unbinder {
  private ContainerFragment target;

  @UiThread
  public ContainerFragment_ViewBinding(ContainerFragment target, View source) {
    this.target = target;

    target.etContainerId = Utils.findRequiredViewAsType(source, R.id.et_container_id, "field 'etContainerId'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    ContainerFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call; the field is cleared
    // afterwards so the fragment keeps no view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContainerId = null;
  }
}
