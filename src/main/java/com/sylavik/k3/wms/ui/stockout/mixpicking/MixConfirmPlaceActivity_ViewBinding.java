/*
 * Binds the container-confirm layout to MixConfirmPlaceActivity: five views go into its fields,
 * and the next and submit buttons send their clicks to its onViewClicked. Unbind drops the field
 * references and detaches both listeners, and it throws if called a second time.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class MixConfirmPlaceActivity_ViewBinding implements Unbinder {
  private MixConfirmPlaceActivity activity;

  private View btNextView;

  private View btSubmitView;

  public MixConfirmPlaceActivity_ViewBinding(final MixConfirmPlaceActivity target, View source) {
    this.activity = target;

    View view;
    target.etMissionNum = Utils.findRequiredViewAsType(source, R.id.et_mission_num, "field 'etMissionNum'", AppCompatEditText.class);
    target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
    target.tvStorageContain = Utils.findRequiredViewAsType(source, R.id.tv_storage_contain, "field 'tvStorageContain'", TextView.class);
    target.etStorageContain = Utils.findRequiredViewAsType(source, R.id.et_storage_contain, "field 'etStorageContain'", AppCompatEditText.class);
    target.tvShelvesPosition = Utils.findRequiredViewAsType(source, R.id.tv_shelves_position, "field 'tvShelvesPosition'", TextView.class);
    // These buttons have no field on the activity and are kept here only so unbind can remove
    // their listeners; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    // Both buttons route to the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MixConfirmPlaceActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first makes a repeated unbind throw at the check above.
    this.activity = null;

    target.etMissionNum = null;
    target.tvSysPlace = null;
    target.tvStorageContain = null;
    target.etStorageContain = null;
    target.tvShelvesPosition = null;

    // Detaching the listeners stops the retained buttons from referring back to the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
