/*
 * Drives tag scanning for one purchase-order item during goods receipt. Each scan is split into
 * values by a server rule, then checked in turn against the configured regex mode, the local
 * uniqueness caches and the server, and assigned to the current tag field until every configured
 * field of a group is filled. A single value walks the fields one at a time and ends in a group
 * check; a batch of values, such as an RFID read, is checked together. Both paths finish with a
 * container-mix check that adds a row to the scanned list and a tag to the shared put-away item.
 * State is shared through the ReceiveGoodsState and ReceiveGoodsCache singletons and AppSession's
 * submit parameters, which the quantity and uniqueness checks read and which swipe deletion rolls
 * back.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.Gravity
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.TagAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckTagRKInParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway.PutAwayItemBuilder
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway.PutAwayView
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsCache
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto
import com.sylavik.k3.wms.model.CheckContainerMix
import com.sylavik.k3.wms.model.ScannedListTagItem
import com.sylavik.k3.wms.model.ScannedTagItem
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.view.addAfterTextChangedListener
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.isHidden
import com.sylavik.k3.wms.view.openReadActivity
import com.sylavik.k3.wms.view.setSpinnerData
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import com.zalvorix.framework.model.ApiResponse
import kotlinx.android.synthetic.main.activity_recevie_scan_tag.*
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

/**
 * Acts as the swipe listener for deleting scanned rows and as the PutAwayView that the
 * PutAwayItemBuilder presenter is built with.
 */
class SanTagActivity : BaseToolbarActivity(), OnItemSwipeListener ,PutAwayView {
    override fun onFail(error: ApiError?) {

    }
    /**
     * Tag field definitions for the item, in scan order. currentTagConfig is only ever assigned
     * from this list, so a tagCode written to it is later read back here by submitSecondCheck,
     * buildTagAction and addScannedItem.
     */
    private val tagConfigs: List<TagConfigDto>

    /**
     * Runs at construction, before initView, so ReceiveGoodsState must already hold the PO item
     * and its config data when the activity is created.
     */
    init {
        val state = ReceiveGoodsState.getInstance()
        val dto = state.poItem
        val poItemConfigData = dto.poItemConfigData
        tagConfigs = poItemConfigData.tagRkDatas
    }

    /**
     * Maps each tag code scanned on this screen to whether it was scanned under a UNIQUE field.
     * isTagUsable reads the flag to decide on re-scans, onActivityResult uses the keys to filter
     * RFID reads, and swipe deletion removes entries.
     */
    private val scannedTagMap = HashMap<String, Boolean>()
    private val tagAdapter = TagAdapter()
    /**
     * Holds lastContainerItems, the put-away items that scanned groups are merged into, and builds
     * new ones in addScannedItem.
     */
    private val presenter = PutAwayItemBuilder(this)
    /**
     * One-based position within the current tag group. It is raised for each accepted tag and
     * reset to 1 by addScannedItem, so 1 means no partial group is pending.
     */
    private var tagIndex = 1

    /**
     * Shared template adapter; initView works on a clone of it so this screen's edits go through
     * mateAdapter.
     */
    private val propertyAdapterTemplate = ReceiveGoodsState.getInstance().propertyAdapter

    /**
     * The cloned adapter's list as taken in initView. Passing it to setNewData restores the
     * properties after server values replaced the adapter's list.
     */
    private var propertyList = emptyList<BaStorageBatchPropertyDetailDto>()

    private lateinit var mateAdapter: MatePropertyAdapter

    /**
     * Set when a swipe starts and read when it completes.
     */
    private lateinit var deleteItem: ScannedListTagItem

    /**
     * The field currently being scanned; assigned only by showTagConfig.
     */
    private lateinit var currentTagConfig: TagConfigDto

    /**
     * Gives the PutAwayView contract the working adapter rather than the template.
     */
    override fun getPropertyAdapter(): MatePropertyAdapter {
        return mateAdapter
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Cloned before propertyList is taken, so propertyList is the clone's data, not the
        // template's.
        mateAdapter = propertyAdapterTemplate.clone() as MatePropertyAdapter
        propertyList = mateAdapter.data

        // The drawer cannot be swiped open; only the edit button opens it.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Every finished change to the field sends its whole text through the split rule.
        et_tag_code.addAfterTextChangedListener(true) {
            splitTagByRule(et_tag_code.text.toString())
        }

        initRfidButton()

        initSwipeDelete()

        rlv_scanned.adapter = tagAdapter
        rlv_property.adapter = mateAdapter

        tv_property_title.isHidden = mateAdapter.isAdapterEmpty
        tv_property_name.text = getString(R.string.mate_name) + ReceiveGoodsState.getInstance().material.materialName

        edit_property_btn.setOnClickListener {
            // Editing properties is refused while a tag group is half scanned, i.e. tagIndex is
            // above 1.
            if (tagIndex != 1) {
                ToastUtils2.showError("请扫描完当前标签组后再编辑")
                return@setOnClickListener
            }

            // Validation is switched on while the drawer is open; closePropertyDrawer switches it
            // off again.
            mateAdapter.setValidateOnFocusLoss(true)

            dl.openDrawer(Gravity.RIGHT)
        }

        save_btn.setOnClickListener {
            // A quiet container-mix check validates the current properties on the server and
            // closes the drawer without adding a row.
            checkContainerMix(true)
        }

        sure_btn.setOnClickListener {
            if (tagAdapter.isAdapterEmpty) {
                ToastUtils2.showInfo("无扫描标签，无需保存")
                return@setOnClickListener
            }

            submitAndFinish()
        }

        initSpinners()

    }

