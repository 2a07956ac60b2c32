/*
 * Drives a pick-confirmation screen over the task rows held in PickCheckSession's pickTaskSummary,
 * with currentItem and selectedPosition as the selection that every path reads and writes. A row
 * can be chosen by tapping it, which loads its package levels and batch properties, or by scanning
 * a material code. Scanning goes through scanMaterial into selectMaterial, which adds one
 * package's transRatio to pickQty. The quantity can also be edited in BatchPickCheckActivity and
 * read back from the session in onActivityResult. After each change isAllPicked is checked, and
 * once every row counts as done submitPick sends the whole list.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ListView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.model.GetPickTaskResponse
import com.sylavik.k3.wms.model.MaterialInfoList
import com.sylavik.k3.wms.model.PickItemDto
import com.sylavik.k3.wms.model.PickMaterial
import com.sylavik.k3.wms.model.SubmitPickRequset
import com.sylavik.k3.wms.ui.stockout.pickcheck.adapter.PickCheckBatchPropertyAdapter
import com.sylavik.k3.wms.ui.stockout.pickcheck.adapter.PickCheckMaterialAdapter
import com.sylavik.k3.wms.ui.stockout.pickcheck.session.PickCheckSession
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.PickMaterialAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest
import com.sylavik.k3.wms.util.SpHelper
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

import kotlinx.android.synthetic.main.activity_pick_check_confirm_goods.*

import java.math.BigDecimal
import java.util.ArrayList

/**
 * 拣货确认
 */
class PickCheckConfirmGoodsActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Selected row; null until a tap or a matching scan sets it. Collapsing a row clears the scan
     * box but leaves this set, so later scans are still compared against that row.
     */
    private var currentItem: PickItemDto? = null
    /**
     * Index of currentItem in taskItemInfo, used for row refreshes; it must be set before
     * loadBatchProperties replies, because that reply unwraps it with !!.
     */
    private var selectedPosition: Int? = null
    private lateinit var materialAdapter: PickCheckMaterialAdapter
    private var batchPropertyAdapter: PickCheckBatchPropertyAdapter? = null
    /**
     * Request code for BatchPickCheckActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private val batchRequestCode = 1213

    private val pickExceptionTypeKey = "pick_exception_type"
    /**
     * Preference key for the task number, read both when scanning (as the single order id) and
     * when submitting.
     */
    private val pickTaskNumKey = "PICK_TASK_NUM"
    /**
     * Preference key read as a Long to fill operatorId in the submit request.
     */
    private val operatorIdKey = "OPERATORID"

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_check_confirm_goods
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        rv_material.layoutManager = layoutManager
        // Focus starts in the scan box so scanner input lands there without a tap.
        et_scan_material.requestFocus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupMaterialList()

        // The Enter key triggers scanMaterial, but only after validateEditText accepts the scan
        // box content.
        et_scan_material.setEnterKeyListener(true,
                handle = {
                    validateEditText(et_scan_material, R.string.please_input, action = {
                        scanMaterial()
                    })
                }
        )

    }

    /**
     * 查询配货明细,显示
     */
    private fun setupMaterialList() {
        //拣货任务信息
        val pickTaskSummary = PickCheckSession.getInstance().pickTaskSummary
        // Rows live in the session object rather than in this screen, so every row is reset to
        // showType 0 (collapsed) each time the list is built.
        pickTaskSummary.taskItemInfo.forEach { item ->
            item.showType = 0
        }
        // Click handlers index taskItemInfo by adapter position, so the adapter's positions must
        // match this list's order.
        materialAdapter = PickCheckMaterialAdapter(pickTaskSummary.taskItemInfo)
        rv_material.adapter = materialAdapter
        materialAdapter.onItemClickListener = this
        materialAdapter.onItemChildClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val pickTaskSummary = PickCheckSession.getInstance().pickTaskSummary
        val pickMaterial = pickTaskSummary.taskItemInfo[position]

        // Rows with allPickType "1" cannot be opened; they already count as finished in
        // isAllPicked.
        if (TextUtils.equals(pickMaterial.allPickType, "1")) {
            ToastUtils2.showWarning(R.string.material_submit_abnormal)
            return
        }

        // Toggles between 0 and 1: tapping a collapsed row opens it, and tapping it again
        // collapses it.
        pickMaterial.showType = if (pickMaterial.showType == 0) 1 else 0
        materialAdapter.notifyItemChanged(position)

        if (pickMaterial.showType == 1) {
            et_scan_material.setText(pickMaterial.materialId)
            currentItem = pickMaterial
            selectedPosition = position
            // currentItem is assigned before this call because loadPackageLevel builds its request
            // from currentItem, not from its argument. Both requests then run at the same time,
            // each showing and dismissing the progress dialog.
            loadPackageLevel(pickMaterial, position)
            loadBatchProperties(currentItem!!.custId, currentItem!!.materialId,
                    currentItem!!.sBatchPropertyId.toString())
        } else {
            et_scan_material.setText(null)
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Every branch works on the row whose button was tapped.
        currentItem = PickCheckSession.getInstance().pickTaskSummary.taskItemInfo[position]
        selectedPosition = position
        // view is unwrapped with !!, so a child click without a view would throw before any branch
        // runs.
        when (view!!.id) {
            R.id.btn_all_pick -> {
                // compareTo is used instead of equals because BigDecimal.equals is
                // scale-sensitive: 5.0 and 5 are not equal, but compareTo returns 0 for them.
                if (currentItem!!.pickQty.compareTo(currentItem!!.qty) == 0) {
                    ToastUtils2.showWarning(R.string.current_material_all_pick)
                } else {
                    //部分拣货数量等于配货数量,则显示状态为“全部拣货”
                    currentItem!!.pickQty = currentItem!!.qty
                    // Setting pickQty to qty and allPickType to "0" marks the row fully picked and
                    // collapses it.
                    currentItem!!.allPickType = "0"
                    currentItem!!.showType = 0
                    materialAdapter.notifyDataSetChanged()
                    // Submission happens only when this change completes the whole list, not just
                    // this row.
                    if (isAllPicked) {
                        submitPick()
                    }
                }
            }
            R.id.iv_modify_num -> {
                modifyPickNum()
            }
            // Confirming accepts the current partial quantity as final. For example, qty 10 with
            // pickQty 4 is still marked "0", so isAllPicked counts it as done; a pickQty of zero
            // or less is rejected.
            R.id.btn_confirm_pick//确认拣货
            -> if (currentItem!!.pickQty.compareTo(currentItem!!.qty) == 0) {
                ToastUtils2.showWarning(R.string.current_material_all_pick)
            } else if (currentItem!!.pickQty <= BigDecimal.ZERO) {
                //勾选部分拣货时，拣货数量不可为空
                ToastUtils2.showWarning(R.string.pick_num_cant_empty)
            } else {
                currentItem!!.allPickType = "0"
                currentItem!!.showType = 0
                materialAdapter.notifyDataSetChanged()
                if (isAllPicked)
                    submitPick()
            }
        }
    }

    /**
     * 获取传入包装树状图
     */
    private fun loadPackageLevel(pickMaterial: PickItemDto, position: Int) {
        // The request is built from currentItem, while the result is written to pickMaterial;
        // callers set both to the same row first.
        showProgressDialog(R.string.in_progress)
        val requestData = PackageLevelRequest()
        requestData.custId = currentItem!!.custId
        requestData.materialId = currentItem!!.materialId

        val request = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.data = requestData

        ServiceHolder.service.getPackagesByCustMaterialId(request)
                .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                    override fun onSuccess(response: PackageLevelResponse) {
                        dismissProgressDialog()

                        // The recommended unit text is derived from the row's full assigned qty,
                        // not from the quantity still left to pick.
                        pickMaterial.recommendPickUnit = formatPackageLevel(response, pickMaterial.qty)
                        materialAdapter.notifyItemChanged(position)
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        ToastUtils2.showWarning(error.message)
                        dismissProgressDialog()
                    }
                }))
    }


    /**
     * 组装包装层级
     */
    private fun formatPackageLevel(response: PackageLevelResponse, qty: BigDecimal): String {
        // Splits qty greedily across the package levels in the order the response lists them. For
        // example, qty 25 with ratios 10 (A) then 1 (B) gives 2 A, remainder 5, then 5 B,
        // remainder 0, producing "2 A 5 B". Every level is appended, even when its count is 0. A
        // zero transRatio makes divideAndRemainder throw ArithmeticException.
        val custMaterialPackageDtos = response.list
        var result = ""

        var remainQty = qty
        var packageQty: BigDecimal
        for (packageDto in custMaterialPackageDtos) {
            val divRemainder = remainQty.divideAndRemainder(packageDto.transRatio)

            packageQty = divRemainder[0]
            remainQty = divRemainder[1]

            // A space is appended after a level unless the remainder is already zero, which avoids
            // a trailing space once the quantity is used up at that level.
            if (remainQty.compareTo(BigDecimal(0)) == 0) {
                result += "$packageQty ${packageDto.packageName}"
            } else {
                result += "$packageQty ${packageDto.packageName} "
            }
        }

        return result
    }

    /**
     * Accessor pair for the lazily created batch-property adapter; the reply handler goes through
     * these methods.
     */
    fun getBatchPropertyAdapter(): PickCheckBatchPropertyAdapter? = batchPropertyAdapter

    fun setBatchPropertyAdapter(adapter: PickCheckBatchPropertyAdapter?) {
        batchPropertyAdapter = adapter
    }

    /**
     * 请求批次属性字段
     */
    private fun loadBatchProperties(custId: String, skuCode: String, batchPropertyId: String) {
        // Callers pass sBatchPropertyId through toString, so a null id arrives as the text "null".
        showProgressDialog(R.string.requqest_batch_property)
        val reqParam = BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo")
        reqParam.data = BatchPropertyInfoInParamDto(custId, skuCode, batchPropertyId)

        ApiServiceHolder.service.queryBatchPropertyInfo(reqParam)
                .enqueue(ResultCallback(object : ApiCallback<BatchPropertyInfoOutParamDto>() {
                    override fun onSuccess(reply: BatchPropertyInfoOutParamDto?) {
                        dismissProgressDialog()

                        // The batch adapter is created on the first reply and refilled with
                        // setNewData afterwards. It is then set on the RecyclerView that
                        // materialAdapter.recyclerView returns, and the selected row is refreshed.
                        if (getBatchPropertyAdapter() == null) {
                            setBatchPropertyAdapter(PickCheckBatchPropertyAdapter(R.layout.item_pick_check_batch_rv, reply!!.batchPropertyDtos))
                        } else {
                            getBatchPropertyAdapter()!!.setNewData(reply!!.batchPropertyDtos)
                        }
                        //更改界面
                        val recyclerView = materialAdapter.recyclerView
                        recyclerView.adapter = getBatchPropertyAdapter()
                        materialAdapter.notifyItemChanged(selectedPosition!!)
                    }

                    override fun showError(error: ApiError?) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error!!.message)
                        super.showError(error)
                    }
                }))
    }

    /**
     * 扫描物料
     */
    private fun scanMaterial() {
        // The scan request sends the box text, the session's taskIds as custIds, orderFlag "3",
        // and a one-element order list holding the stored task number.
        showLoadIndicator()
        val reqParam = ScanMaterielRequest()
        reqParam.scanValue = et_scan_material.text.toString()
        reqParam.custIds = PickCheckSession.getInstance().taskIds
        reqParam.orderFlag = "3"
        val ids = ArrayList<String>()
        ids.add(SpHelper.getDefault().getString(pickTaskNumKey))
        reqParam.orderIds = ids

        val request = BaseRequest<ScanMaterielRequest>("AppScanMaterial")
        request.data = reqParam

        ServiceHolder.service.getMaterialInfo(request)
                .enqueue(ResultCallback(object : ApiCallback<MaterialInfoList>(this) {
                    override fun onSuccess(response: MaterialInfoList) {
                        val materielDtos = response.materialDtos

                        // With several matches, the user chooses one in a dialog; the list's item
                        // clicks store the choice in pickMaterialAdapter.selectedPosition, which
                        // the positive button reads. With no match, nothing happens.
                        if (materielDtos.size > 1) {
                            val view = layoutInflater.inflate(R.layout.materiel_pn_dialog_view, null) as LinearLayout
                            val lv = view.findViewById(R.id.materiel_pn_dialog_lv) as ListView
                            val pickMaterialAdapter = PickMaterialAdapter(this@PickCheckConfirmGoodsActivity, materielDtos)
                            lv.adapter = pickMaterialAdapter
                            lv.setOnItemClickListener({ parent, view, position, id ->
                                pickMaterialAdapter.selectedPosition = position
                                pickMaterialAdapter.notifyDataSetInvalidated()
                            })
                            android.support.v7.app.AlertDialog.Builder(this@PickCheckConfirmGoodsActivity, R.style.DialogTheme)
                                    .setTitle(resources.getString(R.string.box_rule))
                                    .setView(view)
                                    .setNegativeButton(resources.getString(R.string.cancel), { dialogInterface, i -> dialogInterface.dismiss() })
                                    .setPositiveButton(resources.getString(R.string.sure), { dialogInterface, i ->
                                        val selectedPosition = pickMaterialAdapter.selectedPosition
                                        // This selectedPosition is the dialog adapter's index into
                                        // materielDtos, and it shadows the activity field of the
                                        // same name.
                                        selectMaterial(materielDtos[selectedPosition])
                                    }).show()
                        } else if (materielDtos.size == 1) {
                            // A single match skips the dialog and is applied directly.
                            selectMaterial(materielDtos[0])
                        }
                    }

                    override fun showError(error: ApiError?) {
                        super.showError(error)
                        ToastUtils2.showError(error!!.message)
                    }

                }))
    }

    /**
     * 选择物料进行拣货
     */
    private fun selectMaterial(material: PickMaterial) {
        //当前选中的item赋值
        if (currentItem == null) {
            // With no row selected, every row whose materialId matches the scan is opened and
            // loads its data. If several rows match, the last one stays as currentItem and
            // selectedPosition.
            val pickTaskResponse = PickCheckSession.getInstance().pickTaskSummary
            val pickMaterials = pickTaskResponse.taskItemInfo
            var index = 0
            pickMaterials.forEach { pickMaterial ->
                if (TextUtils.equals(material.materialId, pickMaterial.materialId)) {
                    pickMaterial.showType = 1
                    et_scan_material.setText(pickMaterial.materialId)
                    currentItem = pickMaterial
                    selectedPosition = index
                    loadPackageLevel(pickMaterial, index)
                    materialAdapter.notifyItemChanged(selectedPosition!!)
                    loadBatchProperties(currentItem!!.custId, currentItem!!.materialId, currentItem!!.sBatchPropertyId.toString())
                }
                index += 1
            }
        }
        //系统提示：请先选择一个物料
        if (currentItem == null) {
            ToastUtils2.showWarning(R.string.single_pick_prompt)
            return
        }
        // A scan for a different material than the selected row is rejected without changing any
        // quantity.
        if (!TextUtils.equals(material.materialId, currentItem!!.materialId)) {
            ToastUtils2.showError(R.string.material_compare)
            return
        }

        //累计拣货数量
        //输入的拣货数量若大于配货数量，系统弹出提示框“拣货数量不能大于配货数量”
        val updatePickQty = currentItem!!.pickQty.add(material.transRatio)
        // Each scan adds one package's transRatio. For example, with qty 10, pickQty 8 and
        // transRatio 5, the total of 13 exceeds 10, so a warning is shown and pickQty stays 8.
        if (currentItem!!.qty < updatePickQty) {
            ToastUtils2.showWarning(R.string.pick_num_over)
            return
        } else {
            currentItem!!.pickQty = updatePickQty
        }

        // Only an exact match with qty marks the row "0"; a partial total leaves allPickType as it
        // was.
        if (currentItem!!.pickQty.compareTo(currentItem!!.qty) == 0) {
            currentItem!!.allPickType = "0"
        }

        // Submission is started before the list refresh; both happen on this same call.
        if (isAllPicked) {
            submitPick()
        }
        materialAdapter.notifyDataSetChanged()
    }

    /**
     * 修改拣货数量
     */
    private fun modifyPickNum() {
        // An empty scan box blocks editing. Otherwise currentItem is unwrapped with !!.
        if (TextUtils.isEmpty(et_scan_material.text!!.toString())) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
        } else {
            // Copies the current row's ids and its qty and pickQty into session fields before
            // launching BatchPickCheckActivity; the edited value comes back through the session's
            // orderNo.
            val pickCheckSession = PickCheckSession.getInstance()
            pickCheckSession.taskId = currentItem!!.custId
            pickCheckSession.pickOrderId = currentItem!!.materialId
            pickCheckSession.setPickItem(currentItem)
            pickCheckSession.pickArea = currentItem!!.qty.toString()
            pickCheckSession.taskNo = currentItem!!.pickQty.toString()
            jumpActivityForResult(this, BatchPickCheckActivity::class.java, batchRequestCode)
        }
    }

    /**
     * 更新拣货数量
     */
    fun updatePickQty(tempNum: BigDecimal) {
        //currentItem为null时不处理
        if (currentItem == null) return

        //输入的拣货数量若大于配货数量，系统弹出提示框“拣货数量不能大于配货数量”
        if (currentItem!!.qty < tempNum) {
            // Quantities above qty are rejected and pickQty stays unchanged.
            ToastUtils2.showWarning(R.string.pick_bigger2_hint)
            return
        } else {
            // Unlike a scan, this replaces pickQty instead of adding to it.
            currentItem!!.pickQty = tempNum
        }

        //部分拣货数量等于配货数量,则显示状态为“全部拣货”
        if (currentItem!!.pickQty.compareTo(currentItem!!.qty) == 0) {
            // For example, with qty 10, a new value of 10 gives "0", while 6 gives "2".
            currentItem!!.allPickType = "0"
        } else {
            // "2" marks a partial pick; isAllPicked does not count it as done, so no submission
            // follows.
            currentItem!!.allPickType = "2"
        }

        materialAdapter.notifyDataSetChanged()

        if (isAllPicked)
            submitPick()
    }


    //当物料的拣货状态都是为全部拣货或者是异常拣货为拣货已完成
    private val isAllPicked: Boolean
        get() {
            // Returns false at the first row whose allPickType is neither "0" nor "1"; an empty
            // taskItemInfo yields true.
            val pickTaskSummary = PickCheckSession.getInstance().pickTaskSummary
            pickTaskSummary.taskItemInfo.forEach { pickMaterialDto ->
                if (!TextUtils.equals(pickMaterialDto.allPickType, "0")
                        && !TextUtils.equals(pickMaterialDto.allPickType, "1")) {
                    return false
                }
            }
            return true
        }

    /**
     * 提交拣货
     */
    private fun submitPick() {
        // Sends the entire session row list, including each row's pickQty and allPickType, with
        // needDoCheck set to true.
        showProgressDialog(R.string.in_progress)

        val pickTaskResponse = PickCheckSession.getInstance().pickTaskSummary
        val taskNo = SpHelper.getDefault().getString(pickTaskNumKey)
        // Task fields come from the session summary, while the task number and operator come from
        // preferences.
        val reqParam = SubmitPickRequset(taskNo, pickTaskResponse.taskItem, pickTaskResponse.taskplaceId,
                pickTaskResponse.sortFlag)
        reqParam.taskItemInfo = pickTaskResponse.taskItemInfo
        reqParam.needDoCheck = true
        reqParam.operatorId = SpHelper.getDefault().getLong(operatorIdKey)

        val request = BaseRequest<SubmitPickRequset>("AppCkPickSubmit")
        request.data = reqParam

        ServiceHolder.service.submitPick(request)
                .enqueue(ResultCallback(object : ApiCallback<GetPickTaskResponse>(this) {
                    override fun onSuccess(response: GetPickTaskResponse) {
                        dismissProgressDialog()
                        // A reply without taskItemInfo means the task is finished, and the screen
                        // opens PickCheckTaskActivity. Otherwise the reply becomes the session's
                        // new summary and the screen finishes with RESULT_OK.
                        if (response.taskItemInfo == null) {
                            ToastUtils2.showSuccess(R.string.pick_finish)
                            jumpActivity(mContext, PickCheckTaskActivity::class.java)
                        } else {
                            val pickCheckSession = PickCheckSession.getInstance()
                            pickCheckSession.taskIds = response.custIds
                            pickCheckSession.setPickTaskResponse(response)

                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                    override fun showError(error: ApiError) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                        super.showError(error)
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled edit, leave the quantities untouched.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == batchRequestCode) {
            // The keyboard is hidden so the soft input from the scan box does not stay open after
            // returning.
            var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et_scan_material.windowToken, 0)

            var pickCheckSession = PickCheckSession.getInstance()
            // orderNo is parsed with BigDecimal's String constructor, so a non-numeric value
            // throws NumberFormatException before updatePickQty runs.
            val tempNum = pickCheckSession.orderNo
            updatePickQty(BigDecimal(tempNum))
        }
    }
}
