/*
 * Renders each scanned tag record as a draggable list row whose single text view lists that
 * record's tag codes.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.IoItemTagDto

class StockTakeScanedTagAdapter
@JvmOverloads
constructor(list: List<IoItemTagDto>? = null) : BaseItemDraggableAdapter<IoItemTagDto, BaseViewHolder>(R.layout.stock_take_item_tag_scanned, list) {

    override fun convert(helper: BaseViewHolder, item: IoItemTagDto) {
        bindTagCodes(helper, item)
    }

    /**
     * 拼接非空的标签编码，每个一行
     */
    protected fun bindTagCodes(helper: BaseViewHolder, dto: IoItemTagDto) {
        // Up to five codes are checked in fixed order and each one kept ends with a newline, so
        // tagCode "A", an empty tagCode02 and tagCode03 "C" give "A\nC\n", trailing newline
        // included; a record with no codes shows empty text.
        var str = ""
        if (!TextUtils.isEmpty(dto.tagCode)) {
            str += dto.tagCode + "\n"
        }
        if (!TextUtils.isEmpty(dto.tagCode02)) {
            str += dto.tagCode02 + "\n"
        }
        if (!TextUtils.isEmpty(dto.tagCode03)) {
            str += dto.tagCode03 + "\n"
        }
        if (!TextUtils.isEmpty(dto.tagCode04)) {
            str += dto.tagCode04 + "\n"
        }
        if (!TextUtils.isEmpty(dto.tagCode05)) {
            str += dto.tagCode05 + "\n"
        }
        helper.setText(R.id.tv_tagCode, str)
    }
}