    /**
     * Asks the server to split raw scanned text into tag values using the rule for this material
     * and customer. The progress dialog is dismissed only in onSuccess.
     */
    private fun splitTagByRule(tagText: String) {
        showProgressDialog(R.string.in_progress)

        val request = SplitTagRequest().apply {
            materialId = ReceiveGoodsState.getInstance().material.materialId
            custId = AppSession.getInstance().inWareOrder.custId
            tagValue = tagText
            scanType = ""
        }

        ApiServiceHolder.getService()
                .getTagByRule(BaseRequest("AppRkGetTagByRule", request))
                .enqueue(ResultCallback(object : ApiCallback<SplitTagResponse>(this) {
                    override fun onSuccess(t: SplitTagResponse?) {
                        dismissProgressDialog()
                        dealSplitTagResponse(t)
                    }
                }))
    }

    /**
     * A null response, a null list or an empty list all count as a failed split.
     */
    private fun dealSplitTagResponse(response: SplitTagResponse?) {
        val tagValues = response?.tagValues
        if (response == null || tagValues == null || tagValues.isEmpty()) {
            ToastUtils2.showError(R.string.split_tag_error)
            return
        }

        // One value goes through the per-field path, guarded by the remaining quantity. Several
        // values go through the batch path, guarded by isOverScanned and wrapped in runSafely so
        // any exception becomes a toast.
        if (tagValues.size == 1) {
            computeRemainingQty {
                checkRegexAndVerify(tagValues[0])
            }
        } else {
            if (isOverScanned(tagValues)) {
                ToastUtils2.showError(R.string.scan_tag_prompt)
                return
            }

            runSafely {
                checkRegexAndSave(tagValues)
            }
        }
    }

    /**
     * Applies the current field's regex mode to a whole batch. An empty mode skips the regex
     * entirely.
     */
    private fun checkRegexAndSave(tagValues: ArrayList<String>) {
        if (currentTagConfig.regexCheck.isNullOrEmpty()) {
            checkUniqueTags(tagValues)
            return
        }
        var regexMatch = true
        // An empty expression leaves regexMatch true. Otherwise the first value that does not
        // match stops the loop and fails the whole batch.
        if (!currentTagConfig.regexExpression.isNullOrEmpty()) {

            for (tagValue in tagValues) {
                val pattern = Pattern.compile(currentTagConfig.regexExpression)
                val matcher = pattern.matcher(tagValue)
                regexMatch = matcher.matches()
                if (!regexMatch) {
                    break
                }
            }
        }

        // STRONGCHECK rejects a mismatch, WEAKCHECK lets the user confirm it in a dialog, and
        // NOCHECK or any other mode goes straight on to the uniqueness checks.
        when (currentTagConfig.regexCheck) {
            "STRONGCHECK" -> if (regexMatch) {
                checkUniqueTags(tagValues)
            } else {
                ToastUtils2.showError(getString(R.string.tag_regex_error, currentTagConfig.tagDesc))
            }
            "NOCHECK" -> checkUniqueTags(tagValues)
            "WEAKCHECK" ->
                if (regexMatch) {
                    checkUniqueTags(tagValues)
                } else {
                    MaterialDialog.Builder(this)
                            .title(R.string.hint)
                            .content(R.string.label_error_hint)
                            .positiveText(R.string.abs_ok)
                            .negativeText(R.string.cancel)
                            .onPositive { _, _ -> checkUniqueTags(tagValues) }
                            .show()

                }

            else -> checkUniqueTags(tagValues)
        }
    }

    /**
     * Tells whether a batch holds more values than the item still needs, using the same scanned
     * total as computeRemainingQty.
     */
    private fun isOverScanned(tagValues: ArrayList<String>): Boolean {
        val dto = ReceiveGoodsState.getInstance().poItem

        val amount = dto.needQty
        val poItemId = dto.itemId


        var scanAmount = BigDecimal.ZERO
        val submitParams = AppSession.getInstance().submitParam
        for (containerDto in submitParams.containerDtos) {
            for (putAwayItem in containerDto.containerInfo) {
                if (putAwayItem.poItemId == poItemId) {
                    scanAmount = scanAmount.add(putAwayItem.scanQty)
                }
            }
        }

        // Example: needQty 10 with 7 already scanned leaves 3. A batch of 5 values gives 5 > 3, so
        // it is over-scanned; a batch of 3 is not.
        return BigDecimal(tagValues.size).compareTo(amount.subtract(scanAmount)) > 0
    }

