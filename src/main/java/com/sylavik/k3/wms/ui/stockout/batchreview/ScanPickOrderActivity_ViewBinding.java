/*
 * Binds ScanPickOrderActivity's three view fields from views found by id in the source view.
 * Clicks on the confirm button go through a DebouncingOnClickListener to target.onClick(). unbind
 * clears the fields and removes that listener.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanPickOrderActivity_ViewBinding implements Unbinder {
  private ScanPickOrderActivity target;

  /**
   * The confirm view is kept so unbind can remove its click listener after btConfirm has been set
   * to null.
   */
  private View confirmView;

  public ScanPickOrderActivity_ViewBinding(final ScanPickOrderActivity target, View source) {
    this.target = target;

    View view;
    target.spScanType = Utils.findRequiredViewAsType(source, R.id.sp_scan_type, "field 'spScanType'", Spinner.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", NoAutoPopInputMethodEditText.class);
    // The same view is fetched once and used both for the btConfirm field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap runs onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanPickOrderActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spScanType = null;
    target.etOrder = null;
    target.btConfirm = null;

    // Removing the listener drops its reference to the activity, so a later click on the old view
    // cannot call onClick.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
