/*
 * Looks up GoodsExceptionActivity's views in a layout, stores them in the activity's fields and
 * sends submit-button clicks to its onViewClicked; unbind reverses both. The binding must be built
 * before the activity reads those fields, and it can be unbound only once.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class GoodsExceptionActivity_ViewBinding implements Unbinder {
  private GoodsExceptionActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewSubmit;

  public GoodsExceptionActivity_ViewBinding(final GoodsExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tv_materiel_name, "field 'tvMaterielName'", TextView.class);
    target.tvPickNum = Utils.findRequiredViewAsType(source, R.id.tv_pick_num, "field 'tvPickNum'", TextView.class);
    target.etNotPickNum = Utils.findRequiredViewAsType(source, R.id.et_not_pick_num, "field 'etNotPickNum'", AppCompatEditText.class);
    target.spException = Utils.findRequiredViewAsType(source, R.id.sp_exception, "field 'spException'", Spinner.class);
    // Only the view is needed here, not a typed field, because the button is used just for its
    // click.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsExceptionActivity target = this.target;
    // A second unbind fails here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterielName = null;
    target.tvPickNum = null;
    target.etNotPickNum = null;
    target.spException = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
