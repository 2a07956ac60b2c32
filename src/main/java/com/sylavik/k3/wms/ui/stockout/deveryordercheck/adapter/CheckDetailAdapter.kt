/*
 * Fills each detail row with a review item's material name, codes, quantity and reviewed quantity.
 * Both quantity texts are red unless both values are present and numerically equal. Each of the
 * two views keeps its own layout colour, read on the first bind. That colour is written back when
 * the values match, so a reused row loses an earlier red.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.WmReviewItemDto1
import com.sylavik.k3.wms.util.NumberUtils

class CheckDetailAdapter(list: List<WmReviewItemDto1>?) : BaseQuickAdapter<WmReviewItemDto1, BaseViewHolder>(R.layout.item_check_detail, list) {

    /**
     * Cached separately for each view, because the two texts may have different default colours in
     * the layout.
     */
    private var defaultQtyColors: ColorStateList? = null
    private var defaultCheckQtyColors: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: WmReviewItemDto1) {
        bindDetailItem(helper, item)
    }

    protected fun bindDetailItem(helper: BaseViewHolder, item: WmReviewItemDto1) {
        helper.setText(R.id.tv_materiel_name, "物料名称:${item.materialName}")
                .setText(R.id.tv_materiel_id, "物料编码:${item.materialId}")
                .setText(R.id.tv_ext_materiel_id, "外部物料号:${item.extMaterialId}")
                .setText(R.id.tv_qty, "数量:${NumberUtils.formatDecimal(item.qty)}")
                .setText(R.id.tv_check_qty, "已复核数量:${NumberUtils.formatDecimal(item.checkQty)}")
        val tvQty = helper.getView<TextView>(R.id.tv_qty)
        val tvCheckQty = helper.getView<TextView>(R.id.tv_check_qty)
        val qtyColors = defaultQtyColors ?: tvQty.textColors.also { defaultQtyColors = it }
        val checkQtyColors = defaultCheckQtyColors ?: tvCheckQty.textColors.also { defaultCheckQtyColors = it }

        // compareTo makes 3 and 3.00 equal. If either value is null, both texts go red.
        if (item.qty == null || item.checkQty==null || item.qty.compareTo(item.checkQty) != 0) {
            helper.setTextColor(R.id.tv_qty, mContext.resources.getColor(R.color.red))
            helper.setTextColor(R.id.tv_check_qty, mContext.resources.getColor(R.color.red))
        } else {
            tvQty.setTextColor(qtyColors)
            tvCheckQty.setTextColor(checkQtyColors)
        }
    }
}
