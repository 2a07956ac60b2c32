/*
 * Connects ConfirmGoodsActivity's view fields to the views of the given layout by id and attaches
 * click handlers to four of them. The stock-out button, the finish-container button, the property
 * text and the modify-number image all forward to the single onViewClicked(View), so that method
 * must tell them apart by the view's id. Each clickable view is also kept in a field of this
 * class, so unbind can detach its listener after clearing the activity's fields.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class ConfirmGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ConfirmGoodsActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View stockoutView;

  private View finishContainerView;

  private View propertyView;

  private View modifyNumView;

  public ConfirmGoodsActivity_ViewBinding(final ConfirmGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tv_materiel_name, "field 'tvMaterielName'", TextView.class);
    target.tvNeedPickNum = Utils.findRequiredViewAsType(source, R.id.tv_need_pick_num, "field 'tvNeedPickNum'", TextView.class);
    // The field named materialQuality is bound to the view with id tv_date.
    target.materialQuality = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'materialQuality'", TextView.class);
    target.spScanType = Utils.findRequiredViewAsType(source, R.id.sp_scan_type, "field 'spScanType'", Spinner.class);
    target.etScanNumber = Utils.findRequiredViewAsType(source, R.id.et_scan_number, "field 'etScanNumber'", AppCompatEditText.class);
    target.tvPickNum = Utils.findRequiredViewAsType(source, R.id.tv_pick_num, "field 'tvPickNum'", TextView.class);
    target.tvNewContain = Utils.findRequiredViewAsType(source, R.id.tv_new_contain, "field 'tvNewContain'", TextView.class);
    target.tvLastQty = Utils.findRequiredViewAsType(source, R.id.tv_last_qty, "field 'tvLastQty'", TextView.class);
    target.cbChangeContain = Utils.findRequiredViewAsType(source, R.id.cb_change_contain, "field 'cbChangeContain'", AppCompatCheckBox.class);
    target.zancunScanMaterielLv = Utils.findRequiredViewAsType(source, R.id.zancun_scan_materiel_lv, "field 'zancunScanMaterielLv'", NoScrollListview.class);
    target.zancunLl = Utils.findRequiredViewAsType(source, R.id.zancun_ll, "field 'zancunLl'", LinearLayout.class);
    // For a view that is both a field and a click source, the view is found once and cast to its
    // field type, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_stockout, "field 'btStockout' and method 'onViewClicked'");
    target.btStockout = Utils.castView(view, R.id.bt_stockout, "field 'btStockout'", Button.class);
    stockoutView = view;
    // Debounced, so a quick double tap on stock-out reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish_container, "field 'btFinishContainer' and method 'onViewClicked'");
    target.btFinishContainer = Utils.castView(view, R.id.bt_finish_container, "field 'btFinishContainer'", Button.class);
    finishContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // convertNumTv and modifyBtn are bound as fields only; no click listener is attached to them
    // here.
    target.convertNumTv = Utils.findRequiredViewAsType(source, R.id.convert_num_tv, "field 'convertNumTv'", TextView.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_property, "field 'tvProperty' and method 'onViewClicked'");
    target.tvProperty = Utils.castView(view, R.id.tv_property, "field 'tvProperty'", TextView.class);
    propertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onViewClicked'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    modifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmGoodsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's view references, so any use after unbind sees
    // null.
    target.tvMaterielName = null;
    target.tvNeedPickNum = null;
    target.materialQuality = null;
    target.spScanType = null;
    target.etScanNumber = null;
    target.tvPickNum = null;
    target.tvNewContain = null;
    target.tvLastQty = null;
    target.cbChangeContain = null;
    target.zancunScanMaterielLv = null;
    target.zancunLl = null;
    target.btStockout = null;
    target.btFinishContainer = null;
    target.convertNumTv = null;
    target.modifyBtn = null;
    target.tvProperty = null;
    target.ivModifyNum = null;

    // Listeners are removed in the same order they were attached, and each holding field is nulled
    // right after.
    stockoutView.setOnClickListener(null);
    stockoutView = null;
    finishContainerView.setOnClickListener(null);
    finishContainerView = null;
    propertyView.setOnClickListener(null);
    propertyView = null;
    modifyNumView.setOnClickListener(null);
    modifyNumView = null;
  }
}
