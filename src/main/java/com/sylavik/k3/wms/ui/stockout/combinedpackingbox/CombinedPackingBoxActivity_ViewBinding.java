/*
 * Looks up the three views of CombinedPackingBoxActivity by id in the given root view and assigns
 * them to its fields, then clears those fields again on unbind.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class CombinedPackingBoxActivity_ViewBinding implements Unbinder {
  private CombinedPackingBoxActivity target;

  public CombinedPackingBoxActivity_ViewBinding(CombinedPackingBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.acpbOrder = Utils.findRequiredViewAsType(source, R.id.acpb_order, "field 'acpbOrder'", NoAutoPopInputMethodEditText.class);
    target.acpbUnpackingQuantity = Utils.findRequiredViewAsType(source, R.id.acpb_unpacking_quantity, "field 'acpbUnpackingQuantity'", NoAutoPopInputMethodEditText.class);
    target.acpbBt = Utils.findRequiredViewAsType(source, R.id.acpb_bt, "field 'acpbBt'", Button.class);
  }

  @Override
  public void unbind() {
    CombinedPackingBoxActivity target = this.target;
    // unbind may run once per binding; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acpbOrder = null;
    target.acpbUnpackingQuantity = null;
    target.acpbBt = null;
  }
}
