/*
 * Butter Knife binding for ConnectActivity. The constructor finds the two buttons and the
 * description text in the source view and assigns them to the activity's fields. Both buttons get
 * debounced listeners that forward to onClick. unbind clears the fields and listeners, and may be
 * called only once.
 */
package com.sylavik.k3.wms.util.bluetoothprint.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  private View viewConnectBtn;

  private View viewPrintBtn;

  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtn' and method 'onClick'");
    target.connectBtn = Utils.castView(view, R.id.connect_btn, "field 'connectBtn'", Button.class);
    viewConnectBtn = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap cannot start the picker or a print twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_btn, "field 'printBtn' and method 'onClick'");
    target.printBtn = Utils.castView(view, R.id.print_btn, "field 'printBtn'", Button.class);
    viewPrintBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectActivity target = this.target;
    // target is cleared before anything else, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectBtn = null;
    target.printBtn = null;
    target.tvDesc = null;

    // Listeners are removed through the kept view references because the activity's fields were
    // already nulled above.
    viewConnectBtn.setOnClickListener(null);
    viewConnectBtn = null;
    viewPrintBtn.setOnClickListener(null);
    viewPrintBtn = null;
  }
}
