/*
 * Binds the four views of the delivery list screen from the inflated layout into the activity's
 * fields, and clears those fields again on unbind. The constructor must run before the activity
 * uses the views, and unbind may run only once, since a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class PhysicalDeliveryActivity_ViewBinding implements Unbinder {
  private PhysicalDeliveryActivity target;

  public PhysicalDeliveryActivity_ViewBinding(PhysicalDeliveryActivity target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given type; the field name string
    // appears in the error raised when the view is missing or of another type.
    target.physicalDeliveryet = Utils.findRequiredViewAsType(source, R.id.physical_deliveryet, "field 'physicalDeliveryet'", NoAutoPopInputMethodEditText.class);
    target.physicalDeliveryRv = Utils.findRequiredViewAsType(source, R.id.physical_deliveryRv, "field 'physicalDeliveryRv'", RecyclerView.class);
    target.physicalDeliverySp = Utils.findRequiredViewAsType(source, R.id.physical_delivery_sp, "field 'physicalDeliverySp'", Spinner.class);
    target.physicalDeliveryBt = Utils.findRequiredViewAsType(source, R.id.physical_delivery_bt, "field 'physicalDeliveryBt'", Button.class);
  }

  @Override
  public void unbind() {
    PhysicalDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the IllegalStateException above
    // instead of touching the activity again.
    this.target = null;

    target.physicalDeliveryet = null;
    target.physicalDeliveryRv = null;
    target.physicalDeliverySp = null;
    target.physicalDeliveryBt = null;
  }
}
