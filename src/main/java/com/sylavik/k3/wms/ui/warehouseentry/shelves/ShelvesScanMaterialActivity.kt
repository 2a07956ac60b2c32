/*
 * Drives putaway scanning for the detail rows held in ShelvesSession. A material scan selects the
 * matching row and then does one of two things: for an untagged row it adds one transRatio to the
 * row's confirmed quantity, and for a tagged row it switches to label mode. In label mode the tags
 * of one set go out one at a time through fillTag. A null tag from the server keeps the code and
 * moves currentLabelIndex on, while the last tag goes through endTag and checkTag. Each completed
 * set adds transRatio to confirmQty and a tag entry to shelvesSubmitRequest.containerList, keyed
 * by row id as copyId. The confirm button adds the untagged rows, stores the request in the
 * session and opens the confirm page; an OK result from that page reloads the rows and resets all
 * scan state.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.callback.ViewClickListener
import com.sylavik.k3.wms.model.ScanMaterialRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ShelvesScanMaterialAdapter
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesCheckTagRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesCheckTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesFillTagRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesFillTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.ShelvesSubmitRequest
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.WmsPutAwayTagImportExcelDto
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ShelveConfirm2Activity
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.queryBatchProperty
import com.sylavik.k3.wms.view.setHidden
import com.sylavik.k3.wms.view.setVisible
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_shelves_scan_material.*

/**
 * <p>
 *     上架扫描物料及标签页面
 * </p>
 */
