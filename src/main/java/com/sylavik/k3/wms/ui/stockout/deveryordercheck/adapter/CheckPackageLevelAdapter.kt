/*
 * Shows package levels in a draggable list, where each row has an editable count and minus and
 * plus buttons. The buttons only rewrite the text field. A text watcher then writes the text back
 * into item.num and calls the Refreshable passed to setPackageLevelInterface. That watcher is kept
 * as a view tag and removed on every rebind, so a recycled field never writes into the item it
 * showed before.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter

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

class CheckPackageLevelAdapter(list: ArrayList<CustMaterPackageDto>?) : BaseItemDraggableAdapter<CustMaterPackageDto, BaseViewHolder>(R.layout.check_package_level_item_layout, list) {

    /**
     * lateinit: setPackageLevelInterface must run before any count text changes, or the watcher
     * throws when it reads this field.
     */
    private lateinit var packageLevelInterface: Refreshable

    override fun convert(helper: BaseViewHolder, item: CustMaterPackageDto) {
        bindPackageLevel(helper, item)
    }

    protected fun bindPackageLevel(helper: BaseViewHolder, item: CustMaterPackageDto) {
        helper.setText(R.id.tv_package_level_name, item.packageName)
        //包装单位数量
        val tvPackageLevelNum = helper.getView<NoAutoPopInputMethodEditText>(R.id.tv_package_level_num)
        (tvPackageLevelNum.getTag(R.id.tv_package_level_num) as? TextWatcher)?.let { tvPackageLevelNum.removeTextChangedListener(it) }
        // Only the row whose packageLevel is "1" takes focus.
        if (TextUtils.equals(item.packageLevel, "1")) {
            tvPackageLevelNum.requestFocus()
        }

        // An empty count shows as "0". selectAll lets the next typed digits replace the value.
        tvPackageLevelNum.setText(if (TextUtils.isEmpty(item.num)) "0" else item.num.toString())
        tvPackageLevelNum.selectAll()
        //减
        val ivSub = helper.getView<ImageView>(R.id.iv_sub)
        //加
        val ivAdd = helper.getView<ImageView>(R.id.iv_add)

        ivSub.setOnClickListener(MinusClickListener(tvPackageLevelNum))
        ivAdd.setOnClickListener(PlusClickListener(tvPackageLevelNum))
        // Registered after setText, so filling the field does not itself update the item or call
        // refresh.
        tvPackageLevelNum.setTag(R.id.tv_package_level_num, tvPackageLevelNum.addAfterTextChangedListener {
            // Clearing the field stores "0", not an empty string. Every edit calls refresh,
            // including edits made by the buttons.
            if (!TextUtils.isEmpty(it)) {
                item.num = it
            } else {
                item.num = "0"
            }
            packageLevelInterface.refresh()
        })
    }

    fun setPackageLevelInterface(levelInterface: Refreshable) {
        packageLevelInterface = levelInterface
    }

    /**
     * 减去包装单位数量
     */
    private class MinusClickListener internal constructor(private val editText: NoAutoPopInputMethodEditText) : View.OnClickListener {
        override fun onClick(v: View?) {
            val num = editText.text.toString()
            // An empty field or "0" stays at "0"; any other value drops by one, so "3" becomes
            // "2".
            if (TextUtils.isEmpty(num) || TextUtils.equals(num, "0")) {
                editText.setText("0")
            } else {
                val n = BigDecimal(num).subtract(BigDecimal.ONE)
                // This setText fires the row's watcher, which updates item.num and calls refresh.
                editText.setText(n.toString())
            }
        }

    }

    /**
     * 添加包装单位数量
     */
    private class PlusClickListener internal constructor(private val editText: NoAutoPopInputMethodEditText) : View.OnClickListener {
        override fun onClick(v: View?) {
            val num = editText.text.toString()
            // An empty field becomes "0" rather than 1; otherwise the value rises by one, so "2"
            // becomes "3".
            if (TextUtils.isEmpty(num)) {
                editText.setText("0")
            } else {
                val n = BigDecimal(num).add(BigDecimal.ONE)
                editText.setText(n.toString())
            }
        }
    }
}
