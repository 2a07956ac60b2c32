/*
 * Fills each waybill row of the review with its outbound order id and waybill number, and derives
 * both the status text and its colour from the item's status string. Only the exact value "0"
 * counts as normal; every other value, including null, is shown as a recall order.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchReviewDoMailDto

/**
 * @Package:        com.sylavik.k3.wms.ui.stockout.batchreview.adapter
 * @ClassName:      TransOrderAdapter
 * @Description:     有运单（复核）的适配器
 */
class TransOrderAdapter(data: MutableList<BatchReviewDoMailDto>?) :
        BaseQuickAdapter<BatchReviewDoMailDto, BaseViewHolder>(R.layout.batch_review_trans_order_rv, data) {
    override fun convert(helper: BaseViewHolder, item: BatchReviewDoMailDto) {
        renderTransOrder(helper, item)
    }

    private fun renderTransOrder(helper: BaseViewHolder, item: BatchReviewDoMailDto) {
        helper.setText(R.id.tv_out_ware_num, item.doId)
        helper.setText(R.id.tv_trans_order_num, item.mailNo)
        // TextUtils.equals accepts null, so a missing status falls to the false branch and shows
        // recall_order. A status of "0" shows qd_normal.
        helper.setText(R.id.tv_status,
                when (TextUtils.equals(item.status, "0")) {
                    true -> {
                        mContext.getString(R.string.qd_normal)
                    }
                    false -> {
                        mContext.getString(R.string.recall_order)
                    }
                }
        )

        // Uses the same test as the text above: green for "0" and red for anything else.
        helper.setTextColor(R.id.tv_status,
                when (TextUtils.equals(item.status, "0")) {
                    true -> {
                        mContext.resources.getColor(R.color.green_text_color)
                    }
                    false -> {
                        mContext.resources.getColor(R.color.red)
                    }
                }
        )
    }
}
