/*
 * Binds each string in a draggable list to tv_item_pn in the item_pn row; convert passes every row
 * to convertItem, which is protected so subclasses can reach it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.PnInfo.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

/**
 * @ClassName PnAdapter
 **/
class PnAdapter :
    BaseItemDraggableAdapter<String, BaseViewHolder> {

    @JvmOverloads
    constructor(data: List<String>? = null) : super(R.layout.item_pn, data)

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.let {
            convertItem(it, item)
        }
    }

    protected fun convertItem(helper: BaseViewHolder, str: String) {

        helper.setText(R.id.tv_item_pn, str)
    }

}
