/*
 * Connects ScanMaterialActivity's etScanMaterial field to the et_scan_material view found under
 * the given root view. unbind nulls that field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanMaterialActivity_ViewBinding implements Unbinder {
  private ScanMaterialActivity target;

  public ScanMaterialActivity_ViewBinding(ScanMaterialActivity target, View source) {
    this.target = target;

    target.etScanMaterial = Utils.findRequiredViewAsType(source, R.id.et_scan_material, "field 'etScanMaterial'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    ScanMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScanMaterial = null;
  }
}
