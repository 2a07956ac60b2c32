/*
 * Shows a list of server strings with a click listener on each row's select icon. Callers can
 * insert a server at the top or remove one by position, and the RecyclerView is notified of each
 * change.
 */
package com.sylavik.k3.wms.ui.setting.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R

class ServerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_set_server) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // An empty string gets neither text nor the icon click listener.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_house_name, item)
            helper.addOnClickListener(R.id.iv_select)
        }
    }

    fun removeAt(position: Int) {
        if (null == mData) {
            return
        }
        // Out-of-range positions are ignored, so nothing is removed or notified.
        if (position >= 0 && position < mData.size) {
            mData.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mData.size)
        }
    }

    fun addFirst(value: String) {
        if (null == mData) {
            // A null list is replaced by a new one so the insert always has a target.
            mData = arrayListOf()
        }
        mData.add(0, value)
        notifyItemInserted(0)
        notifyItemRangeChanged(0, mData.size)
    }
}
