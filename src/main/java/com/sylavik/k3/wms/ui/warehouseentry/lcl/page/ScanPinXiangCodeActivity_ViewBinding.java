/*
 * Binds ScanPinXiangCodeActivity's two input fields, its name label and its confirm button, and
 * sends confirm-button clicks to onViewClicked through a debouncing listener. unbind nulls the
 * fields and removes the listener, and calling it twice throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanPinXiangCodeActivity_ViewBinding implements Unbinder {
  private ScanPinXiangCodeActivity target;

  /**
   * Kept apart from target.sureBtn so that unbind can remove the listener after the activity's
   * fields are cleared.
   */
  private View sureBtnView;

  public ScanPinXiangCodeActivity_ViewBinding(final ScanPinXiangCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.factoryEt = Utils.findRequiredViewAsType(source, R.id.factory_et, "field 'factoryEt'", AppCompatEditText.class);
    target.factoryNameTv = Utils.findRequiredViewAsType(source, R.id.factory_name_tv, "field 'factoryNameTv'", TextView.class);
    target.pinxiangCodeEt = Utils.findRequiredViewAsType(source, R.id.pinxiang_code_et, "field 'pinxiangCodeEt'", AppCompatEditText.class);
    // The view is looked up untyped first because it serves both as the typed sureBtn field and as
    // the click listener's host.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPinXiangCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryEt = null;
    target.factoryNameTv = null;
    target.pinxiangCodeEt = null;
    target.sureBtn = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous listener.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
