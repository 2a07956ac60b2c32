/*
 * Connects DistributionMaterialActivity's view fields to the views in its layout, and sends clicks
 * on the current-quantity text and the submit button to onViewClicked. The constructor looks up
 * each view by id in the given root and fails with an error naming the field when a view is
 * missing or has the wrong type. The two clickable views are kept so that unbind can detach their
 * listeners and null every field.
 */
package com.sylavik.k3.wms.ui.stockout.twicesort;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class DistributionMaterialActivity_ViewBinding implements Unbinder {
  private DistributionMaterialActivity target;

  private View tvNumNowView;
  private View tvSubmitView;

  public DistributionMaterialActivity_ViewBinding(final DistributionMaterialActivity target,
      View source) {
    this.target = target;

    target.etScanNumber = Utils.findRequiredViewAsType(source, R.id.et_scan_number, "field 'etScanNumber'", AppCompatEditText.class);
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tv_materiel_name, "field 'tvMaterielName'", TextView.class);
    target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
    target.tvCartonsize = Utils.findRequiredViewAsType(source, R.id.tv_cartonsize, "field 'tvCartonsize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_num_now, "field 'tvNumNow' and method 'onViewClicked'");
    target.tvNumNow = Utils.castView(view, R.id.tv_num_now, "field 'tvNumNow'", TextView.class);
    tvNumNowView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.bt_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionMaterialActivity target = this.target;
    // A second unbind throws, since the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScanNumber = null;
    target.tvMaterielName = null;
    target.tvSumCount = null;
    target.tvCartonsize = null;
    target.tvNumNow = null;
    target.tvSubmit = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    tvNumNowView.setOnClickListener(null);
    tvNumNowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
