/*
 * Connects the views of the goods-confirm layout to the fields of a MixConfirmGoodsActivity and
 * sends clicks on four of them to its onViewClicked. The constructor finds each view by id in the
 * source tree and stores it on the target. It also keeps its own reference to each clickable view,
 * so unbind can detach that view's listener after the target's fields are nulled. Binding is
 * undone once: a second unbind throws because the activity reference is already gone.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class MixConfirmGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MixConfirmGoodsActivity activity;

  /**
   * These four are held apart from the target's fields so their listeners can still be removed
   * after the target's references are cleared.
   */
  private View btStockoutView;

  private View btFinishContainerView;

  private View tvPropertyView;

  private View ivModifyNumView;

  public MixConfirmGoodsActivity_ViewBinding(final MixConfirmGoodsActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the layout, so a layout that drops one of these ids fails at bind time rather than as a
    // later null.
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tv_materiel_name, "field 'tvMaterielName'", TextView.class);
    target.tvNeedPickNum = Utils.findRequiredViewAsType(source, R.id.tv_need_pick_num, "field 'tvNeedPickNum'", TextView.class);
    // The field materialQuality is filled from the view with id tv_date; the id and the field name
    // differ, so renaming either side must keep this pairing.
    target.materialQuality = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'materialQuality'", TextView.class);
    target.spScanType = Utils.findRequiredViewAsType(source, R.id.sp_scan_type, "field 'spScanType'", Spinner.class);
    target.etScanNumber = Utils.findRequiredViewAsType(source, R.id.et_scan_number, "field 'etScanNumber'", AppCompatEditText.class);
    target.tvPickNum = Utils.findRequiredViewAsType(source, R.id.tv_pick_num, "field 'tvPickNum'", TextView.class);
    target.tvNewContain = Utils.findRequiredViewAsType(source, R.id.tv_new_contain, "field 'tvNewContain'", TextView.class);
    target.tvLastQty = Utils.findRequiredViewAsType(source, R.id.tv_last_qty, "field 'tvLastQty'", TextView.class);
    target.cbChangeContain = Utils.findRequiredViewAsType(source, R.id.cb_change_contain, "field 'cbChangeContain'", AppCompatCheckBox.class);
    // A view that is both a field and a click source is looked up once, cast to its widget type
    // (castView throws if the layout puts another type under this id), and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_stockout, "field 'btStockout' and method 'onViewClicked'");
    target.btStockout = Utils.castView(view, R.id.bt_stockout, "field 'btStockout'", Button.class);
    btStockoutView = view;
    // The debouncing listener guards against a quick double tap firing the handler twice; all four
    // listeners pass the clicked view to one onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish_container, "field 'btFinishContainer' and method 'onViewClicked'");
    target.btFinishContainer = Utils.castView(view, R.id.bt_finish_container, "field 'btFinishContainer'", Button.class);
    btFinishContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.convertNumTv = Utils.findRequiredViewAsType(source, R.id.convert_num_tv, "field 'convertNumTv'", TextView.class);
    // modifyBtn gets no click listener from this class, unlike the four clickable views around it.
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_property, "field 'tvProperty' and method 'onViewClicked'");
    target.tvProperty = Utils.castView(view, R.id.tv_property, "field 'tvProperty'", TextView.class);
    tvPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onViewClicked'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    ivModifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MixConfirmGoodsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity before anything else makes any later unbind fail at the check above.
    this.activity = null;

    target.tvMaterielName = null;
    target.tvNeedPickNum = null;
    target.materialQuality = null;
    target.spScanType = null;
    target.etScanNumber = null;
    target.tvPickNum = null;
    target.tvNewContain = null;
    target.tvLastQty = null;
    target.cbChangeContain = null;
    target.btStockout = null;
    target.btFinishContainer = null;
    target.convertNumTv = null;
    target.modifyBtn = null;
    target.tvProperty = null;
    target.ivModifyNum = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    btStockoutView.setOnClickListener(null);
    btStockoutView = null;
    btFinishContainerView.setOnClickListener(null);
    btFinishContainerView = null;
    tvPropertyView.setOnClickListener(null);
    tvPropertyView = null;
    ivModifyNumView.setOnClickListener(null);
    ivModifyNumView = null;
  }
}
