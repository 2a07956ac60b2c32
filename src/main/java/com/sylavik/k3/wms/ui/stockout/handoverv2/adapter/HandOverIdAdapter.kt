/*
 * Shows each handover id string unchanged as one row of the handover list; the adapter keeps no
 * state beyond the list it is given.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class HandOverIdAdapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_hand_over_v2,
        list)  {

    override fun convert(helper: BaseViewHolder, handOverId: String) {
        helper.setText(R.id.tv_hand_over_id,handOverId)

    }
}
