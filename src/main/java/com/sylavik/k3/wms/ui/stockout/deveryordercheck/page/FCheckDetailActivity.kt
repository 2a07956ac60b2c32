/*
 * Shows the review items of a check-detail result passed in by the caller, in a list bound to
 * CheckDetailAdapter. All setup happens in initView, which reads the serialized response and a
 * boolean flag from the intent extras. initData does nothing.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckDetailAdapter
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailResponse
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_fcheck_detail.*

/**
 * 复检明细
 */
class FCheckDetailActivity : BaseToolbarActivity() {

    // These are the extra keys the caller must use when it builds the intent.
    private val checkDetailResponseKey = "checkDetailResponse"
    private val ifShowSureBtnKey = "ifShowSureBtn"

    lateinit var checkDetailResponse: CheckDetailResponse
    private var ifShowSureBtn: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_fcheck_detail
    }

    override fun initView(bundle: Bundle?) {
        intent.extras?.apply {
            // The cast expects a CheckDetailResponse under this key. With no extras at all, the
            // block is skipped and no adapter is set.
            checkDetailResponse = (getSerializable(checkDetailResponseKey)) as CheckDetailResponse
            ifShowSureBtn = getBoolean(ifShowSureBtnKey)
            setupList(checkDetailResponse)
        }
    }

    private fun setupList(response: CheckDetailResponse) {
        recyclerView.adapter =
                CheckDetailAdapter(response.wmReviewItemDtos)
    }

    override fun initData(bundle: Bundle?) {

    }
}
