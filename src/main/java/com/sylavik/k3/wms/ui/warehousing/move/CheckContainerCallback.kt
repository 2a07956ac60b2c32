/*
 * Handles the server reply to a source-container check started by
 * MovePalletActivity.checkContainer, and decides whether the scanned container may be moved as a
 * whole pallet. A reply at place "SHplace" is refused. A reply whose batches still hold stock is
 * also refused. Otherwise the reply fills the source place, SKU count and quantity labels and
 * records the container as checked, which validateAndSubmit later requires. Every path first
 * dismisses the progress dialog opened before the request.
 */
package com.sylavik.k3.wms.ui.warehousing.move

import android.text.TextUtils
import android.widget.TextView
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2

class CheckContainerCallback(
    private val activity: MovePalletActivity,
    private val containerId: String,
    listener: LoadingView
) : ApiCallback<CheckContainerResponse>(listener) {
    override fun onSuccess(data: CheckContainerResponse) {
        activity.dismissProgressDialog()
        if (TextUtils.equals(data.placeId, "SHplace")) {
            ToastUtils2.showError(R.string.move_ware_prompt1)
        } else if (activity.hasStorageStock(data.storageDtos)) {
            // If any batch has a non-zero quantity, the container is rejected: the labels and
            // target fields are cleared and focus returns to the source field so another container
            // can be scanned.
            ToastUtils2.showError(activity.getString(R.string.move_occupied_hint, containerId))
            activity.clearFields()
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).requestFocus()
        } else {
            // validateAndSubmit refuses to submit unless et_s_container still holds exactly this
            // value.
            activity.checkedContainerId = containerId
            activity.findViewById<TextView>(R.id.tv_s_place).text = data.placeId
            activity.findViewById<TextView>(R.id.tv_sku).text = data.skuCount.toInt().toString()
            activity.findViewById<TextView>(R.id.tv_num).text = data.qty.toString()
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place).requestFocus()
            // The target container defaults to the scanned source container, and the operator may
            // overwrite it.
            activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container)
                .setText(containerId)
        }
    }

    /**
     * A failed check clears the filled labels and both target fields, then returns focus to the
     * source field for a rescan.
     */
    override fun showError(error: ApiError) {
        super.showError(error)
        activity.dismissProgressDialog()
        activity.clearFields()
        activity.findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container)
            .requestFocus()
    }
}
