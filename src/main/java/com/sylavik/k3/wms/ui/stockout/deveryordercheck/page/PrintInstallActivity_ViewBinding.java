/*
 * Looks up every required view of PrintInstallActivity by id, casts it to the declared widget type
 * and stores it in the matching activity field, so an id missing from the layout makes the
 * constructor throw. The save button is the only view that also gets a click listener, and it
 * forwards taps to the activity's onViewClicked. unbind undoes all of this: it nulls each field,
 * detaches the save listener and clears its own target reference. The constructor must run after
 * the layout is inflated, and unbind may run only once.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

/**
 * Binds PrintInstallActivity's views to its fields and routes the save button to onViewClicked.
 */
public class PrintInstallActivity_ViewBinding implements Unbinder {
  private PrintInstallActivity target;

  /**
   * Kept separately from target.saveBtn so unbind can still detach the listener after the
   * activity's field is nulled.
   */
  private View saveBtnView;

  public PrintInstallActivity_ViewBinding(final PrintInstallActivity target, View source) {
    this.target = target;

    View view;
    target.fahuoOrderCb = Utils.findRequiredViewAsType(source, R.id.fahuo_order_cb, "field 'fahuoOrderCb'", CheckBox.class);
    target.packedOrderCb = Utils.findRequiredViewAsType(source, R.id.packed_order_cb, "field 'packedOrderCb'", CheckBox.class);
    target.xiangtieCb = Utils.findRequiredViewAsType(source, R.id.xiangtie_cb, "field 'xiangtieCb'", CheckBox.class);
    target.xiangtieLl = Utils.findRequiredViewAsType(source, R.id.xiangtie_ll, "field 'xiangtieLl'", LinearLayout.class);
    target.autoSp = Utils.findRequiredViewAsType(source, R.id.auto_sp, "field 'autoSp'", Spinner.class);
    target.handwriteSp = Utils.findRequiredViewAsType(source, R.id.handwrite_sp, "field 'handwriteSp'", Spinner.class);
    target.timePrintRb = Utils.findRequiredViewAsType(source, R.id.time_print_rb, "field 'timePrintRb'", RadioButton.class);
    target.afterCheckPrintRb = Utils.findRequiredViewAsType(source, R.id.after_check_print_rb, "field 'afterCheckPrintRb'", RadioButton.class);
    // Looked up once as a plain View because the same object is both cast into saveBtn and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.beforeSp = Utils.findRequiredViewAsType(source, R.id.before_sp, "field 'beforeSp'", Spinner.class);
    target.rbAutoCreateCasecode = Utils.findRequiredViewAsType(source, R.id.auto_create_casecode_rb, "field 'rbAutoCreateCasecode'", RadioButton.class);
    target.rbManualInputCasecode = Utils.findRequiredViewAsType(source, R.id.manual_input_casecode_rb, "field 'rbManualInputCasecode'", RadioButton.class);
    target.rbOriginalPackCasecode = Utils.findRequiredViewAsType(source, R.id.original_pack_casecode_rb, "field 'rbOriginalPackCasecode'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PrintInstallActivity target = this.target;
    // A second call finds target already null and throws rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fahuoOrderCb = null;
    target.packedOrderCb = null;
    target.xiangtieCb = null;
    target.xiangtieLl = null;
    target.autoSp = null;
    target.handwriteSp = null;
    target.timePrintRb = null;
    target.afterCheckPrintRb = null;
    target.saveBtn = null;
    target.beforeSp = null;
    target.rbAutoCreateCasecode = null;
    target.rbManualInputCasecode = null;
    target.rbOriginalPackCasecode = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
