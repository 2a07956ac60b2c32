/*
 * Confirms the putaway of one container. The container and its item lines come from the launching
 * intent. The screen shows their total quantity, prefills the target place and container from the
 * first line, and submits every line in one request. Pressing Enter in the place or container
 * field sends a server check, and its callback decides whether the container field stays editable.
 * After a submit, the response either hands the next pending container back to the caller through
 * ShelvesSession or opens ContainerShelves2Activity. initView must fill both fields before
 * initData reads them.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal

class ShelveContainerConfirmActivity : BaseToolbarActivity() {

    /**
     * Container received under "shelves_data". Its putawayItemDtos supply the total, the prefilled
     * values and every line that submitPutaway sends.
     */
    lateinit var noPutawayContainer: NoPutawayContainer2
    /**
     * Container id received under "shelves_c_id". It is only shown in receive_container_tv.
     */
    lateinit var containerId: String

    override fun initView(savedInstanceState: Bundle?) {
        try {
            val bundle = intent.extras
            noPutawayContainer = bundle!!.getSerializable("shelves_data") as NoPutawayContainer2
            containerId = bundle.getString("shelves_c_id")!!
        } catch (e: Exception) {
        }

        // Acts only when Enter is released. The place value is validated and then checked on the
        // server with type "place".
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener validateEditText(this@ShelveContainerConfirmActivity, findViewById(R.id.sj_ware_et), R.string.sj_ware_hint) { value: String ->
                        checkWare(true, value)
                    }
                }
            }
            // Other keys, and the Enter key-down, are reported as not handled.
            return@setOnKeyListener false
        }

        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // A container check also needs the place. If checkNotEmpty flags the place
                    // field, that field gets the hint as its error and takes focus. Otherwise the
                    // container is checked together with the current place text.
                    return@setOnKeyListener !validateEditText(this@ShelveContainerConfirmActivity, findViewById(R.id.sj_container_et), R.string.sj_container_hint) { value: String ->
                        if (checkNotEmpty(findViewById(R.id.sj_ware_et), R.string.sj_ware_hint)) {
                            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = resources.getString(R.string.sj_ware_hint)
                            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
                        } else {
                            checkWare(false, value)
                        }
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.receive_container_tv).text = containerId
        // Adds every line's qty as BigDecimal, so lines of 2.5 and 3 show 5.5.
        var sumNum = BigDecimal.ZERO
        for (itemDto in noPutawayContainer.putawayItemDtos) {
            sumNum = sumNum.add(itemDto.qty)
        }
        findViewById<TextView>(R.id.sum_num_tv).text = sumNum.toString()
        // Both inputs are prefilled from index 0, so at least one item line is required.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).setText(noPutawayContainer.putawayItemDtos[0].realPlaceId)
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(noPutawayContainer.putawayItemDtos[0].realContainerId)
        findViewById<Button>(R.id.materiel_detail_btn).setOnClickListener {
            val intent = Bundle()
            intent.putSerializable("shelves_c_item", noPutawayContainer)
            jumpActivity(this, ShelveContainerItemDetailActivity::class.java, intent)
        }
        // Focuses the place field and selects its text, so new input replaces the prefilled value.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).selectAll()
        // Follows the same empty-place rule as the container Enter path. The container field is
        // then validated, and both texts are submitted.
        findViewById<Button>(R.id.sure_btn).setOnClickListener {
            if (checkNotEmpty(findViewById(R.id.sj_ware_et), R.string.sj_ware_hint)) {
                findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).error = resources.getString(R.string.sj_ware_hint)
            } else {
                validateEditText(this, findViewById(R.id.sj_container_et), R.string.sj_container_hint) {
                    submitPutaway(findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString(),
                            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).text.toString())
                }
            }
        }
    }

    /**
     * For a place check only placeId is set. For a container check, placeId is read from the place
     * field and containerId is the value. CheckWareCallback closes the progress dialog on success
     * and on error.
     */
    private fun checkWare(isPlace: Boolean, value: String) {
        showProgressDialog(R.string.in_progress)
        val checkWareRequest = CheckWareRequest()
        checkWareRequest.type = if (isPlace) "place" else "container"
        if (isPlace) {
            checkWareRequest.placeId = value
        } else {
            checkWareRequest.placeId = findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).text.toString()
            checkWareRequest.containerId = value
        }
        ApiServiceHolder.getService().checkPlaceContainer(BaseRequest("AppCheckPlaceContainer", checkWareRequest))
                .enqueue(ResultCallback(CheckWareCallback(this, isPlace)))
    }

    //设置容器输入
    private fun applyContainerInput(containerManage: Boolean, value: String) {
        // Shows the container id returned by the check. If containerManage is true, the field
        // stays enabled with its text selected and focused. If false, the field is disabled and
        // focus moves to the confirm button.
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).setText(value)
        if (containerManage) {
            selectAllText(findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et))
            findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).requestFocus()
        } else {
            findViewById<Button>(R.id.sure_btn).requestFocus()
        }
        findViewById<NoAutoPopInputMethodEditText>(R.id.sj_container_et).isEnabled = containerManage
    }

    /**
     * isPlace is kept only to decide where focus goes after an error. A null model on success just
     * closes the dialog.
     */
    private class CheckWareCallback(activity: ShelveContainerConfirmActivity, private val isPlace: Boolean) : ApiCallback<CheckWareResponse>(activity) {
        private val activity: ShelveContainerConfirmActivity = activity

        override fun onSuccess(model: CheckWareResponse?) {
            activity.dismissProgressDialog()
            if (model != null) {
                activity.applyContainerInput(model.containerManage, model.containerId)
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
            // Only a failed place check sends focus back to the place field. A failed container
            // check leaves focus where it is.
            if (isPlace) {
                activity.findViewById<NoAutoPopInputMethodEditText>(R.id.sj_ware_et).requestFocus()
            }
        }
    }

    /**
     * Builds one PutawayContainerDto per item line. It copies the ids and qty, sets doConfirm to 1
     * and waitConfirmQty to zero, and gives every line the entered place and container as
     * realPlaceId and realContainerId.
     */
    private fun submitPutaway(place: String, containerId: String) {
        showProgressDialog(R.string.in_progress)
        val confirmRequest = ShelvesSubmitRequest()
        val submitContainerList = ArrayList<PutawayContainerDto>()
        for (itemDto in noPutawayContainer.putawayItemDtos) {
            val item = PutawayContainerDto()
            item.id = itemDto.id
            item.item = itemDto.item
            item.doConfirm = 1
            item.qty = itemDto.qty
            item.waitConfirmQty = BigDecimal.ZERO
            item.putawayId = itemDto.putawayId
            item.containerId = itemDto.containerId
            item.placeId = itemDto.placeId
            item.realPlaceId = place
            item.realContainerId = containerId
            submitContainerList.add(item)
        }
        confirmRequest.containerList = submitContainerList
        // The request's putawayId is taken from the first line only.
        confirmRequest.putawayId = noPutawayContainer.putawayItemDtos[0].putawayId

        val msg = BaseRequest<ShelvesSubmitRequest>("AppRkConfirmPutawayByContainer")
        msg.data = confirmRequest

        val observable = ServiceHolder.getService().confirmPutawayByContainer(msg)
        observable.enqueue(ResultCallback(object : ApiCallback<CheckPutawayIdOutParam>() {
            override fun onSuccess(model: CheckPutawayIdOutParam) {
                dismissProgressDialog()
                //判断货位是否还有其他容器
                val item: List<NoPutawayContainer>? = model.putawayDetailGroupByContainerIdDtos
                // The response lists the containers still pending. When that list is null or
                // empty, a finish toast is shown and ContainerShelves2Activity opens.
                if (item?.isNotEmpty() == true) {
                    var container: NoPutawayContainer2? = null
                    var con: NoPutawayContainer? = null
                    //判断是否是当前货位容器
                    for (it in item) {
                        // Compares each pending group against the first submitted line's original
                        // containerId, not the entered one. If several groups match, the last one
                        // wins.
                        if (it.containerId == confirmRequest.containerList[0].containerId) {
                            con = it
                        }
                    }
                    // If no group matches, ContainerShelves2Activity opens. If one matches, it is
                    // rebuilt as a NoPutawayContainer2 and stored in ShelvesSession.container2.
                    // The activity then finishes with RESULT_OK, so the caller can read that
                    // container from the session.
                    if (con == null) {
                        jumpActivity(this@ShelveContainerConfirmActivity, ContainerShelves2Activity::class.java)
                    } else {
                        con?.let { it ->
                            container = NoPutawayContainer2()
                            container?.putawayItemDtos = ArrayList<PutawayDetailQueryDto>()
                            container?.containerId = it.containerId
                            container?.putawayItemDtos?.addAll(it.putawayDetailQueryDtos!!)
                            container?.placeId = it.placeId
                            container?.qty = it.qty
                            container?.sumQty = it.sumQty
                            ShelvesSession.getInstance().container2 = container
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                } else {
                    ToastUtils2.showSuccess(R.string.shelves_finish)
                    jumpActivity(this@ShelveContainerConfirmActivity, ContainerShelves2Activity::class.java)
                }
            }

            // Closes the dialog and shows the error message before the base error handling runs.
            override fun showError(error: ApiError) {
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
                super.showError(error)
            }
        }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sj_container_confirm
    }
}
