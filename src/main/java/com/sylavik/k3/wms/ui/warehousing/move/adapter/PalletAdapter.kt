/*
 * Shows move pallet lines, filling each row with the material name, quantity and move quantity of
 * a MovePalletItem. The layout defaults to item_pallet_mate, but a caller may pass another one.
 * Any such layout must still contain the three view ids that bindPalletItem writes.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.MovePalletItem

class PalletAdapter(i: Int = R.layout.item_pallet_mate, list: MutableList<MovePalletItem>? = null) : BaseQuickAdapter<MovePalletItem, BaseViewHolder>(i, list) {

    override fun convert(helper: BaseViewHolder, item: MovePalletItem) {
        bindPalletItem(helper, item)
    }

    protected fun bindPalletItem(helper: BaseViewHolder, item: MovePalletItem) {
        // Both quantities are shown through toString, so the text carries whatever scale the
        // values already have.
        helper.setText(R.id.tv_material_name, item.materialName)
                .setText(R.id.tv_qty, item.qty.toString())
                .setText(R.id.tv_move_qty, item.mQty.toString())
    }
}
