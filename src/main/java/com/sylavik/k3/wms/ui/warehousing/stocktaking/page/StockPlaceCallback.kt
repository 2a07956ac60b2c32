/*
 * Receives the stock places for the counted container and loads them into stock_place_sp. When
 * batch mode is chosen, it then asks the activity for the package level of the current material.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.widget.RadioButton
import android.widget.Spinner
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockResponse
import com.sylavik.k3.wms.view.setSpinnerData
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

/**
 * 盘点容器查询库存  Callback 回调
 */
class StockPlaceCallback constructor(
    private val loadingView: LoadingView,
    listener: LoadingView,
    private val activity: StockTakingActivity
) : ApiCallback<GetStockResponse>(listener) {

    override fun onSuccess(result: GetStockResponse?) {
        //下拉框
        val stockPlaceSp = activity.findViewById<Spinner>(R.id.stock_place_sp)
        stockPlaceSp.setSpinnerData(result!!.enumDtoList)
        val rbBatch = activity.findViewById<RadioButton>(R.id.rb_batch)
        // Only a checked rb_batch triggers the follow-up request. In that case getMaterialDto()
        // must return non-null, or the !! throws before getPackageLevel is called.
        if (rbBatch.isChecked) {
            activity.getPackageLevel(
                activity.getMaterialDto()!!.custId,
                activity.getMaterialDto()!!.materialId
            )
        }
    }

    /**
     * Errors are left entirely to the base callback's handling.
     */
    override fun showError(apiError: ApiError) {
        super.showError(apiError)
    }
}
