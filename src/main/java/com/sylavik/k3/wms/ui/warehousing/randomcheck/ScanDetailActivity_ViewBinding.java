/*
 * Binds ScanDetailActivity's recyclerView and sends submit_btn clicks through a debouncing
 * listener to its no-argument onClick; unbind clears both.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanDetailActivity_ViewBinding implements Unbinder {
  private ScanDetailActivity target;

  private View submitBtnView;

  public ScanDetailActivity_ViewBinding(final ScanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button has no field on the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target has already been set to null.
   */
  @Override
  public void unbind() {
    ScanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
