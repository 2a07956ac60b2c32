/*
 * Connects the activity's number field, list and refresh layout to the views found in source, and
 * routes the create button's clicks to the activity's onClick. unbind clears those fields and the
 * listener again, and it may be called only once.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanHandOverIdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ScanHandOverIdActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View createButton;

  public ScanHandOverIdActivity_ViewBinding(final ScanHandOverIdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.etHandoverNo = Utils.findRequiredViewAsType(source, R.id.et_handover_no, "field 'etHandoverNo'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_hand_over, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    createButton = view;
    // The debouncing listener ignores a second click that arrives before it resets, so a quick
    // double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanHandOverIdActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHandoverNo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the button from keeping a reference to this binding and its
    // activity.
    createButton.setOnClickListener(null);
    createButton = null;
  }
}
