/*
 * Handles the reply to the reference-place request. Either path closes the progress dialog. An
 * empty or null place list only raises a warning toast, so the screen stays open with no rows;
 * otherwise the activity builds its list.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareResponse
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

class ConsultWareCallback(baseView: LoadingView, private val activity: ConsultWareActivity) : ApiCallback<ConsultWareResponse>(baseView) {

    override fun onSuccess(consultWareResponse: ConsultWareResponse) {
        activity.dismissProgressDialog()
        if (consultWareResponse.referencePlaceResultDtos == null || consultWareResponse.referencePlaceResultDtos!!.isEmpty()) {
            ToastUtils2.showWarning(R.string.no_recomment_ware)
        } else {
            ConsultWareActivity.showResponse(activity, consultWareResponse)
        }
    }

    /**
     * The base error handling runs before the dialog is closed.
     */
    override fun showError(apiError: ApiError) {
        super.showError(apiError)
        activity.dismissProgressDialog()
    }
}
