/*
 * Lets a picker confirm the goods for the current single-picking task held in PickTaskState, with
 * one row per entry of the shared taskItemInfo list. A row is chosen by tapping it or by scanning
 * a material that matches it, and choosing a row fetches its package levels and batch properties.
 * A scan adds the scanned unit's transRatio to pickQty, the all-pick button fills pickQty up to
 * qty, a stock-out reason marks the row as an exception, and the edit button hands the row to
 * BatchSinglePickingActivity and reads its number back in onActivityResult. Every action relies on
 * the shared selection held in currentPickItem and selectedPosition. After each change
 * checkAllItemsDone is consulted, and once every row is settled the whole task is submitted.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import android.widget.LinearLayout
import android.widget.Spinner
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.model.GetPickTaskResponse
import com.sylavik.k3.wms.model.MaterialException
import com.sylavik.k3.wms.model.MaterialInfoList
import com.sylavik.k3.wms.model.PickItemDto
import com.sylavik.k3.wms.model.PickMaterial
import com.sylavik.k3.wms.model.SubmitPickRequset
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.BatchPropertyAdapter
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.MaterialAdapter
import com.sylavik.k3.wms.ui.stockout.singlepicking.adapter.PickMaterialAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest
import com.sylavik.k3.wms.util.SpHelper
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setSpinnerData
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_confirm_goods2.*
import java.math.BigDecimal

/**
 * Description: 单项拣货确认货品界面
 */
