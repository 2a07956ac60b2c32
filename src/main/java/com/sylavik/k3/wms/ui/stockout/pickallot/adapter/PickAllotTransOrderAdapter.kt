/*
 * Binds each PickAllotDto to a transfer-order row, showing its doId as it stands and passing its
 * mailNo and gridId through NumberUtils.trimTrailingZeros, the same trimming BatchAdapter applies
 * to batch values.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.PickAllotDto
import com.sylavik.k3.wms.util.NumberUtils

class PickAllotTransOrderAdapter(list: MutableList<PickAllotDto>?) : BaseQuickAdapter<PickAllotDto, BaseViewHolder>(R.layout.item_pick_allot_trans_order_rv, list) {
    override fun convert(helper: BaseViewHolder, item: PickAllotDto) {
        helper.setText(R.id.tv_out_ware_num, item.doId)
                .setText(R.id.tv_trans_order, NumberUtils.trimTrailingZeros(item.mailNo))
                .setText(R.id.tv_grid_num, NumberUtils.trimTrailingZeros(item.gridId))
    }
}
