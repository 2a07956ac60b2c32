/*
 * Lets the user set how much of a move goes to the target location, either covering it or adding
 * to it, by entering counts per package level. Package levels for the session's customer and
 * material are fetched from the service and shown through MovePackageLevelAdapter. The adapter is
 * given this activity as its Refreshable, and refresh totals the rows into the smallest-unit sum
 * field. The two button handlers read that sum, check it against quantities held in the
 * MoveSessionData singleton, write the mode and total back into the same singleton, and finish
 * with RESULT_OK. All input and output passes through that session object rather than intent
 * extras.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.ui.warehousing.move.adapter.MovePackageLevelAdapter
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal

/**
 * 批量移库接收界面
 */
class BatchMoveActivity : BaseToolbarActivity(), Refreshable {

    /**
     * Shared with the adapter; refresh totals over this list, so it must hold the same DTOs the
     * rows edit.
     */
    private val packageDtos = ArrayList<CustMaterPackageDto>()
    private val adapter = MovePackageLevelAdapter(packageDtos)
    override fun getLayoutId(): Int {
        return R.layout.activity_move_batch_receive
    }

    override fun initView(savedInstanceState: Bundle?) {
        val session = MoveSessionData.getInstance()
        val sourceNum = session.sPlaceId
        findViewById<TextView>(R.id.can_use_stock_tv).text = session.sContainerId
        // The sum field starts at sPlaceId, the same value later preset into level-1 rows, so
        // before any edit the total agrees with that preset.
        findViewById<TextView>(R.id.tv_mini_unit_sum_num).text = sourceNum
        findViewById<Button>(R.id.btn_cover).setOnClickListener(this)
        findViewById<Button>(R.id.btn_add).setOnClickListener(this)

        val packageLevelView = findViewById<RecyclerView>(R.id.rv_package_level)
        packageLevelView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestPackageLevels()
        // Hands this activity to the adapter as its Refreshable so that row edits can recompute
        // the total.
        adapter.setLevelInterface(this)
    }

    /**
     * 加载包装信息
     */
    private fun requestPackageLevels() {
        // The dialog is dismissed in both the success and the error path of the callback below.
        showProgressDialog(R.string.in_progress)
        val request = PackageLevelRequest()
        val session = MoveSessionData.getInstance()
        request.custId = session.custId
        request.materialId = session.material.materialId
        // The string names the service operation; the filter is the session's custId and the
        // material's materialId.
        val requestParam = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        requestParam.setData(request)
        val subscribe = ServiceHolder.getService()
                .getPackagesByCustMaterialId(requestParam);
        subscribe.enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
            override fun onSuccess(response: PackageLevelResponse) {
                dismissProgressDialog()
                bindPackageLevels(response)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }


    /**
     * 绑定包装信息
     */
    private fun bindPackageLevels(response: PackageLevelResponse) {
        val list = response.list
        // Only rows whose packageLevel equals "1" get the preset count sPlaceId; every other level
        // keeps the num that came in the response.
        for (custMaterPackageDto in list) {
            //根据包装等级设置数量
            if (TextUtils.equals(custMaterPackageDto.packageLevel, "1")) {
                val session = MoveSessionData.getInstance()
                custMaterPackageDto.num = session.sPlaceId
            }
        }
        // refresh sums packageDtos, while the adapter is handed the response list itself.
        packageDtos.addAll(list)
        adapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id
        val sumNum = findViewById<TextView>(R.id.tv_mini_unit_sum_num).text.toString()
        // An empty total or one that is exactly "0" blocks both actions with cant_modify_num; any
        // other text goes straight into BigDecimal.
        if (!TextUtils.isEmpty(sumNum) && !TextUtils.equals("0", sumNum)) {
            when (id) {
                R.id.btn_cover -> {
                    //覆盖库位
                    val session = MoveSessionData.getInstance()
                    // Cover checks the total against sContainerId, the figure shown as usable
                    // stock: with sContainerId 100, a total of 80 passes and 120 shows num_over.
                    val sourceQty = BigDecimal(session.sContainerId)
                    val sourceNum = BigDecimal(session.sPlaceId)
                    val targetQty = BigDecimal(sumNum)
                    //校验输入数量是否大于可用量
                    if (targetQty.compareTo(sourceQty) > 0) {
                        //输入数量>可用量
                        ToastUtils2.showWarning(R.string.num_over)
                        return
                    }
                    // tPlaceId carries the mode ("0" cover, "1" add). The entered total goes in
                    // tContainerId.
                    session.tPlaceId = "0"
                    session.tContainerId = sumNum
                    // The caller gets only RESULT_OK and reads the mode and total from the session
                    // singleton.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.btn_add -> {
                    //叠加库位
                    val session = MoveSessionData.getInstance()
                    // Add allows only what remains after subtracting sPlaceId from sContainerId:
                    // with 100 and 30 the limit is 70, so a total of 80 shows num_over.
                    val sourceQty = BigDecimal(session.sContainerId)
                    val sourceNum = BigDecimal(session.sPlaceId)
                    val targetQty = BigDecimal(sumNum)
                    //校验输入数量是否大于可用量
                    if (targetQty.compareTo(sourceQty.subtract(sourceNum)) > 0) {
                        //输入数量>可用量
                        ToastUtils2.showWarning(R.string.num_over)
                        return
                    }
                    // "1" marks add mode for whoever reads the session next.
                    session.tPlaceId = "1"
                    session.tContainerId = sumNum
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        } else {
            // Reached when the total is empty or "0"; nothing in the session changes and the
            // screen stays open.
            ToastUtils2.showWarning(R.string.cant_modify_num)
        }
    }

    /**
     * Each row contributes num times transRatio, and rows whose num is null or not numeric are
     * skipped. For example, level 1 with num 3 and ratio 1 plus level 2 with num 2 and ratio 10
     * gives 23. That value replaces the sum text that onClick later reads.
     */
    override fun refresh() {
        //计算总数
        var totalNum: BigDecimal = BigDecimal(0)
        for (custMaterPackageDto in packageDtos) {
            val bigDecimal = custMaterPackageDto.num?.toBigDecimalOrNull()
            if (null != bigDecimal) {
                val transRatio = custMaterPackageDto.transRatio
                totalNum = totalNum.add(transRatio.multiply(bigDecimal))
            }
        }
        findViewById<TextView>(R.id.tv_mini_unit_sum_num).text = NumberUtils.formatDecimal(totalNum)
    }
}
