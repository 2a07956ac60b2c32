/*
 * Lists batch properties, where each item is a map whose first key is the property name and whose
 * value is shown with trailing zeros trimmed.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.util.NumberUtils

class BatchAdapter(list: MutableList<Map<String, String>>?) : BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_pick_allot_batch_rv, list) {

    override fun convert(helper: BaseViewHolder, map: Map<String, String>) {
        // Only the first entry is shown; an empty map makes next() throw NoSuchElementException.
        val proName = map.keys.iterator().next()
        helper.setText(R.id.tv_batch_name, proName).setText(R.id.tv_batch_value, NumberUtils.trimTrailingZeros(map.getValue(proName)))
    }
}
