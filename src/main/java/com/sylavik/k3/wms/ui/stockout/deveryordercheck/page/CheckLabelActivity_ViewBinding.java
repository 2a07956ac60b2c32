/*
 * Connects the views of CheckLabelActivity's layout to the activity's fields and sends clicks on
 * two of them to the activity's onClick, then undoes all of it in unbind. The constructor needs a
 * view tree that holds every listed id. Each lookup is required, so a missing view or a view of
 * the wrong type throws while the constructor runs.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class CheckLabelActivity_ViewBinding implements Unbinder {
  private CheckLabelActivity target;

  /**
   * Kept so unbind can detach the click listeners. Nulling the activity fields alone would leave
   * these views holding listeners that capture the activity.
   */
  private View btRfidView;
  private View sureBtnView;

  public CheckLabelActivity_ViewBinding(CheckLabelActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message reports if bt_rfid is absent. castView
    // then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.bt_rfid, "field 'btRfid' and method 'onClick'");
    target.btRfid = Utils.castView(view, R.id.bt_rfid, "field 'btRfid'", ImageButton.class);
    btRfidView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled.
    // It then passes the view to the activity's shared onClick, which serves both this button and
    // sure_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRk1 = Utils.findRequiredViewAsType(source, R.id.tv_rk1, "field 'tvRk1'", TextView.class);
    target.etLabel1 = Utils.findRequiredViewAsType(source, R.id.et_label1, "field 'etLabel1'", NoAutoPopInputMethodEditText.class);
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
    target.tvThisTimeScan = Utils.findRequiredViewAsType(source, R.id.tv_this_time_scan, "field 'tvThisTimeScan'", TextView.class);
    target.rlvScanned = Utils.findRequiredViewAsType(source, R.id.rlv_scanned, "field 'rlvScanned'", RecyclerView.class);
    target.rbBarcode = Utils.findRequiredViewAsType(source, R.id.rb_barcode, "field 'rbBarcode'", RadioButton.class);
    target.rbQrCode = Utils.findRequiredViewAsType(source, R.id.rb_qrcode, "field 'rbQrCode'", RadioButton.class);
    target.rbSpecPackage = Utils.findRequiredViewAsType(source, R.id.rb_specPackage, "field 'rbSpecPackage'", RadioButton.class);
    target.ll_packageType = Utils.findRequiredViewAsType(source, R.id.ll_package_type, "field 'll_packageType'", LinearLayout.class);
    target.packageType = Utils.findRequiredViewAsType(source, R.id.package_type, "field 'packageType'", Spinner.class);
  }

  @Override
  public void unbind() {
    CheckLabelActivity target = this.target;
    // unbind works only once. The stored target is cleared before the views are nulled, so a
    // second call throws IllegalStateException instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btRfid = null;
    target.tvRk1 = null;
    target.etLabel1 = null;
    target.sureBtn = null;
    target.shouldCheckTv = null;
    target.alreadyCheckTv = null;
    target.tvThisTimeScan = null;
    target.rlvScanned = null;
    target.rbBarcode = null;
    target.rbQrCode = null;
    target.rbSpecPackage = null;
    target.ll_packageType = null;
    target.packageType = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // reference captured in the constructor.
    btRfidView.setOnClickListener(null);
    btRfidView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
