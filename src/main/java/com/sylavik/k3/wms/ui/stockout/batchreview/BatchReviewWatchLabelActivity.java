/*
 * Lists the tags of the watch-label response that an earlier screen stored in the shared
 * BatchReviewState singleton. No data comes through the intent, so this screen relies on that
 * state being filled before it opens.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelResponse;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.BatchReviewWatchLabelAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

public class BatchReviewWatchLabelActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_review_watch_label;
    }

    /**
     * All setup happens in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The response is read from the shared state each time the screen starts, not passed in.
        BatchReviewWatchLabelResponse response = BatchReviewState.getInstance().getWatchLabel();
        BatchReviewWatchLabelAdapter adapter = new BatchReviewWatchLabelAdapter(response.getTagList());
        recyclerView.setAdapter(adapter);
    }
}
