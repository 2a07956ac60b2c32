/*
 * Looks up the widgets of an FScanMaterielActivity screen inside a given root view and stores them
 * in the activity's fields, and routes clicks from thirteen of those widgets to the activity's
 * single onViewClicked method. The constructor does all the binding at once, and unbind later
 * undoes it by clearing those fields and click listeners. The activity reference and the clickable
 * views are kept in this object between the two calls. unbind may run only once after
 * construction, because a second call throws.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned instance calls unbind when the
 * screen's views should be released, after which this object cannot be reused.
 */
public class FScanMaterielActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private FScanMaterielActivity target;

  /**
   * Kept here rather than read back from the activity because unbind nulls the activity's fields
   * before detaching listeners, so these private copies are what it uses to reach the views.
   */
  private View modifyBtnView;

  private View changeBoxBtnView;

  private View btnRecheckView;

  private View checkPartBtnView;

  private View ivModifyNumView;

  private View boxLabelChangeBoxBtnView;

  private View ivChooseMaterialView;

  private View containerCheckChangeBoxBtnView;

  private View btRfidView;

  private View materialBoxChangeBoxBtnView;

  /**
   * This and the next two views have no matching field on the activity, so these private
   * references are the only handle unbind has for removing their listeners.
   */
  private View btnQuickReviewView;

  private View btnQuickWeighingView;

  private View btnQuickCollectView;

  /**
   * source is the view tree to search, usually the activity's content; every lookup is by resource
   * id and is required, so a layout missing any of these ids makes construction throw instead of
   * leaving a null field.
   */
  public FScanMaterielActivity_ViewBinding(final FScanMaterielActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable widget: it is found once, cast into the
    // activity's field if one exists, saved for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only names
    // the field in the error raised when the id is absent or the view has the wrong type.
    target.container_ll = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'container_ll'", LinearLayout.class);
    target.currentBoxNumTv = Utils.findRequiredViewAsType(source, R.id.current_box_num_tv, "field 'currentBoxNumTv'", TextView.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.tvOutMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_out_material_id, "field 'tvOutMaterialId'", TextView.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The description names both the field and the method because this view is needed for both, so
    // a missing id is reported against both uses.
    view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onViewClicked'");
    target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    modifyBtnView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // re-enable step has run on the main thread, which keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable widget forwards to this same method with itself as v, so the activity
        // must tell the buttons apart by v's id; adding a clickable view here means adding its
        // case there.
        target.onViewClicked(v);
      }
    });
    target.shouldCheckTv = Utils.findRequiredViewAsType(source, R.id.should_check_tv, "field 'shouldCheckTv'", TextView.class);
    target.alreadyCheckTv = Utils.findRequiredViewAsType(source, R.id.already_check_tv, "field 'alreadyCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_box_btn, "field 'changeBoxBtn' and method 'onViewClicked'");
    target.changeBoxBtn = Utils.castView(view, R.id.change_box_btn, "field 'changeBoxBtn'", Button.class);
    changeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkMaterielPnLl = Utils.findRequiredViewAsType(source, R.id.check_materiel_pn_ll, "field 'checkMaterielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recheck, "field 'btnRecheck' and method 'onViewClicked'");
    target.btnRecheck = Utils.castView(view, R.id.btn_recheck, "field 'btnRecheck'", Button.class);
    btnRecheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_part_btn, "field 'checkPartBtn' and method 'onViewClicked'");
    target.checkPartBtn = Utils.castView(view, R.id.check_part_btn, "field 'checkPartBtn'", Button.class);
    checkPartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onViewClicked'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    ivModifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbBoxLabelCheck = Utils.findRequiredViewAsType(source, R.id.cb_box_label_check, "field 'cbBoxLabelCheck'", CheckBox.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ScrollView.class);
    target.boxLabelCurrentBoxNumTv = Utils.findRequiredViewAsType(source, R.id.box_label_current_box_num_tv, "field 'boxLabelCurrentBoxNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_label_change_box_btn, "field 'boxLabelChangeBoxBtn' and method 'onViewClicked'");
    target.boxLabelChangeBoxBtn = Utils.castView(view, R.id.box_label_change_box_btn, "field 'boxLabelChangeBoxBtn'", Button.class);
    boxLabelChangeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the app's own edit-text subclass; the layout must declare that exact class at this
    // id, or the required cast fails.
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_material, "field 'ivChooseMaterial' and method 'onViewClicked'");
    target.ivChooseMaterial = Utils.castView(view, R.id.iv_choose_material, "field 'ivChooseMaterial'", ImageView.class);
    ivChooseMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbContainerCheck = Utils.findRequiredViewAsType(source, R.id.cb_container_check, "field 'cbContainerCheck'", CheckBox.class);
    target.containerCheckCurrentBoxNumTv = Utils.findRequiredViewAsType(source, R.id.container_check_current_box_num_tv, "field 'containerCheckCurrentBoxNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_check_change_box_btn, "field 'containerCheckChangeBoxBtn' and method 'onViewClicked'");
    target.containerCheckChangeBoxBtn = Utils.castView(view, R.id.container_check_change_box_btn, "field 'containerCheckChangeBoxBtn'", Button.class);
    containerCheckChangeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContainerCheckContainer = Utils.findRequiredViewAsType(source, R.id.et_container_check_container, "field 'etContainerCheckContainer'", NoAutoPopInputMethodEditText.class);
    target.rvContainerCheck = Utils.findRequiredViewAsType(source, R.id.rv_container_check, "field 'rvContainerCheck'", RecyclerView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    // Unlike the buttons above, this click target is cast to ImageButton, so the layout must use
    // that widget type for bt_rfid.
    view = Utils.findRequiredView(source, R.id.bt_rfid, "field 'btRfid' and method 'onViewClicked'");
    target.btRfid = Utils.castView(view, R.id.bt_rfid, "field 'btRfid'", ImageButton.class);
    btRfidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRfid = Utils.findRequiredViewAsType(source, R.id.rv_rfid, "field 'rvRfid'", RecyclerView.class);
    target.cbMaterialBoxCheck = Utils.findRequiredViewAsType(source, R.id.cb_material_box_check, "field 'cbMaterialBoxCheck'", CheckBox.class);
    target.materialBoxCurrentBoxNumTv = Utils.findRequiredViewAsType(source, R.id.material_box_current_box_num_tv, "field 'materialBoxCurrentBoxNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material_box_change_box_btn, "field 'materialBoxChangeBoxBtn' and method 'onViewClicked'");
    target.materialBoxChangeBoxBtn = Utils.castView(view, R.id.material_box_change_box_btn, "field 'materialBoxChangeBoxBtn'", Button.class);
    materialBoxChangeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMaterialBoxContainer = Utils.findRequiredViewAsType(source, R.id.et_material_box_container, "field 'etMaterialBoxContainer'", NoAutoPopInputMethodEditText.class);
    target.rvMaterialBox = Utils.findRequiredViewAsType(source, R.id.rv_material_box, "field 'rvMaterialBox'", RecyclerView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.spMaterialBoxSN = Utils.findRequiredViewAsType(source, R.id.sp_material_box_SN, "field 'spMaterialBoxSN'", Spinner.class);
    // Only the click binding is needed here, so the view is found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_quick_review, "method 'onViewClicked'");
    btnQuickReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_weighing, "method 'onViewClicked'");
    btnQuickWeighingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_collect, "method 'onViewClicked'");
    btnQuickCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field cleared right away, so a repeated call
    // reaches the null check below and throws rather than nulling fields twice.
    FScanMaterielActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no widget references, so activity code that
    // touches any of these fields once unbind has run will hit a NullPointerException.
    target.container_ll = null;
    target.currentBoxNumTv = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.tvOutMaterialId = null;
    target.boxRuleTv = null;
    target.materielPnLl = null;
    target.numTv = null;
    target.modifyBtn = null;
    target.shouldCheckTv = null;
    target.alreadyCheckTv = null;
    target.changeBoxBtn = null;
    target.checkMaterielPnLl = null;
    target.btnRecheck = null;
    target.checkPartBtn = null;
    target.ivModifyNum = null;
    target.cbBoxLabelCheck = null;
    target.layout1 = null;
    target.boxLabelCurrentBoxNumTv = null;
    target.boxLabelChangeBoxBtn = null;
    target.etPackageCode = null;
    target.recyclerView = null;
    target.layout2 = null;
    target.ivChooseMaterial = null;
    target.cbContainerCheck = null;
    target.containerCheckCurrentBoxNumTv = null;
    target.containerCheckChangeBoxBtn = null;
    target.etContainerCheckContainer = null;
    target.rvContainerCheck = null;
    target.layout3 = null;
    target.btRfid = null;
    target.rvRfid = null;
    target.cbMaterialBoxCheck = null;
    target.materialBoxCurrentBoxNumTv = null;
    target.materialBoxChangeBoxBtn = null;
    target.etMaterialBoxContainer = null;
    target.rvMaterialBox = null;
    target.layout4 = null;
    target.spMaterialBoxSN = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable; clearing the saved view afterwards drops this object's own hold on
    // it.
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    changeBoxBtnView.setOnClickListener(null);
    changeBoxBtnView = null;
    btnRecheckView.setOnClickListener(null);
    btnRecheckView = null;
    checkPartBtnView.setOnClickListener(null);
    checkPartBtnView = null;
    ivModifyNumView.setOnClickListener(null);
    ivModifyNumView = null;
    boxLabelChangeBoxBtnView.setOnClickListener(null);
    boxLabelChangeBoxBtnView = null;
    ivChooseMaterialView.setOnClickListener(null);
    ivChooseMaterialView = null;
    containerCheckChangeBoxBtnView.setOnClickListener(null);
    containerCheckChangeBoxBtnView = null;
    btRfidView.setOnClickListener(null);
    btRfidView = null;
    materialBoxChangeBoxBtnView.setOnClickListener(null);
    materialBoxChangeBoxBtnView = null;
    // These three views exist only in this object's fields, so skipping these lines would leave
    // their listeners, and with them the captured activity, attached to the views.
    btnQuickReviewView.setOnClickListener(null);
    btnQuickReviewView = null;
    btnQuickWeighingView.setOnClickListener(null);
    btnQuickWeighingView = null;
    btnQuickCollectView.setOnClickListener(null);
    btnQuickCollectView = null;
  }
}
