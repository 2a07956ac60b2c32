/*
 * Connects ConfirmDeliverAreaActivity's annotated view fields to the views in source by id. The
 * lookup throws if a required view is missing or has the wrong type. Clicks on the save button are
 * passed to onViewClicked through a debouncing listener. unbind undoes all this once: it nulls the
 * fields, removes the click listener, and throws if called a second time.
 */
package com.sylavik.k3.wms.ui.stockout.confirmdeliverarea.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ConfirmDeliverAreaActivity_ViewBinding implements Unbinder {
  private ConfirmDeliverAreaActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's saveBtn field has been
   * set to null.
   */
  private View saveBtnView;

  public ConfirmDeliverAreaActivity_ViewBinding(ConfirmDeliverAreaActivity target, View source) {
    this.target = target;

    View view;
    target.boxTypeSp = Utils.findRequiredViewAsType(source, R.id.box_type_sp, "field 'boxTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.recommendDeliverAreaTv = Utils.findRequiredViewAsType(source, R.id.recommend_deliver_area_tv, "field 'recommendDeliverAreaTv'", TextView.class);
    target.deliverAreaSp = Utils.findRequiredViewAsType(source, R.id.deliver_area_sp, "field 'deliverAreaSp'", Spinner.class);
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap does not send two confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDeliverAreaActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind throw instead of
    // unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxTypeSp = null;
    target.scanNumEt = null;
    target.recommendDeliverAreaTv = null;
    target.deliverAreaSp = null;
    target.materielPnLl = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
