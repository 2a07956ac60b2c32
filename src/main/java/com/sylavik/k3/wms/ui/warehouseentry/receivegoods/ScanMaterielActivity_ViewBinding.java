/*
 * Connects a ScanMaterielActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under the source view, casts it to the field's
 * type and stores it on the activity. Five of these views also get click listeners that all
 * forward to the activity's single onClick handler. unbind must follow the constructor and may run
 * only once: it empties every bound activity field, then detaches those five listeners through the
 * view references this class keeps for that purpose.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

/**
 * Holds the binding for one activity instance; target is non-null from construction until unbind,
 * which is the only place it is cleared.
 */
public class ScanMaterielActivity_ViewBinding implements Unbinder {
  private ScanMaterielActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own ivOrder field has
   * been nulled; the four view fields below serve the same purpose for their views.
   */
  private View ivOrderView;

  private View ivModifyNumView;

  private View editPropertyBtnView;

  private View finishContainerBtnView;

  private View saveBtnView;

  /**
   * Every lookup is required: if the layout under source lacks an id, or the view there is of
   * another type, ButterKnife throws an IllegalStateException whose message includes the quoted
   * field description. The activity's fields and the layout therefore have to stay in step.
   */
  public ScanMaterielActivity_ViewBinding(ScanMaterielActivity target, View source) {
    this.target = target;

    // Reused for the five clickable views, each of which is looked up once, cast for the field and
    // retained for its listener.
    View view;
    target.scanNumberEt = Utils.findRequiredViewAsType(source, R.id.scan_number_et, "field 'scanNumberEt'", NoAutoPopInputMethodEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.tvOutMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_out_material_id, "field 'tvOutMaterialId'", TextView.class);
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
    target.spQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    target.tvNeedQty = Utils.findRequiredViewAsType(source, R.id.tv_need_qty, "field 'tvNeedQty'", TextView.class);
    target.tvAlreadyQty = Utils.findRequiredViewAsType(source, R.id.tv_already_qty, "field 'tvAlreadyQty'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCurrentContainer = Utils.findRequiredViewAsType(source, R.id.tv_current_container, "field 'tvCurrentContainer'", TextView.class);
    target.rbOneReceive = Utils.findRequiredViewAsType(source, R.id.rb_one_receive, "field 'rbOneReceive'", RadioButton.class);
    target.rbBatchReceive = Utils.findRequiredViewAsType(source, R.id.rb_batch_receive, "field 'rbBatchReceive'", RadioButton.class);
    target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
    // The untyped lookup comes first because the same View object serves both the ivOrder field
    // and the listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onClick'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    ivOrderView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once. The anonymous class captures the
    // constructor's target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onClick, so the activity can tell the sources apart
        // only through the clicked argument.
        target.onClick(clicked);
      }
    });
    target.tvRk1 = Utils.findRequiredViewAsType(source, R.id.tv_rk1, "field 'tvRk1'", TextView.class);
    target.etLabel1 = Utils.findRequiredViewAsType(source, R.id.et_label1, "field 'etLabel1'", NoAutoPopInputMethodEditText.class);
    target.tvRk2 = Utils.findRequiredViewAsType(source, R.id.tv_rk2, "field 'tvRk2'", TextView.class);
    target.etLabel2 = Utils.findRequiredViewAsType(source, R.id.et_label2, "field 'etLabel2'", NoAutoPopInputMethodEditText.class);
    target.tvRk3 = Utils.findRequiredViewAsType(source, R.id.tv_rk3, "field 'tvRk3'", TextView.class);
    target.etLabel3 = Utils.findRequiredViewAsType(source, R.id.et_label3, "field 'etLabel3'", NoAutoPopInputMethodEditText.class);
    target.tvRk4 = Utils.findRequiredViewAsType(source, R.id.tv_rk4, "field 'tvRk4'", TextView.class);
    target.etLabel4 = Utils.findRequiredViewAsType(source, R.id.et_label4, "field 'etLabel4'", NoAutoPopInputMethodEditText.class);
    target.tvRk5 = Utils.findRequiredViewAsType(source, R.id.tv_rk5, "field 'tvRk5'", TextView.class);
    target.etLabel5 = Utils.findRequiredViewAsType(source, R.id.et_label5, "field 'etLabel5'", NoAutoPopInputMethodEditText.class);
    target.tvPackageLevelName = Utils.findRequiredViewAsType(source, R.id.tv_package_level_name, "field 'tvPackageLevelName'", TextView.class);
    // ivSub and ivAdd are bound as plain fields; this binding attaches no listener to either of
    // them.
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.tvOneReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_one_receive_num, "field 'tvOneReceiveNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llOneReceive = Utils.findRequiredViewAsType(source, R.id.ll_one_receive, "field 'llOneReceive'", LinearLayout.class);
    // Same pattern as ivOrder: one lookup, a typed cast and a retained reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onClick'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    ivModifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_property_btn, "field 'editPropertyBtn' and method 'onClick'");
    target.editPropertyBtn = Utils.castView(view, R.id.edit_property_btn, "field 'editPropertyBtn'", Button.class);
    editPropertyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_container_btn, "field 'finishContainerBtn' and method 'onClick'");
    target.finishContainerBtn = Utils.castView(view, R.id.finish_container_btn, "field 'finishContainerBtn'", Button.class);
    finishContainerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are fields only, with no listeners.
    target.scanMaterielDlLl = Utils.findRequiredViewAsType(source, R.id.scan_materiel_dl_ll, "field 'scanMaterielDlLl'", LinearLayout.class);
    target.llBatchReceive = Utils.findRequiredViewAsType(source, R.id.ll_batch_receive, "field 'llBatchReceive'", LinearLayout.class);
    target.rbBoxLabel = Utils.findRequiredViewAsType(source, R.id.rb_box_label, "field 'rbBoxLabel'", RadioButton.class);
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    // layout1 is bound as a ScrollView while layout2 is a LinearLayout; each class passed here
    // must match the activity's declared field type, or the cast check throws.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so the guard, the clearing of this.target and the field resets
    // all act on the same instance.
    ScanMaterielActivity target = this.target;
    // A second call finds target null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks the binding as spent for any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views while the activity
    // itself may live on; any use of these fields after unbind sees null.
    target.scanNumberEt = null;
    target.materielNameTv = null;
    target.tvOutMaterialId = null;
    target.tvPropertyTitle = null;
    target.boxRuleTv = null;
    target.tvPropertyName = null;
    target.numTv = null;
    target.stockSp = null;
    target.spQuality = null;
    target.spState = null;
    target.rlvProperty = null;
    target.dl = null;
    target.modifyBtn = null;
    target.tvNeedQty = null;
    target.tvAlreadyQty = null;
    target.tvOrderId = null;
    target.tvCurrentContainer = null;
    target.rbOneReceive = null;
    target.rbBatchReceive = null;
    target.rgStyle = null;
    target.ivOrder = null;
    target.tvRk1 = null;
    target.etLabel1 = null;
    target.tvRk2 = null;
    target.etLabel2 = null;
    target.tvRk3 = null;
    target.etLabel3 = null;
    target.tvRk4 = null;
    target.etLabel4 = null;
    target.tvRk5 = null;
    target.etLabel5 = null;
    target.tvPackageLevelName = null;
    target.ivSub = null;
    target.tvOneReceiveNum = null;
    target.ivAdd = null;
    target.llOneReceive = null;
    target.ivModifyNum = null;
    target.editPropertyBtn = null;
    target.finishContainerBtn = null;
    target.saveBtn = null;
    target.scanMaterielDlLl = null;
    target.llBatchReceive = null;
    target.rbBoxLabel = null;
    target.etPackageCode = null;
    target.recyclerView = null;
    target.layout2 = null;
    target.layout1 = null;

    // Listeners are removed last. Each anonymous listener holds the activity through the captured
    // constructor argument, so removing it stops the views from keeping the activity reachable.
    // The retained view fields are needed because the activity's own fields are already null at
    // this point.
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    ivModifyNumView.setOnClickListener(null);
    ivModifyNumView = null;
    editPropertyBtnView.setOnClickListener(null);
    editPropertyBtnView = null;
    finishContainerBtnView.setOnClickListener(null);
    finishContainerBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
