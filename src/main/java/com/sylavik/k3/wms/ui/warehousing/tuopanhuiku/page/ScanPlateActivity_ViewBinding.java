/*
 * Connects ScanPlateActivity's bound view fields and its confirm handler to views under the given
 * layout root, and releases them in unbind. Each lookup checks that the view exists with the
 * expected type, and fails with a message naming the field if it does not. The confirm button's
 * click is forwarded to onViewClicked through a debouncing wrapper.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanPlateActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already cleared.
   */
  private ScanPlateActivity target;

  /**
   * Held only so unbind can remove the click listener from the confirm button.
   */
  private View sureBtnView;

  public ScanPlateActivity_ViewBinding(final ScanPlateActivity target, View source) {
    this.target = target;

    View view;
    target.moveInPlateEt = Utils.findRequiredViewAsType(source, R.id.move_in_plate_et, "field 'moveInPlateEt'", AppCompatEditText.class);
    target.moveOutPlateEt = Utils.findRequiredViewAsType(source, R.id.move_out_plate_et, "field 'moveOutPlateEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.materielNumTv = Utils.findRequiredViewAsType(source, R.id.materiel_num_tv, "field 'materielNumTv'", TextView.class);
    target.sumNumTv = Utils.findRequiredViewAsType(source, R.id.sum_num_tv, "field 'sumNumTv'", TextView.class);
    target.systemNumLl = Utils.findRequiredViewAsType(source, R.id.system_num_ll, "field 'systemNumLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // The debouncing wrapper drops clicks that follow too quickly, so a double tap opens the next
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPlateActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveInPlateEt = null;
    target.moveOutPlateEt = null;
    target.materielNameTv = null;
    target.materielNumTv = null;
    target.sumNumTv = null;
    target.systemNumLl = null;
    target.sureBtn = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
