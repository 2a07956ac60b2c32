/*
 * Binds each warehouse entry to a settings list row, showing its name and showing the selection
 * mark only while its isSelect flag is true.
 */
package com.sylavik.k3.wms.ui.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.HouseModel

class HouseAdapter(data: MutableList<HouseModel>?) :
    BaseQuickAdapter<HouseModel, BaseViewHolder>(R.layout.item_setting_house, data) {
    override fun convert(helper: BaseViewHolder, item: HouseModel) {
        helper.setText(R.id.tv_house_name, item.houseName)
            .setVisible(R.id.iv_select, item.isSelect)
    }
}
