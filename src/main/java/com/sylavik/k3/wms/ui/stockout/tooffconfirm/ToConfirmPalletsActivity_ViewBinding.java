/*
 * ButterKnife binding for ToConfirmPalletsActivity. It sets the activity's two input fields and
 * its detail list from the layout, and sends clicks on both the confirm and submit buttons to one
 * onClick method. unbind nulls the fields and removes both listeners; calling it twice throws.
 */
package com.sylavik.k3.wms.ui.stockout.tooffconfirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ToConfirmPalletsActivity_ViewBinding implements Unbinder {
  private ToConfirmPalletsActivity target;

  /**
   * The button references are kept only so that unbind can remove their listeners.
   */
  private View confirmView;

  private View submitView;

  public ToConfirmPalletsActivity_ViewBinding(final ToConfirmPalletsActivity target, View source) {
    this.target = target;

    View view;
    target.etContainer = Utils.findRequiredViewAsType(source, R.id.et_container, "field 'etContainer'", NoAutoPopInputMethodEditText.class);
    target.etPn = Utils.findRequiredViewAsType(source, R.id.et_pn, "field 'etPn'", NoAutoPopInputMethodEditText.class);
    // The list field is bound to rlv_detail, not to a view named recyclerView as on the other
    // screens.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick with the clicked view, so the activity must tell them
        // apart by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    submitView = view;
    // Debounced like the confirm button, so a rapid double tap on submit produces only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToConfirmPalletsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContainer = null;
    target.etPn = null;
    target.mRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
