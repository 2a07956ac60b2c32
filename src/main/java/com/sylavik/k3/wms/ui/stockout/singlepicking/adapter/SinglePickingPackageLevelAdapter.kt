/*
 * Shows each packaging level of a material as a row with an editable quantity and minus and plus
 * buttons, and keeps the quantity in the row's CustMaterPackageDto as the text changes. Every
 * edit, whether typed or made by a button, goes through one text watcher per field. That watcher
 * writes the text into item.num and then calls the Refreshable set through
 * setPackageLevelInterface, so the screen can react to the new totals.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.addAfterTextChangedListener
import java.math.BigDecimal

/**
 * @description: 单件计划挑拣包装等级Adapter
 */
class SinglePickingPackageLevelAdapter(list: ArrayList<CustMaterPackageDto>?) : BaseItemDraggableAdapter<CustMaterPackageDto, BaseViewHolder>(R.layout.single_picking_package_level_item_layout, list) {
    /**
     * Assigned only through setPackageLevelInterface, which must run before any quantity text changes, or
     * reading it in the text listener throws UninitializedPropertyAccessException.
     */
    private lateinit var packageLevelInterface: Refreshable

    override fun convert(helper: BaseViewHolder, item: CustMaterPackageDto) {
        bindPackageLevel(helper, item)
    }

    /**
     * @description  绑定包装等级
     */
    protected fun bindPackageLevel(helper: BaseViewHolder, item: CustMaterPackageDto) {
        helper.setText(R.id.tv_package_level_name, item.packageName)
        var et_num: NoAutoPopInputMethodEditText = helper.getView(R.id.tv_package_level_num)
        // The row whose packageLevel is "1" takes the focus when it is bound.
        if(TextUtils.equals(item.packageLevel, "1")) {
            et_num.requestFocus()
        }
        // Drop the quantity watcher left from the item this view was bound to before.
        (et_num.getTag(R.id.tv_package_level_num) as? TextWatcher)?.let { et_num.removeTextChangedListener(it) }
        // This runs after the old watcher is removed and before the new one is added. So loading
        // the value neither writes into the previously bound item nor fires refresh. An empty num
        // is shown as "0".
        et_num.setText(if (TextUtils.isEmpty(item.num)) "0" else item.num.toString())
        // Selecting the whole value lets the next typed digits replace it.
        et_num.selectAll()

        var iv_sub: ImageView = helper.getView(R.id.iv_sub)
        var iv_add: ImageView = helper.getView(R.id.iv_add)
        iv_sub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var number = et_num.text.toString()
                // An empty field or "0" stays at "0"; otherwise one is subtracted, so "3" becomes
                // "2".
                if (TextUtils.isEmpty(number) || TextUtils.equals(number, "0")) {
                    et_num.setText("0")
                } else {
                    var current = BigDecimal(number)
                    var num = current - BigDecimal(1)
                    et_num.setText(num.toString())
                }
            }
        })

        iv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var number = et_num.text.toString()
                // An empty field becomes "0", not "1"; otherwise one is added exactly in
                // BigDecimal, so "2.5" becomes "3.5".
                if (TextUtils.isEmpty(number)) {
                    et_num.setText("0")
                } else {
                    var current = BigDecimal(number)
                    var num = current + BigDecimal(1)
                    et_num.setText(num.toString())
                }
            }
        })

        // The watcher is kept in the view's tag under this id so the next bind of this recycled
        // view can find and remove it.
        et_num.setTag(R.id.tv_package_level_num, et_num.addAfterTextChangedListener {
            if (!TextUtils.isEmpty(it)) {
                item.num = it
            } else{
                // A cleared field is stored as "0" in the item while the field itself stays empty.
                item.num="0"
            }

            packageLevelInterface.refresh()
        })

    }

    /**
     * @description  设置数量变化后的刷新回调
     */
    fun setPackageLevelInterface(levelInterface: Refreshable) {
        packageLevelInterface = levelInterface
    }
}
