/*
 * Binds each PickAllotDto to a grid row showing its grid id, the quantity to pick and the quantity
 * already picked, with both quantities formatted by NumberUtils, and tints the row while isChoosed
 * is set.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.PickAllotDto
import com.sylavik.k3.wms.util.NumberUtils

class GridNumAdapter(list: MutableList<PickAllotDto>?) : BaseQuickAdapter<PickAllotDto, BaseViewHolder>(R.layout.item_grid_num_rv, list) {

    override fun convert(helper: BaseViewHolder, item: PickAllotDto) {
        helper.setText(R.id.tv_grid_num, item.gridId)
                .setText(R.id.tv_should_pick_num, NumberUtils.formatDecimal(item.qty))
                .setText(R.id.tv_already_pick_num, NumberUtils.formatDecimal(item.alreadyQty))
        // Both branches set the background, so a recycled row never keeps the selected tint of a
        // previous item.
        if (item.isChoosed) {
            helper.setBackgroundColor(R.id.ll_all, mContext.resources.getColor(R.color.list_item_select_bg))
        } else {
            helper.setBackgroundColor(R.id.ll_all, mContext.resources.getColor(R.color.item_bg))
        }
    }
}
