/*
 * Shows each item, which must be a String, as one row: a localized place label directly followed
 * by the string.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class ShelvesMaterialAdapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as String
        bindMaterial(helper, item)
    }



    /**
     * No separator is added, so the label and a value "A-01" run straight together.
     */
    protected fun bindMaterial(helper: BaseViewHolder, str: String) {
        helper.setText(R.id.tv_place_id, mContext!!.getString(R.string.merge_place) + str)
    }
}
