/*
 * Asks the server for recommended storage places and returns the one the user taps. A
 * ConsultWareRequest taken from the extras is sent as "AppReferencePlace". A non-empty reply fills
 * the list, and a tap sends the chosen AssignPlaceDto1 back under "AssignPlace" with result code
 * 2. Without extras no request is made and the list stays empty.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ConsultWareAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto1
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareResponse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

class ConsultWareActivity : BaseToolbarActivity() {

    private var viewCache: HashMap<Int, View?>? = null

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            // The non-null cast throws if the bundle exists but has no ConsultWareRequest under
            // this key.
            val consultWareRequest = bundle.getSerializable("consultWareRequest") as ConsultWareRequest
            loadReferencePlaces(consultWareRequest)
        }
    }

    /**
     * Left empty, because loading already starts from initView.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consulttware2
    }

    private fun loadReferencePlaces(consultWareRequest: ConsultWareRequest) {
        showProgressDialog(R.string.in_progress)
        val requestStruct = BaseRequest<ConsultWareRequest>("AppReferencePlace")
        requestStruct.data = consultWareRequest
        val result = RetrofitEngine.get()
                .consultWare(requestStruct)
        result.enqueue(ResultCallback(object : ApiCallback<ConsultWareResponse>(this) {
            override fun onSuccess(response: ConsultWareResponse) {
                dismissProgressDialog()
                // A null or empty list only shows a warning. No adapter is attached, so the screen
                // stays blank, and the progress dialog is already dismissed.
                if (response.referencePlaceResultDtos == null || response.referencePlaceResultDtos.isEmpty()) {
                    ToastUtils2.showWarning(R.string.no_recomment_ware)
                    return
                }
                bindReferencePlaces(response)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    private fun bindReferencePlaces(response: ConsultWareResponse) {
        // A new adapter is created for each successful reply and replaces whatever the list showed
        // before.
        val mAdapter = ConsultWareAdapter(response.referencePlaceResultDtos)
        (findCachedView(R.id.recycler_view) as RecyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is read from the adapter's own data, so the position matches what the
                // user saw.
                val item = mAdapter.data[position] as AssignPlaceDto1
                val intent = Intent()
                intent.putExtra("AssignPlace", item)
                // The result code is the literal 2, not RESULT_OK, so the caller must test for 2
                // to read "AssignPlace".
                setResult(2, intent)
                finish()
            }
        })
    }

    // 按 id 缓存查找到的视图
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
