/*
 * Fills ScanContainerActivity's factory label, container input and two buttons from the given
 * view, failing if any id is absent or of the wrong type. unbind() clears those four fields once
 * and throws on a repeated call. No listeners are attached here; the activity sets its own click
 * and key handlers in initView.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanContainerActivity_ViewBinding implements Unbinder {
  private ScanContainerActivity target;

  public ScanContainerActivity_ViewBinding(ScanContainerActivity target, View source) {
    this.target = target;

    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.etContainer = Utils.findRequiredViewAsType(source, R.id.et_container, "field 'etContainer'", NoAutoPopInputMethodEditText.class);
    target.btnAlreadyReceive = Utils.findRequiredViewAsType(source, R.id.btn_already_receive, "field 'btnAlreadyReceive'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    ScanContainerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvFactory = null;
    target.etContainer = null;
    target.btnAlreadyReceive = null;
    target.btnSure = null;
  }
}
