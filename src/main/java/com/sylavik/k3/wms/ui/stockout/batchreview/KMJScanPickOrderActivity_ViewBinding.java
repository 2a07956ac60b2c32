/*
 * Links the three view fields of KMJScanPickOrderActivity to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type. unbind nulls the fields and may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class KMJScanPickOrderActivity_ViewBinding implements Unbinder {
  private KMJScanPickOrderActivity target;

  public KMJScanPickOrderActivity_ViewBinding(KMJScanPickOrderActivity target, View source) {
    this.target = target;

    target.kmjPickOrderLayout = Utils.findRequiredViewAsType(source, R.id.kmj_pick_order_layout, "field 'kmjPickOrderLayout'", LinearLayout.class);
    target.kmjPickEt = Utils.findRequiredViewAsType(source, R.id.kmj_pick_et, "field 'kmjPickEt'", NoAutoPopInputMethodEditText.class);
    target.kmjPickRv = Utils.findRequiredViewAsType(source, R.id.kmj_pick_rv, "field 'kmjPickRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KMJScanPickOrderActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kmjPickOrderLayout = null;
    target.kmjPickEt = null;
    target.kmjPickRv = null;
  }
}
