/*
 * Scans PN codes for one return package into a list of quality-checked items and submits that list
 * with the package. Each scanned code goes through checkPn, which looks it up on the server, and
 * then through addPackageItem, which either adds a row or raises the quantity of a matching row.
 * On confirm, the user either submits at once or fills in the match dialog. The match dialog's
 * values are written into returnPackage and sent to matchingPo. An empty match result submits
 * directly; otherwise showChoosePo collects PO ids into returnPackage before submitQt.
 * returnPackage and the adapter's data are the state shared by all these steps, and submitQt sends
 * both together.
 */
package com.sylavik.k3.wms.ui.returns.qualitycontrol

import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.text.TextUtils
import android.view.LayoutInflater
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckQtPnRequest
import com.sylavik.k3.wms.model.CheckQtPnResponse
import com.sylavik.k3.wms.model.PackageMatchingList
import com.sylavik.k3.wms.model.WmReturnPackage
import com.sylavik.k3.wms.model.WmReturnPackageItem
import com.sylavik.k3.wms.model.WmReturnPakagePo
import com.sylavik.k3.wms.ui.returns.qualitycontrol.adapter.ChoosePoAdapter
import com.sylavik.k3.wms.ui.returns.qualitycontrol.adapter.PackageDetailAdapter
import com.sylavik.k3.wms.view.getTextOrNull
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ApiSubscriber
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_return_sacn_pn.*
import kotlinx.android.synthetic.main.dialog_matching_po.view.*
import kotlinx.android.synthetic.main.sheet_choose_pn.*
import java.math.BigDecimal

class ScanPnActivity : BaseToolbarActivity() {

    /**
     * Inflated once and passed to every match dialog, so values typed earlier stay in its fields
     * when the dialog is opened again.
     */
    private val matchDiaLogView by lazy { LayoutInflater.from(this).inflate(R.layout.dialog_matching_po, null) }

    /**
     * Set in initView. Its customer and mail fields are copied onto each scanned item, and the
     * match fields and poIdList are written into it before it is submitted.
     */
    private lateinit var returnPackage: WmReturnPackage

    /**
     * Holds the scanned items; its data list is exactly what submitQt sends as pnList.
     */
    private val adapter by lazy { PackageDetailAdapter(null) }

