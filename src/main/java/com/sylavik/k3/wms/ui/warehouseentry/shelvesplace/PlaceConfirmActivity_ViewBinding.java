/*
 * Connects PlaceConfirmActivity's etPlaceId field to the et_place_id view found under the given
 * root view. unbind nulls that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvesplace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class PlaceConfirmActivity_ViewBinding implements Unbinder {
  private PlaceConfirmActivity target;

  public PlaceConfirmActivity_ViewBinding(PlaceConfirmActivity target, View source) {
    this.target = target;

    target.etPlaceId = Utils.findRequiredViewAsType(source, R.id.et_place_id, "field 'etPlaceId'", NoAutoPopInputMethodEditText.class);
  }

  @Override
  public void unbind() {
    PlaceConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlaceId = null;
  }
}
