/*
 * Lets the user enter a receive quantity as counts per package level and then either replace the
 * existing quantity or add to it. On start it shows values from ReceiveGoodsState, loads the
 * package levels for the session's customer and the state's material, and prefills the level "1"
 * row with the state's orderNo. Each row edit calls refresh, which writes the total into
 * tv_mini_unit_sum_num. The two buttons check that total against the line's needQty, store the
 * mode and total in ReceiveGoodsState, and finish with RESULT_OK.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PackageLevelAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal
import java.util.ArrayList

class BatchReceiveActivity : BaseToolbarActivity(), Refreshable {

    /**
     * Once applyPackageLevels has run, this list holds the same DTO objects the adapter edits,
     * which is what lets refresh sum the user's entries.
     */
    private val packageList = ArrayList<CustMaterPackageDto>()

    private val packageAdapter: PackageLevelAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_receive
    }


    init {
        packageAdapter = PackageLevelAdapter(packageList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val state = ReceiveGoodsState.getInstance()
        val orderNo = state.orderNo
        val tvQualiNo = findViewById<TextView>(R.id.tv_already_qty)
        tvQualiNo.text = state.qualityNo

        val tvStockName = findViewById<TextView>(R.id.tv_need_qty)
        tvStockName.text = state.stockName

        val tvOrderNo = findViewById<TextView>(R.id.tv_mini_unit_sum_num)
        tvOrderNo.text = orderNo

        findViewById<Button>(R.id.btn_cover).setOnClickListener(this)//覆盖原单
        findViewById<Button>(R.id.btn_add).setOnClickListener(this)//并入原单


        //设置包装级别列表
        val rvPackageLevels = findViewById<RecyclerView>(R.id.rv_package_level)
        rvPackageLevels.adapter = packageAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {
        requestPackageLevels()

        // Registers this activity as the adapter's Refreshable, so row edits reach refresh.
        packageAdapter.setLevelInterface(this)
    }

    /**
     * 查询包装级别
     */
    private fun requestPackageLevels() {
        showProgressDialog(R.string.in_progress)
        val data = PackageLevelRequest()

        val session = AppSession.getInstance()
        val scanInWareOrderResponse = session.inWareOrder
        // The request is keyed by the customer of the session's in-ware order and by the state's
        // material id. The progress dialog is closed in both the success and the error callback.
        data.custId = scanInWareOrderResponse.custId

        val state = ReceiveGoodsState.getInstance()
        val material = state.material
        data.materialId = material.materialId//设置物料id

        //发送请求
        val request = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.data = data
        ServiceHolder.getService().getPackagesByCustMaterialId(request)
            .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                override fun onSuccess(packageLevelResponse: PackageLevelResponse) {
                    dismissProgressDialog()
                    applyPackageLevels(packageLevelResponse)
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                }
            }))
    }

    private fun applyPackageLevels(response: PackageLevelResponse) {
        val levels = response.list
        //将入库数量赋值为1级包装数量
        for (level in levels) {
            // Only the level "1" row is prefilled; the other rows keep the num the service
            // returned.
            if (TextUtils.equals(level.packageLevel, "1")) {
                val state = ReceiveGoodsState.getInstance()
                val orderNo = state.orderNo
                level.num = orderNo
            }
        }


        // packageList receives references to the same objects as the adapter's list, so edits made
        // through the adapter are seen by refresh.
        this.packageList.addAll(levels)

        packageAdapter.setNewData(levels)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id

        //获取入库数量
        val tvOrderNo = findViewById<TextView>(R.id.tv_mini_unit_sum_num)
        // The total is read back from the text view that refresh writes, so the check uses what is
        // on screen; empty text or exactly "0" stops both actions.
        val orderNo = tvOrderNo.text.toString()

        if (TextUtils.isEmpty(orderNo) || TextUtils.equals("0", orderNo)) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }

        when (id) {
        //覆盖原单
            R.id.btn_cover -> {
                val state = ReceiveGoodsState.getInstance()
                val poItem = state.poItem
                val needQty = poItem.needQty//获取待收总数量
                // Cover replaces the existing quantity, so the total may equal needQty but not
                // exceed it.
                if (BigDecimal(orderNo).compareTo(needQty) > 0) {
                    ToastUtils2.showWarning(R.string.num_over)

                    return
                }

                // The outcome is passed on through ReceiveGoodsState, not an Intent, since
                // setResult here carries only the result code: "0" marks cover, "1" marks add, and
                // the container number is the total.
                state.setItemNo("0")//0为覆盖接口
                state.setContainerNo(orderNo)
                setResult(Activity.RESULT_OK)
                finish()//结束
            }
        //并入原单
            R.id.btn_add -> {
                val state = ReceiveGoodsState.getInstance()
                val poItem = state.poItem

                val needQty = poItem.needQty
                val orderQty = state.orderNo
                // Add stacks onto the state's orderNo, so only the remainder is allowed: with
                // needQty 100 and orderNo 30, a total of 80 exceeds 70 and is refused.
                if (BigDecimal(orderNo).compareTo(needQty.subtract(BigDecimal(orderQty))) > 0) {
                    ToastUtils2.showWarning(R.string.num_over)

                    return
                }


                state.setItemNo("1")
                state.setContainerNo(orderNo)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }


    }

    override fun refresh() {
        // The total is the sum of transRatio × num over the rows. For example, ratio 1 × 3 plus
        // ratio 12 × 2 gives 27. Rows whose num is null or not a number are skipped.
        var orderNum = BigDecimal("0")

        for (level in packageList) {
            //将换算率与个数相乘
            val levelNum = level.num?.toBigDecimalOrNull()
            if (levelNum != null) {
                val num = level.transRatio.multiply(levelNum)
                orderNum = orderNum.add(num)
            }

        }

        // This text is what onClick later parses with BigDecimal.
        val tvOrderNo = findViewById<TextView>(R.id.tv_mini_unit_sum_num)
        tvOrderNo.text = NumberUtils.formatDecimal(orderNum)

    }
}
