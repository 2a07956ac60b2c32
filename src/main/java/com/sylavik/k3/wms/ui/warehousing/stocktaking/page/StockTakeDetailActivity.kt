/*
 * Shows a read-only vertical list of MaterialInfo entries, taken from the serializable
 * "submitWmIoSubtaskItems" extra. If the intent carries no extras, nothing is bound and the list
 * stays empty. No click handling or result is involved.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeDetailAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_detail_stock_take.*

class StockTakeDetailActivity: BaseToolbarActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            // The cast to a non-null List means a missing key fails here rather than showing an
            // empty list.
            @Suppress("UNCHECKED_CAST")
            val submitWmIoSubtaskItems = bundle.getSerializable("submitWmIoSubtaskItems") as List<MaterialInfo>
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = layoutManager
            // toList hands the adapter a new list rather than the deserialized one.
            val adapter = StockTakeDetailAdapter(R.layout.stock_take_detail_item, submitWmIoSubtaskItems.toList())
            rv.adapter = adapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail_stock_take
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
