/*
 * Butter Knife binding for MixPlaceExceptionActivity. The constructor looks up the two text views
 * and the spinner in the source view and assigns them to the activity's fields, and routes taps on
 * the submit button to onViewClicked. unbind clears those fields and the click listener.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class MixPlaceExceptionActivity_ViewBinding implements Unbinder {
  private MixPlaceExceptionActivity target;

  private View submitView;

  public MixPlaceExceptionActivity_ViewBinding(final MixPlaceExceptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.tvMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_mission_num, "field 'tvMissionNum'", TextView.class);
    target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
    target.spException = Utils.findRequiredViewAsType(source, R.id.sp_exception, "field 'spException'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener drops repeat taps in quick succession, so one tap sends one submit
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MixPlaceExceptionActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMissionNum = null;
    target.tvSysPlace = null;
    target.spException = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
