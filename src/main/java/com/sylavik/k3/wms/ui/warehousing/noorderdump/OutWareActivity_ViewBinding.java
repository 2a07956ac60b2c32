/*
 * Binds OutWareActivity's container field, place label and Next button, and passes Next clicks on
 * to the activity's onViewClicked. The button view is kept in btNextView so that unbind can detach
 * the click listener as well as clear the fields.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class OutWareActivity_ViewBinding implements Unbinder {
  private OutWareActivity target;

  private View btNextView;

  public OutWareActivity_ViewBinding(final OutWareActivity target, View source) {
    this.target = target;

    View view;
    target.etOutContainer = Utils.findRequiredViewAsType(source, R.id.et_out_container, "field 'etOutContainer'", NoAutoPopInputMethodEditText.class);
    target.tvOutWare = Utils.findRequiredViewAsType(source, R.id.tv_out_ware, "field 'tvOutWare'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OutWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOutContainer = null;
    target.tvOutWare = null;
    target.btNext = null;

    // Removing the listener cuts the link from the button back to the activity. After that, the
    // stored view reference is dropped as well.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
