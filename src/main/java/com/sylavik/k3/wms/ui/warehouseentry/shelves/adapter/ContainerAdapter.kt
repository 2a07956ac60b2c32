/*
 * Binds each NoPutawayContainer row: a label with its container id, a green marker shown only when
 * the container is chosen, and a nested list of that container's details built with
 * ContainerDetailAdapter. A tap on any nested detail is reported through PositionClickListener as
 * the outer container's position, so a caller must register a listener with setClickListener
 * before rows can be tapped.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer

/**
 * Description:容器条码
 */
class ContainerAdapter(list: List<NoPutawayContainer>?) : BaseQuickAdapter<NoPutawayContainer, BaseViewHolder>(R.layout.container_rv_item1, list) {

    /**
     * 点击容器内物料时回调容器所在位置
     */
    interface PositionClickListener {
        fun onPositionClicked(position:Int)
    }

    /**
     * Null until setClickListener is called; a tap on a nested detail row dereferences it with !!,
     * so it must be set before then.
     */
    private var clickListener: PositionClickListener ?= null

    fun setClickListener(clickListener: PositionClickListener?) {
        this.clickListener = clickListener
    }


    override fun convert(helper: BaseViewHolder, item: NoPutawayContainer) {
        item as NoPutawayContainer
        bindContainer(helper, item)
    }

    protected fun bindContainer(helper: BaseViewHolder, item: NoPutawayContainer) {
        helper!!.setText(
            R.id.container_id_tv,
            mContext!!.getString(R.string.goods_detail_contain) + ":" + item.containerId
        )
            .setGone(R.id.iv_green, item.isChoosed)
        // Registers the nested list as a child-click target, so this adapter's item-child click
        // listener also receives taps on it.
        helper!!.addOnClickListener(R.id.rcv_material)

        // A new detail adapter is built on every bind, so a recycled row shows only the current
        // container's details.
        val containerDetailAdapter =
            ContainerDetailAdapter(item.putawayDetailQueryDtos)
        var rv = helper!!.getView<RecyclerView>(R.id.rcv_material)
        containerDetailAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Reads adapterPosition at tap time rather than at bind time, so the index stays
                // right after rows above are added or removed; the inner position is ignored.
                clickListener!!.onPositionClicked(helper!!.adapterPosition)

            }
        })
        rv!!.adapter = containerDetailAdapter


    }
}
