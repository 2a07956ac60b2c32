/*
 * Base callback for the check-task request: on success it only closes the activity's progress
 * dialog, and on error it shows the message as a toast and closes the dialog.
 * ChooseFactoryActivity subclasses it inline to process the response after calling
 * super.onSuccess.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import com.sylavik.k3.wms.model.MaterialReceiveCheckTaskResponse
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

open class MaterialReceiveCheckTaskCallback(
        private val view: LoadingView,
        loadingView: LoadingView?,
        private val activity: ChooseFactoryActivity):ApiCallback<MaterialReceiveCheckTaskResponse>(loadingView) {
    override fun onSuccess(result: MaterialReceiveCheckTaskResponse) {
        activity.dismissProgressDialog()
    }

    override fun showError(error: ApiError) {
        super.showError(error)
        ToastUtils2.showError(error.message)
        activity.dismissProgressDialog()
    }
}
