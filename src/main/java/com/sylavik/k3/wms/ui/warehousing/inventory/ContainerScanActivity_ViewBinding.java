/*
 * Links ContainerScanActivity's annotated fields to its layout views by ID and routes the two
 * buttons to onCLick and submit. The constructor looks up each required view and fails at once,
 * with a message naming the field, if a view is missing or has the wrong type. unbind clears the
 * fields and listeners once and rejects a second call.
 */
package com.sylavik.k3.wms.ui.warehousing.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ContainerScanActivity_ViewBinding implements Unbinder {
  private ContainerScanActivity target;

  private View viewWarehouseScanBtn;

  private View viewSubmit;

  public ContainerScanActivity_ViewBinding(final ContainerScanActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message when the layout lacks this ID, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnWarehouseScanBtn, "field 'btnWarehouseScanBtn' and method 'onCLick'");
    target.btnWarehouseScanBtn = Utils.castView(view, R.id.btnWarehouseScanBtn, "field 'btnWarehouseScanBtn'", Button.class);
    viewWarehouseScanBtn = view;
    // Debounced, so a quick double tap does not run onCLick and open QR scanning twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
    target.etContainer = Utils.findRequiredViewAsType(source, R.id.et_container, "field 'etContainer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The same debouncing keeps a double tap from sending the submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ContainerScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.btnWarehouseScanBtn = null;
    target.etContainer = null;
    target.btnSubmit = null;
    target.etNumber = null;

    // Detaching the listeners stops the views from keeping the activity reachable through target.
    viewWarehouseScanBtn.setOnClickListener(null);
    viewWarehouseScanBtn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
