/*
 * Shows the places suggested for a ConsultWareRequest handed in through the intent extras and
 * returns the one the user picks. initView reads the request and requestConsultWare sends it as an
 * "AppReferencePlace" BaseRequest while a progress dialog is shown. ConsultWareCallback receives
 * the reply and, when places exist, goes through the companion's showResponse to the private
 * showWareList, which binds the adapter. Tapping a row ends the screen with result code 2 and the
 * chosen AssignPlaceDto1 under "AssignPlace".
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ConsultWareAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto1
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareResponse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ResultCallback
import kotlinx.android.synthetic.main.activity_consulttware.*

class ConsultWareActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_consulttware
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(bundle: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            // The extra must hold a ConsultWareRequest under "consultWareRequest", since the
            // non-null cast throws otherwise; without any extras no request is sent and the list
            // stays empty.
            val consultWareRequest = extras.getSerializable("consultWareRequest") as ConsultWareRequest
            requestConsultWare(consultWareRequest)
        }

    }

    private fun requestConsultWare(consultWareRequest: ConsultWareRequest) {
        // ConsultWareCallback dismisses this dialog on both success and error.
        showProgressDialog(R.string.in_progress)
        val request = BaseRequest<ConsultWareRequest>("AppReferencePlace")
        request.data = consultWareRequest
        // The activity is passed twice, once as the LoadingView the callback base uses and once as
        // the screen that receives the list.
        RetrofitEngine.get().consultWare(request)
                .enqueue(ResultCallback<ConsultWareResponse>(
                        ConsultWareCallback(this, this)
                ))
    }

    companion object {

        // Lets the callback reach the private list setup
        fun showResponse(activity: ConsultWareActivity, consultWareResponse: ConsultWareResponse) {
            activity.showWareList(consultWareResponse)
        }
    }


    private fun showWareList(consultWareResponse: ConsultWareResponse) {
        val adapter = ConsultWareAdapter(consultWareResponse.referencePlaceResultDtos)
        recycler_view.adapter = adapter
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val list = adapter.data
            // Rows are cast to AssignPlaceDto1, so referencePlaceResultDtos must hold that type.
            val assignPlaceDto1 = list[position] as AssignPlaceDto1
            val intent = Intent()
            intent.putExtra("AssignPlace", assignPlaceDto1)
            // Callers tell this outcome apart by result code 2 and read the place from the
            // "AssignPlace" extra.
            setResult(2, intent)
            finish()
        })

    }
}
