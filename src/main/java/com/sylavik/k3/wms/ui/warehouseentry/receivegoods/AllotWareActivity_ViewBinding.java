/*
 * Connects AllotWareActivity to its layout. The constructor looks up three input or display views,
 * a container layout and three buttons inside the source view, and stores them in the activity's
 * fields. Clicks on the submit, save and consult buttons all go to the activity's single onClick
 * with the clicked view, so that method must tell them apart by id. unbind reverses all of this
 * and may run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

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
   * Kept only so unbind can remove this button's listener; saveView and consultWareView serve the
   * same purpose for their buttons.
   */
  private View submitView;

  private View saveView;

  private View consultWareView;

  public AllotWareActivity_ViewBinding(final AllotWareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout or the view has a different
    // type; the quoted text names the field in that failure message.
    target.receiveGoodContainerNumTv = Utils.findRequiredViewAsType(source, R.id.receive_good_container_num_tv, "field 'receiveGoodContainerNumTv'", TextView.class);
    target.wareNumEt = Utils.findRequiredViewAsType(source, R.id.ware_num_et, "field 'wareNumEt'", NoAutoPopInputMethodEditText.class);
    target.storageContainerEt = Utils.findRequiredViewAsType(source, R.id.storage_container_et, "field 'storageContainerEt'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick, which limits
    // duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.receiveGoodContainerLl = Utils.findRequiredViewAsType(source, R.id.receive_good_container_ll, "field 'receiveGoodContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_ware_btn, "field 'consultWareBtn' and method 'onClick'");
    target.consultWareBtn = Utils.castView(view, R.id.consult_ware_btn, "field 'consultWareBtn'", Button.class);
    consultWareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second unbind finds null and throws rather than clearing
    // twice.
    AllotWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveGoodContainerNumTv = null;
    target.wareNumEt = null;
    target.storageContainerEt = null;
    target.submitBtn = null;
    target.receiveGoodContainerLl = null;
    target.saveBtn = null;
    target.consultWareBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    submitView.setOnClickListener(null);
    submitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    consultWareView.setOnClickListener(null);
    consultWareView = null;
  }
}
