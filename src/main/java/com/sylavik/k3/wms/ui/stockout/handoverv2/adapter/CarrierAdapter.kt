/*
 * Binds each EnumDto to one carrier row of the handover list, showing its name and showing the
 * selection icon only while the item's isSelect flag is set.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto

class CarrierAdapter(list: MutableList<EnumDto>? = null) : BaseQuickAdapter<EnumDto, BaseViewHolder>(
        R.layout.item_hand_over_carrier,
        list)  {

    override fun convert(helper: BaseViewHolder, item: EnumDto) {
        helper.setText(R.id.tv_carrier_id,item.name).setVisible(R.id.iv_select,item.isSelect)

    }
}
