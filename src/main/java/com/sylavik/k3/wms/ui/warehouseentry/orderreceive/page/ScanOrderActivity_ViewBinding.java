/*
 * Connects ScanOrderActivity to its layout. The constructor looks up each view by id, casts it to
 * the field's type, and assigns it to the activity. The confirm button's clicks reach onClick
 * through a debouncing listener. unbind reverses all of this and can run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.widget.NoScrollListview;

public class ScanOrderActivity_ViewBinding implements Unbinder {
  private ScanOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View sureBtnView;

  public ScanOrderActivity_ViewBinding(final ScanOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error, and the quoted text names the field
    // in that error.
    target.inwareOrderNumEt = Utils.findRequiredViewAsType(source, R.id.inware_order_num_et, "field 'inwareOrderNumEt'", NoAutoPopInputMethodEditText.class);
    target.purchaseOrderNumEt = Utils.findRequiredViewAsType(source, R.id.purchase_order_num_et, "field 'purchaseOrderNumEt'", NoAutoPopInputMethodEditText.class);
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", NoAutoPopInputMethodEditText.class);
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap starts
    // only one jump to the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanOrderActivity target = this.target;
    // A second call fails because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inwareOrderNumEt = null;
    target.purchaseOrderNumEt = null;
    target.scanTypeSp = null;
    target.scanNumEt = null;
    target.orderLv = null;
    target.sureBtn = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
