/*
 * Connects MoveWareConfirmActivity's view fields to the views in its layout through ButterKnife
 * and routes three of them to the activity's click handler. The constructor looks up each view by
 * resource id inside source and stores it in the matching activity field. The sure button, the
 * modify-number image and the already-scanned-detail button also get a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this at most once: it nulls every field on the
 * activity and detaches the three listeners, so the views stop referencing the activity.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class MoveWareConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private MoveWareConfirmActivity target;

  /**
   * These three views are kept only so that unbind can remove the click listeners added here.
   */
  private View sureBtnView;
  private View ivModifyNumView;
  private View btnAlreadyScanDetailView;

  public MoveWareConfirmActivity_ViewBinding(final MoveWareConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if source has no view with
    // that id or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails at bind time.
    target.sourceContainerEt = Utils.findRequiredViewAsType(source, R.id.source_container_et,
        "field 'sourceContainerEt'", AppCompatEditText.class);
    target.sourceWareTv = Utils.findRequiredViewAsType(source, R.id.source_ware_tv,
        "field 'sourceWareTv'", TextView.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'",
        AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv,
        "field 'materielNameTv'", TextView.class);
    target.canUseStockTv = Utils.findRequiredViewAsType(source, R.id.can_use_stock_tv,
        "field 'canUseStockTv'", TextView.class);
    target.moveNumTv = Utils.findRequiredViewAsType(source, R.id.move_num_tv, "field 'moveNumTv'",
        TextView.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'",
        Button.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'",
        TextView.class);
    target.goalWareEt = Utils.findRequiredViewAsType(source, R.id.goal_ware_et, "field 'goalWareEt'",
        AppCompatEditText.class);
    target.goalContainerEt = Utils.findRequiredViewAsType(source, R.id.goal_container_et,
        "field 'goalContainerEt'", AppCompatEditText.class);
    // For clickable views the lookup and the cast are split so the untyped view can be saved for
    // unbind and given a listener. The description names the handler method as well as the field.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // The debouncing listener ignores further clicks until its reset runs, so a fast double tap on
    // confirm reaches onViewClicked once. The activity has to tell the three click sources apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll,
        "field 'materielPnLl'", LinearLayout.class);
    target.labelEt = Utils.findRequiredViewAsType(source, R.id.label_et, "field 'labelEt'",
        NoAutoPopInputMethodEditText.class);
    // Same pattern as the sure button; this image also routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onViewClicked'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    ivModifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scanTypeSp = Utils.findRequiredViewAsType(source, R.id.scan_type_sp, "field 'scanTypeSp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_already_scan_detail, "field 'btnAlreadyScanDetail' and method 'onViewClicked'");
    target.btnAlreadyScanDetail = Utils.castView(view, R.id.btn_already_scan_detail, "field 'btnAlreadyScanDetail'", Button.class);
    btnAlreadyScanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.cbMove = Utils.findRequiredViewAsType(source, R.id.cb_move, "field 'cbMove'", CheckBox.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.llPallet = Utils.findRequiredViewAsType(source, R.id.ll_pallet, "field 'llPallet'", LinearLayout.class);
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoveWareConfirmActivity target = this.target;
    // Calling unbind twice throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceContainerEt = null;
    target.sourceWareTv = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.canUseStockTv = null;
    target.moveNumTv = null;
    target.modifyBtn = null;
    target.boxRuleTv = null;
    target.goalWareEt = null;
    target.goalContainerEt = null;
    target.sureBtn = null;
    target.materielPnLl = null;
    target.labelEt = null;
    target.ivModifyNum = null;
    target.scanTypeSp = null;
    target.btnAlreadyScanDetail = null;
    target.tvLabelName = null;
    target.cbMove = null;
    target.llMaterial = null;
    target.llPallet = null;
    target.etPackageCode = null;
    target.recyclerView = null;

    // The saved views are held apart from the activity fields, so they are still set here after
    // those fields were cleared.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    ivModifyNumView.setOnClickListener(null);
    ivModifyNumView = null;
    btnAlreadyScanDetailView.setOnClickListener(null);
    btnAlreadyScanDetailView = null;
  }
}
