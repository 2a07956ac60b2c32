/*
 * Binds each no-order item of the current container to one list row, putting its localized label
 * string before every value and numbering rows from one. Taps on the row's property view go to the
 * adapter's child click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.NoOrderItem

class CurrentContainerAdapter(list: MutableList<NoOrderItem>?) : BaseQuickAdapter<NoOrderItem, BaseViewHolder>(R.layout.item_current_container_detail, list) {
    override fun convert(helper: BaseViewHolder, item: NoOrderItem) {
        // The row number is layoutPosition plus one, so the first row shows 1. Quality and state
        // get an extra colon after their label; the other labels are used as they stand.
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + item.materialName)
                .setText(R.id.tv_item, mContext.getString(R.string.item) + (helper.layoutPosition + 1).toString())
                .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id) + item.materialId)
                .setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id) + item.extMaterialId)
                .setText(R.id.tv_stock_name, mContext.getString(R.string.stock_name) + item.stockName)
                .setText(R.id.tv_quality, mContext.getString(R.string.material_quality) + ":" + item.materialQualityDesc)
                .setText(R.id.tv_state, mContext.getString(R.string.state_material) + ":" + item.stateDesc)
                .setText(R.id.tv_scan_qty, mContext.getString(R.string.qty1) + item.qty.toString())
                .addOnClickListener(R.id.tv_property)
    }
}
