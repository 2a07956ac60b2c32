/*
 * Draggable list adapter for scanned tag records. Each row shows all of the record's tag codes, up
 * to five, as one piece of text. The adapter can be created without a list.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.WmTagStoreManage

class DumpTagAdapter(data: MutableList<WmTagStoreManage>? = null) : BaseItemDraggableAdapter<WmTagStoreManage, BaseViewHolder>(R.layout.item_dump_tag_scanned, data) {

    override fun convert(helper: BaseViewHolder, item: WmTagStoreManage) {
        bindTags(helper, item)
    }

    /**
     * 绑定扫描的标签
     */
    protected fun bindTags(helper: BaseViewHolder, item: WmTagStoreManage) {
        // Codes are added in field order, tagCode first and then 02 to 05. Null fields are
        // skipped, so gaps between them leave no trace.
        val tagNoList = ArrayList<String>()
        if (item.tagCode != null) {
            tagNoList.add(item.tagCode)
        }

        if (item.tagCode02 != null) {
            tagNoList.add(item.tagCode02)
        }

        if (item.tagCode03 != null) {
            tagNoList.add(item.tagCode03)
        }

        if (item.tagCode04 != null) {
            tagNoList.add(item.tagCode04)
        }

        if (item.tagCode05 != null) {
            tagNoList.add(item.tagCode05)
        }
        // The separator, prefix and postfix are empty in both branches, so the codes are simply
        // joined together. For example, A1 and B2 give "A1B2", and a record with no codes shows
        // empty text.
        val trim = tagNoList.joinToString(separator = "", prefix = if (tagNoList.size == 1) "" else "", postfix = if (tagNoList.size == 1) "" else "") { it }
        helper.setText(R.id.tv_item_tag, trim)
    }
}
