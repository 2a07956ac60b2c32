/*
 * Connects ScanNoCodeCheckActivity to its layout. The constructor looks up each annotated view by
 * id in the source view and stores it in the matching activity field, and it gives the three
 * buttons click listeners that all call the activity's onClick. The button views are also kept
 * here so unbind can detach their listeners; unbind clears the activity's fields and may only be
 * called once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanNoCodeCheckActivity_ViewBinding implements Unbinder {
  private ScanNoCodeCheckActivity target;

  private View finishBrowseView;

  private View btnSubmitView;

  private View finishContainerBtnView;

  public ScanNoCodeCheckActivity_ViewBinding(final ScanNoCodeCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type, so the layout and the field declarations must stay in step.
    target.JHVStockRv = Utils.findRequiredViewAsType(source, R.id.JHV_stock_rv, "field 'JHVStockRv'", RecyclerView.class);
    target.scanChackScroll = Utils.findRequiredViewAsType(source, R.id.scan_chack_scroll, "field 'scanChackScroll'", ScrollView.class);
    target.scanNoCodeCheckContractNo = Utils.findRequiredViewAsType(source, R.id.scan_no_code_check_contractNo, "field 'scanNoCodeCheckContractNo'", Spinner.class);
    target.scanNoCodeCheckModelBOM = Utils.findRequiredViewAsType(source, R.id.scan_no_code_check_model_BOM, "field 'scanNoCodeCheckModelBOM'", Spinner.class);
    target.scanNoCodeRv = Utils.findRequiredViewAsType(source, R.id.scan_no_code_rv, "field 'scanNoCodeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish_browse, "field 'finishBrowse' and method 'onClick'");
    target.finishBrowse = Utils.castView(view, R.id.finish_browse, "field 'finishBrowse'", Button.class);
    finishBrowseView = view;
    // A debouncing listener is used, so a click arriving while an earlier one is still being
    // handled is dropped; all three buttons share the activity's onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
  }

  @Override
  public void unbind() {
    ScanNoCodeCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call hits the check above and throws instead of nulling
    // the fields again.
    this.target = null;

    target.JHVStockRv = null;
    target.scanChackScroll = null;
    target.scanNoCodeCheckContractNo = null;
    target.scanNoCodeCheckModelBOM = null;
    target.scanNoCodeRv = null;
    target.finishBrowse = null;
    target.btnSubmit = null;
    target.finishContainerBtn = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are nulled.
    finishBrowseView.setOnClickListener(null);
    finishBrowseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    finishContainerBtnView.setOnClickListener(null);
    finishContainerBtnView = null;
  }
}
