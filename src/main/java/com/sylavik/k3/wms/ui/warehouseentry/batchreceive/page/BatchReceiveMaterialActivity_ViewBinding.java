/*
 * Binds the batch-receive activity's view fields by id when constructed, and sends clicks on Next,
 * save and both select-all icons to the activity's onClick through debouncing listeners. unbind
 * nulls the fields and detaches those listeners.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class BatchReceiveMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private BatchReceiveMaterialActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View btnNextView;

  private View saveBtnView;

  private View ivAllChoosedView;

  private View ivAllNoChoosedView;

  /**
   * Each findRequired call throws if the id is missing from source, and the message names the
   * field and, for buttons, the method.
   */
  public BatchReceiveMaterialActivity_ViewBinding(final BatchReceiveMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a repeat click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.stockSp = Utils.findRequiredViewAsType(source, R.id.stock_sp, "field 'stockSp'", Spinner.class);
    target.spMaterialQuality = Utils.findRequiredViewAsType(source, R.id.sp_material_quality, "field 'spMaterialQuality'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.rlvProperty = Utils.findRequiredViewAsType(source, R.id.rlv_property, "field 'rlvProperty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scanMaterielDlLl = Utils.findRequiredViewAsType(source, R.id.scan_materiel_dl_ll, "field 'scanMaterielDlLl'", LinearLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_choosed, "field 'ivAllChoosed' and method 'onClick'");
    target.ivAllChoosed = Utils.castView(view, R.id.iv_all_choosed, "field 'ivAllChoosed'", ImageView.class);
    ivAllChoosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_no_choosed, "field 'ivAllNoChoosed' and method 'onClick'");
    target.ivAllNoChoosed = Utils.castView(view, R.id.iv_all_no_choosed, "field 'ivAllNoChoosed'", ImageView.class);
    ivAllNoChoosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the ll_choosed taps in list rows are handled by the adapter's
    // child-click listener instead.
    target.llChoosed = Utils.findRequiredViewAsType(source, R.id.ll_choosed, "field 'llChoosed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchReceiveMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnNext = null;
    target.tvPropertyName = null;
    target.stockSp = null;
    target.spMaterialQuality = null;
    target.spState = null;
    target.tvPropertyTitle = null;
    target.rlvProperty = null;
    target.saveBtn = null;
    target.scanMaterielDlLl = null;
    target.dl = null;
    target.ivAllChoosed = null;
    target.ivAllNoChoosed = null;
    target.llChoosed = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    ivAllChoosedView.setOnClickListener(null);
    ivAllChoosedView = null;
    ivAllNoChoosedView.setOnClickListener(null);
    ivAllNoChoosedView = null;
  }
}
