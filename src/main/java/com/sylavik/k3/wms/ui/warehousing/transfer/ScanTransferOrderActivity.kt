/*
 * Starts a transfer by taking an order number and fetching its transfer info from the server.
 * Pressing enter in the order field validates the text, then requestItoInfo sends it. On success
 * the response and order number go into the TransferStore singleton and the customer id into
 * shared preferences before the detail screen opens. The detail screen reads the store during its
 * own setup, so the store must be filled before that jump.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.Button
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.GetItoInfoRequset
import com.sylavik.k3.wms.model.GetItoInfoResponse
import com.sylavik.k3.wms.ui.warehousing.transfer.adapter.TransferOrderAdapter
import com.sylavik.k3.wms.ui.warehousing.transfer.cache.TransferStore
import com.sylavik.k3.wms.util.SpHelper
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setRefreshListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback

class ScanTransferOrderActivity : BaseToolbarActivity() {
    override fun initData(savedInstanceState: Bundle?) {

    }

    private val adapter = TransferOrderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        val editText = findViewById<NoAutoPopInputMethodEditText>(R.id.et_transfer_order)
        editText.setEnterKeyListener(true) {
            validateEditText(editText, R.string.dump_num_empty_hint) {
                requestItoInfo(it)
            }
        }

        val button = findViewById<Button>(R.id.bt_sure)
        // Opens the detail screen without a new request, so that screen shows whatever the
        // TransferStore already holds from an earlier lookup.
        button.setOnClickListener {
            jumpActivity(this@ScanTransferOrderActivity, TransferDetailActivity::class.java)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rlv_transfer_order)
        recyclerView.adapter = adapter
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.setRefreshListener {

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_transfer_order

    private fun requestItoInfo(orderNo: String) {
        showLoadIndicator()
        val requset = GetItoInfoRequset(orderNo)
        // The string names the server operation, and the order number travels as the request's
        // data.
        val request = BaseRequest<GetItoInfoRequset>("AppZkItoGetItoInfo")
        request.setData(requset)

        ServiceHolder.getService().getItoInfo(request).enqueue(ResultCallback(object : ApiCallback<GetItoInfoResponse>(this@ScanTransferOrderActivity) {
            override fun onSuccess(response: GetItoInfoResponse) {
                val store = TransferStore.getInstance()
                // Info and order number are saved together, since the detail screen reads the info
                // and its force-finish submit reads the order number.
                store.setItoInfo(response)
                store.setOrderNo(orderNo)
                // The out screen asks for materials of the order's source customer.
                SpHelper.getDefault().putString("SCUSTID", response.getsCustId())
                jumpActivity(this@ScanTransferOrderActivity, TransferDetailActivity::class.java)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
            }
        }))

    }


}
