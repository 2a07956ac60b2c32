/*
 * Connects ScanDumpSheetActivity's annotated fields to the views with matching ids under source,
 * and sends submit-button clicks to onViewClicked through a debouncing listener. unbind undoes
 * both and may be called only once.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanDumpSheetActivity_ViewBinding implements Unbinder {
  private ScanDumpSheetActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View submitView;

  public ScanDumpSheetActivity_ViewBinding(final ScanDumpSheetActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted text names the field
    // in that error.
    target.etDumpNum = Utils.findRequiredViewAsType(source, R.id.et_dump_num, "field 'etDumpNum'", AppCompatEditText.class);
    target.tvDumpOutName = Utils.findRequiredViewAsType(source, R.id.tv_dump_out_name, "field 'tvDumpOutName'", TextView.class);
    target.tvDumpInName = Utils.findRequiredViewAsType(source, R.id.tv_dump_in_name, "field 'tvDumpInName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dumpSheetRbMain = Utils.findRequiredViewAsType(source, R.id.dump_sheet_rb_main, "field 'dumpSheetRbMain'", RadioButton.class);
    target.dumpSheetRbJHW = Utils.findRequiredViewAsType(source, R.id.dump_sheet_rb_JHW, "field 'dumpSheetRbJHW'", RadioButton.class);
    // The button is looked up once and serves both the btSubmit field and the click binding.
    View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    // Drops a repeat click that arrives before the first is handled, so a double tap does not
    // start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanDumpSheetActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDumpNum = null;
    target.tvDumpOutName = null;
    target.tvDumpInName = null;
    target.recyclerView = null;
    target.dumpSheetRbMain = null;
    target.dumpSheetRbJHW = null;
    target.btSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
