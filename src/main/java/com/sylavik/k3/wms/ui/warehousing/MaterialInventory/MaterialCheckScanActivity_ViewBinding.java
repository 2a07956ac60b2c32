/*
 * Links the activity's @BindView fields to the views in its layout and releases them again. The
 * constructor looks up each view by id in source and stores it, cast to its declared type, in the
 * matching field of target; each lookup is required, so a missing or mismatched view fails at bind
 * time with the quoted field name. unbind clears the same fields and may run only once per
 * binding.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MaterialCheckScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as released.
   */
  private MaterialCheckScanActivity target;

  /**
   * Each lookup searches only within source, so the layout must already be inflated when this
   * runs.
   */
  public MaterialCheckScanActivity_ViewBinding(MaterialCheckScanActivity target, View source) {
    this.target = target;

    target.materialCheckScanAcquisitionTaskText = Utils.findRequiredViewAsType(source, R.id.material_check_scan_acquisitionTask_text, "field 'materialCheckScanAcquisitionTaskText'", TextView.class);
    target.materialCheckScanFactoryText = Utils.findRequiredViewAsType(source, R.id.material_check_scan_factory_text, "field 'materialCheckScanFactoryText'", TextView.class);
    target.materialCheckScanPnLl = Utils.findRequiredViewAsType(source, R.id.material_check_scan_pn_ll, "field 'materialCheckScanPnLl'", LinearLayout.class);
    target.materialCheckScanEt = Utils.findRequiredViewAsType(source, R.id.material_check_scan_et, "field 'materialCheckScanEt'", NoAutoPopInputMethodEditText.class);
    target.materialCheckScanWithoutSNRb = Utils.findRequiredViewAsType(source, R.id.material_check_scan_without_SN_rb, "field 'materialCheckScanWithoutSNRb'", RadioButton.class);
    target.materialCheckScanSNRb = Utils.findRequiredViewAsType(source, R.id.material_check_scan_SN_rb, "field 'materialCheckScanSNRb'", RadioButton.class);
    target.materialCheckScanSnSumEt = Utils.findRequiredViewAsType(source, R.id.material_check_scan_sn_sum_et, "field 'materialCheckScanSnSumEt'", NoAutoPopInputMethodEditText.class);
    target.materialCheckScanNoSnLl = Utils.findRequiredViewAsType(source, R.id.material_check_scan_no_sn_ll, "field 'materialCheckScanNoSnLl'", LinearLayout.class);
    target.materialCheckScanSnEt = Utils.findRequiredViewAsType(source, R.id.material_check_scan_sn_et, "field 'materialCheckScanSnEt'", NoAutoPopInputMethodEditText.class);
    target.materialCheckScanSnLl = Utils.findRequiredViewAsType(source, R.id.material_check_scan_sn_ll, "field 'materialCheckScanSnLl'", LinearLayout.class);
    target.materialCheckScanLl = Utils.findRequiredViewAsType(source, R.id.material_check_scan_ll, "field 'materialCheckScanLl'", LinearLayout.class);
    target.materialCheckScanSnRv = Utils.findRequiredViewAsType(source, R.id.material_check_scan_sn_rv, "field 'materialCheckScanSnRv'", RecyclerView.class);
    target.materialCheckScanSubmitBtn = Utils.findRequiredViewAsType(source, R.id.material_check_scan_submit_btn, "field 'materialCheckScanSubmitBtn'", Button.class);
    target.materialCheckScanWareText = Utils.findRequiredViewAsType(source, R.id.material_check_scan_ware_text, "field 'materialCheckScanWareText'", TextView.class);
    target.materialCheckScanCount = Utils.findRequiredViewAsType(source, R.id.material_check_scan_count, "field 'materialCheckScanCount'", TextView.class);
    target.materialCheckScanSnSumBt = Utils.findRequiredViewAsType(source, R.id.material_check_scan_sn_sum_bt, "field 'materialCheckScanSnSumBt'", Button.class);
  }

  @Override
  public void unbind() {
    MaterialCheckScanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling every view field keeps the activity from holding views after unbinding; any later
    // use of a field will then fail with a null reference.
    target.materialCheckScanAcquisitionTaskText = null;
    target.materialCheckScanFactoryText = null;
    target.materialCheckScanPnLl = null;
    target.materialCheckScanEt = null;
    target.materialCheckScanWithoutSNRb = null;
    target.materialCheckScanSNRb = null;
    target.materialCheckScanSnSumEt = null;
    target.materialCheckScanNoSnLl = null;
    target.materialCheckScanSnEt = null;
    target.materialCheckScanSnLl = null;
    target.materialCheckScanLl = null;
    target.materialCheckScanSnRv = null;
    target.materialCheckScanSubmitBtn = null;
    target.materialCheckScanWareText = null;
    target.materialCheckScanCount = null;
    target.materialCheckScanSnSumBt = null;
  }
}
