/*
 * Wires the three dump-mode views of DumpActivity to its onViewClicked and loads the dump_type
 * string array into the activity. The constructor attaches a debouncing listener to each view and
 * keeps the views for later cleanup. unbind removes those listeners and may run only once.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class DumpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what makes a repeated unbind fail.
   */
  private DumpActivity target;

  private View tvOneStepView;
  private View tvTwoStepUpView;
  private View tvTwoStepDownView;

  /**
   * The activity gets no view fields here, only click routing and the string array.
   */
  public DumpActivity_ViewBinding(final DumpActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_one_step, "method 'onViewClicked'");
    tvOneStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_step_up, "method 'onViewClicked'");
    tvTwoStepUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_step_down, "method 'onViewClicked'");
    tvTwoStepDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resources come from the source view's context, so the array resolves against that context's
    // configuration.
    Context context = source.getContext();
    // The array is copied into the activity before any click can be handled, so onViewClicked
    // never sees a null array.
    target.dumpTppe = context.getResources().getStringArray(R.array.dump_type);
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, no local copy of target is kept, because there are no activity
    // fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The dumpTppe array stays on the activity; only the three listeners and their views are
    // released.
    tvOneStepView.setOnClickListener(null);
    tvOneStepView = null;
    tvTwoStepUpView.setOnClickListener(null);
    tvTwoStepUpView = null;
    tvTwoStepDownView.setOnClickListener(null);
    tvTwoStepDownView = null;
  }
}
