/*
 * Wires up the material-receive screen. The constructor looks up every view that
 * MaterialReceiveActivity keeps as a field and attaches debounced click listeners to four views.
 * All four call the activity's single onClick(View), so that method must tell them apart by view
 * id. unbind() reverses this work, first nulling the fields and then detaching the listeners, and
 * it may run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MaterialReceiveActivity_ViewBinding implements Unbinder {
  private MaterialReceiveActivity target;

  /**
   * The four clickable views are held here because three of them have no field on the activity.
   * This binding is then the only reference unbind() can use to remove their listeners.
   */
  private View saveBtnView;

  private View editPropertyBtnView;

  private View finishContainerBtnView;

  private View modifyNumView;

  public MaterialReceiveActivity_ViewBinding(final MaterialReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_tpye, "field 'tvScanType'", TextView.class);
    target.scanNumberEt = Utils.findRequiredViewAsType(source, R.id.scan_number_et, "field 'scanNumberEt'", NoAutoPopInputMethodEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The three spinners and the drawer are bound only as fields; no listener is attached to them
    // here.
    target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
    target.spQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    // modifyBtn is bound as a field only. Unlike iv_modify_num, it gets no click listener from
    // this binding.
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    target.tvNeedQty = Utils.findRequiredViewAsType(source, R.id.tv_need_qty, "field 'tvNeedQty'", TextView.class);
    target.tvAlreadyQty = Utils.findRequiredViewAsType(source, R.id.tv_already_qty, "field 'tvAlreadyQty'", TextView.class);
    target.tvCurrentContainer = Utils.findRequiredViewAsType(source, R.id.tv_current_container, "field 'tvCurrentContainer'", TextView.class);
    // Both radio buttons are bound as fields only, with no listeners attached here.
    target.rbLabelReceive = Utils.findRequiredViewAsType(source, R.id.rb_label_receive, "field 'rbLabelReceive'", RadioButton.class);
    target.rbMaterialReceive = Utils.findRequiredViewAsType(source, R.id.rb_material_receive, "field 'rbMaterialReceive'", RadioButton.class);
    // saveBtn is the only clickable view that is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMaterialReceiveOrder = Utils.findRequiredViewAsType(source, R.id.tv_material_receive_order, "field 'tvMaterialReceiveOrder'", TextView.class);
    target.tvMaterialReceiveOrderLine = Utils.findRequiredViewAsType(source, R.id.tv_material_receive_order_line, "field 'tvMaterialReceiveOrderLine'", TextView.class);
    target.rlv1 = Utils.findRequiredViewAsType(source, R.id.rlv1, "field 'rlv1'", RecyclerView.class);
    target.rlv2 = Utils.findRequiredViewAsType(source, R.id.rlv2, "field 'rlv2'", RecyclerView.class);
    // edit_property_btn, finish_container_btn and iv_modify_num are looked up only to attach
    // listeners, since the activity has no field for them. findRequiredView still throws if any of
    // them is missing from the layout.
    view = Utils.findRequiredView(source, R.id.edit_property_btn, "method 'onClick'");
    editPropertyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_container_btn, "method 'onClick'");
    finishContainerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "method 'onClick'");
    modifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialReceiveActivity target = this.target;
    // Calling unbind() a second time throws here, so listeners are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity holds no view references. The listener removal below
    // then releases the anonymous listeners that capture target.
    target.tvScanType = null;
    target.scanNumberEt = null;
    target.materielNameTv = null;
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
    target.tvCurrentContainer = null;
    target.rbLabelReceive = null;
    target.rbMaterialReceive = null;
    target.saveBtn = null;
    target.tvMaterialReceiveOrder = null;
    target.tvMaterialReceiveOrderLine = null;
    target.rlv1 = null;
    target.rlv2 = null;

    // Each anonymous listener captures the activity, so a listener left on its view would keep the
    // activity reachable through that view.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    editPropertyBtnView.setOnClickListener(null);
    editPropertyBtnView = null;
    finishContainerBtnView.setOnClickListener(null);
    finishContainerBtnView = null;
    modifyNumView.setOnClickListener(null);
    modifyNumView = null;
  }
}
