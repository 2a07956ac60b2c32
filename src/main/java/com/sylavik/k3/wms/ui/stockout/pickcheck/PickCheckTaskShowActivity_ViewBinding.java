/*
 * Butter Knife binding for PickCheckTaskShowActivity. The constructor finds five text views and
 * the submit button by id under source and assigns them to the activity's fields. Submit clicks
 * reach the activity's no-argument onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener and may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PickCheckTaskShowActivity_ViewBinding implements Unbinder {
  private PickCheckTaskShowActivity target;

  /**
   * The submit button is kept so unbind can remove its click listener.
   */
  private View viewBtSubmit;

  public PickCheckTaskShowActivity_ViewBinding(final PickCheckTaskShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    target.pickTaskNumTv = Utils.findRequiredViewAsType(source, R.id.pick_task_num_tv, "field 'pickTaskNumTv'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tvSkuCount'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is not passed on because the activity's handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickCheckTaskShowActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickTaskNumTv = null;
    target.tvOrderId = null;
    target.areaTv = null;
    target.tvSkuCount = null;
    target.tvSumCount = null;
    target.btSubmit = null;

    // Removing the listener stops the button from calling back into the unbound activity.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
