/*
 * Links WareHouseScanActivity's button and place input field to layout views by ID and sends
 * button clicks to onCLick. The constructor fails at once if either view is missing or has the
 * wrong type. unbind undoes this once and throws on a second call.
 */
package com.sylavik.k3.wms.ui.warehousing.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class WareHouseScanActivity_ViewBinding implements Unbinder {
  private WareHouseScanActivity target;

  private View viewWarehouseScanBtn;

  public WareHouseScanActivity_ViewBinding(final WareHouseScanActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this ID, the lookup fails with this description as the screen opens,
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.btnWarehouseScanBtn, "field 'btnWarehouseScanBtn' and method 'onCLick'");
    target.btnWarehouseScanBtn = Utils.castView(view, R.id.btnWarehouseScanBtn, "field 'btnWarehouseScanBtn'", Button.class);
    viewWarehouseScanBtn = view;
    // Debounced, so a quick double tap does not open ContainerScanActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
    target.etWarehouse = Utils.findRequiredViewAsType(source, R.id.et_warehouse, "field 'etWarehouse'", EditText.class);
  }

  @Override
  public void unbind() {
    WareHouseScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.btnWarehouseScanBtn = null;
    target.etWarehouse = null;

    // Removing the listener means the button no longer refers to the activity.
    viewWarehouseScanBtn.setOnClickListener(null);
    viewWarehouseScanBtn = null;
  }
}
