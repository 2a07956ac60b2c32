/*
 * Binds PxDetailActivity's list view field from its layout and clears it on unbind. It binds no
 * click handlers, and a second unbind throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class PxDetailActivity_ViewBinding implements Unbinder {
  private PxDetailActivity target;

  public PxDetailActivity_ViewBinding(PxDetailActivity target, View source) {
    this.target = target;

    target.pxDetailLv = Utils.findRequiredViewAsType(source, R.id.px_detail_lv, "field 'pxDetailLv'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    PxDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.pxDetailLv = null;
  }
}
