/*
 * Lets the user enter or edit a material's dimensions, weights, density and packing values, then
 * saves them to the server. initData reads the MaterialDto passed in the intent and fills the
 * fields, and typing in length, width or height updates the volume straight away. Pressing save
 * checks the inputs and builds a SaveMaterialInfoInParamDto. It sends the save request, and on
 * success clears the cache and asks whether the material already has a PN record for the order's
 * customer. The screen then closes, first opening PnInfoActivity if no PN exists yet.
 */
package com.sylavik.k3.wms.ui.warehouseentry.mateinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.IfNeedSavePnRequest
import com.sylavik.k3.wms.model.IfNeedSavePnResponse
import com.sylavik.k3.wms.model.SaveMaterialInfoInParamDto
import com.sylavik.k3.wms.ui.warehouseentry.PnInfo.PnInfoActivity
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.util.BasicSingleton
import com.sylavik.k3.wms.util.NumberUtils
import com.sylavik.k3.wms.view.addAfterTextChangedListener
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setHidden
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.AppContext
import com.zalvorix.framework.util.CacheCleaner
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_add_material_info.*
import java.math.BigDecimal

class AddMaterialInfoActivity : BaseToolbarActivity(),View.OnKeyListener {

    /**
     * Assigned in initData before any other method reads it. validateAndSubmit takes the material
     * name from here.
     */
    private lateinit var materialDto :MaterialDto
    override fun getLayoutId(): Int {
        return R.layout.activity_add_material_info
    }

    override fun initView(inState: Bundle?) {
        // All three dimension listeners recompute the volume, so it follows whichever field
        // changes.
        et_length.addAfterTextChangedListener {
            calculateVolume()
        }
        et_width.addAfterTextChangedListener {
            calculateVolume()
        }
        et_height.addAfterTextChangedListener {
            calculateVolume()
        }
        et_height.setEnterKeyListener(true){ et_nweight.requestFocus()}
        // Each input routes Enter through onKey, which moves focus in a fixed cycle.
        et_length.setOnKeyListener(this)
        et_width.setOnKeyListener(this)
        et_height.setOnKeyListener(this)
        et_nweight.setOnKeyListener(this)
        et_gweight.setOnKeyListener(this)
        et_weight_error.setOnKeyListener(this)
        et_stanPallQty.setOnKeyListener(this)
        et_packRatio.setOnKeyListener(this)
    }

    override fun initData(inState: Bundle?) {
        // If the extra is missing or of another type, the cast throws. A blank materialId closes
        // the screen before any field is filled.
        materialDto = intent.getSerializableExtra("00011") as MaterialDto
        val materialId = materialDto.materialId

        if (materialId.isNullOrEmpty()){
            finish()
            return
        }

        tv_materiel_id.text = getString(R.string.material_id)+ materialId
        tv_materiel_name.text = getString(R.string.mate_name)+materialDto.materialName

        populateFields(materialDto)

        // validateAndSubmit parses the field text with BigDecimal, so non-numeric input lands in
        // this catch as a generic error toast.
        bt_save.setOnClickListener {
            try {
                validateAndSubmit(materialId)
            } catch (e: NumberFormatException) {
                ToastUtils2.showError(R.string.sys_error)
            }
        }

        et_length.requestFocus()
        et_length.selectAll()
    }

    private fun populateFields(materialDto: MaterialDto) {
        materialDto.apply {
            length?.let {
                // Zero is written as "0"; any other value goes through NumberUtils.formatDecimal.
                // Each setText on a dimension field fires calculateVolume through the listeners
                // set in initView.
                et_length.setText( if (it.compareTo(BigDecimal.ZERO)==0) "0" else NumberUtils.formatDecimal(it))
            }
            width?.let {
                et_width.setText(if (it.compareTo(BigDecimal.ZERO) == 0) "0" else NumberUtils.formatDecimal(it))
            }
            height?.let {
                et_height.setText(if (it.compareTo(BigDecimal.ZERO) == 0) "0" else NumberUtils.formatDecimal(it))
            }
            calculateVolume()
            nweight?.let {
                et_nweight.setText(if (it.compareTo(BigDecimal.ZERO)==0) "0" else NumberUtils.formatDecimal(it))
            }
            gweight?.let {
                et_gweight.setText(if (it.compareTo(BigDecimal.ZERO)==0) "0" else NumberUtils.formatDecimal(it))
            }
            stanPallQty?.let {
                et_stanPallQty.setText(if (it.compareTo(BigDecimal.ZERO)==0) "0" else NumberUtils.formatDecimal(it))
            }
            et_packRatio.setText("1.2") //默认包装冗余比例为1.2
        }
    }