    override fun initView(savedInstanceState: Bundle?) {

        // Throws if the intent has no extras or the value under this key is not a WmReturnPackage.
        returnPackage = intent.extras!!.getSerializable("AppPackageQtCheckMailNo") as WmReturnPackage

        bt_confirm.setOnClickListener {
            // Submitting is refused until at least one PN has been scanned.
            if (adapter.isAdapterEmpty()) {
                ToastUtils2.showError(R.string.cant_quality_submit)
                return@setOnClickListener
            }
            // Choosing yes goes through receipt matching first; choosing no skips matching and
            // submits right away.
            MaterialDialog.Builder(this)
                    .title(R.string.matching_mess_hint)
                    .content(R.string.matching_mess_content)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .onNegative { _, _ -> submitQt() }
                    .onPositive { _, _ ->
                        showMatchDialog()
                    }.show()
        }

        tv_pn.setEnterKeyListener(true) {
            // The empty-PN message goes to validateEditText, and the value its callback receives
            // is looked up through checkPn.
            validateEditText(tv_pn, R.string.pn_empty) {
                checkPn(it)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        recycler_view.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_return_sacn_pn
    }

    /** 扫描PN码 **/
    private fun checkPn(pn: String) {
        // Dismissed in both onSuccess and showError, so the progress dialog closes whichever way
        // the call ends.
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.getService()
                .checkQtPn(BaseRequest("AppPackageQtCheckPn", CheckQtPnRequest(pn, returnPackage.custId)))
                .enqueue(ApiSubscriber(object : ApiCallback<CheckQtPnResponse>(this) {

                    override fun onSuccess(response: CheckQtPnResponse?) {
                        dismissProgressDialog()
                        // Only the first entry of pnList is used; a null response or an empty list
                        // throws here.
                        val tempItem = response!!.pnList[0]
                        tv_pn.setText(tempItem.pn)
                        // Selecting the returned PN lets the next scan replace the field's text.
                        tv_pn.selectAll()
                        addPackageItem(tempItem)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
    }

    /** 判断重码，鉴定属性 **/
    private fun addPackageItem(item: WmReturnPackageItem) {
        // Eligibility is read from the radio button at scan time, and checkStatus is "1" for
        // eligible, otherwise "0".
        item.eligible = rb_eligible.isChecked
        item.checkStatus = if (rb_eligible.isChecked) "1" else "0"
        item.custId = returnPackage.custId
        item.mailNo = returnPackage.mailNo
        item.custName = returnPackage.custName

        // Rows merge only when materialId, checkStatus and pn all match (TextUtils.equals treats
        // two nulls as equal). For example, scanning one PN twice as eligible gives one row with
        // qty 2, while scanning it once eligible and once not gives two rows with qty 1 each.
        if (!adapter.isAdapterEmpty()) {
            adapter.data.forEachIndexed { index, wmReturnPackageItem ->
                if (TextUtils.equals(wmReturnPackageItem.materialId, item.materialId) && TextUtils.equals(wmReturnPackageItem.checkStatus, item.checkStatus)
                        && TextUtils.equals(wmReturnPackageItem.pn, item.pn)) {
                    wmReturnPackageItem.qty += BigDecimal.ONE
                    adapter.notifyItemChanged(index)
                    // Leaves addPackageItem, so the merged item is not also appended below.
                    return
                }
            }
        }

        // A new row always starts at quantity one, whatever qty the server returned.
        item.qty = BigDecimal.ONE
        adapter.addData(item)
    }

    /** 弹出小票匹配dialog **/
    private fun showMatchDialog() {
        MaterialDialog.Builder(mContext)
                .title(R.string.return_dialog_matching_title)
                .customView(matchDiaLogView, true)
                .positiveText(R.string.abs_ok)
                .negativeText(R.string.cancel)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive { dialog: MaterialDialog, _: DialogAction ->
                    returnPackage.oriOrderId = matchDiaLogView.et_ori_order_id.getTextOrNull()
                    returnPackage.oriCustTradeId = matchDiaLogView.et_ori_cust_trade_id.getTextOrNull()
                    returnPackage.sender = matchDiaLogView.et_sender.getTextOrNull()
                    returnPackage.senderTel = matchDiaLogView.et_sender_tel.getTextOrNull()
                    returnPackage.remark = matchDiaLogView.et_remark.getTextOrNull()
                    // Sends returnPackage with the fields just copied from the dialog as the
                    // matching request body.
                    matchingPo()
                    dialog.dismiss()
                }
                .onNegative { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }
                .build()
                .show()
    }

    /** 根据运单号匹配宝雕ID **/
    private fun matchingPo() {
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.getService()
                .getPackageMatching(BaseRequest("AppQtPackageMatchingPo", returnPackage))
                .enqueue(ApiSubscriber(object : ApiCallback<PackageMatchingList>(this) {
                    override fun onSuccess(packageList: PackageMatchingList?) {
                        dismissProgressDialog()
                        // Throws if the response is null. With no matches the package is submitted
                        // without PO ids; otherwise the user picks from the list.
                        if (packageList!!.matchingPoList.size == 0)
                            submitQt()
                        else
                            showChoosePo(packageList.matchingPoList)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                    }
                }))
    }

    /** 匹配的单号大于0时弹出选择框 **/
    private fun showChoosePo(list: List<WmReturnPakagePo>) {
        val sheetDialog = BottomSheetDialog(this)
        val adapter = ChoosePoAdapter(list)
        // Tapping a row toggles isSelect on the list entry itself, and that flag is what the
        // confirm button filters on.
        adapter.setOnItemClickListener { _, _, position ->
            list[position].isSelect = !list[position].isSelect
        }
        sheetDialog.setContentView(R.layout.sheet_choose_pn)
        sheetDialog.rlv_sheet.adapter = adapter
        // The sheet can only be left through its confirm button or back.
        sheetDialog.setCanceledOnTouchOutside(false)
        sheetDialog.bt_sure.setOnClickListener {
            // For example, selecting entries with poId A and C gives "A,C"; selecting none gives
            // an empty string.
            returnPackage.poIdList = list.filter { selectItem -> selectItem.isSelect }.joinToString(separator = ",") { selectItem -> selectItem.poId }
            submitQt()
        }
        sheetDialog.show()
    }

    /** 录入质检 **/
    private fun submitQt() {
        showProgressDialog(R.string.loading)
        // CheckQtPnResponse serves as the request body here, carrying the scanned items in pnList
        // and the package in wmReturnPakage.
        with(CheckQtPnResponse()) {
            pnList = adapter.data
            wmReturnPakage = returnPackage
            this
        }.let {
            ApiServiceHolder.getService()
                    .confirmQtPn(BaseRequest("AppQtCreatePackage", it))
                    .enqueue(ApiSubscriber(object : ApiCallback<Void>(this) {
                        override fun onSuccess(r: Void?) {
                            dismissProgressDialog()
                            ToastUtils2.showSuccess(R.string.submit_success)
                            // After a successful submit the flow returns to mail-number scanning.
                            jumpActivity(this@ScanPnActivity, ScanMailNoActivity::class.java)
                        }

                        override fun showError(error: ApiError) {
                            super.showError(error)
                            dismissProgressDialog()
                        }
                    }))
        }
    }
}
