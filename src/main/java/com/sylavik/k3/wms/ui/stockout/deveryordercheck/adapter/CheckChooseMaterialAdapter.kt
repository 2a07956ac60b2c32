/*
 * Fills each row of the material list for review with the material's text fields, its quantities
 * and a progress bar, and registers click listeners on three child views. Quantity text turns red
 * until the reviewed quantity numerically matches the ordered quantity. Once the row is fully
 * reviewed, it goes back to the layout's own colour. That colour is read once and kept in a field
 * shared by all rows, so a recycled row that was red earlier does not stay red.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter

import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.WmReviewItemDto1
import com.sylavik.k3.wms.util.NumberUtils
import java.math.BigDecimal

class CheckChooseMaterialAdapter(list: List<WmReviewItemDto1>?) : BaseQuickAdapter<WmReviewItemDto1, BaseViewHolder>(R.layout.item_check_choose_material, list) {

    /**
     * Filled on the first bind, before any red is set, so it holds the layout's colour; it is then
     * reused for every row.
     */
    private var defaultColors: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: WmReviewItemDto1) {
        bindMaterialItem(helper, item)
    }

    protected fun bindMaterialItem(helper: BaseViewHolder, item: WmReviewItemDto1) {
        // Row numbers count from one, so adapter position 0 shows as 1.
        helper.setText(R.id.tv_line, "行号: ${helper.adapterPosition + 1}")
                .setText(R.id.tv_order_num, item.pickOrderId)
                .setText(R.id.tv_materiel_name, "物料名称: ${item.materialName}")
                .setText(R.id.tv_materiel_id, "物料编码: ${item.materialId}")
                .setText(R.id.tv_ext_materiel_id, "外部物料号: ${item.extMaterialId}")
                .setText(R.id.tv_qty, "数量: ${NumberUtils.formatDecimal(item.qty)}")
                .setText(R.id.tv_check_qty, "已复核数量: ${NumberUtils.formatDecimal(item.checkQty)}")
                .setText(R.id.tv_surplus_num, "剩余应复核数量: ${NumberUtils.formatDecimal(item.qty?.subtract(item.checkQty ?: BigDecimal.ZERO))}")
                .setText(R.id.tv_progress_num, "${NumberUtils.formatDecimal(item.checkQty)} / ${NumberUtils.formatDecimal(item.qty)}")
                .setText(R.id.tv_ext_pn_list, "PN码: ${item.pn.toString()}")

        val progressBar = helper.getView<ProgressBar>(R.id.progress_bar)
        // ProgressBar only takes ints, so toInt drops fractions: 2.7 checked of 3 shows as 2 of 3.
        // Null quantities become 0.
        progressBar.max = item.qty?.toInt() ?: 0
        progressBar.progress = item.checkQty?.toInt() ?: 0

        // These clicks reach the adapter's child-click listener, not the item-click listener.
        helper.addOnClickListener(R.id.ll_main)
                .addOnClickListener(R.id.tv_batch_number)
                .addOnClickListener(R.id.tv_watch_label)
        // The three quantity views share the layout's default colour, which a reused row gets back
        // once its item is fully reviewed.
        val tvQty = helper.getView<TextView>(R.id.tv_qty)
        // Read before either branch below changes a colour, so the first read still sees the
        // layout default.
        val colors = defaultColors ?: tvQty.textColors.also { defaultColors = it }

        // compareTo ignores scale, so 5 and 5.00 count as equal, where BigDecimal.equals would
        // not. A null on either side keeps the row red.
        if (item.qty == null || item.checkQty == null || item.qty.compareTo(item.checkQty) != 0) {
            helper.setTextColor(R.id.tv_qty, mContext.resources.getColor(R.color.red))
            helper.setTextColor(R.id.tv_check_qty, mContext.resources.getColor(R.color.red))
            helper.setTextColor(R.id.tv_surplus_num, mContext.resources.getColor(R.color.red))
        } else {
            tvQty.setTextColor(colors)
            helper.getView<TextView>(R.id.tv_check_qty).setTextColor(colors)
            helper.getView<TextView>(R.id.tv_surplus_num).setTextColor(colors)
        }
    }
}
