/*
 * Handles the server reply when MovePalletActivity checks a target place or a target container;
 * the isPlace flag tells which field was scanned. A usable reply shows a success toast, and its
 * containerManage flag decides whether the target container field stays editable. On failure,
 * focus goes back to the field that was checked and the target container text is cleared.
 */
package com.sylavik.k3.wms.ui.warehousing.move

import android.text.TextUtils
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

class CheckWareCallback(
    private val activity: MovePalletActivity,
    private val isPlace: Boolean,
    listener: LoadingView
) : ApiCallback<CheckWareResponse>(listener) {
    override fun onSuccess(data: CheckWareResponse) {
        activity.dismissProgressDialog()
        // A target at place "SHplace" is refused with the same prompt the source-container check
        // uses.
        if (TextUtils.equals(data.placeId, "SHplace")) {
            ToastUtils2.showError(R.string.move_ware_prompt1)
        } else {
            ToastUtils2.showSuccess(R.string.can_use)
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).isEnabled =
                data.containerManage
            // Without container management the target container comes from the server
            if (data.containerManage != null && !data.containerManage) {
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container)
                    .setText(data.containerId)
            }
        }
    }

    override fun showError(error: ApiError) {
        super.showError(error)
        activity.dismissProgressDialog()
        if (isPlace) {
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place).requestFocus()
        } else {
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).requestFocus()
        }
        // This runs in both cases, so after a failed place check any target container prefilled by
        // the source check is cleared too.
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).text = null
    }
}
