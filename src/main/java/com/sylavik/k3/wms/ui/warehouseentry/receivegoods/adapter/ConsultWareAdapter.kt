/*
 * Binds each placement candidate to one row of item_consult_ware. The place, container count and
 * area each get a localized label prefix, and the tactics name is shown with no label.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto1

class ConsultWareAdapter(
    dataBeans: List<AssignPlaceDto1>
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_consult_ware, dataBeans) {
    /**
     * The adapter is typed on Any, so every list entry must be an AssignPlaceDto1; any other type
     * throws ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        fillPlaceItem(helper, item as AssignPlaceDto1)
    }

    /**
     * 填充货位信息
     */
    protected fun fillPlaceItem(helper: BaseViewHolder, item: AssignPlaceDto1) {
        helper.setText(
            R.id.tv_place_id,
            mContext.getString(R.string.merge_place) + item.placeId
        )
            .setText(
                R.id.tv_contain_count,
                mContext.getString(R.string.can_put_container_count) + item.placeConQty
            )
            .setText(
                R.id.tv_zero,
                item.tacticsName
            )
            .setText(
                R.id.tv_area_name,
                mContext.getString(R.string.area_name) + item.areaId
            )
    }
}
