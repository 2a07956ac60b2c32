/*
 * Shows each InnertransItemDto as one transfer-detail row, with the item as the outbound side and
 * its first child as the inbound side. convert hands off to bindDetail, which writes matching out
 * and in values into paired views. Only the outbound qty is shown, formatted by
 * NumberUtils.formatDecimal.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.InnertransItemDto
import com.sylavik.k3.wms.util.NumberUtils

/**
 * 无单转储模块 - 转储明细
 */
class DumpDetailAdapter(data: List<InnertransItemDto>?) :
        BaseQuickAdapter<InnertransItemDto, BaseViewHolder>(R.layout.item_noorder_dump_dump_detail, data) {

    override fun convert(helper: BaseViewHolder, item: InnertransItemDto) {
        bindDetail(helper, item)
    }

    protected fun bindDetail(helper: BaseViewHolder, outItem: InnertransItemDto) {
        // Each item needs at least one child. Only the first child is shown as the inbound side,
        // and any further children are ignored.
        val inItem = outItem.children[0]
        // Labeled views join the outbound and inbound values with "-". For example, containerId C1
        // and placeId P2 give "转出容器仓位: C1-P2". Unlabeled views use "" + value, so a null field
        // shows as the text "null".
        helper.setText(R.id.tv_dump_out_container_ware, "转出容器仓位: " + outItem.containerId + "-" + outItem.placeId)
                .setText(R.id.tv_dump_out_material_id, "" + outItem.materialId)
                .setText(R.id.tv_dump_in_material_id, "" + inItem.materialId)
                .setText(R.id.tv_dump_out_out_material_id, "转出外部物料号: " + outItem.extMaterialId)
                .setText(R.id.tv_dump_out_in_material_id, "" + inItem.extMaterialId)
                .setText(R.id.tv_dump_out_material_name, "转出物料名称: " + outItem.materialName)
                .setText(R.id.tv_dump_in_material_name, "" + inItem.materialName)
                .setText(R.id.tv_dump_out_stock, "" + outItem.stockName)
                .setText(R.id.tv_dump_in_stock, "" + inItem.stockName)
                .setText(R.id.tv_dump_property, "转出-转入正残属性: " + outItem.materialQuality + "-" + inItem.materialQuality)
                .setText(R.id.tv_dump_material_status, "转出-转入物料状态: " + outItem.state + "-" + inItem.state)
                .setText(R.id.tv_dump_out_batch_property, "" + outItem.batchPropertyId)
                .setText(R.id.tv_dump_in_batch_property, "" + inItem.batchPropertyId)
                .setText(R.id.tv_dump_num, "" + NumberUtils.formatDecimal(outItem.qty))
    }
}
