/*
 * Lets the user build a pick quantity from package levels and then either replace the current
 * quantity or add to it, using the PickTaskState singleton. initView shows its taskNo and
 * priority. initData loads the package levels for its batchNo and location. The adapter edits the
 * rows, and refresh turns them into a total in tv_mini_unit_sum_num. Each button checks that total
 * against pickItem.qty, stores the outcome in the state's remark and status fields, and finishes
 * with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.SinglePickingPackageLevelAdapter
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
import kotlinx.android.synthetic.main.activity_batch_single_picking.*
import java.math.BigDecimal

class BatchSinglePickingActivity : BaseToolbarActivity(), Refreshable {

    /**
     * refresh sums this list, so rows only count once applyPackageLevels has appended them; the
     * adapter is built over it.
     */
    private val packageList: ArrayList<CustMaterPackageDto> = ArrayList()
    private val adapter: SinglePickingPackageLevelAdapter = SinglePickingPackageLevelAdapter(packageList)

    override fun getLayoutId(): Int = R.layout.activity_batch_single_picking

    override fun initView(savedInstanceState: Bundle?) {
        val appSession = PickTaskState.getInstance()
        convert_num_tv.text = appSession.taskNo
        // The total view starts at the state's priority, so the buttons use that value until
        // refresh first replaces it.
        tv_mini_unit_sum_num.text = appSession.priority
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)

        rv_package_level.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestPackageLevels()

        // The activity passes itself to the adapter, which gives the adapter a way to reach
        // refresh after rows change.
        adapter.setPackageLevelInterface(this)
    }

    private fun requestPackageLevels() {
        // onSuccess and showError both dismiss this dialog, so a failed call does not leave it
        // open.
        showProgressDialog(R.string.in_progress)
        val reqDto = PackageLevelRequest()
        val appSession = PickTaskState.getInstance()
        // The request's custId comes from batchNo and its materialId from location.
        reqDto.custId = appSession.batchNo
        reqDto.materialId = appSession.location

        val req = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        req.data = reqDto

        ServiceHolder.getService()
                .getPackagesByCustMaterialId(req)
                .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {

                    override fun onSuccess(response: PackageLevelResponse) {
                        dismissProgressDialog()
                        applyPackageLevels(response)
                    }

                    override fun showError(error: ApiError) {
                        // The base error handling runs before the dialog is dismissed.
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
    }

    private fun applyPackageLevels(response: PackageLevelResponse) {
        val list = response.list
        for (clubPackage in list) {
            // Level "1" rows are prefilled with the state's priority; other rows keep the num
            // returned by the server.
            if (TextUtils.equals(clubPackage.packageLevel, "1")) {
                clubPackage.num = PickTaskState.getInstance().priority
            }
        }
        // Appending instead of replacing means a second response would double the rows that
        // refresh sums.
        packageList.addAll(list)
        adapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The !! throws if a null view reaches this method.
        val viewId = v!!.id
        val stringNum = tv_mini_unit_sum_num.text.toString()
        // Only an empty string or exactly "0" is refused here; "0.0" gets through. This screen
        // reports it as an error toast.
        if (TextUtils.isEmpty(stringNum) || TextUtils.equals("0", stringNum)) {
            ToastUtils2.showError(R.string.cant_modify_num)
            return
        }
        when (viewId) {
            R.id.btn_cover -> {
                // Replace the quantity with the entered total
                val session = PickTaskState.getInstance()
                val pickItem = session.pickItem
                val decimalNum = BigDecimal(stringNum)
                // With qty 8 and an entered 9, compareTo returns 1, so the error is shown and the
                // state is left unchanged.
                if (decimalNum.compareTo(pickItem.qty) > 0) {
                    ToastUtils2.showError(R.string.num_over)
                    return
                }
                // remark "0" marks a replace, and status receives the entered text unchanged.
                session.remark = "0"
                session.status = stringNum
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.btn_add -> {
                // Add the entered total to the current quantity
                val appSession = PickTaskState.getInstance()
                val pickItem = appSession.pickItem
                val decimalNum = BigDecimal(stringNum)
                // The existing priority is included in the check: priority 5 plus an entered 4
                // gives 9, which a qty of 8 rejects.
                val total = decimalNum.add(BigDecimal(appSession.priority))
                if (total.compareTo(pickItem.qty) > 0) {
                    ToastUtils2.showError(R.string.num_over)
                    return
                }
                // remark "1" marks an add, and status stores the sum, for example "9".
                appSession.remark = "1"
                appSession.status = decimalNum.add(BigDecimal(appSession.priority)).toString()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Each row adds transRatio × num, and rows with a null or non-numeric num are ignored. For
     * example, (ratio 6, num 1) and (ratio 1, num 4) give 10.
     */
    override fun refresh() {
        var value = BigDecimal(0)
        for (customerPackageDto in packageList) {
            val num = customerPackageDto.num?.toBigDecimalOrNull()
            if (num != null) {
                value = value.add(customerPackageDto.transRatio.multiply(num))
            }
        }
        tv_mini_unit_sum_num.text = NumberUtils.formatDecimal(value)
    }
}
