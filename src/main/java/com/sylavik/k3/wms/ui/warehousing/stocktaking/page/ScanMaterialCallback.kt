/*
 * Handles the reply to a material barcode scan. It closes the progress dialog and copies the
 * scanned code from scan_num_et into scanMaterialNum. It then stores the response on the activity
 * and passes it to dealScanMaterialResponse. Errors go to the base class, and then the dialog is
 * closed.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

/**
 * 扫描商品条码  Callback 回调
 */
class ScanMaterialCallback constructor(
    private val loadingView: LoadingView,
    listener: LoadingView,
    private val activity: StockTakingActivity,
    act: StockTakingActivity
) : ApiCallback<PdScanPnResponse>(listener) {

    override fun onSuccess(result: PdScanPnResponse?) {
        activity.dismissProgressDialog()
        val scanNumEt = activity.findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et)
        activity.scanMaterialNum = scanNumEt.text.toString()
        // A null result throws here, after scanMaterialNum is set but before pdScanPnResponse is
        // replaced or handled.
        activity.pdScanPnResponse = result!!
        activity.dealScanMaterialResponse(activity.pdScanPnResponse)
    }

    override fun showError(apiError: ApiError) {
        super.showError(apiError)
        activity.dismissProgressDialog()
    }
}
