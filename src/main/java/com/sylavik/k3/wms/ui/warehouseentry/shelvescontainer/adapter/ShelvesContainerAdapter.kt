/*
 * Fills the shelves_container_item layout for each put-away detail row. BaseQuickAdapter calls
 * convert once per bound row. convert casts the row and passes it to bindItem, which writes the
 * material name, the confirmed-over-total quantity and the external material id.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer.adapter

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.util.NumberUtils

class ShelvesContainerAdapter(data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.shelves_container_item, data), Adapter {
    override fun getCount(): Int {
        TODO("not implemented")
    }

    override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
        TODO("not implemented")
    }

    override fun unregisterDataSetObserver(p0: DataSetObserver?) {
        TODO("not implemented")
    }

    override fun registerDataSetObserver(p0: DataSetObserver?) {
        TODO("not implemented")
    }

    override fun isEmpty(): Boolean {
        TODO("not implemented")
    }

    override fun getViewTypeCount(): Int {
        TODO("not implemented")
    }

    /**
     * Every element of data must be a PutawayDetailQueryDto; any other type makes this cast throw
     * ClassCastException when the row is bound.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val shelvesEnterInfoBean = item as PutawayDetailQueryDto
        bindItem(holder, shelvesEnterInfoBean)
    }

    protected fun bindItem(helper: BaseViewHolder, item: PutawayDetailQueryDto) {
        // The quantity cell joins the two formatted values with "/", so confirmQty 3 and qty 10
        // read as confirmed before total. The external id is prefixed with the materiel_name_ext
        // string and " : ".
        helper.setText(R.id.tv_material_name, item.materialName.toString())
            .setText(R.id.tv_shelve_num, NumberUtils.formatDecimal(item.confirmQty) + "/" + NumberUtils.formatDecimal(item.qty))
            .setText(R.id.tv_out_material_id, mContext.getString(R.string.materiel_name_ext) + " : " + item.extMaterialId)
    }
}
