/*
 * Wires a ScanMateActivity to the widgets in its inflated layout and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up each widget by resource id
 * under a given root view and stores it in a field of the activity. Eight of those widgets also
 * get a click listener, and every one of them forwards to the activity's single onClick method.
 * The constructor must run before the activity touches any bound field, and unbind must run at
 * most once, after which those fields are null again.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanMateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and a null value here means the
   * bindings were already cleared.
   */
  private ScanMateActivity target;

  /**
   * Each of the eight View fields keeps a clickable widget so that unbind can detach its listener
   * without searching the layout again.
   */
  private View viewEditProperty;

  private View viewModifyNum;

  private View viewFinishContainer;

  private View viewSave;

  private View viewSub;

  private View viewAdd;

  private View viewConsultWare;

  private View viewSubmit;

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException if an id is
   * missing from source or the view is of another type. Construction therefore fails as soon as
   * the layout and these fields disagree, before later lookups run.
   */
  public ScanMateActivity_ViewBinding(final ScanMateActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable widget, since that widget is needed both for the
    // field cast and for attaching the listener.
    View view;
    // The quoted description only feeds the exception message when a lookup fails; it names the
    // field so the error points at the mismatched binding.
    target.etMaterialId = Utils.findRequiredViewAsType(source, R.id.scan_number_et, "field 'etMaterialId'", NoAutoPopInputMethodEditText.class);
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'tvMaterielName'", TextView.class);
    target.tvOutMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_out_material_id, "field 'tvOutMaterialId'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", NoAutoPopInputMethodEditText.class);
    target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
    target.spQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    target.scanMaterielDlLl = Utils.findRequiredViewAsType(source, R.id.scan_materiel_dl_ll, "field 'scanMaterielDlLl'", LinearLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    // Clickable widgets are fetched untyped first and cast afterwards, because the raw View is
    // also kept in a field here and given a listener; the description mentions both the field and
    // the method for that reason.
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onClick'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    viewModifyNum = view;
    // The listener captures the final target parameter, not the field, so it keeps a reference to
    // the activity until unbind removes it from the view; DebouncingOnClickListener drops a click
    // that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This same target.onClick receives clicks from all eight widgets; only the view v passed
        // along tells them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_property_btn, "field 'editPropertyBtn' and method 'onClick'");
    target.editPropertyBtn = Utils.castView(view, R.id.edit_property_btn, "field 'editPropertyBtn'", Button.class);
    viewEditProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_container_btn, "field 'finishContainerBtn' and method 'onClick'");
    target.finishContainerBtn = Utils.castView(view, R.id.finish_container_btn, "field 'finishContainerBtn'", Button.class);
    viewFinishContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons and their group are bound as fields only; no check-change listener is
    // attached here.
    target.rbOneReceive = Utils.findRequiredViewAsType(source, R.id.rb_one_receive, "field 'rbOneReceive'", RadioButton.class);
    target.rbBatchReceive = Utils.findRequiredViewAsType(source, R.id.rb_batch_receive, "field 'rbBatchReceive'", RadioButton.class);
    target.rbBoxReceive = Utils.findRequiredViewAsType(source, R.id.rb_box_receive, "field 'rbBoxReceive'", RadioButton.class);
    target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
    target.tvPackageLevelName = Utils.findRequiredViewAsType(source, R.id.tv_package_level_name, "field 'tvPackageLevelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onClick'");
    target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOneReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_one_receive_num, "field 'tvOneReceiveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOneReceive = Utils.findRequiredViewAsType(source, R.id.ll_one_receive, "field 'llOneReceive'", LinearLayout.class);
    target.llBatchReceive = Utils.findRequiredViewAsType(source, R.id.ll_batch_receive, "field 'llBatchReceive'", LinearLayout.class);
    target.wareNumEt = Utils.findRequiredViewAsType(source, R.id.ware_num_et, "field 'wareNumEt'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_consult_ware, "field 'ivConsultWare' and method 'onClick'");
    target.ivConsultWare = Utils.castView(view, R.id.iv_consult_ware, "field 'ivConsultWare'", ImageView.class);
    viewConsultWare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.storageContainerEt = Utils.findRequiredViewAsType(source, R.id.storage_container_et, "field 'storageContainerEt'", NoAutoPopInputMethodEditText.class);
    target.tvWareStock = Utils.findRequiredViewAsType(source, R.id.tv_ware_stock, "field 'tvWareStock'", TextView.class);
    target.scanBoxEt = Utils.findRequiredViewAsType(source, R.id.scan_box_et, "field 'scanBoxEt'", NoAutoPopInputMethodEditText.class);
    target.spStorageLocation = Utils.findRequiredViewAsType(source, R.id.sp_storage_location, "field 'spStorageLocation'", Spinner.class);
    target.llBox = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'llBox'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.scanBoxRv = Utils.findRequiredViewAsType(source, R.id.scan_box_rv, "field 'scanBoxRv'", RecyclerView.class);
    target.scanBoxSize = Utils.findRequiredViewAsType(source, R.id.scan_box_size, "field 'scanBoxSize'", TextView.class);
    target.scanItemSize = Utils.findRequiredViewAsType(source, R.id.scan_item_size, "field 'scanItemSize'", TextView.class);
    // The submit button is wired like the other clickable widgets, so a debounced tap goes to the
    // same onClick as the add, subtract and save controls.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
  }

  /**
   * Reverses the constructor: clears every bound field of the activity, then detaches the eight
   * click listeners.
   */
  @Override
  public void unbind() {
    // Copies the field to a local and clears the field before any other work, so a second call
    // sees null and throws instead of clearing twice.
    ScanMateActivity target = this.target;
    // Calling unbind twice is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so stale widgets
    // cannot be used after unbinding.
    target.etMaterialId = null;
    target.tvMaterielName = null;
    target.tvOutMaterialId = null;
    target.boxRuleTv = null;
    target.numEt = null;
    target.stockSp = null;
    target.spQuality = null;
    target.spState = null;
    target.tvPropertyName = null;
    target.rlvProperty = null;
    target.scanMaterielDlLl = null;
    target.dl = null;
    target.ivModifyNum = null;
    target.editPropertyBtn = null;
    target.finishContainerBtn = null;
    target.saveBtn = null;
    target.rbOneReceive = null;
    target.rbBatchReceive = null;
    target.rbBoxReceive = null;
    target.rgStyle = null;
    target.tvPackageLevelName = null;
    target.ivSub = null;
    target.tvOneReceiveNum = null;
    target.ivAdd = null;
    target.llOneReceive = null;
    target.llBatchReceive = null;
    target.wareNumEt = null;
    target.ivConsultWare = null;
    target.storageContainerEt = null;
    target.tvWareStock = null;
    target.scanBoxEt = null;
    target.spStorageLocation = null;
    target.llBox = null;
    target.llMain = null;
    target.scanBoxRv = null;
    target.scanBoxSize = null;
    target.scanItemSize = null;
    target.btnSubmit = null;
    target.tvPropertyTitle = null;

    // Each stored view still holds a listener that references the activity; setting the listener
    // to null breaks that link, and the view field is then cleared as well.
    viewModifyNum.setOnClickListener(null);
    viewModifyNum = null;
    viewEditProperty.setOnClickListener(null);
    viewEditProperty = null;
    viewFinishContainer.setOnClickListener(null);
    viewFinishContainer = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewConsultWare.setOnClickListener(null);
    viewConsultWare = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
