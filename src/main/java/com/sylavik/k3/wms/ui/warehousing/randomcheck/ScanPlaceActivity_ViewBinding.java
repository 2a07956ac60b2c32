/*
 * Binds ScanPlaceActivity's place field, factory spinner and container field under the given root,
 * and sends btn_sure clicks through a debouncing listener to onViewClicked; unbind clears all of
 * them.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class ScanPlaceActivity_ViewBinding implements Unbinder {
  private ScanPlaceActivity target;

  private View btnSureView;

  public ScanPlaceActivity_ViewBinding(final ScanPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.etPlaceId = Utils.findRequiredViewAsType(source, R.id.et_place_id, "field 'etPlaceId'", NoAutoPopInputMethodEditText.class);
    target.spFactory = Utils.findRequiredViewAsType(source, R.id.sp_factory, "field 'spFactory'", Spinner.class);
    target.containerNumEt = Utils.findRequiredViewAsType(source, R.id.container_num_et, "field 'containerNumEt'", NoAutoPopInputMethodEditText.class);
    // The confirm button has no field on the activity; the view is kept only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target has already been set to null;
   * clearing the fields and the listener drops the references to the activity.
   */
  @Override
  public void unbind() {
    ScanPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlaceId = null;
    target.spFactory = null;
    target.containerNumEt = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
