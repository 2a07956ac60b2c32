/*
 * Binds the task-summary layout to the fields of MixPickSActivity and makes its submit button call
 * the activity's no-argument onViewClicked. Unbind clears those fields, detaches the listener, and
 * throws on a second call.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class MixPickSActivity_ViewBinding implements Unbinder {
  private MixPickSActivity activity;

  private View btSubmitView;

  public MixPickSActivity_ViewBinding(final MixPickSActivity target, View source) {
    this.activity = target;

    View view;
    target.pickTaskNumTv = Utils.findRequiredViewAsType(source, R.id.pick_task_num_tv, "field 'pickTaskNumTv'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tvSkuCount'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // Submit is both a field on the activity and a click source, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MixPickSActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first makes a repeated unbind throw at the check above.
    this.activity = null;

    target.pickTaskNumTv = null;
    target.tvOrderId = null;
    target.areaTv = null;
    target.tvSkuCount = null;
    target.tvSumCount = null;
    target.tvOperator = null;
    target.btSubmit = null;

    // The listener is removed so the retained button no longer refers back to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
