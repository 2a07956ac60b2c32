/*
 * Binds each received order to a card showing its poId and custOrderId after fixed labels, and
 * tints the card with the selection background when the row's isChoosed flag is set, otherwise
 * with the normal item background.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.RecePoItemDto

class MaterialReceiveAdapter1(data: List<RecePoItemDto>) :
    BaseQuickAdapter<RecePoItemDto, BaseViewHolder>(R.layout.item_material_receive_adapter1, data) {

    override fun convert(helper: BaseViewHolder?, item: RecePoItemDto) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: RecePoItemDto) {
        // Both colors are read from resources on every bind, so the tint follows isChoosed each
        // time the row is redrawn.
        helper!!.setText(
            R.id.tv_order_num, "入库单号: "
                    + item!!.poId
        ).setText(R.id.tv_out_order_num, "外部单据号: " + item!!.custOrderId)
            .setBackgroundColor(
                R.id.card_view,
                if (item.isChoosed) {
                    mContext.resources.getColor(R.color.list_item_select_bg)
                } else {
                    mContext.resources.getColor(R.color.item_bg)
                }
            )
    }
}
