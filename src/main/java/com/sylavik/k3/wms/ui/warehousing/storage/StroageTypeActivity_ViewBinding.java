/*
 * Wires StroageTypeActivity's tab layout and view pager to the views with ids tablayout and
 * view_pager, and clears both on unbind.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class StroageTypeActivity_ViewBinding implements Unbinder {
  private StroageTypeActivity target;

  public StroageTypeActivity_ViewBinding(StroageTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StroageTypeActivity target = this.target;
    // Calling unbind twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
