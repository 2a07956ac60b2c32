/*
 * Binds each PickPlace in a transfer order's detail list to an item_transfer_order_detail row. The
 * row shows the line number, material, place and container, each after a localized label and a
 * colon.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.PickPlace

class TransferDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor(data: MutableList<PickPlace>? = null) : super(R.layout.item_transfer_order_detail, data)

    /**
     * The adapter is typed Any but casts every item to PickPlace, so any other type in the list
     * throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        bindItemView(helper, item as PickPlace)
    }

    protected fun bindItemView(helper: BaseViewHolder, item: PickPlace) {
        // The card colour shows selection: list_title_bg when isIfChoose is false and
        // textColorSecondary when true. Both branches set a colour, so a recycled view does not
        // keep the previous row's colour.
        helper.setText(R.id.tv_line, mContext.getString(R.string.line_num) + ":" + item.item)
                .setText(R.id.tv_out_material, mContext.getString(R.string.transfer_out_material) + ":" + item.materialName)
                .setText(R.id.tv_out_place, mContext.getString(R.string.out_place) + ":" + item.placeId)
                .setText(R.id.tv_out_container, mContext.getString(R.string.out_container) + ":" + item.containerId)
                .setBackgroundColor(R.id.card_view,
                        if (!item.isIfChoose)
                            mContext.resources.getColor(R.color.list_title_bg)
                        else mContext.resources.getColor(R.color.textColorSecondary)
                )
    }


}
