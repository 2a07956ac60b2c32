/*
 * Wires the views of NoOrderDumpScanLabelActivity's layout into that activity's fields and later
 * lets go of them again. The constructor looks up each view by id under the given source view,
 * casts it to the type of its field and stores it in the target. unbind clears the same fields.
 * The constructor must run before the activity touches any of these fields, and each binding
 * object can be unbound only once.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class NoOrderDumpScanLabelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private NoOrderDumpScanLabelActivity target;

  /**
   * source is the root that is searched, normally the activity's content view. Every lookup is a
   * required one, so a layout that lacks any of these ids throws here with a message naming the
   * field. The field is never left quietly null.
   */
  public NoOrderDumpScanLabelActivity_ViewBinding(NoOrderDumpScanLabelActivity target,
      View source) {
    this.target = target;

    // The quoted text is used only in the error message. The class argument makes a view of the
    // wrong type fail at bind time rather than at its first use.
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.etTagCode = Utils.findRequiredViewAsType(source, R.id.et_tag_code, "field 'etTagCode'", NoAutoPopInputMethodEditText.class);
    target.btRfid = Utils.findRequiredViewAsType(source, R.id.bt_rfid, "field 'btRfid'", ImageButton.class);
    target.tvAlreadyDump = Utils.findRequiredViewAsType(source, R.id.tv_already_dump, "field 'tvAlreadyDump'", TextView.class);
    target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
    target.cbDeleteLabel = Utils.findRequiredViewAsType(source, R.id.cb_delete_label, "field 'cbDeleteLabel'", CheckBox.class);
    target.editPropertyBtn = Utils.findRequiredViewAsType(source, R.id.edit_property_btn, "field 'editPropertyBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
    target.spMaterialQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spMaterialQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.scanMaterielDlLl = Utils.findRequiredViewAsType(source, R.id.scan_materiel_dl_ll, "field 'scanMaterielDlLl'", LinearLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    NoOrderDumpScanLabelActivity target = this.target;
    // A second call finds target already null and throws, so a binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the old view tree. Any later use of
    // these fields then raises a NullPointerException instead of working on views that are no
    // longer shown.
    target.tvTagDesc = null;
    target.etTagCode = null;
    target.btRfid = null;
    target.tvAlreadyDump = null;
    target.rlvScanned = null;
    target.cbDeleteLabel = null;
    target.editPropertyBtn = null;
    target.sureBtn = null;
    target.tvPropertyName = null;
    target.stockSp = null;
    target.spMaterialQuality = null;
    target.spState = null;
    target.tvPropertyTitle = null;
    target.rlvProperty = null;
    target.saveBtn = null;
    target.scanMaterielDlLl = null;
    target.dl = null;
  }
}
