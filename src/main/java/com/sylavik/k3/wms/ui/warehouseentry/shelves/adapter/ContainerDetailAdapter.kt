/*
 * Renders the details of one container as rows inside the nested list that ContainerAdapter binds.
 * Items are held as Any and cast to PutawayDetailQueryDto in convert, so the list passed in must
 * hold only that type or binding throws ClassCastException. Each row shows the material name, the
 * confirmed and expected quantities as a ratio, and the external material id after a localized
 * label.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.util.NumberUtils

class ContainerDetailAdapter(list: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.container_detail_rv_item, list), Adapter {


    override fun isEmpty(): Boolean = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    override fun registerDataSetObserver(observer: DataSetObserver?) = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    override fun getViewTypeCount(): Int = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    override fun unregisterDataSetObserver(observer: DataSetObserver?) = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    override fun getCount(): Int = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as PutawayDetailQueryDto
        bindDetail(helper, item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? = throw NotImplementedError("An operation is not implemented: " + "not implemented")

    /**
     * The ratio puts confirmQty before qty, each passed through NumberUtils.formatDecimal and
     * joined by a slash, so a detail with 3 confirmed out of 10 shows the formatted 3, then "/",
     * then the formatted 10; string concatenation turns a null extMaterialId into the text "null"
     * rather than failing.
     */
    protected fun bindDetail(helper: BaseViewHolder, item: PutawayDetailQueryDto) {
        helper
            .setText(R.id.tv_material_name, item.materialName.toString())
            .setText(
                R.id.tv_shelve_num,
                NumberUtils.formatDecimal(item.confirmQty).toString() + "/" + NumberUtils.formatDecimal(
                    item.qty
                )
            )
            .setText(
                R.id.tv_out_material_id,
                mContext.getString(R.string.materiel_name_ext) + " : " + item.extMaterialId
            )

    }
}
