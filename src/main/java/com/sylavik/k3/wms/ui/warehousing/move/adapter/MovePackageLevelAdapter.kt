/*
 * Shows one editable quantity per package level and keeps the bound CustMaterPackageDto's num in
 * step with the field. Each bind sets the name and shows num, or 0 when num is empty. It wires
 * minus and plus buttons that change the field text by one. It also installs a watcher that writes
 * the text back to the item and calls the Refreshable. setLevelInterface must be called before any
 * quantity changes, because the watcher reads the lateinit field and would throw if it is unset.
 */
package com.sylavik.k3.wms.ui.warehousing.move.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.addAfterTextChangedListener
import java.math.BigDecimal

class MovePackageLevelAdapter(list: ArrayList<CustMaterPackageDto>): BaseItemDraggableAdapter<CustMaterPackageDto, BaseViewHolder>(R.layout.move_package_level_item_layout, list) {

    private lateinit var packageLevelInterface : Refreshable

    override fun convert(helper: BaseViewHolder, item: CustMaterPackageDto) {
        bindPackageLevel(helper, item)
    }

    protected fun bindPackageLevel(helper: BaseViewHolder, item: CustMaterPackageDto){
        helper.setText(R.id.tv_package_level_name, item.packageName)
        val edtNum = helper.getView<NoAutoPopInputMethodEditText>(R.id.tv_package_level_num)
        // Only the row whose packageLevel is "1" asks for focus when bound.
        if (TextUtils.equals(item.packageLevel,"1")){
            edtNum.requestFocus()
        }
        // Drop the quantity watcher left from the item this view was bound to before.
        (edtNum.getTag(R.id.tv_package_level_num) as? TextWatcher)?.let { edtNum.removeTextChangedListener(it) }
        // The value is set before the new watcher is attached, so loading it neither writes back
        // to the item nor triggers a refresh.
        edtNum.setText(if(TextUtils.isEmpty(item.num)) "0" else item.num)
        // Selecting the whole text lets a typed number replace the shown one.
        edtNum.selectAll()
        val subView = helper.getView<ImageView>(R.id.iv_sub)
        val addView = helper.getView<ImageView>(R.id.iv_add)
        subView.setOnClickListener {
            val num = edtNum.text.toString()
            // Empty text or exactly "0" is left at 0. Any other text is decreased by one, so "3"
            // becomes "2".
            if (TextUtils.isEmpty(num) || TextUtils.equals(num, "0") ){
                edtNum.setText("0")
            }else{
                val beginNum = BigDecimal(num)
                val sub = beginNum.subtract(BigDecimal(1))
                edtNum.setText(sub.toString())
            }
        }
        addView.setOnClickListener {
            val num = edtNum.text.toString()
            // Empty text becomes 0 rather than 1. Otherwise one is added, so "2.5" becomes "3.5".
            if (TextUtils.isEmpty(num)){
                edtNum.setText("0")
            }else{
                val beginNum = BigDecimal(num)
                val add = beginNum.add(BigDecimal(1))
                edtNum.setText(add.toString())
            }
        }
        // The returned watcher is kept in the view's tag under this id so the next bind can remove
        // it. Every edit, including those made by the buttons, stores the text in item.num (empty
        // text is stored as "0") and then calls refresh.
        edtNum.setTag(R.id.tv_package_level_num, edtNum.addAfterTextChangedListener {
            if (!TextUtils.isEmpty(it)){
                item.num = it
            }else{
                item.num = "0"
            }
            packageLevelInterface.refresh()
        })
    }

    fun setLevelInterface(levelInterface: Refreshable) {
        packageLevelInterface = levelInterface
    }

}
