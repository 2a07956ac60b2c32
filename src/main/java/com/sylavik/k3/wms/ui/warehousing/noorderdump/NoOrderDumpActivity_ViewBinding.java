/*
 * Binds the views of the no-order dump screen's layout into fields of NoOrderDumpActivity and
 * clears them again. The constructor looks up each view by its resource id in the given root view
 * and casts it to the field's type. unbind drops the reference to the activity and nulls every
 * field the constructor set. Bindings can be cleared only once, because a second unbind call
 * throws.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class NoOrderDumpActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind checks for null here to tell whether the
   * bindings are already cleared.
   */
  private NoOrderDumpActivity target;

  /**
   * Every lookup is required: if an id is missing from source, or its view is not of the stated
   * class, the lookup throws, and the quoted field name in the description argument identifies the
   * failing field. Fields assigned before the failure stay set.
   */
  public NoOrderDumpActivity_ViewBinding(NoOrderDumpActivity target, View source) {
    this.target = target;

    target.etOutDumpMaterial = Utils.findRequiredViewAsType(source, R.id.et_out_dump_material, "field 'etOutDumpMaterial'", NoAutoPopInputMethodEditText.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOutDumpMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_out_dump_material_name, "field 'tvOutDumpMaterialName'", TextView.class);
    target.tvInDumpMaterial = Utils.findRequiredViewAsType(source, R.id.tv_in_dump_material, "field 'tvInDumpMaterial'", TextView.class);
    target.tvInDumpMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_in_dump_material_name, "field 'tvInDumpMaterialName'", TextView.class);
    target.etDumpNum = Utils.findRequiredViewAsType(source, R.id.et_dump_num, "field 'etDumpNum'", NoAutoPopInputMethodEditText.class);
    target.btnDumpDetail = Utils.findRequiredViewAsType(source, R.id.btn_dump_detail, "field 'btnDumpDetail'", Button.class);
    target.btnModifyProperty = Utils.findRequiredViewAsType(source, R.id.btn_modify_property, "field 'btnModifyProperty'", Button.class);
    target.btnContinueOutDump = Utils.findRequiredViewAsType(source, R.id.btn_continue_out_dump, "field 'btnContinueOutDump'", Button.class);
    target.btnConfirmInDump = Utils.findRequiredViewAsType(source, R.id.btn_confirm_in_dump, "field 'btnConfirmInDump'", Button.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    // The field spStock binds to the id stock_sp, so the layout must use exactly that id.
    target.spStock = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'spStock'", Spinner.class);
    target.spMaterialQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spMaterialQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.noOrderDumpDlLl = Utils.findRequiredViewAsType(source, R.id.no_order_dump_dl_ll, "field 'noOrderDumpDlLl'", LinearLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NoOrderDumpActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset through the local copy, so the binding
    // stops holding the activity even if a later line fails.
    this.target = null;

    // Nulling each field releases the activity's references to the view tree. This list mirrors
    // the constructor's assignments one for one, so a field added there must be added here too.
    target.etOutDumpMaterial = null;
    target.ivOrder = null;
    target.tvOutDumpMaterialName = null;
    target.tvInDumpMaterial = null;
    target.tvInDumpMaterialName = null;
    target.etDumpNum = null;
    target.btnDumpDetail = null;
    target.btnModifyProperty = null;
    target.btnContinueOutDump = null;
    target.btnConfirmInDump = null;
    target.tvPropertyName = null;
    target.spStock = null;
    target.spMaterialQuality = null;
    target.spState = null;
    target.tvPropertyTitle = null;
    target.rlvProperty = null;
    target.saveBtn = null;
    target.noOrderDumpDlLl = null;
    target.dl = null;
    target.modifyBtn = null;
  }
}
