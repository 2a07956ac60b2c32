/*
 * Binds tag configuration entries to list rows, each row's label joining the tag description and
 * code with a colon, so description "Lot" and code "7" show as "Lot: 7".
 */
package com.sylavik.k3.wms.ui.warehousing.storage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto

class StorageWatchLabelAdapter constructor(tags: List<TagConfigDto>?) : BaseQuickAdapter<TagConfigDto, BaseViewHolder>(R.layout.storage_watch_label_rv_item, tags) {

    override fun convert(helper: BaseViewHolder, t: TagConfigDto) {
        bindLabel(helper, t)
    }

    /**
     * 绑定标签码
     */
    protected fun bindLabel(helper: BaseViewHolder, tagConfigDto: TagConfigDto) {
        helper.setText(R.id.tv_label, tagConfigDto.getTagDesc()+": "+tagConfigDto.getTagCode())
    }

}
