/*
 * Connects BatchWeightActivity's view fields to views found in the given source view and sends
 * both buttons' clicks to the activity's onClick. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps the two button views so unbind can later
 * detach their listeners. unbind clears the target's fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class BatchWeightActivity_ViewBinding implements Unbinder {
  private BatchWeightActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View reweighedView;

  private View sureView;

  public BatchWeightActivity_ViewBinding(final BatchWeightActivity target, View source) {
    this.target = target;

    View view;
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvEveryBoxTheoryWeight = Utils.findRequiredViewAsType(source, R.id.tv_every_box_theory_weight, "field 'tvEveryBoxTheoryWeight'", TextView.class);
    target.etEveryBoxFactWeight = Utils.findRequiredViewAsType(source, R.id.et_every_box_fact_weight, "field 'etEveryBoxFactWeight'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reweighed, "field 'btnReweighed' and method 'onClick'");
    target.btnReweighed = Utils.castView(view, R.id.btn_reweighed, "field 'btnReweighed'", Button.class);
    reweighedView = view;
    // butterknife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched, so a fast double tap on sure starts one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPickOrderId = Utils.findRequiredViewAsType(source, R.id.tv_pick_order_id, "field 'tvPickOrderId'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above instead of touching
    // the activity again.
    this.target = null;

    target.tvFactoryName = null;
    target.tvEveryBoxTheoryWeight = null;
    target.etEveryBoxFactWeight = null;
    target.recyclerView = null;
    target.btnReweighed = null;
    target.btnSure = null;
    target.tvPickOrderId = null;

    reweighedView.setOnClickListener(null);
    reweighedView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
