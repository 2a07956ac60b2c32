/*
 * Shows a batch's review items in a list, reading them from the launching intent and passing them
 * to an item adapter that uses its default row layout.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ReviewDoItemDto
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.SsOrMuItemAdapter
import com.zalvorix.framework.baseui.BaseToolbarActivity

class SsOrMuDetailActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.activity_ss_or_mu_detail

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The intent must carry extras with an ArrayList of review items under batchReviewData; if
        // there are no extras, the !! throws.
        val batchReviewData = intent.extras!!.getSerializable("batchReviewData") as ArrayList<ReviewDoItemDto>
        findViewById<RecyclerView>(R.id.recycler_view).adapter = SsOrMuItemAdapter(data = batchReviewData)
    }
}
