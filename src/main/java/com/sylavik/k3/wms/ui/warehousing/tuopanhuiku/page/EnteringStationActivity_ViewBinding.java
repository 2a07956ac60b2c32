/*
 * Connects EnteringStationActivity's bound view fields and its submit handler to views under the
 * given layout root, and undoes this in unbind. The constructor looks up each view by id and
 * checks its type. A missing or mismatched view fails at once with a message naming the field.
 * unbind may be called once; it clears every bound field and the button's click listener.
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
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class EnteringStationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private EnteringStationActivity target;

  /**
   * Held only so unbind can remove the click listener from the submit button.
   */
  private View submitBtnView;

  public EnteringStationActivity_ViewBinding(final EnteringStationActivity target, View source) {
    this.target = target;

    View view;
    target.moveInPlateTv = Utils.findRequiredViewAsType(source, R.id.move_in_plate_tv, "field 'moveInPlateTv'", TextView.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.systemNumLl = Utils.findRequiredViewAsType(source, R.id.system_num_ll, "field 'systemNumLl'", LinearLayout.class);
    target.stationEt = Utils.findRequiredViewAsType(source, R.id.station_et, "field 'stationEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // The debouncing wrapper drops clicks that follow too quickly, so a double tap on submit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roadwayEt = Utils.findRequiredViewAsType(source, R.id.roadway_et, "field 'roadwayEt'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    EnteringStationActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveInPlateTv = null;
    target.materielNameTv = null;
    target.numTv = null;
    target.systemNumLl = null;
    target.stationEt = null;
    target.submitBtn = null;
    target.roadwayEt = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
