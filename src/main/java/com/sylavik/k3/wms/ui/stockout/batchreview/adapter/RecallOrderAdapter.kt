/*
 * Fills each recall order row with its outbound order id and waybill number, then labels and
 * colours the scan status from the item's isScanStatus flag. The text and the colour are chosen by
 * two separate when blocks on the same flag, so a change to one branch needs the matching change
 * in the other to keep the label and colour consistent.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchReviewDoMailDto

/**
 * @Package:        com.sylavik.k3.wms.ui.stockout.batchreview.adapter
 * @ClassName:      RecallOrderAdapter
 * @Description:     回单适配器
 */
class RecallOrderAdapter(data: MutableList<BatchReviewDoMailDto>?) :
        BaseQuickAdapter<BatchReviewDoMailDto, BaseViewHolder>(R.layout.batch_review_recall_order_rv, data) {
    override fun convert(helper: BaseViewHolder, item: BatchReviewDoMailDto) {
        renderRecallOrder(helper, item)
    }

    private fun renderRecallOrder(helper: BaseViewHolder, item: BatchReviewDoMailDto) {
        helper.setText(R.id.tv_out_ware_num, item.doId)
        helper.setText(R.id.tv_trans_order_num, item.mailNo)
        // True shows the merge_place_scan string and false shows the no_scan string.
        helper.setText(R.id.tv_scan_status,
                when (item.isScanStatus) {
                    true -> {
                        mContext.getString(R.string.merge_place_scan)
                    }
                    false -> {
                        mContext.getString(R.string.no_scan)
                    }
                }
        )
        // Scanned rows get the green text colour and unscanned rows get red.
        helper.setTextColor(R.id.tv_scan_status,
                when (item.isScanStatus) {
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
