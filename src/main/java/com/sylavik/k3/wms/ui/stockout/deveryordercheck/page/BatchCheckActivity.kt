/*
 * Lets the user total package quantities for one material and hand a check count back to the
 * caller through the shared OrderCheckState singleton. initView shows the singleton's containerNo
 * and materialCode counts. initData loads the customer's packages for that material into
 * packageList. refresh recomputes their weighted sum into tv_add_check_num. Each button checks
 * that sum against the stored counts, writes the accepted value to the singleton's custCode and
 * finishes with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckPackageLevelAdapter
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.session.OrderCheckState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_batch_check.*
import java.math.BigDecimal

class BatchCheckActivity : BaseToolbarActivity(), Refreshable {

    /**
     * Backs both the adapter and the sum in refresh, so the rows loaded here are exactly what
     * refresh totals.
     */
    private val packageList = ArrayList<CustMaterPackageDto>()
    /**
     * Built over packageList when the activity object is constructed, before any view exists.
     */
    private val adapter = CheckPackageLevelAdapter(packageList)

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_check
    }

    override fun initView(bundle: Bundle?) {
        // Both counts are shown as strings here and parsed again as BigDecimal in onClick.
        val singleTon = OrderCheckState.getInstance()
        //本次检数
        should_check_tv.text = singleTon.containerNo
        //总检数
        already_check_tv.text = singleTon.materialCode
        //累计检数
        tv_add_check_num.text = "0"
        // Both buttons are handled by this activity's onClick.
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)
        rv_package_level.adapter = adapter
    }

    override fun initData(bundle: Bundle?) {
        requestPackages()
        // Passes this activity to the adapter as its Refreshable.
        adapter.setPackageLevelInterface(this)
    }

    private fun requestPackages() {
        showProgressDialog(R.string.in_progress)
        // The packages are looked up by the customer and material ids held in the shared session
        // state.
        val packageLevelRequest = PackageLevelRequest().apply {
            val singleton = OrderCheckState.getInstance()
            custId = singleton.custId
            materialId = singleton.materialId
        }
        val request: BaseRequest<PackageLevelRequest> =
                BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.setData(packageLevelRequest)

        ServiceHolder.getService().getPackagesByCustMaterialId(request)
                .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                    override fun onSuccess(data: PackageLevelResponse) {
                        // The progress dialog is dismissed on both the success and the error path.
                        dismissProgressDialog()
                        handleResponse(data)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        ToastUtils2.showWarning(error.message)
                        dismissProgressDialog()
                    }
                }))

    }

    private fun handleResponse(data: PackageLevelResponse) {
        val list = data.list
        // Keeps the rows in packageList for refresh, while the adapter gets the response list.
        packageList.addAll(list)
        adapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id
        // An empty field or exactly "0" is rejected before either button's check runs.
        if (!TextUtils.isEmpty(tv_add_check_num.text.toString())
                && !TextUtils.equals(tv_add_check_num.text.toString(), "0")) {
            when (id) {
                R.id.btn_add -> {
                    val singleTon = OrderCheckState.getInstance()
                    val thisCheckNum = singleTon.containerNo
                    val inputCheckNum = tv_add_check_num.text.toString()

                    val inputCheckNumBig = BigDecimal(inputCheckNum)
                    val thisCheckBig = BigDecimal(thisCheckNum)
                    // btn_add treats the input as the new count. With containerNo 10, input 12
                    // warns num_over, and input 8 stores "8" in custCode.
                    if (inputCheckNumBig.compareTo(thisCheckBig) > 0) {
                        ToastUtils2.showWarning(R.string.num_over)
                        return
                    } else {
                        val inputNum = tv_add_check_num.text.toString()
                        singleTon.custCode = inputNum
                        // RESULT_OK tells the caller that custCode holds an accepted count.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                R.id.btn_cover -> {
                    val singleTon = OrderCheckState.getInstance()
                    val totalCheckNum = singleTon.materialCode
                    val thisCheckNum = singleTon.containerNo
                    val inputCheckNum = tv_add_check_num.text.toString()


                    val inputCheckNumBig = BigDecimal(inputCheckNum)
                    val totalCheckBig = BigDecimal(totalCheckNum)
                    val thisCheckBig = BigDecimal(thisCheckNum)

                    // btn_cover treats the input as a new total and stores only the increase. With
                    // materialCode 20 and containerNo 10, input 35 gives an increase of 15, above
                    // 10, and warns num_over. Input 18 is not above 20 and warns
                    // check_modify_num_prompt1. Input 25 stores "5".
                    if (inputCheckNumBig.subtract(totalCheckBig).compareTo(thisCheckBig) > 0) {
                        ToastUtils2.showWarning(R.string.num_over)
                        return
                    } else if (totalCheckBig.compareTo(inputCheckNumBig) >= 0) {
                        ToastUtils2.showWarning(R.string.check_modify_num_prompt1)
                        return
                    } else {
                        val inputNum =
                                inputCheckNumBig.subtract(totalCheckBig).toString()
                        singleTon.custCode = inputNum
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }
            }
        } else {
            ToastUtils2.showWarning(R.string.cant_modify_num)
        }
    }

    override fun refresh() {
        // Sums transRatio × num over all packages and skips rows with a null or non-numeric num.
        // For example, ratio 12 with num 2, plus ratio 1 with num 3, gives 27.
        var buCount = BigDecimal.ZERO
        packageList.forEach {
            val num = it.num?.toBigDecimalOrNull()
            if (num != null) {
                val realCount = it.transRatio.multiply(num)
                buCount = buCount.add(realCount)
            }
        }
        // This formatted sum is the text both buttons later parse, so it must stay parseable by
        // BigDecimal.
        tv_add_check_num.text = NumberUtils.formatDecimal(buCount)
    }
}
