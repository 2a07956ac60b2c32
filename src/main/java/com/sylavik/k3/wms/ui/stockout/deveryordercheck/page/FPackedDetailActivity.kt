/*
 * Shows the box query details of a packing result passed in by the caller, in a list bound to
 * PackedDetailAdapter. initView reads the serialized response from the intent extras and builds
 * the list. initData does nothing.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.PackedDetailAdapter
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PackedDetailResponse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_fpacked_detail.*

/**
 * 装箱明细
 */
class FPackedDetailActivity : BaseToolbarActivity() {
    private val mergeOrderNumKey = "mergeOrderNum"
    // The caller must store the response under this key.
    private val packedDetailResponseKey = "packedDetailResponse"

    lateinit var packedDetailResponse: PackedDetailResponse

    override fun getLayoutId(): Int {
        return R.layout.activity_fpacked_detail
    }

    override fun initView(bundle: Bundle?) {
        intent.extras?.apply {
            // The cast expects a PackedDetailResponse here. Without extras, the block is skipped
            // and packedDetailResponse stays uninitialized.
            packedDetailResponse = (getSerializable(packedDetailResponseKey)) as PackedDetailResponse
            setupList(packedDetailResponse)
        }
    }

    private fun setupList(response: PackedDetailResponse) {
        recyclerView.adapter =
                PackedDetailAdapter(response.wmBoxQueryDetailExts)
    }

    override fun initData(bundle: Bundle?) {
    }
}