    /**
     * Volume is length × width × (height / 1000). For example, 20, 30 and 40 give 40/1000 = 0.04,
     * then 600 × 0.04 = "24.00". Dividing by 1000 always gives an exact decimal, so divide cannot
     * throw here.
     */
    private fun calculateVolume() {
        try {
            val length=BigDecimal(et_length.text.toString())
            val width=BigDecimal(et_width.text.toString())
            val height=BigDecimal(et_height.text.toString())
            et_volume.setText((length.multiply(width)).multiply(
                height.divide(
                    BigDecimal(
                        1000
                    )
                )
            ).toString())
            textInputLayout4.setHidden(false)
        } catch (e: Exception) {
            textInputLayout4.setHidden(true)
            if (!et_volume.checkNotEmpty())  et_volume.setText(null)
        }
    }

    /**
     * Each checkNotEmpty call that returns true, which this code treats as a blank field, stops
     * the submit with that field's message. Standard pallet quantity and pack ratio are optional.
     */
    private fun validateAndSubmit(materialId: String) {
        // Validation logic
        if (et_length.checkNotEmpty(R.string.length_empty)) return
        if (et_width.checkNotEmpty(R.string.width_hint)) return
        if (et_height.checkNotEmpty(R.string.height_hint)) return
        if (et_nweight.checkNotEmpty(R.string.nweight_hint)) return
        if (et_gweight.checkNotEmpty(R.string.gweight_hint)) return
        if (et_weight_error.checkNotEmpty(R.string.weightErrorHint)) return
        val weightSpecific = BigDecimal(et_weight_error.text.toString())
        //验证比重
        if (weightSpecific < BigDecimal.ZERO || weightSpecific > BigDecimal("100")) {
            ToastUtils2.showWarning(R.string.weightError_input_error)

            return
        }
        val dto = SaveMaterialInfoInParamDto().apply {
            this.materialId = materialId
            materialName = materialDto.materialName
            length = BigDecimal(et_length.text.toString())
            width = BigDecimal(et_width.text.toString())
            height = BigDecimal(et_height.text.toString())
            nweight = BigDecimal(et_nweight.text.toString())
            gweight = BigDecimal(et_gweight.text.toString())
            // This uses the same formula as calculateVolume but reads the freshly parsed fields,
            // not et_volume's text. The sent volume is therefore always consistent with the sent
            // dimensions.
            volume = (this.length!!.multiply(this.width))!!.multiply(this.height!!.divide(BigDecimal(1000)))
            // The pallet quantity is parsed only when checkNotEmpty returns false. Otherwise it
            // stays unset on the DTO.
            if (!et_stanPallQty.checkNotEmpty()){
                stanPallQty = BigDecimal(et_stanPallQty.text.toString())
            }
            this.weightSpecific = BigDecimal(et_weight_error.text.toString())
            if (!TextUtils.isEmpty(et_packRatio.text.toString())){
                packRedundance = BigDecimal(et_packRatio.text.toString())
            }
        }
        uploadMaterialInfo(dto)
    }

    private fun uploadMaterialInfo(dto: SaveMaterialInfoInParamDto) {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        showProgressDialog(R.string.loading)
        val baseRequest =BaseRequest("AppBaSaveMaterialInfo",dto)
        ApiServiceHolder.getService().saveMaterialInfo(baseRequest)
                .enqueue(ResultCallback(object : ApiCallback<Void>(this) {

                    override fun onSuccess(void: Void?) {
                        this@AddMaterialInfoActivity.dismissProgressDialog()

                        ToastUtils2.showSuccess(R.string.add_info_success)
                        // The cache is cleared only after a successful save, and before the PN
                        // check starts.
                        clearCache()
                        checkPnExists()
                    }

                    // Errors keep the screen open with the user's input, so the save can be
                    // retried.
                    override fun showError(apiError: ApiError) {
                        super.showError(apiError)
                        this@AddMaterialInfoActivity.dismissProgressDialog()
                    }
                }))
    }

