/*
 * Lets the user pick one material for stock taking and returns it to the calling screen. The
 * material list arrives as a JSON extra, and a check response arrives as a second extra. The check
 * response's isMaterialQuality and isMaterialState flags decide whether quality and/or state enum
 * lists are loaded from the server before the list is refreshed. When both are needed, the quality
 * request runs first and starts the state request only on success, so only one refresh happens.
 * Tapping a row sends that MaterialInfo back as the result and closes the screen.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeChooseMaterialAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumNewResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_stock_taking_choose_material.*

class StockTakeChooseMaterialActivity: BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_stock_taking_choose_material
    }

    // Assigned only in initData, and only once both extras are present; onItemClick and both fetch
    // callbacks read it.
    private lateinit var adapter: StockTakeChooseMaterialAdapter

    // Supplies the flags that pick which enum lists to load, and is passed to the adapter as its
    // check config.
    private var checkResponse: CheckPdNumNewResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_chooseMaterial.layoutManager = layoutManager
    }

    //品质状态列表
    private var qualityEnums: List<EnumDto> = arrayListOf()

    //物料状态列表
    private var stateEnums: List<EnumDto> = arrayListOf()

    override fun initData(savedInstanceState: Bundle?) {
        if (intent == null) return

        var materials: List<MaterialInfo>? = null
        intent.extras?.let {
            // The nullable cast gives null when the key is absent, which the guard below then
            // treats as nothing to show.
            checkResponse = it.get("checkPdNumResponse") as CheckPdNumNewResponse?
            materials = GsonUtils.fromJson(
                it.getString("materialDtos", ""),
                GsonUtils.getListType(MaterialInfo::class.java)
            )
        }

        // Both extras are required; without either one, no adapter is created and the list stays
        // empty.
        if (materials == null || checkResponse == null) return

        adapter = StockTakeChooseMaterialAdapter(R.layout.item_stock_take_choose_material_rv, materials!!)
        rv_chooseMaterial.adapter = adapter

        adapter.onItemClickListener = this@StockTakeChooseMaterialActivity

        checkResponse?.run {

            adapter.setCheckConfig(checkResponse)

            // If both flags are true, quality is fetched with true passed along, so states follow
            // after it. If only the state flag is set, states are fetched alone. If neither is
            // set, the list is refreshed at once.
            when {
                isMaterialQuality -> fetchMaterialQualities(isMaterialState)
                isMaterialState -> fetchMaterialStates()
                else -> adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Ignores clicks whose position falls outside the current item range.
        if (position !in 0 until this.adapter.itemCount) return
        val materialInfo: MaterialInfo = this.adapter.getItem(position) ?: return
        val intent = Intent()
        intent.putExtra("materialInfo", materialInfo)
        // The caller reads the chosen item from the "materialInfo" extra of this RESULT_OK intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Loads the "materialQuality" enum list. When isFetchMaterialState is true, the state fetch is
    // chained after a successful load instead of refreshing here.
    private fun fetchMaterialQualities(isFetchMaterialState: Boolean) {
        showProgressDialog(R.string.in_progress)
        val request = EnumRequest().also {
            it.enumType = "materialQuality"
        }
        val baseReq = BaseRequest<EnumRequest>("AppEnumGetValues").also {
            it.data = request
        }
        ServiceHolder.getService()
                .getEnumValues(baseReq)
                .enqueue(ResultCallback(object : ApiCallback<EnumResponse>() {
                    override fun onSuccess(response: EnumResponse?) {
                        dismissProgressDialog()
                        if (null == response) return
                        val enumDtoList = response.enumDtoList
                        // A null or empty list stores nothing, skips the refresh and skips any
                        // chained state fetch; the progress dialog has already been dismissed.
                        if (enumDtoList != null && enumDtoList.isNotEmpty()) {
                            qualityEnums = enumDtoList
                            adapter.setMaterialQualityEnums(qualityEnums)
                            if (isFetchMaterialState) fetchMaterialStates() else adapter.notifyDataSetChanged()
                        }
                    }

                    // On failure the chained state request is never started; the dialog is closed
                    // and the error message is shown.
                    override fun showError(apiError: ApiError) {
                        super.showError(apiError)
                        dismissProgressDialog()
                        ToastUtils2.showError(apiError.message)
                    }
                }))
    }

    // Loads the "material_state" enum list, hands it to the adapter and refreshes; it is the last
    // step whenever states are needed.
    private fun fetchMaterialStates() {
        showProgressDialog(R.string.in_progress)
        val request = EnumRequest().also {
            it.enumType = "material_state"
        }
        val baseReq = BaseRequest<EnumRequest>("AppEnumGetValues").also {
            it.data = request
        }
        ServiceHolder.getService()
                .getEnumValues(baseReq)
                .enqueue(ResultCallback(object : ApiCallback<EnumResponse>() {
                    override fun onSuccess(response: EnumResponse?) {
                        dismissProgressDialog()
                        if (null == response) return
                        val enumDtoList = response.enumDtoList
                        // As with qualities, a null or empty list leaves the adapter's state enums
                        // unchanged and triggers no refresh.
                        if (enumDtoList != null && enumDtoList.isNotEmpty()) {
                            stateEnums = enumDtoList
                            adapter.setMaterialStateEnums(stateEnums)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun showError(apiError: ApiError) {
                        super.showError(apiError)
                        dismissProgressDialog()
                        ToastUtils2.showError(apiError.message)
                    }
                }))
    }
}
