/*
 * Minus-button handler that lowers the number in the bound edit box by one and never goes below
 * zero.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter

import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import java.math.BigDecimal

class DecreaseClickListener(private val etNum: NoAutoPopInputMethodEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sVal = etNum.text.toString()
        //单位层级库存编辑框没有值或者值为0，则点击减号直接给0
        if (TextUtils.isEmpty(sVal) || TextUtils.equals(sVal, "0")) {
            etNum.setText("0")
            return
        }
        //最小单位数量
        val minPackQtyDecimal = BigDecimal(sVal)
        // Subtracts one, then clamps at zero. For example, "3" gives "2", while "0.5" gives -0.5
        // and is raised to "0".
        val newComparePackDecimal: BigDecimal = minPackQtyDecimal.subtract(BigDecimal(1)).max(BigDecimal.ZERO)
        etNum.setText(newComparePackDecimal.toString())

    }

}
