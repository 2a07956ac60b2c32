/*
 * Shows the put-away tasks waiting for confirmation as a paged list, and lets the user open a task
 * either by scanning or typing its number and pressing Enter, or by tapping a row. Both routes
 * call checkPutawayId, which asks the server to check the task and, if the answer holds at least
 * one container group, opens ChooseContainerActivity with the number and that answer. The page
 * field is the shared paging state: initView and onRestart load from page 1, onLoadMoreRequested
 * increments it before loading, and GetShelveCallback decrements it when a later page fails.
 * Deleting asks for confirmation, calls the server, then removes the row locally.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.DeleteShelveResponse
import com.sylavik.k3.wms.model.DeleteShelveTaskRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ShelveTaskAdapter
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.CheckPutawayIdOutParam
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.GetShelveRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.GetShelveResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjNumRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelveTaskDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ChooseContainerActivity
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_put_away_id_shelve.*

class PutAwayIdShelveActivity :
    BaseToolbarActivity(),
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    // One-based number of the page being requested; onRestart resets it to 1, and
    // handleShelveResponse uses 1 to choose between replacing the list and appending to it.
    private var page = 1

    // Assigned in initView before the first load, so the callbacks and item handlers can read it
    // afterwards.
    private lateinit var adapter: ShelveTaskAdapter

    // This layout supplies the sj_num_et field and rlv_shelve_task list used through the synthetic
    // imports.
    override fun getLayoutId(): Int {
        return R.layout.activity_put_away_id_shelve
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Enter in the scan field starts the task check, so a scanner that ends its input with
        // Enter needs no button press.
        sj_num_et.setOnKeyListener(ScanKeyListener(this))
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rlv_shelve_task.layoutManager = layoutManager
        adapter = ShelveTaskAdapter(R.layout.item_shelve_task)
        rlv_shelve_task.adapter = adapter

        adapter.setLoadMoreView(LoadMoreFooterView())
        // The adapter calls onLoadMoreRequested when the user scrolls to the footer.
        adapter.setOnLoadMoreListener(this, rlv_shelve_task)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this

        adapter.disableLoadMoreIfNotFullPage()

        // The first load runs with page still at 1, so it shows the progress dialog and replaces
        // the list.
        loadShelveTasks()
    }

    // Nothing to do here, because initView does all the setup, including the first request.
    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 通过扫码回车获取信息后，进行验证
     */
    private class ScanKeyListener : View.OnKeyListener {
        /**
         * The callback calls back into the activity through this reference.
         */
        private val activity: PutAwayIdShelveActivity

        internal constructor(activity: PutAwayIdShelveActivity) {
            this.activity = activity
        }

        override fun onKey(
            v: View?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            when (keyCode) {
                // Only the key-up of Enter acts, so one press is not handled twice. Key-down and
                // every other key fall through to return false, and the event passes on.
                KeyEvent.KEYCODE_ENTER -> if (event!!.action == KeyEvent.ACTION_UP) {
                    return validateEditText(
                        activity,
                        activity.sj_num_et,
                        R.string.sj_task_num_hint,
                        fun(sjyztaskid: String) {
                            // Called only with text that validateEditText accepted;
                            // sj_task_num_hint is the prompt shown otherwise.
                            activity.checkPutawayId(sjyztaskid)
                        }
                    )
                }
            }
            return false
        }
    }

    /**
     * 检查上架任务状态
     */
    private fun checkPutawayId(putawayId: String) {
        // CheckPutawayIdCallback dismisses this dialog in both onSuccess and showError.
        showProgressDialog(R.string.in_progress)
        val scanSjNumRequest =
            ScanSjNumRequest()
        scanSjNumRequest.putawayId = putawayId
        val request =
            BaseRequest<ScanSjNumRequest>("AppRkPutCheck")
        request.data = scanSjNumRequest
        val responseObservable = ServiceHolder.getService().scanSjNum(request)
        responseObservable.enqueue(
            ResultCallback(
                CheckPutawayIdCallback(
                    this,
                    this,
                    putawayId
                )
            )
        )
    }

    /**
     * 检查上架任务状态返回
     */
    private class CheckPutawayIdCallback internal constructor(
        delegate: LoadingView?,
        activity: PutAwayIdShelveActivity,
        sjNum: String
    ) : ApiCallback<CheckPutawayIdOutParam?>(delegate) {
        private val activity: PutAwayIdShelveActivity
        private val sjNum: String

        override fun onSuccess(data: CheckPutawayIdOutParam?) {
            val response = data
            activity.dismissProgressDialog()
            // A null answer or one with no container groups ends here with no message and no
            // navigation; the dialog has already been closed.
            if (response == null || response.putawayDetailGroupByContainerIdDtos.size == 0) {
                return
            }
            ToastUtils2.showSuccess(R.string.sj_task_num_can_use)
            activity.openChooseContainer(sjNum, response)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

        init {
            this.activity = activity
            this.sjNum = sjNum
        }
    }

    private fun openChooseContainer(
        sjNum: String,
        response: CheckPutawayIdOutParam
    ) {
        val bundle = Bundle()
        // The answer goes in as a Serializable, so CheckPutawayIdOutParam must implement
        // Serializable for this call to compile.
        bundle.putString("sjNum", sjNum)
        bundle.putSerializable("CheckPutawayIdOutParam", response)
        jumpActivity(this, ChooseContainerActivity::class.java, bundle)
    }

    /**
     * 分页获取待确认的上架任务
     */
    private fun loadShelveTasks() {
        // Only the first page shows a blocking dialog; later pages show their progress in the
        // load-more footer.
        if (page == 1) {
            showProgressDialog(resources.getString(R.string.in_progress))
        }
        val getShelveRequest = GetShelveRequest()
        getShelveRequest.page = page
        // Pages are requested 20 at a time, but updateLoadMoreState ends paging only below 10
        // items. A page of 15 therefore calls loadMoreComplete, and another page is requested.
        getShelveRequest.pageSize = 20

        val request =
            BaseRequest<GetShelveRequest>(
                "AppRkPutawayGetWaitConfirm",
                getShelveRequest
            )
        val responseObservable =
            ApiServiceHolder.getService().getSjTask(request)
        responseObservable.enqueue(ResultCallback(GetShelveCallback(this, this)))
    }

    /**
     * 获取待上架返回
     */
    private class GetShelveCallback internal constructor(
        delegate: LoadingView?,
        activity: PutAwayIdShelveActivity
    ) : ApiCallback<GetShelveResponse?>(delegate) {
        private val activity: PutAwayIdShelveActivity
        override fun onSuccess(data: GetShelveResponse?) {
            val response: GetShelveResponse =
                data as GetShelveResponse
            activity.dismissProgressDialog()
            // handleShelveResponse also dismisses the dialog on page 1, so that dismissal happens
            // twice.
            activity.handleShelveResponse(response)
        }

        override fun showError(error: ApiError) {
            super.showError(error)

            // If page 1 fails, the list is cleared. If a later page fails, page is stepped back: a
            // failure loading page 3 leaves page at 2, and the next onLoadMoreRequested asks for
            // page 3 again.
            if (activity.page == 1) {
                activity.dismissProgressDialog()
                activity.adapter.setNewData(null)
            } else {
                activity.page--
            }
            // Puts the footer into its failed state, from which the user can trigger the load
            // again.
            activity.adapter.loadMoreFail()
            activity.dismissProgressDialog()
        }

        init {
            this.activity = activity
        }
    }

    /**
     * 处理返回数据
     * @param response
     */
    private fun handleShelveResponse(response: GetShelveResponse) {
        val data = response.putawayList

        // Page 1 replaces whatever the adapter held, for example after onRestart. Later pages are
        // appended.
        if (page == 1) { //第一页如果不够一页就不显示更多标识
            dismissProgressDialog()
            adapter.setNewData(data)
            updateLoadMoreState(data)
        } else {
            adapter.addData(data)
            updateLoadMoreState(data)
        }
    }

    private fun updateLoadMoreState(data: List<ShelveTaskDto>) {
        // With 7 items in the answer, the footer shows the end state and loading stops; with 10 or
        // more, the next scroll to the footer asks for another page.
        if (data.size < 10) {
            //如果不够一页,显示没有更多数据布局
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * 列表条目点击响应
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val data = adapter!!.data
        // position indexes the adapter's current data, so a tapped row goes through the same
        // server check as a scanned number.
        val item = data[position] as ShelveTaskDto
        checkPutawayId(item.putawayId)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when (view!!.id) {
            // Only the delete icon inside a row is handled. The delete request is sent only when
            // the positive button of the confirmation dialog is pressed.
            R.id.iv_delete -> MaterialDialog.Builder(mContext)
                .title(R.string.if_confirm_delete).positiveText(
                    R.string.sure
                ).negativeText(R.string.cancel)
                .onPositive(com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback { dialog, which ->
                    /**
                     * 确认删除
                     */
                    deleteShelveTask(position)
                }).show()
        }
    }

    /**
     * 删除上架任务
     * @param position
     */
    private fun deleteShelveTask(position: Int) {
        val data: List<ShelveTaskDto> = adapter.data
        // The position is the one captured when the delete icon was tapped. It is passed on to
        // DeleteShelveCallback, which removes the same index.
        val item = data[position]
        val request = DeleteShelveTaskRequest()
        request.putawayId = item.putawayId

        showProgressDialog(resources.getString(R.string.in_progress))

        val baseRequest =
            BaseRequest<DeleteShelveTaskRequest>("AppRkPutDelete", request)

        val responseObservable =
            ApiServiceHolder.getService().deleteShelveTask(baseRequest)
        responseObservable.enqueue(
            ResultCallback(
                DeleteShelveCallback(
                    this,
                    this,
                    position
                )
            )
        )
    }

    /**
     * 删除上架任务反馈
     */
    private class DeleteShelveCallback internal constructor(
        delegate: LoadingView?,
        activity: PutAwayIdShelveActivity,
        position: Int
    ) : ApiCallback<DeleteShelveResponse?>(delegate) {
        private val activity: PutAwayIdShelveActivity
        private val position: Int
        override fun onSuccess(data: DeleteShelveResponse?) {
            activity.dismissProgressDialog()
            ToastUtils2.showSuccess(R.string.delete_success)
            // The row is removed locally without reloading the list, so page and the server's
            // paging are not updated.
            activity.adapter.remove(position)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
            // Besides the handling in super.showError, the server's message is shown as an error
            // toast.
            ToastUtils2.showError(error.message)
        }

        init {
            this.activity = activity
            this.position = position
        }
    }

    override fun onLoadMoreRequested() {
        // Moved forward before the request, and undone by GetShelveCallback if the request fails.
        page++
        loadShelveTasks()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen, for example from ChooseContainerActivity, reloads from the
        // first page, so tasks handled there drop out of the list.
        page = 1
        loadShelveTasks()
    }
}
