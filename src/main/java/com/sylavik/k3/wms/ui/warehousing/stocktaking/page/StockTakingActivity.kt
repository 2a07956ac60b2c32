/*
 * Runs the stock-count screen for one count task. It takes the first container place that is open
 * to the current user. The operator scans a container and a material number. The container's
 * expected lines are narrowed by owner, stock location, quality and batch property through
 * cascading spinners. Counted quantities collect in submitList and are submitted for that place.
 * Task flags and places come from checkPdNumResponse in the extras; server replies fill
 * pdScanPnResponse and containerTaskResponse, and custInputDtos is filtered into the stock,
 * quality and batch lists in that order. Quantities arrive as +1 per scan, from a package-level
 * screen, or from a label-scan screen, the last two returning through onActivityResult via
 * StockTakeSession.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.callback.DatePickerChangeListener
import com.sylavik.k3.wms.model.BatchPropertyDto
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PackageLevelResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.BatchPropertyAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.ConvertDto
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.ContainerTaskResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CreateBatchPropertyResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanPnResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdSubmitRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeModifyStateRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeModifyStateResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagRequest
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.StockTakeNeedScanTagResponse
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskPlace
import com.sylavik.k3.wms.ui.warehousing.stocktaking.session.StockTakeSession
import com.sylavik.k3.wms.ui.warehousing.stocktaking.view.ReselectedSpinner
import com.sylavik.k3.wms.util.UserUtils
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setSpinnerData
import com.sylavik.k3.wms.view.setVisible
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import com.zalvorix.framework.widget.spinner.DatePickerView

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/***
 * 盘点作业
 */
class StockTakingActivity : BaseToolbarActivity(), AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, DatePickerChangeListener {

    /**
     * Count task number read from the "pdNum" extra with !!, so a missing extra throws in
     * initData; it is only shown in pd_num_tv.
     */
    private lateinit var pdNum: String

    /**
     * Read from the extras in initData and never replaced. It is the source of the task flags
     * (wmIoTask) and the place list, so initData must run before any method that reads it.
     */
    lateinit var checkPdNumResponse: CheckPdNumResponse
    /**
     * Nothing in this class assigns it, and reading a lateinit before assignment throws.
     * ifStockTakingAll, checkedInitSpinnser, findCustSpinnerData and ifAddNewLineCbCheckedChange
     * all read wmIoSubtaskItems. Saved rows that are not tied to a container line are appended to
     * that list.
     */
    lateinit var containerTaskResponse: ContainerTaskResponse
    /**
     * Reply to the material scan. Every row built here takes materialId and materialName from
     * materialDtos[0], and onActivityResult replaces that list with the material chosen in the
     * chooser.
     */
    lateinit var pdScanPnResponse: PdScanPnResponse

    /**
     * Null means no container has been scanned, and the submit button refuses to act while it is
     * null. afterSubmitSuccess sets it back to null.
     */
    var placeTypeId: String? = null
    /**
     * When empty, onCheckedChanged clears the spinners and warns before doing any add-new-line
     * setup.
     */
    var scanMaterialNum: String? = null

    /**
     * Gate for onBatchPropertySpItemSelected. While false, the next selection is treated as the
     * automatic one that follows filling the spinner: no detail query runs, and the flag flips to
     * true. While true, a selection queries the batch property details and opens the drawer.
     */
    var ifAskBatchPropertyData = false
    //扫料号所对应的物料是否在容器中
    private var ifMaterialInContainer = false
    /**
     * Container task line that the current spinner choice resolves to. Outside add-new-line mode,
     * modifyNum passes it on so the saved row copies its item. It is null again after a submit.
     */
    private var currentContainerLine: WmIoSubtaskItemForInputDto? = null

    /**
     * Set by ifCanStockTaking. Its id, iosubtaskid and iotaskid key the submit, the container-task
     * request and the status change sent on Back.
     */
    private lateinit var currentWmIoSubtaskPlace: WmIoSubtaskPlace

    /**
     * Maps placeId to the number of wmIoSubtaskPlaces entries with that placeId; it is built once
     * in initData. setContainerCount uses getValue, which throws if the displayed place is not a
     * key.
     */
    private val wareMap: HashMap<String, Int> = hashMapOf()

    //提交的物料数据集合
    private var submitList: ArrayList<WmIoSubtaskItemForInputDto> = arrayListOf()

    //当前扫描确定的物料
    private var materialDto: MaterialDto? = null

    //最近一次处理完成的料号
    private var oldNum: String? = null

    /**
     * The three request codes (2141, 3141 and 123) must differ so that onActivityResult can route
     * each result to its handler.
     */
    private val CHOOSE_MATERIAL_REQUEST_CODE = 2141

    /**
     * Material picked last in the chooser. A later scan of the same number that returns the same
     * material under several owners is cut down to this owner.
     */
    private var lastChooseMaterialDto: MaterialDto? = null
    /**
     * Scan text handled most recently. dealScanMaterialResponse reopens the owner chooser only
     * when the new text differs from it.
     */
    private var lastScanNum = ""

    val BATCH_STOCK_REQUEST_CODE = 3141

    /**
     * Backs the batch property spinner, and getPropertyDetail indexes it by spinner position, so
     * it must be the list last given to that spinner. It is filled by convertToEnumDtos case 4, by
     * the single add-new entry in checkedInitSpinnser, and by appends in createBatchProperty.
     */
    private var checkedBatchPropertyList: ArrayList<EnumDto> = arrayListOf()


    /**
     * Created only when getPropertyDetail succeeds. createBatchProperty and onTextChangeed read
     * it, so both depend on the detail drawer having been filled at least once.
     */
    private lateinit var mAdapter: BatchPropertyAdapter

    val SCAN_LABEL_REQUEST_CODE = 123
    /**
     * Row to credit when the label-scan screen returns. onActivityResult dereferences it with !!,
     * so needScanLabel must set it before opening that screen.
     */
    var scanLabelInputDto: WmIoSubtaskItemForInputDto? = null

    /**
     * Container task lines that match the scanned material and owner. stockInputDtos,
     * qualityPropertyInputDtos and batchPropertyInputDtos are filtered from it in turn, each in
     * spinner order, so a spinner position indexes the matching list.
     */
    private var custInputDtos: ArrayList<WmIoSubtaskItemForInputDto> = arrayListOf()
    private var stockInputDtos: ArrayList<WmIoSubtaskItemForInputDto> = arrayListOf()
    /**
     * When a level has more than one line, the first selection after the spinner is filled is
     * ignored, so no row is counted before the operator picks. onCheckedChanged resets both flags
     * to true.
     */
    var ifStockSpFirstSelected = true
    private var qualityPropertyInputDtos: ArrayList<WmIoSubtaskItemForInputDto> = arrayListOf()
    var ifQualityPropertySpFirstSelected = true
    private var batchPropertyInputDtos: ArrayList<WmIoSubtaskItemForInputDto> = arrayListOf()

    /**
     * Sets up the input wiring. Enter on the place and scan fields runs the validators, the
     * spinners and the checkbox report back to this activity, and the buttons share onClick.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Focus starts on the container field; submitting is refused until a container has been
        // scanned (placeTypeId set).
        findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).requestFocus()
        setEnterKeyListener(findViewById(R.id.place_type_et), true, PlaceTypeValidator(this))
        setEnterKeyListener(findViewById(R.id.scan_num_et), true, ScanNumValidator(this))
        // With rb_batch checked, addNumOrScanLabel looks up package levels instead of adding 1 per
        // scan.
        findViewById<RadioButton>(R.id.rb_batch).isChecked = true
        findViewById<CheckBox>(R.id.add_new_line_cb).setOnCheckedChangeListener(this)
        findViewById<Spinner>(R.id.stock_place_sp).onItemSelectedListener = this
        findViewById<Spinner>(R.id.quality_property_sp).onItemSelectedListener = this
        findViewById<ReselectedSpinner>(R.id.batch_property_sp).onItemSelectedListener = this
        findViewById<Button>(R.id.save_btn).setOnClickListener(this)
        findViewById<Button>(R.id.btn_save).setOnClickListener(this@StockTakingActivity)
        findViewById<Button>(R.id.submit_btn).setOnClickListener(this@StockTakingActivity)
        findViewById<Button>(R.id.already_scan_detail_btn).setOnClickListener(this)

        // Locking the drawer closed stops the user from swiping it open. getPropertyDetail still
        // opens it from code, and createBatchProperty closes it.
        findViewById<DrawerLayout>(R.id.dl).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rlv_property).layoutManager = manager
    }

    /**
     * Reads the task from the extras, picks a place, fills the header, then counts containers and
     * shows both counters.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        // The cast throws if the activity was started without extras.
        val bundle = intent.extras as Bundle
        pdNum = bundle.getString("pdNum")!!
        checkPdNumResponse = bundle.getSerializable("checkPdNumResponse") as CheckPdNumResponse
        // ifCanStockTaking also sets currentWmIoSubtaskPlace and ware_num_tv. The counters below
        // read both, so this check must come first.
        if (!ifCanStockTaking()) {
            ToastUtils2.showWarning(R.string.no_stock_taking_task)
            return
        }
        initPageData()
        //获取容器个数
        for (wmIoSubtaskPlace in checkPdNumResponse.wmIoSubtaskPlaces!!) {
            // Counts entries per place. For example, three entries with placeId P1 and one with P2
            // give {P1=3, P2=1}.
            if (wareMap.containsKey(wmIoSubtaskPlace.placeId)) {
                val newNum = (wareMap.getValue(wmIoSubtaskPlace.placeId)) + 1
                wareMap[wmIoSubtaskPlace.placeId!!] = newNum
            } else {
                wareMap[wmIoSubtaskPlace.placeId!!] = 1
            }
        }
        // Both counters use ware_num_tv and currentWmIoSubtaskPlace, which ifCanStockTaking set
        // above.
        setContainerCount()
        setSkuCount()
    }

    /**
     * Shows "remaining / total" for the displayed place. The total comes from wareMap. The entries
     * for that place whose status is "0" or "1" are subtracted. For example, 3 entries with
     * statuses "0", "1" and any other value show "1 / 3".
     */
    private fun setContainerCount() {
        val all = wareMap.getValue(findViewById<TextView>(R.id.ware_num_tv).text.toString())
        var currentAlreadyScan = 0
        for (wmIoSubtaskPlace in checkPdNumResponse.wmIoSubtaskPlaces!!) {
            if (TextUtils.equals(wmIoSubtaskPlace.placeId, findViewById<TextView>(R.id.ware_num_tv).text.toString())
                    && (TextUtils.equals("0", wmIoSubtaskPlace.status) || TextUtils.equals("1", wmIoSubtaskPlace.status))) {
                currentAlreadyScan += 1
            }
        }
        findViewById<TextView>(R.id.container_count_tv).text = ("${all - currentAlreadyScan} / $all")
    }

