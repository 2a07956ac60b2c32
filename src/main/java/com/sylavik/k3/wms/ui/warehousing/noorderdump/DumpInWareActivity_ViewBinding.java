/*
 * Finds the three views of DumpInWareActivity by id in the given root view and clears them on
 * unbind. findRequiredViewAsType checks that each view exists and has the declared type. Unbind
 * works once, because target is set to null, and a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class DumpInWareActivity_ViewBinding implements Unbinder {
  private DumpInWareActivity target;

  public DumpInWareActivity_ViewBinding(DumpInWareActivity target, View source) {
    this.target = target;

    target.etInContainer = Utils.findRequiredViewAsType(source, R.id.et_in_container, "field 'etInContainer'", NoAutoPopInputMethodEditText.class);
    target.etInPlace = Utils.findRequiredViewAsType(source, R.id.et_in_place, "field 'etInPlace'", NoAutoPopInputMethodEditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DumpInWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInContainer = null;
    target.etInPlace = null;
    target.btSubmit = null;
  }
}
