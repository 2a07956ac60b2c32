/*
 * Lists order id strings, one per row, with convert passing each string to bindOrderId, which puts
 * it into the row's order id text view.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

/**
 * @description: 批量称重 订单RecycleView
 */
class BatchWeighedOrderAdapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.batch_weighed_order_rv_item, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindOrderId(helper, item)
    }

    /**
     * @description  绑定订单Id
     */
    protected fun bindOrderId(helper: BaseViewHolder, orderId: String) {
        helper.setText(R.id.tv_pick_order_id, orderId)
    }

}
