/*
 * Connects ScanContainerActivity's annotated view fields to the views under a given root and
 * routes clicks on the confirm button to onViewClicked. The constructor looks up each view by id,
 * and unbind reverses it by clearing every field and the click listener. A binding can be unbound
 * only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanContainerActivity_ViewBinding implements Unbinder {
  private ScanContainerActivity target;

  private View sureBtnView;

  /**
   * Each required lookup fails with the quoted field description if the id is absent or the view
   * has another type, so a layout mismatch shows up at bind time.
   */
  public ScanContainerActivity_ViewBinding(final ScanContainerActivity target, View source) {
    this.target = target;

    target.etContainerId = Utils.findRequiredViewAsType(source, R.id.et_container_id, "field 'etContainerId'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    // Kept here so unbind can still detach the listener after target.sureBtn has been cleared.
    sureBtnView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive together, so one burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    target.spContaionerScanBoxSN = Utils.findRequiredViewAsType(source, R.id.sp_contaioner_scan_box_SN, "field 'spContaionerScanBoxSN'", Spinner.class);
    target.contaionerNum = Utils.findRequiredViewAsType(source, R.id.contaioner_num, "field 'contaionerNum'", TextView.class);
    target.recyclerViewBox = Utils.findRequiredViewAsType(source, R.id.recyclerView_box, "field 'recyclerViewBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.etContainerId = null;
    target.recyclerView = null;
    target.sureBtn = null;
    target.etNumber = null;
    target.spContaionerScanBoxSN = null;
    target.contaionerNum = null;
    target.recyclerViewBox = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
