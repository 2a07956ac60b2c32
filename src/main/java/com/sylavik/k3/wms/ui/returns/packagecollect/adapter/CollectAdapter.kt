/*
 * Shows each PackageItem as one row of the item_package_create layout, in a list whose base
 * adapter supports dragging items.
 */
package com.sylavik.k3.wms.ui.returns.packagecollect.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.PackageItem

class CollectAdapter(list: List<PackageItem>?) :
    BaseItemDraggableAdapter<PackageItem, BaseViewHolder>(R.layout.item_package_create, list) {

    override fun convert(helper: BaseViewHolder, item: PackageItem) {
        bindItem(helper, item)
    }

    /**
     * convert hands every row here: the carrier name fills tv_carrier and the mail number fills
     * tv_truck_id.
     */
    protected fun bindItem(helper: BaseViewHolder, item: PackageItem) {
        helper.setText(R.id.tv_carrier, item.carrierName)
            .setText(R.id.tv_truck_id, item.mailNo)
    }
}
