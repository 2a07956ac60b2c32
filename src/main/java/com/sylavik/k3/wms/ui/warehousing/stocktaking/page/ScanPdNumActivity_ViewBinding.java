/*
 * Connects ScanPdNumActivity's number field and confirm button to its fields and sends clicks on
 * both views to onViewClicked. unbind() clears the fields and the listeners, and a second call
 * throws.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanPdNumActivity_ViewBinding implements Unbinder {
  private ScanPdNumActivity target;

  /**
   * Cached only so unbind() can remove the click listeners set on these views.
   */
  private View pdNumEtView;

  private View sureBtnView;

  public ScanPdNumActivity_ViewBinding(ScanPdNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pd_num_et, "field 'pdNumEt' and method 'onViewClicked'");
    target.pdNumEt = Utils.castView(view, R.id.pd_num_et, "field 'pdNumEt'", AppCompatEditText.class);
    pdNumEtView = view;
    // A click on the text field is forwarded too, but onViewClicked ignores that id. This listener
    // is separate from the key listener the activity adds for Enter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    // Throws if sure_btn is missing or is not a Button.
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPdNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail at the null check above.
    this.target = null;

    target.pdNumEt = null;
    target.sureBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    pdNumEtView.setOnClickListener(null);
    pdNumEtView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
