/*
 * Shows a list of plain strings in rows of the item_rfid layout. convert hands each row to
 * bindRfidText, which writes the string into the tv_rfid text view.
 */
package com.sylavik.k3.wms.ui.rfid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class RfidAdapter(layoutId: Int = R.layout.item_rfid, data: List<String>? = null)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        bindRfidText(helper, item)
    }

    protected open fun bindRfidText(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_rfid, item)
    }
}
