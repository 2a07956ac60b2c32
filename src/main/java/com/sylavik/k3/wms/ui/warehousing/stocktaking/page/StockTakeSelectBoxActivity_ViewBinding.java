/*
 * Looks up the box-selection activity's spinner, quantity field, submit button and quantity row by
 * id and assigns them to its fields. No click listener is set here; the activity sets the submit
 * listener itself. unbind nulls the four fields, and a second call throws IllegalStateException.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class StockTakeSelectBoxActivity_ViewBinding implements Unbinder {
  private StockTakeSelectBoxActivity target;

  /**
   * Each lookup is required, so a missing id in the layout fails while binding.
   */
  public StockTakeSelectBoxActivity_ViewBinding(StockTakeSelectBoxActivity target, View source) {
    this.target = target;

    target.stSelectBoxSp = Utils.findRequiredViewAsType(source, R.id.st_select_box_sp, "field 'stSelectBoxSp'", Spinner.class);
    target.stSelectBoxEt = Utils.findRequiredViewAsType(source, R.id.st_select_box_et, "field 'stSelectBoxEt'", NoAutoPopInputMethodEditText.class);
    target.stSelectBoxSubmitBtn = Utils.findRequiredViewAsType(source, R.id.st_select_box_submit_btn, "field 'stSelectBoxSubmitBtn'", Button.class);
    target.stSelectEtLl = Utils.findRequiredViewAsType(source, R.id.st_select_et_ll, "field 'stSelectEtLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockTakeSelectBoxActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSelectBoxSp = null;
    target.stSelectBoxEt = null;
    target.stSelectBoxSubmitBtn = null;
    target.stSelectEtLl = null;
  }
}
