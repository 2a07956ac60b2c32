/*
 * Binds the views of ScanMaterielActivity's layout into its fields, and sends clicks on four
 * buttons (modify, count detail, submit, change box) to the activity's single onViewClicked
 * handler. The constructor looks up each view in the source root, and the lookup fails if a
 * required id is absent or has the wrong type. unbind reverses this: it nulls every field and
 * detaches the listeners. unbind may be called only once, because the cleared target is what marks
 * the bindings as gone.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class ScanMaterielActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks for null to detect
   * a second call.
   */
  private ScanMaterielActivity target;

  /**
   * The raw button views are kept apart from the activity's typed fields so that unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View modifyBtnView;

  private View countDetailBtnView;

  private View submitBtnView;

  private View changeBoxBtnView;

  /**
   * source is the root in which every id is searched; the quoted description strings only appear
   * in the exception thrown when a view is missing or of the wrong type.
   */
  public ScanMaterielActivity_ViewBinding(final ScanMaterielActivity target, View source) {
    this.target = target;

    View view;
    target.taskNumTv = Utils.findRequiredViewAsType(source, R.id.task_num_tv, "field 'taskNumTv'", TextView.class);
    target.boxNumTv = Utils.findRequiredViewAsType(source, R.id.box_num_tv, "field 'boxNumTv'", TextView.class);
    target.normalRb = Utils.findRequiredViewAsType(source, R.id.normal_rb, "field 'normalRb'", RadioButton.class);
    target.damagedRb = Utils.findRequiredViewAsType(source, R.id.damaged_rb, "field 'damagedRb'", RadioButton.class);
    target.refuseRb = Utils.findRequiredViewAsType(source, R.id.refuse_rb, "field 'refuseRb'", RadioButton.class);
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.sortNumTv = Utils.findRequiredViewAsType(source, R.id.sort_num_tv, "field 'sortNumTv'", TextView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", AppCompatEditText.class);
    // Buttons use findRequiredView and then castView, not findRequiredViewAsType, because the same
    // view is needed as both a typed field and a listener host; the description names both the
    // field and the method so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onViewClicked'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    modifyBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same method, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_detail_btn, "field 'countDetailBtn' and method 'onViewClicked'");
    target.countDetailBtn = Utils.castView(view, R.id.count_detail_btn, "field 'countDetailBtn'", Button.class);
    countDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_box_btn, "field 'changeBoxBtn' and method 'onViewClicked'");
    target.changeBoxBtn = Utils.castView(view, R.id.change_box_btn, "field 'changeBoxBtn'", Button.class);
    changeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanMaterielActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNumTv = null;
    target.boxNumTv = null;
    target.normalRb = null;
    target.damagedRb = null;
    target.refuseRb = null;
    target.scanTypeSp = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.boxRuleTv = null;
    target.sortNumTv = null;
    target.numEt = null;
    target.modifyBtn = null;
    target.countDetailBtn = null;
    target.submitBtn = null;
    target.materielPnLl = null;
    target.changeBoxBtn = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, each of
    // which references the activity.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    countDetailBtnView.setOnClickListener(null);
    countDetailBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    changeBoxBtnView.setOnClickListener(null);
    changeBoxBtnView = null;
  }
}
