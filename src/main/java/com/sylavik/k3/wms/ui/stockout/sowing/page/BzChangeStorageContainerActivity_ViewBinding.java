/*
 * Binds the change-storage-container screen's views to the activity's fields, and sends
 * submit-button clicks to the activity's onViewClicked. The constructor looks each view up by id
 * in the source view, and the Butter Knife helpers throw if a required view is missing or has the
 * wrong type. unbind reverses the binding: it clears every bound field and removes the click
 * listener, and it may run only once per binding.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.page;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.widget.NoScrollListview;

public class BzChangeStorageContainerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks this binding as already
   * cleared.
   */
  private BzChangeStorageContainerActivity target;

  /**
   * Kept only so that unbind can detach the click listener after the submitBtn field on the
   * activity has been cleared.
   */
  private View submitBtnView;

  public BzChangeStorageContainerActivity_ViewBinding(final BzChangeStorageContainerActivity target,
      View source) {
    this.target = target;

    View view;
    target.storageContainerNumTv = Utils.findRequiredViewAsType(source, R.id.storage_container_num_tv, "field 'storageContainerNumTv'", TextView.class);
    target.materielMessageLv = Utils.findRequiredViewAsType(source, R.id.materiel_message_lv, "field 'materielMessageLv'", NoScrollListview.class);
    target.changeStorageContainerEt = Utils.findRequiredViewAsType(source, R.id.change_storage_container_et, "field 'changeStorageContainerEt'", AppCompatEditText.class);
    target.wareTv = Utils.findRequiredViewAsType(source, R.id.ware_tv, "field 'wareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // A debouncing listener passes on only one click in a burst of fast taps, so one press cannot
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BzChangeStorageContainerActivity target = this.target;
    // A second call throws instead of silently nulling fields that a new binding may have filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storageContainerNumTv = null;
    target.materielMessageLv = null;
    target.changeStorageContainerEt = null;
    target.wareTv = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
