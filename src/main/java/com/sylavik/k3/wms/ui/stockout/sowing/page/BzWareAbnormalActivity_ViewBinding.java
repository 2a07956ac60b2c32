/*
 * Binds the picking-exception screen's labels, spinner and submit button to the activity's fields,
 * and sends submit clicks to onViewClicked. Each view is looked up by id in the source view, and
 * the Butter Knife helpers throw if one is missing or has the wrong type. unbind clears all of
 * these fields and the click listener, and it may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class BzWareAbnormalActivity_ViewBinding implements Unbinder {
  private BzWareAbnormalActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's submitBtn field has been
   * cleared.
   */
  private View submitBtnView;

  public BzWareAbnormalActivity_ViewBinding(final BzWareAbnormalActivity target, View source) {
    this.target = target;

    View view;
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.shouldPickNumTv = Utils.findRequiredViewAsType(source, R.id.should_pick_num_tv, "field 'shouldPickNumTv'", TextView.class);
    target.noPickNumTv = Utils.findRequiredViewAsType(source, R.id.no_pick_num_tv, "field 'noPickNumTv'", TextView.class);
    target.abnormalTypeSp = Utils.findRequiredViewAsType(source, R.id.abnormal_type_sp, "field 'abnormalTypeSp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // Debouncing passes on only one click per burst of taps, so a quick double tap cannot trigger
    // two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BzWareAbnormalActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materielNameTv = null;
    target.shouldPickNumTv = null;
    target.noPickNumTv = null;
    target.abnormalTypeSp = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
