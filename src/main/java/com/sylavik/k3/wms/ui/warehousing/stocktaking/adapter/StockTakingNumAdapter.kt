/*
 * Shows each stock-taking task number string as a non-draggable list row.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class StockTakingNumAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_stock_taking_num,list) {
    override fun convert(helper: BaseViewHolder, num: String) {
        bindNum(helper,num)
    }

    protected fun bindNum(helper: BaseViewHolder, num:String){
        // The text is the localized pd_task_num label, a full-width colon, then the number, so num
        // "7" gives the label followed by "：7".
        helper.setText(R.id.tv_stock_taking_num, mContext.getString(R.string.pd_task_num)+"：$num")
    }
}
