/*
 * Lets the user type, scan or pick a stocktaking task number, checks it with the server, and opens
 * StockTakeActivity when the check returns a sub-task. initData wires the adapter and loads page 1
 * of the task list, 20 items per request. The adapter's load-more callback then advances pageIndex
 * and fetches further pages while hasMore holds. The Enter key, the confirm button and a tapped
 * list row each lead to checkPdNum, whose result arrives in onCheckSuccess or onCheckFail.
 * onRestart clears the field and the list, then reloads from page 1.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ApiServiceHolder.CallbackObserver
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.StockTakingNumRequest
import com.sylavik.k3.wms.model.StockTakingNumResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakingNumAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumNewBaseResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumRequest
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

/**
 * 功能描述：盘点输入或扫描单号界面
 */
class StockTakingScanNumActivity : BaseToolbarActivity() {
    private var adapter: StockTakingNumAdapter? = null
    /**
     * Backing list shared with the adapter; page 1 is written here directly, later pages go
     * through the adapter's addData.
     */
    private val taskList = ArrayList<String>()
    /**
     * Sent as the request's offset field; starts at 1 and returns to 1 in onRestart.
     */
    private var pageIndex = 1 //页码
    /**
     * Cleared once a page comes back with fewer than 20 items; blocks further fetches until
     * onRestart sets it again.
     */
    private var hasMore = true

    override fun initView(savedInstanceState: Bundle?) {
        setEnterKeyListener(findViewById(R.id.pd_num_et), true) {
            validateEditText(this@StockTakingScanNumActivity, findViewById(R.id.pd_num_et), R.string.pd_task_num_hint) { pdNum -> checkPdNum(pdNum) }
        }
        findViewById<Button>(R.id.sure_btn).setOnClickListener(this)
    }

    override fun initData(savedInstance: Bundle?) {
        adapter = StockTakingNumAdapter(taskList)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter!!.setLoadMoreView(LoadMoreFooterView())
        adapter!!.setOnLoadMoreListener({
            // The page number advances before the hasMore check.
            pageIndex++
            if (hasMore) {
                loadTaskList()
            }
        }, findViewById(R.id.rv))
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            checkPdNum(item)
        }
        adapter!!.disableLoadMoreIfNotFullPage()

        loadTaskList()
    }

    private fun loadTaskList() {
        showProgressDialog(resources.getString(R.string.in_progress))
        val request = StockTakingNumRequest()
        request.offset = pageIndex
        request.limit = 20
        val baseRequest = BaseRequest<StockTakingNumRequest>("AppGetIoTaskForApp")
        baseRequest.data = request
        ServiceHolder.service.getStockTakingTasks(baseRequest).enqueue(ResultCallback(object : ApiCallback<StockTakingNumResponse>() {
            override fun onSuccess(tagResponse: StockTakingNumResponse) {
                dismissProgressDialog()
                // A null or empty page only shows a no-data toast and returns, leaving hasMore and
                // the load-more footer untouched.
                if (tagResponse.tasklist == null || tagResponse.tasklist.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data)
                    return
                }
                // Page 1 needs a full refresh of the shared list; later pages are appended so
                // existing rows keep their positions.
                if (pageIndex == 1) {
                    taskList.addAll(tagResponse.tasklist)
                    adapter!!.notifyDataSetChanged()
                    updateLoadMoreState(tagResponse.tasklist)
                } else {
                    adapter!!.addData(tagResponse.tasklist)
                    updateLoadMoreState(tagResponse.tasklist)
                }
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
                super.showError(error)
            }
        }))
    }

    private fun updateLoadMoreState(taskList: List<String>) {
        // A full page of 20 leaves loading open for another page; a page of 13 ends it and shows
        // the footer's end state.
        if (taskList.size < 20) {
            hasMore = false
            adapter!!.loadMoreEnd()
        } else {
            adapter!!.loadMoreComplete()
        }
    }

    /**
     * Sends the number as iotaskid under the "AppGeneralInventory" action; the reply goes to
     * onCheckSuccess or onCheckFail.
     */
    private fun checkPdNum(pdNum: String) {
        showProgressDialog(resources.getString(R.string.in_progress))
        val request = CheckPdNumRequest()
        request.iotaskid = pdNum
        val baseRequest = BaseRequest<CheckPdNumRequest>("AppGeneralInventory")
        baseRequest.data = request
        ApiServiceHolder.service.checkPdNumNew(baseRequest)
                .enqueue(ResultCallback(CallbackObserver(onCheckSuccess, onCheckFail, this, this)))
    }

    /**
     * Runs when the activity comes back after being stopped, for example on return from
     * StockTakeActivity, so the list is rebuilt from the first page.
     */
    override fun onRestart() {
        super.onRestart()
        findViewById<NoAutoPopInputMethodEditText>(R.id.pd_num_et).setText(null)
        taskList.clear()
        adapter!!.notifyDataSetChanged()
        pageIndex = 1
        hasMore = true
        loadTaskList()
    }

    private val onCheckSuccess = { checkPdNumResponse: CheckPdNumNewBaseResponse ->
        dismissProgressDialog()
        if (checkPdNumResponse.code == 200 && checkPdNumResponse.data != null && !TextUtils.isEmpty(checkPdNumResponse.data.ioSubTaskId)) {
            ToastUtils2.showSuccess(resources.getString(R.string.pd_task_num_can_use))
            val bundle = Bundle()
            // The next screen gets the server's ioTaskId, not the typed text, plus the whole data
            // object as a Serializable.
            bundle.putString("pdNum", checkPdNumResponse.data.ioTaskId)
            bundle.putSerializable("checkPdNumResponse", checkPdNumResponse.data)
            jumpActivity(this, StockTakeActivity::class.java, bundle)
        } else {
            ToastUtils2.showError("盘点任务错误")
        }
    }

    /**
     * Closes the dialog and shows no message of its own.
     */
    private val onCheckFail = { _: ApiError ->
        dismissProgressDialog()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // Uses the same validation and check as the Enter key on the number field.
            R.id.sure_btn -> validateEditText(this, findViewById(R.id.pd_num_et), R.string.pd_task_num_hint) { pdNum -> checkPdNum(pdNum) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_pd_num
    }
}