    /**
     * Shows rows in submitList against the place's materialCount. It counts rows, not quantity, so
     * adding to an existing row leaves it unchanged.
     */
    private fun setSkuCount() {
        val all = currentWmIoSubtaskPlace.materialCount
        //获取之前已扫数量
        val currentAlreadyScan = submitList.size
        findViewById<TextView>(R.id.sku_count_tv).text = "$currentAlreadyScan / $all"
    }

    /**
     * Chooses the first place whose status is "0", or whose status is "1" and whose operator
     * equals the user's employeeCode; break keeps the first match. It shows that place and
     * container in the header. If none qualifies, it warns, finishes the activity and returns
     * false.
     */
    private fun ifCanStockTaking(): Boolean {
        val wmIoSubtaskPlaces = checkPdNumResponse.wmIoSubtaskPlaces
        //当前用户
        val user = UserUtils.getUser()
        val currentLoginUserName = user.employeeCode

        var ifStockInFinished = true

        for (wmIoSubtaskPlace in wmIoSubtaskPlaces!!) {
            if (TextUtils.equals("0", wmIoSubtaskPlace.status)
                    || (TextUtils.equals("1", wmIoSubtaskPlace.status) && TextUtils.equals(currentLoginUserName, wmIoSubtaskPlace.operator))) {
                ifStockInFinished = false
                currentWmIoSubtaskPlace = wmIoSubtaskPlace
                findViewById<TextView>(R.id.ware_num_tv).text = currentWmIoSubtaskPlace.placeId
                findViewById<TextView>(R.id.container_num_tv).text = currentWmIoSubtaskPlace.containerId
                break
            }
        }
        // finish() does not stop execution, so callers still receive false and must return
        // themselves, as initData and afterSubmitSuccess do.
        if (ifStockInFinished) {
            ToastUtils2.showWarning(resources.getString(R.string.pd_task_finish))
            finish()
        }
        return !ifStockInFinished
    }

