/*
 * Shows each MovePalletItem's material name, qty and mQty as plain text without labels.
 */
package com.sylavik.k3.wms.ui.warehousing.dump.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.MovePalletItem

/**
 * The layout can be swapped through layoutResId, but any replacement must still contain
 * tv_material_name, tv_qty and tv_move_qty, because bindMovePallet always writes to these three
 * ids.
 */
class TransPalletAdapter(layoutResId:Int = R.layout.item_trans_mate,
        list: MutableList<MovePalletItem>? = null
) : BaseQuickAdapter<MovePalletItem, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: MovePalletItem) {
        bindMovePallet(helper, item)
    }

    private fun bindMovePallet(helper: BaseViewHolder, item: MovePalletItem) {
        helper.setText(R.id.tv_material_name, item.materialName)
                .setText(R.id.tv_qty, item.qty.toString())
                .setText(R.id.tv_move_qty, item.mQty.toString())
    }

}
