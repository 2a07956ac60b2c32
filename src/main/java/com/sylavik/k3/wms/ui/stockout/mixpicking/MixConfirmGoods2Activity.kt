/*
 * Drives the confirm-goods step of a mixed picking task. It lists the task items held in
 * MixPickSession and lets the operator expand one of them. The operator then raises that item's
 * pick quantity by scanning, by the all-pick button or on a separate quantity screen, or closes
 * the item with a stock-out exception. Expanding or scan-matching an item stores it in pickItem
 * and selectedPosition and starts two server loads, package units and batch properties, that fill
 * the expanded row. Each quantity change updates allPickType, and once every item is "0" or "1",
 * submitPick sends the whole item list and either ends the task or hands the next data back to the
 * caller.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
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
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession
import com.sylavik.k3.wms.ui.stockout.singlepicking.GetPickTaskActivity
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
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setSpinnerData
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal

/**
 * Serves as both the row-click and the child-button listener of MaterialAdapter; loadTaskItems
 * registers it for both.
 */
class MixConfirmGoods2Activity:BaseToolbarActivity(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    /**
     * 物料数据适配器
     */
    private lateinit var materialAdapter:MaterialAdapter
    /**
     * 选中的物料
     */
    private var pickItem: PickItemDto? = null
    /**
     * 选中的物料位置
     */
    private var  selectedPosition:Int? = null
    /**
     * Created on the first batch-property reply and reused afterwards, so later replies only swap
     * its data.
     */
    var batchPropertyAdapter: BatchPropertyAdapter? = null
    /**
     * Request code for BatchMixPickingActivity; onActivityResult applies a returned quantity only
     * when the result carries this code.
     */
    private val requestCode = 1213
    /**
     * Enum type name sent in the AppEnumGetValues request to fetch the stock-out reasons offered
     * in the dialog.
     */
    private val pickExceptionTypeKey = "pick_exception_type"
    /**
     * 储存任务拣货单号
     */
    private val pickTaskNumKey = "PICK_TASK_NUM"
    /**
     * 储存操作人ID
     */
    private val operatorIdKey = "OPERATORID"

    override fun getLayoutId(): Int {
       return R.layout.activity_mix_confirm_goods2
    }

    override fun initView(bundle: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv_material).layoutManager = linearLayoutManager
    }

    override fun initData(bundle: Bundle?) {
        loadTaskItems()
        // Enter on the scan field first runs validateEditText with the please_input message, and
        // calls scanMaterial only when that check passes.
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).setEnterKeyListener(true) {
            validateEditText(this, findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material),
                    R.string.please_input) {
                scanMaterial()
            }
        }
        // Focus starts on the scan field so the first scan lands there.
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).requestFocus()
    }

    /**
     * Items come straight from the session's pickTaskResponse, so the adapter, the click handlers
     * and isAllPicked all read and change the same objects.
     */
    private fun loadTaskItems() {
        val item = MixPickSession.getInstance().pickTaskResponse
        val dtos = item.taskItemInfo
        // Every row starts collapsed (showType 0), whatever state it had in the session.
        for(itemDto in dtos){
            itemDto.showType = 0
        }
        materialAdapter = MaterialAdapter(dtos)
        findViewById<RecyclerView>(R.id.rv_material).adapter = materialAdapter
        materialAdapter.onItemClickListener = this
        materialAdapter.onItemChildClickListener = this
    }


    /**
     * Expands or collapses one row. Expanding makes that item the current pickItem, writes its
     * materialId into the scan field and loads its package units and batch properties. Collapsing
     * only clears the scan field, so pickItem and selectedPosition keep their last values.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val pickTaskResponse = MixPickSession.getInstance().pickTaskResponse
        val pickItemDto = pickTaskResponse.taskItemInfo[position]
        // Items already closed with a stock-out exception (allPickType "1", set by
        // submitMaterialException) cannot be opened again.
        if(TextUtils.equals(pickItemDto.allPickType,"1")){
            ToastUtils2.showWarning(R.string.material_submit_abnormal)
            return
        }
        // showType 1 is the expanded state the adapter draws; only this one row is redrawn, other
        // rows keep their state.
        pickItemDto.showType = if(pickItemDto.showType == 0) 1 else 0
        materialAdapter.notifyItemChanged(position)
        if (pickItemDto.showType == 1) {
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).setText(pickItemDto.materialId)
            pickItem = pickItemDto
            selectedPosition = position
            loadPackageLevels(pickItemDto,position)
            // Sent right after loadPackageLevels is queued, so both requests are in flight
            // together and each reply dismisses the progress dialog on its own.
            loadBatchProperties(pickItem!!.custId, pickItem!!.materialId, pickItem!!.sBatchPropertyId.toString())
        }else{
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).setText(null as CharSequence?)
        }
    }

    /**
     * Every child click first makes the clicked row the current pickItem, even when another row is
     * expanded, and then branches on the button id.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        pickItem = MixPickSession.getInstance().pickTaskResponse.taskItemInfo[position]
        selectedPosition = position
        when (view!!.id) {
            // All-pick sets pickQty to qty, marks the item complete ("0") and collapses it. It
            // then clears pickItem, so the next scan has to find its item again by material id. If
            // this completes the task, the pick is submitted at once.
            R.id.btn_all_pick -> {
                //单击全拣按钮事件
                if(pickItem!!.pickQty.compareTo(pickItem!!.qty) == 0){
                    ToastUtils2.showWarning(R.string.current_material_all_pick)
                    return
                }
                pickItem!!.pickQty = pickItem!!.qty
                pickItem!!.allPickType = "0"
                pickItem!!.showType = 0
                materialAdapter.notifyDataSetChanged()
                pickItem = null
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).requestFocus()
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).selectAll()
                if (isAllPicked()) {
                    submitPick()
                }
            }
            R.id.iv_modify_num -> {
                //单击图片修改拣货数
                openBatchPicking()
            }
            // A stock-out exception is refused for an item that is already fully picked; otherwise
            // the reason list is fetched and the dialog opens from its reply.
            R.id.btn_stockout -> {
                //单击出库失败按钮事件
                if(pickItem!!.pickQty.compareTo(pickItem!!.qty) == 0){
                    ToastUtils2.showWarning(R.string.current_material_all_pick)
                    return
                }
                requestStockOutReasons()
            }
        }
    }

    /**
     * 加载所选物料的包装单位
     * @param item 该物料信息
     * @param position 该物料的位置
     */
    private fun loadPackageLevels(item:PickItemDto,position:Int){
        showProgressDialog(R.string.in_progress)
        var request = PackageLevelRequest()
        // The request reads pickItem rather than the item argument; both callers set pickItem to
        // that same item first.
        request.custId = pickItem!!.custId
        request.materialId = pickItem!!.materialId
        var baseRequest = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        baseRequest.data = request
        ServiceHolder.service.getPackagesByCustMaterialId(baseRequest)
                .enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
                    override fun onSuccess(packageLevelResponse: PackageLevelResponse) {
                        dismissProgressDialog()
                        // The formatted text is stored on the item itself and the row is redrawn,
                        // so it shows wherever the adapter renders recommendPickUnit.
                        item.recommendPickUnit = formatPackages(packageLevelResponse)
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
     * Splits the current pickItem's qty across the package levels in the order the server returned
     * them, filling the first level before moving to the next.
     */
    private fun formatPackages(response: PackageLevelResponse): String? {
        val packages = response.list
        var left = pickItem!!.getQty()
        var packagedInfo = ""
        for (i in packages.indices) {
            // divideAndRemainder gives the whole packages of this level and what is left, and the
            // remainder carries on to the next level. Example: qty 25 with ratios 10 then 5 gives
            // 2 of the first level with 5 left, then 1 of the second with 0 left, so the text is
            // "2 <first name> 1 <second name>".
            val divide = left.divideAndRemainder(packages[i].transRatio)
            val maxPackageCount = divide[0]
            left = divide[1]
            // A zero remainder ends the loop without a trailing space. If the levels run out with
            // something still left, the text ends with a space and the leftover is not shown.
            if (left.compareTo(BigDecimal(0)) == 0) {
                packagedInfo = (packagedInfo + maxPackageCount.toString() + " "
                        + packages[i].packageName)
                break
            } else {
                packagedInfo = (packagedInfo + maxPackageCount.toString() + " "
                        + packages[i].packageName + " ")

            }
        }
        return packagedInfo
    }


    /**
     * 加载所选物料的批次属性
     * @param custId  物料所属货主
     * @param materialId 物料id
     * @param batchPropertyId 批次属性id
     */
    private fun loadBatchProperties(custId: String, materialId: String, batchPropertyId: String) {
        // Uses its own message; loadPackageLevels may have a dialog up at the same time.
        showProgressDialog(R.string.requqest_batch_property)
        val request = BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo")
        request.data = BatchPropertyInfoInParamDto(custId, materialId, batchPropertyId)
        ApiServiceHolder.getService().queryBatchPropertyInfo(request).enqueue(ResultCallback(object : ApiCallback<BatchPropertyInfoOutParamDto>() {
            override fun onSuccess(batchPropertyInfo: BatchPropertyInfoOutParamDto?) {
                dismissProgressDialog()
                // The adapter is built once and then refilled by setNewData, so the same instance
                // is reattached on every selection.
                if (null == batchPropertyAdapter) {
                    batchPropertyAdapter = BatchPropertyAdapter(R.layout.item_single_pick_batch_rv, batchPropertyInfo!!.getBatchPropertyDtos())
                } else {
                    batchPropertyAdapter!!.setNewData(batchPropertyInfo!!.getBatchPropertyDtos())
                }
                // The batch list goes into the RecyclerView that MaterialAdapter exposes, and then
                // the selected row is redrawn. selectedPosition must already be set; both callers
                // set it before calling.
                val rvProperties = materialAdapter.getRecyclerView()
                rvProperties.adapter = batchPropertyAdapter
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
     * 扫描物料拣货
     */
    private fun scanMaterial(){
        // Builds an AppScanMaterial request from the scan field text, the session's customer ids
        // and the session task id as the only order id.
        showLoadIndicator()
        val request = ScanMaterielRequest()
        request.scanValue = findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).text.toString()
        request.custIds = MixPickSession.getInstance().customerIds
        request.orderFlag = "3"
        val orderIds = mutableListOf<String>()
        orderIds.add(MixPickSession.getInstance().taskId)
        request.orderIds = orderIds
        val httpRequest = BaseRequest<ScanMaterielRequest>("AppScanMaterial")
        httpRequest.data = request
        ServiceHolder.service.getMaterialInfo(httpRequest).enqueue(ResultCallback(object : ApiCallback<MaterialInfoList>(this) {
            override fun onSuccess(materiel: MaterialInfoList) {
                      //处理查询到的物料信息
                val materialList = materiel.materialDtos
                // Several matches open a chooser. Tapping a list row only records it in the
                // adapter's selectedPosition, and the confirm button passes that entry to
                // selectMaterial. An empty result does nothing.
                if(materialList.size>1){
                    val view = layoutInflater.inflate(R.layout.materiel_pn_dialog_view, null)
                    val contentView = view as LinearLayout
                    val materielPnDialogLv = contentView.findViewById<View>(R.id.materiel_pn_dialog_lv) as ListView
                    val pickMaterialAdapter = PickMaterialAdapter(this@MixConfirmGoods2Activity, materialList)
                    materielPnDialogLv.adapter = pickMaterialAdapter
                    materielPnDialogLv.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            pickMaterialAdapter.selectedPosition = position
                            pickMaterialAdapter.notifyDataSetInvalidated()
                        }
                    }
                    AlertDialog.Builder(this@MixConfirmGoods2Activity, R.style.DialogTheme).setTitle(this@MixConfirmGoods2Activity.resources.getString(R.string.box_rule))
                            .setView(contentView)
                            .setNegativeButton(this@MixConfirmGoods2Activity.resources.getString(R.string.cancel),
                                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }).setPositiveButton(this@MixConfirmGoods2Activity.resources.getString(R.string.sure),
                                    DialogInterface.OnClickListener { dialog, which ->
                                        val selectedPos = pickMaterialAdapter.selectedPosition
                                        val selectedMateriel = materialList[selectedPos]
                                        selectMaterial(selectedMateriel)
                                        findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).selectAll()
                                    }).show()
                }else if (materialList.size == 1){
                    // A single match is applied at once; selecting all the text lets the next scan
                    // replace it.
                    val material = materialList[0]
                    selectMaterial(material)
                    findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).selectAll()
                }
            }

            override fun showError(error: ApiError?) {
                super.showError(error)
                ToastUtils2.showError(error!!.message)
            }
        }))
    }

    /**
     * 选择物料逻辑
     */
    private fun selectMaterial(material: PickMaterial){
        // Applies one scanned package of material to the current item, choosing that item first if
        // none is selected.
        if(pickItem == null){
            //未选中物料时 按扫描到的物料选中匹配的任务物料
            val pickTaskResponse = MixPickSession.getInstance().pickTaskResponse
            // With no item chosen, every task item whose materialId matches is expanded and
            // loaded. If several match, pickItem and selectedPosition end on the last one.
            pickTaskResponse.taskItemInfo.forEachIndexed { index, itemDto ->
                val materialId = material.materialId
                if (TextUtils.equals(materialId, itemDto.materialId)){
                    itemDto.showType = 1
                    findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).setText(itemDto.materialId)

                    pickItem = itemDto
                    selectedPosition = index
                    loadPackageLevels(itemDto,index)
                    materialAdapter.notifyItemChanged(selectedPosition!!)
                    loadBatchProperties(pickItem!!.custId, pickItem!!.materialId, pickItem!!.sBatchPropertyId.toString())
                }
            }
        }
        // Still having no item here means the scanned material matches no task item.
        if (pickItem == null) {
            ToastUtils2.showWarning(R.string.single_pick_prompt)
            return
        }
        // The scanned material must be the chosen item's material.
        if (!TextUtils.equals(material.materialId,pickItem!!.materialId)) {
            ToastUtils2.showError(R.string.material_compare)
            return
        }
        // Each scan adds the scanned package's transRatio, not 1. Example: qty 10, pickQty 4 and
        // transRatio 6 give 10, which equals qty and marks the item "0". A transRatio of 7 would
        // give 11, which is refused with no change.
        val newQty = pickItem!!.pickQty.add(material.transRatio)
        if (pickItem!!.qty.compareTo(newQty)<0) {
            ToastUtils2.showWarning(R.string.pick_num_over)
            return
        }
        pickItem!!.pickQty = newQty
        if (pickItem!!.pickQty.compareTo(pickItem!!.qty) == 0) {
            pickItem!!.allPickType = "0"

        }
        // Completion is checked before the list redraw, so a completing scan starts submitPick
        // right away.
        if (isAllPicked()) {
            submitPick()
        }
        materialAdapter.notifyDataSetChanged()
    }

    /**
     * 获取出库失败 原因列表
     */
    private fun requestStockOutReasons() {
        showProgressDialog(R.string.in_progress)
        val request: EnumRequest = EnumRequest()
        request.setEnumType(pickExceptionTypeKey)
        val baseRequest: BaseRequest<EnumRequest> = BaseRequest<EnumRequest>("AppEnumGetValues")
        baseRequest.setData(request)
        ServiceHolder.service.getEnumValues(baseRequest).enqueue(ResultCallback(object : ApiCallback<EnumResponse>(this@MixConfirmGoods2Activity) {
            override fun onSuccess(response: EnumResponse) {
                dismissProgressDialog()
                showStockOutDialog(response)
            }

            override fun showError(error: ApiError?) {
                super.showError(error)
                dismissProgressDialog()
                ToastUtils2.showError(error!!.message)
            }
        }))
    }

    /**
     * 加载出库失败提示框内下拉列表
     */
    private fun showStockOutDialog(response: EnumResponse) {
        val view = layoutInflater.inflate(R.layout.stock_out_dialog_view, null)
        val contentView = view as LinearLayout
        val spStockOut = contentView.findViewById<View>(R.id.sp_stock_out) as Spinner
        // Fills the spinner with the EnumDto list; the confirm handler casts the selected entry
        // back to EnumDto and sends its id.
        setSpinnerData(spStockOut, response.getEnumDtoList())
        AlertDialog.Builder(this, R.style.DialogTheme).setTitle(this.resources.getString(R.string.stock_out_reason))
                .setView(contentView)
                .setNegativeButton(this.resources.getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
                ).setPositiveButton(this.resources.getString(R.string.sure),
                        DialogInterface.OnClickListener { dialog, which ->
                            if (null == spStockOut.selectedItem) {
                                // With no reasons loaded the spinner has no selection, and confirm
                                // does nothing.
                                return@OnClickListener
                            }
                            // The reason's id becomes the exceptionType of the item's exception
                            // record.
                            val selectedEnum = spStockOut.selectedItem as EnumDto
                            submitMaterialException(selectedEnum.id)
                        }
                ).show()
    }


    private fun submitMaterialException(exceptionType: String) {
        showProgressDialog(R.string.in_progress)
        // The pick task number is read from SpHelper under pickTaskNumKey, not from
        // MixPickSession.
        val pickTaskNum = SpHelper.getDefault().getString(pickTaskNumKey)
        val pickItemId = pickItem!!.pickitemId
        val materialException = MaterialException(pickTaskNum, pickItemId, exceptionType)
        // The unpicked remainder goes with the exception; qty 10 with pickQty 4 sends 6.
        materialException.noPickQty = pickItem!!.qty.subtract(pickItem!!.pickQty)
        val httpRequest = BaseRequest<MaterialException>("AppCkPickSetMaterialException")

        httpRequest.data = materialException
        val observable = ServiceHolder.service.setMaterialException(httpRequest)
        observable.enqueue(ResultCallback(object : ApiCallback<Void>() {
            override fun onSuccess(aVoid: Void?) {
                dismissProgressDialog()
                // The item is marked and collapsed only after the server accepts the exception; on
                // error it stays as it was.
                ToastUtils2.showSuccess(R.string.Material_exception_success)
                pickItem!!.allPickType = "1"//标记异常
                pickItem!!.showType = 0//折叠物料信息
                materialAdapter.notifyDataSetChanged()
                // An item marked "1" counts as done in isAllPicked, so the last exception can
                // trigger submission.
                if (isAllPicked()) {
                    submitPick()
                }
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
            }
        }))

    }

    /**
     * 进入批次拣货页面
     */
    private fun openBatchPicking(){
        // Needs a current pickItem and a non-empty scan field; the scan field holds the materialId
        // after a row is expanded or matched.
        if (pickItem == null || TextUtils.isEmpty(findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).text!!.toString())) {
            ToastUtils2.showWarning(R.string.cant_modify_num)
            return
        }
        // Passes the item and its custId, materialId, qty and pickQty to BatchMixPickingActivity
        // through these session fields, with the quantities as strings.
        MixPickSession.getInstance().run{
            this.pickAreaName  = pickItem!!.custId//商品所属货主
            this.pickStatus = pickItem!!.materialId//商品id
            this.currentPickItem = pickItem
            this.pickOrderNo = pickItem!!.qty.toString()//配货量
            this.customerName = pickItem!!.pickQty.toString() //拣货量
        }
        // The result comes back in onActivityResult under requestCode.
        jumpActivityForResult(this, BatchMixPickingActivity::class.java,requestCode)
    }

    /**
     * 更新拣货量
     */
    fun updatePickQty(tempNum: BigDecimal) {
        // Sets pickQty to an absolute value from the quantity screen, unlike selectMaterial, which
        // adds to it.
        if(pickItem == null){
            //此处表示没有选择拣货的货品
            return
        }
        //比较拣货量和订单量
        if(pickItem!!.qty.compareTo(tempNum)<0){
            // A value above qty is refused and nothing changes.
            ToastUtils2.showWarning(R.string.pick_bigger2_hint)
            return
        }
        pickItem!!.pickQty = tempNum
        // A value equal to qty marks the item "0"; anything less marks it "2", which isAllPicked
        // does not count as done. Example: qty 10 with a new value of 7 gives "2".
        if (pickItem!!.pickQty.compareTo(pickItem!!.qty) ==0 ) {
            pickItem!!.allPickType = "0"
        } else {
            pickItem!!.allPickType = "2"
        }
        materialAdapter.notifyDataSetChanged()
        if (isAllPicked()) {
            submitPick()
        }
        return
    }

    /**
     * 判断是否所有物料都完成拣货
     */
    private fun isAllPicked(): Boolean {
        // True only when each item's allPickType is "0" or "1"; an empty item list gives true.
        val pickTaskResponse = MixPickSession.getInstance().pickTaskResponse
        pickTaskResponse.taskItemInfo.forEach {
            if (!TextUtils.equals(it.allPickType,"0") && !TextUtils.equals(it.allPickType,"1")) {
                return false
            }
        }
        return true
    }

    private fun submitPick() {
        showProgressDialog(R.string.in_progress)
        val pickTaskResponse = MixPickSession.getInstance().pickTaskResponse
        val dtos = pickTaskResponse.taskItemInfo
        // The request carries the session's task id, plus taskItem, taskplaceId and sortFlag from
        // the loaded response. It also carries the full item list with the quantities and
        // allPickType values set on this screen.
        val requset = SubmitPickRequset(MixPickSession.getInstance().taskId, pickTaskResponse.taskItem,
                pickTaskResponse.taskplaceId,  pickTaskResponse.sortFlag)
        requset.setTaskItemInfo(dtos)
        // The operator id sent is the session's pickSequence value.
        requset.setOperatorId(MixPickSession.getInstance().pickSequence)
        val baseRequest = BaseRequest<SubmitPickRequset>("AppCkPickSubmit")
        baseRequest.setData(requset)
        ServiceHolder.service.submitPick(baseRequest).enqueue(ResultCallback(object : ApiCallback<GetPickTaskResponse>(this) {
            override fun onSuccess(pickTaskResponse: GetPickTaskResponse) {

                dismissProgressDialog()
                // A reply without taskItemInfo means the task has no more items, and the operator
                // is sent to GetPickTaskActivity.
                if (null == pickTaskResponse.taskItemInfo) {
                    ToastUtils2.showSuccess(R.string.pick_finish)
                    jumpActivity(this@MixConfirmGoods2Activity.mContext, GetPickTaskActivity::class.java)
                } else {
                    // Otherwise the reply's customer ids and the reply itself go into the session,
                    // and this screen closes with RESULT_OK so its caller can continue.
                    MixPickSession.getInstance().customerIds = pickTaskResponse.custIds
                    MixPickSession.getInstance().taskResponse = pickTaskResponse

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
        // A cancelled or failed result from BatchMixPickingActivity leaves the item unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == this.requestCode) {
            //隐藏键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<NoAutoPopInputMethodEditText>(R.id.et_scan_material).windowToken, 0)
            // The new pick quantity comes back as text in the session's locationCode field and is
            // parsed into a BigDecimal for updatePickQty.
            val locationCode = MixPickSession.getInstance().locationCode
                updatePickQty(java.math.BigDecimal(locationCode))
        }
    }
}
