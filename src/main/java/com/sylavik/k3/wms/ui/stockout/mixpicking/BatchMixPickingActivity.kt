/*
 * Collects counts per package level for the session's current pick item and writes the result back
 * to the MixPickSession singleton. On open it shows session values and requests the package levels
 * for session.pickAreaName and session.pickStatus. It presets level "1" to session.customerName
 * and hands the list to the adapter, which gets this activity as its Refreshable for recomputing
 * the total. The cover and add buttons check that total against currentPickItem.qty, store it in
 * the session and finish with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession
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
import kotlinx.android.synthetic.main.activity_batch_mix_picking.*
import java.math.BigDecimal

class BatchMixPickingActivity : BaseToolbarActivity(), Refreshable {

    /**
     * After a load this holds the same element objects the adapter displays, so refresh totals
     * whatever num values those displayed items carry.
     */
    private var packageList = arrayListOf<CustMaterPackageDto>()
    private var packageLevelAdapter = SinglePickingPackageLevelAdapter(packageList)
    /**
     * Totals every level in the smallest unit, adding num times transRatio and skipping levels
     * with no num or a non-numeric one. Example: num 2 at ratio 12 plus num 3 at ratio 1 gives 27.
     */
    override fun refresh() {
        var backCount = BigDecimal(0)
        for (pkg in packageList) {
            val num = pkg.num?.toBigDecimalOrNull()
            if (num != null) {
                backCount = backCount.add(pkg.transRatio.multiply(num))
            }
        }
        tv_mini_unit_sum_num.text = NumberUtils.formatDecimal(backCount)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The total label starts out showing session.customerName and keeps it until refresh first
        // recomputes it.
        val session = MixPickSession.getInstance()
        convert_num_tv.text = session.pickOrderNo
        tv_mini_unit_sum_num.text = session.customerName
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)
        rv_package_level.adapter = packageLevelAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_mix_picking
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The request only starts here; its results arrive later in onPackageLevelLoaded through
        // the callback.
        requestPackageLevels()
        packageLevelAdapter.setPackageLevelInterface(this)
    }

    private fun requestPackageLevels() {
        // Both callback paths dismiss this dialog, so it closes on success and on error.
        showProgressDialog(R.string.in_progress)

        val pkgReq = PackageLevelRequest()
        val session = MixPickSession.getInstance()
        pkgReq.custId = session.pickAreaName
        pkgReq.materialId = session.pickStatus

        val request = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.data = pkgReq
        ServiceHolder.service.getPackagesByCustMaterialId(request)
                .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                    override fun onSuccess(packageLevelResponse: PackageLevelResponse) {
                        dismissProgressDialog()
                        onPackageLevelLoaded(packageLevelResponse)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))

    }

    private fun onPackageLevelLoaded(response: PackageLevelResponse) {
        val list = response.list

        for (cp in list) {
            if (TextUtils.equals(cp.packageLevel, "1")) {
                val session = MixPickSession.getInstance()
                cp.num = session.customerName
            }
        }
        // Adding to packageList and passing the same response list to the adapter leaves both
        // pointing at the same objects.
        packageList.addAll(list)

        packageLevelAdapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id
        // Both buttons act on the computed total shown on screen; an empty total or "0" is refused
        // before either branch runs.
        val code = tv_mini_unit_sum_num.text.toString()
        if (TextUtils.isEmpty(code) || TextUtils.equals("0", code)) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }
        when (id) {
            R.id.btn_cover -> {
                val session = MixPickSession.getInstance()
                val ins = session.currentPickItem
                // Cover uses the total alone, which must not exceed currentPickItem.qty; for
                // example, a total of 5 against a qty of 4 is refused.
                val qty = BigDecimal(code)
                if (qty > ins.qty) {
                    ToastUtils2.showWarning(R.string.num_over)
                    return
                }

                session.pickNote = "0"
                session.locationCode = code

                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.btn_add -> {
                val session = MixPickSession.getInstance()
                val ins = session.currentPickItem
                // Add combines the two values: a total of 5 plus a session.customerName of 3 gives
                // 8, which must not exceed currentPickItem.qty, and customerName must parse as a
                // number or the BigDecimal constructor throws.
                val qty = BigDecimal(code).add(BigDecimal(session.customerName))
                if (qty > ins.qty) {
                    ToastUtils2.showWarning(R.string.num_over)
                    return
                }

                // pickNote "1" marks the add branch, against "0" for cover, and locationCode
                // receives the sum as a string, for example "8".
                session.pickNote = "1"
                session.locationCode = BigDecimal(code).add(BigDecimal(session.customerName)).toString()

                setResult(Activity.RESULT_OK)
                finish()

            }
        }

    }
}
