/*
 * Collects a count for one material broken down by package level and reports the total in minimum
 * units back through StockTakeSession. Package rows come from the session and are shown by
 * PackageLevelAdapter. This activity registers itself as the adapter's Refreshable so that refresh
 * can recompute the total from each row's num and transRatio. On cover or add it writes a flag and
 * the total into the session, then finishes with RESULT_OK and returns no intent data.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.PackageLevelAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CustMaterPackageDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.listener.Refreshable
import com.sylavik.k3.wms.ui.warehousing.stocktaking.session.StockTakeSession
import com.sylavik.k3.wms.util.NumberUtils
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_batch_stock_taking.*
import java.math.BigDecimal

class BatchStockTakingActivity : BaseToolbarActivity(), Refreshable {


    /**
     * 集合
     */
    private val packageDtos: ArrayList<CustMaterPackageDto> = ArrayList()

    /**
     *接采集包装层级适配器
     */
    private val packageAdapter = PackageLevelAdapter(packageDtos)

    /**
     * 初始化布局
     */
    override fun initView(savedInstanceState: Bundle?) {
        val session = StockTakeSession.getInstance()
        session.getTaskNo()
        val warehouseCode = session.getWarehouseCode()
        tv_system_num.setText(warehouseCode)
        tv_mini_unit_sum_num.setText("0")

        btn_cover.setOnClickListener(this)
        btn_add.setOnClickListener(this)

        rv_package_level.setAdapter(packageAdapter)

        // The system quantity row is hidden whenever the session reports isFinished.
        ll_system_num.setVisibility(if (session.isFinished()) View.GONE else View.VISIBLE)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPackageData()
        packageAdapter.setLevelInterface(this)
    }

    private fun loadPackageData() {
        val session = StockTakeSession.getInstance()
        val response = session.getPackageLevel()
        val itemDtos = response.list
        for (custMaterPackageDto in itemDtos) {
            // Level-1 package rows are prefilled with the counted quantity the caller put in taskNo.
            if (TextUtils.equals(custMaterPackageDto.packageLevel, "1")) {
                custMaterPackageDto.num = session.getTaskNo()
            }
        }
        // packageDtos and the adapter's list hold the same row objects, so the num values set on
        // those rows are what refresh sums.
        packageDtos.addAll(itemDtos)
        packageAdapter.setNewData(itemDtos)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v!!.id
        val sumNumTv = tv_mini_unit_sum_num
        val miniUnitNum = sumNumTv.text.toString()
        if (TextUtils.isEmpty(miniUnitNum)) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }
        // The value written to session.locationCode tells the two buttons apart, "0" for cover and
        // "1" for add. batchNo receives the displayed total as text rather than a freshly
        // recomputed one.
        when (id) {
            R.id.btn_cover -> {
                val session = StockTakeSession.getInstance()
                 session.locationCode  = "0"

                session.batchNo = miniUnitNum
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.btn_add -> {
                val session = StockTakeSession.getInstance()
                 session.locationCode  = "1"
                session.batchNo  = miniUnitNum
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun refresh() {
        // Each row contributes transRatio times num, and rows with a null num are skipped. For
        // example, level 1 with num 3 and ratio 1 plus level 2 with num 2 and ratio 12 shows 27.
        var sumTransNum = BigDecimal(0)
        packageDtos.forEach { item ->
            if (item.num != null){
                sumTransNum += item.transRatio.multiply(BigDecimal(item.num ))
            }
        }
        tv_mini_unit_sum_num.setText(NumberUtils.formatDecimal(sumTransNum))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_stock_taking
    }
}