class ShelvesScanMaterialActivity : BaseToolbarActivity(), ViewClickListener {
    // Detail rows from the session container. Row 0 supplies custId for every material scan and
    // putawayId for the submit request, so the list must not be empty.
    private lateinit var mList: List<PutawayDetailQueryDto>
    private lateinit var mAdapter: ShelvesScanMaterialAdapter
    // Row picked by the last material scan. It is null before any match, after a scan with no
    // matching row and after the confirm page returns OK; the confirm button refuses to proceed
    // while it is null.
    internal var currentItem: PutawayDetailQueryDto? = null
    // Entries to submit, one per row id (copyId): the scan paths reuse an existing entry through
    // findAlreadyExistItem, and confirmBtnClicked replaces the entries of untagged rows.
    private var shelvesSubmitRequest = ShelvesSubmitRequest()
    // false means material mode (Enter scans a material); true means label mode (Enter sends a tag
    // of currentItem).
    internal var scanStatus: Boolean = false
    // Position in currentItem.tagConfigDtos of the tag expected next; it goes back to 0 after each
    // completed tag set.
    internal var currentLabelIndex: Int = 0
    // Result of the last material scan; its transRatio is what one scan or one full tag set adds
    // to confirmQty.
    private var currentMaterialDto: MaterialDto? = null
    // Codes of the current tag set, gathered one tag at a time and stored by tagName; checkTag
    // sends them together and initAlreadyScanLabel clears them.
    private var tagCode: String? = null
    private var tagCode02: String? = null
    private var tagCode03: String? = null
    private var tagCode04: String? = null
    private var tagCode05: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_shelves_scan_material
    }

    override fun initView(savedInstanceState: Bundle?) {
        val container = ShelvesSession.getInstance().getContainer()
        this.mList = container.putawayDetailQueryDtos
        mAdapter = ShelvesScanMaterialAdapter(this.mList as MutableList<Any>?)
        rv_material.adapter = mAdapter

        btn_change.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        // Row taps come back through onViewClicked.
        mAdapter.viewClickListener = this
    }

    // Called by the adapter for a tapped row; it looks up that row's batch properties by customer,
    // material and batchPropertyId.
    override fun onViewClicked(v: View?, data: Any?) {
        data as PutawayDetailQueryDto
        val custId = data.custId
        val materialId = data.materialId
        queryBatchProperty(this, custId, materialId, data.batchPropertyId.toString())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts this page with an empty submit list. putawayId is read from the first detail row,
        // so there must be at least one.
        shelvesSubmitRequest.containerList = ArrayList()
        val container = ShelvesSession.getInstance().getContainer()
        shelvesSubmitRequest.putawayId = container.putawayDetailQueryDtos[0].putawayId
        val et = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label)
        // Enter handling lives in ScanKeyListener, which calls back into scanMaterial, fillTag,
        // endTag and checkTag.
        et.setOnKeyListener(ScanKeyListener(this))
    }

    /**
     * 记录最后一个标签的扫描值
     */
    fun endTag(tagConfigDto: TagConfigDto, code: String) {
        // Stores the final code of a set in the field named by tagName, so that checkTag sends it
        // with the codes kept earlier. A tagName outside tagCode to tagCode05 stores nothing.
        when (tagConfigDto.tagName) {
            "tagCode" -> tagCode = code
            "tagCode02" -> tagCode02 = code
            "tagCode03" -> tagCode03 = code
            "tagCode04" -> tagCode04 = code
            "tagCode05" -> tagCode05 = code
        }
    }

    fun scanMaterial(code: String) {
        // Sends the scanned value with the first row's custId. A result goes to
        // dealScanMaterialResponse; an error shows a toast and puts focus back on the input.
        showProgressDialog(resources.getString(R.string.in_progress))
        val request = ScanMaterialRequest()
        request.custId = mList[0].custId
        request.scanValue = code
        val api = BaseRequest<ScanMaterialRequest>("AppScanMaterial")
        api.data = request
        ServiceHolder.getInstance().appScanMaterial(api).enqueue(ResultCallback(object :
            ApiCallback<ScanMaterielResponse>() {
            override fun onSuccess(scanResult: ScanMaterielResponse) {
                dismissProgressDialog()
                dealScanMaterialResponse(scanResult)
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
                super.showError(error)
            }
        }))
    }

    // Sends a non-last tag of the set. The field is chosen by tagName, as in endTag and the
    // null-result path.
    fun fillTag(code: String) {
        val tagConfigDtos = currentItem!!.tagConfigDtos
        scanStatus = true
        // ScanKeyListener calls this only while currentLabelIndex + 1 is less than the tag count,
        // so the index is in range.
        val tagConfigDto = tagConfigDtos[currentLabelIndex]
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).hint =
            getString(R.string.shelves_scan_label_prompt, tagConfigDto.tagDesc)

        val request = ShelvesFillTagRequest()
        request.putawayItemId = currentItem!!.id.toString()
        // Only the field for this one tag is set on the request.
        when (tagConfigDto.tagName) {
            "tagCode" -> request.tagCode = code
            "tagCode02" -> request.tagCode02 = code
            "tagCode03" -> request.tagCode03 = code
            "tagCode04" -> request.tagCode04 = code
            "tagCode05" -> request.tagCode05 = code
        }
        val api = BaseRequest<ShelvesFillTagRequest>("AppPutawayFillTag")
        api.data = request
        ServiceHolder.getInstance().putawayFillTag(api).enqueue(ResultCallback(object :
            ApiCallback<ShelvesFillTagResponse>() {
            override fun onSuccess(result: ShelvesFillTagResponse) {
                dismissProgressDialog()
                // A null tag means the set is not resolved yet, so the code is kept and the next
                // tag is asked for. A non-null tag carries the whole set and completes it.
                if (result.wmPutawayItemTag == null) {
                    dealFillTagResponseFail(tagConfigDto, code)
                } else {
                    dealFillTagResponseSuccess(result)
                }
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
                super.showError(error)
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
            }
        }))
    }

    /**
     * 组织上架单数据
     */
    private fun dealFillTagResponseSuccess(result: ShelvesFillTagResponse) {
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)
        // The next set starts again from the first tag.
        currentLabelIndex = 0

        val currentItem = currentItem
        val confirmQty = currentItem!!.confirmQty
        // One completed set counts as one transRatio; for example, confirmQty 4 with transRatio 2
        // becomes 6.
        currentItem.confirmQty = confirmQty.add(currentMaterialDto!!.transRatio)
        mAdapter.notifyDataSetChanged()

        // Reuses this row's submit entry or creates it. Either way qty holds the confirmed amount
        // and waitConfirmQty the rest: with qty 10 and confirmQty 6, the entry gets 6 and 4.
        val dto = findAlreadyExistItem()
        if (dto == null) {
            val containerDto = PutawayContainerDto()
            containerDto.putawayId = currentItem.putawayId
            containerDto.copyId = currentItem.id
            containerDto.item = currentItem.item
            containerDto.doConfirm = 1
            containerDto.containerId = currentItem.containerId
            containerDto.placeId = currentItem.placeId
            containerDto.qty = currentItem.confirmQty
            containerDto.waitConfirmQty = currentItem.qty.subtract(currentItem.confirmQty)

            val list = ArrayList<WmsPutAwayTagImportExcelDto>()
            containerDto.tags = list

            val tagDto = WmsPutAwayTagImportExcelDto()
            if (result.wmPutawayItemTag != null) {
                tagDto.tagCode = result.wmPutawayItemTag!!.tagCode
                tagDto.tagCode02 = result.wmPutawayItemTag!!.tagCode02
                tagDto.tagCode03 = result.wmPutawayItemTag!!.tagCode03
                tagDto.tagCode04 = result.wmPutawayItemTag!!.tagCode04
                tagDto.tagCode05 = result.wmPutawayItemTag!!.tagCode05
            }
            list.add(tagDto)

            shelvesSubmitRequest.containerList.add(containerDto)
        } else {
            // 数据已存在，只添加标签信息
            val tagDto = WmsPutAwayTagImportExcelDto()
            tagDto.tagCode = result.wmPutawayItemTag!!.tagCode
            tagDto.tagCode02 = result.wmPutawayItemTag!!.tagCode02
            tagDto.tagCode03 = result.wmPutawayItemTag!!.tagCode03
            tagDto.tagCode04 = result.wmPutawayItemTag!!.tagCode04
            tagDto.tagCode05 = result.wmPutawayItemTag!!.tagCode05
            dto.tags.add(tagDto)

            dto.qty = currentItem.confirmQty
            dto.waitConfirmQty = currentItem.qty.subtract(currentItem.confirmQty)
        }
        // Once the row is fully confirmed, the screen goes back to material mode for the next
        // scan.
        if (currentItem.qty.compareTo(currentItem.confirmQty) == 0) {
            scanStatus = false
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setHint(R.string.scan_material)
        }
    }

    // Keeps the code just sent under its tagName and prompts for the next tag. fillTag runs only
    // for tags before the last, so index + 1 still points inside tagConfigDtos.
    private fun dealFillTagResponseFail(
        tagConfigDto: TagConfigDto,
        code: String
    ) {
        when (tagConfigDto.tagName) {
            "tagCode" -> tagCode = code
            "tagCode02" -> tagCode02 = code
            "tagCode03" -> tagCode03 = code
            "tagCode04" -> tagCode04 = code
            "tagCode05" -> tagCode05 = code
        }
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)
        currentLabelIndex += 1
        val next = currentItem!!.tagConfigDtos[currentLabelIndex]
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).hint =
            getString(R.string.shelves_scan_label_prompt, next.tagDesc)
    }

    // Checks a full tag set for currentItem. It builds one import row with item, orderId and the
    // tag codes, sends the row's recorded tags as excludeTags, and on success passes the request
    // to checkTagSuccess.
    fun checkTag() {
        val request = ShelvesCheckTagRequest()
        request.putawayItemId = currentItem!!.id
        val list = ArrayList<WmsPutAwayTagImportExcelDto>()
        val tagDto = WmsPutAwayTagImportExcelDto()
        request.importExcelDtos = list
        tagDto.item = currentItem!!.item
        tagDto.poId = currentItem!!.orderId
        val tagConfigDtos = currentItem!!.tagConfigDtos

        // 只有一个标签时直接取输入框中的内容
        if (tagConfigDtos.size == 1) {
            val tag = tagConfigDtos[0]
            when (tag.tagName) {
                "tagCode" -> tagDto.tagCode = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).text.toString()
                "tagCode02" -> tagDto.tagCode02 = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).text.toString()
                "tagCode03" -> tagDto.tagCode03 = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).text.toString()
                "tagCode04" -> tagDto.tagCode04 = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).text.toString()
                "tagCode05" -> tagDto.tagCode05 = findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).text.toString()
            }
        } else {
            // For sets of several tags, these are the codes kept by dealFillTagResponseFail plus
            // the last one stored by endTag.
            tagDto.tagCode = tagCode
            tagDto.tagCode02 = tagCode02
            tagDto.tagCode03 = tagCode03
            tagDto.tagCode04 = tagCode04
            tagDto.tagCode05 = tagCode05
        }

        // 当前明细已扫描的标签集合，告知后台校验的时候需要排除
        val excludeTags = ArrayList<WmsPutAwayTagImportExcelDto>()
        request.excludeTags = excludeTags
        val dto = findAlreadyExistItem()
        if (dto != null) {
            excludeTags.addAll(dto.tags)
        }

        list.add(tagDto)
        val api = BaseRequest<ShelvesCheckTagRequest>("AppRkPutCheckTag")
        api.data = request
        ServiceHolder.getInstance().putawayCheckTag(api).enqueue(ResultCallback(object :
            ApiCallback<ShelvesCheckTagResponse>() {
            override fun onSuccess(result: ShelvesCheckTagResponse?) {
                dismissProgressDialog()
                checkTagSuccess(request)
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
            }

            override fun showError(error: ApiError) {
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
                super.showError(error)
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
            }
        }))
    }

    /**
     * 上架单数据处理
     */
    private fun checkTagSuccess(request: ShelvesCheckTagRequest) {
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)

        // Goes back to the first tag's prompt before the quantity check, which may then replace
        // the hint with the material prompt.
        currentLabelIndex = 0
        val tagConfigDtos = currentItem!!.tagConfigDtos
        val tagConfigDto = tagConfigDtos[currentLabelIndex]
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).hint =
            getString(R.string.shelves_scan_label_prompt, tagConfigDto.tagDesc)

        val currentItem = currentItem
        val confirmQty = currentItem!!.confirmQty
        // Counts the same way as the fill path: one set adds one transRatio. With qty 10,
        // confirmQty 8 and transRatio 2, confirmQty becomes 10 and label mode ends.
        currentItem.confirmQty = confirmQty.add(currentMaterialDto!!.transRatio)

        mAdapter.notifyDataSetChanged()

        if (currentItem.qty.compareTo(currentItem.confirmQty) == 0) {
            scanStatus = false
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setHint(R.string.scan_material)
        }

        val dto = findAlreadyExistItem()
        if (dto == null) {
            val putawayContainerDto = PutawayContainerDto()
            putawayContainerDto.copyId = currentItem.id
            putawayContainerDto.doConfirm = 1
            putawayContainerDto.putawayId = currentItem.putawayId
            putawayContainerDto.item = currentItem.item
            putawayContainerDto.containerId = currentItem.containerId
            putawayContainerDto.placeId = currentItem.placeId
            putawayContainerDto.qty = currentItem.confirmQty
            putawayContainerDto.waitConfirmQty = currentItem.qty.subtract(currentItem.confirmQty)

            val list = ArrayList<WmsPutAwayTagImportExcelDto>()
            putawayContainerDto.tags = list
            val tagDto = WmsPutAwayTagImportExcelDto()
            // A new entry takes its codes from the kept tag fields; an existing entry takes them
            // from the first import row of the checked request.
            tagDto.tagCode = tagCode
            tagDto.tagCode02 = tagCode02
            tagDto.tagCode03 = tagCode03
            tagDto.tagCode04 = tagCode04
            tagDto.tagCode05 = tagCode05
            list.add(tagDto)

            shelvesSubmitRequest.containerList.add(putawayContainerDto)
        } else {
            val tagDto = WmsPutAwayTagImportExcelDto()
            tagDto.tagCode = request.importExcelDtos!![0].tagCode
            tagDto.tagCode02 = request.importExcelDtos!![0].tagCode02
            tagDto.tagCode03 = request.importExcelDtos!![0].tagCode03
            tagDto.tagCode04 = request.importExcelDtos!![0].tagCode04
            tagDto.tagCode05 = request.importExcelDtos!![0].tagCode05
            dto.tags.add(tagDto)
            dto.qty = currentItem.confirmQty
            dto.waitConfirmQty = currentItem.qty.subtract(currentItem.confirmQty)
        }
        // Clears the kept codes so that the next set starts empty.
        initAlreadyScanLabel()
    }

    // Returns the first submit entry whose copyId equals currentItem's id, or null; currentItem
    // must already be set.
    private fun findAlreadyExistItem(): PutawayContainerDto? {
        val copyId = currentItem!!.id
        val containerList = shelvesSubmitRequest.containerList
        if (containerList.isEmpty()) {
            return null
        }
        containerList.forEach { item ->
            when (item.copyId) {
                copyId -> return item
            }
        }
        return null
    }

    private fun initAlreadyScanLabel() {
        tagCode = null
        tagCode02 = null
        tagCode03 = null
        tagCode04 = null
        tagCode05 = null
    }

    private fun dealScanMaterialResponse(result: ScanMaterielResponse) {
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
        // Uses only the first material in the response, which must hold at least one.
        val dto = result.materialDtos[0]
        currentMaterialDto = dto

        currentItem = null
        // Marks matching rows as chosen and clears all others. If several rows share the material,
        // the last of them becomes currentItem.
        mList.forEach { item ->
            when {
                item.materialId == dto.materialId -> {
                    item.isChoosed = true
                    currentItem = item
                }
                else -> item.isChoosed = false
            }
        }
        // With no matching row, currentItem stays null. A null hasTag is treated as untagged.
        if (currentItem == null) {
            ToastUtils2.showWarning(R.string.shelves_prompt)
        } else if (currentItem!!.hasTag != null && currentItem!!.hasTag!!) {
            // Label mode only while one more tag set fits the qty.
            if (currentItem!!.confirmQty.add(dto.transRatio).compareTo(currentItem!!.qty) > 0) {
                ToastUtils2.showWarning(R.string.num_overtop)
                return
            }
            // Enters label mode with a blank field, a prompt for the first tag config and the
            // switch button shown.
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)
            val configDto = currentItem!!.tagConfigDtos[0]
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).hint =
                getString(R.string.shelves_scan_label_prompt, configDto.tagDesc)
            scanStatus = true
            setVisible(btn_change, true)
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
        } else {
            // For untagged rows, each scan adds transRatio directly but is refused if the sum
            // would pass qty: qty 10, confirmQty 9 and transRatio 2 give 11, which is refused.
            val confirmQty = currentItem!!.confirmQty
            val decimal = confirmQty.add(dto.transRatio)
            if (decimal.compareTo(currentItem!!.qty) > 0) {
                ToastUtils2.showWarning(R.string.num_overtop)
            } else {
                currentItem!!.confirmQty = decimal
                mAdapter.notifyDataSetChanged()
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).requestFocus()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_change -> onChangeStatusBtnClicked()
            R.id.btn_confirm -> confirmBtnClicked()
        }
    }

    // Switches mode after clearing the field, the kept codes and the tag index. Entering label
    // mode needs a tagged currentItem and room for one more transRatio. Any exception thrown
    // inside, for example from a null hasTag or currentMaterialDto, shows a system-error toast
    // instead.
    private fun onChangeStatusBtnClicked() {
        try {
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)
            initAlreadyScanLabel()
            currentLabelIndex = 0

            if (scanStatus) {
                scanStatus = false
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setHint(R.string.scan_material)
                setHidden(btn_change, true)
            } else if (currentItem != null && currentItem!!.hasTag!!) {
                if (currentItem!!.confirmQty.add(currentMaterialDto!!.transRatio).compareTo(currentItem!!.qty) > 0) {
                    ToastUtils2.showWarning(R.string.num_overtop)
                    return
                }
                scanStatus = true
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setHint(R.string.scan_label)
            } else {
                ToastUtils2.showWarning(R.string.shelves_prompt1)
            }
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    private fun confirmBtnClicked() {
        if (currentItem == null) {
            ToastUtils2.showWarning(R.string.no_shelves_detail)
        } else {
            // Only rows whose hasTag is null, or false with a non-null confirmQty, are checked and
            // submitted here; tagged rows got their entries while scanning.
            var qtyOver = false
            var matName = ""
            for (dto in mList) {
                if (dto.hasTag != null && (dto.hasTag!! || dto.confirmQty == null)) {
                    continue
                }
                if (dto.confirmQty.compareTo(dto.qty) > 0) {
                    qtyOver = true
                    // matName keeps the name of the last row found over qty.
                    matName = dto.materialName
                }
            }
            when {
                qtyOver -> ToastUtils2.showWarning(getString(R.string.shelves_qty_over, matName))
                else -> {
                    for (dto in mList) {
                        when {
                            dto.hasTag != null && (dto.hasTag!! || dto.confirmQty == null) -> continue
                            else -> {
                                val dt = PutawayContainerDto()
                                dt.copyId = dto.id
                                dt.putawayId = dto.putawayId
                                dt.doConfirm = 1
                                dt.item = dto.item
                                dt.containerId = dto.containerId
                                dt.placeId = dto.placeId
                                dt.qty = dto.confirmQty
                                dt.waitConfirmQty = dto.qty.subtract(dto.confirmQty)
                                // Replacing by copyId keeps one entry per row when confirm is
                                // pressed more than once.
                                shelvesSubmitRequest.containerList.removeAll { it.copyId == dto.id }
                                shelvesSubmitRequest.containerList.add(dt)
                            }
                        }
                    }
                    if (shelvesSubmitRequest.containerList.isEmpty()) {
                        ToastUtils2.showWarning(R.string.no_shelves_detail)
                    } else {
                        ShelvesSession.getInstance().setSubmitRequest(shelvesSubmitRequest)
                        // Request code 1 is the one matched in onActivityResult.
                        jumpActivityForResult(this, ShelveConfirm2Activity::class.java, 1)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                // After an OK from the confirm page, reloads the rows from the session and resets
                // all scan state, leaving material mode with an empty submit list.
                val container = ShelvesSession.getInstance().getContainer()
                mList = container.putawayDetailQueryDtos
                mAdapter.setNewData(mList)
                shelvesSubmitRequest.containerList.clear()
                currentLabelIndex = 0
                currentItem = null
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setText(null as String?)
                initAlreadyScanLabel()
                scanStatus = false
                findViewById<NoAutoPopInputMethodEditText>(R.id.et_material_label).setHint(R.string.scan_material)
                setHidden(btn_change, true)
            }
        }
    }
}
