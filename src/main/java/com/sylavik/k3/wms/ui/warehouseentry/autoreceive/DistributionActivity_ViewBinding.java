/*
 * Connects DistributionActivity's annotated fields to views found under the given root view and
 * routes clicks on the submit, reference and save buttons to its onClick. Each button view is kept
 * in its own field so that unbind can remove the listener later.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  /**
   * Button views held only so unbind can clear their click listeners.
   */
  private View submitClickView;
  private View consultWareClickView;
  private View saveClickView;

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    View view;
    target.receiveGoodContainerNumTv = Utils.findRequiredViewAsType(source, R.id.receive_good_container_num_tv, "field 'receiveGoodContainerNumTv'", TextView.class);
    target.wareNumEt = Utils.findRequiredViewAsType(source, R.id.ware_num_et, "field 'wareNumEt'", NoAutoPopInputMethodEditText.class);
    target.storageContainerEt = Utils.findRequiredViewAsType(source, R.id.storage_container_et, "field 'storageContainerEt'", NoAutoPopInputMethodEditText.class);
    target.receiveGoodContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_good_container_ll, "field 'receiveGoodContainerLl'", LinearLayout.class);
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitClickView = view;
    // Clicks pass through the library's debouncing listener before reaching onClick, which adds a
    // ClickGuard check for submit and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_ware_btn, "field 'consultWareBtn' and method 'onClick'");
    target.consultWareBtn = Utils.castView(view, R.id.consult_ware_btn, "field 'consultWareBtn'", Button.class);
    consultWareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.isAutomaticReceiving = Utils.findRequiredViewAsType(source, R.id.isAutomaticReceiving, "field 'isAutomaticReceiving'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DistributionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveGoodContainerNumTv = null;
    target.wareNumEt = null;
    target.storageContainerEt = null;
    target.receiveGoodContainerLl = null;
    target.submitBtn = null;
    target.consultWareBtn = null;
    target.saveBtn = null;
    target.isAutomaticReceiving = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    consultWareClickView.setOnClickListener(null);
    consultWareClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
