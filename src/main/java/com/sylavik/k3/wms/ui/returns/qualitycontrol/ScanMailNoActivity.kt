/*
 * Quality-control entry screen where the user picks a customer and a work area, then scans or
 * types a mail number. At start it fills sp_work_area from a server call and sp_factory through
 * loadEnumSpinner. Pressing enter in tv_truck_id validates the text and sends it with the selected
 * customer's id to the check call. On success the returned package, tagged with the chosen area
 * and customer, is handed to ScanPnActivity and the field is cleared for the next scan.
 */
package com.sylavik.k3.wms.ui.returns.qualitycontrol

import android.os.Bundle
import android.widget.ArrayAdapter
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckQtMailRequest
import com.sylavik.k3.wms.model.PackageItem
import com.sylavik.k3.wms.model.WmReturnPackage
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryRequest
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryResponse
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.FuncAreaDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.util.loadEnumSpinner
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_scan_mail_no.*

class ScanMailNoActivity : BaseToolbarActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        // The factory request's response fills sp_work_area, not sp_factory.
        loadFactories()
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadEnumSpinner(sp_factory, "BaCustByHouse")
        setEnterKeyListener(tv_truck_id, true) {
            validateEditText(this, tv_truck_id, R.string.truck_hint) {
                // Runs only after validateEditText accepts the field.
                queryMailNo(it)
            }
        }
    }

    private fun loadFactories() {
        showLoadIndicator()
        apiService.arriveGoodFactory(BaseRequest("AppRkRegGetCust", ArriveGoodFactoryRequest())).enqueue(
            ResultCallback(
                ArriveGoodFactoryCallback(
                    this,
                    this
                )
            )
        )
    }

    private fun queryMailNo(mailNo: String) {
        val factory = sp_factory.selectedItem
        // selectedItem is null when sp_factory has no entries; the user then gets an error toast
        // and no request goes out.
        if (factory == null) {
            ToastUtils2.showError(R.string.cust_error_hint)
            return
        }
        showProgressDialog(R.string.in_progress)
        factory.let {
            // Spinner items are cast to EnumDto, and that id becomes the request's customer id.
            val request = CheckQtMailRequest((it as EnumDto).id, mailNo)
            apiService.checkQtMailId(BaseRequest("AppPackageQtCheckMailNo", request)).enqueue(
                ResultCallback(
                    CheckMailCallback(
                        this,
                        this,
                        request,
                        it
                    )
                )
            )
        }
    }

    // Builds the work area adapter from funAreaList, using spinner_view for the closed spinner and
    // the platform dropdown item for the open list.
    class ArriveGoodFactoryCallback(listener: LoadingView, private val activity: ScanMailNoActivity) :
        ApiCallback<ArriveGoodFactoryResponse>(listener) {

        override fun onSuccess(response: ArriveGoodFactoryResponse) {
            val adapter = ArrayAdapter<FuncAreaDto>(activity.mContext, R.layout.spinner_view, response.funAreaList)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            activity.sp_work_area.adapter = adapter
        }

        override fun showError(error: ApiError) {
            super.showError(error)
        }
    }

    // Keeps the request and the chosen customer so that onSuccess can copy them into the package
    // it passes on. Both paths close the progress dialog opened in queryMailNo.
    class CheckMailCallback(
        listener: LoadingView,
        private val activity: ScanMailNoActivity,
        private val request: CheckQtMailRequest,
        private val factory: EnumDto
    ) :
        ApiCallback<PackageItem>(listener) {

        override fun onSuccess(data: PackageItem) {
            activity.dismissProgressDialog()
            activity.jumpToPnScreen(data, request, factory)
            activity.tv_truck_id.setText("")
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    private fun jumpToPnScreen(data: PackageItem, request: CheckQtMailRequest, factory: EnumDto) {
        val wrp: WmReturnPackage = WmReturnPackage(data)
        // With no work area selected, the null cast throws and is caught here, so tempStorArea is
        // not set and the jump still happens.
        try {
            wrp.tempStorArea = (sp_work_area.selectedItem as FuncAreaDto).areaId
        } catch (t: Exception) {
            t.printStackTrace()
        }
        // The customer id comes from the sent request, not from the reply, so it matches the
        // customer the mail number was checked against.
        wrp.custId = request.custId
        wrp.custName = factory.name
        val bundle = Bundle()
        // The package is stored under the same string used as the check call's action name.
        bundle.putSerializable("AppPackageQtCheckMailNo", wrp)
        jumpActivity(this, ScanPnActivity::class.java, bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_mail_no
    }
}
