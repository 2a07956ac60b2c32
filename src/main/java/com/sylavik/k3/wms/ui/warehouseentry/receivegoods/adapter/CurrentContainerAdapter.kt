/*
 * Renders each put-away line of the current container into item_current_container_detail. Each
 * field pairs a localized label with a value: material name, item number, material and external
 * codes, stock attribute, quality, state and scanned quantity. The property button is only
 * registered as a child click, so the host's item-child click handler decides what it does.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem

class CurrentContainerAdapter(
    dataBeans: List<CreatePutAwayItem>
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_current_container_detail, dataBeans) {
    /**
     * Every entry must be a CreatePutAwayItem, or this cast throws.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        // fillDetail needs poItem to be non-null, because the !! on it throws NullPointerException
        // during binding. Quality and state get an explicit colon after their label; the other
        // labels are joined directly.
        fillDetail(helper, item as CreatePutAwayItem)
    }

    /**
     * 填充当前容器信息
     */
    protected fun fillDetail(helper: BaseViewHolder, item: CreatePutAwayItem) {
        //物料名称
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + item.materialName)
            //项次
            .setText(R.id.tv_item, mContext.getString(R.string.item) + item.poItem!!.toString())
            //物料编码
            .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id) + item.materialId)
            //外部编码
            .setText(
                R.id.tv_ext_materiel_id,
                mContext.getString(R.string.ext_mate_id) + item.extMaterialId
            )
            //库存属性
            .setText(
                R.id.tv_stock_name,
                mContext.getString(R.string.stock_name) + item.stockName
            )
            //物料质量
            .setText(
                R.id.tv_quality,
                mContext.getString(R.string.material_quality) + ":" + item.materialQualityDesc
            )
            //物料状态
            .setText(
                R.id.tv_state,
                mContext.getString(R.string.state_material) + ":" + item.stateDesc
            )
            //扫描数量
            .setText(
                R.id.tv_scan_qty,
                mContext.getString(R.string.qty1) + item.scanQty.toString()
            )
            //属性
            .addOnClickListener(R.id.tv_property)
    }
}
