/*
 * Fills each row of the packed box details with the material name, the customer material id, the
 * quantity and the box id.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.WmBoxQueryDetailExt

class PackedDetailAdapter(data: List<WmBoxQueryDetailExt>) : BaseQuickAdapter<WmBoxQueryDetailExt, BaseViewHolder>(R.layout.item_packed_detail, data) {
    override fun convert(helper: BaseViewHolder, item: WmBoxQueryDetailExt) {
        bindPackedDetail(helper, item)
    }

    protected fun bindPackedDetail(helper: BaseViewHolder, item: WmBoxQueryDetailExt) {
        helper.setText(R.id.tv_materiel_name, "物料名称:${item.materialName}")
                .setText(R.id.tv_ext_materiel_id, "外部物料号:${item.custMaterialId}")
                .setText(R.id.tv_qty, "数量:${item.qty}")
                .setText(R.id.tv_box_id, "箱号:${item.boxId}")
    }
}