    /**
     * Runs on every toggle of add_new_line_cb, including setChecked calls from code. It first
     * clears the spinners, the quantity and the selection gates. Checked: the system quantity row
     * is hidden, and the full stock and quality lists load with a single add-new batch entry.
     * Unchecked: the filtered lists are cleared, and the scan is replayed through
     * dealScanMaterialResponse when the material was in the container.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
        clearSpinnerData()
        findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(null as CharSequence?)
        ifStockSpFirstSelected = true
        ifQualityPropertySpFirstSelected = true
        ifAskBatchPropertyData = false
        if (TextUtils.isEmpty(scanMaterialNum)) {
            ToastUtils2.showWarning(R.string.please_scan_materiel)
            return
        }
        if (b) {
            setVisible(findViewById<LinearLayout>(R.id.system_num_ll), false)
            checkedInitSpinnser()
        } else {
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            // The system quantity row is visible unless isshow is true; a null isshow also shows
            // it.
            setVisible(findViewById<LinearLayout>(R.id.system_num_ll), wmIoTask.isshow != true)
            notCheckedInitSpinnser()
            if (pdScanPnResponse != null) {
                if (!ifMaterialInContainer) {
                    clearSpinnerData()
                } else {

                    dealScanMaterialResponse(pdScanPnResponse)
                }
            } else {
                var spinnerData: List<EnumDto> = arrayListOf()
                setSpinnerData(findViewById<Spinner>(R.id.stock_place_sp), spinnerData)
                setSpinnerData(findViewById<Spinner>(R.id.quality_property_sp), spinnerData)
                setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), spinnerData)
            }

        }
    }

    /**
     * Routes each spinner's selection to its handler by view id; the listener is registered for
     * exactly these three spinners.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent!!.id) {
            R.id.stock_place_sp -> onStockSpItemSelected(position)
            R.id.quality_property_sp -> onQualityPropertySpItemSelected()
            R.id.batch_property_sp -> onBatchPropertySpItemSelected(position)
            else -> {
            }
        }
    }

    /**
     * Starts the cascade at the first property level the task uses: stock if isstockid is set,
     * else quality if ismaterialquality is set, else batch if hasBatchProperty is set. With none
     * of them, the first owner line is counted at once. In add-new-line mode it only loads the
     * owner's stock places. The !! on each flag throws if the server left it null.
     */
    private fun afterConfirmCust() {
        if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.isstockid!!) {//是否有库位属性
                val custId = materialDto!!.custId
                findStockSpinnerData(custId!!)
            } else {
                if (wmIoTask.ismaterialquality!!) {//是否有物料质量属性
                    findQualityPropertySpinnerData(materialDto!!.custId, null)
                } else {
                    if (!wmIoTask.hasBatchProperty!!) {//是否有批号属性
                        // findCustSpinnerData calls this only when custInputDtos is not empty, so
                        // index 0 exists.
                        currentContainerLine = custInputDtos[0]

                        addNumOrScanLabel(custInputDtos[0])

                        showSystemNum(custInputDtos)
                    } else {
                        findBatchPropertySpinnerData(materialDto!!.custId, null, null)
                    }
                }
            }
        } else {
            getStockData()
        }
    }

    /**
     * position indexes stockInputDtos, which convertToEnumDtos turned into the spinner entries in
     * the same order. The next level is filtered by owner and the chosen stock. Without quality or
     * batch levels, the choice is counted here. In add-new-line mode nothing runs; the selection
     * is only read when the row is saved.
     */
    private fun onStockSpItemSelected(position: Int) {
        val custId = materialDto!!.custId//获取货主id
        if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.ismaterialquality!!) {//是否有物料质量属性
                findQualityPropertySpinnerData(custId, stockInputDtos[position].stockId)
            } else {
                if (!wmIoTask.hasBatchProperty!!) {//是否有批号属性
                    showSystemNum(stockInputDtos)

                    // A single line is counted as soon as the spinner is filled, because its one
                    // automatic selection is the only choice.
                    if (stockInputDtos.size == 1) {
                        currentContainerLine = stockInputDtos[0]
                        addNumOrScanLabel(stockInputDtos[0])
                    } else {
                        //第一次进来不处理
                        if (ifStockSpFirstSelected) {
                            ifStockSpFirstSelected = false
                        } else {
                            // The loop does not break. Every line whose stockId equals the
                            // selected id is counted, and the last of them stays as
                            // currentContainerLine.
                            for (inputDto in stockInputDtos) {
                                if (TextUtils.equals(inputDto.stockId,
                                                (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).id
                                        )) {
                                    currentContainerLine = inputDto
                                    addNumOrScanLabel(inputDto)
                                }
                            }
                        }
                    }
                } else {
                    findBatchPropertySpinnerData(custId, stockInputDtos[position].stockId, null)
                }
            }
        }
    }

    /**
     * Reads the stock selection alongside the owner. It then either narrows the batch list or
     * counts the chosen line directly, following the same rule as the stock spinner: one line
     * counts at once, and with several lines the first automatic selection is skipped.
     */
    private fun onQualityPropertySpItemSelected() {
        if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
            val custId = materialDto!!.custId
            val stockId = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).id
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.hasBatchProperty!!) {//是否有批号属性
                findBatchPropertySpinnerData(custId, stockId, null)
            } else {

                if (qualityPropertyInputDtos.size == 1) {
                    currentContainerLine = qualityPropertyInputDtos[0]

                    addNumOrScanLabel(qualityPropertyInputDtos[0])
                } else {
                    //第一次进来不处理
                    if (ifQualityPropertySpFirstSelected) {
                        ifQualityPropertySpFirstSelected = false
                    } else {
                        for (inputDto in qualityPropertyInputDtos) {
                            if (TextUtils.equals(inputDto.wmBatchPropertyId.toString(),
                                            (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).id
                            )) {
                                currentContainerLine = inputDto
                                addNumOrScanLabel(inputDto)
                            }
                        }
                    }
                }
                // The system quantity sums every line at this level, not only the one picked.
                showSystemNum(qualityPropertyInputDtos)
            }
        }
    }

    /**
     * Uses ifAskBatchPropertyData to separate the automatic selection that follows filling the
     * spinner from the operator's choice. The automatic one only arms the gate and counts a lone
     * line. A real choice loads the property details into the drawer and, outside add-new-line
     * mode, counts each line with that batch id.
     */
    private fun onBatchPropertySpItemSelected(position: Int) {
        if (ifAskBatchPropertyData) {//防止一开始没选择批属性就触发查询
            getPropertyDetail(position)
            if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                for (inputDto in batchPropertyInputDtos) {
                    if (TextUtils.equals((findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem as EnumDto).id,
                            inputDto.wmBatchPropertyId.toString())) {
                        currentContainerLine = inputDto
                        addNumOrScanLabel(inputDto)
                    }
                }
            }
        } else {
            ifAskBatchPropertyData = true
            if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                if (batchPropertyInputDtos.size == 1) {
                    currentContainerLine = batchPropertyInputDtos[0]

                    addNumOrScanLabel(batchPropertyInputDtos[0])
                }
            }
        }
    }

    //无标签时按包装等级录入或数量自动加1，有标签时需扫标签
    private fun addNumOrScanLabel(inputDto: WmIoSubtaskItemForInputDto) {
        // The quantity route depends on hasItemTag. Without item tags, rb_batch fetches package
        // levels and otherwise one unit is added at once; num_et is enabled; ifMaterialInContainer
        // is set so that unchecking add-new-line later replays the scan. With tags, the server
        // decides whether labels must be scanned.
        if (!checkPdNumResponse.wmIoTask.hasItemTag) {
            if (findViewById<RadioButton>(R.id.rb_batch).isChecked) {
                getPackageLevel(materialDto!!.custId, materialDto!!.materialId)
            } else {
                autoAddNum(inputDto)
            }
            ifMaterialInContainer = true
            findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).isEnabled = true
        } else {
            //需要扫标签
            needScanLabel(inputDto)
        }
    }

    /**
     * Handles the detail list, submit, save-quantity and create-batch-property buttons.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.already_scan_detail_btn -> {
                if (submitList.isEmpty()) {
                    ToastUtils2.showWarning(resources.getString(R.string.pd_no_pd_detail))
                } else {
                    val bundle = Bundle()
                    // submitList is passed as the same ArrayList, serialized into the bundle.
                    bundle.putSerializable("submitWmIoSubtaskItems", submitList)
                    jumpActivity(mContext, AlreadyScanDetailActivity::class.java, bundle)
                }
            }
            R.id.submit_btn -> {
                // A null placeTypeId means no container has been scanned on this screen yet, so
                // there is nothing to submit.
                if (placeTypeId == null) {
                    ToastUtils2.showWarning(R.string.scan_container1)
                    return
                }
                MaterialDialog.Builder(this)
                        .title(R.string.prompt)
                        .content(if (ifStockTakingAll()) R.string.if_confirm_submit else R.string.container_not_finish)
                        .positiveText(R.string.sure)
                        .negativeText(R.string.cancel)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                submit()
                            }
                        })
                        .build()
                        .show()
            }
            R.id.btn_save -> {
                if (findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                    val wmIoTask = checkPdNumResponse.wmIoTask
                    //有批号属性，检验是否为"新增批属性"
                    if (wmIoTask.hasBatchProperty != null && wmIoTask.hasBatchProperty!!) {
                        // The add-new entry's id is not a number, so saving a row with it selected
                        // would fail in Long.parseLong. The operator must first create a real
                        // batch property through the drawer.
                        if ((findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem as EnumDto).id ==  "新增批属性" ) {
                            ToastUtils2.showWarning(R.string.please_add_new_line)
                        } else {
                            modifyNum()
                        }
                    } else {
                        modifyNum()
                    }
                } else {
                    modifyNum()
                }
            }
            R.id.save_btn -> createBatchProperty()
        }
    }

    /**
     * Returns true when every container task line's materialId appears in at least one submitted
     * row. It compares material only, not owner, stock or batch. An empty task list gives true.
     */
    private fun ifStockTakingAll(): Boolean {
        val containerTaskWmIoSubtaskItems = containerTaskResponse.wmIoSubtaskItems
        for (containerTaskWmIoSubtaskItem in containerTaskWmIoSubtaskItems!!) {
            var ifContain = false
            for (wmIoSubtaskItemForInputDto in submitList) {
                if (TextUtils.equals(containerTaskWmIoSubtaskItem.materialId, wmIoSubtaskItemForInputDto.materialId)) {
                    ifContain = true
                }
            }
            if (!ifContain) {
                return false
            }
        }
        return true
    }

    /**
     * 盘点提交
     */
    private fun submit() {
        // Submits every collected row for the current place, keyed by its place, subtask and task
        // ids. The reply goes to SubmitCallback, which is given this activity.
        showProgressDialog(resources.getString(R.string.in_progress))
        var pdSubmitRequest = PdSubmitRequest()
        pdSubmitRequest.ioSubtaskPlaceId = currentWmIoSubtaskPlace.id
        pdSubmitRequest.iosubtaskid = currentWmIoSubtaskPlace.iosubtaskid
        pdSubmitRequest.iotaskid = currentWmIoSubtaskPlace.iotaskid
        pdSubmitRequest.wmIoSubtaskItems = submitList
        apiService.submitZkIo(BaseRequest("AppZkIoSubmit", pdSubmitRequest)).enqueue(ResultCallback(SubmitCallback(this, this, this, this)))
    }

    /**
     * Resets all scan state and moves to the next place that ifCanStockTaking accepts, reading the
     * same in-memory place list. If that list is null or empty, it reports the task finished and
     * closes.
     */
    internal fun afterSubmitSuccess() {
        val wmIoSubtaskPlaces = checkPdNumResponse.wmIoSubtaskPlaces
        if (wmIoSubtaskPlaces != null && wmIoSubtaskPlaces.size != 0) {
            //还原
            placeTypeId = null
            scanMaterialNum = null
            submitList.clear()
            custInputDtos.clear()
            stockInputDtos.clear()
            qualityPropertyInputDtos.clear()
            batchPropertyInputDtos.clear()
            ifAskBatchPropertyData = false
            currentContainerLine = null
            val initList: List<EnumDto> = arrayListOf()
            setSpinnerData(findViewById<Spinner>(R.id.stock_place_sp), initList)
            setSpinnerData(findViewById<Spinner>(R.id.quality_property_sp), initList)
            setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), initList)
            // If the box was checked, this fires onCheckedChanged. Because scanMaterialNum is
            // already null, that handler only clears the spinners and warns.
            findViewById<CheckBox>(R.id.add_new_line_cb).isChecked = false
            findViewById<NoAutoPopInputMethodEditText>(R.id.place_type_et).setText(null as CharSequence?)
            findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).setText(null as CharSequence?)
            findViewById<TextView>(R.id.system_num_tv).text = null
            findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(null as CharSequence?)
            findViewById<TextView>(R.id.materiel_name_tv).text = null

            if (!ifCanStockTaking()) {
                ToastUtils2.showWarning(R.string.no_stock_taking_task)
                return
            }
        } else {
            ToastUtils2.showInfo(resources.getString(R.string.pd_task_finish))
            finish()
            return
        }

        // For the new place, the SKU counter shows 0 against its materialCount, since submitList
        // was just cleared.
        setContainerCount()
        setSkuCount()
    }

    /**
     * @return the submitList
     */
    fun getSubmitList(): ArrayList<WmIoSubtaskItemForInputDto> {
        // Returns the live list, so changes made by the caller show up in this screen's counts and
        // in the next submit.
        return submitList
    }

    fun setSubmitList(submitList: ArrayList<WmIoSubtaskItemForInputDto>) {
        // Replaces the list that setSkuCount counts and submit sends.
        this.submitList = submitList
    }

    /**
     * Saves the typed quantity. It is refused when empty. In add-new-line mode the row is built
     * without a container line, so it gets no item.
     */
    private fun modifyNum() {
        findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).requestFocus()
        if (TextUtils.isEmpty(findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).text.toString())) {
            ToastUtils2.showWarning(R.string.no_num_modify_failed)
        } else {
            if (findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                ifAddNewLineCbCheckedChange(null)
            } else {
                ifAddNewLineCbCheckedChange(currentContainerLine)
            }
        }
    }

    /**
     * Builds the row key: material, place, container, owner, and the stock, quality and batch
     * selections for each flag the task sets. An existing row that equals it by
     * WmIoSubtaskItemForInputDto.equals gets the typed quantity instead of an added one. For
     * example, typing 12 over a row holding 5 leaves 12. Otherwise a new row is added. Any
     * exception, such as a quantity BigDecimal cannot parse, shows sys_error.
     */
    private fun ifAddNewLineCbCheckedChange(currentContainerLine: WmIoSubtaskItemForInputDto?) {
        try {
            val dto = WmIoSubtaskItemForInputDto()
            if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked && currentContainerLine != null) {
                dto.item = currentContainerLine.item
            }
            dto.materialId = pdScanPnResponse.materialDtos[0].materialId
            dto.materialName = pdScanPnResponse.materialDtos[0].materialName
            dto.placeId = findViewById<TextView>(R.id.ware_num_tv).text.toString()
            dto.containerId = findViewById<TextView>(R.id.container_num_tv).text.toString()
            dto.custId = materialDto!!.custId
            dto.custName = materialDto!!.custName
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.isstockid != null && wmIoTask.isstockid!!) {//是否有库位属性
                if (findViewById<Spinner>(R.id.stock_place_sp).selectedItem != null) {
                    dto.stockId = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).id
                    dto.stockName = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.ismaterialquality != null && wmIoTask.ismaterialquality!!) {//是否有物料质量属性
                if (findViewById<Spinner>(R.id.quality_property_sp).selectedItem != null) {
                    dto.materialQuality = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).id
                    dto.materialQualityName = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.hasBatchProperty != null && wmIoTask.hasBatchProperty!!) {//是否有批号属性
                if (findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem != null) {
                    dto.wmBatchPropertyId = java.lang.Long.parseLong((findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem as EnumDto).id)
                }
            }

            var old: WmIoSubtaskItemForInputDto? = null
            for (wmIoSubtaskItemForInputDto in submitList) {
                // The loop does not break, so if several rows compare equal, the last one is
                // updated.
                if (dto == wmIoSubtaskItemForInputDto) {
                    old = wmIoSubtaskItemForInputDto
                }
            }
            if (old != null) {
                old!!.ioqty = BigDecimal(findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).text.toString())
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(old!!.ioqty.toString())
            } else {
                dto.ioqty = BigDecimal(findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).text.toString())
                submitList.add(dto)
            }

            // New-line rows not tied to a container line join the task list, so ifStockTakingAll
            // treats their material as expected.
            if (currentContainerLine == null && !containerTaskResponse.wmIoSubtaskItems!!.contains(dto)) {
                containerTaskResponse.wmIoSubtaskItems!!.add(dto)
            }
            findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).selectAll()
            //单据属性
            setVisible(findViewById<LinearLayout>(R.id.system_num_ll), wmIoTask.isshow != true)
            // The filtered lists are cleared so that the next scan rebuilds the cascade from
            // scratch.
            notCheckedInitSpinnser()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et)!!.windowToken, 0)
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }

    }

    /**
     * Asks the server for the tag configuration of the owner and material. If the list is empty or
     * null, the quantity goes the untagged way: package levels or +1. Otherwise label scanning
     * opens for a result. The progress dialog is dismissed on both success and error; an exception
     * while building the request only shows a warning.
     */
    private fun needScanLabel(currentContainerLine: WmIoSubtaskItemForInputDto) {
        showProgressDialog(R.string.in_progress)
        try {
            val stockTakeNeedScanTagRequest = StockTakeNeedScanTagRequest()
            stockTakeNeedScanTagRequest.custId = materialDto!!.custId
            stockTakeNeedScanTagRequest.materialId = materialDto!!.materialId
            val needScanTagRequest = BaseRequest<StockTakeNeedScanTagRequest>("AppGetTagMater")
            needScanTagRequest.data = stockTakeNeedScanTagRequest
            RetrofitEngine.get().stockTakeNeedScanTag(needScanTagRequest).enqueue(ResultCallback(object : ApiCallback<StockTakeNeedScanTagResponse>() {
                override fun onSuccess(data: StockTakeNeedScanTagResponse) {
                    dismissProgressDialog()
                    if (data.tagConfigDtoList == null || data.tagConfigDtoList.isEmpty()) {//不用扫标签，直接加
                        if (findViewById<RadioButton>(R.id.rb_batch).isChecked) {
                            getPackageLevel(materialDto!!.custId, materialDto!!.materialId)
                        } else {
                            autoAddNum(currentContainerLine)
                        }
                        findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).isEnabled = true
                    } else {
                        // While labels are scanned the quantity comes only from the tags, so
                        // manual entry is disabled. The tags and the request go through
                        // StockTakeSession, and the row is kept in scanLabelInputDto for
                        // onActivityResult.
                        findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).isEnabled = false
                        //需要扫标签，数量栏位不允许填写
                        needScanLabelDealPage()
                        scanLabelInputDto = currentContainerLine
                        StockTakeSession.getInstance().setTagConfigs(data.tagConfigDtoList)
                        StockTakeSession.getInstance().setScanTagRequest(stockTakeNeedScanTagRequest)
                        this@StockTakingActivity.jumpActivityForResult(this@StockTakingActivity, StockTakeScanLabelActivity::class.java, SCAN_LABEL_REQUEST_CODE)
                    }
                }

                override fun showError(error: ApiError) {
                    dismissProgressDialog()
                    ToastUtils2.showError(error.message)
                    super.showError(error)
                }
            }))
        } catch (e: Exception) {
            ToastUtils2.showWarning(R.string.sys_error)
        }

    }

    private fun needScanLabelDealPage() {
    }

    /**
     * Adds one unit for the current selection. The row key is built exactly as in
     * ifAddNewLineCbCheckedChange. An equal row gets +1; otherwise a new row starts at 1. For
     * example, three scans with the same selections show 1, 2 and 3 in num_et, and the SKU counter
     * rises only on the first.
     */
    private fun autoAddNum(currentContainerLine: WmIoSubtaskItemForInputDto?) {
        try {
            val dto = WmIoSubtaskItemForInputDto()
            if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked && currentContainerLine != null) {
                dto.item = currentContainerLine.item
            }
            dto.materialId = pdScanPnResponse.materialDtos[0].materialId
            dto.materialName = pdScanPnResponse.materialDtos[0].materialName
            dto.placeId = findViewById<TextView>(R.id.ware_num_tv).text.toString()
            dto.containerId = findViewById<TextView>(R.id.container_num_tv).text.toString()
            dto.custId = materialDto!!.custId
            dto.custName = materialDto!!.custName
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.isstockid != null && wmIoTask.isstockid!!) {//是否有库位属性
                if (findViewById<Spinner>(R.id.stock_place_sp).selectedItem != null) {
                    dto.stockId = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).id
                    dto.stockName = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.ismaterialquality != null && wmIoTask.ismaterialquality!!) {//是否有物料质量属性
                if (findViewById<Spinner>(R.id.quality_property_sp).selectedItem != null) {
                    dto.materialQuality = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).id
                    dto.materialQualityName = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.hasBatchProperty != null && wmIoTask.hasBatchProperty!!) {//是否有批号属性
                if (findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem != null) {
                    dto.wmBatchPropertyId = java.lang.Long.parseLong((findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem as EnumDto).id)
                }
            }

            var old: WmIoSubtaskItemForInputDto? = null
            for (wmIoSubtaskItemForInputDto in submitList) {
                if (wmIoSubtaskItemForInputDto == dto) {
                    old = wmIoSubtaskItemForInputDto
                }
            }

            if (old != null) {
                // The quantity shown is the row's running total, not the increment.
                old!!.ioqty = old!!.ioqty.add(BigDecimal(1))
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(old!!.ioqty.toString())
            } else {
                dto.ioqty = BigDecimal(1)
                submitList.add(dto)
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(dto.ioqty.toString())
            }
            setContainerCount()
            setSkuCount()
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }

    }

    /**
     * Every entry flagged primary must have a value before anything is sent. Each value is copied
     * into the request field named by batchPropertyId, through reflection. A name the request
     * class lacks, or a value the field cannot take, is printed and skipped. The returned id
     * becomes a new batch spinner entry unless it is already listed.
     */
    private fun createBatchProperty() {
        val dtoList = mAdapter.data
        for (dto in dtoList) {
            if (dto.primary && TextUtils.isEmpty(dto.defaultValue)) {
                ToastUtils2.showWarning(R.string.cant_null)
                return
            }
        }
        val request = CreateBatchPropertyRequest()
        for (dto in dtoList) {
            if (dto.primary) {
                try {
                    val declaredField = request.javaClass.getDeclaredField(dto.batchPropertyId)
                    declaredField.isAccessible = true
                    declaredField.set(request, dto.defaultValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        showProgressDialog(R.string.in_progress)
        val baseRequest = BaseRequest<CreateBatchPropertyRequest>("AppCreateBatchPropertyId")
        baseRequest.data = request
        RetrofitEngine.get().createBatchPropertyId(baseRequest).enqueue(ResultCallback(object : ApiCallback<CreateBatchPropertyResponse>(this) {
            override fun onSuccess(data: CreateBatchPropertyResponse?) {
                dismissProgressDialog()
                var alreadyHas = false
                for (dto in checkedBatchPropertyList) {
                    if (TextUtils.equals(data!!.wmBatchPropertyId!!.toString(), dto.id)) {
                        alreadyHas = true
                    }
                }
                if (!alreadyHas) {
                    val dto = EnumDto()
                    dto.name = data!!.wmBatchPropertyId!!.toString()
                    dto.id = data.wmBatchPropertyId!!.toString()
                    checkedBatchPropertyList.add(dto)
                    setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), checkedBatchPropertyList)
                    // The gate is lowered before the selection below, so the automatic selection
                    // does not open the drawer again with the new entry's details.
                    ifAskBatchPropertyData = false
                    // Selects the entry just added at the end of the list, so the next save uses
                    // the new batch property id.
                    findViewById<ReselectedSpinner>(R.id.batch_property_sp).setSelection(checkedBatchPropertyList.size - 1, true)
                } else {
                    ifAskBatchPropertyData = true
                }
                findViewById<DrawerLayout>(R.id.dl).closeDrawer(Gravity.RIGHT)
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                super.showError(error)
            }
        }))
    }

    /**
     * Gives all three spinners an empty list so that no stale selection survives.
     */
    private fun clearSpinnerData() {
        val initList: List<EnumDto> = arrayListOf()
        setSpinnerData(findViewById<Spinner>(R.id.stock_place_sp), initList)
        setSpinnerData(findViewById<Spinner>(R.id.quality_property_sp), initList)
        setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), initList)
    }

    fun getCheckedBatchPropertyList(): ArrayList<EnumDto> {
        // Returns the live list that backs the batch spinner.
        return checkedBatchPropertyList
    }

    fun setCheckedBatchPropertyList(checkedBatchPropertyList: ArrayList<EnumDto>) {
        // Replacing it without refilling the spinner breaks the position lookup in
        // getPropertyDetail.
        this.checkedBatchPropertyList = checkedBatchPropertyList
    }

    /**
     * 新增行时初始化下拉数据
     */
    private fun checkedInitSpinnser() {
        // Add-new-line setup. It looks for container lines with the scanned material and owner;
        // the local materialDto is the first scan result, not the field. If none exist and ioWay
        // is "1", only an error naming the material id is shown. Otherwise a dialog asks whether
        // to add a new line. If lines exist, the setup runs at once.
        var materialDto = pdScanPnResponse.materialDtos[0]
        val materialId = materialDto.materialId
        for (containerTaskWmIoSubtaskItem in containerTaskResponse.wmIoSubtaskItems!!) {
            if (TextUtils.equals(materialId, containerTaskWmIoSubtaskItem.materialId)
                    && TextUtils.equals(materialDto.custId, containerTaskWmIoSubtaskItem.custId)) {
                custInputDtos.add(containerTaskWmIoSubtaskItem)
            }
        }

        findViewById<TextView>(R.id.materiel_name_tv).text = pdScanPnResponse.materialDtos[0].materialName
        findViewById<TextView>(R.id.tv_cust_name).text = pdScanPnResponse.materialDtos[0].custName
        if (custInputDtos.isEmpty()) {
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.ioWay != null && TextUtils.equals(wmIoTask.ioWay, "1")) {
                ToastUtils2.showError(getString(R.string.stock_taking_prompt, pdScanPnResponse.materialDtos[0].materialId))
            } else {
                AlertDialog.Builder(this)
                        .setTitle(resources.getString(R.string.prompt))
                        .setMessage(resources.getString(R.string.material_not_in_container))
                        .setNegativeButton(resources.getString(R.string.cancel), object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                // Cancelling clears the scan so the operator can scan something
                                // else.
                                findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).setText(null as CharSequence?)
                                findViewById<TextView>(R.id.materiel_name_tv).text = null
                                dialogInterface.dismiss()
                            }
                        })
                        .setPositiveButton(resources.getString(R.string.sure), object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                // Confirming checks the box and loads the owner's stock places,
                                // all quality values, and a batch list holding only the add-new
                                // entry.
                                findViewById<CheckBox>(R.id.add_new_line_cb).isChecked = true
                                custInputDtos.clear()
                                stockInputDtos.clear()
                                qualityPropertyInputDtos.clear()
                                batchPropertyInputDtos.clear()
                                getStockData()
                                getQualityProperty()
                                checkedBatchPropertyList.clear()
                                val dto = EnumDto()
                                dto.name = "新增批属性"
                                dto.id = "新增批属性"
                                checkedBatchPropertyList.add(dto)
                                setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), checkedBatchPropertyList)
                                dialogInterface.dismiss()
                            }
                        })
                        .show()
                // Marks the material as absent, so a later uncheck leaves the spinners empty
                // instead of replaying the scan.
                ifMaterialInContainer = false
            }
        } else {
            // The matching lines only chose the branch. In add-new-line mode the spinners list the
            // owner's full stock and every quality value, so the filtered lists are emptied.
            custInputDtos.clear()
            stockInputDtos.clear()
            qualityPropertyInputDtos.clear()
            batchPropertyInputDtos.clear()
            getStockData()
            getQualityProperty()
            checkedBatchPropertyList.clear()
            val dto = EnumDto()
            dto.name = "新增批属性"
            dto.id = "新增批属性"
            checkedBatchPropertyList.add(dto)
            setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), checkedBatchPropertyList)
        }
    }

    /**
     * Requests the stock places of the selected material's owner; StockPlaceCallback receives this
     * activity to handle the reply.
     */
    private fun getStockData() {
        val stockRequest = GetStockRequest()
        stockRequest.custId = materialDto!!.custId
        val request = BaseRequest<GetStockRequest>("AppBaGetCustStock")
        request.data = stockRequest
        RetrofitEngine.get().getCustStock(request).enqueue(ResultCallback(StockPlaceCallback(this, this, this)))
    }

    /**
     * Requests the enum values of type "materialQuality" for the quality spinner;
     * QualitySpinnerCallback handles the reply.
     */
    private fun getQualityProperty() {
        showProgressDialog(R.string.in_progress)
        val enumRequest = EnumRequest()
        enumRequest.enumType = "materialQuality"
        val request = BaseRequest<EnumRequest>("AppEnumGetValues")
        request.data = enumRequest
        RetrofitEngine.get().getEnumValues(request).enqueue(ResultCallback(QualitySpinnerCallback(this, this, this, this)))
    }

    /**
     * 清空按货主、库位、质量、批属性筛出的明细
     */
    private fun notCheckedInitSpinnser() {
        // Called before each material scan and after each saved quantity, so the filters always
        // start empty.
        custInputDtos.clear()
        stockInputDtos.clear()
        qualityPropertyInputDtos.clear()
        batchPropertyInputDtos.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_taking_stock
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * 初始化数据
     */
    private fun initPageData() {
        // Shows the task number and status. The stock, quality and batch rows are shown only when
        // their flag is true; a null flag hides the row.
        findViewById<TextView>(R.id.pd_num_tv).text = pdNum
        val wmIoTask = checkPdNumResponse.wmIoTask
        findViewById<TextView>(R.id.pd_status_tv).text = wmIoTask.iotaskStatusName
        setVisible(findViewById<LinearLayout>(R.id.stock_ll), if (wmIoTask.isstockid != null) wmIoTask.isstockid!! else false)

        setVisible(findViewById<LinearLayout>(R.id.quality_property_ll), if (wmIoTask.ismaterialquality != null) wmIoTask.ismaterialquality!! else false)
        setVisible(findViewById<LinearLayout>(R.id.batch_property_ll), if (wmIoTask.hasBatchProperty != null) wmIoTask.hasBatchProperty!! else false)
        setVisible(findViewById<LinearLayout>(R.id.system_num_ll), wmIoTask.isshow != true)
    }

    /**
     * 获取容器任务
     */
    internal fun getContainerTask() {
        // Requests the lines of the current place by its task, subtask and place ids;
        // ContainerTaskCallback receives this activity for the reply.
        showProgressDialog(R.string.in_progress)
        val containerTaskRequest = ContainerTaskRequest()
        containerTaskRequest.iotaskid = currentWmIoSubtaskPlace.iotaskid
        containerTaskRequest.iosubtaskid = currentWmIoSubtaskPlace.iosubtaskid
        containerTaskRequest.ioSubtaskPlaceId = currentWmIoSubtaskPlace.id
        val request = BaseRequest<ContainerTaskRequest>("AppZkIoGetContainerInfo")
        request.data = containerTaskRequest
        RetrofitEngine.get().getZkIoContainerInfo(request).enqueue(ResultCallback(ContainerTaskCallback(this, this, this, this)))
    }

    /**
     * 扫描物料
     */
    internal fun scanMaterialNum() {
        // Sends the scanned text with the task owner and the task's owner ids. scanType is always
        // "0". The filtered lists are cleared first so that the reply builds a new cascade.
        showProgressDialog(resources.getString(R.string.in_progress))
        notCheckedInitSpinnser()
        val pdScanPnRequest = PdScanPnRequest()
        val wmIoTask = checkPdNumResponse.wmIoTask
        pdScanPnRequest.custId = wmIoTask.custId
        pdScanPnRequest.pn = findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString()
        pdScanPnRequest.scanType = "0"
        pdScanPnRequest.custIds = checkPdNumResponse.custIds
        val request = BaseRequest<PdScanPnRequest>("AppGetMaterByPnExtmaterMater")
        request.data = pdScanPnRequest
        RetrofitEngine.get().pdScanPn(request).enqueue(ResultCallback(ScanMaterialCallback(this, this, this, this)))
    }

    /**
     * @return the materialDto
     */
    fun getMaterialDto(): MaterialDto? {
        // Material fixed by the latest scan; its custId drives every filter and request.
        return materialDto
    }

    fun setMaterialDto(materialDto: MaterialDto?) {
        // Replaces the material that all later owner filters and requests read.
        this.materialDto = materialDto
    }

    /**
     * Settles which single material the scan means, then starts the mode's spinner setup. Several
     * different materials always open the chooser. Example: scanning "A" gives material M under
     * owners O1 and O2, so the chooser opens. Picking O2 re-enters here with only that entry. A
     * second scan of "A" skips the chooser because lastScanNum is still "A", and the list is cut
     * to O2.
     */
    internal fun dealScanMaterialResponse(pdScanPnResponse: PdScanPnResponse) {
        try {
            var materialDtos = pdScanPnResponse.materialDtos
            if (materialDtos.size > 1) {
                if (!ifAreSameMaterial(materialDtos)) {
                    StockTakeSession.getInstance().setMaterials(materialDtos)
                    jumpActivityForResult(this@StockTakingActivity, StockTakingChooseMaterialActivity::class.java, CHOOSE_MATERIAL_REQUEST_CODE)
                    lastScanNum = findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString()
                    return
                } else {
                    if (!ifAreSameCust(materialDtos)) {
                        if (!TextUtils.equals(lastScanNum, findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString())) {
                            StockTakeSession.getInstance().setMaterials(materialDtos)
                            jumpActivityForResult(this@StockTakingActivity, StockTakingChooseMaterialActivity::class.java, CHOOSE_MATERIAL_REQUEST_CODE)
                            lastScanNum = findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString()
                            return
                        }
                        if (lastChooseMaterialDto != null) {
                            val remove = ArrayList<MaterialDto>()
                            for (dto in materialDtos) {
                                if (TextUtils.equals(dto.custId, lastChooseMaterialDto!!.custId)) {
                                    // Breaking right after removing stops the for-each loop before
                                    // the iterator can detect the change.
                                    materialDtos.remove(dto)
                                    remove.add(dto)
                                    break
                                }
                            }
                            // If no entry has the chosen owner, the list ends up empty,
                            // materialDtos[0] throws below, and sys_error is shown.
                            materialDtos.clear()
                            materialDtos.addAll(remove)
                        }
                    }
                }
            }
            lastScanNum = findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString()
            materialDto = materialDtos[0]
            if (findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                findViewById<TextView>(R.id.materiel_name_tv).text = pdScanPnResponse.materialDtos[0].materialName
                checkedInitSpinnser()
            } else {
                findCustSpinnerData(pdScanPnResponse)
            }
            // Records the processed number after every branch that reaches here; the chooser
            // branches return before it.
            oldNum = findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).text.toString()
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }

    }

    /**
     * True when every entry has the first entry's materialId; the caller only checks lists with
     * more than one entry.
     */
    private fun ifAreSameMaterial(materialDtos: List<MaterialDto>): Boolean {
        var firstMaterialDto = materialDtos[0]
        return !materialDtos.any { !TextUtils.equals(firstMaterialDto.materialId, it.materialId) }
    }

    /**
     * True when every entry has the first entry's custId; it stops at the first owner that
     * differs.
     */
    private fun ifAreSameCust(materialDtos: List<MaterialDto>): Boolean {
        var firstMaterialDto = materialDtos[0]
        for (materialDto in materialDtos) {
            if (!TextUtils.equals(firstMaterialDto.custId, materialDto.custId)) {
                return false
            }
        }
        return true
    }

    /**
     * Looks up the package levels of this owner and material and passes them to dealPackageLevel.
     */
    internal fun getPackageLevel(custId: String?, materialId: String?) {
        showProgressDialog(R.string.in_progress)
        val packageLevelRequest = PackageLevelRequest()
        packageLevelRequest.custId = custId
        packageLevelRequest.materialId = materialId
        val request = BaseRequest<PackageLevelRequest>("GetPackagesByCustMaterialId")
        request.data = packageLevelRequest
        RetrofitEngine.get().getPackagesByCustMaterialId(request).enqueue(ResultCallback(object : ApiCallback<PackageLevelResponse>() {
            override fun onSuccess(data: PackageLevelResponse) {
                dismissProgressDialog()
                dealPackageLevel(data)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    /**
     * Acts only while rb_batch is checked and more than one level exists. It passes the levels,
     * the typed quantity (or "0" when empty) as the task number, and the line's system quantity as
     * the warehouse code, then opens BatchStockTakingActivity. With one level or none nothing
     * happens, and the operator types the quantity and saves.
     */
    private fun dealPackageLevel(data: PackageLevelResponse) {
        if (findViewById<RadioButton>(R.id.rb_batch).isChecked) {
            if (data.list != null && data.list.size > 1) {
                val pageUtil = StockTakeSession.getInstance()
                pageUtil.setPackageLevel(data)
                val count = if (TextUtils.isEmpty(findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).text.toString())) "0" else findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).text.toString()
                pageUtil.setTaskNo(count)
                if (currentContainerLine != null) {
                    // qty!! throws if the line has no system quantity.
                    pageUtil.setWarehouseCode(currentContainerLine!!.qty!!.toString())
                }
                this@StockTakingActivity.jumpActivityForResult(this@StockTakingActivity, BatchStockTakingActivity::class.java, BATCH_STOCK_REQUEST_CODE)
            }
        }
    }

    /**
     * Cancelled or failed results are ignored. A chosen material replaces the scan result and the
     * scan is handled again. A package-level result updates num_et and is saved through modifyNum.
     * A label-scan result adds one unit per tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == CHOOSE_MATERIAL_REQUEST_CODE) {
            val pageUtil = StockTakeSession.getInstance()
            val chosenMaterialDto = pageUtil.getMaterial()
            lastChooseMaterialDto = chosenMaterialDto
            pdScanPnResponse.materialDtos.clear()
            pdScanPnResponse.materialDtos.add(chosenMaterialDto)
            dealScanMaterialResponse(pdScanPnResponse)
        } else if (requestCode == BATCH_STOCK_REQUEST_CODE) {//无标签

            val pageUtil = StockTakeSession.getInstance()
            val locationCode = pageUtil.getLocationCode()
            val batchNo = pageUtil.getBatchNo()
            // With locationCode "0", batchNo replaces the quantity. Otherwise it is added: for
            // example, num_et "4" and batchNo "6" give "10".
            if (TextUtils.equals("0", locationCode)) {
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(batchNo)
            } else {
                val numET = findViewById<NoAutoPopInputMethodEditText>(R.id.num_et)
                var bigDecimal = BigDecimal.ZERO
                if (!TextUtils.isEmpty(numET.text.toString())) {
                    bigDecimal = BigDecimal(numET.text.toString())
                }
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et).setText(bigDecimal.add(BigDecimal(batchNo)).toString())
            }
            modifyNum()
        } else if (requestCode == SCAN_LABEL_REQUEST_CODE) {//扫标签
            afterScanLabelAddNum(scanLabelInputDto!!)
        }
    }

    /**
     * Adds one unit per scanned tag and keeps the tags on the row. The existing row is matched
     * field by field on material, owner, stock, quality and batch id, rather than by equals. For
     * example, a row at 3 with 2 new tags becomes 5 and holds all of its tags.
     */
    private fun afterScanLabelAddNum(currentContainerLine: WmIoSubtaskItemForInputDto) {
        try {
            val dto = WmIoSubtaskItemForInputDto()
            // Outside add-new-line mode the row keeps the container line's item; the parameter
            // cannot be null here.
            if (!findViewById<CheckBox>(R.id.add_new_line_cb).isChecked) {
                dto.item = currentContainerLine.item
            }
            dto.materialId = pdScanPnResponse.materialDtos[0].materialId
            dto.materialName = pdScanPnResponse.materialDtos[0].materialName
            dto.placeId = findViewById<TextView>(R.id.ware_num_tv).text.toString()
            dto.containerId = findViewById<TextView>(R.id.container_num_tv).text.toString()
            dto.custId = materialDto!!.custId
            dto.custName = materialDto!!.custName
            //单据属性
            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.isstockid != null && wmIoTask.isstockid!!) {//是否有库位属性
                if (findViewById<Spinner>(R.id.stock_place_sp).selectedItem != null) {
                    dto.stockId = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).id
                    dto.stockName = (findViewById<Spinner>(R.id.stock_place_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.ismaterialquality != null && wmIoTask.ismaterialquality!!) {//是否有物料质量属性
                if (findViewById<Spinner>(R.id.quality_property_sp).selectedItem != null) {
                    dto.materialQuality = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).id
                    dto.materialQualityName = (findViewById<Spinner>(R.id.quality_property_sp).selectedItem as EnumDto).name
                }
            }
            if (wmIoTask.hasBatchProperty != null && wmIoTask.hasBatchProperty!!) {//是否有批号属性
                if (findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem != null) {
                    dto.wmBatchPropertyId = java.lang.Long.parseLong((findViewById<ReselectedSpinner>(R.id.batch_property_sp).selectedItem as EnumDto).id)
                }
            }

            var old: WmIoSubtaskItemForInputDto? = null
            for (wmIoSubtaskItemForInputDto in submitList) {
                if (TextUtils.equals(dto.materialId, wmIoSubtaskItemForInputDto.materialId)
                        && TextUtils.equals(dto.custId, wmIoSubtaskItemForInputDto.custId)
                        && TextUtils.equals(dto.stockId, wmIoSubtaskItemForInputDto.stockId)
                        && TextUtils.equals(dto.materialQuality, wmIoSubtaskItemForInputDto.materialQuality)
                        && TextUtils.equals(if (dto.wmBatchPropertyId == null) "" else dto.wmBatchPropertyId!!.toString(), if (wmIoSubtaskItemForInputDto.wmBatchPropertyId == null) "" else wmIoSubtaskItemForInputDto.wmBatchPropertyId!!.toString())) {
                    old = wmIoSubtaskItemForInputDto
                }
            }

            // The tags come from StockTakeSession, filled by the label-scan screen; a null list
            // throws at the !! below, and sys_error is shown.
            val ioItemDtos = StockTakeSession.getInstance().getIoItemTags()

            if (old != null) {
                old!!.ioqty = old!!.ioqty.add(BigDecimal(ioItemDtos!!.size))
                old!!.tagIODtos.addAll(ioItemDtos!!)
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et)!!.setText(old?.ioqty.toString())
            } else {
                dto.ioqty = BigDecimal(ioItemDtos!!.size)
                dto.tagIODtos = arrayListOf()
                dto.tagIODtos.addAll(ioItemDtos!!)
                submitList.add(dto)
                findViewById<NoAutoPopInputMethodEditText>(R.id.num_et)!!.setText(dto.ioqty.toString())
            }
            setContainerCount()
            setSkuCount()
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    /**
     * Turns input lines into spinner entries: define 1 gives owner, 2 stock, 3 quality, 4 batch
     * id. The loop stops at the first line missing an id or name, so later lines get no entry.
     * Duplicate ids are kept, one entry per line, which keeps positions aligned with the input
     * list.
     */
    private fun convertToEnumDtos(inputDtos: ArrayList<WmIoSubtaskItemForInputDto>, define: Int): ArrayList<EnumDto> {
        val remove = ArrayList<EnumDto>()
        when (define) {
            1 -> {
                for (inputDto in inputDtos) {
                    if (inputDto.custId == null || inputDto.custName == null) {
                        break
                    }

                    val enumDto = EnumDto()
                    enumDto.id = inputDto.custId
                    enumDto.name = inputDto.custName
                    remove.add(enumDto)
                }
            }
            2 -> {
                for (inputDto in inputDtos) {
                    if (inputDto.stockId == null || inputDto.stockName == null) {
                        break
                    }
                    val enumDto = EnumDto()
                    enumDto.id = inputDto.stockId
                    enumDto.name = inputDto.stockName
                    remove.add(enumDto)
                }
            }
            3 -> {
                for (inputDto in inputDtos) {
                    if (inputDto.materialQuality == null || inputDto.materialQualityName == null) {
                        break
                    }
                    val enumDto = EnumDto()
                    enumDto.id = inputDto.materialQuality
                    enumDto.name = inputDto.materialQualityName
                    remove.add(enumDto)
                }
            }
            4 -> {
                for (inputDto in inputDtos) {
                    if (inputDto.wmBatchPropertyId == null) {
                        break
                    }

                    val enumDto = EnumDto()
                    enumDto.id = inputDto.wmBatchPropertyId!!.toString()
                    enumDto.name = inputDto.wmBatchPropertyId!!.toString()
                    remove.add(enumDto)
                }
                // For batch ids, the result also becomes checkedBatchPropertyList, so
                // getPropertyDetail's position lookup matches the spinner.
                checkedBatchPropertyList.clear()
                checkedBatchPropertyList.addAll(remove)
            }
            else -> {
            }
        }

        return remove
    }

    fun getCustInputDtos(): ArrayList<WmIoSubtaskItemForInputDto> {
        // Returns the live list of lines that match the material and owner.
        return custInputDtos
    }

    fun setCustInputDtos(custInputDtos: ArrayList<WmIoSubtaskItemForInputDto>) {
        // Replacing it changes what every later filter starts from.
        this.custInputDtos = custInputDtos
    }

    /**
     * Normal-mode setup for a scan. Container lines with the scanned material and owner are
     * collected, and the cascade starts through afterConfirmCust. If none match and ioWay is "1",
     * an error is shown. Otherwise a dialog offers add-new-line; confirming checks the box, which
     * fires onCheckedChanged to do that setup.
     */
    private fun findCustSpinnerData(pdScanPnResponse: PdScanPnResponse) {
        //找出对应的货主
        var materialDto = pdScanPnResponse.materialDtos[0]
        for (containerTaskWmIoSubtaskItem in containerTaskResponse.wmIoSubtaskItems!!) {
            if (TextUtils.equals(materialDto.materialId, containerTaskWmIoSubtaskItem.materialId)
                    && TextUtils.equals(materialDto.custId, containerTaskWmIoSubtaskItem.custId)) {
                custInputDtos.add(containerTaskWmIoSubtaskItem)
            }

        }

        findViewById<TextView>(R.id.materiel_name_tv).text = pdScanPnResponse.materialDtos[0].materialName
        findViewById<TextView>(R.id.tv_cust_name).text = pdScanPnResponse.materialDtos[0].custName
        if (custInputDtos.isEmpty()) {

            val wmIoTask = checkPdNumResponse.wmIoTask
            if (wmIoTask.ioWay != null && TextUtils.equals(wmIoTask.ioWay, "1")) {
                ToastUtils2.showError(getString(R.string.stock_taking_prompt, pdScanPnResponse.materialDtos[0].materialId))
            } else {
                AlertDialog.Builder(this)
                        .setTitle(resources.getString(R.string.prompt))
                        .setMessage(resources.getString(R.string.material_not_in_container))
                        .setNegativeButton(resources.getString(R.string.cancel), object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                findViewById<NoAutoPopInputMethodEditText>(R.id.scan_num_et).setText(null as CharSequence?)
                                findViewById<TextView>(R.id.materiel_name_tv).text = null
                                dialogInterface.dismiss()
                            }
                        })
                        .setPositiveButton(resources.getString(R.string.sure), object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                findViewById<CheckBox>(R.id.add_new_line_cb).isChecked = true
                                dialogInterface.dismiss()
                            }
                        })
                        .show()
                ifMaterialInContainer = false
            }
        } else {
            afterConfirmCust()
        }
    }

    /**
     * Sums the system quantities of the given lines, skipping nulls, and shows the sum as a whole
     * number. toInt drops any fraction: 2.5 plus 1 shows "3".
     */
    private fun showSystemNum(inputDtos: ArrayList<WmIoSubtaskItemForInputDto>) {
        var sumNum = BigDecimal.ZERO
        for (inputDto in inputDtos) {
            if (inputDto.qty != null) {
                sumNum = sumNum.add(inputDto.qty)
            }
        }
        findViewById<TextView>(R.id.system_num_tv).text = sumNum.toInt().toString()
    }

    /**
     * Keeps the lines of the given owner and fills the stock spinner from them in the same order.
     */
    private fun findStockSpinnerData(custId: String) {
        stockInputDtos.clear()
        for (custInputDto in custInputDtos) {
            if (TextUtils.equals(custId, custInputDto.custId)) {
                stockInputDtos.add(custInputDto)
            }
        }
        val enumDtos = convertToEnumDtos(stockInputDtos, 2)
        setSpinnerData(findViewById<Spinner>(R.id.stock_place_sp), enumDtos)
    }

    /**
     * Keeps the lines of the owner, and of the stock too when stockId is non-empty; an empty
     * string counts as absent.
     */
    private fun findQualityPropertySpinnerData(custId: String?, stockId: String?) {
        qualityPropertyInputDtos.clear()
        if (TextUtils.isEmpty(stockId)) {
            for (custInputDto in custInputDtos) {
                if (TextUtils.equals(custId, custInputDto.custId)) {
                    qualityPropertyInputDtos.add(custInputDto)
                }
            }
        } else {
            for (custInputDto in custInputDtos) {
                if (TextUtils.equals(custId, custInputDto.custId)) {
                    if (TextUtils.equals(stockId, custInputDto.stockId)) {
                        qualityPropertyInputDtos.add(custInputDto)
                    }
                }
            }
        }
        val enumDtos = convertToEnumDtos(qualityPropertyInputDtos, 3)
        setSpinnerData(findViewById<Spinner>(R.id.quality_property_sp), enumDtos)
    }

    /**
     * Keeps the lines of the owner, further narrowed by stock and quality when each is non-empty.
     * It then shows their summed system quantity and fills the batch spinner, which also resets
     * checkedBatchPropertyList.
     */
    private fun findBatchPropertySpinnerData(custId: String?, stockId: String?, quality: String?) {
        batchPropertyInputDtos.clear()
        if (TextUtils.isEmpty(stockId)) {
            if (TextUtils.isEmpty(quality)) {
                for (custInputDto in custInputDtos) {
                    if (TextUtils.equals(custId, custInputDto.custId)) {
                        batchPropertyInputDtos.add(custInputDto)
                    }
                }
            } else {
                for (custInputDto in custInputDtos) {
                    if (TextUtils.equals(custId, custInputDto.custId)) {
                        if (TextUtils.equals(quality, custInputDto.materialQuality)) {
                            batchPropertyInputDtos.add(custInputDto)
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(quality)) {
                for (custInputDto in custInputDtos) {
                    if (TextUtils.equals(custId, custInputDto.custId)) {
                        if (TextUtils.equals(stockId, custInputDto.stockId)) {
                            batchPropertyInputDtos.add(custInputDto)
                        }
                    }
                }
            } else {
                for (custInputDto in custInputDtos) {
                    if (TextUtils.equals(custId, custInputDto.custId)) {
                        if (TextUtils.equals(stockId, custInputDto.stockId)) {
                            if (TextUtils.equals(quality, custInputDto.materialQuality)) {
                                batchPropertyInputDtos.add(custInputDto)
                            }
                        }
                    }
                }
            }
        }
        showSystemNum(batchPropertyInputDtos)
        val enumDtos = convertToEnumDtos(batchPropertyInputDtos, 4)
        setSpinnerData(findViewById<ReselectedSpinner>(R.id.batch_property_sp), enumDtos)
    }

    /**
     * Loads the batch property fields for the entry at this position. The add-new entry is sent
     * with a null id, and only then are the fields editable and save_btn visible. Fields whose
     * isPrimary is "0" are dropped. An empty reply only warns and leaves the drawer closed.
     */
    private fun getPropertyDetail(position: Int) {
        showProgressDialog(resources.getString(R.string.requqest_batch_property))
        val batchPropertyInfoInParamDto = BatchPropertyInfoInParamDto()
        batchPropertyInfoInParamDto.custId = materialDto!!.custId
        batchPropertyInfoInParamDto.materialId = pdScanPnResponse.materialDtos[0].materialId
        val s = checkedBatchPropertyList[position].id
        if (TextUtils.equals(s, "新增批属性")) {
            batchPropertyInfoInParamDto.wmBatchPropertyId = null
        } else {
            batchPropertyInfoInParamDto.wmBatchPropertyId = s
        }
        val request = BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo")
        request.setData(batchPropertyInfoInParamDto)
        RetrofitEngine.get().queryBatchPropertyInfo(request).enqueue(ResultCallback(object : ApiCallback<BatchPropertyInfoOutParamDto>(this) {
            override fun onSuccess(data: BatchPropertyInfoOutParamDto) {
                dismissProgressDialog()
                if (data.batchPropertyDtos == null || data.batchPropertyDtos.isEmpty()) {
                    ToastUtils2.showWarning(R.string.property_empty)
                } else {
                    val batchPropertyDtos = ArrayList<BatchPropertyDto>()
                    for (batchPropertyDto in data.batchPropertyDtos) {
                        // After this filter, converDto marks every remaining field primary, so
                        // createBatchProperty requires all of them.
                        if (!TextUtils.equals(batchPropertyDto.isPrimary, "0")) {
                            batchPropertyDtos.add(batchPropertyDto)
                        }
                    }
                    val isRequest = TextUtils.equals(s, "新增批属性")
                    setVisible(findViewById<Button>(R.id.save_btn), isRequest)
                    mAdapter = BatchPropertyAdapter(converDto(batchPropertyDtos), isRequest)
                    mAdapter.setTextChangeListener(this@StockTakingActivity)
                    findViewById<RecyclerView>(R.id.rlv_property).adapter = mAdapter
                    findViewById<DrawerLayout>(R.id.dl).openDrawer(Gravity.RIGHT)
                }
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                super.showError(error)
            }
        }))
    }

    /**
     * Copies each server field into the adapter's form. The field name becomes batchPropertyId,
     * which createBatchProperty uses as the request field name. A field is primary and shown
     * unless isPrimary is "0".
     */
    fun converDto(list: List<BatchPropertyDto>): List<ConvertDto> {
        var convertDtos = ArrayList<ConvertDto>()
        for (dto in list) {
            val convertDto = ConvertDto()
            convertDto.batchPropertyId = dto.fieldName
            convertDto.property = dto.fieldDescription
            convertDto.dataType = dto.fieldType
            convertDto.primary = !TextUtils.equals(dto.isPrimary, "0")
            convertDto.isShow = !TextUtils.equals(dto.isPrimary, "0")
            convertDto.enumsData = dto.enumsData
            convertDto.defaultValue = dto.defaultValue
            convertDto.shelflifeDays = dto.shelflifeDays
            convertDtos.add(convertDto)
        }
        return convertDtos
    }

    /**
     * Keeps the two linked date fields shelflifeDays apart; it does nothing unless both views are
     * given. Type 0 adds shelflifeDays to the new date and writes the result to producedDay. Type
     * 1 subtracts the days and writes startDay. A date that will not parse is printed and ignored.
     */
    override fun onTextChangeed(viwGroup: DatePickerView?, newDate: String?, type: Int, startDay: DatePickerView?, producedDay: DatePickerView?, shelflifeDays: Int) {
        if (startDay == null || producedDay == null) return
        val format = SimpleDateFormat("yyyy-MM-dd")
        when (type) {
            0 -> {
                try {
                    mAdapter.setIgnoreTextChange(false)
                    val parse = format.parse(newDate)
                    val instance = Calendar.getInstance()
                    instance.time = parse
                    // Calendar.add carries into the next month, so day 25 plus 10 days lands early
                    // in the following month.
                    instance.add(Calendar.DAY_OF_MONTH, shelflifeDays)
                    producedDay.setText(format.format(instance.time))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            1 -> {
                try {
                    mAdapter.setIgnoreTextChange(false)
                    val parse = format.parse(newDate)
                    val instance = Calendar.getInstance()
                    instance.time = parse
                    // Setting a day of month below 1 is normalized into earlier months by the
                    // lenient default Calendar; for example, day 5 minus 10 gives a day in the
                    // previous month.
                    instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - shelflifeDays)
                    startDay.setText(format.format(instance.time))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
            }
        }
    }

    /**
     * The inherited back handling runs first; then the place's status change is sent, and its
     * success calls finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        modifyState()
    }

    /**
     * 修改容器任务状态
     */
    private fun modifyState() {
        // Sends the current place id so the server updates that place's status. On success the
        // screen finishes; on error the message is shown.
        showProgressDialog(R.string.in_progress)
        val request = StockTakeModifyStateRequest()
        request.ioSubtaskPlaceId = currentWmIoSubtaskPlace.id
        val baseRequest = BaseRequest<StockTakeModifyStateRequest>("AppEditIoSubPlaceStatus")
        baseRequest.data = request
        RetrofitEngine.get().stockTakeModifyState(baseRequest).enqueue(ResultCallback(object : ApiCallback<StockTakeModifyStateResponse>(this) {
            override fun onSuccess(data: StockTakeModifyStateResponse?) {
                dismissProgressDialog()
                finish()
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                super.showError(error)
                ToastUtils2.showError(error.message)
            }
        }))
    }

}
