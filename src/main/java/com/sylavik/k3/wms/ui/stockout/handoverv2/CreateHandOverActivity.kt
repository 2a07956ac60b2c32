/*
 * Lets the user pick a carrier and then opens ScanTruckingNumberActivity with that carrier's id
 * and name. initData binds the adapter, sets up single selection on list taps and starts
 * loadCarrierData, which fills the adapter from the enum API. A carrier is chosen either by
 * tapping a row and pressing bt_next, or by typing an id into et_carrier_no and pressing Enter,
 * which searches the loaded list. Both paths end in jumpToScan, so a typed id can only match once
 * the list has loaded.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2

import android.os.Bundle
import android.view.KeyEvent
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.handoverv2.adapter.CarrierAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_create_hand_over.*

class CreateHandOverActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_create_hand_over
    }

    override fun initView(bundle: Bundle?) {
        et_carrier_no.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Only the Enter key-up is handled. The listener returns the negation of
                // validateEditText's result, and the lambda passes the entered value to
                // findCarrierById.
                !validateEditText(et_carrier_no, R.string.carrier_choose) {
                    findCarrierById(it)
                }
            } else false
        }
        bt_next.setOnClickListener {
            // selectedPosition stays -1 until a row is tapped, so pressing next without a tap
            // shows an error instead of indexing the list.
            if (selectedPosition == -1) {
                ToastUtils2.showError(getString(R.string.choose_carrier))
                return@setOnClickListener
            }
            jumpToScan(carrierAdapter.getData()[selectedPosition])
        }
    }

    private fun jumpToScan(dto: EnumDto) {
        val bundle = Bundle()
        // The id goes under the key "10001" and the name under "10002".
        bundle.putString("10001", dto.id)
        bundle.putString("10002", dto.name)
        jumpActivity(this, ScanTruckingNumberActivity::class.java, bundle)
    }

    private fun findCarrierById(carrierId: String) {
        // An empty list and an unmatched id show the same error. Matching is exact string equality
        // on id, and the first match wins.
        if (carrierAdapter.data.size == 0) {
            ToastUtils2.showError(R.string.no_carrier_data)
            return
        }
        var find = false
        for (carrier in carrierAdapter.data) {
            if (carrier.id == carrierId) {//查询到对应的carrier后直接跳转到下一步
                find = true
                jumpToScan(carrier)
                break
            }
        }
        if (!find)
            ToastUtils2.showError(R.string.no_carrier_data)
    }

    private val carrierAdapter: CarrierAdapter = CarrierAdapter()
    private var selectedPosition = -1
    override fun initData(bundle: Bundle?) {
        rlv_carrier.adapter = carrierAdapter
        // Tapping a row that is already selected does nothing. Otherwise every selected row is
        // cleared and refreshed before the tapped row is marked, so at most one row is selected
        // and selectedPosition follows it.
        carrierAdapter.setOnItemClickListener { _, _, position ->
            val carrier = carrierAdapter.data[position]
            if (!carrier.isSelect) {
                for ((index, carrier2) in carrierAdapter.data.withIndex()) {
                    if (carrier2.isSelect) {
                        carrier2.isSelect = false
                        carrierAdapter.notifyItemChanged(index)
                    }
                }
                carrierAdapter.data[position].isSelect = true
                selectedPosition = position
                carrierAdapter.notifyItemChanged(position)
            }
        }
        loadCarrierData()
    }

    private fun loadCarrierData() {
        showProgressDialog(R.string.in_progress)
        // Requests the "BaCarrier" enum values scoped to the logged-in user's houseId.
        apiService.getEnumValues(BaseRequest("AppEnumGetValues", EnumRequest("BaCarrier", UserUtils.getUser().houseId)))
                .enqueue(ResultCallback(object : ApiCallback<EnumResponse>(this) {
                    override fun onSuccess(data: EnumResponse?) {
                        dismissProgressDialog()
                        // A null or empty response leaves the adapter's current data in place and
                        // only shows an error.
                        if (data == null || data.enumDtoList == null || data.enumDtoList.size == 0)
                            ToastUtils2.showError(R.string.no_carrier_data)
                        else
                            carrierAdapter.setNewData(data.enumDtoList)

                    }

                    // The progress dialog is also dismissed here, after the base error handling,
                    // so it closes on failure as well as on success.
                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
    }
}
