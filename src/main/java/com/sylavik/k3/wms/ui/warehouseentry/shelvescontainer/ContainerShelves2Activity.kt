/*
 * Shows the putaway items of the container held in ShelvesSession and lets the user scan another
 * container number. The server's answer then replaces both the list and the stored container. The
 * container and adapter fields are shared by initData, the scan callback, onClick and onRestart.
 * initData must run first, because it creates the adapter that onRestart later clears. From the
 * loaded container, the part-shelves button opens the material-scan page for a result and puts the
 * container back into the session. The whole-plate button opens the confirm page. Both pages
 * receive the same bundle.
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
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer.adapter.ShelvesContainerAdapter
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_container_shelves2.*

class ContainerShelves2Activity : BaseToolbarActivity() {

    // Container whose items are listed. initData sets it from the session, each non-empty scan
    // result replaces it, and onClick reads it to build the bundle.
    private var container: NoPutawayContainer2? = null
    private var adapter: ShelvesContainerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_container_shelves2
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scanning or typing a container number and releasing Enter starts queryContainer through
        // EnterKeyListener.
        inware_container_num_et.setOnKeyListener(EnterKeyListener(this))
        // Both buttons send clicks to this activity's onClick, which picks the action by view id.
        btn_all_plate_shelves.setOnClickListener(this)
        btn_part_shelves.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // ShelvesSession must already hold a container when this page opens. Otherwise the !! on
        // the next line throws.
        container = ShelvesSession.getInstance().getContainer2()
        adapter = ShelvesContainerAdapter(container!!.putawayItemDtos)
        rcv.adapter = adapter
    }

    private fun queryContainer(containerId: String) {
        // Both callback paths dismiss this dialog: onSuccess does it first, and showError does it
        // after the base handling.
        showProgressDialog(R.string.in_progress)

        val data = ScanSjContainerRequest()
        data.setContainerId(containerId)
        val request = BaseRequest<ScanSjContainerRequest>("AppRkPutGetContainerByNoorder")
        request.setData(data)
        // The activity is passed twice: once as the LoadingView and once as the target whose
        // fields the callback updates.
        ServiceHolder.getService().getContainerByNoOrder(request).enqueue(ResultCallback(ContainerScanCallback(this, this)))

    }


    // Shows the scanned container's items, or an error when it has none
    class ContainerScanCallback(listener: LoadingView, private val activity: ContainerShelves2Activity) : ApiCallback<NoPutawayContainer2>(listener) {

        override fun onSuccess(result: NoPutawayContainer2?) {
            activity.dismissProgressDialog()
            // A null result, a null item list and an empty item list are all treated as an error.
            // In each case the previous container and list stay as they were.
            if (result == null || result.putawayItemDtos == null || result.putawayItemDtos.size == 0) {
                ToastUtils2.showError(R.string.sys_error)
                return
            }
            activity.container = result

            // A new adapter is built for the new items, so the adapter field and the RecyclerView
            // point at the same object. onRestart relies on this when it clears the list.
            activity.adapter = ShelvesContainerAdapter(result.putawayItemDtos)
            activity.rcv.adapter = activity.adapter
        }

        override fun showError(apiError: ApiError) {
            super.showError(apiError)
            activity.dismissProgressDialog()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The bundle is built before the button is checked. The id is the loaded container's.
        val bundle = Bundle().apply {
            putSerializable("shelves_data", container)
            putString("shelves_c_id", container?.containerId)
        }
        // The two buttons share this handler. Both stop with a scan warning while container is
        // null.
        when (v!!.id) {
            R.id.btn_part_shelves -> {
                if (container == null) {
                    ToastUtils2.showWarning(R.string.please_scan)
                    return
                }
                jumpToScanMaterial(bundle)
            }
            R.id.btn_all_plate_shelves -> {
                if (container == null) {
                    ToastUtils2.showWarning(R.string.please_scan)
                    return
                }
                jumpToConfirm(bundle)
            }
        }
    }

    private fun jumpToScanMaterial(bundle: Bundle?) {
        // The container is also stored in the session, so the material-scan page can read it there
        // as well as from the bundle.
        ShelvesSession.getInstance().setContainer2(container)
        if (bundle != null) {
            // The request code 1147 identifies this page's result. onClick always passes a bundle,
            // so the branch without a bundle is only reached when another caller passes null.
            jumpActivityForResult(this@ContainerShelves2Activity, ShelvesContainerScanMaterialActivity::class.java, 1147, bundle)
        } else {
            jumpActivityForResult(this@ContainerShelves2Activity, ShelvesContainerScanMaterialActivity::class.java, 1147)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this page clears the input and the visible rows. The container field and
        // the session copy keep their values.
        inware_container_num_et.setText(null)
        adapter!!.data.clear()
        adapter!!.notifyDataSetChanged()
    }

    private fun jumpToConfirm(bundle: Bundle?) {

        if (bundle != null) {
            jumpActivity(this@ContainerShelves2Activity, ShelveContainerConfirmActivity::class.java, bundle)
        } else {
            jumpActivity(this@ContainerShelves2Activity, ShelveContainerConfirmActivity::class.java)
        }
    }


    // Queries the container once the enter key is released
    class EnterKeyListener(private val activity: ContainerShelves2Activity) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

            // Only the release of Enter is handled. Every other key, and the Enter press itself,
            // returns false, so the view handles them as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // validateEditText decides whether the event is consumed. It calls
                    // ScanInputHandler with the field's text, or shows the container-number hint.
                    return validateEditText(activity, activity.inware_container_num_et, R.string.container_no_hint,
                            ScanInputHandler(this))
                }
            }
            return false
        }

        /**
         * Passes the validated text, as a container id, to the owning activity's queryContainer.
         */
        class ScanInputHandler(private val owner: EnterKeyListener) : ((String) -> Unit) {
            override fun invoke(tray: String) {
                owner.activity.queryContainer(tray)
            }
        }
    }

}
