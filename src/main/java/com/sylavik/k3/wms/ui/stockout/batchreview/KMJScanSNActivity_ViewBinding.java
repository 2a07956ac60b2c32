/*
 * Binds the eight view fields of KMJScanSNActivity to views in its layout and sends clicks on the
 * add and submit buttons to target.onClick. Each lookup fails if the view is missing or has the
 * wrong type. The two button views are kept so that unbind can remove their listeners after the
 * fields on the target are nulled, and unbind may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class KMJScanSNActivity_ViewBinding implements Unbinder {
  private KMJScanSNActivity target;

  /**
   * Kept apart from target.kmjPickBt because unbind nulls that field before it removes the
   * listener.
   */
  private View kmjPickBtView;

  private View kmjPickSubmitView;

  public KMJScanSNActivity_ViewBinding(final KMJScanSNActivity target, View source) {
    this.target = target;

    View view;
    target.kmjPickPnLayout = Utils.findRequiredViewAsType(source, R.id.kmj_pick_pn_layout, "field 'kmjPickPnLayout'", LinearLayout.class);
    target.kmjPickScan = Utils.findRequiredViewAsType(source, R.id.kmj_pick_scan, "field 'kmjPickScan'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.kmj_pick_bt, "field 'kmjPickBt' and method 'onClick'");
    target.kmjPickBt = Utils.castView(view, R.id.kmj_pick_bt, "field 'kmjPickBt'", Button.class);
    kmjPickBtView = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kmjPickRv = Utils.findRequiredViewAsType(source, R.id.kmj_pick_rv, "field 'kmjPickRv'", RecyclerView.class);
    target.kmjPickCount = Utils.findRequiredViewAsType(source, R.id.kmj_pick_count, "field 'kmjPickCount'", TextView.class);
    target.kmjPickSum = Utils.findRequiredViewAsType(source, R.id.kmj_pick_sum, "field 'kmjPickSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kmj_pick_submit, "field 'kmjPickSubmit' and method 'onClick'");
    target.kmjPickSubmit = Utils.castView(view, R.id.kmj_pick_submit, "field 'kmjPickSubmit'", Button.class);
    kmjPickSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kmjPickPn = Utils.findRequiredViewAsType(source, R.id.kmj_pick_pn, "field 'kmjPickPn'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    KMJScanSNActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kmjPickPnLayout = null;
    target.kmjPickScan = null;
    target.kmjPickBt = null;
    target.kmjPickRv = null;
    target.kmjPickCount = null;
    target.kmjPickSum = null;
    target.kmjPickSubmit = null;
    target.kmjPickPn = null;

    // Removes the listeners so the buttons no longer call into the target.
    kmjPickBtView.setOnClickListener(null);
    kmjPickBtView = null;
    kmjPickSubmitView.setOnClickListener(null);
    kmjPickSubmitView = null;
  }
}
