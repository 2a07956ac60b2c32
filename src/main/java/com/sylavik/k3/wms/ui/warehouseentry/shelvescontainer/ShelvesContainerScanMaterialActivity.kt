/*
 * Drives the screen for scanning materials and tags while putting one container's items away, and
 * builds the ShelvesSubmitRequest for the confirm screen. Items come from
 * ShelvesSession.container2. A material scan selects the matching item and either counts its
 * transRatio at once or, for tagged items, switches to label mode. In label mode each configured
 * tag is scanned in order through fillTag, and the last one through endTag and checkTag. Every
 * accepted set adds transRatio to confirmQty and stores its tags in a PutawayContainerDto keyed by
 * copyId. Confirm hands the request on, and an OK result resets all shared state.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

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
import com.sylavik.k3.wms.ui.warehouseentry.shelves.session.ShelvesSession
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto
import com.sylavik.k3.wms.view.queryBatchProperty
import com.sylavik.k3.wms.view.setHidden
import com.sylavik.k3.wms.view.setVisible
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_shelves_container_scan_material.*

class ShelvesContainerScanMaterialActivity : BaseToolbarActivity(), ViewClickListener {

    private lateinit var mAdapter: ShelvesScanMaterialAdapter
    // Holds the same list object as the session container's putawayItemDtos; confirmQty and
    // isChoosed are changed in place on its items.
    private lateinit var mList: List<PutawayDetailQueryDto>

    // false means a material scan is expected; true means label mode, where Enter feeds tags of
    // currentItem.
    internal var scanStatus = false
    // Item chosen by the last material scan; most methods dereference it with !!, so they rely on
    // a prior successful scan.
    internal var currentItem: PutawayDetailQueryDto? = null
    // Position in currentItem.tagConfigDtos of the label expected next; set back to 0 when a set
    // ends or the mode changes.
    internal var currentLabelIndex = 0
    // Labels collected for the current tag set, one field per tagName slot; cleared by
    // initAlreadyScanLabel.
    private var tagCode: String? = null
    private var tagCode02: String? = null
    private var tagCode03: String? = null
    private var tagCode04: String? = null
    private var tagCode05: String? = null

    // Material from the last scan; its transRatio is the quantity added for each scan or completed
    // tag set.
    private var currentMaterialDto: MaterialDto? = null

    // Accumulates one PutawayContainerDto per put-away item, matched through copyId, until confirm
    // hands it to the session.
    private var shelvesSubmitRequest: ShelvesSubmitRequest = ShelvesSubmitRequest()

    override fun getLayoutId(): Int = R.layout.activity_shelves_container_scan_material

    override fun initView(savedInstanceState: Bundle?) {
        val session = ShelvesSession.getInstance()
        val container = session.container2
        mList = container.putawayItemDtos
        // The cast passes the adapter the same list, so in-place item changes show after
        // notifyDataSetChanged.
        mAdapter = ShelvesScanMaterialAdapter(mList as MutableList<Any>)
        rv_material.adapter = mAdapter
        btn_change.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        mAdapter.viewClickListener = this
    }

    // Row clicks from the adapter open the batch property query for that row's item.
    override fun onViewClicked(v: View?, data: Any?) {
        val dto = data as PutawayDetailQueryDto
        val custId = dto.custId
        val materialId = dto.materialId
        // The id is sent as the text of its Long value.
        val batchPropertyId = dto.batchPropertyId.toLong().toString()
        queryBatchProperty(this, custId, materialId, batchPropertyId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A fresh container list must exist before any scan can add an entry to it.
        shelvesSubmitRequest.let {
            val containerList: MutableList<PutawayContainerDto> = mutableListOf()
            it.containerList = containerList
        }
        val session = ShelvesSession.getInstance()
        val container = session.container2
        // Takes putawayId from the first item, so at least one item is expected here.
        shelvesSubmitRequest.putawayId = container.putawayItemDtos[0].putawayId
        et_material_label.setOnKeyListener(ScanKeyListener(this))
    }

    /**
     * 给当前标签赋值
     */
    internal fun endTag(dto: TagConfigDto, tagCode: String) {
        // Each when checks one name, so at most one field is set; an unknown tagName changes
        // nothing.
        when (dto.tagName) {
            "tagCode" -> this.tagCode = tagCode
        }
        when (dto.tagName) {
            "tagCode02" -> this.tagCode02 = tagCode
        }
        when (dto.tagName) {
            "tagCode03" -> this.tagCode03 = tagCode
        }
        when (dto.tagName) {
            "tagCode04" -> this.tagCode04 = tagCode
        }
        when (dto.tagName) {
            "tagCode05" -> this.tagCode05 = tagCode
        }
    }

    /**
     * 扫描物料
     */
    internal fun scanMaterial(materialNo: String) {
        showProgressDialog(resources.getString(R.string.in_progress))
        val data = ScanMaterialRequest()
        // The customer of the first item is sent with every material scan.
        data.custId = mList[0].custId
        data.scanValue = materialNo
        val request = BaseRequest<ScanMaterialRequest>("AppScanMaterial")
        request.data = data
        ServiceHolder.getService().appScanMaterial(request)
                .enqueue(ResultCallback(object : ApiCallback<ScanMaterielResponse>() {
                    override fun onSuccess(response: ScanMaterielResponse) {
                        dismissProgressDialog()
                        dealScanMaterialResponse(response)
                    }

                    // On failure the selection and counts stay unchanged and focus returns to the
                    // field for a rescan.
                    override fun showError(error: ApiError) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                        et_material_label.requestFocus()
                        super.showError(error)
                    }
                }))
    }

    /**
     * 扫描标签
     */
    internal fun fillTag(tagCode: String) {
        // As in endTag, the request slot is chosen by tagName.
        val tagConfigDtos: MutableList<TagConfigDto> = currentItem!!.tagConfigDtos
        // Label mode stays on while this set is still being scanned.
        scanStatus = true
        val dto = tagConfigDtos[currentLabelIndex]
        et_material_label.hint = getString(R.string.shelves_scan_label_prompt, dto.tagDesc)

        val data = ShelvesFillTagRequest()
        data.putawayItemId = currentItem!!.id.toString()
        when (dto.tagName) {
            "tagCode" -> data.tagCode = tagCode
            "tagCode02" -> data.tagCode02 = tagCode
            "tagCode03" -> data.tagCode03 = tagCode
            "tagCode04" -> data.tagCode04 = tagCode
            "tagCode05" -> data.tagCode05 = tagCode
        }

        val request = BaseRequest<ShelvesFillTagRequest>("AppPutawayFillTag")
        request.data = data
        ServiceHolder.getService().putawayFillTag(request)
                .enqueue(ResultCallback(object : ApiCallback<ShelvesFillTagResponse>() {
                    override fun onSuccess(response: ShelvesFillTagResponse) {
                        dismissProgressDialog()
                        // A null wmPutawayItemTag keeps this label locally and moves on to the
                        // next config; a returned tag is recorded as a finished set.
                        if (response.wmPutawayItemTag == null)
                            dealFillTagResponseFail(dto, tagCode)
                        else
                            dealFillTagResponseSuccess(response)
                        et_material_label.requestFocus()
                    }

                    override fun showError(error: ApiError) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                        et_material_label.requestFocus()
                        super.showError(error)
                    }
                }))
    }

    @Suppress("NAME_SHADOWING")
    private fun dealFillTagResponseSuccess(response: ShelvesFillTagResponse) {
        et_material_label.setText(null)
        currentLabelIndex = 0
        currentItem!!.confirmQty = currentItem!!.confirmQty.add(currentMaterialDto!!.transRatio)
        mAdapter.notifyDataSetChanged()
        // Looked up after confirmQty changes, so the quantities written below use the new count.
        val oldDto = findAlreadyExistItem()

        if (oldDto == null) {
            val dto = PutawayContainerDto()
            dto.putawayId = currentItem!!.putawayId
            dto.copyId = currentItem!!.id
            dto.item = currentItem!!.item
            dto.doConfirm = 1
            dto.containerId = currentItem!!.containerId
            dto.placeId = currentItem!!.placeId
            dto.qty = currentItem!!.confirmQty
            // waitConfirmQty is what remains, qty minus the updated confirmQty.
            dto.waitConfirmQty = currentItem!!.qty.subtract(currentItem!!.confirmQty)
            val tags = mutableListOf<WmsPutAwayTagImportExcelDto>()
            dto.tags = tags
            val excelDto = WmsPutAwayTagImportExcelDto()
            excelDto.tagCode = response.wmPutawayItemTag.tagCode
            excelDto.tagCode02 = response.wmPutawayItemTag.tagCode02
            excelDto.tagCode03 = response.wmPutawayItemTag.tagCode03
            excelDto.tagCode04 = response.wmPutawayItemTag.tagCode04
            excelDto.tagCode05 = response.wmPutawayItemTag.tagCode05
            tags.add(excelDto)

            shelvesSubmitRequest.containerList.add(dto)
        } else {
            // An existing entry for this item gets the new tag row and refreshed quantities
            // instead of a second entry.
            val excelDto = WmsPutAwayTagImportExcelDto()
            excelDto.tagCode = response.wmPutawayItemTag.tagCode
            excelDto.tagCode02 = response.wmPutawayItemTag.tagCode02
            excelDto.tagCode03 = response.wmPutawayItemTag.tagCode03
            excelDto.tagCode04 = response.wmPutawayItemTag.tagCode04
            excelDto.tagCode05 = response.wmPutawayItemTag.tagCode05
            oldDto.tags.add(excelDto)
            oldDto.qty = currentItem!!.confirmQty
            oldDto.waitConfirmQty = currentItem!!.qty.subtract(currentItem!!.confirmQty)
        }
        if (currentItem!!.qty.compareTo(currentItem!!.confirmQty) == 0) {
            scanStatus = false
            et_material_label.setHint(R.string.scan_material)
        }
    }

    // Keeps the scanned label in its tagName field, then advances to the next config and shows its
    // description as the hint.
    private fun dealFillTagResponseFail(dto: TagConfigDto, tagCode: String) {
        when (dto.tagName) {
            "tagCode" -> this.tagCode = tagCode
        }
        when (dto.tagName) {
            "tagCode02" -> this.tagCode02 = tagCode
        }
        when (dto.tagName) {
            "tagCode03" -> this.tagCode03 = tagCode
        }
        when (dto.tagName) {
            "tagCode04" -> this.tagCode04 = tagCode
        }
        when (dto.tagName) {
            "tagCode05" -> this.tagCode05 = tagCode
        }
        et_material_label.setText(null)
        // fillTag is only reached while currentLabelIndex + 1 is below the config count, so the
        // incremented index is in range.
        currentLabelIndex++
        val dto = currentItem!!.tagConfigDtos[currentLabelIndex]
        et_material_label.hint = getString(R.string.shelves_scan_label_prompt, dto.tagDesc)

    }

    /**
     * 检查标签
     */
    internal fun checkTag() {
        // Sends the finished tag set of the current item as one import row, together with its item
        // and order id, for the server to check.
        val data = ShelvesCheckTagRequest()
        data.putawayItemId = currentItem!!.id

        val list = mutableListOf<WmsPutAwayTagImportExcelDto>()
        val baseDto = WmsPutAwayTagImportExcelDto()
        data.importExcelDtos = list
        baseDto.item = currentItem!!.item
        baseDto.poId = currentItem!!.orderId

        val tagConfigDtos = currentItem!!.tagConfigDtos
        // With a single tag config the label is read straight from the field. With several, the
        // fields filled by endTag and dealFillTagResponseFail are used.
        if (tagConfigDtos.size == 1) {
            val config = tagConfigDtos[0]
            when (config.tagName) {
                "tagCode" -> baseDto.tagCode = et_material_label.text.toString()
            }
            when (config.tagName) {
                "tagCode02" -> baseDto.tagCode02 = et_material_label.text.toString()
            }
            when (config.tagName) {
                "tagCode03" -> baseDto.tagCode03 = et_material_label.text.toString()
            }
            when (config.tagName) {
                "tagCode04" -> baseDto.tagCode04 = et_material_label.text.toString()
            }
            when (config.tagName) {
                "tagCode05" -> baseDto.tagCode05 = et_material_label.text.toString()
            }
        } else {
            baseDto.tagCode = tagCode
            baseDto.tagCode02 = tagCode02
            baseDto.tagCode03 = tagCode03
            baseDto.tagCode04 = tagCode04
            baseDto.tagCode05 = tagCode05
        }
        data.apply {
            this.excludeTags = mutableListOf()
            // Tags already recorded for this item are sent as exclusions.
            val oldDto = findAlreadyExistItem()
            if (oldDto != null)
                excludeTags.addAll(oldDto.tags)
        }
        list.add(baseDto)
        val request = BaseRequest<ShelvesCheckTagRequest>("AppRkPutCheckTag")
        request.data = data
        ServiceHolder.getService().putawayCheckTag(request)
                .enqueue(ResultCallback(object : ApiCallback<ShelvesCheckTagResponse>() {
                    override fun onSuccess(response: ShelvesCheckTagResponse) {
                        dismissProgressDialog()
                        // The sent request is passed on so that its row can be stored when the
                        // item already has an entry.
                        checkTagSuccess(data)
                        et_material_label.requestFocus()
                    }

                    override fun showError(error: ApiError) {
                        dismissProgressDialog()
                        ToastUtils2.showError(error.message)
                        super.showError(error)
                        et_material_label.requestFocus()
                    }
                }))
    }

    // Counts one checked tag set: resets to the first label, adds transRatio to confirmQty and
    // records the tags in the item's entry. Example: qty 4, confirmQty 2 and transRatio 2 give 4,
    // so the screen returns to material mode.
    private fun checkTagSuccess(request: ShelvesCheckTagRequest) {
        et_material_label.setText(null)
        currentLabelIndex = 0
        val tagConfigDtos = currentItem!!.tagConfigDtos
        val dto = tagConfigDtos[currentLabelIndex]
        et_material_label.hint = getString(R.string.shelves_scan_label_prompt, dto.tagDesc)
        currentItem!!.confirmQty = currentItem!!.confirmQty.add(currentMaterialDto!!.transRatio)
        mAdapter.notifyDataSetChanged()
        if (currentItem!!.qty.compareTo(currentItem!!.confirmQty) == 0) {
            scanStatus = false
            et_material_label.setHint(R.string.scan_material)
        }
        // Looked up after the count changes, so the stored quantities use the new confirmQty.
        val oldDto = findAlreadyExistItem()

        if (oldDto == null) {
            val newDto = PutawayContainerDto()
            newDto.copyId = currentItem!!.id
            newDto.doConfirm = 1
            newDto.putawayId = currentItem!!.putawayId
            newDto.item = currentItem!!.item
            newDto.containerId = currentItem!!.containerId
            newDto.placeId = currentItem!!.placeId
            newDto.qty = currentItem!!.confirmQty
            newDto.waitConfirmQty = currentItem!!.qty.subtract(currentItem!!.confirmQty)
            val tags = mutableListOf<WmsPutAwayTagImportExcelDto>()
            newDto.tags = tags
            val excelDto = WmsPutAwayTagImportExcelDto()
            excelDto.tagCode = tagCode
            excelDto.tagCode02 = tagCode02
            excelDto.tagCode03 = tagCode03
            excelDto.tagCode04 = tagCode04
            excelDto.tagCode05 = tagCode05
            tags.add(excelDto)

            shelvesSubmitRequest.containerList.add(newDto)
        } else {
            val excelDto = WmsPutAwayTagImportExcelDto()
            // Copies the row that was sent in checkTag.
            excelDto.tagCode = request.importExcelDtos[0].tagCode
            excelDto.tagCode02 = request.importExcelDtos[0].tagCode02
            excelDto.tagCode03 = request.importExcelDtos[0].tagCode03
            excelDto.tagCode04 = request.importExcelDtos[0].tagCode04
            excelDto.tagCode05 = request.importExcelDtos[0].tagCode05
            oldDto.tags.add(excelDto)
            oldDto.qty = currentItem!!.confirmQty
            oldDto.waitConfirmQty = currentItem!!.qty.subtract(currentItem!!.confirmQty)
        }
        // The collected labels are cleared only after they have been copied into the entry.
        initAlreadyScanLabel()
    }

    // Returns the first entry whose copyId equals the id of currentItem, or null if none does.
    private fun findAlreadyExistItem(): PutawayContainerDto? {
        var result: PutawayContainerDto? = null
        val currentItemId: Long = currentItem!!.id
        val containerList = shelvesSubmitRequest.containerList
        if (containerList.isEmpty())
            return null
        for (dto in containerList) {
            if (dto.copyId == currentItemId) {
                result = dto
                break
            }
        }
        return result
    }

    private fun initAlreadyScanLabel() {
        tagCode = null
        tagCode02 = null
        tagCode03 = null
        tagCode04 = null
        tagCode05 = null
    }

    // Selects the item for the scanned material and applies one scan to it.
    @Suppress("NAME_SHADOWING")
    private fun dealScanMaterialResponse(response: ScanMaterielResponse) {
        et_material_label.requestFocus()
        // Only the first returned material is used.
        val dto = response.materialDtos[0]
        currentMaterialDto = dto
        currentItem = null
        // Marks every item of that material as chosen; if several match, the last one becomes
        // currentItem.
        mList.forEach {
            if (it.materialId == dto.materialId) {
                it.isChoosed = true
                currentItem = it
            } else
                it.isChoosed = false
        }

        // With no put-away item for this material, nothing is selected and nothing is counted.
        if (currentItem == null) {
            ToastUtils2.showWarning(R.string.shelves_prompt)
            return
        }

        // Tagged items are not counted on material scan. Counting happens once per completed tag
        // set, so this only switches to label mode, and only while one more set fits the qty.
        if (currentItem!!.hasTag != null && currentItem!!.hasTag) {
            if (currentItem!!.confirmQty.add(dto.transRatio).compareTo(currentItem!!.qty) > 0) {
                ToastUtils2.showWarning(R.string.num_overtop)
                return
            }
            et_material_label.setText(null)
            val config = currentItem!!.tagConfigDtos[0]
            et_material_label.hint = getString(R.string.shelves_scan_label_prompt, config.tagDesc)

            scanStatus = true
            setVisible(btn_change, true)
            et_material_label.requestFocus()
            return
        }
        // For an untagged item one scan adds transRatio. Example: confirmQty 8 and transRatio 2
        // with qty 10 give exactly 10, which is allowed; with qty 9 the scan is refused.
        if (currentItem!!.confirmQty.add(dto.transRatio).compareTo(currentItem!!.qty) > 0) {
            ToastUtils2.showWarning(R.string.num_overtop)
            return
        }

        currentItem!!.confirmQty = currentItem!!.confirmQty.add(dto.transRatio)
        mAdapter.notifyDataSetChanged()
        et_material_label.requestFocus()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_change -> onChangeStatusBtnClicked()
            R.id.btn_confirm -> confirmBtnClicked()
            else -> {
            }
        }
    }

    // Toggles between material and label mode; text, collected labels and the label index are
    // cleared in both directions.
    private fun onChangeStatusBtnClicked() {
        et_material_label.setText(null)
        initAlreadyScanLabel()
        currentLabelIndex = 0
        if (scanStatus) {
            scanStatus = false
            et_material_label.setHint(R.string.scan_material)
            setHidden(btn_change, true)
        } else {
            if (currentItem != null) {
                // Label mode is only allowed for a selected item that has tags and room for one
                // more set.
                if (currentItem!!.hasTag != null && currentItem!!.hasTag) {
                    if (currentItem!!.confirmQty.add(currentMaterialDto!!.transRatio).compareTo(currentItem!!.qty) > 0) {
                        ToastUtils2.showWarning(R.string.num_overtop)
                        return
                    }
                    scanStatus = true
                    et_material_label.setHint(R.string.scan_label)
                    return
                }
            }
            // Reached when no item is selected or the selected item has no tags.
            ToastUtils2.showWarning(R.string.shelves_prompt1)
        }
    }

    // Checks quantities, adds entries for untagged items and hands the request to the confirm
    // screen.
    private fun confirmBtnClicked() {
        if (currentItem == null) {
            ToastUtils2.showWarning(R.string.no_shelves_detail)
            return
        }
        var flag = false
        var matterialName = ""
        mList.forEach {
            // Untagged items are those with hasTag null or false. Any of them counted above qty
            // blocks confirm, and the last such name is shown.
            if ((it.hasTag == null || (!it.hasTag && it.confirmQty != null))
                    && it.confirmQty.compareTo(it.qty) > 0) {
                flag = true
                matterialName = it.materialName
            }
        }
        if (flag) {
            ToastUtils2.showWarning(getString(R.string.shelves_qty_over, matterialName))
            return
        }
        mList.forEach {
            if (it.hasTag == null || (!it.hasTag && it.confirmQty != null)) {
                // Replacing by copyId keeps one entry per item if confirm is pressed again; tagged
                // items keep the entries built while their tags were scanned.
                shelvesSubmitRequest.containerList.removeAll { old -> old.copyId == it.id }
                val dto = PutawayContainerDto()
                dto.copyId = it.id
                dto.putawayId = it.putawayId
                dto.doConfirm = 1
                dto.item = it.item
                dto.containerId = it.containerId
                dto.placeId = it.placeId
                dto.qty = it.confirmQty
                dto.waitConfirmQty = it.qty.subtract(it.confirmQty)
                shelvesSubmitRequest.containerList.add(dto)
            }
        }
        if (shelvesSubmitRequest.containerList.isEmpty()) {
            ToastUtils2.showWarning(R.string.no_shelves_detail)
            return
        }
        val session = ShelvesSession.getInstance()
        // The confirm screen reads the request from the session; request code 1 is matched in
        // onActivityResult.
        session.setSubmitRequest(shelvesSubmitRequest)
        jumpActivityForResult(this, ShelveContainerConfirm2Activity::class.java, 1)
    }


    // Only an OK result for request code 1 resets the screen: the list is reloaded from the
    // session and all scan state goes back to material mode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode == 1) {
            val session = ShelvesSession.getInstance()
            val container = session.container2
            mList = container.putawayItemDtos
            mAdapter.setNewData(mList)
            // The submitted entries are dropped so that the next round starts empty.
            shelvesSubmitRequest.containerList.clear()
            currentLabelIndex = 0
            currentItem = null
            et_material_label.setText(null)
            initAlreadyScanLabel()
            scanStatus = false
            et_material_label.setHint(R.string.scan_material)
            setHidden(btn_change, true)
        }
    }

}
