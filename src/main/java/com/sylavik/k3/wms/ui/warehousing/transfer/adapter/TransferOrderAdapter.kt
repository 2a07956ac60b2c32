/*
 * Renders each TransferItem as an item_transfer_order row. The row shows the transfer id, the
 * outbound order id, and the out and in customer ids, each after a localized label and a colon.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.TransferItem

class TransferOrderAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor(data: MutableList<TransferItem>? = null) : super(R.layout.item_transfer_order, data)

    /**
     * Every item is cast to TransferItem, so the list must hold only that type.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        bindItemView(helper, item as TransferItem)
    }

    protected fun bindItemView(helper: BaseViewHolder, item: TransferItem) {
        helper.setText(R.id.tv_transfer_id, mContext.getString(R.string.dump_num) + ":" + item.transferId)
                .setText(R.id.tv_out_order_id, mContext.getString(R.string.inware_out_order) + ":" + item.outOrderId)
                .setText(R.id.tv_out_cust_id, mContext.getString(R.string.dump_out_name) + ":" + item.outCustId)
                .setText(R.id.tv_in_cust_id, mContext.getString(R.string.dump_in_name) + ":" + item.inCustId)
    }


}
