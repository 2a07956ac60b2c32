/*
 * Handles the reply to the cancel-task request sent by ChooseFactoryActivity.cancelTask. On
 * success it passes the result to onCancelTaskSuccess; on error it shows the message as a toast.
 * The activity's progress dialog is closed on both paths.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import com.sylavik.k3.wms.model.MaterialReceiveCancelTaskResponse
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

class CancelTaskCallback(
        private val view: LoadingView ,
        loadingView: LoadingView?,
                         private val activity:ChooseFactoryActivity,
                         activity1:ChooseFactoryActivity):ApiCallback<MaterialReceiveCancelTaskResponse>(loadingView) {

    override fun showError(error: ApiError) {
        super.showError(error)
        ToastUtils2.showError(error.message)
        activity.dismissProgressDialog()
    }

    override fun onSuccess(result: MaterialReceiveCancelTaskResponse) {
       // The dialog is closed before onCancelTaskSuccess runs, because that method may show its
       // own dialog for container generation.
       activity.dismissProgressDialog()
        activity.onCancelTaskSuccess(result)
    }
}
