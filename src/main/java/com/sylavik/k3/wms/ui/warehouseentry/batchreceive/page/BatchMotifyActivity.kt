/*
 * Lets the user change the batch-receive quantity by entering counts per package level, then
 * writes the result back into the shared ReceiveSession singleton. On start it shows three session
 * values and loads the package levels for the session's customer and material; the adapter is
 * given this activity as its Refreshable, and refresh recomputes the total in minimum units. Each
 * button checks that total against the PO item's needQty, stores it in lineNo with stockId "0" for
 * cover or "1" for add, and finishes with RESULT_OK so the caller can read the session.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PackageLevelAdapter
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
import kotlinx.android.synthetic.main.activity_batch_modify.*
import java.math.BigDecimal

/**
 * des：修改批量收货的数量
 */
class BatchMotifyActivity : BaseToolbarActivity(), Refreshable {
    /**
     * refresh sums over this list, which after loading holds the same level objects that are
     * handed to the adapter.
     */
    private val packageList = arrayListOf<CustMaterPackageDto>()
    private val packageAdapter = PackageLevelAdapter(packageList)
    override fun initView(savedInstanceState: Bundle?) {
        val dto = ReceiveSession.getInstance()
        val stockName = dto.stockName

        val materialNo = dto.lotNo
        tv_already_qty.text = NumberUtils.trimTrailingZeros(materialNo)

        val needQty = dto.materialNo
        tv_need_qty.text = NumberUtils.trimTrailingZeros(needQty)

        // tv_mini_unit_sum_num starts as the session's stockName and is later replaced by refresh;
        // onClick reads its text as the quantity to submit.
        tv_mini_unit_sum_num.text = NumberUtils.trimTrailingZeros(stockName)
        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)

        rv_package_level.adapter = packageAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestPackageLevels()
        packageAdapter.setLevelInterface(this)
    }

    /**
     * 按客户和物料获取包装层级
     */
    private fun requestPackageLevels() {
        showProgressDialog(R.string.in_progress)
        val request = PackageLevelRequest()
        // The customer comes from the session's scan response and the material from its PO item,
        // so the session must be filled before this screen opens.
        val dto = ReceiveSession.getInstance().scanResponse
        request.custId = dto.custId
        val item = ReceiveSession.getInstance().poItem
        request.materialId = item.materialId
        val baseRequest = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        baseRequest.data = request
        ServiceHolder.getService().getPackagesByCustMaterialId(baseRequest).enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
            // The progress dialog is closed on both the error path and the success path.
            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }

            override fun onSuccess(response: PackageLevelResponse) {
                dismissProgressDialog()
                setPackageLevels(response)
            }
        }))
    }

    /**
     * 填充包装层级列表，第一层的数量取自收货单例
     */
    private fun setPackageLevels(response: PackageLevelResponse) {
        val list = response.list
        list.forEach {
            // Level "1" is prefilled with the session's stockName, while the other levels keep the
            // num that came in the response.
            if (TextUtils.equals(it.packageLevel, "1")) {
                it.num = ReceiveSession.getInstance().stockName
            }
        }
        packageList.addAll(list)
        packageAdapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id
        val stockQty = tv_mini_unit_sum_num.text.toString()
        // Empty text or text that is exactly "0" blocks both buttons.
        if (TextUtils.isEmpty(stockQty) || TextUtils.equals("0", stockQty)) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }
        when (id) {
            R.id.btn_cover -> {
                val possessDto = ReceiveSession.getInstance()
                val possessed = possessDto.poItem.needQty
                // Cover replaces the quantity, so the total on its own may not exceed needQty.
                if ((BigDecimal(stockQty).compareTo(possessed)) > 0) {
                    ToastUtils2.showWarning(R.string.num_over)
                    return
                }
                possessDto.stockId = "0"
                possessDto.lineNo = stockQty
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.btn_add -> {
                val unPossessDto = ReceiveSession.getInstance()
                val unPossessed = unPossessDto.poItem.needQty
                val possessed = unPossessDto.stockName

                // Add goes on top of what is already held, so the limit is needQty minus
                // stockName. With needQty 100 and stockName 30, a total of 80 exceeds 70 and is
                // refused.
                if ((BigDecimal(stockQty).compareTo(unPossessed.subtract(BigDecimal(possessed)))) > 0) {
                    ToastUtils2.showWarning(R.string.num_over)
                    return
                }
                unPossessDto.stockId = "1"
                unPossessDto.lineNo = stockQty
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_batch_modify

    override fun refresh() {
        // The total in minimum units is the sum of transRatio times num over all levels. Levels
        // whose num is null or not a number are skipped, so ratios 1 and 10 with nums 5 and 2 give
        // 25.
        var sum = BigDecimal(0)
        packageList.forEach {
            val num = it.num?.toBigDecimalOrNull()
            if (num != null){
                val b = it.transRatio.multiply(num)
                sum = sum.add(b)
            }
        }
        tv_mini_unit_sum_num.text = NumberUtils.formatDecimal(sum)
    }
}
