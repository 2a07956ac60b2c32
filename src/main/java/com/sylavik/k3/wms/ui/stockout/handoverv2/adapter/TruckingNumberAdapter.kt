/*
 * Binds each HandoverBoxDto to a draggable row showing its trafficNum and boxId, drawing the
 * traffic number red for a selected item and in the normal white text color otherwise.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.HandoverBoxDto

class TruckingNumberAdapter(list: MutableList<HandoverBoxDto>? = null) : BaseItemDraggableAdapter<HandoverBoxDto, BaseViewHolder>(
        R.layout.item_truck_number,
        list)  {

    override fun convert(helper: BaseViewHolder, item: HandoverBoxDto) {
        // The color is set on every bind, so a recycled row never keeps a stale red.
        helper.setText(R.id.tv_hand_over_id,item.trafficNum)
                .setText(R.id.tv_box_id,item.boxId)
                .setTextColor(R.id.tv_hand_over_id,mContext.resources.getColor(if (item.isSelect) R.color.red else R.color.white_text_color))



    }
}
