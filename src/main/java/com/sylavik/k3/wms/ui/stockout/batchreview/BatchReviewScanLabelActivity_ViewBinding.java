/*
 * Looks up six views of the scan-label screen by id and stores them in the activity's fields when
 * constructed, then sets those fields back to null on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing view or one of another type fails at construction rather
 * than leaving a null field. The binding holds the activity only until unbind, and unbind may run
 * only once.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;

public class BatchReviewScanLabelActivity_ViewBinding implements Unbinder {
  private BatchReviewScanLabelActivity target;

  public BatchReviewScanLabelActivity_ViewBinding(BatchReviewScanLabelActivity target, View source) {
    this.target = target;

    target.tvMergetag = Utils.findRequiredViewAsType(source, R.id.tv_mergetag, "field 'tvMergetag'", TextView.class);
    target.tvTransOrder = Utils.findRequiredViewAsType(source, R.id.tv_trans_order, "field 'tvTransOrder'", TextView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", NoAutoPopInputMethodEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.llScanLabel = Utils.findRequiredViewAsType(source, R.id.ll_scan_label, "field 'llScanLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchReviewScanLabelActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call hit the check above.
    this.target = null;

    target.tvMergetag = null;
    target.tvTransOrder = null;
    target.etLabel = null;
    target.recyclerView = null;
    target.btnSure = null;
    target.llScanLabel = null;
  }
}
