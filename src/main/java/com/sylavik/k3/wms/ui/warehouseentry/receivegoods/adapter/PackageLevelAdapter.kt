/*
 * Shows one editable quantity row per package level of a material in a BaseItemDraggableAdapter
 * list, each with minus and plus buttons. Each row writes its text back into the item's num field
 * and then calls the Refreshable given through setLevelInterface. That callback must be set before
 * any row's text changes, or the lateinit access throws.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.addAfterTextChangedListener

class PackageLevelAdapter(
    dataBeans: ArrayList<CustMaterPackageDto>
) : BaseItemDraggableAdapter<Any, BaseViewHolder>(R.layout.package_level_item_layout, dataBeans) {
    private lateinit var packageLevelInterface: Refreshable
    override fun convert(helper: BaseViewHolder, item: Any) {
        fillLevel(helper, item as CustMaterPackageDto)
    }

    /**
     * 填充单位层级库存
     */
    protected fun fillLevel(helper: BaseViewHolder, item: CustMaterPackageDto) {
        helper.setText(
            R.id.tv_package_level_name,
            item.packageName
        )
        val tvLevelNum = helper.getView<NoAutoPopInputMethodEditText>(R.id.tv_package_level_num)
        if (TextUtils.equals(item.packageLevel, "1")) {
            //第一层级获取焦点
            tvLevelNum.requestFocus()
        }

        (tvLevelNum.getTag(R.id.tv_package_level_num) as? TextWatcher)?.let { tvLevelNum.removeTextChangedListener(it) }
        // The recycled view's previous watcher is removed just above, and the new watcher is
        // attached only after this. As a result, this setText neither writes into another item's
        // num nor triggers refresh.
        tvLevelNum.setText(if (TextUtils.isEmpty(item.num)) "0" else item.num.toString())
        tvLevelNum.selectAll()
        val ivSub = helper.getView<ImageView>(R.id.iv_sub)
        val ivAdd = helper.getView<ImageView>(R.id.iv_add)
        // Button taps change the text, which fires the watcher below, so they also update num and
        // call refresh.
        ivSub.setOnClickListener(DecreaseClickListener(tvLevelNum))
        ivAdd.setOnClickListener(IncreaseClickListener(tvLevelNum))
        tvLevelNum.setTag(R.id.tv_package_level_num, tvLevelNum.addAfterTextChangedListener {
            if (!TextUtils.isEmpty(it)) {
                item.num = it
            } else {
                // A cleared box is stored as "0" rather than an empty string.
                item.num = "0"
            }
            packageLevelInterface.refresh()
        })
    }

    fun setLevelInterface(levelInterface: Refreshable) {
        packageLevelInterface = levelInterface
    }
}
