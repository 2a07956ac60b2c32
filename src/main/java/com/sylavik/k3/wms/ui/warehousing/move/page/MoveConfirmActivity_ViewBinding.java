/*
 * Connects a MoveConfirmActivity to the views of its layout and later undoes that link. The
 * constructor looks up each required view under source by id, casts it to the field's type and
 * stores it on the activity. Four of those views also get a debounced click listener that forwards
 * to the activity's onViewClicked. unbind must be called once, after construction; it nulls every
 * bound field on the activity and detaches those four listeners so the views no longer reach the
 * activity.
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

public class MoveConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MoveConfirmActivity target;

  /**
   * The four clickable views are kept here, apart from the typed activity fields, only so unbind
   * can remove their listeners after the activity fields are cleared.
   */
  private View sureBtnView;
  private View ivModifyNumView;
  private View btnAlreadyScanDetailView;
  private View moveBoxDeleteView;

  /**
   * target is final so the anonymous listeners below can capture it. source is the root view
   * searched for every id. A missing id or a view of the wrong type makes the lookup throw, with
   * the quoted field text in the message, so binding fails at once rather than leaving a null
   * field.
   */
  public MoveConfirmActivity_ViewBinding(final MoveConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.sourceContainerEt = Utils.findRequiredViewAsType(source, R.id.source_container_et, "field 'sourceContainerEt'", AppCompatEditText.class);
    target.sourceWareTv = Utils.findRequiredViewAsType(source, R.id.source_ware_tv, "field 'sourceWareTv'", TextView.class);
    target.scanNumEt = Utils.findRequiredViewAsType(source, R.id.scan_num_et, "field 'scanNumEt'", AppCompatEditText.class);
    target.materielNameTv = Utils.findRequiredViewAsType(source, R.id.materiel_name_tv, "field 'materielNameTv'", TextView.class);
    target.tvOutMaterialId = Utils.findRequiredViewAsType(source, R.id.tv_out_material_id, "field 'tvOutMaterialId'", TextView.class);
    target.canUseStockTv = Utils.findRequiredViewAsType(source, R.id.can_use_stock_tv, "field 'canUseStockTv'", TextView.class);
    target.moveNumTv = Utils.findRequiredViewAsType(source, R.id.move_num_tv, "field 'moveNumTv'", TextView.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", Button.class);
    target.boxRuleTv = Utils.findRequiredViewAsType(source, R.id.box_rule_tv, "field 'boxRuleTv'", TextView.class);
    target.goalWareEt = Utils.findRequiredViewAsType(source, R.id.goal_ware_et, "field 'goalWareEt'", AppCompatEditText.class);
    target.goalContainerEt = Utils.findRequiredViewAsType(source, R.id.goal_container_et, "field 'goalContainerEt'", AppCompatEditText.class);
    // Clickable views take two steps: findRequiredView fetches the plain View, and castView checks
    // it against Button. The same View is then kept in sureBtnView and given the listener.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // Every handler here passes the clicked view to the single onViewClicked method, so the
    // activity must tell these views apart by the view's id. The debouncing base class drops
    // repeated clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_num, "field 'ivModifyNum' and method 'onViewClicked'");
    target.ivModifyNum = Utils.castView(view, R.id.iv_modify_num, "field 'ivModifyNum'", ImageView.class);
    ivModifyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSourceOrder = Utils.findRequiredViewAsType(source, R.id.iv_source_order, "field 'ivSourceOrder'", ImageView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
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
    target.cbMove = Utils.findRequiredViewAsType(source, R.id.cb_move, "field 'cbMove'", CheckBox.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.llPallet = Utils.findRequiredViewAsType(source, R.id.ll_pallet, "field 'llPallet'", LinearLayout.class);
    // Three fields use the project's own NoAutoPopInputMethodEditText type, so the views under
    // these ids must be that class or the cast check fails.
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bnMove = Utils.findRequiredViewAsType(source, R.id.bn_move, "field 'bnMove'", CheckBox.class);
    target.etPlaceId = Utils.findRequiredViewAsType(source, R.id.et_place_id, "field 'etPlaceId'", NoAutoPopInputMethodEditText.class);
    target.llBox = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'llBox'", LinearLayout.class);
    target.testBoxEt = Utils.findRequiredViewAsType(source, R.id.test_box_et, "field 'testBoxEt'", NoAutoPopInputMethodEditText.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    // This id is written etNumber, not in the snake_case form used by the other ids, so a rename
    // in the layout must match it exactly here.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.testBoxRecyclerViewBox = Utils.findRequiredViewAsType(source, R.id.test_box_recyclerView_box, "field 'testBoxRecyclerViewBox'", RecyclerView.class);
    target.llBnMove = Utils.findRequiredViewAsType(source, R.id.ll_bn_move, "field 'llBnMove'", LinearLayout.class);
    target.llCbMove = Utils.findRequiredViewAsType(source, R.id.ll_cb_move, "field 'llCbMove'", LinearLayout.class);
    target.spMoveBox = Utils.findRequiredViewAsType(source, R.id.sp_move_box, "field 'spMoveBox'", Spinner.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.moveBoxState = Utils.findRequiredViewAsType(source, R.id.move_box_state, "field 'moveBoxState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.move_box_delete, "field 'moveBoxDelete' and method 'onViewClicked'");
    target.moveBoxDelete = Utils.castView(view, R.id.move_box_delete, "field 'moveBoxDelete'", ImageView.class);
    moveBoxDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target first and still null the
    // activity's fields through the local.
    MoveConfirmActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to the view tree; any activity
    // code that reads these fields after unbind will see null.
    target.sourceContainerEt = null;
    target.sourceWareTv = null;
    target.scanNumEt = null;
    target.materielNameTv = null;
    target.tvOutMaterialId = null;
    target.canUseStockTv = null;
    target.moveNumTv = null;
    target.modifyBtn = null;
    target.boxRuleTv = null;
    target.goalWareEt = null;
    target.goalContainerEt = null;
    target.sureBtn = null;
    target.materielPnLl = null;
    target.ivModifyNum = null;
    target.ivSourceOrder = null;
    target.ivOrder = null;
    target.scanTypeSp = null;
    target.btnAlreadyScanDetail = null;
    target.cbMove = null;
    target.llMaterial = null;
    target.llPallet = null;
    target.etPackageCode = null;
    target.recyclerView = null;
    target.bnMove = null;
    target.etPlaceId = null;
    target.llBox = null;
    target.testBoxEt = null;
    target.llStore = null;
    target.etNumber = null;
    target.llCount = null;
    target.testBoxRecyclerViewBox = null;
    target.llBnMove = null;
    target.llCbMove = null;
    target.spMoveBox = null;
    target.llScan = null;
    target.moveBoxState = null;
    target.moveBoxDelete = null;

    // The listeners hold the captured target, so leaving them on the views would keep the activity
    // reachable from any view still alive. Each listener is removed before its saved view
    // reference is dropped. A repeat call never reaches this point, because it throws above while
    // these saved views are already null.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    ivModifyNumView.setOnClickListener(null);
    ivModifyNumView = null;
    btnAlreadyScanDetailView.setOnClickListener(null);
    btnAlreadyScanDetailView = null;
    moveBoxDeleteView.setOnClickListener(null);
    moveBoxDeleteView = null;
  }
}
