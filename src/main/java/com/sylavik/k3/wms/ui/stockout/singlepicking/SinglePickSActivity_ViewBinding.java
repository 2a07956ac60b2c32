/*
 * Binds SinglePickSActivity's four labels and its submit button from the layout into its fields,
 * and forwards debounced clicks on that button to onViewClicked. unbind clears every field and the
 * listener, and fails if called twice.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class SinglePickSActivity_ViewBinding implements Unbinder {
  private SinglePickSActivity target;

  private View viewSubmit;

  public SinglePickSActivity_ViewBinding(final SinglePickSActivity target, View source) {
    this.target = target;

    View view;
    target.pickTaskNumTv = Utils.findRequiredViewAsType(source, R.id.pick_task_num_tv, "field 'pickTaskNumTv'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tvSkuCount'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    // The submit button serves both as a field and as the click source, so one lookup feeds both
    // uses.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    // castView checks that the view already found is a Button and throws otherwise.
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores a click that arrives right after another, which keeps a
    // double tap from fetching and saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SinglePickSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickTaskNumTv = null;
    target.tvOrderId = null;
    target.areaTv = null;
    target.tvSkuCount = null;
    target.tvSumCount = null;
    target.btSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
