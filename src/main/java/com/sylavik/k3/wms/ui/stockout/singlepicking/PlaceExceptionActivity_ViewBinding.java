/*
 * Binds PlaceExceptionActivity's task number text, location text and reason spinner from the
 * layout into its fields, and forwards debounced submit clicks to onViewClicked. unbind clears the
 * fields and the listener, and a second unbind throws.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PlaceExceptionActivity_ViewBinding implements Unbinder {
  private PlaceExceptionActivity target;

  /**
   * Holds the submit button only so unbind can remove its listener.
   */
  private View viewSubmit;

  public PlaceExceptionActivity_ViewBinding(final PlaceExceptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
    // A missing view, or one of another type, makes this lookup throw, so the layout must contain
    // all three ids.
    target.spException = Utils.findRequiredViewAsType(source, R.id.sp_exception, "field 'spException'", Spinner.class);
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
    PlaceExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMissionNum = null;
    target.tvSysPlace = null;
    target.spException = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
