/*
 * Connects a ScanContainerActivity to its layout, filling the list, container-id field, save and
 * submit buttons and count view into the activity's fields. It wires the save button to save() and
 * the submit button to submit() through debounced click listeners. The two button views are held
 * so that unbind can remove their listeners and then null every bound field, and a second unbind
 * throws because target is already cleared.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanContainerActivity_ViewBinding implements Unbinder {
  private ScanContainerActivity target;

  private View viewSave;

  private View viewSubmit;

  public ScanContainerActivity_ViewBinding(final ScanContainerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_hand_over, "field 'recyclerView'", RecyclerView.class);
    target.etContainerId = Utils.findRequiredViewAsType(source, R.id.et_container_id, "field 'etContainerId'", NoAutoPopInputMethodEditText.class);
    // A single lookup serves both the btSave field, cast to Button, and the click wiring, so the
    // field and the listener sit on the same view.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'save'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'submit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etContainerId = null;
    target.btSave = null;
    target.btSubmit = null;
    target.etNumber = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
