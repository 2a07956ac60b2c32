/*
 * Connects ScanPxMaterielPnActivity's annotated fields to their views by id and routes clicks on
 * the modify, count-detail and submit buttons to onViewClicked. The clicked views are kept in this
 * object so that unbind can detach their listeners after the activity's fields have been cleared.
 * unbind may run only once.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanPxMaterielPnActivity_ViewBinding implements Unbinder {
  private ScanPxMaterielPnActivity target;

  /**
   * Held separately from the target's fields because unbind nulls those fields before it removes
   * the listeners.
   */
  private View modifyBtnListenerView;
  private View countDetailBtnView;
  private View submitBtnView;

  public ScanPxMaterielPnActivity_ViewBinding(final ScanPxMaterielPnActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type, naming the
    // field in the message.
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.productDateTv = Utils.findRequiredViewAsType(source, R.id.product_date_tv, "field 'productDateTv'", TextView.class);
    target.productDateLl = Utils.findRequiredViewAsType(source, R.id.product_date_ll, "field 'productDateLl'", LinearLayout.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", AppCompatEditText.class);
    View view;
    // The description names both the field and the handler method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onViewClicked'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    modifyBtnListenerView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so one double tap can't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.count_detail_btn, "field 'countDetailBtn' and method 'onViewClicked'");
    target.countDetailBtn = Utils.castView(view, R.id.count_detail_btn, "field 'countDetailBtn'", Button.class);
    countDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPxMaterielPnActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as used.
    this.target = null;

    target.scanTypeSp = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.boxRuleTv = null;
    target.productDateTv = null;
    target.productDateLl = null;
    target.numEt = null;
    target.modifyBtn = null;
    target.materielPnLl = null;
    target.countDetailBtn = null;
    target.submitBtn = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    modifyBtnListenerView.setOnClickListener(null);
    modifyBtnListenerView = null;
    countDetailBtnView.setOnClickListener(null);
    countDetailBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
