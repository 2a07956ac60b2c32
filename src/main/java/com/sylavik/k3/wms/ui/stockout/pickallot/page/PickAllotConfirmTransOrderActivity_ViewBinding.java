/*
 * Binds PickAllotConfirmTransOrderActivity's grid and sure button into its fields and sends each
 * sure-button click to the activity's onClick. unbind() clears the fields, detaches the listener
 * and throws if called twice.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class PickAllotConfirmTransOrderActivity_ViewBinding implements Unbinder {
  private PickAllotConfirmTransOrderActivity target;

  private View viewSureBtn;

  public PickAllotConfirmTransOrderActivity_ViewBinding(final PickAllotConfirmTransOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickAllotConfirmTransOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrid = null;
    target.sureBtn = null;

    // Detaching the listener drops its reference to the activity.
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
