/*
 * Connects the allot-ware screen's views to fields of BatchReceiveAllotWareActivity and sends
 * clicks on its submit, save and consult-ware buttons to the activity's onClick. The constructor
 * looks up each view in the given source layout and assigns it to the target. It keeps the three
 * button views so that unbind can later detach their listeners. unbind works once: it clears the
 * target's view fields and the listeners, and a second call throws.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class BatchReceiveAllotWareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private BatchReceiveAllotWareActivity target;

  private View submitBtnView;
  private View saveBtnView;
  private View consultWareBtnView;

  public BatchReceiveAllotWareActivity_ViewBinding(final BatchReceiveAllotWareActivity target, View source) {
    this.target = target;

    View view;
    target.receiveGoodContainerNumTv = Utils.findRequiredViewAsType(source, R.id.receive_good_container_num_tv, "field 'receiveGoodContainerNumTv'", TextView.class);
    target.wareNumEt = Utils.findRequiredViewAsType(source, R.id.ware_num_et, "field 'wareNumEt'", NoAutoPopInputMethodEditText.class);
    target.storageContainerEt = Utils.findRequiredViewAsType(source, R.id.storage_container_et, "field 'storageContainerEt'", NoAutoPopInputMethodEditText.class);
    // findRequiredView fails with a message naming this field and method if the layout lacks the
    // id, so a layout missing any bound id makes construction fail.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once. All three buttons share one onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiveGoodContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_good_container_ll, "field 'receiveGoodContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_ware_btn, "field 'consultWareBtn' and method 'onClick'");
    target.consultWareBtn = Utils.castView(view, R.id.consult_ware_btn, "field 'consultWareBtn'", Button.class);
    consultWareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchReceiveAllotWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveGoodContainerNumTv = null;
    target.wareNumEt = null;
    target.storageContainerEt = null;
    target.submitBtn = null;
    target.receiveGoodContainerLl = null;
    target.saveBtn = null;
    target.consultWareBtn = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // nulled just above.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    consultWareBtnView.setOnClickListener(null);
    consultWareBtnView = null;
  }
}
