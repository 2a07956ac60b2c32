/*
 * Binds each Menu entry of a draggable list into an item view, putting the menu name into the
 * function text view and the menu image resource into the function icon.
 */
package com.sylavik.k3.wms.ui.home.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.dbentity.Menu

class HomeAdapter(layout: Int, data: List<Menu>) : BaseItemDraggableAdapter<Menu, BaseViewHolder>(layout, data) {
    override fun convert(helper: BaseViewHolder, item: Menu) {
        bindMenuItem(helper, item)
    }

    protected fun bindMenuItem(helper: BaseViewHolder, item: Menu) {
        helper.setText(R.id.tv_func_name, item.menuName)
                .setImageResource(R.id.iv_func, item.menuRes)
    }
}
