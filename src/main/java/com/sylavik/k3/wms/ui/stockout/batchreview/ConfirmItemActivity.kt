/*
 * Runs the final check of one batch review: the user enters a DO id or traffic number, then scans
 * materials, and each accepted scan raises the matched items' scanQty and the progress bar.
 * initData loads batchInfo from the intent and sets the bar's maximum to the total item quantity.
 * matchDoOrTraffic must succeed before any material scan is sent, because it sets custId for the
 * scan request. Once the bar is full, submitConfirm sends every DO id in the batch, with the
 * package number if one is needed, and then opens ScanPickOrderActivity.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchReviewInfo2
import com.sylavik.k3.wms.model.BatchReviewRequest2
import com.sylavik.k3.wms.model.ReviewDoItemDto
import com.sylavik.k3.wms.model.ScanMaterialRequest
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setVisible
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_batch_ss_or_mu.*
import java.io.Serializable
import java.math.BigDecimal

class ConfirmItemActivity : BaseToolbarActivity() {

    /**
     * Stays empty until matchDoOrTraffic succeeds, and then always comes from the first entry of
     * doItemDtos, whichever DO matched.
     */
    private var custId=""
    private var batchReviewId=""
    /**
     * Set from the intent in initData; its doItemDtos are changed in place as scans are applied.
     */
    private lateinit var batchInfo: BatchReviewInfo2

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_ss_or_mu
    }

    override fun initView(savedInstanceState: Bundle?) {
        et_do_id.requestFocus()

        bt_confirm.setOnClickListener {
            submitConfirm()
        }
        bt_detail.setOnClickListener {
            val bundle = Bundle()
            // Passes the same item list, with its current scanQty values, so the detail screen
            // shows progress so far.
            bundle.putSerializable("batchReviewData", getItems() as Serializable)
            jumpActivity(this, SsOrMuDetailActivity::class.java, bundle)
        }
        et_do_id.setEnterKeyListener(true) {
            validateEditText(et_do_id, R.string.do_id_hint) {
                matchDoOrTraffic(it)
            }
        }
        scan_number_et.setEnterKeyListener(true) {
            validateEditText(scan_number_et, R.string.please_scan_materiel) {
                scanMaterial(it)
            }
        }

        // Confirming the package material field submits, but submitConfirm still rejects the batch
        // until the progress bar is full.
        et_package_material.setEnterKeyListener {
            validateEditText(et_package_material, R.string.package_material_init) {
                submitConfirm()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // The !! throws if the activity was started without extras.
        batchInfo = extras!!.getSerializable("batchReviewData") as BatchReviewInfo2
        batchReviewId = extras.getString("batchReviewDataId")
        tv_sum.setSummaryText(R.string.do_id_sum,batchInfo.doDtos.size)
        // Each qty is cut to an int before it is added, so quantities 2.5 and 3 give a maximum of
        // 5.
        var totlaQty = 0
        for (doItemDto in batchInfo.doItemDtos) {
            totlaQty += doItemDto.qty.toInt()
        }
        progressBar.max = totlaQty
        // The package material row is shown only for batches that need packing.
        ll_package_material.setVisible(batchInfo.needPack)
    }

    private fun TextView.setSummaryText(resId: Int, value: Int) {
        // Produces text such as "label : 4".
        text = getString(resId).plus(" : ").plus(value)
    }

    private fun scanMaterial(content: String) {
        if (!et_do_id.checkNotEmpty(R.string.do_id_hint)) {
            // The DO field is matched again before every material scan, so custId is set and an
            // edited, unknown DO stops the scan.
            if (matchDoOrTraffic(et_do_id.text.toString())) {
                val request = ScanMaterialRequest()
                request.custId = custId
                request.scanValue = content
                showProgressDialog(R.string.in_progress)
                ApiServiceHolder.service.appScanMaterial(BaseRequest<ScanMaterialRequest>("AppScanMaterial", request))
                    .enqueue(ResultCallback(object : ApiCallback<ScanMaterielResponse>(this) {
                        override fun onSuccess(model: ScanMaterielResponse) {
                            dismissProgressDialog()
                            // The progress dialog is closed on success before either branch; an
                            // empty result only shows a toast.
                            if (model.materialDtos.isEmpty()) {
                                ToastUtils2.showError(R.string.not_find_mate)
                            } else {
                                handleMaterialList(model.materialDtos)
                            }
                        }

                        override fun showError(error: ApiError) {
                            super.showError(error)
                            dismissProgressDialog()
                        }
                    }))
            }
        }
    }

    /**
     * true成功,false失败
     */
    private fun matchDoOrTraffic(content: String) : Boolean {
        val firstOrNull = batchInfo.doDtos.firstOrNull {
            it.doId == content || it.trafficNum == content
        }
        if (firstOrNull != null) {
            scan_number_et.requestFocus()
            custId = batchInfo.doItemDtos[0].custId
            return true
        } else {
            ToastUtils2.showError(R.string.do_id_error)
            clearScanInput()
            et_do_id.requestFocus()
        }
        return false
    }

    private fun clearScanInput() {
        scan_number_et.setText(null)
        materialName.setText(null)
    }

    /**
     * 处理返回
     */
    private fun handleMaterialList(data: List<MaterialDto>) {
        // A single result is applied without a batch filter here; applyScanMaterial rejects it
        // itself if no batch item has that materialId.
        if (data.size == 1) {
            applyScanMaterial(data[0])
            // Selecting the scan text lets the next scan overwrite it.
            scan_number_et.selectAll()
        } else {
            // With several results, only materials found in the batch items are kept: none gives
            // an error, one is applied directly, and more open a choice dialog.
            val list1 = arrayListOf<MaterialDto>()
            for (dto in data) {
                if (getItems().any { it.materialId ==  dto.materialId}) {
                    list1.add(dto)
                }
            }
            when (list1.size) {
                0 -> ToastUtils2.showError(getString(R.string.batch_mate_error))
                1 -> applyScanMaterial(list1[0])
                else -> showMaterialDialog(list1)
            }
        }
    }

    /**
     * define show [MaterialDialog]
     */
    private fun showMaterialDialog(data: List<MaterialDto>) {
        val itemsList = data.map { item ->
            getString(R.string.select_mate, item.materialName, item.materialId)
        }
        // Because the single-choice callback runs on every selection, each tap on a row applies
        // one scan of that material at once, without waiting for the OK button.
        MaterialDialog.Builder(this)
            .title(R.string.title_select_mate)
            .items(itemsList)
            .alwaysCallSingleChoiceCallback()
            .itemsCallbackSingleChoice(
                -1,
                MaterialDialog.ListCallbackSingleChoice { _, _, which, _ ->
                    applyScanMaterial(data[which])
                    // Returning true lets the tapped row stay selected.
                    true
                })
            .positiveText(R.string.abs_ok)
            .show()
    }

    private fun applyScanMaterial(material: MaterialDto) {
        // Collects the matching item from every DO, because the same material can appear in
        // several DOs of the batch.
        val list = arrayListOf<ReviewDoItemDto>()
        for (item in getItems()) {
            if (item.materialId == material.materialId) {
                list.add(item)
            }
        }
        if (list.isNotEmpty()) {
            materialName.text = material.materialName
            //应征数
            var scanShould = BigDecimal.ZERO
            for (item in list) {
                scanShould = scanShould.add(item.qty)
            }
            tv_qty.setSummaryText(R.string.fhdfh_should_check, scanShould.toInt())
            //已扫数量
            for (item in list) {
                // A null scanQty is set to zero first, so the sums and the later add calls work on
                // a value.
                if (item.scanQty == null) {
                    item.scanQty = BigDecimal.ZERO
                }
            }
            var scanQty = BigDecimal.ZERO
            for (item in list) {
                scanQty = scanQty.add(item.scanQty)
            }
            // A scan is accepted only while the total scanned is below the total required for this
            // material.
            if (scanQty < scanShould) {
                ToastUtils2.showSuccess(R.string.merge_place_scan)
                for (item in list) {
                    // Every matching item that still has room gets transRatio; for example, items
                    // with qty 5 and 3, both at 0, with transRatio 2 both go to 2, while the
                    // progress bar rises by 2 only once.
                    if (item.scanQty.add(material.transRatio) <= item.qty) {
                        item.scanQty = item.scanQty.add(material.transRatio)
                    }
                }
                // transRatio is cut to an int here, so the bar counts whole units.
                progressBar.progress += material.transRatio.toInt()
                var scanQty2 = BigDecimal.ZERO
                for (item in list) {
                    scanQty2 = scanQty2.add(item.scanQty)
                }
                tv_qty_2.setSummaryText(R.string.fhdfh_already_check, scanQty2.toInt())
            } else {
                ToastUtils2.showError(getString(R.string.pick_add_hint))
            }
        } else {
            ToastUtils2.showError(getString(R.string.batch_mate_error))
        }
        // Runs after every attempt, including rejected ones; a full bar moves focus to the package
        // field when packing is needed, and submits straight away otherwise.
        if (progressBar.progress == progressBar.max) {
            if (batchInfo.needPack) {
                et_package_material.requestFocus()
            } else {
                submitConfirm()
            }
        }
    }

    private fun getItems(): List<ReviewDoItemDto> {
        // Returns the live list inside batchInfo, not a copy, so changes to scanQty stay in the
        // batch data.
        return batchInfo.doItemDtos
    }

    private fun submitConfirm() {
        // Submission requires the progress bar to be exactly full.
        if (progressBar.max != progressBar.progress) {
            ToastUtils2.showError(getString(R.string.batch_submit_hint))
        } else {
            // An empty package number blocks submission only when the batch needs packing.
            if (batchInfo.needPack && TextUtils.isEmpty(et_package_material.text.toString())) {
                ToastUtils2.showError(R.string.package_material_init)
                return
            }
            showProgressDialog(R.string.loading)
            val req = BatchReviewRequest2()
            val list = arrayListOf<String>()
            // Every DO id in the batch is sent, not only the one entered in the field.
            for (item in batchInfo.doDtos) {
                list.add(item.doId)
            }
            req.doIdList = list
            // The package field text is sent even when packing is not needed, and is then possibly
            // empty.
            req.packNo = et_package_material.text.toString()
            req.pickOrderId = batchInfo.pickOrderId
            ApiServiceHolder.service.confirmBatchCheck(BaseRequest<BatchReviewRequest2>("AppCkBatchCheckConfirmOk", req))
                .enqueue(ResultCallback(object : ApiCallback<Void>(this) {
                    override fun onSuccess(data: Void) {
                        dismissProgressDialog()
                        // The batch number in the success message comes from the shared
                        // BatchReviewState instance, not from batchInfo.
                        ToastUtils2.showSuccess(getString(R.string.batch_review_prompt4,BatchReviewState.getInstance().batchNo))
                        jumpActivity(mContext,ScanPickOrderActivity::class.java)
                    }

                    // On failure only the dialog is closed; the scan state stays as it is, so the
                    // user can submit again.
                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
        }
    }

}
