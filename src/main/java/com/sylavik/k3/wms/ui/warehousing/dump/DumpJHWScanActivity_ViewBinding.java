/*
 * Connects DumpJHWScanActivity's view fields to the views in its layout by id, and clears them
 * again. The constructor needs the inflated layout, because each findRequiredViewAsType lookup
 * throws if a view is missing or has a different type.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class DumpJHWScanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private DumpJHWScanActivity target;

  public DumpJHWScanActivity_ViewBinding(DumpJHWScanActivity target, View source) {
    this.target = target;

    target.pdsScanEt = Utils.findRequiredViewAsType(source, R.id.pds_scan_et, "field 'pdsScanEt'", NoAutoPopInputMethodEditText.class);
    target.pdsRv = Utils.findRequiredViewAsType(source, R.id.pds_rv, "field 'pdsRv'", RecyclerView.class);
    target.pdsBt = Utils.findRequiredViewAsType(source, R.id.pds_bt, "field 'pdsBt'", Button.class);
    target.pdsScanBt = Utils.findRequiredViewAsType(source, R.id.pds_scan_bt, "field 'pdsScanBt'", Button.class);
    target.pdsRbBox = Utils.findRequiredViewAsType(source, R.id.pds_rb_box, "field 'pdsRbBox'", RadioButton.class);
    target.pdsRbSN = Utils.findRequiredViewAsType(source, R.id.pds_rb_SN, "field 'pdsRbSN'", RadioButton.class);
    target.pdsIsAutomaticReceiving = Utils.findRequiredViewAsType(source, R.id.pds_isAutomaticReceiving, "field 'pdsIsAutomaticReceiving'", CheckBox.class);
    target.pdsSum = Utils.findRequiredViewAsType(source, R.id.pds_sum, "field 'pdsSum'", TextView.class);
  }

  @Override
  public void unbind() {
    DumpJHWScanActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every field leaves the activity holding no view references after unbind.
    this.target = null;

    target.pdsScanEt = null;
    target.pdsRv = null;
    target.pdsBt = null;
    target.pdsScanBt = null;
    target.pdsRbBox = null;
    target.pdsRbSN = null;
    target.pdsIsAutomaticReceiving = null;
    target.pdsSum = null;
  }
}
