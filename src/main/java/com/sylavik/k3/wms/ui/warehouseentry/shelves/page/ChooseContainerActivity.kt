/*
 * Lets the operator pick one container from a putaway task's unshelved containers, then send it
 * either to whole-container confirmation or to per-material scanning. The list arrives in intent
 * extras and backs a ContainerAdapter. Selection lives in each item's isChoosed flag. Before
 * launching the next screen with request code 1147, the chosen container is stored in
 * ShelvesSession. On return, a matching container id removes that row, and onRestart reloads the
 * list from the server using the session container's putawayId.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.ShelvesScanMaterialActivity
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ContainerAdapter
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjNumRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.model.ApiResponse
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import retrofit2.Call
import kotlinx.android.synthetic.main.activity_shelve_choose_container.*

class ChooseContainerActivity : BaseToolbarActivity(), ContainerAdapter.PositionClickListener {
    private lateinit var checkPutawayIdOutParam: CheckPutawayIdOutParam
    private lateinit var sjNum: String
    private lateinit var containerAdapter: ContainerAdapter
    // Collects the rows matched by scanned container ids and is never cleared here, so matches
    // build up across scans and a repeated scan adds the same object again.
    private val selectedContainers = ArrayList<NoPutawayContainer>()
    private var allPlate: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_shelve_choose_container
    }

    override fun initView(savedInstanceState: Bundle?) {
        sj_container_et.requestFocus()
        // Only Enter on key release runs the scan handler, and the listener returns its result;
        // every other key returns false and keeps its default handling.
        sj_container_et.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener validateEditText(sj_container_et, R.string.container_no_hint) {
                        selectContainer(it)
                    }
                }
            }
            return@setOnKeyListener false
        }
        btn_all_plate_shelves.setOnClickListener(this)
        btn_part_shelves.setOnClickListener(this)
    }

    // Marks every row whose containerId equals the scanned text and adds it to selectedContainers.
    // If anything has matched so far, the list is narrowed to those rows; otherwise a warning is
    // shown and the list stays as it was.
    private fun selectContainer(containerId: String) {
        for (container in containerAdapter.data) {
            if (TextUtils.equals(container.containerId, containerId)) {
                container.isChoosed = true
                selectedContainers.add(container)
            }
        }
        if (selectedContainers.isEmpty()) {
            ToastUtils2.showWarning(R.string.no_data)
        } else {
            containerAdapter.setNewData(selectedContainers)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras
        sjNum = extras.getString("sjNum")
        checkPutawayIdOutParam = extras.getSerializable("CheckPutawayIdOutParam") as CheckPutawayIdOutParam
        // The adapter starts with the container groups from the caller's CheckPutawayIdOutParam.
        containerAdapter = ContainerAdapter(checkPutawayIdOutParam.putawayDetailGroupByContainerIdDtos)
        containerAdapter.setClickListener(this)
        // A row tap and the adapter's position callback both go through toggleContainerChoice, so
        // they share one selection rule.
        containerAdapter.setOnItemClickListener { adapter, view, position ->
            toggleContainerChoice(position)
        }
        rcv.adapter = containerAdapter
    }

    // Tapping a chosen row clears just that row. Tapping an unchosen row chooses it and clears all
    // others. For example, with rows A, B, C and A chosen, tapping C leaves only C chosen, and
    // tapping C again leaves none chosen.
    private fun toggleContainerChoice(index: Int) {
        val container = containerAdapter.data[index]
        if (container.isChoosed) {
            container.isChoosed = false
        } else {
            container.isChoosed = true
            val rest: List<NoPutawayContainer> = containerAdapter.data
            for (i in rest.indices) {
                if (i != index) {
                    containerAdapter.data[i].isChoosed = false
                }
            }
        }
        containerAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1147 is the request code both jump methods use, so results from either screen are
        // handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1147) {
            if (data == null) return
            val carId: String? = data.getStringExtra("shelves_c_id")
            if (TextUtils.isEmpty(carId)) return
            // Removes only the first row whose containerId equals the returned id, then stops.
            if (containerAdapter.data.size > 0) {
                for ((index, container) in containerAdapter.data.withIndex()) {
                    if (TextUtils.equals(carId, container.containerId)) {
                        ToastUtils2.showSuccess("[" + carId + "]" + getString(R.string.sj_success))
                        containerAdapter.remove(index)
                        return
                    }
                }

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view throws here.
        when (v!!.id) {
            R.id.btn_all_plate_shelves -> {
                jumpToShelveConfirm()
            }
            R.id.btn_part_shelves -> {
                jumpToScanMaterial()
            }
        }
    }

    // The loop keeps overwriting its result, so if several rows are chosen (possible after
    // scanning), the last one wins. A null or empty containerId counts as no choice.
    private fun jumpToShelveConfirm() {
        var currContainerId: String? = null
        var container: NoPutawayContainer? = null
        for (container1 in containerAdapter.data) {
            if (container1.isChoosed) {
                currContainerId = container1.containerId
                container = container1
            }
        }

        if (TextUtils.isEmpty(currContainerId)) {
            ToastUtils2.showWarning(R.string.please_choose)
        } else {
            allPlate = true
            // The session must hold the container before launching, because onRestart reads it
            // back to refresh the list.
            ShelvesSession.getInstance().container = container
            jumpActivityForResult(this, ShelveConfirmActivity::class.java, 1147)
        }
    }

    // Uses the same selection rule as jumpToShelveConfirm; only the target screen and the allPlate
    // value differ.
    private fun jumpToScanMaterial() {
        var currContainerId: String? = null
        var container: NoPutawayContainer? = null
        for (container1 in containerAdapter.data) {
            if (container1.isChoosed) {
                currContainerId = container1.containerId
                container = container1
            }
        }
        if (TextUtils.isEmpty(currContainerId)) {
            ToastUtils2.showWarning(R.string.please_choose)
        } else {
            allPlate = false
            ShelvesSession.getInstance().container = container
            jumpActivityForResult(this, ShelvesScanMaterialActivity::class.java, 1147)
        }
    }

    // Runs every time this activity comes back to the foreground, not only after a result. It
    // takes the putawayId from the first detail entry, so an empty detail list throws.
    override fun onRestart() {
        super.onRestart()
        val container = ShelvesSession.getInstance().container
        if (container != null) {
            val putawayId = container.putawayDetailQueryDtos[0].putawayId
            requestScanSjNum(putawayId)
        }
    }

    private fun requestScanSjNum(putawayId: String) {
        showProgressDialog(R.string.in_progress)
        val dataBean = ScanSjNumRequest()
        dataBean.putawayId=putawayId
        // The request is tagged with the action "AppRkPutCheck" and carries only the putawayId.
        val data = BaseRequest<ScanSjNumRequest>("AppRkPutCheck")
        data.data=dataBean
        val observable: Call<ApiResponse<CheckPutawayIdOutParam>> = ServiceHolder.getInstance().scanSjNum(data)
        observable.enqueue(ResultCallback(object :
                ApiCallback<CheckPutawayIdOutParam>(this) {
            override fun onSuccess(outParam: CheckPutawayIdOutParam?) {
                dismissProgressDialog()
                // A null or empty response leaves the current list and selection untouched.
                // Otherwise the list is replaced, which drops all isChoosed state.
                if (outParam != null && outParam.putawayDetailGroupByContainerIdDtos.size != 0) {
                    ToastUtils2.showSuccess(R.string.sj_task_num_can_use)
                    containerAdapter.data.clear()
                    containerAdapter.setNewData(outParam.putawayDetailGroupByContainerIdDtos)
                }
            }

            // The base class handles the error first, then the progress dialog is closed.
            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    // Adapter position callbacks reuse the same toggle logic as row taps.
    override fun onPositionClicked(position: Int) {
        toggleContainerChoice(position)
    }
}
