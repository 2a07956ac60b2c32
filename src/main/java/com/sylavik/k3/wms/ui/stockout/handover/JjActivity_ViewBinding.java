/*
 * Connects a JjActivity to its layout: the constructor puts the box-type spinner, scan-number
 * field and hand-over list into the activity's fields. It routes clicks on the submit and create
 * buttons to the activity's single onViewClicked handler, which must tell them apart by the
 * clicked view. Both button views are kept so that unbind can detach their listeners, and after
 * unbind the activity's view fields are null.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class JjActivity_ViewBinding implements Unbinder {
  private JjActivity target;

  private View viewSubmit;

  private View viewCreate;

  public JjActivity_ViewBinding(final JjActivity target, View source) {
    this.target = target;

    View view;
    target.boxTypeSp = Utils.findRequiredViewAsType(source, R.id.box_type_sp, "field 'boxTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.rlvHandOver = Utils.findRequiredViewAsType(source, R.id.rlv_hand_over, "field 'rlvHandOver'", RecyclerView.class);
    // Both buttons share one handler through debounced listeners, and findRequiredView throws if
    // either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'onViewClicked'");
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JjActivity target = this.target;
    // A second call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxTypeSp = null;
    target.scanNumEt = null;
    target.rlvHandOver = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
