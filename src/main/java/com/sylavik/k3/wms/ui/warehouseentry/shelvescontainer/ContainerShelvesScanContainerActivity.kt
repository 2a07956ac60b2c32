/*
 * Shows a paged list of container ids fetched from the server and lets the operator pick one,
 * either by typing or scanning an id and pressing Enter, or by tapping a row. Both paths go
 * through scanContainer, which looks the container up, stores the result in the shared
 * ShelvesSession and opens ContainerShelves2Activity. Paging is driven by the pageIndex field.
 * initData and onRestart load page 1, which replaces the list. onLoadMoreRequested raises the
 * index before loading and appends, and a failed later page steps the index back.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ContainerShelvesScanContainerRequest
import com.sylavik.k3.wms.model.ContainerShelvesScanContainerResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ScanSjContainerRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer.adapter.ShelveContainerListAdapter
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import kotlinx.android.synthetic.main.activity_container_shelves_scan_container.*

class ContainerShelvesScanContainerActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Page to request next. loadContainers reads it to choose between replacing the list (page 1)
    // and appending to it.
    private var pageIndex = 1;
    lateinit var mAdapter: ShelveContainerListAdapter
    override fun initView(bundle: Bundle?) {
        // Only the key-up of Enter starts a scan, so one press fires once. The result of
        // validateEditText becomes the handled flag, and every other key returns false so normal
        // typing goes on.
        inware_container_num_et.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener validateEditText(this, inware_container_num_et, R.string.container_no_hint) {
                        scanContainer(it)
                    }
                }
            }
            return@setOnKeyListener false

        }
    }

    override fun initData(bundle: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rcv.layoutManager = linearLayoutManager
        mAdapter = ShelveContainerListAdapter(R.layout.item_shelve_container_list_item)
        rcv.adapter = mAdapter
        // The footer view and listener let the adapter call onLoadMoreRequested when the list in
        // rcv is scrolled to its end.
        mAdapter.setLoadMoreView(LoadMoreFooterView())
        mAdapter.setOnLoadMoreListener(this, rcv)
        mAdapter.onItemClickListener = this
        mAdapter.disableLoadMoreIfNotFullPage()
        // The first page is requested only after the adapter is attached, so onSuccess always has
        // an adapter to fill.
        loadContainers()
    }

    private fun loadContainers() {
        showProgressDialog(R.string.in_progress)
        var data = ContainerShelvesScanContainerRequest()
        data.pageIndex = pageIndex
        // Twenty ids are asked for per page, while updateLoadMoreState compares each returned page
        // against 10.
        data.pageSize = 20
        var request = BaseRequest<ContainerShelvesScanContainerRequest>("AppRkPutGetContainerFromPutaway")
        request.setData(data)
        RetrofitEngine.get().containerShelvesScanContainer(request)
                .enqueue(ResultCallback(object : ApiCallback<ContainerShelvesScanContainerResponse>(this) {
                    override fun onSuccess(result: ContainerShelvesScanContainerResponse?) {
                        dismissProgressDialog()
                        val list = result!!.containerIds
                        // Page 1, from initData or from the reset in onRestart, replaces whatever
                        // was shown; any later page is appended below it.
                        if (pageIndex == 1) {
                            dismissProgressDialog()
                            mAdapter.setNewData(list)
                            updateLoadMoreState(list!!)
                        } else {
                            mAdapter.addData(list!!)
                            updateLoadMoreState(list)
                        }
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                        // A failed first page empties the list. A failed later page lowers
                        // pageIndex, so the next load-more asks for the same page again: a failure
                        // on page 3 leaves pageIndex at 2, and the retry raises it back to 3.
                        if (pageIndex == 1)
                            mAdapter.setNewData(null)
                        else
                            pageIndex--
                        mAdapter.loadMoreFail()
                    }
                }))
    }

    private fun updateLoadMoreState(list: List<String>) {
        // A page with fewer than 10 ids ends loading for good, while a larger page keeps it open.
        // For example, 20 ids call loadMoreComplete and 7 ids call loadMoreEnd.
        if (list.size < 10) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * 扫描容器
     * AppRkPutGetContainerByNoorder
     */
    private fun scanContainer(containerId: String) {
        showProgressDialog(R.string.in_progress)
        var data = ScanSjContainerRequest()
        data.containerId = containerId
        var request = BaseRequest<ScanSjContainerRequest>("AppRkPutGetContainerByNoorder")
        request.setData(data)
        // On failure no session value is written and the screen stays, with only the progress
        // dialog dismissed.
        RetrofitEngine.get().getContainerByNoOrder(request).enqueue(ResultCallback(object : ApiCallback<NoPutawayContainer2>(this) {
            override fun onSuccess(result: NoPutawayContainer2?) {
                dismissProgressDialog()
                var session = ShelvesSession.getInstance()
                // The scanned container reaches the next screen through the shared
                // ShelvesSession session, so it must be stored before the jump.
                session.container2 = result
                jumpActivity(this@ContainerShelvesScanContainerActivity, ContainerShelves2Activity::class.java)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    override fun onLoadMoreRequested() {
        // The increment comes before the request, so loadContainers sees the new page; showError
        // undoes it if the call fails.
        pageIndex++;
        loadContainers()
    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen resets to page 1 and reloads, so the list reflects containers
        // changed on the following screen.
        pageIndex = 1
        loadContainers()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A tapped row's id goes through the same lookup as a typed or scanned one.
        scanContainer(mAdapter.data[position])
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_container_shelves_scan_container
    }
}
