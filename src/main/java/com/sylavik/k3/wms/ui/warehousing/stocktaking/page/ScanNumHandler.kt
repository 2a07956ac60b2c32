/*
 * Runs once the material code passes validation. It clears num_et and resets the activity's
 * first-selection and batch-attribute flags. It scans only if a place code is set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.util.ToastUtils2

/**
 * 确认容器编码，扫描物料
 */
class ScanNumHandler(private val activity: StockTakingActivity) :
    (String) -> Unit {
    override fun invoke(input: String) {
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(null)
        activity.ifStockSpFirstSelected = true
        activity.ifQualityPropertySpFirstSelected = true
        activity.ifAskBatchPropertyData = false
        // placeTypeId is set by ContainerTaskCallback, so null means no container task reply has
        // arrived yet.
        if (activity.placeTypeId == null) {
            ToastUtils2.showWarning(R.string.scan_container1)
        } else {
            activity.scanMaterialNum()
        }
    }
}
