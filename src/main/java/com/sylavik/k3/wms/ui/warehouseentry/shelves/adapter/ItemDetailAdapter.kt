/*
 * Binds one PutawayDetailQueryDto per row of the putaway detail list, each field shown as a
 * localized label, a colon and the value. Items arrive as Any and are cast in convert, so any
 * other type throws ClassCastException. The property view is a child-click target, so taps on it
 * reach the adapter's item-child click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto

/**
 * Description:物料行
 */
class ItemDetailAdapter(list: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_shelves_detail, list) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as PutawayDetailQueryDto
        bindItemDetail(helper,item)
    }

    /**
     * String concatenation turns a null field into the text "null" instead of failing.
     */
    protected fun bindItemDetail(helper: BaseViewHolder, item: PutawayDetailQueryDto) {
        helper
            .setText(R.id.tv_item, mContext.getString(R.string.sort_num) + ":" + item.item)
            .setText(R.id.tv_materialId, mContext.getString(R.string.materiel_id) + ":" + item.materialId)
            .setText(R.id.tv_out_material_id, mContext.getString(R.string.materiel_name_ext) + " : " + item.extMaterialId)
            .setText(R.id.tv_material_name, mContext.getString(R.string.materiel_name) + ":" + item.materialName)
            .setText(R.id.tv_qty, mContext.getString(R.string.already_group_num) + ":" + item.qty)
            .setText(R.id.tv_stock, mContext.getString(R.string.stock) + ":" + item.stockName)
            .addOnClickListener(R.id.tv_property)

    }
}
