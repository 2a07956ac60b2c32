/*
 * Binds the widgets of a PickAllotTaskActivity layout to the activity's fields and sends clicks on
 * the area chooser and the confirm button to the activity's onViewClicked. The constructor looks
 * up each view by id in the given source view and throws if one is absent or of another type. It
 * also keeps the two clickable views so that unbind can detach their listeners. unbind clears
 * every bound field and may run once per instance.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class PickAllotTaskActivity_ViewBinding implements Unbinder {

  private PickAllotTaskActivity target;

  /**
   * The area chooser view, kept only so unbind can remove its click listener.
   */
  private View aView;

  private View aView2;

  public PickAllotTaskActivity_ViewBinding(PickAllotTaskActivity target, View source) {
    this.target = target;

    target.pickTaskNumEt = Utils.findRequiredViewAsType(source, R.id.pick_task_num_et, "field 'pickTaskNumEt'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'chooseAreaTv' and method 'onViewClicked'");
    target.chooseAreaTv = Utils.castView(view, R.id.choose_area_tv, "field 'chooseAreaTv'", TextView.class);
    aView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pickTaskLv = Utils.findRequiredViewAsType(source, R.id.pick_task_lv, "field 'pickTaskLv'", NoScrollListview.class);
    // The confirm button shares onViewClicked with the area chooser, and the activity tells them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    aView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickAllotTaskActivity target = this.target;
    // Clearing target first makes a second unbind fail with an exception instead of repeating the
    // cleanup on views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickTaskNumEt = null;
    target.chooseAreaTv = null;
    target.pickTaskLv = null;
    target.sureBtn = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous click handlers.
    aView.setOnClickListener(null);
    aView = null;
    aView2.setOnClickListener(null);
    aView2 = null;
  }
}
