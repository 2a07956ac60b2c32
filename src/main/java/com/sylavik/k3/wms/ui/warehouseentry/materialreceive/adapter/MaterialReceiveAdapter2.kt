/*
 * Binds each receive line to a card of labelled fields: material name, order, item number,
 * material ids, stock, quality, state and a needed/scanned pair, with most labels taken from
 * string resources. Clicks on tv_property are registered as child clicks, so the owning screen
 * handles them through the adapter's child-click listener.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.RecePoItemDto
import com.sylavik.k3.wms.util.NumberUtils

class MaterialReceiveAdapter2(data: List<RecePoItemDto>) :
    BaseQuickAdapter<RecePoItemDto, BaseViewHolder>(R.layout.item_material_receive_adapter2, data) {

    override fun convert(helper: BaseViewHolder?, item: RecePoItemDto) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: RecePoItemDto) {
        // item.item is shown as an integer via toInt, which drops any fraction; the tv_two_qty
        // text puts qty before scanQty, each formatted by NumberUtils.formatDecimal.
        helper!!.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + item.materialName)
            .setText(R.id.tv_order_num, mContext.getString(R.string.inware_order) + ": " + item.poId)
            .setText(R.id.tv_item, mContext.getString(R.string.item) + item.item?.toInt()?.toString())
            .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id) + item.materialId)
            .setText(R.id.tv_ext_materiel_id, mContext.getString(R.string.ext_mate_id) + item.extMaterialId)
            .setText(R.id.tv_stock_name, mContext.getString(R.string.stock_name) + item.stockName)
            .setText(R.id.tv_quality, mContext.getString(R.string.material_quality) + ":" + item.materialQuality)
            .setText(R.id.tv_state, mContext.getString(R.string.state_material) + ":" + item.state)
            .setText(
                R.id.tv_two_qty, "应扫/已扫：" + NumberUtils.formatDecimal(item.qty) + " / " + NumberUtils.formatDecimal(
                    item.scanQty
                )
            )
            .addOnClickListener(R.id.tv_property)
        helper.addOnClickListener(R.id.tv_property)
    }
}
