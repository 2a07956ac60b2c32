/*
 * Binds AlreadyReceiveActivity's list to its layout and sends debounced taps on the submit button
 * to submit(); unbind clears both and throws if it is called twice.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class AlreadyReceiveActivity_ViewBinding implements Unbinder {
  private AlreadyReceiveActivity target;

  private View submitView;

  public AlreadyReceiveActivity_ViewBinding(final AlreadyReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is looked up but not stored on the activity; submitView keeps it only so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyReceiveActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
