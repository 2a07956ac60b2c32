/*
 * Binds the allot-ware screen's views to fields of an AllotWareActivity and routes taps on the
 * submit, save and consult-ware buttons to its single onClick(View) handler. The constructor does
 * every lookup at once. unbind() later nulls the activity's fields and detaches the three
 * listeners, and it may run only once per binding.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class AllotWareActivity_ViewBinding implements Unbinder {
  private AllotWareActivity target;

  /**
   * Each button's view is also kept here so that unbind() can clear its click listener after the
   * activity's field has been nulled.
   */
  private View submitBtnView;

  private View saveBtnView;

  private View consultWareBtnView;

  public AllotWareActivity_ViewBinding(final AllotWareActivity target, View source) {
    this.target = target;

    View view;
    target.receiveGoodContainerNumTv = Utils.findRequiredViewAsType(source, R.id.receive_good_container_num_tv, "field 'receiveGoodContainerNumTv'", TextView.class);
    target.wareNumEt = Utils.findRequiredViewAsType(source, R.id.ware_num_et, "field 'wareNumEt'", NoAutoPopInputMethodEditText.class);
    target.storageContainerEt = Utils.findRequiredViewAsType(source, R.id.storage_container_et, "field 'storageContainerEt'", NoAutoPopInputMethodEditText.class);
    // The view is fetched once, then both cast into the field and given the listener.
    // findRequiredView throws if the layout lacks this id, so a missing button fails when the
    // screen binds rather than on the first click.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, which keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiveGoodContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_good_container_ll, "field 'receiveGoodContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_ware_btn, "field 'consultWareBtn' and method 'onClick'");
    target.consultWareBtn = Utils.castView(view, R.id.consult_ware_btn, "field 'consultWareBtn'", Button.class);
    consultWareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllotWareActivity target = this.target;
    // A second unbind() throws here instead of nulling fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveGoodContainerNumTv = null;
    target.wareNumEt = null;
    target.storageContainerEt = null;
    target.submitBtn = null;
    target.receiveGoodContainerLl = null;
    target.saveBtn = null;
    target.consultWareBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    consultWareBtnView.setOnClickListener(null);
    consultWareBtnView = null;
  }
}
