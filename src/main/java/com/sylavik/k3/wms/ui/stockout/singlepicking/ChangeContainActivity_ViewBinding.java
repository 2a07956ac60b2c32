/*
 * Connects ChangeContainActivity's annotated fields to views in the given layout and wires the
 * confirm button to onViewClicked; unbind undoes both. Each lookup requires the view to exist, and
 * the string names the field or method reported when it does not.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ChangeContainActivity_ViewBinding implements Unbinder {
  private ChangeContainActivity target;

  private View confirmView;

  public ChangeContainActivity_ViewBinding(final ChangeContainActivity target, View source) {
    this.target = target;

    View view;
    target.tvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'tvContain'", TextView.class);
    target.etContain = Utils.findRequiredViewAsType(source, R.id.et_contain, "field 'etContain'", AppCompatEditText.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // starts one check-and-submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeContainActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContain = null;
    target.etContain = null;
    target.tvWare = null;
    target.recyclerView = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
