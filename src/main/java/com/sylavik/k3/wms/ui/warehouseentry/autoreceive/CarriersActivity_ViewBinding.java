/*
 * Binds CarriersActivity's three spinners, its next button and its create-container checkbox for
 * Butter Knife. Only the button gets a listener, which calls the activity's no-argument onClick.
 * unbind nulls every bound field and detaches that listener, and it may run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class CarriersActivity_ViewBinding implements Unbinder {
  private CarriersActivity target;

  private View btNextView;

  public CarriersActivity_ViewBinding(final CarriersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or has the wrong type.
    target.spOrderType = Utils.findRequiredViewAsType(source, R.id.sp_order_type, "field 'spOrderType'", Spinner.class);
    target.carrierSp = Utils.findRequiredViewAsType(source, R.id.carrier_sp, "field 'carrierSp'", Spinner.class);
    target.spFactory = Utils.findRequiredViewAsType(source, R.id.sp_factory, "field 'spFactory'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // The button view is kept so unbind can remove its click listener.
    btNextView = view;
    // The debouncing listener suppresses quick repeat taps, so one tap starts a single submit
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.cbCreateContainer = Utils.findRequiredViewAsType(source, R.id.cb_create_container, "field 'cbCreateContainer'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CarriersActivity target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spOrderType = null;
    target.carrierSp = null;
    target.spFactory = null;
    target.btNext = null;
    target.cbCreateContainer = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