    private fun clearCache(){
        val cleaner = CacheCleaner(AppContext.getApplication().applicationContext)
        cleaner.clean()
    }

    private fun checkPnExists(){
        showProgressDialog(R.string.loading)
        try {
            val ifNeedSavePnRequest= IfNeedSavePnRequest()
            // The material is read again from the same intent extra that initData used.
            val materialDto=intent.getSerializableExtra("00011") as MaterialDto
            val scanInWareOrderResponse = BasicSingleton.getInstance().getInWareOrder()
            // The customer comes from the first PO entry of the in-warehouse order held by
            // BasicSingleton. An empty list or a missing order throws, and the catch below handles
            // it.
            val custId = scanInWareOrderResponse.poInfoDtos[0].custId
            ifNeedSavePnRequest .custId = custId
            ifNeedSavePnRequest .materialId = materialDto.materialId
            val baseRequest= BaseRequest("AppPnCheckHasPn",ifNeedSavePnRequest)
            ApiServiceHolder.getService().ifNeedSavePn(baseRequest)
                .enqueue(ResultCallback(object : ApiCallback<IfNeedSavePnResponse>(this) {

                    override fun onSuccess(ifNeedSavePnResponse: IfNeedSavePnResponse?) {
                        this@AddMaterialInfoActivity.dismissProgressDialog()
                        // If a PN already exists, the screen just closes. Otherwise the material
                        // is handed to PnInfoActivity under the same extra key, and this screen
                        // closes behind it.
                        if(ifNeedSavePnResponse!!.exists){
                            this@AddMaterialInfoActivity.finish()
                        }else{
                            val bundle = Bundle()
                            bundle.putSerializable("00011", materialDto)
                            this@AddMaterialInfoActivity.jumpActivity(
                                this@AddMaterialInfoActivity.mContext, PnInfoActivity::class.java, bundle
                            )
                            this@AddMaterialInfoActivity.finish()
                        }
                    }

                    override fun showError(apiError: ApiError) {
                        super.showError(apiError)
                        this@AddMaterialInfoActivity.dismissProgressDialog()
                    }
                }))
        }catch (e : Exception){
            dismissProgressDialog()
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    // Enter moves the focus on to the next input field
    override fun onKey(v: View? ,keyCode: Int, event: KeyEvent?): Boolean {
        // Only the Enter release is handled and consumed. It returns true even for a view not
        // listed, while Enter down and all other keys return false so normal handling continues.
        // et_height also has setEnterKeyListener moving focus to et_nweight, so both paths lead to
        // the same field.
        return when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> when (event!!.action) {
                KeyEvent.ACTION_UP -> {
                    
                    when (v!!.id) {
                        R.id.et_length -> {et_width.requestFocus() ;et_width.selectAll() }
                        R.id.et_width -> {et_height.requestFocus(); et_height.selectAll()}
                        R.id.et_height -> {et_nweight.requestFocus(); et_nweight.selectAll()}
                        R.id.et_nweight -> {et_gweight.requestFocus(); et_gweight.selectAll()}
                        R.id.et_gweight -> { et_weight_error.requestFocus();et_weight_error.selectAll() }
                        R.id.et_weight_error -> { et_stanPallQty.requestFocus() ; et_stanPallQty.selectAll() }
                        R.id.et_stanPallQty -> {et_packRatio.requestFocus(); et_packRatio.selectAll() }
                        // The last field wraps back to length, so repeated Enter cycles through
                        // the form. selectAll lets the next entry replace the old value.
                        R.id.et_packRatio -> { et_length.requestFocus();et_length.selectAll()}
                    }
                    true
                }
                else -> {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

}
