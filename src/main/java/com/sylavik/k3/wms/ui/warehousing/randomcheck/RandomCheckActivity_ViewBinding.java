/*
 * Connects RandomCheckActivity's fields to the views in its layout and routes the modify, detail
 * and submit buttons to its onClick through debounced click listeners. It keeps the button views
 * so that unbind can detach their listeners and clear every bound field.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class RandomCheckActivity_ViewBinding implements Unbinder {
  private RandomCheckActivity target;

  /**
   * The button views are held only so that unbind can remove their listeners.
   */
  private View detailBtnView;
  private View submitBtnView;
  private View modifyBtnView;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field.
   */
  public RandomCheckActivity_ViewBinding(final RandomCheckActivity target, View source) {
    this.target = target;

    View view;
    target.etMaterielId = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'etMaterielId'", NoAutoPopInputMethodEditText.class);
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'tvMaterielName'", TextView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", NoAutoPopInputMethodEditText.class);
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onClick'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    modifyBtnView = view;
    // Debouncing stops a rapid double tap from reaching onClick twice, for example starting two
    // submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExtMaterielId = Utils.findRequiredViewAsType(source, R.id.tv_ext_materiel_id, "field 'tvExtMaterielId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_scan_detail_btn, "method 'onClick'");
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RandomCheckActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMaterielId = null;
    target.tvMaterielName = null;
    target.numEt = null;
    target.modifyBtn = null;
    target.tvExtMaterielId = null;

    // Removing the listeners keeps the views from calling back into an activity that has been
    // unbound.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
