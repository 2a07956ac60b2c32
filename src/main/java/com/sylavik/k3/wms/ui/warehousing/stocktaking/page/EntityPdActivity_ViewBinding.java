/*
 * Connects the stocktaking entry screen's layout views to the matching fields of EntityPdActivity,
 * and later disconnects them again. The constructor looks up each required view by id, checks its
 * type, and stores it on the activity. It also sends clicks on three buttons to the activity's
 * single onViewClicked handler. unbind() reverses all of this and may run only once. It nulls
 * every field, then removes the click listeners, which the constructor cached in this object for
 * that purpose.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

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

public class EntityPdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), which uses it to detect a second unbind
   * call.
   */
  private EntityPdActivity target;

  /**
   * The three cached button views exist only so unbind() can later remove the listeners installed
   * on them.
   */
  private View modifyBtnView;

  private View alreadyScanDetailBtnView;

  private View submitBtnView;

  /**
   * Each findRequiredViewAsType call throws when the id is missing from source or the view has a
   * different class. A layout change that drops or retypes one of these views therefore fails
   * while the screen is being bound, not later.
   */
  public EntityPdActivity_ViewBinding(EntityPdActivity target, View source) {
    this.target = target;

    View view;
    target.pdNumTv = Utils.findRequiredViewAsType(source, R.id.pd_num_tv, "field 'pdNumTv'", TextView.class);
    target.pdStatusTv = Utils.findRequiredViewAsType(source, R.id.pd_status_tv, "field 'pdStatusTv'", TextView.class);
    target.wareNumTv = Utils.findRequiredViewAsType(source, R.id.ware_num_tv, "field 'wareNumTv'", TextView.class);
    target.containerNumTv = Utils.findRequiredViewAsType(source, R.id.container_num_tv, "field 'containerNumTv'", TextView.class);
    target.containerNumEt = Utils.findRequiredViewAsType(source, R.id.container_num_et, "field 'containerNumEt'", AppCompatEditText.class);
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.stockLl = Utils.findRequiredViewAsType(source, R.id.stock_ll, "field 'stockLl'", LinearLayout.class);
    target.productDateTv = Utils.findRequiredViewAsType(source, R.id.product_date_tv, "field 'productDateTv'", TextView.class);
    target.productDateLl = Utils.findRequiredViewAsType(source, R.id.product_date_ll, "field 'productDateLl'", LinearLayout.class);
    target.systemNumTv = Utils.findRequiredViewAsType(source, R.id.system_num_tv, "field 'systemNumTv'", TextView.class);
    target.systemNumLl = Utils.findRequiredViewAsType(source, R.id.system_num_ll, "field 'systemNumLl'", LinearLayout.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", AppCompatEditText.class);
    // The button is fetched untyped first so that the same reference can be cast into the field,
    // cached, and given a listener. The description string names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onViewClicked'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    modifyBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Modify, already-scanned-detail and submit all call this same method, so onViewClicked
        // must tell them apart by the id of the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.already_scan_detail_btn, "field 'alreadyScanDetailBtn' and method 'onViewClicked'");
    target.alreadyScanDetailBtn = Utils.castView(view, R.id.already_scan_detail_btn, "field 'alreadyScanDetailBtn'", Button.class);
    alreadyScanDetailBtnView = view;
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
    target.convertNumTv = Utils.findRequiredViewAsType(source, R.id.convert_num_tv, "field 'convertNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EntityPdActivity target = this.target;
    // A second call to unbind() lands here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call also throws, even if a reset
    // below fails.
    this.target = null;

    target.pdNumTv = null;
    target.pdStatusTv = null;
    target.wareNumTv = null;
    target.containerNumTv = null;
    target.containerNumEt = null;
    target.scanTypeSp = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.boxRuleTv = null;
    target.stockTv = null;
    target.stockLl = null;
    target.productDateTv = null;
    target.productDateLl = null;
    target.systemNumTv = null;
    target.systemNumLl = null;
    target.numEt = null;
    target.modifyBtn = null;
    target.materielPnLl = null;
    target.alreadyScanDetailBtn = null;
    target.submitBtn = null;
    target.convertNumTv = null;

    // Each listener is an anonymous class that holds the activity through the captured target.
    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    alreadyScanDetailBtnView.setOnClickListener(null);
    alreadyScanDetailBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
