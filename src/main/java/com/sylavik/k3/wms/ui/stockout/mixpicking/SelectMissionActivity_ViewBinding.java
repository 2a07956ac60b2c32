/*
 * Butter Knife binding that assigns the activity's RecyclerView from the source view and routes
 * submit taps to onViewClicked, with unbind undoing both.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class SelectMissionActivity_ViewBinding implements Unbinder {
  private SelectMissionActivity target;

  private View submitView;

  public SelectMissionActivity_ViewBinding(final SelectMissionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no recyler_view id or the view is not a RecyclerView.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
    // Repeated quick taps are debounced into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMissionActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
