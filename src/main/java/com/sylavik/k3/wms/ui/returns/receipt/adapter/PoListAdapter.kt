/*
 * Shows each String item in tv_poId after the inware_order_num label and a colon, so "P1" is shown
 * as the label, a colon, then P1.
 */
package com.sylavik.k3.wms.ui.returns.receipt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class PoListAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_poId, mContext.getString(R.string.inware_order_num) + ":" + item)
    }
}
