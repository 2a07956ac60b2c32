/*
 * Runs the transfer-out step of a stock transfer, working from the pick place, source item and
 * target item that TransferStore already holds. initData copies that shared state into fields and
 * onto the screen. Pressing Enter on the container field checks the typed container against the
 * pick place. Pressing Enter on the material field sends an AppPnGetInfo lookup, then matches the
 * returned material against the transfer's items by materialId and ioFlag to show its source and
 * target details. The next-place button opens TransferInActivity.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.InnertransItem
import com.sylavik.k3.wms.model.PickPlace
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse
import com.sylavik.k3.wms.ui.warehousing.transfer.cache.TransferStore
import com.sylavik.k3.wms.util.NumberUtils
import com.sylavik.k3.wms.util.SpHelper
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.loadEnumSpinner
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

/**
 * 转储移库
 */
class TransferOutActivity : BaseToolbarActivity(), View.OnKeyListener {

    /**
     * Assigned from TransferStore in initData. Only pickPlace is read again later, by
     * verifyOutContainer.
     */
    private lateinit var pickPlace: PickPlace
    private lateinit var outItem: InnertransItem
    private lateinit var inItem: InnertransItem

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_out
    }

    /**
     * Both buttons report to this activity's onClick. Both scan fields report to onKey, so Enter
     * presses there go through the dispatch below.
     */
    override fun initView(savedInstanceState: Bundle?) {

        findViewById<Button>(R.id.btn_next_place).setOnClickListener(this)
        findViewById<Button>(R.id.btn_transfer_in_confirm).setOnClickListener(this)

        findViewById<NoAutoPopInputMethodEditText>(R.id.et_out_container).setOnKeyListener(this)
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).setOnKeyListener(this)
    }

    /**
     * The spinner must be loaded here because queryMaterialByScan reads its selected EnumDto to
     * choose the scan type.
     */
    override fun initData(savedInstanceState: Bundle?) {

        loadEnumSpinner(this, findViewById<Spinner>(R.id.sp_scan_type))

        pickPlace = TransferStore.getInstance().pickPlace

        findViewById<TextView>(R.id.tv_place_top).text = pickPlace.placeId
        findViewById<TextView>(R.id.tv_container_top).text = pickPlace.containerId

        outItem = TransferStore.getInstance().fromItem
        inItem = TransferStore.getInstance().toItem

        findViewById<TextView>(R.id.tv_stock1).text = outItem.stockName
        findViewById<TextView>(R.id.tv_quality_properties1).text = outItem.materialQuality
        findViewById<TextView>(R.id.tv_material_status1).text = outItem.state
        findViewById<TextView>(R.id.tv_batch_properties1).text = outItem.batchCode

        findViewById<TextView>(R.id.tv_stock2).text = inItem.stockName
        findViewById<TextView>(R.id.tv_quality_properties2).text = inItem.materialQuality
        findViewById<TextView>(R.id.tv_material_status2).text = inItem.state
        findViewById<TextView>(R.id.tv_batch_properties2).text = inItem.batchCode

        // This first shows the pick place's quantity. showMaterialInfo later replaces it with the
        // matched out item's qty.
        findViewById<TextView>(R.id.tv_ready_transfer_num).text = NumberUtils.formatDecimal(pickPlace.qty)
    }

    /**
     * Only an Enter key release is handled and consumed. Enter presses, and other keys on either
     * field, return false so the field keeps its default key handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                when (v.id) {
                    R.id.et_out_container -> {
                        // verifyOutContainer is given to validateEditText as the callback,
                        // together with the out-container hint string.
                        validateEditText(this,
                            findViewById<NoAutoPopInputMethodEditText>(R.id.et_out_container),
                            R.string.out_contian_hint,
                            {
                                verifyOutContainer()
                            })
                        return true
                    }

                    R.id.et_scan_material -> {

                        validateEditText(this,
                            findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material),
                            R.string.please_scan_materiel,
                            {
                                // The lookup uses the raw field text, untrimmed, as the scanned
                                // number.
                                queryMaterialByScan(
                                    findViewById<NoAutoPopInputMethodEditText>(
                                        R.id.et_scan_material
                                    ).text.toString()
                                )
                            })
                        onKeyDownselectAll(findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material))

                        // The container check runs again after the lookup has been issued. A scan
                        // made before the container is confirmed still sends its request, and the
                        // mismatch error appears as well.
                        if (!verifyOutContainer()) {
                            return true
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the next-place button has a branch here. Clicks on btn_transfer_in_confirm reach
        // only super.onClick.
        when (v!!.id) {
            R.id.btn_next_place -> {
                //进入入库页面
                jumpActivity(this, TransferInActivity::class.java)
            }
        }
    }

    /**
     * Compares exactly and case-sensitively with no trimming, so a stored "C001" does not match a
     * typed "C001 ". On a match it shows the place, disables the container field so the confirmed
     * value cannot change, and moves focus to the material field. The returned flag lets onKey
     * stop early.
     */
    fun verifyOutContainer(): Boolean {
        val containerId = pickPlace.containerId
        if (!TextUtils.equals(containerId, findViewById<NoAutoPopInputMethodEditText>(R.id.et_out_container).text.toString())) {
            ToastUtils2.showError(R.string.dump_contain_error_hint)
            return false
        }
        findViewById<TextView>(R.id.tv_out_place).text = pickPlace.placeId
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_out_container).isEnabled = false
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).requestFocus()
        return true
    }

    fun queryMaterialByScan(scanNum: String) {
        val selected = findViewById<Spinner>(R.id.sp_scan_type);
        // With nothing selected in the spinner, the scan type falls back to "1". Otherwise the
        // selected item is cast to EnumDto and its id is used.
        val scanType = when {
            selected.selectedItem == null -> "1"
            else -> (findViewById<Spinner>(R.id.sp_scan_type).selectedItem as EnumDto).id
        }
        val request =
            BaseRequest<ScanMaterielRequest>("AppPnGetInfo")
        val requestDto = ScanMaterielRequest()
        requestDto.pn = scanNum
        requestDto.scanType = scanType
        // The customer id comes from the default shared preferences under the key "SCUSTID".
        requestDto.custId = SpHelper.getDefault().getString("SCUSTID")
        request.data = requestDto

        // The request is sent asynchronously, so showMaterialInfo runs later on the callback
        // rather than before queryMaterialByScan returns.
        ServiceHolder.getService()
            .scanMaterielReceive(request)
            .enqueue(ResultCallback(object : ApiCallback<ScanMaterielResponse>(this) {
                // The progress dialog is dismissed before the views are updated.
                override fun onSuccess(result: ScanMaterielResponse) {
                    dismissProgressDialog()
                    showMaterialInfo(result)

                }

                // The server's message is shown as a toast before the base error handling runs.
                override fun showError(error: ApiError) {
                    ToastUtils2.showError(error.message)
                    super.showError(error)
                }

            }))
    }

    fun showMaterialInfo(body: ScanMaterielResponse) {

        // Only the first returned material is used; a scan that matches no material is reported.
        if (body.materialDtos.isNullOrEmpty()) {
            ToastUtils2.showError(R.string.not_find_mate)
            return
        }
        val materielInfo = body.materialDtos[0]

        // Matching is done against the items of the whole transfer document in TransferStore, not
        // only against outItem and inItem.
        val itoInfo = TransferStore.getInstance().itoInfo
        val datas = itoInfo.wmInnertransItems
        //待转储物料显示
        findViewById<TextView>(R.id.tv_ready_transfer_material).text = materielInfo.materialName

        //原货位信息，新货位信息，待转储数量显示
        var out: InnertransItem = InnertransItem()
        // These empty items are the fallback. If no item matches a flag, that side's views are
        // filled from a default InnertransItem.
        var into: InnertransItem = InnertransItem()
        // The loop scans every item, and the last match for each flag wins. For example, with
        // items [A "-", A "+", A "-"] and scanned material A, out becomes the third item and into
        // the second.
        datas.forEach { item ->
            if (TextUtils.equals(materielInfo.materialId, item.materialId) && TextUtils.equals(
                    "-",
                    item.ioFlag
                )
            ) {
                out = item
            }
            if (TextUtils.equals(
                    materielInfo.materialId,
                    item.materialId
                ) && TextUtils.equals("+", item.ioFlag)
            ) {
                into = item
            }
        }

        findViewById<TextView>(R.id.tv_stock1).text = out.stockName
        findViewById<TextView>(R.id.tv_quality_properties1).text = out.materialQuality
        findViewById<TextView>(R.id.tv_material_status1).text = out.state
        findViewById<TextView>(R.id.tv_batch_properties1).text = out.batchCode

        findViewById<TextView>(R.id.tv_stock2).text = into.stockName
        findViewById<TextView>(R.id.tv_quality_properties2).text = into.materialQuality
        findViewById<TextView>(R.id.tv_material_status2).text = into.state
        findViewById<TextView>(R.id.tv_batch_properties2).text = into.batchCode

        // The quantity now comes from the matched out item, not from pickPlace.qty as it did in
        // initData.
        findViewById<TextView>(R.id.tv_ready_transfer_num).text = NumberUtils.formatDecimal(out.qty)

    }
}
