/*
 * Attaches the scan activity's annotated fields to views found by id in the given layout. It
 * forwards confirm-button clicks to the activity's onClick through a debouncing listener. unbind
 * nulls those fields and removes the listener, and a second unbind throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class StockTakeScanLabelActivity_ViewBinding implements Unbinder {
  private StockTakeScanLabelActivity target;

  private View sureBtnView;

  public StockTakeScanLabelActivity_ViewBinding(final StockTakeScanLabelActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.etTagCode = Utils.findRequiredViewAsType(source, R.id.et_tag_code, "field 'etTagCode'", NoAutoPopInputMethodEditText.class);
    target.tvAlreadyReceive = Utils.findRequiredViewAsType(source, R.id.tv_already_receive, "field 'tvAlreadyReceive'", TextView.class);
    target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
    // The button is first found as a plain View so the same instance gets the click listener; it
    // is kept in sureBtnView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores extra clicks that follow immediately, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockTakeScanLabelActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagDesc = null;
    target.etTagCode = null;
    target.tvAlreadyReceive = null;
    target.rlvScanned = null;
    target.sureBtn = null;

    // Removing the listener drops the button's reference to the activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
