/*
 * Connects an OrderDetailActivity to its layout: the constructor looks up the tab strip and pager
 * into the activity's fields and routes submit-button clicks to submit(), and unbind() later
 * clears those references and the listener. A binding can be unbound only once; a second call
 * throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same button.
   */
  private View submitBtnView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Throws if the layout lacks this id; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
