/*
 * Receives the quality attribute enum list and fills the quality_property_sp spinner with it. On
 * either outcome the activity's progress dialog is dismissed; on error the base class's showError
 * runs first.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.widget.Spinner
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.view.setSpinnerData
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError

/**
 * 品质属性下拉框  Callback 回调
 */
class QualitySpinnerCallback constructor(
    private val loadingView: LoadingView,
    listener: LoadingView,
    private val activity: StockTakingActivity,
    act: StockTakingActivity
) : ApiCallback<EnumResponse>(listener) {

    /**
     * The parameter is non-nullable, so enumDtoList is read without a null check.
     */
    override fun onSuccess(result: EnumResponse) {
        activity.dismissProgressDialog()
        val list = result.enumDtoList
        val qualityPropertySp = activity.findViewById<Spinner>(R.id.quality_property_sp)
        qualityPropertySp.setSpinnerData(list)
    }

    override fun showError(apiError: ApiError) {
        super.showError(apiError)
        activity.dismissProgressDialog()
    }
}
