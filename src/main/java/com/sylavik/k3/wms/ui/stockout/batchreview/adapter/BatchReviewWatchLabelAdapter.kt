/*
 * Renders each document label entry as a single text block that lists all of its tags, one tag
 * name and code per line.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchReviewWatchLabelDto

/**
 * @Package:        com.sylavik.k3.wms.ui.stockout.batchreview.adapter
 * @ClassName:      BatchReviewWatchLabelAdapter
 * @Description:     查看单据标签适配器
 */
class BatchReviewWatchLabelAdapter(data: MutableList<BatchReviewWatchLabelDto>?) :
        BaseQuickAdapter<BatchReviewWatchLabelDto, BaseViewHolder>(R.layout.storage_watch_label_rv_item, data) {
    override fun convert(helper: BaseViewHolder, item: BatchReviewWatchLabelDto) {
        renderLabels(helper, item)
    }

    private fun renderLabels(helper: BaseViewHolder, dto: BatchReviewWatchLabelDto) {
        var labels = ""
        // Each tag adds a "name: code" line ending in a newline, so tags A/1 and B/2 give "A:
        // 1\nB: 2\n". An empty tag list leaves the text empty.
        for (label in dto.tagInfoList) {
            labels += "${label.tagName}: ${label.tagCode}\n"
        }
        helper.setText(R.id.tv_label, labels)
    }
}
