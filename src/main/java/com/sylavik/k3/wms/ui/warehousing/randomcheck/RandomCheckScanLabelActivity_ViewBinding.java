/*
 * Connects RandomCheckScanLabelActivity's annotated fields to views under the given root and sends
 * sure_btn clicks to its onClick; unbind undoes both.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class RandomCheckScanLabelActivity_ViewBinding implements Unbinder {
  private RandomCheckScanLabelActivity target;

  private View sureBtnView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the error names
   * the field. The sure_btn view is also kept here so unbind can detach its listener.
   */
  public RandomCheckScanLabelActivity_ViewBinding(final RandomCheckScanLabelActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.etTagCode = Utils.findRequiredViewAsType(source, R.id.et_tag_code, "field 'etTagCode'", NoAutoPopInputMethodEditText.class);
    target.tvAlreadyReceive = Utils.findRequiredViewAsType(source, R.id.tv_already_receive, "field 'tvAlreadyReceive'", TextView.class);
    target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling target.onClick, so one
    // tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_material_id, "field 'tvMaterialId'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing the fields
   * and the listener drops this object's references to the activity and its views.
   */
  @Override
  public void unbind() {
    RandomCheckScanLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagDesc = null;
    target.etTagCode = null;
    target.tvAlreadyReceive = null;
    target.rlvScanned = null;
    target.sureBtn = null;
    target.tvMaterialName = null;
    target.tvMaterialId = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
