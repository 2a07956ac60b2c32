/*
 * Binds each WmToItemAndRollbackItem to one item_rollback_pick row for picking during a rollback.
 * The row shows the task, place, container, material, stock, quality, state and quantity to pick.
 * The serial-number and property views are exposed as child click targets for the hosting screen.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.WmToItemAndRollbackItem

class PickAdapter(
        list: MutableList<WmToItemAndRollbackItem>? = null
) : BaseQuickAdapter<WmToItemAndRollbackItem, BaseViewHolder>(R.layout.item_rollback_pick, list) {

    override fun convert(helper: BaseViewHolder, item: WmToItemAndRollbackItem) {
        bindPick(helper, item)
    }

    private fun bindPick(helper: BaseViewHolder, item: WmToItemAndRollbackItem

    ) {
        // All setters chain on the same holder. Quality shows material_quality_0 only when
        // materialQuality equals "0"; any other value, null included, shows material_quality_1.
        // The state text comes from resolveStateRes, so unknown codes display like "A". setGone
        // keeps tv_sn visible only when tagType is not 0, for example tagType 1 shows it and 0
        // removes it from layout. Clicks on tv_sn and tv_property reach the adapter's item child
        // click listener, not the row click.
        helper.setText(R.id.tv_task_item, "${mContext.getString(R.string.task_num)}:${item.taskItem}")
                .setText(R.id.tv_place, "${mContext.getString(R.string.merge_place)}${item.getsPlaceId()}")
                .setText(R.id.tv_container_id, "${mContext.getString(R.string.container_id)}:${item.getsContainerId()}")
                .setText(R.id.tv_material_name, "${mContext.getString(R.string.scan_material_material_name)}:${item.getsMaterialName()}")
                .setText(R.id.tv_material_id, "${mContext.getString(R.string.material_id)}${item.getsMaterialId()}")
                .setText(R.id.tv_ext_materiel_id, "${mContext.getString(R.string.ext_mate_id)}${item.getsExtMaterialId()}")
                .setText(R.id.tv_stock_name, "${mContext.getString(R.string.stock_name)}${item.getsStockName()}")
                .setText(R.id.tv_quality, "${mContext.getString(R.string.material_quality)}:${mContext.getString(if (item.materialQuality == "0") R.string.material_quality_0 else R.string.material_quality_1)}")
                .setText(R.id.tv_state, "${mContext.getString(R.string.state_material)}:${mContext.getString(resolveStateRes(item.getsState()))}")
                .setText(R.id.tv_qty, "${mContext.getString(R.string.bz_should_pick_num)}:${item.qty}")
                .setGone(R.id.tv_sn, item.tagType != 0)
                .addOnClickListener(R.id.tv_sn)
                .addOnClickListener(R.id.tv_property)

    }

}
