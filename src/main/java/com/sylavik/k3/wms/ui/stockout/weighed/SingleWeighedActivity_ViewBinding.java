/*
 * Connects SingleWeighedActivity's layout views to its fields and sends clicks on both buttons to
 * its onClick. The constructor looks up each view in source by id and assigns it. unbind reverses
 * this by nulling the fields and removing the click listeners, and it may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class SingleWeighedActivity_ViewBinding implements Unbinder {
  private SingleWeighedActivity target;

  /**
   * The two button views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View viewBtnReweighed;

  private View viewBtnSure;

  public SingleWeighedActivity_ViewBinding(final SingleWeighedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in source or the view is not the given type,
    // and names the field in the message.
    target.tvTransOrder = Utils.findRequiredViewAsType(source, R.id.tv_trans_order, "field 'tvTransOrder'", TextView.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
    target.tvTheoryWeight = Utils.findRequiredViewAsType(source, R.id.tv_theory_weight, "field 'tvTheoryWeight'", TextView.class);
    target.etFactWeight = Utils.findRequiredViewAsType(source, R.id.et_fact_weight, "field 'etFactWeight'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reweighed, "field 'btnReweighed' and method 'onClick'");
    target.btnReweighed = Utils.castView(view, R.id.btn_reweighed, "field 'btnReweighed'", Button.class);
    viewBtnReweighed = view;
    // The debouncing listener drops clicks that arrive before the first one has finished
    // dispatching, so a quick double tap on confirm sends only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingleWeighedActivity target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransOrder = null;
    target.tvBoxNum = null;
    target.tvOrderNum = null;
    target.tvFactoryName = null;
    target.tvCarrierName = null;
    target.tvTheoryWeight = null;
    target.etFactWeight = null;
    target.btnReweighed = null;
    target.btnSure = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through their
    // click handlers.
    viewBtnReweighed.setOnClickListener(null);
    viewBtnReweighed = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
