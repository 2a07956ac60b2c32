/*
 * Fills one row of the backwards_choose_material_rv_item layout for each MaterialDto in the list.
 * Each row shows five fields: custName, materialId, materialName, extMaterialId and pn. Each field
 * is prefixed with a localized label and a colon.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto

class BackwardsChooseMaterielAdapter(list: List<MaterialDto>?) : BaseQuickAdapter<MaterialDto, BaseViewHolder>( R.layout.backwards_choose_material_rv_item,list ) {
     override fun convert(helper: BaseViewHolder, item: MaterialDto) {
        // The values go through string templates, so a null property appears as the text "null"
        // rather than leaving the view empty.
        item.apply {
            helper.setText(R.id.tv_cust_name,"${mContext.getString(R.string.factory)}:${custName}")
            helper.setText(R.id.tv_materialId,"${mContext.getString(R.string.material_id)}:${materialId}")
            helper.setText(R.id.tv_material_name,"${mContext.getString(R.string.materiel_name)}:${materialName}")
            helper.setText(R.id.tv_out_material_num,"${mContext.getString(R.string.pick_material_code)}:${extMaterialId}")
            helper.setText(R.id.tv_material_pn,"${mContext.getString(R.string.materiel_pn)}:${pn}")
        }
     }
 }
