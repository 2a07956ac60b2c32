/*
 * Renders each place ID string as a draggable list row with its text and a tappable delete icon.
 */
package com.sylavik.k3.wms.ui.warehousing.placemerge.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

internal class SourcePlaceAdapter
    (layoutResId: Int, data: List<String>) : BaseItemDraggableAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindPlace(helper, item)
    }

    /**
     * 绑定容器编号
     */
    protected fun bindPlace(helper: BaseViewHolder, placeId: String) {
        // addOnClickListener sends delete_iv taps to the adapter's item-child click listener.
        helper.setText(R.id.tv_container_id, placeId)
                .addOnClickListener(R.id.delete_iv)
    }
}
