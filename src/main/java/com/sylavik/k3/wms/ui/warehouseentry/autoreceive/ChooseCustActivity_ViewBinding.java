/*
 * Binds ChooseCustActivity's customer spinner for Butter Knife and sends submit_btn clicks to the
 * activity's onClick. unbind clears the spinner field and that listener, and it may run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ChooseCustActivity_ViewBinding implements Unbinder {
  private ChooseCustActivity target;

  private View submitBtnView;

  public ChooseCustActivity_ViewBinding(final ChooseCustActivity target, View source) {
    this.target = target;

    View view;
    target.spFactory = Utils.findRequiredViewAsType(source, R.id.sp_factory, "field 'spFactory'", Spinner.class);
    // The button has no matching field in the activity. It is looked up only to attach the click
    // listener, and it is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    // The debouncing listener suppresses rapid repeat taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCustActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spFactory = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
