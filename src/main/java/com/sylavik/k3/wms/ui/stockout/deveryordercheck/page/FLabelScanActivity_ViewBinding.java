/*
 * Connects FLabelScanActivity's layout to the activity. Five tvRk text views, five label inputs,
 * the two count views, the scanned list and the drawer are assigned to fields. The RFID button,
 * the confirm button and the drawer itself are routed to the activity's onClick. Every lookup is
 * required, so a missing id or wrong view type throws while the constructor runs.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class FLabelScanActivity_ViewBinding implements Unbinder {
  private FLabelScanActivity target;

  /**
   * References to the three views that get click listeners, kept only so unbind can remove those
   * listeners.
   */
  private View btRfidView;
  private View sureBtnView;
  private View dlView;

  public FLabelScanActivity_ViewBinding(FLabelScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view untyped, so the same object can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.bt_rfid, "field 'btRfid' and method 'onClick'");
    target.btRfid = Utils.castView(view, R.id.bt_rfid, "field 'btRfid'", ImageButton.class);
    btRfidView = view;
    // Each of the three debouncing listeners drops a repeated click that arrives before the
    // previous one is handled, then calls the same target.onClick. That method therefore has to
    // tell the RFID button, the confirm button and the drawer apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRk1 = Utils.findRequiredViewAsType(source, R.id.tv_rk1, "field 'tvRk1'", TextView.class);
    target.tvRk2 = Utils.findRequiredViewAsType(source, R.id.tv_rk2, "field 'tvRk2'", TextView.class);
    target.tvRk3 = Utils.findRequiredViewAsType(source, R.id.tv_rk3, "field 'tvRk3'", TextView.class);
    target.tvRk4 = Utils.findRequiredViewAsType(source, R.id.tv_rk4, "field 'tvRk4'", TextView.class);
    target.tvRk5 = Utils.findRequiredViewAsType(source, R.id.tv_rk5, "field 'tvRk5'", TextView.class);
    target.etLabel1 = Utils.findRequiredViewAsType(source, R.id.et_label1, "field 'etLabel1'", NoAutoPopInputMethodEditText.class);
    target.etLabel2 = Utils.findRequiredViewAsType(source, R.id.et_label2, "field 'etLabel2'", NoAutoPopInputMethodEditText.class);
    target.etLabel3 = Utils.findRequiredViewAsType(source, R.id.et_label3, "field 'etLabel3'", NoAutoPopInputMethodEditText.class);
    target.etLabel4 = Utils.findRequiredViewAsType(source, R.id.et_label4, "field 'etLabel4'", NoAutoPopInputMethodEditText.class);
    target.etLabel5 = Utils.findRequiredViewAsType(source, R.id.et_label5, "field 'etLabel5'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shouldCheckTv = Utils.findRequiredViewAsType(source, R.id.should_check_tv, "field 'shouldCheckTv'", TextView.class);
    target.alreadyCheckTv = Utils.findRequiredViewAsType(source, R.id.already_check_tv, "field 'alreadyCheckTv'", TextView.class);
    target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
    // The drawer is bound as a DrawerLayout and is also clickable, so a tap on it reaches onClick
    // like the two buttons.
    view = Utils.findRequiredView(source, R.id.dl, "field 'dl' and method 'onClick'");
    target.dl = Utils.castView(view, R.id.dl, "field 'dl'", DrawerLayout.class);
    dlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FLabelScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException here instead of
    // touching a released activity.
    this.target = null;

    target.btRfid = null;
    target.tvRk1 = null;
    target.tvRk2 = null;
    target.tvRk3 = null;
    target.tvRk4 = null;
    target.tvRk5 = null;
    target.etLabel1 = null;
    target.etLabel2 = null;
    target.etLabel3 = null;
    target.etLabel4 = null;
    target.etLabel5 = null;
    target.sureBtn = null;
    target.shouldCheckTv = null;
    target.alreadyCheckTv = null;
    target.rlvScanned = null;
    target.dl = null;

    // Removing the listeners drops the references from the views to the anonymous listeners, which
    // capture the activity passed to the constructor.
    btRfidView.setOnClickListener(null);
    btRfidView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    dlView.setOnClickListener(null);
    dlView = null;
  }
}
