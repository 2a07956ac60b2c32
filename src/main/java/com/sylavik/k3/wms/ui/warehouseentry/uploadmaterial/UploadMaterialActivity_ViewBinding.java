/*
 * Binds the views of UploadMaterialActivity's layout into that activity's fields, and clears them
 * again later. The constructor looks up each view by id in the given root view and casts it to the
 * field's type. unbind reverses this: it drops the target reference and sets every bound field to
 * null. The layout must already be inflated when the constructor runs, and unbind may be called
 * only once on each binding.
 */
package com.sylavik.k3.wms.ui.warehouseentry.uploadmaterial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class UploadMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private UploadMaterialActivity target;

  public UploadMaterialActivity_ViewBinding(UploadMaterialActivity target, View source) {
    this.target = target;

    // Each lookup searches the view tree of source for the id. Butter Knife's
    // findRequiredViewAsType throws if the view is missing or is not of the requested class. A
    // layout that lacks any of these ids therefore fails here, not later with a null field. The
    // quoted string only names the field in that error message.
    target.tvMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_material_id, "field 'tvMaterialId'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvMaterialType = Utils.findRequiredViewAsType(source, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
    target.tvCalculateUnit = Utils.findRequiredViewAsType(source, R.id.tv_calculate_unit, "field 'tvCalculateUnit'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    // The dimension, weight, pallet quantity, pack ratio and weight-error inputs are looked up as
    // the project's NoAutoPopInputMethodEditText, so the views in the layout must be of that class
    // for the cast to succeed.
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", NoAutoPopInputMethodEditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", NoAutoPopInputMethodEditText.class);
    target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", NoAutoPopInputMethodEditText.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.etNweight = Utils.findRequiredViewAsType(source, R.id.et_nweight, "field 'etNweight'", NoAutoPopInputMethodEditText.class);
    target.etGweight = Utils.findRequiredViewAsType(source, R.id.et_gweight, "field 'etGweight'", NoAutoPopInputMethodEditText.class);
    target.etStanPallQty = Utils.findRequiredViewAsType(source, R.id.et_stan_pall_qty, "field 'etStanPallQty'", NoAutoPopInputMethodEditText.class);
    target.etPackRatio = Utils.findRequiredViewAsType(source, R.id.et_packRatio, "field 'etPackRatio'", NoAutoPopInputMethodEditText.class);
    target.etAllowWeightError = Utils.findRequiredViewAsType(source, R.id.et_allowWeightError_, "field 'etAllowWeightError'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBarcodeManage = Utils.findRequiredViewAsType(source, R.id.ll_barcode_manage, "field 'llBarcodeManage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local before the field is cleared, so the null check and the
    // field clears below work on the same activity.
    UploadMaterialActivity target = this.target;
    // A second unbind on the same binding stops here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind. Code that reads
    // these fields afterwards gets null.
    target.tvMaterialId = null;
    target.tvMaterialName = null;
    target.tvBrand = null;
    target.tvMaterialType = null;
    target.tvCalculateUnit = null;
    target.tvSpecs = null;
    target.etWidth = null;
    target.etHeight = null;
    target.etLength = null;
    target.tvVolume = null;
    target.etNweight = null;
    target.etGweight = null;
    target.etStanPallQty = null;
    target.etPackRatio = null;
    target.etAllowWeightError = null;
    target.recyclerView = null;
    target.btnSure = null;
    target.ivAdd = null;
    target.scrollView = null;
    target.llBarcodeManage = null;
  }
}
