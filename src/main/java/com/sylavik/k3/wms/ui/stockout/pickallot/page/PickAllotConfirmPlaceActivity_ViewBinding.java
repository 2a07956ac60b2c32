/*
 * Wires the place-confirmation screen's layout into PickAllotConfirmPlaceActivity. The constructor
 * looks up five views and stores them in the activity's fields. It also hooks the next and submit
 * buttons to the activity's single onViewClicked method, which must tell them apart by view id.
 * unbind() reverses both steps and may run only once per binding.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PickAllotConfirmPlaceActivity_ViewBinding implements Unbinder {
  private PickAllotConfirmPlaceActivity target;

  /**
   * Kept so unbind() can detach the click listeners; these button views are not written into the
   * activity's fields.
   */
  private View viewBtNext;

  private View viewBtSubmit;

  public PickAllotConfirmPlaceActivity_ViewBinding(final PickAllotConfirmPlaceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another type.
    target.etMissionNum = Utils.findRequiredViewAsType(source, R.id.et_mission_num, "field 'etMissionNum'", AppCompatEditText.class);
    target.tvSysPlace = Utils.findRequiredViewAsType(source, R.id.tv_sys_place, "field 'tvSysPlace'", TextView.class);
    target.tvStorageContain = Utils.findRequiredViewAsType(source, R.id.tv_storage_contain, "field 'tvStorageContain'", TextView.class);
    target.etStorageContain = Utils.findRequiredViewAsType(source, R.id.et_storage_contain, "field 'etStorageContain'", AppCompatEditText.class);
    target.tvShelvesPosition = Utils.findRequiredViewAsType(source, R.id.tv_shelves_position, "field 'tvShelvesPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    viewBtNext = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickAllotConfirmPlaceActivity target = this.target;
    // A second unbind() call fails here instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMissionNum = null;
    target.tvSysPlace = null;
    target.tvStorageContain = null;
    target.etStorageContain = null;
    target.tvShelvesPosition = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
