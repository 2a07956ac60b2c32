/*
 * Fills each package-item row with labelled material name, material id, pn and quantity text, plus
 * a status line whose wording and colour follow isEligible.
 */
package com.sylavik.k3.wms.ui.returns.qualitycontrol.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.WmReturnPackageItem

class PackageDetailAdapter
    (list: List<WmReturnPackageItem>?) : BaseQuickAdapter<WmReturnPackageItem, BaseViewHolder>(R.layout.item_package_qt, list) {
    override fun convert(helper: BaseViewHolder, item: WmReturnPackageItem) {
        helper.setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + item.materialName)
                .setText(R.id.tv_materiel_id, mContext.getString(R.string.material_id) + item.materialId)
                .setText(R.id.tv_pn, mContext.getString(R.string.pn) + ":" + item.pn)
                .setText(R.id.tv_status, if (item.isEligible) R.string.eligible else R.string.worn)
                .setTextColor(R.id.tv_status, mContext.resources.getColor(if (item.isEligible) R.color.white_text_color else R.color.red))
                .setText(R.id.tv_qty, mContext.getString(R.string.nun) + item.qty)
    }
}
