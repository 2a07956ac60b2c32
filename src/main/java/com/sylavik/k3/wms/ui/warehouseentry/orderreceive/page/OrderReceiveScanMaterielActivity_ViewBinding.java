/*
 * Connects OrderReceiveScanMaterielActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the matching activity field, and it forwards clicks on the
 * confirm button to the activity's onViewClicked. unbind() reverses this by clearing every field
 * and detaching the click listener. The bind and unbind calls are meant to be used once each, in
 * that order.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.spinner.DatePickerView;

public class OrderReceiveScanMaterielActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, so a second unbind() can be detected.
   */
  private OrderReceiveScanMaterielActivity target;

  /**
   * Keeps the clickable button so that unbind() can remove its listener even after the activity's
   * sureBtn field has been cleared.
   */
  private View submitView;

  public OrderReceiveScanMaterielActivity_ViewBinding(final OrderReceiveScanMaterielActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks this id or
    // the view has a different type, so layout and field types must stay in step.
    target.plateEt = Utils.findRequiredViewAsType(source, R.id.plate_et, "field 'plateEt'", AppCompatEditText.class);
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", AppCompatEditText.class);
    target.productDateDpv = Utils.findRequiredViewAsType(source, R.id.product_date_dpv, "field 'productDateDpv'", DatePickerView.class);
    target.productDateLl = Utils.findRequiredViewAsType(source, R.id.product_date_ll, "field 'productDateLl'", LinearLayout.class);
    target.orderNumEt = Utils.findRequiredViewAsType(source, R.id.order_num_et, "field 'orderNumEt'", AppCompatEditText.class);
    target.orderNumLl = Utils.findRequiredViewAsType(source, R.id.order_num_ll, "field 'orderNumLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceiveScanMaterielActivity target = this.target;
    // Calling unbind() a second time fails here, because the target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateEt = null;
    target.scanTypeSp = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.numEt = null;
    target.productDateDpv = null;
    target.productDateLl = null;
    target.orderNumEt = null;
    target.orderNumLl = null;
    target.sureBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is released.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
