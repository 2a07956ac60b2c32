/*
 * Shows a list of WmReturnPakagePo records, one data-bound row each, and passes row taps to the
 * adapter's item-click handling. onCreateViewHolder inflates the ItemPackageChoosePoBinding that
 * convert later fills, so both must use the same binding type.
 */
package com.sylavik.k3.wms.ui.returns.qualitycontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.binding.ItemPackageChoosePoBinding
import com.sylavik.k3.wms.model.WmReturnPakagePo
import com.sylavik.k3.wms.view.NewBindViewHolder

class ChoosePoAdapter(data: List<WmReturnPakagePo>) : BaseQuickAdapter<WmReturnPakagePo, NewBindViewHolder<ItemPackageChoosePoBinding>>(R.layout.item_package_choose_po, data) {
    override fun convert(helper: NewBindViewHolder<ItemPackageChoosePoBinding>, item: WmReturnPakagePo) {
        val binding = helper.binding
        binding.returnPackage = item
        // The listener is set again on every bind, and layoutPosition is read only when the click
        // happens, so a recycled row reports its current position.
        helper.itemView.setOnClickListener { v -> setOnItemClick(v, helper.layoutPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewBindViewHolder<ItemPackageChoosePoBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPackageChoosePoBinding.inflate(layoutInflater, parent, false)
        return NewBindViewHolder<ItemPackageChoosePoBinding>(binding)
    }

}
