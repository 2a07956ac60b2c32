/*
 * Looks up four views of the DO list screen and sets the confirm button to call showConfirmDialog
 * through a debouncing listener, which ignores rapid repeat taps. Unbind clears the fields and
 * also removes that listener. The button is kept in a separate field because the target's fields
 * are nulled before the listener is detached.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class DoListActivity_ViewBinding implements Unbinder {
  private DoListActivity target;

  /**
   * This field holds the button even after target.btConfirm is nulled, so unbind can still remove
   * the listener.
   */
  private View btConfirmView;

  public DoListActivity_ViewBinding(final DoListActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'recylerView'", RecyclerView.class);
    target.etPackageMaterial = Utils.findRequiredViewAsType(source, R.id.et_package_material, "field 'etPackageMaterial'", NoAutoPopInputMethodEditText.class);
    target.llPackageMaterial = Utils.findRequiredViewAsType(source, R.id.ll_package_material, "field 'llPackageMaterial'", LinearLayout.class);
    View view;
    // The plain lookup followed by castView lets a single view serve both the field and the click
    // method. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'showConfirmDialog'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showConfirmDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DoListActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.etPackageMaterial = null;
    target.llPackageMaterial = null;
    target.btConfirm = null;

    // Detaching the listener stops later clicks from reaching an activity that has been unbound.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
