/*
 * Lists returned packages for the signed-in user's warehouse and the current owner, with
 * pull-to-refresh and load-more. loadPage sends the warehouse id, owner id and page index; page 0
 * replaces the rows, and later pages append. The field pageIndex tracks the last page asked for:
 * refresh resets it to 0, load-more increments it before loading, and a failed load-more steps it
 * back.
 */
package com.sylavik.k3.wms.ui.returns.returnreceive

import android.os.Bundle
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ReturnReceiveOrderRequest
import com.sylavik.k3.wms.model.ReturnReceiveOrderResponse
import com.sylavik.k3.wms.ui.returns.returnreceive.Adapter.ReturnReceiveOrderAdapter
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.setRefreshListener
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import kotlinx.android.synthetic.main.activity_return_receive_order.*

/**
 * 退货收货单：当前仓库、当前货主已质检的退货包裹（快递单号 + 入库单号），分页加载
 */
class ReturnReceiveOrderActivity : BaseToolbarActivity() {

    private val adapter by lazy { ReturnReceiveOrderAdapter(null) }

    // Last page requested; it starts at 0 to match the first load in initData.
    private var pageIndex: Int = 0

    override fun getLayoutId() = R.layout.activity_return_receive_order

    override fun initView(savedInstanceState: Bundle?) {
        swipe_refresh.setRefreshListener {
            // Refresh restarts from page 0, so the response replaces the current rows instead of
            // being appended to them.
            pageIndex = 0
            loadPage(pageIndex)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        swipe_refresh.isRefreshing = true
        adapter.setLoadMoreView(LoadMoreFooterView())
        adapter.setOnLoadMoreListener({
            // The increment happens before the request; if the request fails, showError rolls the
            // field back, so the next load-more asks for the same page again.
            pageIndex++
            loadPage(pageIndex)
        }, recycler_view)
        recycler_view.adapter = adapter
        loadPage(0)
    }

    // 货主：物料入库（ReceiveState）或收货（AppSession）扫描的入库单的货主
    private fun partnerId(): String? {
        // A submitted receive state wins; otherwise the session's inbound order is used. If the
        // chosen order is null, the owner id sent is null.
        val order = if (ReceiveState.getInstance().isSubmitted) ReceiveState.getInstance().scanOrder
        else AppSession.getInstance().inWareOrder
        return order?.custId
    }

    private fun loadPage(pageIndex: Int) {
        val request = ReturnReceiveOrderRequest(UserUtils.getUser().houseId, partnerId(), pageIndex)
        apiService.returnReceiveOrder(BaseRequest("AppReturnReceiveOrder", request))
                .enqueue(ResultCallback(object : ApiCallback<ReturnReceiveOrderResponse>(this) {
                    override fun onSuccess(response: ReturnReceiveOrderResponse) {
                        swipe_refresh.isRefreshing = false
                        val list = response.pageListDto?.data ?: emptyList()
                        // pageIndex here is the loadPage parameter, not the field, so each
                        // response is handled as the page it was requested for.
                        if (pageIndex == 0) {
                            adapter.setNewData(list)
                            adapter.disableLoadMoreIfNotFullPage()
                        } else {
                            adapter.addData(list)
                            // Compares the rows held with the server total: with a total of 25,
                            // holding 20 rows after appending leads to loadMoreComplete, and
                            // holding 25 leads to loadMoreEnd.
                            if (adapter.data.size < response.pageListDto.total) {
                                adapter.loadMoreComplete()
                            } else {
                                adapter.loadMoreEnd()
                            }
                        }
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        swipe_refresh.isRefreshing = false
                        // Only a load-more page is rolled back; a failed first page leaves the
                        // field at 0 and just stops the spinner. After a failed page 2 the field
                        // goes back to 1.
                        if (pageIndex != 0) {
                            this@ReturnReceiveOrderActivity.pageIndex = pageIndex - 1
                            adapter.loadMoreFail()
                        }
                    }
                }))
    }
}
