/*
 * Shows each scanned tag entry as one row of a draggable list, writing every sub-item as its tag
 * description, a colon and its tag code.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ScannedListTagItem

/**
 * des：标签adapter
 */
class TagAdapter(list: MutableList<ScannedListTagItem>? = null) : BaseItemDraggableAdapter<ScannedListTagItem, BaseViewHolder>(R.layout.item_tag_scanned, list) {
    override fun convert(helper: BaseViewHolder, item: ScannedListTagItem) {
        val items = item.items
        val isSingle = items.size == 1
        // Sub-items are joined with no separator, so two items read like "A:1B:2".
        helper.setText(R.id.tv_item_tag, items.joinToString(separator = "", prefix = if (isSingle) "" else "", postfix = if (isSingle) "" else "") { i -> "${i.tagDesc}:${i.tagCode}" })
    }
}
