/*
 * Lists unconfirmed handovers page by page and lets the operator open one in two ways: by entering
 * a handover number and pressing Enter, or by tapping a row. A typed number is first checked
 * against the server with the handover detail request, and only a successful lookup opens the
 * trucking-number screen with the id under "HAND_OVER_ID". The shared page counter is reset to 0
 * by onResume and pull-to-refresh, raised by load-more, and stepped back when a later page fails.
 * Each list response therefore either replaces the adapter's data or appends to it.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.HandOverDetail
import com.sylavik.k3.wms.model.HandOverNotConfirm
import com.sylavik.k3.wms.model.HandOverPageRequest
import com.sylavik.k3.wms.model.HandOverRequest
import com.sylavik.k3.wms.ui.stockout.handoverv2.adapter.HandOverIdAdapter
import com.sylavik.k3.wms.view.LoadMoreFooterView
import com.sylavik.k3.wms.view.setRefreshListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import kotlinx.android.synthetic.main.activity_hand_over.*

/**
 * 扫码交接单号页面
 */
class ScanHandOverIdActivity : BaseToolbarActivity() {

    private val handOverIdAdapter = HandOverIdAdapter(null)
    // Zero-based index of the last requested page. Page 0 replaces the list, and any higher page
    // appends to it.
    private var page = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_hand_over
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 交接单号输入框行为
        et_handover_no.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only the key-up event starts the lookup, so a single Enter press sends one
                // request instead of one on down and one on up.
                if (event.action == KeyEvent.ACTION_UP) {
                    // 校验并获取交接单号
                    return@setOnKeyListener !validateEditText(et_handover_no, R.string.hand_over_id_not_empty) {
                        requestHandOverDetail(it)
                    }
                }
            }

            // Other keys, and the Enter key-down event, are not consumed, so the EditText still
            // handles them normally.
            false
        }

        swipe_refresh.setRefreshListener {
            page = 0
            loadNotConfirmList(page)
        }

        bt_create.setOnClickListener {
            // A new handover starts with its carrier, as the add menu does.
            jumpActivity(this, CreateHandOverActivity::class.java)
        }
    }

    private fun requestHandOverDetail(handOverId: String) {
        apiService.handOverDetail(
            BaseRequest(
                "AppHandoveGetHandoverInfo", HandOverRequest(
                    handOverId
                )
            )
        ).enqueue(ResultCallback(object : ApiCallback<HandOverDetail>(this) {
            override fun onSuccess(data: HandOverDetail) {
                // The returned detail is not used here. A successful lookup only allows the move
                // to the trucking screen.
                openTruckingNumber(handOverId)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
            }
        }))
    }

    /**
     * 绑定Menu
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)

        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Menu点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // 添加交接单
            R.id.action_add -> {
                jumpActivity(this, CreateHandOverActivity::class.java)
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Returning true marks the add item as handled, so the superclass does not see it.
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {

        // 分页加载
        with(handOverIdAdapter) {
            setLoadMoreView(LoadMoreFooterView())
            // The counter moves forward before the request is sent, and showError moves it back if
            // that page fails.
            setOnLoadMoreListener({
                page += 1
                loadNotConfirmList(page)
            }, rlv_hand_over)

            // 点击事件
            setOnItemClickListener { adapter, view, position ->
                val handOverId = handOverIdAdapter.data[position]
                // Rows already hold handover ids, so a tapped row opens directly without the
                // server check that typed input goes through.
                openTruckingNumber(handOverId)
            }
        }

        rlv_hand_over.adapter = handOverIdAdapter
    }


    override fun onResume() {
        super.onResume()

        // The list is reloaded from page 0 every time the screen comes back to the foreground, so
        // it is current after creating or scanning a handover.
        swipe_refresh.isRefreshing = true
        page = 0
        loadNotConfirmList(page)
    }

    private fun openTruckingNumber(handOverId: String) {
        jumpActivity(this, ScanTruckingNumberActivity::class.java, Bundle().apply {
            putString("HAND_OVER_ID", handOverId)
        })
    }

    private fun loadNotConfirmList(page: Int) {
        apiService
            .handOverList(BaseRequest("AppHandoveGetNotConfirmList", HandOverPageRequest(page)))
            .enqueue(ResultCallback(object : ApiCallback<HandOverNotConfirm>(this) {
                override fun onSuccess(data: HandOverNotConfirm) {
                    swipe_refresh.isRefreshing = false
                    // This is the page captured when the request was made, not the field, which
                    // may have changed since. disableLoadMoreIfNotFullPage turns load-more off
                    // when the first page does not fill the list.
                    if (page == 0) {
                        handOverIdAdapter.setNewData(data.list)
                        handOverIdAdapter.disableLoadMoreIfNotFullPage()
                    } else {
                        handOverIdAdapter.addData(data.list)
                        // A full page of 20 means more may follow. For example, 20 items keeps
                        // load-more on, while 7 items ends it.
                        if (data.list.size == 20) {
                            handOverIdAdapter.loadMoreComplete()
                        } else {
                            handOverIdAdapter.loadMoreEnd()
                        }
                    }
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    swipe_refresh.isRefreshing = false
                    if (page != 0) {
                        // Stepping back makes the next load-more retry the same page. For example,
                        // if page 3 fails the field becomes 2, and the next scroll asks for 3
                        // again. A failure on page 0 only stops the spinner.
                        this@ScanHandOverIdActivity.page = page - 1
                        handOverIdAdapter.loadMoreFail()
                    }
                }
            }))
    }
}
