/*
 * Lists scanned tags for a move, with one row per WmTagStoreManage showing its tag codes.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.WmTagStoreManage

class MoveTagAdapter(list: List<WmTagStoreManage>? = null) : BaseItemDraggableAdapter<WmTagStoreManage, BaseViewHolder>(R.layout.item_move_tag_scanned, list) {
    override fun convert(helper: BaseViewHolder, item: WmTagStoreManage) {
        bindTagItem(helper, item)
    }

    protected fun bindTagItem(helper: BaseViewHolder, item: WmTagStoreManage){
        // The non-null codes among the five tag fields are joined in field order with no
        // separator. For example, codes "A" and "B" show as "AB", and with none the row text is
        // empty.
        val tagCodeList = arrayListOf<String>()
        item.tagCode?.let {
            tagCodeList.add(it)
        }
        item.tagCode02?.let {
            tagCodeList.add(it)
        }
        item.tagCode03?.let {
            tagCodeList.add(it)
        }
        item.tagCode04?.let {
            tagCodeList.add(it)
        }
        item.tagCode05?.let {
            tagCodeList.add(it)
        }
        val single = tagCodeList.size == 1
        helper.setText(R.id.tv_item_tag,
                tagCodeList.joinToString("", prefix = if (single) "" else "", postfix = if (single) "" else ""))
    }

}
