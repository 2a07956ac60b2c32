/*
 * Connects the container screen's layout views to fields of BatchReceiveContainerActivity and
 * sends clicks on its generate-code, already-received and confirm buttons to the activity's
 * onClick(View). The constructor fills the target fields from the source view and keeps the three
 * button views. unbind reverses this once, nulling the fields and removing the listeners, and it
 * throws if called again.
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

public class BatchReceiveContainerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws IllegalStateException.
   */
  private BatchReceiveContainerActivity target;

  private View generateCodeBtnView;
  private View alreadyReceiveBtnView;
  private View sureBtnView;

  public BatchReceiveContainerActivity_ViewBinding(final BatchReceiveContainerActivity target, View source) {
    this.target = target;

    View view;
    target.factoryTv = Utils.findRequiredViewAsType(source, R.id.factory_tv, "field 'factoryTv'", TextView.class);
    target.skuTv = Utils.findRequiredViewAsType(source, R.id.sku_tv, "field 'skuTv'", TextView.class);
    target.materielNumberTv = Utils.findRequiredViewAsType(source, R.id.materiel_number_tv, "field 'materielNumberTv'", TextView.class);
    target.containerEt = Utils.findRequiredViewAsType(source, R.id.container_et, "field 'containerEt'", NoAutoPopInputMethodEditText.class);
    // The button is looked up as a plain View first, so it can both be cast into the field and
    // given a click listener. A missing id makes construction fail with a message naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.btnGenerateContainerCode, "field 'btnGenerateContainerCode' and method 'onClick'");
    target.btnGenerateContainerCode = Utils.castView(view, R.id.btnGenerateContainerCode, "field 'btnGenerateContainerCode'", Button.class);
    generateCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiveContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_container_ll, "field 'receiveContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.already_receive_btn, "field 'alreadyReceiveBtn' and method 'onClick'");
    target.alreadyReceiveBtn = Utils.castView(view, R.id.already_receive_btn, "field 'alreadyReceiveBtn'", Button.class);
    alreadyReceiveBtnView = view;
    // Debounced like the other buttons, so a quick double tap reaches onClick once; the activity
    // tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchReceiveContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryTv = null;
    target.skuTv = null;
    target.materielNumberTv = null;
    target.containerEt = null;
    target.btnGenerateContainerCode = null;
    target.receiveContainerLl = null;
    target.alreadyReceiveBtn = null;
    target.sureBtn = null;

    // The stored button views are the only references left here, since the target's fields were
    // nulled above. Removing their listeners drops the listeners' captured references to the
    // activity.
    generateCodeBtnView.setOnClickListener(null);
    generateCodeBtnView = null;
    alreadyReceiveBtnView.setOnClickListener(null);
    alreadyReceiveBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
