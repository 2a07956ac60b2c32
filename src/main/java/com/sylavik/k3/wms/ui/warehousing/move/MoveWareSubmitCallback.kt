/*
 * Handles the server reply to the whole-pallet move sent by MovePalletActivity.submitMove. On
 * success it shows the returned task id, clears the whole form including the source container, and
 * refocuses that field for the next pallet. On failure it only dismisses the progress dialog,
 * leaving all inputs in place for another attempt.
 */
package com.sylavik.k3.wms.ui.warehousing.move

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

class MoveWareSubmitCallback(
    private val activity: MovePalletActivity,
    listener: LoadingView
) : ApiCallback<MoveWareSubmitResponse>(listener) {
    override fun onSuccess(data: MoveWareSubmitResponse) {
        activity.dismissProgressDialog()
        ToastUtils2.showInfo(activity.resources.getString(R.string.submit_success) + data.taskId)
        activity.clearFields()
        // clearFields does not touch the source container, so it is cleared here.
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).text = null
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).requestFocus()
    }

    override fun showError(error: ApiError) {
        super.showError(error)
        activity.dismissProgressDialog()
    }
}