    /**
     * Puts the properties back to the initView list before returning RESULT_OK, so values copied
     * in from the server are not left in the adapter.
     */
    private fun submitAndFinish() {
        mateAdapter.setNewData(propertyList)

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The three spinners take their options from the state's enum lists and their initial
     * selections from state.indexes, in the order stock, quality, state, so indexes needs at least
     * three entries.
     */
    private fun initSpinners() {
        val state = ReceiveGoodsState.getInstance()
        stock_sp.setSpinnerData(state.enumsOne)
        sp_material_quality.setSpinnerData(state.enumsTwo)
        sp_state.setSpinnerData(state.enumsThree)

        val indexes = state.indexes

        stock_sp.setSelection(indexes[0])
        sp_material_quality.setSelection(indexes[1])
        sp_state.setSelection(indexes[2])
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Scanning always starts with the first configured field.
        showTagConfig(0)

        refreshNeedCount()
    }

    /**
     * Swiping a row in the scanned list deletes it through onItemSwiped.
     */
    private fun initSwipeDelete() {
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(tagAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(rlv_scanned)
        tagAdapter.enableSwipeItem()
        tagAdapter.setOnItemSwipeListener(this)
    }

    /**
     * Captures the row when the swipe starts; onItemSwiped then works from this row rather than
     * from pos.
     */
    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        deleteItem = tagAdapter.data[pos]
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

    }

    /**
     * Rolls back one scanned group. The row's uuid identifies the TagActionDto created for it in
     * addScannedItem, and only the first match is removed.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val uuid = deleteItem.uuid
        val putAwayItem = deleteItem.putAwayItem

        val iterator = putAwayItem.tags.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.uuid == uuid) {
                iterator.remove()
                break
            }
        }

        // Each row counts as one unit of scanQty. Once the item reaches zero it is dropped from
        // the presenter's list.
        putAwayItem.scanQty = putAwayItem.scanQty.subtract(BigDecimal.ONE)
        if (putAwayItem.scanQty == BigDecimal.ZERO) {
            presenter.lastContainerItems.remove(putAwayItem)
        }

        // Frees every code of the group from scannedTagMap and from the cache of the field it was
        // scanned under. Fields that have no config or another property leave the caches
        // untouched.
        val scannedItems = deleteItem.items
        for (scannedItem in scannedItems) {
            scannedTagMap.remove(scannedItem.tagCode)
            when (tagConfigs.find { it.tagName == scannedItem.tagName }?.tagProperty) {
                "UNIQUE" -> ReceiveGoodsCache.getInstance().names.remove(scannedItem.tagCode)
                "SKUUNIQUE" -> ReceiveGoodsCache.getInstance().groups[ReceiveGoodsState.getInstance().material.materialId + AppSession.getInstance().inWareOrder.custId]?.remove(scannedItem.tagCode)
            }
        }

        // The received counter is recomputed from the rows that remain, and the need counter from
        // the lowered scanQty.
        tv_already_receive.text = tagAdapter.data.size.toString()
        refreshNeedCount()

        ToastUtils2.showSuccess(R.string.delete_suc)
    }

    /**
     * Paints the area under the row red while it is being swiped.
     */
    override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        canvas.drawColor(ContextCompat.getColor(itemView.context, R.color.red))
    }

    /**
     * Sums the quantity already scanned for the current order item and passes the remaining quantity on.
     * With [checkMax] the block only runs while something is left to scan.
     */
    private fun computeRemainingQty(checkMax: Boolean = true, block: (BigDecimal) -> Unit) {
        val dto = ReceiveGoodsState.getInstance().poItem

        val amount = dto.needQty
        val poItemId = dto.itemId

        // Adds up scanQty across every container in the session's submit parameters for this PO
        // item. Example: needQty 10 with items of 4 and 3 passes 3 to the block.
        var scanAmount = BigDecimal.ZERO
        val submitParams = AppSession.getInstance().submitParam
        for (containerDto in submitParams.containerDtos) {
            for (putAwayItem in containerDto.containerInfo) {
                if (putAwayItem.poItemId == poItemId) {
                    scanAmount = scanAmount.add(putAwayItem.scanQty)
                }
            }
        }

        // Without the check the block gets the raw remainder, which can be zero or negative.
        if (!checkMax) {
            block(amount.subtract(scanAmount))
            return
        }

        // compareTo ignores scale, so 10 and 10.00 count as equal. When nothing is left the block
        // does not run and an error toast is shown instead.
        if (amount.compareTo(scanAmount) > 0) {
            block(amount.subtract(scanAmount))
            return
        }

        ToastUtils2.showError(R.string.tag_max_hint)
    }

    /**
     * Switches drawer validation off before closing, the reverse of the edit button.
     */
    private fun closePropertyDrawer() {
        mateAdapter.setValidateOnFocusLoss(false)

        if (dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.closeDrawer(Gravity.RIGHT)
        }
    }

    /**
     * Applies the current field's regex mode to a single value, with the same rules as
     * checkRegexAndSave. Every accepting branch continues to the local uniqueness checks.
     */
    private fun checkRegexAndVerify(tagValue: String) {
        if (currentTagConfig.regexCheck.isNullOrEmpty()) {
            verifyAndSubmitTag(tagValue)
            return
        }

        val regexMatch = if (!currentTagConfig.regexExpression.isNullOrEmpty()) {
            Pattern.compile(currentTagConfig.regexExpression).matcher(tagValue).matches()
        } else {
            true
        }

        when (currentTagConfig.regexCheck) {
            "STRONGCHECK" -> if (regexMatch) {
                verifyAndSubmitTag(tagValue)
            } else {
                ToastUtils2.showError(getString(R.string.tag_regex_error, currentTagConfig.tagDesc))
            }
            "NOCHECK" -> verifyAndSubmitTag(tagValue)
            "WEAKCHECK" ->
                if (regexMatch) {
                    verifyAndSubmitTag(tagValue)
                } else {
                    MaterialDialog.Builder(this)
                            .title(R.string.hint)
                            .content(R.string.label_error_hint)
                            .positiveText(R.string.abs_ok)
                            .negativeText(R.string.cancel)
                            .onPositive { _, _ -> verifyAndSubmitTag(tagValue) }
                            .show()
                }

            else -> verifyAndSubmitTag(tagValue)
        }
    }

    /**
     * Runs three passes over the batch and stops on the first failure, so nothing is submitted
     * unless every value passes. recorded is true for UNIQUE fields and becomes each code's flag
     * in scannedTagMap.
     */
    private fun checkUniqueTags(tagValues: ArrayList<String>) {
        val recorded = "UNIQUE" == currentTagConfig.tagProperty

        for (tagValue in tagValues) {
            if (!isTagUsable(tagValue, recorded)) {
                ToastUtils2.showError(R.string.rk_label_error_type1)
                return
            }
        }

        // SKUUNIQUE fields and fields with an empty property both check the caches through
        // isTagNotInSku, but show different messages.
        for (tagValue in tagValues) {
            if (currentTagConfig.tagProperty == "SKUUNIQUE" && !isTagNotInSku(tagValue)) {
                ToastUtils2.showError(R.string.rk_label_error_type2)
                return
            }
        }

        for (tagValue in tagValues) {
            if (currentTagConfig.tagProperty == "" && !isTagNotInSku(tagValue)) {
                ToastUtils2.showError(R.string.rk_label_error_type3)
                return
            }
        }

        submitTagGroup(tagValues, recorded)
    }

