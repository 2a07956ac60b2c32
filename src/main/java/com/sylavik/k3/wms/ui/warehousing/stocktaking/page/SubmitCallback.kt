/*
 * Handles the reply to submitting count results. It closes the progress dialog, shows
 * submit_success and stores the response on the activity. It then runs afterSubmitSuccess and
 * returns focus to the place code field. Errors go to the base class, and then the dialog is
 * closed.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

/**
 * 提交结果  Callback 回调
 */
class SubmitCallback constructor(
    private val loadingView: LoadingView,
    listener: LoadingView,
    private val activity: StockTakingActivity,
    act: StockTakingActivity
) : ApiCallback<CheckPdNumResponse>(listener) {

    override fun onSuccess(result: CheckPdNumResponse?) {
        activity.dismissProgressDialog()
        ToastUtils2.showSuccess(activity.resources.getString(R.string.submit_success))
        activity.checkPdNumResponse = result!!
        activity.afterSubmitSuccess()

        // Focus is requested after afterSubmitSuccess, so any focus change made inside that method
        // is overridden.
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).requestFocus()
    }

    override fun showError(apiError: ApiError) {
        super.showError(apiError)
        activity.dismissProgressDialog()
    }
}
