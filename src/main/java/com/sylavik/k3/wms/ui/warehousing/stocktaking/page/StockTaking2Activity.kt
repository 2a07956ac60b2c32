/*
 * Drives a stock-taking screen that works through the places of one count task, one place at a
 * time. initData takes pdNum and a CheckPdNumResponse from the intent extras and picks the first
 * place that is either unstarted or in progress by the logged-in user. It also counts how many
 * entries share each place id. The operator scans the place or container code, and on a match
 * requestContainerInfo loads the container's contents and sets type, which unlocks scanning and
 * submitting. Submitting posts list, and the server's reply replaces checkPdNumResponse before
 * loadNextContainer resets the form and moves on, finishing the activity when no place is left.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdSubmitRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskPlace
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setVisible
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_taking2_stock.*

class StockTaking2Activity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_taking2_stock
    }

    // Read from the "pdNum" extra in initData and shown by showPdInfo.
    private lateinit var pdNum: String
    private lateinit var checkPdNumResponse: CheckPdNumResponse
    // Assigned only by loadNextPlace, and read by requestContainerInfo, submitStockTaking and
    // updateSkuCount, so none of them can run before a place has been found.
    private lateinit var currentWmIoSubtaskPlace: WmIoSubtaskPlace
    // Null until the server answers a container query, then it holds the scanned code; scanning
    // and submitting refuse to proceed while it is null, and loadNextContainer sets it back to
    // null.
    private var type: String? = null
    // Set in the same success callback that sets type, so the submit button's type check ensures
    // it is initialized before isAllItemsScanned reads it.
    private lateinit var containerTaskResponse: ContainerTaskResponse
    private var codebar: String? = null
    //托盘计数
    private var placeCountMap = HashMap<String,Int>()
    private val requestCode = 2141
    private var query = ""
    //提交的SKU分装
    private var list=ArrayList<WmIoSubtaskItemForInputDto>()


    override fun initView(savedInstanceState: Bundle?) {
        place_type_et.requestFocus()

        // The scanned value must match the place id when place and container ids are equal, and
        // otherwise the container id: with place "A1" and container "A1", only "A1" passes; with
        // place "A1" and container "C9", only "C9" passes.
        place_type_et.setEnterKeyListener(true) {
            place_type_et.requestFocus()
            validateEditText(place_type_et, R.string.please_input) {
                if(TextUtils.equals(ware_num_tv.text.toString(), container_num_tv.text.toString())
                    &&!TextUtils.equals(ware_num_tv.text.toString(), place_type_et.text.toString())){
                    ToastUtils2.showWarning(R.string.place_not_equal)
                    return@validateEditText
                }
                if(!TextUtils.equals(ware_num_tv.text.toString(), container_num_tv.text.toString())
                    &&!TextUtils.equals(container_num_tv.text.toString(), place_type_et.text.toString())){
                    ToastUtils2.showWarning(R.string.container_id_not_equal)
                    return@validateEditText
                }
                // Reached only when the scan matched, so a wrong code never triggers a server
                // call.
                requestContainerInfo()
            }
        }

        // Clears the shown SKU quantity on each Enter, and warns when no container has been opened
        // yet.
        scan_num_et.setEnterKeyListener(true) {
            validateEditText(scan_num_et, R.string.please_input){
                //清空SKU数量
                num_tv.text = null
                if (type == null) {
                    ToastUtils2.showWarning(R.string.scan_container1)
                    return@validateEditText
                }
            }
        }


        submit_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 判断托盘是否打开
                if (type == null) {
                    ToastUtils2.showWarning(R.string.scan_container1)
                    return
                }
                // The dialog text depends on whether every container item appears in list, but the
                // positive button submits in both cases.
                MaterialDialog.Builder(this@StockTaking2Activity)
                    .title(R.string.prompt)
                    .content(if (isAllItemsScanned()) R.string.if_confirm_submit else R.string.container_not_finish)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            submitStockTaking()
                        }
                    })
                    .build().show()


            }
        })

        // Locked closed, so the drawer cannot be swiped open on this screen.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rlv_property.layoutManager = layoutManager
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bundle = intent.extras as Bundle
        if (bundle != null) {
            this.pdNum = bundle.getString("pdNum")
            this.checkPdNumResponse = bundle.getSerializable("checkPdNumResponse") as CheckPdNumResponse
            // If no place qualifies, loadNextPlace has already called finish, and this return also
            // skips the place counting below.
            if (!loadNextPlace()) {
                ToastUtils2.showWarning(R.string.no_stock_taking_task)
                return
            }
            this.showPdInfo()
        }
        // Counts entries per place id from the first response only; three entries with placeId "A"
        // give placeCountMap["A"] = 3, a total that later responses never change.
        val iterator = this.checkPdNumResponse.wmIoSubtaskPlaces.iterator()
        while (iterator.hasNext()) {
            val wmIoSubtaskPlace = iterator.next()
            if (placeCountMap.containsKey(wmIoSubtaskPlace.placeId)) {
                val integer = this.placeCountMap.getValue(wmIoSubtaskPlace.placeId) + 1
                placeCountMap[wmIoSubtaskPlace.placeId] = integer
            } else {
                placeCountMap[wmIoSubtaskPlace.placeId] = 1
            }
        }

        // Must run after loadNextPlace, because it looks up the place id shown in ware_num_tv.
        this.updateContainerCount()
    }

    private fun showPdInfo() {
        pd_num_tv.setText(this.pdNum)
        val wmIoTask = checkPdNumResponse.wmIoTask
        pd_status_tv.setText(wmIoTask.iotaskStatusName)
        // The system quantity row stays visible unless isshow is exactly true, so a null value
        // still shows it.
        system_num_ll.setVisible(wmIoTask.isshow != true)
    }

    private fun requestContainerInfo() {
        // The progress dialog is dismissed in both the success and error callbacks.
        showProgressDialog(R.string.in_progress)
        val request = ContainerTaskRequest()
        request.iotaskid = currentWmIoSubtaskPlace.iotaskid
        request.iosubtaskid = currentWmIoSubtaskPlace.iosubtaskid
        request.ioSubtaskPlaceId = currentWmIoSubtaskPlace.id
        val request1 = BaseRequest<ContainerTaskRequest>("AppZkIoGetContainerInfo")
        request1.setData(request)
        val containerTask = ServiceHolder.service.getZkIoContainerInfo(request1)
        containerTask.enqueue(ResultCallback(object : ApiCallback<ContainerTaskResponse>(this) {
            override fun onSuccess(reposeBody: ContainerTaskResponse) {
                dismissProgressDialog()
                // type is taken from the field only once the server has answered, so a failed
                // request leaves the container unopened.
                type = place_type_et.text.toString()
                containerTaskResponse = reposeBody
                scan_num_et.requestFocus()
            }
            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    //查找下一个待盘点库位（未开始，或由当前用户进行中）；
    private fun loadNextPlace(): Boolean {
        val wmIoSubtaskPlaces = checkPdNumResponse.wmIoSubtaskPlaces
        val employeeCode = UserUtils.getUser().employeeCode
        // Scans in list order and takes the first match, so the server's ordering decides which
        // place comes next.
        for (index in wmIoSubtaskPlaces.indices) {
            val wmIoSubtaskPlace = wmIoSubtaskPlaces[index]
            // Status "0" qualifies for anyone, while "1" qualifies only when operator equals the
            // current employee code.
            if (TextUtils.equals("0", wmIoSubtaskPlace.status)
                || (TextUtils.equals("1", wmIoSubtaskPlace.status)
                        && TextUtils.equals(employeeCode, wmIoSubtaskPlace.operator))) {
                currentWmIoSubtaskPlace = wmIoSubtaskPlace
                // These two views are what the place-field Enter check compares the scan against.
                ware_num_tv.setText(currentWmIoSubtaskPlace.placeId)
                container_num_tv.setText(currentWmIoSubtaskPlace.containerId)
                return true
            }
        }
        // On no match it warns and finishes, and returns false so callers stop; callers then show
        // a second warning of their own.
        ToastUtils2.showWarning(resources.getString(R.string.pd_task_finish))
        finish()
        return false
    }

    private fun submitStockTaking() {
        showProgressDialog(resources.getString(R.string.in_progress))
        val pdSubmitRequest = PdSubmitRequest()
        pdSubmitRequest.ioSubtaskPlaceId = currentWmIoSubtaskPlace.id
        pdSubmitRequest.iosubtaskid = currentWmIoSubtaskPlace.iosubtaskid
        pdSubmitRequest.iotaskid = currentWmIoSubtaskPlace.iotaskid
        // list is passed as is and is cleared only in loadNextContainer after a successful submit,
        // so a failed submit keeps the collected entries.
        pdSubmitRequest.wmIoSubtaskItems = list
        val pdSubmit = apiService.submitZkIo(BaseRequest<PdSubmitRequest>("AppZkIoSubmit", pdSubmitRequest))
        pdSubmit.enqueue(ResultCallback(object : ApiCallback<CheckPdNumResponse>(this) {
            override fun onSuccess(reposeBody: CheckPdNumResponse) {
                dismissProgressDialog()
                ToastUtils2.showSuccess(resources.getString(R.string.submit_success))
                // The reply replaces the whole task snapshot, so the next place search uses the
                // statuses the server now reports.
                checkPdNumResponse = reposeBody
                loadNextContainer()
                place_type_et.requestFocus()
            }
            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    //提交后重置界面并加载下一个库位；
    private fun loadNextContainer() {
        val wmIoSubtaskPlaces = checkPdNumResponse.wmIoSubtaskPlaces
        // A null or empty place list means nothing is left, so the activity finishes instead of
        // resetting.
        if (wmIoSubtaskPlaces != null && wmIoSubtaskPlaces.size != 0) {
            // Clearing type (and codebar with it) blocks scanning and submitting until the next
            // container is scanned and confirmed.
            type = null
            codebar = type
            list.clear()
            place_type_et.setText(null)
            scan_num_et.setText(null)
            system_num_tv.setText(null)
            num_tv.setText(null)
            materiel_name_tv.setText(null)
            if (!loadNextPlace()) {
                ToastUtils2.showWarning(R.string.no_stock_taking_task)
                return
            }
        } else {
            ToastUtils2.showInfo(resources.getString(R.string.pd_task_finish))
            finish()
            return
        }
        // Both counters are refreshed for the newly loaded place.
        updateContainerCount()
        updateSkuCount()
    }

    //更新SKU数量；
    private fun updateSkuCount() {
        // Shown as "collected / total"; two entries in list against a materialCount of 5 reads "2
        // / 5".
        val skuCount = currentWmIoSubtaskPlace.materialCount
        val collectedCount = list.size
        sku_count_tv.setText(collectedCount.toString() + " / " + skuCount)
    }

    //更新当前库位已盘容器数量；
    private fun updateContainerCount() {
        // The totals in placeCountMap come from the first response only, while i counts the places
        // still open (status "0" or "1") in the latest one. If place "A" appeared 3 times at first
        // and two of them are still open, this shows "1 / 3". getValue throws if the place id is not
        // a key in the map.
        val containerCount = placeCountMap.getValue(ware_num_tv.text.toString())
        var i=0
        for (wmIoSubtaskPlace in checkPdNumResponse
                .wmIoSubtaskPlaces) {
            if (TextUtils.equals(wmIoSubtaskPlace.placeId, ware_num_tv.text.toString())
                    && (TextUtils.equals("0", wmIoSubtaskPlace.status) || TextUtils.equals("1", wmIoSubtaskPlace.status))) {
                i++
            }
        }
        val collectedCount=containerCount - i
        container_count_tv.setText(("$collectedCount / $containerCount"))
    }

    //判断容器内物料是否全部扫描；
    private fun isAllItemsScanned(): Boolean {
        // For each container item it searches list for the same materialId and returns false at
        // the first item with none; an empty item list yields true.
        containerTaskResponse.wmIoSubtaskItems.forEach { item ->
            var isItemScanned = false
            list.forEach { wmIoSubtaskItemForInputDto ->
                if (TextUtils.equals(item.materialId, wmIoSubtaskItemForInputDto.materialId)) {
                    isItemScanned = true
                }
            }
            if (!isItemScanned) {
                return false
            }
        }
        return true
    }

}
