/*
 * Connects the views of the confirm-dump layout to fields of a ConfirmDumpActivity and routes
 * clicks on four of them to that activity's onViewClicked. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the activity. It also keeps the four clickable
 * views in its own fields so their listeners can be removed later. unbind undoes all of this and
 * may run only once per binding, because it clears the target it checks on entry.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ConfirmDumpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set by the constructor and nulled by unbind, which uses
   * null to detect a second call.
   */
  private ConfirmDumpActivity target;

  /**
   * Kept only so unbind can detach the click listener from the checkbox; the activity holds its
   * own reference in cbModify.
   */
  private View cbModifyView;
  private View btForceFinishView;
  private View consultWareBtnView;
  private View btFinishContainerView;

  /**
   * source is the root view searched for every id; the activity must already declare each assigned
   * field and an onViewClicked(View) method.
   */
  public ConfirmDumpActivity_ViewBinding(final ConfirmDumpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // the given class, naming the field from the description string in the message.
    target.etOutContainer = Utils.findRequiredViewAsType(source, R.id.et_out_container, "field 'etOutContainer'", AppCompatEditText.class);
    target.tvOutPlace = Utils.findRequiredViewAsType(source, R.id.tv_out_place, "field 'tvOutPlace'", TextView.class);
    target.etScanNumber = Utils.findRequiredViewAsType(source, R.id.et_scan_number, "field 'etScanNumber'", AppCompatEditText.class);
    target.tvMaterielName = Utils.findRequiredViewAsType(source, R.id.tv_materiel_name, "field 'tvMaterielName'", TextView.class);
    target.tvNeedDumpNum = Utils.findRequiredViewAsType(source, R.id.tv_need_dump_num, "field 'tvNeedDumpNum'", TextView.class);
    target.tvCartonsize = Utils.findRequiredViewAsType(source, R.id.tv_cartonsize, "field 'tvCartonsize'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", AppCompatEditText.class);
    // Looked up untyped first because the same view object must go into both the activity field
    // and cbModifyView, and must also receive the listener.
    view = Utils.findRequiredView(source, R.id.cb_modify, "field 'cbModify' and method 'onViewClicked'");
    target.cbModify = Utils.castView(view, R.id.cb_modify, "field 'cbModify'", CheckBox.class);
    cbModifyView = view;
    // The debouncing listener drops further clicks that arrive before its reset runs on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the one shared handler receives
        // whichever of the four views was tapped.
        target.onViewClicked(p0);
      }
    });
    target.etScanContainer = Utils.findRequiredViewAsType(source, R.id.et_scan_container, "field 'etScanContainer'", AppCompatEditText.class);
    target.etScanPlace = Utils.findRequiredViewAsType(source, R.id.et_scan_place, "field 'etScanPlace'", AppCompatEditText.class);
    target.tvMaterielId = Utils.findRequiredViewAsType(source, R.id.tv_materiel_id, "field 'tvMaterielId'", TextView.class);
    target.tvMaterielExtId = Utils.findRequiredViewAsType(source, R.id.tv_materiel_ext_id, "field 'tvMaterielExtId'", TextView.class);
    target.tvOutPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_out_place1, "field 'tvOutPlace1'", TextView.class);
    target.tvOutContainer1 = Utils.findRequiredViewAsType(source, R.id.tv_out_container1, "field 'tvOutContainer1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_force_finish, "field 'btForceFinish' and method 'onViewClicked'");
    target.btForceFinish = Utils.castView(view, R.id.bt_force_finish, "field 'btForceFinish'", Button.class);
    btForceFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_ware_btn, "field 'consultWareBtn' and method 'onViewClicked'");
    target.consultWareBtn = Utils.castView(view, R.id.consult_ware_btn, "field 'consultWareBtn'", Button.class);
    consultWareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish_container, "field 'btFinishContainer' and method 'onViewClicked'");
    target.btFinishContainer = Utils.castView(view, R.id.bt_finish_container, "field 'btFinishContainer'", Button.class);
    btFinishContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbMove is bound as a field only and gets no listener, so its state must be read by the
    // activity rather than reported by a click.
    target.cbMove = Utils.findRequiredViewAsType(source, R.id.cb_move, "field 'cbMove'", CheckBox.class);
    target.materielPnLl = Utils.findRequiredViewAsType(source, R.id.materiel_pn_ll, "field 'materielPnLl'", LinearLayout.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.llPallet = Utils.findRequiredViewAsType(source, R.id.ll_pallet, "field 'llPallet'", LinearLayout.class);
    // Cast to the project's own EditText subclass; the layout must declare this exact type or the
    // lookup throws.
    target.etPackageCode = Utils.findRequiredViewAsType(source, R.id.et_package_code, "field 'etPackageCode'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfirmDumpActivity target = this.target;
    // Guards against a second unbind: the first call sets target to null, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding stops referencing the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the activity fields stops it from holding views after unbinding, so any access to
    // them afterwards gets null.
    target.etOutContainer = null;
    target.tvOutPlace = null;
    target.etScanNumber = null;
    target.tvMaterielName = null;
    target.tvNeedDumpNum = null;
    target.tvCartonsize = null;
    target.etNum = null;
    target.cbModify = null;
    target.etScanContainer = null;
    target.etScanPlace = null;
    target.tvMaterielId = null;
    target.tvMaterielExtId = null;
    target.tvOutPlace1 = null;
    target.tvOutContainer1 = null;
    target.btForceFinish = null;
    target.consultWareBtn = null;
    target.btFinishContainer = null;
    target.cbMove = null;
    target.materielPnLl = null;
    target.llMaterial = null;
    target.llPallet = null;
    target.etPackageCode = null;
    target.recyclerView = null;

    // Removing each listener also drops the anonymous class that captured target, which would
    // otherwise keep the activity reachable from the view.
    cbModifyView.setOnClickListener(null);
    cbModifyView = null;
    btForceFinishView.setOnClickListener(null);
    btForceFinishView = null;
    consultWareBtnView.setOnClickListener(null);
    consultWareBtnView = null;
    btFinishContainerView.setOnClickListener(null);
    btFinishContainerView = null;
  }
}
