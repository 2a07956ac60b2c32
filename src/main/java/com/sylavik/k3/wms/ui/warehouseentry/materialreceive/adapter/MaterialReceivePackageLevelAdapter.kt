/*
 * Shows one editable row per package level, with minus and plus buttons beside a count field.
 * Every edit, typed or from a button, passes through a text watcher that writes the text back to
 * the row's num and then calls the Refreshable given to setInterface, so that owner can recompute
 * its totals. setInterface must be called before the first edit, because the watcher reads that
 * lateinit field.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter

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

class MaterialReceivePackageLevelAdapter(data: ArrayList<CustMaterPackageDto>) :
    BaseItemDraggableAdapter<CustMaterPackageDto, BaseViewHolder>(
        R.layout.material_receive_package_level_item_layout,
        data
    ) {
    private lateinit var packageLevelInterface: Refreshable

    override fun convert(helper: BaseViewHolder?, item: CustMaterPackageDto) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: CustMaterPackageDto) {
        helper!!.setText(R.id.tv_package_level_name, item.packageName)
        val etPackageNum = helper!!.getView<NoAutoPopInputMethodEditText>(R.id.tv_package_level_num)
        if (TextUtils.equals(item.packageLevel, "1")) {
            etPackageNum.requestFocus()
        }
        (etPackageNum.getTag(R.id.tv_package_level_num) as? TextWatcher)?.let {
            etPackageNum.removeTextChangedListener(it)
        }
        // Empty num is shown as 0, and selectAll lets the next typed digits replace the whole
        // value.
        etPackageNum.setText(if (TextUtils.isEmpty(item.num)) "0" else item.num.toString())
        etPackageNum.selectAll()
        val ivSub = helper!!.getView<ImageView>(R.id.iv_sub)
        val ivAdd = helper!!.getView<ImageView>(R.id.iv_add)
        ivSub!!.setOnClickListener(OnMinusClickListener(etPackageNum))
        ivAdd.setOnClickListener(OnPlusClickListener(etPackageNum))

        // The new watcher is kept in the tag so the next bind can remove it; empty text is stored
        // as "0".
        etPackageNum.setTag(R.id.tv_package_level_num, etPackageNum.addAfterTextChangedListener { string ->
            if (!TextUtils.isEmpty(string)) {
                item.num = string
            } else {
                item.num = "0"
            }
            packageLevelInterface.refresh()
        })
    }

    fun setInterface(levelInterface: Refreshable) {
        packageLevelInterface = levelInterface
    }

    private class OnMinusClickListener(private val etPackageNum: NoAutoPopInputMethodEditText?) :
        View.OnClickListener {

        override fun onClick(v: View) {
            val numStr = etPackageNum!!.text.toString()
            // The test compares text, so only the exact string "0" skips the decrement. The
            // result is kept from going below zero.
            if (!TextUtils.isEmpty(numStr) && !TextUtils.equals(numStr, "0")) {
                // For example "2.5" becomes "1.5", while "0.5" would give -0.5, which max clamps
                // to 0.
                val a = BigDecimal(numStr)
                val b = BigDecimal(1)
                val number = a.subtract(b).max(BigDecimal.ZERO)
                etPackageNum.setText(number.toString())
            } else {
                etPackageNum!!.setText("0")
            }
        }
    }

    private class OnPlusClickListener(private val etPackageNum: NoAutoPopInputMethodEditText?) :
        View.OnClickListener {

        override fun onClick(v: View) {
            val numStr = etPackageNum!!.text.toString()
            // Empty text becomes "0" rather than 1; otherwise one is added, e.g. "3" to "4", and
            // the setText drives the watcher like a typed edit.
            if (TextUtils.isEmpty(numStr)) {
                etPackageNum!!.setText("0")
            } else {
                val a = BigDecimal(numStr)
                val b = BigDecimal(1)
                val number = a.add(b)
                etPackageNum.setText(number.toString())
            }
        }
    }
}
