/*
 * Binds the ten views of the delivery scan screen from the inflated layout into fields of
 * PhysicalDeliveryScanActivity and sets them back to null on unbind. The constructor fills every
 * field before the activity uses them, and unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class PhysicalDeliveryScanActivity_ViewBinding implements Unbinder {
  private PhysicalDeliveryScanActivity target;

  public PhysicalDeliveryScanActivity_ViewBinding(PhysicalDeliveryScanActivity target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the field's type; if a view is absent or
    // of another type, the lookup fails with an error naming the field in the given string.
    target.pdsScanEt = Utils.findRequiredViewAsType(source, R.id.pds_scan_et, "field 'pdsScanEt'", NoAutoPopInputMethodEditText.class);
    target.pdsRv = Utils.findRequiredViewAsType(source, R.id.pds_rv, "field 'pdsRv'", RecyclerView.class);
    target.pdsBt = Utils.findRequiredViewAsType(source, R.id.pds_bt, "field 'pdsBt'", Button.class);
    target.pdsScanBt = Utils.findRequiredViewAsType(source, R.id.pds_scan_bt, "field 'pdsScanBt'", Button.class);
    // The four radio buttons are bound one by one as separate fields; nothing here groups them, so
    // any single-choice behaviour comes from the layout or the activity.
    target.pdsRbBox = Utils.findRequiredViewAsType(source, R.id.pds_rb_box, "field 'pdsRbBox'", RadioButton.class);
    target.pdsRbSN = Utils.findRequiredViewAsType(source, R.id.pds_rb_SN, "field 'pdsRbSN'", RadioButton.class);
    target.pdsRbWithoutSN = Utils.findRequiredViewAsType(source, R.id.pds_rb_without_SN, "field 'pdsRbWithoutSN'", RadioButton.class);
    target.pdsRbQR = Utils.findRequiredViewAsType(source, R.id.pds_rb_QR, "field 'pdsRbQR'", RadioButton.class);
    target.pdsSum = Utils.findRequiredViewAsType(source, R.id.pds_sum, "field 'pdsSum'", TextView.class);
    target.pdsQueryHistory = Utils.findRequiredViewAsType(source, R.id.pds_query_history, "field 'pdsQueryHistory'", Button.class);
  }

  @Override
  public void unbind() {
    PhysicalDeliveryScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // clearing fields again.
    this.target = null;

    // Every bound field is reset to null, so the activity holds no views after unbind and must not
    // use them until it is bound again.
    target.pdsScanEt = null;
    target.pdsRv = null;
    target.pdsBt = null;
    target.pdsScanBt = null;
    target.pdsRbBox = null;
    target.pdsRbSN = null;
    target.pdsRbWithoutSN = null;
    target.pdsRbQR = null;
    target.pdsSum = null;
    target.pdsQueryHistory = null;
  }
}
