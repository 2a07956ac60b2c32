/*
 * Lists rollback task ids page by page and lets the user pick one, either by entering an id or by
 * tapping a row. Each pick is checked with the server. On success, the task id and the server
 * response are stored in the BackwardsCheckData singleton, and SubWareHouseActivity opens and
 * reads them from there. The pageIndex field is shared by pull-to-refresh, load-more, onRestart
 * and the failure path, so each of them either resets it or moves it.
 */
package com.sylavik.k3.wms.ui.warehousing.backwards

import android.os.Bundle
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckBackWardsRequest
import com.sylavik.k3.wms.model.CheckBackWardsResponse
import com.sylavik.k3.wms.model.HandOverPageRequest
import com.sylavik.k3.wms.model.RollBackList
import com.sylavik.k3.wms.ui.warehousing.backwards.adapter.MissionListAdapter
import com.sylavik.k3.wms.ui.warehousing.backwards.cache.BackwardsCheckData
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setRefreshListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ApiSubscriber
import kotlinx.android.synthetic.main.activity_scan_back_id.*

class ScanBackIdActivity : BaseToolbarActivity() {

    override fun getLayoutId() = R.layout.activity_scan_back_id


    override fun initView(savedInstanceState: Bundle?) {

        val et = et_mission_id
        // On the enter key, validateEditText is given the text field and its hint, and its
        // callback passes the entered id to checkRollbackTask.
        et.setEnterKeyListener(true) {
            validateEditText(et, R.string.mission_id_hint) {
                checkRollbackTask(it)
            }
        }

        swipe_refresh.setRefreshListener {
            // Resetting to 0 makes onSuccess replace the list instead of appending to it.
            pageIndex = 0
            loadRollbackPage(pageIndex)
        }

    }

    // Index of the last requested page. Load-more raises it before the request, and a failed
    // load-more lowers it again, so a retry asks for the same page: at 2, load-more makes it 3,
    // and a failure sets it back to 2.
    private var pageIndex: Int = 0

    override fun initData(savedInstanceState: Bundle?) {

        // The refresh spinner is cleared in both the success and error callbacks of
        // loadRollbackPage.
        swipe_refresh.isRefreshing = true

        adapter.apply {
            setLoadMoreView(LoadMoreFooterView())

            setOnLoadMoreListener({
                pageIndex++
                loadRollbackPage(pageIndex)
            }, recycler_view)


            // A tapped row holds a task id string and follows the same check path as an entered
            // id.
            setOnItemClickListener { _, _, position ->
                val taskId = data[position]
                checkRollbackTask(taskId)
            }
        }

        recycler_view.adapter = adapter

        loadRollbackPage(0)
    }

    private fun checkRollbackTask(taskId: String) {
        showProgressDialog(R.string.in_progress)
        apiService.checkBackWards(BaseRequest("AppZkCheckRollbackTask", CheckBackWardsRequest(taskId)))
                .enqueue(ApiSubscriber(object : ApiCallback<CheckBackWardsResponse>(this) {
                    override fun onSuccess(payload: CheckBackWardsResponse) {
                        dismissProgressDialog()

                        // The singleton must be filled before the jump, because
                        // SubWareHouseActivity reads response in initData. The bundle stays empty
                        // because the data travels through the singleton.
                        BackwardsCheckData.getInstance().run {
                            this.docNo  = taskId
                            this.response = payload
                        }
                        val bundle = Bundle()
                        jumpActivity(this@ScanBackIdActivity, SubWareHouseActivity::class.java, bundle)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
    }

    // The pageIndex parameter shadows the field, so the callbacks branch on the requested page,
    // not on the field's current value.
    private fun loadRollbackPage(pageIndex: Int) {
        // 加载任务列表
        apiService.rollBackList(BaseRequest("AppZkGetRollbackTaskIdList", HandOverPageRequest(pageIndex)))
                .enqueue(ApiSubscriber(object : ApiCallback<RollBackList>(this) {
                    override fun onSuccess(rollBackList: RollBackList) {
                        swipe_refresh.isRefreshing = false
                        // Page 0 replaces the data, and load-more is turned off when the first
                        // page does not fill the view.
                        if (pageIndex == 0) {
                            adapter.setNewData(rollBackList.list)
                            adapter.disableLoadMoreIfNotFullPage()
                        } else {
                            adapter.addData(rollBackList.list)
                            // A page of exactly 20 items keeps load-more open. Any other count,
                            // such as 7, ends it.
                            if (rollBackList.list.size == 20) {
                                adapter.loadMoreComplete()
                            } else {
                                adapter.loadMoreEnd()
                            }
                        }
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        swipe_refresh.isRefreshing = false
                        // A failed first page only stops the spinner. A failed later page undoes
                        // the field's increment and marks load-more as failed.
                        if (pageIndex != 0) {
                            this@ScanBackIdActivity.pageIndex = pageIndex - 1
                            adapter.loadMoreFail()
                        }
                    }
                }))
    }

    // The adapter is created lazily with no data and is first touched in initData.
    private val adapter by lazy { MissionListAdapter(null) }

    override fun onRestart() {
        super.onRestart()

        // Coming back to this screen reloads the first page.
        pageIndex = 0
        loadRollbackPage(pageIndex)

    }
}
