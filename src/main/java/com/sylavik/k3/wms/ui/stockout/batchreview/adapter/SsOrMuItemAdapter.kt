/*
 * Renders each single-item or mixed-pack review line with its material id, name, expected quantity
 * and scanned quantity, each prefixed by a localized label. The row background is coloured by
 * whether the scanned quantity matches the expected one.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ReviewDoItemDto
import java.math.BigDecimal

/**
 * @Package:        com.sylavik.k3.wms.ui.stockout.batchreview.adapter
 * @ClassName:      SsOrMuItemAdapter
 * @Description:     单品，混装 适配器
 */
class SsOrMuItemAdapter(
        layoutResId: Int = R.layout.item_do_list_ss_or_mu,
        data: MutableList<ReviewDoItemDto>? = null
) : BaseQuickAdapter<ReviewDoItemDto, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ReviewDoItemDto) {
        renderItem(helper, item)
    }

    private fun renderItem(helper: BaseViewHolder, item: ReviewDoItemDto) {
        // A null scanQty is displayed as 0 and always makes the row background red.
        helper.setText(R.id.tv_materialId, mContext.getString(R.string.material_id) + item.materialId)
                .setText(R.id.tv_materialName, mContext.getString(R.string.mate_name) + item.materialName)
                .setText(R.id.tv_qty, mContext.getString(R.string.fhdfh_should_check) + ":" + item.qty)
                .setText(R.id.tv_qty_2, mContext.getString(R.string.fhdfh_already_check) + ":" + (item.scanQty
                        ?: "0"))
                .setBackgroundColor(R.id.ll_content, mContext.resources.getColor(
                        if (item.scanQty == null) R.color.red else {
                            // compareTo ignores scale, so qty 5.00 with scanQty 5 gives a
                            // difference of 0 and the normal item_bg. scanQty 3 leaves 2.00, so
                            // the row stays red.
                            if (item.qty.stripTrailingZeros().subtract(item.scanQty).compareTo(BigDecimal.ZERO) == 0) {
                                R.color.item_bg
                            } else {
                                R.color.red
                            }
                        }
                ))
    }
}