    /**
     * Builds one TagDto per value, all for the current field (its columnNum, and the field named
     * by its tagName), and checks them together with AppCheckTagRK.
     */
    private fun submitTagGroup(tagValues: ArrayList<String>, recorded: Boolean) {
        val poItem = ReceiveGoodsState.getInstance().poItem
        val configData = poItem.poItemConfigData


        val tags = mutableListOf<TagDto>()
        for (tagValue in tagValues) {
            val tag = TagDto().apply {
                columnNum = currentTagConfig.columnNum
                item = configData.poItem
                itemId = configData.poItemId
                orderId = configData.poId
                poId = configData.poId
                materialId = ReceiveGoodsState.getInstance().material.materialId
                custId = AppSession.getInstance().inWareOrder.custId
                // The stock id is taken from the list position of the stock spinner, not from its
                // selected item.
                stockId = ReceiveGoodsState.getInstance().enumsOne[stock_sp.selectedItemPosition].id
            }

            // If TagDto has no field with the current tagName, the whole batch is dropped without
            // a message, before any progress dialog is shown.
            try {
                setFieldValue(tag, currentTagConfig.tagName, tagValue)
            } catch (e: Exception) {
                return
            }

            tags.add(tag)
        }


        val requestBody = CheckTagRKInParamDto().apply { tagDtos = tags }

        showProgressDialog(R.string.in_progress)

        ApiServiceHolder.getService()
                .checkTag(BaseRequest("AppCheckTagRK", requestBody))
                .enqueue(ResultCallback(object : ApiCallback<ApiResponse<Any>>(this) {
                    override fun onSuccess(t: ApiResponse<Any>?) {
                        dismissProgressDialog()
                        submitTagGroupFor(tags, recorded)
                    }

                }))
    }

    /**
     * Second step of the batch path. It completes each TagDto with the second check setting, the
     * quality and state spinner ids and the session's last container, then sends the batch to
     * AppCheckTagGroupRKBatch.
     */
    private fun submitTagGroupFor(tags: List<TagDto>, recorded: Boolean) {
        showProgressDialog(R.string.in_progress)

        for (tag in tags) {
            val data = ReceiveGoodsState.getInstance().poItem.poItemConfigData

            tag.apply {
                columnNum = currentTagConfig.columnNum
                item = data.poItem
                itemId = data.poItemId
                orderId = data.poId
                poId = data.poId
                materialId = ReceiveGoodsState.getInstance().material.materialId
                custId = AppSession.getInstance().inWareOrder.custId
                stockId = ReceiveGoodsState.getInstance().enumsOne[stock_sp.selectedItemPosition].id
                val mSecondRkSetting = ReceiveGoodsState.getInstance().poItem.secondRkCheck
                // An empty second check setting is sent as "1".
                if (TextUtils.isEmpty(mSecondRkSetting)) {
                    secondRkCheck = "1"
                } else {
                    secondRkCheck = mSecondRkSetting
                }

                // The spinners' items must be EnumDto for these casts to succeed.
                materialQuelity = (sp_material_quality.selectedItem as EnumDto).id
                materialState = (sp_state.selectedItem as EnumDto).id

                containerId = AppSession.getInstance().lastMessage
            }
        }

        val request = SecondRkCheckQRCodeRequest().apply {
            tagGroupRKParamList = tags
        }

        ApiServiceHolder.getService()
                .secondRkQRCodeCheck(BaseRequest("AppCheckTagGroupRKBatch", request))
                .enqueue(ResultCallback(object : ApiCallback<SecondRkCheckQRCodeResponse>(this) {
                    override fun onSuccess(t: SecondRkCheckQRCodeResponse) {
                        dismissProgressDialog()
                        // The response is stripped by filterQRCodeResponse before use, so only key
                        // fields and keep-batch properties survive in each record.
                        handleQRCodeResponse(filterQRCodeResponse(t), tags, recorded)
                    }
                }))
    }

    /**
     * On success, each tag is matched to a server record by tag code, the properties are
     * refreshed, the code is recorded in the caches and the field advances. On failure the server
     * message is shown and nothing is recorded.
     */
    private fun handleQRCodeResponse(data: SecondRkCheckQRCodeResponse, tags: List<TagDto>, recorded: Boolean) {
        val mSecondRkSetting = ReceiveGoodsState.getInstance().poItem.secondRkCheck

        val checkDtos = data.custMaterTagBatchDtos
        if (data.isResult) {
            for (j in tags.indices) {
                val checkQrDto = findMatchingCheckDto(checkDtos, tags[j])

                // Unless the setting is "3" or "5", a matched tag only resets the properties to
                // the initView list.
                if (checkQrDto != null && mSecondRkSetting != "3" && mSecondRkSetting != "5") {
                    mateAdapter.setNewData(propertyList)
                } else if (checkQrDto != null) {
                    // settings "3" and "5" take the batch properties from the matching server record
                    val newList = ArrayList<BaStorageBatchPropertyDetailDto>()
                    // This local propertyList shadows the field; it is the adapter's current data,
                    // cloned so the originals stay unchanged.
                    val propertyList = mateAdapter.data
                    for (m in propertyList) {
                        newList.add(m.clone() as BaStorageBatchPropertyDetailDto)
                    }

                    for (mate in newList) {
                        try {
                            // Each property's fieldName names a field of the server record. After
                            // filtering, fields that are not kept read null and set the property
                            // to an empty string.
                            val declaredField = checkQrDto.javaClass.getDeclaredField(mate.fieldName)
                            declaredField.isAccessible = true
                            val fieldValue = declaredField.get(checkQrDto)

                            if (fieldValue != null) {
                                mate.defaultValue = fieldValue as String
                            } else {
                                mate.defaultValue = ""
                            }
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils2.showError(R.string.sys_error)
                        }

                    }
                    mateAdapter.setNewData(newList)
                } else {
                    mateAdapter.setNewData(propertyList)
                }

                // Codes are recorded in the caches before scanTagCode advances the field, so the
                // next value in the same batch sees them.
                recordTagProperty(tags[j].tagCode)
                scanTagCode(tags[j].tagCode, recorded)
            }
        } else {
            // A rejected batch leaves scannedTagMap, the caches and the current field unchanged.
            AlertDialog.Builder(mContext)
                    .setTitle(resources.getString(R.string.prompt))
                    .setMessage(data.message).setPositiveButton(resources.getString(R.string.sure)) { _, _ -> }
                    .create()
                    .show()
        }
    }

