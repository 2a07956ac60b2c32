/*
 * Looks up the watch-label screen's list view by id at construction and sets that field back to
 * null on unbind.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavik.k3.wms.beteng.product.R;

public class BatchReviewWatchLabelActivity_ViewBinding implements Unbinder {
  private BatchReviewWatchLabelActivity target;

  public BatchReviewWatchLabelActivity_ViewBinding(BatchReviewWatchLabelActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchReviewWatchLabelActivity target = this.target;
    // Guards against a second unbind, which throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
