/*
 * A scan-only entry page for putaway. When Enter is released on the container field, the typed
 * number is validated and sent to the server. The request uses the same operation name as
 * ContainerShelves2Activity. A usable answer goes straight to ShelveConfirmActivity. No list and
 * no activity state are kept: the typed id travels inside the callback to the confirm bundle.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjContainerRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ShelveConfirmActivity
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_container_shelves.*

class ContainerShelvesActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_container_shelves
    }

    override fun initView(savedInstanceState: Bundle?) {
        inware_container_num_et.setOnKeyListener(ContainerEnterKeyListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    // Queries the container once the enter key is released
    class ContainerEnterKeyListener(private val activity: ContainerShelvesActivity) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // validateEditText decides whether the event is consumed. It calls
                    // ContainerInputHandler with the field's text, or shows the container-number
                    // hint.
                    return validateEditText(activity, activity.inware_container_num_et, R.string.container_no_hint,
                            ContainerInputHandler(this))
                }
            }
            // Other keys, and the press of Enter, are left to the view.
            return false
        }

        class ContainerInputHandler(private val owner: ContainerEnterKeyListener) : ((String) -> Unit) {
            override fun invoke(containerId: String) {
                owner.activity.queryContainer(containerId)
            }
        }
    }

    private fun queryContainer(containerId: String) {
        showProgressDialog(R.string.in_progress)

        val data = ScanSjContainerRequest()
        data.setContainerId(containerId)
        val request = BaseRequest<ScanSjContainerRequest>("AppRkPutGetContainerByNoorder")
        request.setData(data)
        // The typed containerId is given to the callback, so the confirm page gets the scanned
        // number rather than any id inside the result.
        ServiceHolder.getService().getContainerByNoOrder(request).enqueue(ResultCallback(ContainerQueryCallback(this, this, containerId)))

    }

    // Opens the confirm page for a container with a putaway id and items, else shows an error
    class ContainerQueryCallback(listener: LoadingView, private val activity: ContainerShelvesActivity, private val containerId: String) : ApiCallback<NoPutawayContainer2>(listener) {

        override fun onSuccess(result: NoPutawayContainer2?) {
            activity.dismissProgressDialog()
            // A result is rejected if any one check fails: it is null, its putawayId is empty, or
            // its item list is null or empty. For example, a result with three items but an empty
            // putawayId still shows sys_error.
            if (result == null || result.putawayId.isEmpty() || result.putawayItemDtos == null || result.putawayItemDtos.size == 0) {
                ToastUtils2.showError(R.string.sys_error)
                return
            }
            activity.jumpToConfirm(result, containerId)
        }

        override fun showError(apiError: ApiError) {
            super.showError(apiError)
            activity.dismissProgressDialog()
        }

    }

    // The bundle keys match the ones ContainerShelves2Activity uses: the container goes under
    // "shelves_data" and its id under "shelves_c_id".
    private fun jumpToConfirm(container: NoPutawayContainer2, containerId: String) {
        val bundle = Bundle().apply {
            putSerializable("shelves_data", container)
            putString("shelves_c_id", containerId)
        }
        // The confirm page is opened as a plain jump with no request code, so no result comes back
        // here.
        jumpActivity(this@ContainerShelvesActivity, ShelveConfirmActivity::class.java, bundle)
    }

}