    /**
     * The loop does not stop at the first hit, so the last record with the tag's code wins. It
     * returns null when the list is null or nothing matches.
     */
    private fun findMatchingCheckDto(checkDtos: List<SecondRkCheckDto>?, tag: TagDto): SecondRkCheckDto? {
        var checkQrDto: SecondRkCheckDto? = null
        if (checkDtos != null) {
            for (dto in checkDtos) {
                if (TextUtils.equals(dto.tagCode, tag.tagCode)) {
                    checkQrDto = dto
                }
            }
        }
        return checkQrDto
    }


    /**
     * UNIQUE codes go into one list for all materials. SKUUNIQUE codes go into a list per material
     * and customer. Other properties are not recorded.
     */
    private fun recordTagProperty(tagValue: String) {
        when (currentTagConfig.tagProperty) {
            "UNIQUE" -> ReceiveGoodsCache.getInstance().names.add(tagValue)
            "SKUUNIQUE" -> {
                val groups = ReceiveGoodsCache.getInstance().groups
                // The key is materialId followed by custId, so the same code may repeat under
                // another material or customer.
                val key = ReceiveGoodsState.getInstance().material.materialId + AppSession.getInstance().inWareOrder.custId
                if (groups.containsKey(key)) {
                    groups[key]!!.add(tagValue)
                } else {
                    val tempGroups = ArrayList<String>()
                    tempGroups.add(tagValue)
                    groups[key] = tempGroups
                }
            }
            else -> {
            }
        }

    }

    /**
     * The batch path's way of advancing. Once the group is complete, the row is added directly,
     * because the batch was already checked by AppCheckTagGroupRKBatch.
     */
    private fun scanTagCode(tagValue: String, recorded: Boolean) {
        tagIndex++

        scannedTagMap[tagValue] = recorded
        currentTagConfig.tagCode = tagValue

        val size = tagConfigs.size
        // columnNum is used as the index of the next field to show. Example: with three fields and
        // a current columnNum of 1, the field at index 1 is shown next.
        val index = currentTagConfig.columnNum
        if (index < size) {
            showTagConfig(index)
        } else if (tagIndex == size) {
            showTagConfig(index - 1)
        } else {
            runSafely {
                addScannedItem()
            }
        }
    }

    /**
     * Checks one value for the current field with AppCheckTagRK. On success the code is recorded
     * in the caches and the field advances. poId is left unset here, and submitSecondCheck fills
     * it from orderId.
     */
    private fun checkTagOnServer(tagValue: String, recorded: Boolean) {
        val poItem = ReceiveGoodsState.getInstance().poItem
        val configData = poItem.poItemConfigData


        val tag = TagDto().apply {
            columnNum = currentTagConfig.columnNum
            item = configData.poItem
            itemId = configData.poItemId
            orderId = configData.poId
            materialId = ReceiveGoodsState.getInstance().material.materialId
            custId = AppSession.getInstance().inWareOrder.custId
            stockId = ReceiveGoodsState.getInstance().enumsOne[stock_sp.selectedItemPosition].id
        }


        try {
            setFieldValue(tag, currentTagConfig.tagName, tagValue)
        } catch (e: Exception) {
            return
        }

        val requestBody = CheckTagRKInParamDto().apply { tagDtos = listOf(tag) }

        showProgressDialog(R.string.in_progress)

        ApiServiceHolder.getService()
                .checkTag(BaseRequest("AppCheckTagRK", requestBody))
                .enqueue(ResultCallback(object : ApiCallback<ApiResponse<Any>>(this) {
                    override fun onSuccess(t: ApiResponse<Any>?) {
                        dismissProgressDialog()
                        recordTagPropertyDuplicate(tagValue)
                        onTagAccepted(tagValue, recorded, tag)
                    }
                }))
    }

    /**
     * Only delegates to recordTagProperty.
     */
    private fun recordTagPropertyDuplicate(tagValue: String) {
        recordTagProperty(tagValue)
    }



