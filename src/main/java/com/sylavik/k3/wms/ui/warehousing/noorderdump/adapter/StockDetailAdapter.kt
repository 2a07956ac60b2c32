/*
 * Shows each WmStorageBatchPropertyDto as a stock-detail row, which is the list
 * DumpChooseStockActivity offers for selection. convert hands off to bindStockDetail, which writes
 * material, stock, quality, batch property, state and available quantity into the row.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto
import com.sylavik.k3.wms.util.NumberUtils

/**
 * 无单转储模块 - 物料详情
 */
class StockDetailAdapter(data: List<WmStorageBatchPropertyDto>?) :
        BaseQuickAdapter<WmStorageBatchPropertyDto, BaseViewHolder>(R.layout.item_noorder_dump_stock_detail, data) {

    override fun convert(helper: BaseViewHolder, item: WmStorageBatchPropertyDto) {
        bindStockDetail(helper, item)
    }

    protected fun bindStockDetail(helper: BaseViewHolder, item: WmStorageBatchPropertyDto) {
        // materialId fills both tv_material_code and tv_out_material_id. Templates turn null
        // fields into "null", and aqty is formatted by NumberUtils.formatDecimal for the
        // available-stock view.
        helper.setText(R.id.tv_material_code, "" + item.materialId)
                .setText(R.id.tv_out_material_id, "${item.materialId}")
                .setText(R.id.tv_material_name, "${item.materialName}")
                .setText(R.id.tv_stock, "${item.stockName}")
                .setText(R.id.tv_property, "${item.materialQualityDesc}")
                .setText(R.id.tv_batch_property, "${item.wmBatchPropertyId}")
                .setText(R.id.tv_material_status, "${item.stateDesc}")
                .setText(R.id.tv_can_use_stock, "${NumberUtils.formatDecimal(item.aqty)}")
    }

}
