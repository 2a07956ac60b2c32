/*
 * Validates the place code field when invoked. Focus first moves to the field. Then
 * validateEditText is given the field, the please_input message and a PlaceTypeMismatchHandler,
 * and its Boolean result is returned to the caller.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.validateEditText

/**
 * 校验库位编码
 */
class PlaceTypeValidator(private val activity: StockTakingActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).requestFocus()
        return validateEditText(
            activity,
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et),
            R.string.please_input,
            PlaceTypeMismatchHandler(activity)
        )
    }
}
