/*
 * Connects WeighedActivity's six layout views to its fields by id, and nulls them again on unbind.
 * No click listeners are attached here; the activity sets its own button listeners in initData.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class WeighedActivity_ViewBinding implements Unbinder {
  private WeighedActivity target;

  public WeighedActivity_ViewBinding(WeighedActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not in source or the view is not the
    // given type.
    target.weighedEt = Utils.findRequiredViewAsType(source, R.id.weighed_et, "field 'weighedEt'", NoAutoPopInputMethodEditText.class);
    target.weighedRv = Utils.findRequiredViewAsType(source, R.id.weighedRv, "field 'weighedRv'", RecyclerView.class);
    target.container_ll = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'container_ll'", LinearLayout.class);
    target.btn_quick_review = Utils.findRequiredViewAsType(source, R.id.btn_quick_review, "field 'btn_quick_review'", Button.class);
    target.btn_quick_weighing = Utils.findRequiredViewAsType(source, R.id.btn_quick_weighing, "field 'btn_quick_weighing'", Button.class);
    target.btn_quick_collect = Utils.findRequiredViewAsType(source, R.id.btn_quick_collect, "field 'btn_quick_collect'", Button.class);
  }

  @Override
  public void unbind() {
    WeighedActivity target = this.target;
    // unbind may run only once; a second call throws, because target is cleared just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weighedEt = null;
    target.weighedRv = null;
    target.container_ll = null;
    target.btn_quick_review = null;
    target.btn_quick_weighing = null;
    target.btn_quick_collect = null;
  }
}
