/*
 * Shows each rollback id string unchanged in tv_hand_over_id, one row of item_rollback_id per
 * string; convert simply delegates to bindRollbackId.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class MissionListAdapter(list: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rollback_id, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindRollbackId(helper, item)
    }

    private fun bindRollbackId(helper: BaseViewHolder, rollbackId:String) {
        helper.setText(R.id.tv_hand_over_id, rollbackId)
    }

}
