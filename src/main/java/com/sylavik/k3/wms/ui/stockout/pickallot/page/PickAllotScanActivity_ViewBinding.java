/*
 * Connects PickAllotScanActivity to its layout by putting twelve views into the activity's fields.
 * The stockout and all-pick buttons are bound both as fields and to the activity's one onClick
 * method, so that method has to branch on the clicked view's id. unbind() nulls every one of those
 * fields, detaches the two listeners, and throws if the binding was already cleared.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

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

public class PickAllotScanActivity_ViewBinding implements Unbinder {
  private PickAllotScanActivity target;

  /**
   * The button views are held separately so unbind() can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewBtnStockout;

  private View viewBtnAllPick;

  public PickAllotScanActivity_ViewBinding(final PickAllotScanActivity target, View source) {
    this.target = target;

    View view;
    // The two scan inputs are looked up as NoAutoPopInputMethodEditText, so the layout must use
    // that class for them or the lookup throws.
    target.etScanMaterial = Utils.findRequiredViewAsType(source, R.id.et_scan_material, "field 'etScanMaterial'", NoAutoPopInputMethodEditText.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_material_id, "field 'tvMaterialId'", TextView.class);
    target.tvOutMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_out_material_id, "field 'tvOutMaterialId'", TextView.class);
    target.rvBatch = Utils.findRequiredViewAsType(source, R.id.rv_batch, "field 'rvBatch'", RecyclerView.class);
    target.tvShouldPickNum = Utils.findRequiredViewAsType(source, R.id.tv_should_pick_num, "field 'tvShouldPickNum'", TextView.class);
    target.tvAlreadyPickNum = Utils.findRequiredViewAsType(source, R.id.tv_already_pick_num, "field 'tvAlreadyPickNum'", TextView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    // A missing id throws with a message naming both the field and the onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.btn_stockout, "field 'btnStockout' and method 'onClick'");
    target.btnStockout = Utils.castView(view, R.id.btn_stockout, "field 'btnStockout'", Button.class);
    viewBtnStockout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks pass through the debouncing listener, which ignores a second click that arrives
        // before it has re-enabled itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_pick, "field 'btnAllPick' and method 'onClick'");
    target.btnAllPick = Utils.castView(view, R.id.btn_all_pick, "field 'btnAllPick'", Button.class);
    viewBtnAllPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label scan field and its container are bound after the buttons; order does not matter
    // because every lookup searches the same source view.
    target.etScanLabel = Utils.findRequiredViewAsType(source, R.id.et_scan_label, "field 'etScanLabel'", NoAutoPopInputMethodEditText.class);
    target.llScanLabel = Utils.findRequiredViewAsType(source, R.id.ll_scan_label, "field 'llScanLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickAllotScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScanMaterial = null;
    target.tvMaterialName = null;
    target.tvMaterialId = null;
    target.tvOutMaterialId = null;
    target.rvBatch = null;
    target.tvShouldPickNum = null;
    target.tvAlreadyPickNum = null;
    target.rvGrid = null;
    target.btnStockout = null;
    target.btnAllPick = null;
    target.etScanLabel = null;
    target.llScanLabel = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    viewBtnStockout.setOnClickListener(null);
    viewBtnStockout = null;
    viewBtnAllPick.setOnClickListener(null);
    viewBtnAllPick = null;
  }
}