    /**
     * strongCheck is true when the current field is UNIQUE. A code already scanned on this screen
     * is rejected if the current field is UNIQUE or the earlier scan was. Example: a code first
     * scanned under a non-UNIQUE field may be scanned again under another non-UNIQUE field.
     */
    private fun isTagUsable(tagCode: String, strongCheck: Boolean): Boolean {
        if (scannedTagMap.containsKey(tagCode)) {
            if (strongCheck) {
                return false
            }

            if (scannedTagMap[tagCode] == true) {
                return false
            }
        }


        // The same rule then applies to tags already submitted to the session, using each tag's
        // isUnique flag.
        val submitParams = AppSession.getInstance().submitParam

        for (dto in submitParams.containerDtos) {
            for (putAwayItem in dto.containerInfo) {
                if (putAwayItem.tags == null) {
                    continue
                }

                for (submitTag in putAwayItem.tags!!) {
                    // A match on any of the five tag code fields counts.
                    if (tagCode == submitTag.tagCode || tagCode == submitTag.tagCode02 || tagCode == submitTag.tagCode03 || tagCode == submitTag.tagCode04 || tagCode == submitTag.tagCode05) {

                        if (strongCheck || submitTag.isUnique!!) {
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Runs the same three local checks as checkUniqueTags for a single value, then hands the value
     * to the server check.
     */
    private fun verifyAndSubmitTag(tagValue: String) {
        val recorded = "UNIQUE" == currentTagConfig.tagProperty

        if (!isTagUsable(tagValue, recorded)) {
            ToastUtils2.showError(R.string.rk_label_error_type1)
            return
        }

        // SKUUNIQUE fields and fields with an empty property both check the caches, each with its
        // own message.
        if (currentTagConfig.tagProperty == "SKUUNIQUE" && !isTagNotInSku(tagValue)) {
            ToastUtils2.showError(R.string.rk_label_error_type2)
            return
        }

        if (currentTagConfig.tagProperty == "" && !isTagNotInSku(tagValue)) {
            ToastUtils2.showError(R.string.rk_label_error_type3)
            return
        }


        checkTagOnServer(tagValue, recorded)
    }

    /**
     * Returns false when the code is in the UNIQUE list or in this material and customer's
     * SKUUNIQUE list, and true when it is in neither.
     */
    private fun isTagNotInSku(tagValue: String): Boolean {
        var cache = ReceiveGoodsCache.getInstance()

        if (cache.names.contains(tagValue)) {
            return false
        }

        val groups = cache.groups
        val key = ReceiveGoodsState.getInstance().material.materialId + AppSession.getInstance().inWareOrder.custId

        if (groups.containsKey(key)) {
            return !groups[key]!!.contains(tagValue)
        }

        return true
    }

    /**
     * Writes the value into the field named fieldName. A missing field throws
     * NoSuchFieldException, which callers either catch or leave to runSafely.
     */
    private fun setFieldValue(target: Any, fieldName: String, fieldValue: String?) {
        val field = target.javaClass.getDeclaredField(fieldName)
        field.isAccessible = true
        field.set(target, fieldValue)
    }

    /**
     * Mirrors scanTagCode for the single-value path. Once the group is complete, the last TagDto
     * is sent for the group check instead of adding the row at once.
     */
    private fun onTagAccepted(tagValue: String, recorded: Boolean, tag: TagDto) {
        tagIndex++

        scannedTagMap[tagValue] = recorded
        currentTagConfig.tagCode = tagValue

        val size = tagConfigs.size
        val index = currentTagConfig.columnNum
        if (index < size) {
            showTagConfig(index)
        } else if (tagIndex == size) {
            showTagConfig(index - 1)
        } else {
            submitSecondCheck(tag)
        }
    }

    /**
     * Sends the group check on the TagDto of the last accepted field. poId is copied from orderId
     * and an empty setting becomes "1".
     */
    private fun submitSecondCheck(item: TagDto) {
        showProgressDialog(R.string.in_progress)

        item.apply {
            poId = orderId
            val dto = ReceiveGoodsState.getInstance().poItem
            val secondRkCheck = dto.secondRkCheck
            if (TextUtils.isEmpty(secondRkCheck)) {
                item.secondRkCheck = "1"
            } else {
                item.secondRkCheck = secondRkCheck
            }


            materialQuelity = (sp_material_quality.selectedItem as EnumDto).id
            materialState = (sp_state.selectedItem as EnumDto).id
            containerId = AppSession.getInstance().lastMessage
        }

        // Every field's stored tagCode is written into the same-named TagDto field, so one request
        // carries the whole group. Fields missing from TagDto are skipped with a stack trace.
        for (tagConfig in tagConfigs) {
            try {
                val field = item.javaClass.getDeclaredField(tagConfig.tagName)
                field.isAccessible = true
                field.set(item, tagConfig.tagCode)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }

        ApiServiceHolder.getService()
                .secondRkCheck(BaseRequest("AppCheckTagGroupRK", item))
                .enqueue(ResultCallback(object : ApiCallback<SecondRkCheckResponse>(this) {
                    override fun onSuccess(t: SecondRkCheckResponse) {
                        dismissProgressDialog()
                        handleSecondRkCheck(t)
                    }
                }))
    }

    /**
     * A failed check shows the server message and keeps the group's codes in scannedTagMap and the
     * caches, with tagIndex left as it was.
     */
    private fun handleSecondRkCheck(response: SecondRkCheckResponse) {
        val mSecondRkSetting = ReceiveGoodsState.getInstance().poItem.secondRkCheck

        if (response.isResult) {
            ToastUtils2.showSuccess(response.message)
            // For settings "3" and "5", the properties are first reset to the PO item's defaults.
            // The server record is then stripped to its kept fields, and only its non-null values
            // are copied over. The clearing must come before the copy, so that only keep-batch
            // properties override the defaults.
            if (mSecondRkSetting == "3" || mSecondRkSetting == "5") {
                applyPropertyDefaults()

                clearNonKeyFields(response)

                applyBatchProperties(response)

                runSafely {
                    checkContainerMix(false)
                }
            } else {
                mateAdapter.setNewData(propertyList)

                // This branch is not wrapped in runSafely, unlike the other one.
                checkContainerMix(false)
            }
        } else {
            AlertDialog.Builder(mContext)
                    .setTitle(resources.getString(R.string.prompt))
                    .setMessage(response.message).setPositiveButton(resources.getString(R.string.sure)) { _, _ -> }
                    .create()
                    .show()
        }
    }

    /**
     * Copies only non-null values from the server record into clones of the properties. Properties
     * whose field is null keep their current value, unlike handleQRCodeResponse, which sets them
     * to an empty string.
     */
    private fun applyBatchProperties(response: SecondRkCheckResponse) {
        val newList = mutableListOf<BaStorageBatchPropertyDetailDto>()

        for (m in mateAdapter.data) {
            newList.add(m.clone() as BaStorageBatchPropertyDetailDto)
        }

        for (mate in newList) {
            try {
                val declaredField = response.batchPropertyNewDto.javaClass.getDeclaredField(mate.fieldName)
                declaredField.isAccessible = true
                val fieldValue = declaredField.get(response.batchPropertyNewDto)

                if (fieldValue != null) {
                    // A non-String value fails this cast, lands in the generic catch and shows a
                    // system error toast.
                    mate.defaultValue = fieldValue as String
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.showError(R.string.sys_error)
            }

        }

        mateAdapter.setNewData(newList)
    }

    /**
     * Changes the adapter's current property objects in place and then redraws the list.
     */
    private fun applyPropertyDefaults() {
        val propertyDtos = ReceiveGoodsState.getInstance().poItem.propertyDtos

        for (mate in mateAdapter.data) {
            for (dto in propertyDtos) {
                if (TextUtils.equals(mate.fieldName, dto.fieldName)) {
                    mate.defaultValue = dto.defaultValue
                }
            }
        }

        mateAdapter.notifyDataSetChanged()
    }

    // Clears every field except the tag, material, customer and item keys and the configured keep-batch properties.
    private fun clearNonKeyFields(response: SecondRkCheckResponse): SecondRkCheckResponse {
        // Changes the response's object in place; the value returned is the same response.
        val fields = response.batchPropertyNewDto.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val name = field.name

            if (name == "tagCode"
                    || name == "tagCode02"
                    || name == "tagCode03"
                    || name == "tagCode04"
                    || name == "tagCode05"
                    || name == "materialId"
                    || name == "custId"
                    || name == "itemId") {
                continue
            }

            if (!isKeepBatchProperty(name)) {
                field.set(response.batchPropertyNewDto, null)
            }
        }

        return response
    }

    /**
     * Strips every record in the batch response the same way as clearNonKeyFields, leaving only
     * key fields and keep-batch properties.
     */
    private fun filterQRCodeResponse(response: SecondRkCheckQRCodeResponse): SecondRkCheckQRCodeResponse {
        for (m in response.custMaterTagBatchDtos) {
            for (field in m.javaClass.declaredFields) {
                field.isAccessible = true
                val name = field.name

                if (name == "tagCode"
                        || name == "tagCode02"
                        || name == "tagCode03"
                        || name == "tagCode04"
                        || name == "tagCode05"
                        || name == "materialId"
                        || name == "custId"
                        || name == "itemId") {
                    continue
                }

                if (!isKeepBatchProperty(name)) {
                    field.set(m, null)
                }
            }
        }

        return response
    }

    /**
     * True when any keep-batch entry on the PO item names this field.
     */
    private fun isKeepBatchProperty(fieldName: String): Boolean {
        val configs = ReceiveGoodsState.getInstance().poItem.baCustOrdertypeKeepbatches

        var keep = false

        for (dto in configs) {
            if (TextUtils.equals(fieldName, dto.property)) {
                keep = true
            }
        }

        return keep
    }

    /**
     * @param quiet when false, a scanned item is added after the check succeeds
     */
    private fun checkContainerMix(quiet: Boolean) {
        // The dialog is dismissed both on success and through the showError override, so a failed
        // check does not leave it open.
        showProgressDialog(R.string.in_progress)

        val dto = CheckContainerMix()

        fillContainerMix(dto)

        val requestBody = BaseRequest("AppCheckContainerMix", dto)

        ServiceHolder.getInstance().checkContainerMix(requestBody).enqueue(ResultCallback(object : ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
            override fun onSuccess(t: com.sylavik.k3.wms.base.Void?) {
                dismissProgressDialog()
                closePropertyDrawer()

                if (!quiet) {
                    addScannedItem()
                }
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        }))
    }

    /**
     * A spinner read that fails leaves stockId and state unset, while materialQuality falls back
     * to "0".
     */
    private fun fillContainerMix(dto: CheckContainerMix) {
        val poItem = ReceiveGoodsState.getInstance().poItem
        dto.orderTypeId = poItem.typeId
        dto.containerId = AppSession.getInstance().lastMessage
        dto.custId = AppSession.getInstance().inWareOrder.custId
        dto.materialId = ReceiveGoodsState.getInstance().poItem.materialId
        dto.orderId = ReceiveGoodsState.getInstance().poItem.poId
        try {
            dto.stockId = (stock_sp.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            dto.materialQuality = (sp_material_quality.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
            dto.materialQuality = "0"
        }

        try {
            dto.state = (sp_state.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Each property's value is then written into the same-named field of CheckContainerMix;
        // properties without such a field are skipped.
        for (mate in mateAdapter.data) {
            try {
                val mEmptyClass = dto.javaClass
                val field = mEmptyClass.getDeclaredField(mate.fieldName)
                field.isAccessible = true
                field.set(dto, mate.defaultValue)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

    private fun addScannedItem() {
        // The screen is reset for the next group first. The fields' tagCode values remain set and
        // are read further down.
        showTagConfig(0)
        tagIndex = 1
        val state = ReceiveGoodsState.getInstance()
        val lastContainerItems = presenter.lastContainerItems
        val poItem = state.poItem
        val material = state.material
        // The selected positions index the state's enum lists directly, so the spinners must be
        // backed by those same lists.
        val material_quality_selected_position = sp_material_quality.selectedItemPosition
        val state_selected_position = sp_state.selectedItemPosition
        val stock_selected_position = stock_sp.selectedItemPosition
        val quality_selected_item = state.enumsTwo[material_quality_selected_position]
        val state_selected_item = state.enumsThree[state_selected_position]
        val stock_selected_item = state.enumsOne[stock_selected_position]

        val putAwayItem = presenter.buildPutAwayItem(poItem, material, quality_selected_item, state_selected_item, stock_selected_item)
        // isReceived means the presenter matched an existing put-away item, and the new
        // TagActionDto joins that item's tags.
        val received = presenter.applyScan(lastContainerItems, putAwayItem, false)

        val scannedItem = ScannedListTagItem()

        val uuid = UUID.randomUUID().toString()

        scannedItem.uuid = uuid

        if (received.isReceived) {
            received.putAwayItem.tags.add(buildTagAction(uuid))
            scannedItem.putAwayItem = received.putAwayItem
        } else {
            // Otherwise the newly built item starts with this one tag and is added to the
            // presenter's list.
            putAwayItem.tags = mutableListOf(buildTagAction(uuid))

            lastContainerItems.add(putAwayItem)
            UUID.randomUUID()
            scannedItem.putAwayItem = putAwayItem
        }

        val items = mutableListOf<ScannedTagItem>()
        // The row keeps a snapshot of each field's code, which swipe deletion later uses to free
        // the codes.
        for (tag in tagConfigs) {
            items.add(ScannedTagItem(tag.tagName, tag.tagDesc, tag.tagCode))
        }
        scannedItem.items = items

        // The newest row goes to the top, and the list scrolls to it.
        tagAdapter.addData(0, scannedItem)

        rlv_scanned.scrollToPosition(0)

        tv_already_receive.text = tagAdapter.data.size.toString()

        refreshNeedCount()
    }

    /**
     * toInt drops any fraction, so 2.5 shows as 2. Without the max check the shown count can be
     * zero or negative.
     */
    private fun refreshNeedCount() {
        computeRemainingQty(false) { tv_need_scan.text = it.toInt().toString() }
    }

    /**
     * The uuid ties the TagActionDto to its list row for deletion. Each field's tagCode is written
     * into the same-named TagActionDto field and can throw if that field is missing.
     */
    private fun buildTagAction(uuid: String): TagActionDto {
        val state = ReceiveGoodsState.getInstance()
        val data = state.poItem.poItemConfigData

        val tag = TagActionDto().apply {
            this.uuid = uuid
            item = data.poItem
            orderId = data.poId
            materialId = state.material.materialId
            custId = AppSession.getInstance().inWareOrder.custId
            stockId = state.enumsOne[stock_sp.selectedItemPosition].id
        }

        for (tc in tagConfigs) {
            tag.isUnique = "UNIQUE" == tc.tagProperty

            setFieldValue(tag, tc.tagName, tc.tagCode)
        }

        return tag
    }

    /**
     * Turns any exception from the block into a system error toast, so callers continue as if the
     * step had ended.
     */
    private fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    /**
     * index must be a valid position in tagConfigs. Clearing the text field here fires the text
     * listener with empty text.
     */
    private fun showTagConfig(index: Int) {
        currentTagConfig = tagConfigs[index]

        tv_tag_desc.text = currentTagConfig.tagDesc
        et_tag_code.setText(null)
    }

    /**
     * An open drawer is closed first. Otherwise back leaves the screen the same way as the confirm
     * button, but without its empty-list check.
     */
    override fun onBackPressed() {
        if (dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.closeDrawer(Gravity.RIGHT)

            return

        }

        submitAndFinish()
    }

    /**
     * The RFID reader is offered only when exactly one tag field is configured, so each read code
     * fills a whole group.
     */
    private fun initRfidButton() {
        bt_rfid.setOnClickListener {
            openReadActivity()
        }

        bt_rfid.isHidden = tagConfigs.isEmpty() || tagConfigs.size > 1
    }

    /**
     * Handles the RFID read result, a ";"-separated list of codes. Codes already in scannedTagMap
     * are not counted against the need shown in tv_need_scan. Example: need 3 and a read of
     * "a;b;c;d" with b already scanned gives 3 new codes, which is accepted, and "a;c;d" goes to
     * the split rule.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == 10002 && data != null) {
            val tagString = data.getStringExtra("tagString")
            val tags = tagString.split(";")
            if (tags.count { !scannedTagMap.containsKey(it) } > tv_need_scan.text.toString().toInt()) {
                ToastUtils2.showError(getString(R.string.rfid_max_hint))
                return
            }

            // With a need of 0 this is reached only when every read code is already scanned, and
            // the unfiltered string is passed on.
            if (tv_need_scan.text.toString().toInt() == 0) {
                splitTagByRule(tagString)
                return
            }

            val filteredTags = tags.filter { !scannedTagMap.containsKey(it) }
            when {
                filteredTags.isEmpty() -> ToastUtils2.showError(getString(R.string.no_new_tag))
                filteredTags.size > tv_need_scan.text.toString().toInt() -> ToastUtils2.showError(getString(R.string.rfid_max_hint))
                else -> splitTagByRule(filteredTags.joinToString(";"))
            }

        }
    }

    /**
     * Layout that supplies the synthetic views used throughout the activity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_recevie_scan_tag
    }

}
