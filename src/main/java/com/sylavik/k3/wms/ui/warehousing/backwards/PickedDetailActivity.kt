/*
 * Shows the pick lines of one rollback task and submits the task as finished. initData reads the
 * task id, attaches the adapter and starts the detail request. RollbackDetailCallback then fills
 * the adapter and shows the submit button. Submitting is refused while any line still has status
 * "create". Otherwise the finish request is sent, and SubmitCallback opens ScanBackIdActivity.
 * Each request opens a progress dialog that its callback closes on success and on error.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards

import android.os.Bundle
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckBackWardsRequest
import com.sylavik.k3.wms.model.RollbackTaskDetailRequest
import com.sylavik.k3.wms.model.RollbackTaskDetailResponse
import com.sylavik.k3.wms.ui.warehousing.backwards.adapter.PickDetailAdapter
import com.sylavik.k3.wms.view.queryBatchProperty
import com.sylavik.k3.wms.view.setHidden
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_picked_detail.*

/**
 * 类描述：回退任务 - 拣货信息
 */
class PickedDetailActivity : BaseToolbarActivity() {

    // 任务 Id
    private lateinit var taskId: String

    override fun getLayoutId(): Int {
        return R.layout.activity_picked_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        bt_submit.setOnClickListener {
            submitRollback()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extra holds the task id string itself, not a request object; taskId is lateinit, so
        // it must be set here before submitRollback reads it.
        val request = this.intent.extras.getString("RollbackTaskDetailRequest")
        taskId = request
        // This first access creates the adapter through the lazy delegate, so the callbacks below
        // fill this same instance.
        recycler_view.adapter = adapter

        // 加载回退详情
        loadRollbackDetail(taskId)

        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                // Only clicks on tv_property react; they query batch properties with that row's
                // customer, material and batch-property ids.
                R.id.tv_property -> {
                    val item = adapter.data[position]
                    queryBatchProperty(this, item.getsCustId(), item.getsMaterialId(), item.wmBatchPropertyId)
                }
            }
        }
    }

    // Nested callback classes reach this through activity.adapter; Kotlin lets nested classes read
    // private members of the enclosing class.
    private val adapter by lazy {
        PickDetailAdapter()
    }

    /**
     * 加载拣货信息详细
     */
    private fun loadRollbackDetail(request: String) {
        val rollbackTaskDetailRequest = RollbackTaskDetailRequest()
        rollbackTaskDetailRequest.taskId = request
        showProgressDialog(R.string.in_progress)
        // BaseRequest carries the action name AppZkGetRollbackTaskItemList with the task id, and
        // ResultCallback wraps RollbackDetailCallback to handle the reply.
        apiService.AppZkGetRollbackTaskDetail(
            BaseRequest("AppZkGetRollbackTaskItemList", rollbackTaskDetailRequest)).enqueue(ResultCallback(RollbackDetailCallback( this, this, this)))
    }

    /**
     * 提交回退拣货信息
     */
    private fun submitRollback() {
        // The return inside forEach leaves submitRollback itself, so a single line in status
        // "create" shows pick_sub_hint and sends nothing; for example, with two lines where the
        // second is "create", no request goes out. An empty list passes straight through.
        adapter.data.forEach {
            if (it.taskStatus == "create") {
                ToastUtils2.showError(R.string.pick_sub_hint)
                return
            }
        }

        showProgressDialog(R.string.in_progress)
        // The finish request carries only the task id, wrapped in CheckBackWardsRequest.
        apiService.AppZkFinishPoRollbackTask(BaseRequest("AppZkFinishPoRollbackTask", CheckBackWardsRequest(taskId))).enqueue(ResultCallback(SubmitCallback(this, this, this)))
    }

    class RollbackDetailCallback(owner: LoadingView, loadingView: LoadingView, private val activity: PickedDetailActivity): ApiCallback<RollbackTaskDetailResponse>(loadingView) {
        /**
         * Runs the base error handling first, then closes the dialog opened in loadRollbackDetail.
         */
        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

        override fun onSuccess(result: RollbackTaskDetailResponse) {
            activity.dismissProgressDialog()
            // Replaces all rows with the returned item list, then unhides bt_submit, so the button
            // appears only after a successful load.
            activity.adapter.setNewData(result.itemList)

            activity.bt_submit.setHidden( false)
        }

    }

    class SubmitCallback(owner: LoadingView, loadingView: LoadingView, private val activity:PickedDetailActivity): ApiCallback<Void>(loadingView) {
        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

        /**
         * Closes the dialog and opens ScanBackIdActivity through jumpActivity; this activity is
         * not finished here.
         */
        override fun onSuccess(result: Void?) {
            ToastUtils2.showSuccess(R.string.success)
            activity.dismissProgressDialog()
            activity.jumpActivity(activity, ScanBackIdActivity::class.java)
        }

    }
}
