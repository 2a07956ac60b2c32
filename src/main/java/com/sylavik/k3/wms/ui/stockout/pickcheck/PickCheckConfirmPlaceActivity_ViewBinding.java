/*
 * Binds the five widgets of PickCheckConfirmPlaceActivity to its fields and sends clicks on the
 * next and submit buttons to onViewClicked, which tells them apart by view id. Each lookup throws
 * an exception naming the field or method if the view is absent or of the wrong type. The two
 * buttons are kept only so unbind can detach their listeners, and unbind clears every bound field
 * once.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PickCheckConfirmPlaceActivity_ViewBinding implements Unbinder {

  private PickCheckConfirmPlaceActivity target;

  private View aView;

  private View aView2;

  public PickCheckConfirmPlaceActivity_ViewBinding(PickCheckConfirmPlaceActivity target,
      View source) {
    this.target = target;

    target.etMissionNum = Utils.findRequiredViewAsType(source, R.id.et_mission_num, "field 'etMissionNum'", AppCompatEditText.class);
    target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
    target.tvStorageContain = Utils.findRequiredViewAsType(source, R.id.tv_storage_contain, "field 'tvStorageContain'", TextView.class);
    target.etStorageContain = Utils.findRequiredViewAsType(source, R.id.et_storage_contain, "field 'etStorageContain'", AppCompatEditText.class);
    target.tvShelvesPosition = Utils.findRequiredViewAsType(source, R.id.tv_shelves_position, "field 'tvShelvesPosition'", TextView.class);
    View view;
    // The next and submit buttons have no field in the activity, so the error message names only
    // the method they feed.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    aView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // double tap cannot open a child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    aView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickCheckConfirmPlaceActivity target = this.target;
    // Clearing target first makes a second unbind fail with an exception instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMissionNum = null;
    target.tvSysPlace = null;
    target.tvStorageContain = null;
    target.etStorageContain = null;
    target.tvShelvesPosition = null;

    // Removing the listeners stops the buttons from keeping references to the activity after it is
    // unbound.
    aView.setOnClickListener(null);
    aView = null;
    aView2.setOnClickListener(null);
    aView2 = null;
  }
}
