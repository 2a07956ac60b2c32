/*
 * Binds storage batch property rows into the move material chooser list. Each bind hands the item
 * to bindMaterielItem, which fills the labeled text fields and the five batch fields. It also
 * registers the property view, so a tap on it goes to the adapter's item child click listener
 * rather than the row click.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto
import com.sylavik.k3.wms.util.formatDecimal

class ChooseMaterielAdapter(list: MutableList<WmStorageBatchPropertyDto>?) : BaseQuickAdapter<WmStorageBatchPropertyDto, BaseViewHolder>(R.layout.item_move_choose_material, list) {
    override fun convert(helper: BaseViewHolder, item: WmStorageBatchPropertyDto) {
        bindMaterielItem(helper, item)
    }

    protected fun bindMaterielItem(helper: BaseViewHolder, item: WmStorageBatchPropertyDto){
        // Each label is a resource string, a colon and the value, and the available quantity goes
        // through formatDecimal. A null batch field is written as an empty string, so a recycled
        // row does not keep the previous item's batch text.
        helper.setText(R.id.tv_material_name, "${mContext.getString(R.string.materiel_name)}:${item.materialName}")
                .setText(R.id.tv_materialId, "${mContext.getString(R.string.materiel_id)}:${item.materialId}")
                .setText(R.id.tv_out_material_id, "${mContext.getString(R.string.materiel_name_ext)} : ${item.extMaterialId}")
                .setText(R.id.tv_status,"${mContext.getString(R.string.state_material)}:${item.stateDesc}")
                .setText(R.id.tv_can_use_stock,"${mContext.getString(R.string.can_use_stock)}:${item.aqty.formatDecimal()}")
                .setText(R.id.tv_stock,"${mContext.getString(R.string.stock)}:${item.stockName}")
                .setText(R.id.batch1,item.batch1 ?: "")
                .setText(R.id.batch2,item.batch2 ?: "")
                .setText(R.id.batch3,item.batch3 ?: "")
                .setText(R.id.batch4,item.batch4 ?: "")
                .setText(R.id.batch5,item.batch5 ?: "")
                .addOnClickListener(R.id.tv_property)
    }
}
