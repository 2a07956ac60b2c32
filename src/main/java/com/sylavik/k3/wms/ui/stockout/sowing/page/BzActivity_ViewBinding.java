/*
 * Wires BzActivity to its layout. The constructor looks up each bound view by id, casts it to the
 * field's type and assigns it. It also routes clicks on the confirm button to onViewClicked
 * through a debouncing listener, so quick repeated taps are dropped. unbind nulls all those fields
 * and removes the click listener; it may run once, and a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.widget.NoScrollListview;

public class BzActivity_ViewBinding implements Unbinder {
  private BzActivity target;

  private View sureBtnView;

  public BzActivity_ViewBinding(final BzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout that drops one of these ids fails at bind time.
    target.plateNumEt = Utils.findRequiredViewAsType(source, R.id.plate_num_et, "field 'plateNumEt'", NoAutoPopInputMethodEditText.class);
    target.restStockNumTv = Utils.findRequiredViewAsType(source, R.id.rest_stock_num_tv, "field 'restStockNumTv'", TextView.class);
    target.pickOrderNumTv = Utils.findRequiredViewAsType(source, R.id.pick_order_num_tv, "field 'pickOrderNumTv'", TextView.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.shouldPickNumTv = Utils.findRequiredViewAsType(source, R.id.should_pick_num_tv, "field 'shouldPickNumTv'", TextView.class);
    target.pickNumEt = Utils.findRequiredViewAsType(source, R.id.pick_num_et, "field 'pickNumEt'", NoAutoPopInputMethodEditText.class);
    target.bzLv = Utils.findRequiredViewAsType(source, R.id.bz_lv, "field 'bzLv'", NoScrollListview.class);
    target.readyPickNumTv = Utils.findRequiredViewAsType(source, R.id.ready_pick_num_tv, "field 'readyPickNumTv'", TextView.class);
    target.bzLv1 = Utils.findRequiredViewAsType(source, R.id.bz_lv1, "field 'bzLv1'", NoScrollListview.class);
    target.changeContainerCb = Utils.findRequiredViewAsType(source, R.id.change_container_cb, "field 'changeContainerCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    // The view is kept so unbind can remove its listener.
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
    BzActivity target = this.target;
    // Clearing target before the fields is what makes a second unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateNumEt = null;
    target.restStockNumTv = null;
    target.pickOrderNumTv = null;
    target.materielNameTv = null;
    target.shouldPickNumTv = null;
    target.pickNumEt = null;
    target.bzLv = null;
    target.readyPickNumTv = null;
    target.bzLv1 = null;
    target.changeContainerCb = null;
    target.sureBtn = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