class ConfirmGoods2Activity : BaseToolbarActivity(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in loadPickTask, which initData calls. Every notify call in this class depends on
     * initData having run first.
     */
    private lateinit var materialAdapter: MaterialAdapter

    /**
     * Null means no row is selected, and pickMaterial then tries to select a row by matching
     * materialId. The all-pick button sets it back to null after filling a row.
     */
    private var currentPickItem: PickItemDto? = null //选中的条目dto
    private var selectedPosition: Int? = null //选中的位置

    /**
     *  批属性 Adapter
     */
    var batchPropertyAdapter: BatchPropertyAdapter? = null

    /**
     * Request code used to start BatchSinglePickingActivity and to recognise its result in
     * onActivityResult.
     */
    private val batchRequestCode = 1213

    //拣货异常枚举类型
    private val pickExceptionTypeKey = "pick_exception_type"

    /**
     * Key for the task number read through SpHelper. The scan, exception and submit requests all
     * send that task number.
     */
    private val pickTaskNumKey = "PICK_TASK_NUM"

    /**
     * Key for the operator id, read as a Long only when submitting.
     */
    private val operatorIdKey = "OPERATORID"

    override fun initView(savedInstanceState: Bundle?) {
        //初始化列表为纵向
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_material.layoutManager = layoutManager

        et_scan_material.requestFocus()  //获取焦点
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Builds the list before the scan listener is set, so materialAdapter exists before any
        // scan callback can use it.
        loadPickTask()

        // 扫描框回车时校验输入并查询物料
        et_scan_material.setEnterKeyListener(true) {
            validateEditText(et_scan_material, R.string.please_input) {
                requestScanMaterial()
            }
        }
    }

    /**
     * Resets showType to 0 on every row so that no row starts selected. It then binds the adapter
     * and registers this activity for row and button clicks.
     */
    private fun loadPickTask() {
        val ptState = PickTaskState.getInstance()
        val pickTask = ptState.currentTask

        //设置默认showType
        pickTask.taskItemInfo.forEach {
            it.showType = 0
        }

        // The adapter wraps the same list object that PickTaskState holds. Changes made here to
        // pick items are therefore what submitPickTask later sends.
        materialAdapter = MaterialAdapter(pickTask.taskItemInfo)
        rv_material.adapter = materialAdapter
        materialAdapter.onItemClickListener = this
        materialAdapter.onItemChildClickListener = this
    }

    /**
     * Tapping a row toggles whether it is opened. Opening a row selects it, copies its materialId
     * into the scan box and starts the package-unit and batch-property requests.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val ptState = PickTaskState.getInstance()
        val pickTask = ptState.currentTask

        val pickItem = pickTask.taskItemInfo[position]

        // A row whose allPickType is "1" cannot be opened. reportMaterialException sets that value
        // after a stock-out report.
        if (TextUtils.equals(pickItem.allPickType, "1")) {
            ToastUtils2.showError(R.string.material_submit_abnormal)
            return
        }

        // Toggles showType between 0 and 1, and any value other than 0 becomes 0.
        pickItem.showType = if (pickItem.showType == 0) 1 else 0
        materialAdapter.notifyItemChanged(position)

        if (pickItem.showType == 1) {
            et_scan_material.setText(pickItem.materialId)
            currentPickItem = pickItem
            selectedPosition = position
            loadRecommendPickUnit(pickItem, position)
            loadBatchProperties(
                currentPickItem!!.custId,
                currentPickItem!!.materialId,
                currentPickItem!!.sBatchPropertyId.toString()
            )
        } else {
            // Closing a row clears the scan text, which modifyPickNum checks. It leaves
            // currentPickItem and selectedPosition as they were.
            et_scan_material.text = null
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // These buttons act on the row whose button was tapped.
        currentPickItem = PickTaskState.getInstance().currentTask.taskItemInfo[position]
        // The buttons select the row whose button was tapped, whether or not that row is open.
        selectedPosition = position
        when (view!!.id) {
            R.id.iv_modify_num -> {
                this.modifyPickNum()
            }
            R.id.btn_stockout -> {
                //缺货
                if (currentPickItem!!.pickQty.compareTo(currentPickItem!!.qty) == 0) {
                    ToastUtils2.showError(R.string.current_material_all_pick)
                    return
                }
                //1.弹出选择缺货原因的对话框
                loadStockOutReasons()
            }
            R.id.btn_all_pick -> {
                //1. 判断是否全拣
                if (currentPickItem!!.pickQty.compareTo(currentPickItem!!.qty) == 0) {
                    ToastUtils2.showError(R.string.current_material_all_pick)
                    return
                }
                //2. 设置为全拣
                currentPickItem!!.pickQty = currentPickItem!!.qty
                currentPickItem!!.allPickType = "0"
                currentPickItem!!.showType = 0
                materialAdapter.notifyDataSetChanged()
                currentPickItem = null
                //3. 检查是否已拣货完成
                if (checkAllItemsDone()) {
                    submitPickTask()
                }
                // Refocuses the scan box and selects its text so that the next scan replaces it.
                et_scan_material.requestFocus()
                et_scan_material.selectAll()
            }
        }
    }

    //加载建议拣货单位
    private fun loadRecommendPickUnit(item: PickItemDto, position: Int) {
        // The request is built from currentPickItem, while the result is written into item and the
        // row at position. The progress dialog is dismissed in both callbacks.
        showProgressDialog(R.string.in_progress)
        val packageLevelRequest = PackageLevelRequest()
        packageLevelRequest.custId = currentPickItem!!.custId
        packageLevelRequest.materialId = currentPickItem!!.materialId
        val request = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.data = packageLevelRequest

        ServiceHolder.getService().getPackagesByCustMaterialId(request)
            .enqueue(
                ResultCallback(
                    object : ApiCallback<PackageLevelResponse>() {
                        override fun onSuccess(packageLevelResponse: PackageLevelResponse) {
                            dismissProgressDialog()

                            item.recommendPickUnit =
                                buildPackageText(packageLevelResponse, item.qty)

                            materialAdapter.notifyItemChanged(position)
                        }

                        override fun showError(error: ApiError) {
                            super.showError(error)
                            ToastUtils2.showError(error.message)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }

    /**
     * Expresses qty in package units, largest first. Example: with qty 25 and levels box
     * (transRatio 12) and piece (1), 25 divided by 12 gives [2, 1], which adds "2 box ". Then 1
     * divided by 1 gives [1, 0], which adds "1 piece", so the result is "2 box 1 piece". Levels
     * with a quotient of 0 still appear, and an empty list gives "".
     */
    private fun buildPackageText(packageLevelResponse: PackageLevelResponse, qty: BigDecimal): String {
        var resultText = ""
        val packageLevels = packageLevelResponse.list
        // Sorts the response's list in place.
        packageLevels.sortByDescending { it.transRatio }  // 按换算比率从大到小排序
        var pickQty = qty
        for (level in packageLevels) {
            // divideAndRemainder throws ArithmeticException if a transRatio is zero.
            val divideResult = pickQty.divideAndRemainder(level.transRatio)  //相除之后的[商，余]
            val unitCount = divideResult[0] //(整数除法)后取到商。
            pickQty = divideResult[1] //(整数除法)后取到余数。
            // Adds a trailing space only while some remainder is still left to express.
            resultText += if (pickQty.compareTo(BigDecimal(0)) == 0) {
                "$unitCount " + level.packageName
            } else {
                "$unitCount " + level.packageName + " "
            }
        }
        return resultText
    }

    //加载该物料的批属性
    private fun loadBatchProperties(custId: String, materialId: String, batchPropertyId: String) {
        // On the first success this creates the batch adapter, and on later successes it reuses
        // the adapter through setNewData. The callback reads selectedPosition with !!, so a row
        // must be selected before the response arrives.
        showProgressDialog(R.string.requqest_batch_property)
        val request = BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo")
        request.data = BatchPropertyInfoInParamDto(custId, materialId, batchPropertyId)

        ApiServiceHolder.getService().queryBatchPropertyInfo(request)
            .enqueue(
                ResultCallback(
                    object : ApiCallback<BatchPropertyInfoOutParamDto>() {
                        override fun onSuccess(batchPropertyInfoOutParamDto: BatchPropertyInfoOutParamDto?) {
                            dismissProgressDialog()
                            if (batchPropertyAdapter == null) {
                                batchPropertyAdapter = BatchPropertyAdapter(
                                    R.layout.item_single_pick_batch_rv,
                                    batchPropertyInfoOutParamDto!!.batchPropertyDtos
                                )
                            } else {
                                batchPropertyAdapter!!.setNewData(batchPropertyInfoOutParamDto!!.batchPropertyDtos)
                            }

                            materialAdapter.recyclerView.adapter = batchPropertyAdapter
                            materialAdapter.notifyItemChanged(selectedPosition!!)
                        }

                        override fun showError(error: ApiError?) {
                            dismissProgressDialog()
                            ToastUtils2.showError(error!!.message)
                            super.showError(error)
                        }

                    })
            )
    }

    //请求扫描物料编号
    private fun requestScanMaterial() {
        // Sends the scanned text together with the selected customer ids and a one-element order
        // list holding the stored task number.
        showLoadIndicator()
        val request = BaseRequest<ScanMaterielRequest>("AppScanMaterial")
        val scanMaterielRequest =
            ScanMaterielRequest()
        scanMaterielRequest.scanValue = et_scan_material.text.toString()
        scanMaterielRequest.custIds = PickTaskState.getInstance().selectedIds
        scanMaterielRequest.orderFlag = "3"
        val orderIds = ArrayList<String>()
        orderIds.add(SpHelper.getDefault().getString(pickTaskNumKey))
        scanMaterielRequest.orderIds = orderIds
        request.data = scanMaterielRequest

        ServiceHolder.getService().getMaterialInfo(request).enqueue(ResultCallback(object :
            ApiCallback<MaterialInfoList>(
                this@ConfirmGoods2Activity
            ) {
            override fun onSuccess(materiel: MaterialInfoList) {
                val materiels = materiel.materialDtos
                // Several matches open a choice dialog. Exactly one match is picked directly, and
                // an empty result does nothing.
                if (materiels.size > 1) {
                    val view = layoutInflater.inflate(R.layout.materiel_pn_dialog_view, null)
                    val linearLayout = view as LinearLayout
                    val selectRuleListView =
                        linearLayout.findViewById<View>(R.id.materiel_pn_dialog_lv) as ListView
                    val selectRuleAdapter =
                        PickMaterialAdapter(
                            this@ConfirmGoods2Activity,
                            materiels
                        )
                    selectRuleListView.adapter = selectRuleAdapter
                    // Tapping an entry only records the choice. The positive button then passes
                    // the chosen material to pickMaterial.
                    selectRuleListView.setOnItemClickListener { _, _, position, _ ->
                        selectRuleAdapter.selectedPosition = position
                        selectRuleAdapter.notifyDataSetInvalidated()
                    }
                    val dialogBuilder =
                        AlertDialog.Builder(this@ConfirmGoods2Activity, R.style.DialogTheme)
                    dialogBuilder.setTitle(resources.getString(R.string.box_rule))
                        .setView(linearLayout)
                        .setNegativeButton(
                            resources.getString(R.string.cancel),
                            DismissNegativeListener
                        )
                        .setPositiveButton(
                            resources.getString(R.string.sure)
                        ) { _, _ ->
                            val rule = materiels[selectRuleAdapter.selectedPosition]
                            pickMaterial(rule)
                            et_scan_material.selectAll()
                        }.show()
                } else if (materiels.size == 1) {
                    pickMaterial(materiels[0])
                    et_scan_material.selectAll()
                }
            }

            override fun showError(error: ApiError?) {
                super.showError(error)
                ToastUtils2.showError(error!!.message)
            }
        }))
    }

    //扫描物料后累加拣货数量
    private fun pickMaterial(pickMaterial: PickMaterial) {
        //1. 判断有无指定拣货项目,
        if (currentPickItem == null) {
            //没有的化，扫描的物料应该和当前的某项匹配？
            val ptState = PickTaskState.getInstance()
            val pickTask = ptState.currentTask
            // The index follows the row position. The loop does not stop, so when several rows
            // share the materialId each one is selected in turn and the last one stays as
            // currentPickItem.
            var index = 0
            pickTask.taskItemInfo.forEach {
                if (TextUtils.equals(pickMaterial.materialId, it.materialId)) {
                    it.showType = 1
                    et_scan_material.setText(it.materialId)
                    currentPickItem = it
                    selectedPosition = index
                    loadRecommendPickUnit(currentPickItem!!, selectedPosition!!)
                    materialAdapter.notifyItemChanged(selectedPosition!!)
                    loadBatchProperties(
                        currentPickItem!!.custId,
                        currentPickItem!!.materialId,
                        currentPickItem!!.sBatchPropertyId.toString()
                    )
                }
                index++
            }
        }
        //还是没有，提示先选择条目
        if (currentPickItem == null) {
            ToastUtils2.showError(R.string.single_pick_prompt)
            return
        }
        //判断物料是否一致
        if (!TextUtils.equals(
                pickMaterial.materialId,
                currentPickItem!!.materialId
            )
        ) {
            ToastUtils2.showError(R.string.material_compare)
            return
        }

        //判断累计拣货量是否超出需拣货量
        val newQty = currentPickItem!!.pickQty.add(pickMaterial.transRatio)
        if (currentPickItem!!.qty.compareTo(newQty) < 0) {
            ToastUtils2.showError(R.string.pick_num_over)
            return
        }

        currentPickItem!!.pickQty = newQty

        // A row that is still short keeps its current allPickType.
        if (currentPickItem!!.pickQty.compareTo(currentPickItem!!.qty) == 0) {
            currentPickItem!!.allPickType = "0"
        }

        //如果全部拣完，提交
        if (checkAllItemsDone()) {
            submitPickTask()
        }

        materialAdapter.notifyDataSetChanged()
    }

    //加载缺货原因列表
    private fun loadStockOutReasons() {
        // Fetches the enum values stored under pickExceptionTypeKey and shows them as stock-out
        // reasons once they arrive.
        showProgressDialog(R.string.in_progress)
        val request = EnumRequest()
        request.enumType = pickExceptionTypeKey  //拣货异常类型
        val baseRequest = BaseRequest<EnumRequest>("AppEnumGetValues")
        baseRequest.data = request

        ServiceHolder.getService().getEnumValues(baseRequest)
            .enqueue(
                ResultCallback(
                    object : ApiCallback<EnumResponse>(this) {
                        override fun onSuccess(response: EnumResponse) {
                            dismissProgressDialog()
                            //弹出缺货原因选择对话框
                            showStockOutReasonDialog(response)
                        }

                        override fun showError(error: ApiError?) {
                            super.showError(error)
                            dismissProgressDialog()
                            ToastUtils2.showError(error!!.message)
                        }
                    })
            )
    }


    /**
     * Fills a spinner with the reasons. Confirming with nothing selected sends nothing.
     */
    private fun showStockOutReasonDialog(response: EnumResponse) {
        //创建AlertDialog
        val view = layoutInflater.inflate(R.layout.stock_out_dialog_view, null)
        val linearLayout = view as LinearLayout
        val stockOutSpinner = linearLayout.findViewById<View>(R.id.sp_stock_out) as Spinner

        //加载数据到Spinner
        val allStocks = response.enumDtoList
        setSpinnerData(stockOutSpinner, allStocks)
        val stockOutDialogBuilder = AlertDialog.Builder(this, R.style.DialogTheme)
        stockOutDialogBuilder.setTitle(resources.getString(R.string.stock_out_reason))
            .setView(linearLayout)
            .setNegativeButton(resources.getString(R.string.cancel), DismissReasonListener)
            .setPositiveButton(
                resources.getString(R.string.sure)
            ) { _, _ ->
                if (stockOutSpinner.selectedItem != null) {
                    val enumDto =
                        stockOutSpinner.selectedItem as EnumDto
                    val key = enumDto.id
                    reportMaterialException(key)
                }
            }.show()
    }

    //上报异常
    private fun reportMaterialException(exceptionCode: String) {
        showProgressDialog(R.string.in_progress)

        val exceptiontRequest = MaterialException(
            SpHelper.getDefault().getString(pickTaskNumKey),
            currentPickItem!!.pickitemId,
            exceptionCode
        )  //异常拣货单

        // The quantity reported as not picked is qty minus pickQty. For example, qty 10 and
        // pickQty 4 give 6.
        exceptiontRequest.noPickQty =
            currentPickItem!!.qty.subtract(currentPickItem!!.pickQty)
        val request =
            BaseRequest<MaterialException>("AppCkPickSetMaterialException")
        request.data = exceptiontRequest
        ServiceHolder.getService().setMaterialException(request).enqueue(
            ResultCallback(
                object :
                    ApiCallback<Void>() {
                    override fun onSuccess(s: Void?) {
                        dismissProgressDialog()
                        ToastUtils2.showSuccess(R.string.Material_exception_success)
                        // Marks the row "1", which closes it, stops onItemClick from reopening it
                        // and lets checkAllItemsDone count it as settled.
                        currentPickItem!!.allPickType = "1"
                        currentPickItem!!.showType = 0
                        materialAdapter.notifyDataSetChanged()

                        //如果全部拣完，提交
                        if (checkAllItemsDone()) {
                            submitPickTask()
                        }
                    }

                    override fun showError(error: ApiError) {
                        super.showError(error)
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                    }
                })
        )
    }

    //修改拣货数量，打开批量拣货界面
    private fun modifyPickNum() {
        // Editing requires non-empty scan text. The row's values are passed to
        // BatchSinglePickingActivity through PickTaskState fields, with qty and pickQty as
        // strings.
        if (!TextUtils.isEmpty(et_scan_material.text!!.toString())) {
            val ptState = PickTaskState.getInstance()
            ptState.batchNo = currentPickItem!!.custId
            ptState.location = currentPickItem!!.materialId
            ptState.pickItem = currentPickItem
            ptState.taskNo = currentPickItem!!.qty.toString()
            ptState.priority = currentPickItem!!.pickQty.toString()
            // Starting the activity with batchRequestCode routes its result back to setPickedQty.
            this.jumpActivityForResult(
                this,
                BatchSinglePickingActivity::class.java,
                batchRequestCode
            )
        } else {
            ToastUtils2.showError(R.string.cant_modify_num)
        }
    }

    //更新拣货数量 （在BatchSinglePickingActivity返回时调用）
    fun setPickedQty(tempNum: BigDecimal) {
        // Applies a quantity typed on the batch screen. A value above qty is rejected. An exact
        // match marks the row "0", and any lower value marks it "2", so qty 10 with 7 gives "2",
        // which checkAllItemsDone does not accept.
        if (currentPickItem == null) {
            return
        }
        if (currentPickItem!!.qty.compareTo(tempNum) < 0) {
            ToastUtils2.showError(R.string.pick_bigger2_hint)
            return
        }

        currentPickItem!!.pickQty = tempNum
        if (currentPickItem!!.pickQty.compareTo(currentPickItem!!.qty) == 0) {
            currentPickItem!!.allPickType = "0"
        } else {
            currentPickItem!!.allPickType = "2"
        }

        materialAdapter.notifyDataSetChanged()

        //如果全部拣完，提交
        if (checkAllItemsDone()) {
            submitPickTask()
        }
    }

    //检查是否全部拣货完成
    private fun checkAllItemsDone(): Boolean {
        // Returns false as soon as any row's allPickType is neither "0" nor "1". An empty list
        // returns true.
        val ptState = PickTaskState.getInstance()
        val pickTask = ptState.currentTask

        pickTask.taskItemInfo.forEach {
            if (!TextUtils.equals(it.allPickType, "0")
                && !TextUtils.equals(it.allPickType, "1")
            ) {

                return false
            }
        }
        return true
    }

    // 提交拣货
    private fun submitPickTask() {
        // Sends the whole taskItemInfo list with the stored task number, the task's item, place
        // and sort fields, and the stored operator id.
        showProgressDialog(R.string.in_progress)
        val ptState = PickTaskState.getInstance()
        val pickTask = ptState.currentTask

        val pickItems = pickTask.taskItemInfo
        //提交拣货请求
        val requset =
            SubmitPickRequset(
                SpHelper.getDefault().getString(pickTaskNumKey),
                pickTask.taskItem,
                pickTask.taskplaceId,
                pickTask.sortFlag
            )
        requset.taskItemInfo = pickItems
        requset.operatorId = SpHelper.getDefault().getLong(operatorIdKey)
        val requestData = BaseRequest<SubmitPickRequset>("AppCkPickSubmit")
        requestData.data = requset
        ServiceHolder.getService().submitPick(requestData).enqueue(
            ResultCallback(
                object :
                    ApiCallback<GetPickTaskResponse>(this) {
                    override fun onSuccess(pickTaskResponse: GetPickTaskResponse) {
                        dismissProgressDialog()
                        //如果没有下一个任务，回到GetPickTaskActivity
                        if (pickTaskResponse.taskItemInfo == null) {
                            ToastUtils2.showSuccess(R.string.pick_finish)
                            jumpActivity(
                                mContext,
                                GetPickTaskActivity::class.java
                            )
                        } else {
                            val ptState = PickTaskState.getInstance()
                            ptState.selectedIds = pickTaskResponse.custIds
                            ptState.pickTask = pickTaskResponse
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun showError(error: ApiError) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                        super.showError(error)
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, which leaves the row unchanged after the batch
        // screen is cancelled.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            batchRequestCode -> {
                //关闭输入面板
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_scan_material.windowToken, 0)

                val ptState = PickTaskState.getInstance()
                // Reads the returned number from PickTaskState.status and converts it to
                // BigDecimal for setPickedQty.
                val pickedNum = ptState.status
                setPickedQty(pickedNum.toBigDecimal())
            }
        }
    }

    override fun onBackPressed() {
        // Leaving the screen requires confirmation. Only the positive button calls the inherited
        // onBackPressed.
        MaterialDialog.Builder(mContext)
            .title(R.string.exit_hit)
            .content(R.string.single_pick_prompt1)
            .positiveText(R.string.exit)
            .negativeText(R.string.cancel)
            .onPositive(
                object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        super@ConfirmGoods2Activity.onBackPressed()
                    }
                })
            .show()
    }

    override fun getLayoutId(): Int = R.layout.activity_confirm_goods2
}
