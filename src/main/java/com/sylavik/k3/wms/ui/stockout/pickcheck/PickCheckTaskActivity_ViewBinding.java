/*
 * Butter Knife binding for PickCheckTaskActivity. The constructor finds the four views by id under
 * source and assigns them to the activity's fields. Clicks on the area label and the sure button
 * go to onViewClicked through debouncing listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class PickCheckTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PickCheckTaskActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewChooseAreaTv;

  private View viewSureBtn;

  public PickCheckTaskActivity_ViewBinding(final PickCheckTaskActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted description if the id is missing or the view has
    // the wrong type.
    target.pickTaskNumEt = Utils.findRequiredViewAsType(source, R.id.pick_task_num_et, "field 'pickTaskNumEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'chooseAreaTv' and method 'onViewClicked'");
    target.chooseAreaTv = Utils.castView(view, R.id.choose_area_tv, "field 'chooseAreaTv'", TextView.class);
    viewChooseAreaTv = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pickTaskLv = Utils.findRequiredViewAsType(source, R.id.pick_task_lv, "field 'pickTaskLv'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickCheckTaskActivity target = this.target;
    // Calling unbind a second time throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickTaskNumEt = null;
    target.chooseAreaTv = null;
    target.pickTaskLv = null;
    target.sureBtn = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    viewChooseAreaTv.setOnClickListener(null);
    viewChooseAreaTv = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
