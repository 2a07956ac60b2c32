/*
 * Connects the nine views of CombinedPackingBoxScanActivity. The constructor finds each view by id
 * in the root view and stores it in the matching field, and unbind nulls them all so the activity
 * no longer holds the views.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class CombinedPackingBoxScanActivity_ViewBinding implements Unbinder {
  private CombinedPackingBoxScanActivity target;

  public CombinedPackingBoxScanActivity_ViewBinding(CombinedPackingBoxScanActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the layout or
    // the view is of another type, so the layout must contain all nine ids with these types.
    target.acpbsRbBox = Utils.findRequiredViewAsType(source, R.id.acpbs_rb_box, "field 'acpbsRbBox'", RadioButton.class);
    target.acpbsRbWithoutSN = Utils.findRequiredViewAsType(source, R.id.acpbs_rb_without_SN, "field 'acpbsRbWithoutSN'", RadioButton.class);
    target.acpbsRbSN = Utils.findRequiredViewAsType(source, R.id.acpbs_rb_SN, "field 'acpbsRbSN'", RadioButton.class);
    target.acpbsRbQR = Utils.findRequiredViewAsType(source, R.id.acpbs_rb_QR, "field 'acpbsRbQR'", RadioButton.class);
    target.acpbsScanEt = Utils.findRequiredViewAsType(source, R.id.acpbs_scan_et, "field 'acpbsScanEt'", NoAutoPopInputMethodEditText.class);
    target.acpbsScanBt = Utils.findRequiredViewAsType(source, R.id.acpbs_scan_bt, "field 'acpbsScanBt'", Button.class);
    target.acpbsRv = Utils.findRequiredViewAsType(source, R.id.acpbs_rv, "field 'acpbsRv'", RecyclerView.class);
    target.acpbsBt = Utils.findRequiredViewAsType(source, R.id.acpbs_bt, "field 'acpbsBt'", Button.class);
    target.acpbsBox = Utils.findRequiredViewAsType(source, R.id.acpbs_box, "field 'acpbsBox'", TextView.class);
  }

  @Override
  public void unbind() {
    CombinedPackingBoxScanActivity target = this.target;
    // A binding can be cleared only once; calling unbind again throws because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so none is left pointing at a released
    // view.
    target.acpbsRbBox = null;
    target.acpbsRbWithoutSN = null;
    target.acpbsRbSN = null;
    target.acpbsRbQR = null;
    target.acpbsScanEt = null;
    target.acpbsScanBt = null;
    target.acpbsRv = null;
    target.acpbsBt = null;
    target.acpbsBox = null;
  }
}
