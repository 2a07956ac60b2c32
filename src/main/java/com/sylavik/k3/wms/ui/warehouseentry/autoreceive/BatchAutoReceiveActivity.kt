/*
 * Lets the user spread the picked quantity over the package levels of the selected material, then
 * hands the total back through ReceiveState. On start it shows ReceiveState.num in both labels. It
 * then requests the package levels for the scanned customer and selectedMaterial, and prefills
 * level "1" with that quantity. The adapter is given this activity as its Refreshable, and refresh
 * recomputes the minimum-unit total. The cover and add buttons write that total back to
 * ReceiveState.num, with receiveMode "0" or "1", and finish with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PackageLevelAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import kotlinx.android.synthetic.main.activity_batch_auto_receive.*

import java.math.BigDecimal

class BatchAutoReceiveActivity : BaseToolbarActivity(), Refreshable {

    /**
     * Holds the same dto objects that handleResponse gives the adapter, so changes to their num
     * fields show up when refresh sums this list.
     */
    private var packageList: ArrayList<CustMaterPackageDto> = ArrayList()
    private var packageLevelAdapter = PackageLevelAdapter(packageList)

    override fun initView(savedInstanceState: Bundle?) {
        val num = ReceiveState.getInstance().num
        tv_already_pick_num.text = num
        tv_mini_unit_sum_num.text = num
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)
        rv_package_level.adapter = packageLevelAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {
        requestPackageLevels()
        // Passes this activity to the adapter as its Refreshable, which is how refresh gets
        // called.
        packageLevelAdapter.setLevelInterface(this)
    }

    /**
     *获取包装等级
     */
    private fun requestPackageLevels() {
        showProgressDialog(R.string.in_progress)
        val request = PackageLevelRequest()
        val appSession = AppSession.getInstance()
        // The customer id sent is whatever AppSession last stored as scanCode.
        request.custId = appSession.scanCode
        val state = ReceiveState.getInstance()
        val materialDto = state.selectedMaterial
        // Expects selectedMaterial to have been set, as AutoChooseMaterialActivity does, before
        // this screen opens.
        request.materialId = materialDto.materialId
        val baseRequest = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        baseRequest.data = request
        ServiceHolder.getService().getPackagesByCustMaterialId(baseRequest)
            .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                override fun onSuccess(packageLevelResponse: PackageLevelResponse) {
                    dismissProgressDialog()
                    handleResponse(packageLevelResponse)
                }

                // On failure the dialog closes and the list stays empty, so the total keeps the
                // picked quantity that initView showed.
                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                }
            }))
    }

    private fun handleResponse(packageLevelResponse: PackageLevelResponse) {

        val list = packageLevelResponse.list

        // 包装等级为1的默认填入当前数量
        for (dto in list) {
            if (TextUtils.equals(dto.packageLevel, "1")) {
                val state = ReceiveState.getInstance()
                dto.num = (state.num)
            }
        }

        packageList.addAll(list)
        packageLevelAdapter.setNewData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_auto_receive
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_cover ->
                packPage(true)
            R.id.btn_add ->
                packPage(false)
        }
    }

    private fun packPage(isCover: Boolean) {
        // The label holds the NumberUtils.formatDecimal output after any refresh, or the raw
        // ReceiveState.num before one, and that text is what gets stored.
        val unitSum = tv_mini_unit_sum_num.text.toString()
        val state = ReceiveState.getInstance()
        if (isCover) {
            // "0" marks cover and "1" marks add; both branches store the same total and differ
            // only in this mode.
            state.receiveMode = ("0")
            state.num = (unitSum)
        } else {
            state.receiveMode = ("1")
            state.num = (unitSum)
        }
        setResult(RESULT_OK)
        finish()
    }

    override fun refresh() {
        // The sum starts at zero, so with no levels or no numeric nums the label shows a formatted
        // zero.
        var sum: BigDecimal = BigDecimal(0)
        for (dto in packageList) {
            val dtoNum = dto.num?.toBigDecimalOrNull()
            if (dtoNum != null) {
                // Each level counts as transRatio times its quantity. For example, a ratio of 12
                // and num "3" add 36 to the sum. A num that is not numeric is skipped.
                val num = dto.transRatio.multiply(dtoNum)
                sum = sum.add(num)
            }
        }
        tv_mini_unit_sum_num.text = NumberUtils.formatDecimal(sum)
    }
}
