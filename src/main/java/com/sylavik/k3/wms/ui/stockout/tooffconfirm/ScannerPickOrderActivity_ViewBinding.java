/*
 * ButterKnife binding that sets the two input fields of ScannerPickOrderActivity and sends confirm
 * button clicks to its onClick. unbind clears the fields and removes the click listener, and a
 * second unbind throws.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScannerPickOrderActivity_ViewBinding implements Unbinder {
  private ScannerPickOrderActivity target;

  /**
   * Kept so that unbind can remove the listener from the same button it was set on.
   */
  private View confirmView;

  public ScannerPickOrderActivity_ViewBinding(final ScannerPickOrderActivity target, View source) {
    this.target = target;

    View view;
    target.etPickId = Utils.findRequiredViewAsType(source, R.id.et_pick_id, "field 'etPickId'", NoAutoPopInputMethodEditText.class);
    target.etPickOut = Utils.findRequiredViewAsType(source, R.id.et_pick_out, "field 'etPickOut'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener drops a click that comes too soon after another, so one quick double
    // tap cannot start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerPickOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPickId = null;
    target.etPickOut = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
