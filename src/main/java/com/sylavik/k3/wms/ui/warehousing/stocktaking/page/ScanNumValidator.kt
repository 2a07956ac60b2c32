/*
 * Validates the material scan field by passing scan_num_et, the please_input message and a
 * ScanNumHandler to validateEditText, and returns its result. Unlike PlaceTypeValidator, it does
 * not move focus first.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.validateEditText

/**
 * 校验物料码
 */
class ScanNumValidator(private val activity: StockTakingActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return validateEditText(
            activity,
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et),
            R.string.please_input,
            ScanNumHandler(activity)
        )
    }
}
