/*
 * Lists selected putaway details, binding each row both through BaseViewHolder setters and through
 * a data-binding object. onCreateViewHolder inflates ItemShelvesScanMaterialRvBinding and wraps it
 * in NewBindViewHolder, which bindScanMaterial casts back to reach the binding, so the two must
 * stay in step. Clicks on views wired in the binding's layout are forwarded with the row's detail
 * to viewClickListener, which must be set before a row is tapped. Items must be
 * PutawayDetailQueryDto or convert throws ClassCastException.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.databinding.ItemShelvesScanMaterialRvBinding
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.callback.ViewClickListener
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.view.NewBindViewHolder

/**
 * Description:已选物料列表
 */
class ShelvesScanMaterialAdapter(list: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_shelves_scan_material_rv, list) {


    override fun convert(helper: BaseViewHolder, item: Any) {
        bindScanMaterial(helper,item as PutawayDetailQueryDto)
    }

    var viewClickListener:ViewClickListener? = null

    protected fun bindScanMaterial(helper: BaseViewHolder, detail: PutawayDetailQueryDto) {
        helper
            .setText(R.id.tv_materiel_name, mContext.getString(R.string.mate_name) + " " + detail.getMaterialName())
            .setText(R.id.tv_out_material_id, mContext!!.getString(R.string.materiel_name_ext) + " : " + detail.extMaterialId)
            .setText(R.id.tv_stock_name, mContext.getString(R.string.stock) + " : " + detail.stockId)
            .setText(R.id.tv_quality, mContext.getString(R.string.quality_properties) + " : " + detail.materialQuality)
            .addOnClickListener(R.id.tv_property)
        // The quantity field is editable unless hasTag is true: null and false both enable it,
        // true disables it.
        val et_shelves_num = helper.getView<EditText>(R.id.et_shelves_num)
        if (detail.getHasTag() == null) {
            et_shelves_num.setEnabled(true)
        } else {
            et_shelves_num.setEnabled(!detail.getHasTag()!!)
        }


        // ll_choosed is visible only while the detail is not chosen.
        helper.setGone(R.id.ll_choosed,!detail.isChoosed)


        val binding = (helper as NewBindViewHolder<*>).binding as ItemShelvesScanMaterialRvBinding
        binding.detail = detail
        // A new listener capturing this row's detail is set on each bind, so a recycled view
        // reports the item it now shows.
        binding.clickListener = View.OnClickListener { v ->
            viewClickListener!!.onViewClicked(v, detail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // The holder returned by super is not used; the row is inflated again through the binding
        // below.
        super.onCreateViewHolder(parent, viewType)
        val inflater = LayoutInflater.from(parent.context)
        return NewBindViewHolder<ItemShelvesScanMaterialRvBinding>(
            ItemShelvesScanMaterialRvBinding.inflate(inflater, parent, false)
        )as BaseViewHolder
    }


}
