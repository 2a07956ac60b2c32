/*
 * Runs the picking step of a rollback task. It loads the task's items still in the "create" state
 * into a list that snaps one item per page, and the page that is fully visible is the item being
 * worked on. The operator scans that item's storage container, which sets the target quantity.
 * Each material scan then goes from scanMaterial through ScanMaterialCallback and chooseMaterial
 * (or the chooser screen) to applyMaterial, which adds to the running count held in tv_num and
 * progressBar. When the count reaches the target, confirmItem sends the item, and the reply chain
 * through loadTaskItems and submitTask either closes the screen or finishes the whole task on the
 * server.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.text.InputType
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckBackWardsRequest
import com.sylavik.k3.wms.model.ConfirmbackTaskItem
import com.sylavik.k3.wms.model.RollbackTaskDetailRequest
import com.sylavik.k3.wms.model.RollbackTaskDetailResponse
import com.sylavik.k3.wms.model.ScanMaterialRequest
import com.sylavik.k3.wms.model.WmToItemAndRollbackItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse
import com.sylavik.k3.wms.ui.warehousing.backwards.adapter.PickAdapter
import com.sylavik.k3.wms.ui.warehousing.backwards.cache.BackwardsCheckData
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.getTextOrNull
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.queryBatchProperty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setHidden
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_picking.*
import java.math.BigDecimal

class PickingActivity : BaseToolbarActivity() {

    /**
     * Set once from the launching Intent's extras under the key "RollbackTaskDetailRequest" and
     * passed unchanged to loadRollbackDetail; it is lateinit, so it must not be read before
     * initView runs.
     */
    private lateinit var rollbackTask: RollbackTaskDetailRequest

    /**
     * Created on first access, so TaskDetailCallback filling it and initData binding it to the
     * list work on the same instance.
     */
    private val adapter by lazy { PickAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_picking

    override fun initView(savedInstanceState: Bundle?) {
        rollbackTask = intent.extras.getSerializable("RollbackTaskDetailRequest") as RollbackTaskDetailRequest
        loadRollbackDetail(rollbackTask)

        // Returns false only when the scanned container matched an item; every rejected path
        // returns true. With an empty list it only puts focus back on the field.
        setEnterKeyListener(et_s_container) {
            if (adapter.isAdapterEmpty()) {
                et_s_container.requestFocus()
                return@setEnterKeyListener true
            }
            if (checkNotEmpty(et_s_container, R.string.storage_container_hint)) {
                return@setEnterKeyListener true
            }
            // A scan that matches no item's container clears the field, so the next scan starts
            // from an empty field.
            val find = adapter.data.any { it.getsContainerId() == et_s_container.getTextOrNull() }
            if (!find) {
                et_s_container.setText(null)
                ToastUtils2.showError(R.string.storage_container_right)
                return@setEnterKeyListener true
            }
            // Jump to the first item stored in the scanned container
            val containerIndex = adapter.data.indexOf(adapter.data.filter {
                it.getsContainerId() == et_s_container.getTextOrNull()
            }[0])
            // This is the only place progressBar.max is set, and it is set to the matched item's
            // qty. For example, qty 6 means six units must be counted before confirmItem accepts
            // the item, so the container has to be scanned before any material for each item.
            progressBar.max = adapter.data[containerIndex].getQty()
            recycler_view.scrollToPosition(containerIndex)
            false
        }
        // The container field must hold the container of the page that is fully visible now. If
        // the user swiped after scanning the container, that can be a different item from the one
        // the container scan scrolled to.
        setEnterKeyListener(et_scan_mate, true) {
            validateEditText(et_scan_mate, R.string.mate_empty) {
                if (checkNotEmpty(et_s_container, R.string.storage_container_hint)) {
                    et_s_container.requestFocus()
                    return@validateEditText
                }
                if (!TextUtils.equals(et_s_container.getTextOrNull(), currentItem().getsContainerId())) {
                    ToastUtils2.showError(R.string.storage_container_right)
                    et_s_container.requestFocus()
                    return@validateEditText
                }
                scanMaterial(it)
            }
        }
    }

    /**
     * The lookup is scoped to the current item's customer, and the result reaches chooseMaterial
     * through ScanMaterialCallback.
     */
    private fun scanMaterial(materialId: String) {
        showProgressDialog(R.string.in_progress)
        val request = ScanMaterialRequest().apply {
            custId = currentItem().getsCustId()
            scanValue = materialId
        }
        ApiServiceHolder.service.appScanMaterial(BaseRequest("AppScanMaterial", request))
                .enqueue(ResultCallback(ScanMaterialCallback(this, this)))
    }

    /**
     * A single match is applied at once. Several matches are parked in the BackwardsCheckData
     * singleton for the chooser screen, which is opened with request code 1 and handled in
     * onActivityResult.
     */
    private fun chooseMaterial(list: List<MaterialDto>) {
        if (list.size == 1) {
            applyMaterial(list[0])
        } else {
            BackwardsCheckData.getInstance().materials = list
            jumpActivityForResult(this@PickingActivity, BackwardsChooseMaterialActivity::class.java, 1)
        }
    }

    /**
     * Acts only on RESULT_OK with request code 1 and applies the entry at index 0 of the shared
     * materials list, so whatever the chooser leaves first in that list is what gets applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> applyMaterial(BackwardsCheckData.getInstance().materials[0])
        }
    }

    /**
     * The material must be the current item's material; otherwise an error naming the expected
     * material id is shown and the count is left unchanged.
     */
    private fun applyMaterial(dto: MaterialDto) {
        val item = currentItem()
        if (!TextUtils.equals(dto.getMaterialId(), item.getsMaterialId())) {
            ToastUtils2.showError(getString(R.string.pick_match_hint, item.getsMaterialId()))
            return
        }
        // Each scan adds the material's transRatio to the count shown in tv_num. For example, "4"
        // plus a transRatio of 2 gives 6, and with qty 5 that is rejected and nothing changes.
        // toInt drops any fraction, so 5.5 compares as 5.
        val currentNum = (dto.getTransRatio() + BigDecimal(tv_num.text.toString()))
        if (currentNum.toInt() > item.getQty()) {
            ToastUtils2.showError(R.string.pick_biggest)
            return
        }

        // Tag type 0 shows the modify button for entering the quantity by hand; any other tag type
        // hides it.
        if (item.getTagType() == 0) {
            modify_btn.setHidden(false)
        } else {
            checkTagConfig(dto, item)
            modify_btn.setHidden(true)
        }
        // Progress counts units, as tv_num does. Reaching progressBar.max, which is set from the
        // item's qty, confirms the item at once.
        progressBar.progress = currentNum.toInt()
        tv_num.text = currentNum.toString()
        // Because the check above keeps the count at or below qty, this fires exactly when the
        // count lands on qty, for example the scan that takes 4 to 6 when qty is 6.
        if (progressBar.progress == progressBar.max) {
            confirmItem()
        }
    }

    private fun checkTagConfig(dto: MaterialDto, item: WmToItemAndRollbackItem) {
        if (dto.getTagConfigDtos().isEmpty()) return
    }

    /**
     * Snapping one page at a time is what makes the first completely visible position in
     * currentPosition equal to the item on screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recycler_view)
        recycler_view.adapter = adapter
        bt_confirm.setOnClickListener { confirmItem() }
        // With a single item the button does nothing, and updateNextButton also hides it in that
        // case.
        bt_next.setOnClickListener {
            if (adapter.data.size > 1) {
                moveNext()
            }
        }
        // A tap on the property label of a row queries the batch properties for that row's
        // customer, material and batch property id, not the current page's.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_property) {
                val item = adapter.data[position]
                queryBatchProperty(this@PickingActivity, item.getsCustId(), item.getsMaterialId()
                        , item.getWmBatchPropertyId())
            }
        }
        modify_btn.setOnClickListener {
            showQuantityDialog()
        }
    }

    /**
     * Reached from bt_confirm or automatically from applyMaterial. Both input fields must be
     * filled and the count must be at the target before the item's id and toItemId are sent.
     */
    private fun confirmItem() {
        if (checkNotEmpty(et_s_container, R.string.storage_container_hint)) {
            et_s_container.requestFocus()
            return
        }
        if (checkNotEmpty(et_scan_mate, R.string.mate_empty)) {
            et_scan_mate.requestFocus()
            return
        }
        if (progressBar.progress < progressBar.max) {
            ToastUtils2.showError(R.string.num_min_pick)
            return
        }

        showProgressDialog(R.string.in_progress)
        val currentItem = currentItem()
        val request = ConfirmbackTaskItem().apply {
            taskItemId = currentItem.id
            toItemId = currentItem.toItemId
        }
        ApiServiceHolder.service.AppZkConfirmCurrentPoRollbackTaskItem(BaseRequest("AppZkConfirmCurrentPoRollbackTaskItem", request))
                .enqueue(ResultCallback(ConfirmRollbackCallback(this, this)))
    }

    /**
     * Uses the same AppZkGetRollbackTaskDetail service call as loadRollbackDetail but a different
     * name string in BaseRequest. The taskId travels in TaskItemsCallback so that submitTask can
     * use it.
     */
    private fun loadTaskItems(taskId: String) {
        val request = RollbackTaskDetailRequest().apply {
            this.taskId = taskId
        }
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.service.AppZkGetRollbackTaskDetail(BaseRequest("AppZkGetRollbackTaskItemList", request))
                .enqueue(ResultCallback(TaskItemsCallback(this, taskId, this)))
    }

    /**
     * Closing the screen here means confirming one item of several does not move on to the next
     * item in place.
     */
    private fun submitTask(list: List<WmToItemAndRollbackItem>, taskId: String) {
        // The task is only finished once no item is left in the "create" state
        if (list.any { it.getTaskStatus() == "create" }) {
            finish()
            return
        }
        showProgressDialog(R.string.in_progress)
        val request = CheckBackWardsRequest(taskId)
        ApiServiceHolder.service.AppZkFinishPoRollbackTask(BaseRequest("AppZkFinishPoRollbackTask", request))
                .enqueue(ResultCallback(FinishTaskCallback(this, this)))
    }

    /**
     * The input is required and numeric. A value above progressBar.max is rejected; for example,
     * with max 8, entering 9 shows an error. Entering 8 sets the progress to max but does not
     * confirm, so bt_confirm must still be pressed.
     */
    private fun showQuantityDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.num_hint)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input(getString(R.string.num_hint), "", false, object : MaterialDialog.InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                        val num = Integer.parseInt(input.toString())
                        if (num > progressBar.max) {
                            ToastUtils2.showError(R.string.num_max_hint)
                            return
                        }
                        progressBar.progress = num
                        tv_num.text = input
                    }

                })
                .show()
    }

    private fun loadRollbackDetail(request: RollbackTaskDetailRequest) {
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.service.AppZkGetRollbackTaskDetail(BaseRequest("AppZkGetRollbackTaskDetail", request))
                .enqueue(ResultCallback(TaskDetailCallback(this, this)))
    }

    /**
     * Hidden when the list holds zero or one item.
     */
    private fun updateNextButton() {
        bt_next.setHidden(adapter.data.size <= 1)
    }

    private fun currentItem(): WmToItemAndRollbackItem {
        return adapter.data[currentPosition()]
    }

    /**
     * Read again on every currentItem call, so a swipe changes which item all the container,
     * material and confirm checks refer to.
     */
    private fun currentPosition(): Int {
        val layoutManager = recycler_view.layoutManager as LinearLayoutManager
        return layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    /**
     * Wraps around: with three items, 0 goes to 1, 1 goes to 2, and 2 goes to 0.
     */
    private fun moveNext() {
        val count = adapter.data.size - 1
        var currentPosition = currentPosition()
        val next = if (currentPosition < count) ++currentPosition else 0
        recycler_view.scrollToPosition(next)
        resetInputs()
    }

    /**
     * Clears the count so it does not carry over to the next item. progressBar.max is left as it
     * is until the next container scan sets it.
     */
    private fun resetInputs() {
        et_s_container.setText(null)
        et_scan_mate.setText(null)
        tv_num.text = "0"
        progressBar.progress = 0
        modify_btn.setHidden(true)
    }

    /**
     * A nested class can reach the activity's private members, so each callback here drives the
     * screen directly through the activity reference. After an item is confirmed, this one reloads
     * the task's items, using docNo from BackwardsCheckData as the task id.
     */
    class ConfirmRollbackCallback(
            private val loadingView: LoadingView,
            private val activity: PickingActivity
    ) : ApiCallback<com.sylavik.k3.wms.base.Void>(loadingView) {
        override fun onSuccess(response: com.sylavik.k3.wms.base.Void?) {
            activity.dismissProgressDialog()
            ToastUtils2.showSuccess(R.string.success)
            val backData = BackwardsCheckData.getInstance()
            activity.loadTaskItems(backData.docNo)
        }

        /**
         * Runs the base error handling first and then closes the progress dialog opened before the
         * request; every callback in this class does the same.
         */
        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    class ScanMaterialCallback(
            private val loadingView: LoadingView,
            private val activity: PickingActivity
    ) : ApiCallback<ScanMaterielResponse>(loadingView) {
        override fun onSuccess(response: ScanMaterielResponse) {
            activity.dismissProgressDialog()
            // A null or empty material list shows the not-found error; otherwise the list goes on
            // to chooseMaterial.
            if (response.materialDtos.isNullOrEmpty()) {
                ToastUtils2.showError(R.string.not_find_mate)
                return
            }
            activity.chooseMaterial(response.materialDtos)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

    }

    class FinishTaskCallback(
            private val loadingView: LoadingView,
            private val activity: PickingActivity
    ) : ApiCallback<com.sylavik.k3.wms.base.Void>(loadingView) {
        /**
         * Opens ScanBackIdActivity once the task is finished on the server; this screen is not
         * closed here.
         */
        override fun onSuccess(response: com.sylavik.k3.wms.base.Void?) {
            ToastUtils2.showSuccess(R.string.success)
            activity.dismissProgressDialog()
            activity.jumpActivity(activity, ScanBackIdActivity::class.java)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    class TaskDetailCallback(
            private val loadingView: LoadingView,
            private val activity: PickingActivity
    ) : ApiCallback<RollbackTaskDetailResponse>(loadingView) {
        override fun onSuccess(response: RollbackTaskDetailResponse) {
            activity.dismissProgressDialog()
            // Only items still in "create" are shown. If none remain, the screen closes; otherwise
            // focus goes to the container field for the first scan.
            activity.adapter.setNewData(response.itemList.filter { it.getTaskStatus() == "create" })
            if (activity.adapter.isAdapterEmpty()) {
                ToastUtils2.showError(activity.getString(R.string.area_empty))
                activity.finish()
                return
            }
            activity.updateNextButton()
            activity.et_s_container.requestFocus()
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    class TaskItemsCallback(
            private val loadingView: LoadingView,
            private val taskId: String,
            private val activity: PickingActivity
    ) : ApiCallback<RollbackTaskDetailResponse>(loadingView) {
        override fun onSuccess(response: RollbackTaskDetailResponse) {
            activity.dismissProgressDialog()
            // Passes on the taskId kept from loadTaskItems, because the reply is used only to see
            // whether any item is still in "create".
            activity.submitTask(response.itemList, taskId)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

    }
}
