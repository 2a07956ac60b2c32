/*
 * Receives the reply to the container task request. On success it stores the typed place code and
 * the response on StockTakingActivity and moves focus to the material scan field. On error the
 * base class reports it, and then the progress dialog is closed.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

/**
 * 获取当前容器库位上的任务 Callback 回调
 */
class ContainerTaskCallback constructor(
    private val loadingView: LoadingView,
    listener: LoadingView,
    private val activity: StockTakingActivity,
    act: StockTakingActivity
) : ApiCallback<ContainerTaskResponse>(listener) {

    override fun onSuccess(result: ContainerTaskResponse?) {
        activity.dismissProgressDialog()
        val placeTypeEt = activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et)
        // Setting placeTypeId here is what allows ScanNumHandler to start a material scan, since
        // it refuses to while this is null.
        activity.placeTypeId = placeTypeEt.text.toString()
        activity.containerTaskResponse = result!!

        val scanNumEt = activity.findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et)
        scanNumEt.requestFocus()

    }

    override fun showError(apiError: ApiError) {
        super.showError(apiError)
        activity.dismissProgressDialog()
    }
}
