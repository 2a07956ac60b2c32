/*
 * Confirms the putaway of one container. The user scans a place and a container, each scan is
 * checked on the server, and the confirm button submits both as the real place and container.
 * State is shared through the ShelvesSession singleton: container2 supplies the prefilled values
 * and later receives the next container still waiting for putaway, while submitRequest is stamped
 * with the scanned values before it is sent. After a submit, the screen either finishes with
 * RESULT_OK or moves on to ContainerShelves2Activity.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Button
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

class ShelveContainerConfirm2Activity : BaseToolbarActivity() {
    override fun getLayoutId() = R.layout.activity_sj_confirm2

    override fun initView(savedInstanceState: Bundle?) {
        // Enter is handled on key-up only, and the text goes to a place-type check. The key counts
        // as consumed only when validateEditText returns true, so a failed validation lets the
        // event pass on.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (!validateEditText(this, findViewById(R.id.sj_ware_et), R.string.sj_ware_hint) {
                        checkPlaceContainer(true, it)
                    }) {
                    return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            false
        }

        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (validateEditText(this, findViewById(R.id.sj_container_et), R.string.sj_container_hint) {
                        // A container check needs a place because checkPlaceContainer reads the
                        // place field into its request. When checkNotEmpty on that field returns
                        // true, its hint is shown as an error, focus moves there and no request is
                        // sent.
                        if (findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).checkNotEmpty(R.string.sj_ware_hint)) {
                            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = resources.getString(R.string.sj_ware_hint)
                            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
                            return@validateEditText
                        }
                        checkPlaceContainer(false, it)
                    }) {
                    return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val container2 = ShelvesSession.getInstance().container2
        // The session's container2 must hold at least one putaway item. Only the first item
        // prefills the fields, and the place text is selected so that a new scan replaces it.
        val putawayItem2 = container2.putawayItemDtos[0]
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setText(putawayItem2.realPlaceId)
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(putawayItem2.realContainerId)
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).selectAll()
        // The confirm button repeats only the local place test, then submits both field texts as
        // they stand, whether or not a server check has run.
        findViewById<Button>(R.id.sure_btn).setOnClickListener {
            if (findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).checkNotEmpty(R.string.sj_ware_hint)) {
                findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = resources.getString(R.string.sj_ware_hint)
                return@setOnClickListener
            }

            if (!validateEditText(this, findViewById(R.id.sj_container_et), R.string.sj_container_hint) {
                    submitPutaway(findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString(), findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).text.toString())
                }) {
                return@setOnClickListener
            }
        }
    }

    private fun checkPlaceContainer(place: Boolean, inputResult: String) {
        showProgressDialog(R.string.in_progress)

        val request = CheckWareRequest()
        // The type tells the server which check to run. A container check still sends the place
        // field, so place A with container C sends type container, placeId A and containerId C.
        request.type = if (place) "place" else "container"
        if (place) {
            request.placeId = inputResult
        } else {
            request.placeId = findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString()
            request.containerId = inputResult
        }
        // The place flag becomes focusWareOnError, so only a failed place check sends focus back
        // to the place field.
        apiService.checkPlaceContainer(BaseRequest("AppCheckPlaceContainer", request)).enqueue(ResultCallback(CheckWareCallback(this, this, this, place)))
    }

    /**
     * Routes a check result back to the activity and dismisses the progress dialog on both success
     * and error. A null response leaves the fields unchanged.
     */
    class CheckWareCallback(
        val api: LoadingView,
        loadingListener: LoadingView,
        val activity: ShelveContainerConfirm2Activity,
        private val focusWareOnError: Boolean
    ) :
        ApiCallback<CheckWareResponse>(loadingListener) {
        override fun onSuccess(res: CheckWareResponse?) {
            activity.dismissProgressDialog()
            if (null == res) {
                return
            }
            val containerManagement = res.containerManage
            activity.handleCheckResult(containerManagement, res.containerId)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
            if (focusWareOnError) {
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
            }
        }
    }

    /**
     * With container management on, the returned container id is shown, or the session container's
     * id when none comes back, and the field is selected for the next scan. With it off, the
     * returned id is still written, but the field is disabled and focus moves to the confirm
     * button.
     */
    private fun handleCheckResult(containerManagement: Boolean, containerId: String?) {
        try {
            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(containerId)
            if (containerManagement) {

                if (TextUtils.isEmpty(containerId)) {
                    findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(ShelvesSession.getInstance().container2.containerId)
                }

                selectAllText(findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et))
                findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).requestFocus()
            } else {
                findViewById<Button>(R.id.sure_btn).requestFocus()
            }
            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).isEnabled = containerManagement

        } catch (e: Exception) {
            // Any exception while updating the views ends in a generic error toast, and the fields
            // stay as far as they got.
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    private fun submitPutaway(placeId: String?, containerId: String?) {
        showProgressDialog(R.string.in_progress)

        // The shared session request is changed in place: every entry gets the scanned values as
        // its real place and container. These values remain in the session even if the call fails.
        val submitRequest = ShelvesSession.getInstance().submitRequest
        for (sub in submitRequest.containerList) {
            sub.realContainerId = containerId
            sub.realPlaceId = placeId
        }

        val request = BaseRequest<ShelvesSubmitRequest>("AppRkConfirmPutawayByContainer")
        request.data = submitRequest
        ServiceHolder.getService().confirmPutawayByContainer(request).enqueue(ResultCallback(object : ApiCallback<CheckPutawayIdOutParam>() {
            override fun onSuccess(res: CheckPutawayIdOutParam) {
                dismissProgressDialog()
                // A missing or empty list of remaining groups means nothing is left to put away.
                if (res.putawayDetailGroupByContainerIdDtos == null || res.putawayDetailGroupByContainerIdDtos.isEmpty()) {
                    ToastUtils2.showSuccess(R.string.shelves_finish)
                    jumpActivity(this@ShelveContainerConfirm2Activity, ContainerShelves2Activity::class.java)
                    return
                }

                // The last group matching the submitted container wins
                var containerDto: NoPutawayContainer? = null
                // Groups are matched on the containerId of the first submitted entry, not its
                // realContainerId. For remaining groups A and B after submitting B, B is picked.
                for (c in res.putawayDetailGroupByContainerIdDtos) {
                    if (c.containerId == submitRequest.containerList[0].containerId) {
                        containerDto = c
                    }
                }

                // Other containers remain, but none of them is this one, so the flow moves on
                // instead of returning to the caller.
                if (null == containerDto) {
                    jumpActivity(this@ShelveContainerConfirm2Activity, ContainerShelves2Activity::class.java)
                } else {
                    // The match replaces container2, with its details copied into a fresh list, so
                    // the caller can read the remaining items once RESULT_OK arrives.
                    ShelvesSession.getInstance().container2 = NoPutawayContainer2().apply {
                        putawayItemDtos = ArrayList<PutawayDetailQueryDto>().apply { addAll(containerDto.putawayDetailQueryDtos) }
                        this.containerId = containerDto.containerId
                        this.placeId = containerDto.placeId
                        qty = containerDto.qty
                        sumQty = containerDto.sumQty
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                // The server message is toasted before the base handling runs, and the session
                // request keeps the stamped values.
                ToastUtils2.showError(error.message)
                super.showError(error)
            }
        }))
    }
}
