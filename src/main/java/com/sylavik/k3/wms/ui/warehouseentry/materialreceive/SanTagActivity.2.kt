/*
 * Collects tag codes for the current receiving poItem one tag config at a time, and turns each
 * completed group into a scanned row plus a single-unit put-away record sent to the server. Input
 * from the keyboard or the RFID reader goes to splitTag, which asks the server to split the raw
 * value. One resulting tag takes the single path: validateScannedTag, addScannedTag,
 * checkTagRemote, onTagScanned, submitSecondRkCheck, then checkContainerMix. Several tags take the
 * batch path: validateTags, checkTagList, checkTagsRemote, checkTagGroup, handleQRCodeResponse,
 * then onTagAccepted. Once a group is complete, both paths reach addScannedItem, which merges the
 * unit into PutAwayItemBuilder's lastContainerItems, prepends a row and calls scanFinish. Shared
 * state lives in the ReceiveState singleton and in scanCount, currentTagConfig and tagCodeMap,
 * which track progress through the current group and the codes accepted on this screen.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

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
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.CheckContainerMix
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishRequest
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishResponse
import com.sylavik.k3.wms.model.ScannedListTagItem
import com.sylavik.k3.wms.model.ScannedTagItem
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.TagAdapter
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveBatchPropertyAdapter
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper.BatchPropertyAdapterProvider
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper.PutAwayItemBuilder
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckTagRKInParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto
import com.sylavik.k3.wms.view.openReadActivity
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setHidden
import com.sylavik.k3.wms.view.setSpinnerData
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.model.ApiResponse
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_recevie_scan_tag2.*
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import java.util.regex.Pattern

class SanTagActivity : BaseToolbarActivity(), OnItemSwipeListener, BatchPropertyAdapterProvider {

    /**
     * The config whose tag is being asked for now. Only showTagConfig sets it, and initData does
     * so with index 0 before any scan can arrive. Each accepted code is also written into its
     * tagCode, so later steps can read the whole group back from tagConfigs.
     */
    private lateinit var currentTagConfig: TagConfigDto
    /**
     * Ordered tag configs a group needs, read from ReceiveState at construction. Its size decides
     * when a group is complete and whether the RFID button is shown.
     */
    private val tagConfigs: List<TagConfigDto>
    /**
     * Maps each code accepted on this screen to the unique flag it was scanned with. isTagUnused
     * and the RFID filter read it, and a swipe removes the codes of the deleted row.
     */
    private val tagCodeMap = hashMapOf<String, Boolean>()
    /**
     * Starts at 1, grows by one per accepted code and is reset to 1 by addScannedItem, so any
     * other value means a group has been started but not finished.
     */
    private var scanCount = 1

    /**
     * Rows for completed groups. New rows are inserted at position 0, so the newest group is shown
     * first.
     */
    private val scannedAdapter: TagAdapter = TagAdapter()
    /**
     * Row captured in onItemSwipeStart; onItemSwiped works on this captured item rather than
     * reading the adapter at the swiped position.
     */
    private lateinit var deleteItem: ScannedListTagItem
    /**
     * Builds and merges put-away items and owns lastContainerItems, which addScannedItem appends
     * to and a swipe removes from.
     */
    private val presenter = PutAwayItemBuilder(this)

    /**
     * Shared batch-property adapter from ReceiveState; this screen only clones it in initView and
     * works on the clone.
     */
    private val templateAdapter: MaterialReceiveBatchPropertyAdapter
    private lateinit var mAdapter: MaterialReceiveBatchPropertyAdapter
    /**
     * The list the cloned adapter held right after cloning. Several paths put it back into
     * mAdapter to drop values that were filled in from a server response.
     */
    private var batchPropertyDetails: List<BaStorageBatchPropertyDetailDto>? = null


    override fun getLayoutId(): Int = R.layout.activity_recevie_scan_tag2

    /**
     * Runs during construction, before onCreate, so ReceiveState must already hold poItem with its
     * config data and propertyAdapter when this activity is started.
     */
    init {
        tagConfigs = ReceiveState.getInstance().poItem.poItemConfigData.tagRkDatas
        templateAdapter = ReceiveState.getInstance().propertyAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Batch-property edits made in the drawer go to this clone, and every request in this
        // screen reads the clone's rows, not the template's.
        mAdapter = templateAdapter.clone() as MaterialReceiveBatchPropertyAdapter
        batchPropertyDetails = mAdapter.data

        // Locked closed so the drawer cannot be swiped open; edit_property_btn opens it explicitly
        // and closeDrawer or back closes it.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Enter sends the trimmed text to splitTag; blank input is ignored, and the listener
        // returns true whether or not the text was blank.
        et_tag_code.setEnterKeyListener(true) {
            val tagValue = et_tag_code.text.toString().trim()
            if (tagValue.isNotEmpty()) {
                splitTag(tagValue)
            }
            true
        }

        setupRfid()
        setupSwipe()

        rlv_scanned.adapter = scannedAdapter
        rlv_property.adapter = mAdapter

        // The property title is hidden when the cloned adapter has no rows.
        tv_property_title.setHidden(mAdapter.isAdapterEmpty)
        tv_property_name.text = "${getString(R.string.mate_name)}${ReceiveState.getInstance().material.materialName}"

        edit_property_btn.setOnClickListener {
            // Editing is refused while scanCount is not 1, that is while a group is partly
            // scanned, because the drawer values feed the container-mix check and the row built
            // when that group completes.
            if (scanCount != 1) {
                ToastUtils2.showError("请扫描完当前标签组后再编辑")
                return@setOnClickListener
            }
            dl.openDrawer(Gravity.RIGHT)
        }

        save_btn.setOnClickListener { closeDrawer() }

        sure_btn.setOnClickListener {
            // With no scanned rows there is nothing to save; otherwise the screen ends through
            // finishWithResult, as back does.
            if (scannedAdapter.isAdapterEmpty) {
                ToastUtils2.showInfo("无扫描标签，无需保存")
                return@setOnClickListener
            }
            finishWithResult()
        }
        initSpinners()
    }

    private fun splitTag(tagValue: String) {
        // The progress dialog is dismissed in both callbacks. The server splits tagValue, which
        // may be one scanned value or several RFID codes joined by semicolons, into tagValues.
        showProgressDialog(R.string.in_progress)

        val splitTagRequest = SplitTagRequest().apply {
            materialId = ReceiveState.getInstance().material.materialId
            custId = ReceiveState.getInstance().scanOrder.custId
            setTagValue(tagValue)
            scanType = ""
        }

        ApiServiceHolder
            .getService()
            .getTagByRule(BaseRequest("AppRkGetTagByRule", splitTagRequest))
            .enqueue(
                ResultCallback(
                    object : ApiCallback<SplitTagResponse>(this) {
                        override fun onSuccess(body: SplitTagResponse) {
                            dismissProgressDialog()
                            handleSplitTagResponse(body)
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }

    /**
     * Routes the split result. An empty or missing list shows split_tag_error. Exactly one value
     * takes the single path. Two or more take the batch path, but only if they fit within the
     * remaining quantity.
     */
    private fun handleSplitTagResponse(body: SplitTagResponse?) {
        if (body == null || body.tagValues == null || body.tagValues.isEmpty()) {
            ToastUtils2.showError(R.string.split_tag_error)
            return
        }

        if (body.tagValues.size == 1) {
            // The remaining quantity must be positive before a single tag is validated; the
            // remaining amount passed to the lambda is not used.
            queryRemainingQty(true) { validateScannedTag(body.tagValues[0]) }
        } else {
            val tagValues = body.tagValues
            // The whole batch is rejected, not trimmed, when it has more tags than units still
            // needed.
            if (isOverScanLimit(tagValues)) {
                ToastUtils2.showError(R.string.scan_tag_prompt)
                return
            }
            // Any exception thrown while validating or checking the batch becomes a sys_error
            // toast instead of crashing the screen.
            runSafely { validateTags(tagValues) }
        }
    }

    /**
     *  校验正则
     */
    private fun validateTags(tagValues: ArrayList<String>) {

        // With no regexCheck mode, regex validation is skipped and the batch goes straight to the
        // duplicate checks.
        if (currentTagConfig.regexCheck.isNullOrEmpty()) {
            checkTagList(tagValues)
            return
        }

        // An empty expression counts as a match. Otherwise every tag in the batch must match the
        // whole pattern; for example, with pattern \d{4}, tags 1234 and 12a4 give false.
        val validFlag = if (currentTagConfig.regexExpression.isNullOrEmpty()) true
        else tagValues.all { tagValue ->
            Pattern
                .compile(currentTagConfig.regexExpression)
                .matcher(tagValue)
                .matches()
        }

        // STRONGCHECK blocks a failed batch. WEAKCHECK asks the user and continues only on OK.
        // NOCHECK and any unknown mode continue without regard to the match result.
        when (currentTagConfig.regexCheck) {
            "STRONGCHECK" -> {
                if (!validFlag) {
                    ToastUtils2.showError(getString(R.string.tag_regex_error, currentTagConfig.tagDesc))
                } else {
                    checkTagList(tagValues)
                }
            }
            "NOCHECK" -> checkTagList(tagValues)
            "WEAKCHECK" -> {
                if (validFlag) {
                    checkTagList(tagValues)
                } else {
                    MaterialDialog.Builder(this)
                        .title(R.string.hint)
                        .content(R.string.label_error_hint)
                        .positiveText(R.string.abs_ok)
                        .negativeText(R.string.cancel)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                checkTagList(tagValues)
                            }
                        })
                        .build()
                        .show()
                }
            }
            else -> checkTagList(tagValues)
        }
    }


    /**
     * Sums scanQty over every containerInfo entry in submitParam whose poItemId is this poItem's
     * itemId, then compares the batch size with needQty minus that sum.
     */
    private fun isOverScanLimit(tagValues: ArrayList<String>): Boolean {
        val needQty = ReceiveState.getInstance().poItem.needQty
        val itemId = ReceiveState.getInstance().poItem.itemId
        var totalExOut = BigDecimal.ZERO

        for (put in ReceiveState.getInstance().submitParam.containerDtos) {
            for (item in put.containerInfo) {
                if (item.poItemId == itemId) {
                    totalExOut = totalExOut.add(item.scanQty)
                }
            }
        }

        // True only when the batch is strictly larger than what remains. For example, needQty 10
        // with 7 already scanned leaves 3, so 4 tags are rejected and 3 are allowed.
        return BigDecimal(tagValues.size).compareTo(needQty.subtract(totalExOut)) > 0
    }

    private fun finishWithResult() {
        // Restores the starting property rows before returning RESULT_OK; the result is OK even
        // when nothing was scanned on the back path.
        mAdapter.setNewData(batchPropertyDetails)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initSpinners() {
        // Spinner contents and positions come from ReceiveState. Stock uses propertyEnums, quality
        // uses tagEnums and state uses qualityEnums, the same pairing addScannedItem uses when it
        // indexes those lists by spinner position.
        ReceiveState.getInstance().let { state ->
            stock_sp.setSpinnerData(state.propertyEnums)
            sp_material_quality.setSpinnerData(state.tagEnums)
            sp_state.setSpinnerData(state.qualityEnums)
            // selectedIndexes must hold at least three entries, in the order stock, quality,
            // state.
            state.selectedIndexes.let { indices ->
                stock_sp.setSelection(indices[0])
                sp_material_quality.setSelection(indices[1])
                sp_state.setSelection(indices[2])
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the first group at config index 0 and shows the remaining need before any scan.
        showTagConfig(0)
        refreshNeedCount()
    }

    private fun setupSwipe() {
        // Swiping a scanned row is how a completed group is deleted; onItemSwiped then undoes its
        // effects.
        ItemTouchHelper(ItemDragAndSwipeCallback(scannedAdapter)).attachToRecyclerView(rlv_scanned)
        scannedAdapter.enableSwipeItem()
        scannedAdapter.setOnItemSwipeListener(this)
    }

    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // Capturing the row here lets onItemSwiped use it even if the adapter's data has changed
        // by the time the swipe completes.
        deleteItem = scannedAdapter.data[pos]
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        //清除第几个的时候调用
    }

    /**
     * Reverses what addScannedItem recorded for the swiped row: its tag action, one unit of
     * scanQty, and its codes in tagCodeMap and in the ReceiveState caches.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val uuid = deleteItem.uuid
        val putAwayItem = deleteItem.putAwayItem

        // Only the first tag action whose uuid matches the row is removed; the row and its tag
        // action share the uuid generated in addScannedItem.
        val iterator = putAwayItem.tags.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.uuid == uuid) {
                iterator.remove()
                break
            }
        }
        // Every row stands for one unit, so each deletion lowers the put-away item's scanQty by
        // one.
        putAwayItem.scanQty = putAwayItem.scanQty.subtract(BigDecimal.ONE)

        // When no units are left, the put-away item is dropped from lastContainerItems so later
        // merges cannot reuse it.
        if (putAwayItem.scanQty == BigDecimal.ZERO) {
            presenter.lastContainerItems.remove(putAwayItem)
        }

        // Each code in the row is cleared from tagCodeMap, and from errorMessages or batchValues
        // according to the tagProperty of the config with the same tagName. Codes of other configs
        // stay in ReceiveState.
        deleteItem.items.forEach { item ->
            tagCodeMap.remove(item.tagCode)
            when (tagConfigs.find { it.tagName == item.tagName }?.tagProperty) {
                "UNIQUE" -> ReceiveState.getInstance().errorMessages.remove(item.tagCode)
                "SKUUNIQUE" -> ReceiveState.getInstance().let { it.batchValues[it.material.materialId + it.scanOrder.custId]?.remove(item.tagCode) }
            }
        }

        // The received count shown is the adapter's row count, and the need is recomputed from
        // submitParam.
        val alreadyReceive = scannedAdapter.data.size
        tv_already_receive.text = alreadyReceive.toString()
        refreshNeedCount()

        ToastUtils2.showSuccess(R.string.delete_suc)
    }

    override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        // Paints the whole canvas red while the row is being swiped.
        canvas.drawColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.red))
    }

    /**
     * 执行一个函数 - 查询剩余件数
     */
    private fun queryRemainingQty(isLimited: Boolean = true, consumer: (BigDecimal) -> Unit) {
        // Computes needQty minus the scanQty already recorded for this poItem in submitParam,
        // using the same sum as isOverScanLimit, and passes it to consumer.
        var scannedQty = BigDecimal.ZERO
        val needQty = ReceiveState.getInstance().poItem.needQty
        val itemId = ReceiveState.getInstance().poItem.itemId
        val containers = ReceiveState.getInstance().submitParam.containerDtos

        //判断行项目的需求数量是否大于扫描整数
        for (container in containers) {
            for (items in container.containerInfo) {
                if (items.poItemId == itemId) {
                    scannedQty = scannedQty.add(items.scanQty)
                }
            }
        }

        // Unlimited callers get the difference even when it is zero or negative; refreshNeedCount
        // relies on this to always update the display.
        if (!isLimited) {
            consumer(needQty.subtract(scannedQty))
            return
        }

        // Limited callers run only while units remain. For example, needQty 5 with 5 scanned shows
        // tag_max_hint and consumer never runs.
        if (needQty > scannedQty) {
            consumer(needQty.subtract(scannedQty))
        } else ToastUtils2.showError(R.string.tag_max_hint)
    }

    private fun closeDrawer() {
        if (dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.closeDrawer(Gravity.RIGHT)
        }
    }

    /**
     * tag扫描后回调
     */
    private fun validateScannedTag(tagValue: String) {

        // Single-tag counterpart of validateTags with the same modes; a missing regexCheck or
        // regexExpression lets the tag through.
        if (currentTagConfig.regexCheck.isNullOrEmpty()) {
            addScannedTag(tagValue)
            return
        }

        val validFlag = if (currentTagConfig.regexExpression.isNullOrEmpty()) true
        else Pattern.compile(currentTagConfig.regexExpression).matcher(tagValue).matches()

        when (currentTagConfig.regexCheck) {
            "STRONGCHECK" -> {
                if (!validFlag) {
                    ToastUtils2.showError(getString(R.string.tag_regex_error, currentTagConfig.tagDesc))
                } else {
                    addScannedTag(tagValue)
                }
            }
            "NOCHECK" -> addScannedTag(tagValue)
            "WEAKCHECK" -> {
                // WEAKCHECK with a mismatch only asks for confirmation, and addScannedTag runs if
                // the user taps OK.
                if (validFlag) {
                    addScannedTag(tagValue)
                } else {
                    //正则 弱校验 不通过
                    MaterialDialog.Builder(this)
                        .title(R.string.hint)
                        .content(R.string.label_error_hint)
                        .positiveText(R.string.abs_ok)
                        .negativeText(R.string.cancel)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                addScannedTag(tagValue)
                            }
                        })
                        .build()
                        .show()
                }
            }
            else -> addScannedTag(tagValue)
        }
    }

    /**
     * 校验标签是否可用
     *
     * @param tagValues 标签集合
     */
    private fun checkTagList(tagValues: ArrayList<String>) {
        //1.检查是否 为 UNIQUE 字段
        val unique = "UNIQUE" == currentTagConfig.tagProperty

        // 2. 检查标签是否已经不在集合
        // noinspection PointlessBooleanExpressionJava
        if (tagValues.firstOrNull {
                    // A tag is rejected if any code in the batch was already used here or is
                    // already recorded in submitParam; see isTagUnused.
                    !isTagUnused(it, unique)
                } != null) {
            ToastUtils2.showError(R.string.rk_label_error_type1)
            return
        }

        // 3. 检查标签和货主是否重复
        if (tagValues.firstOrNull {
                    // For SKUUNIQUE configs, no code may already be cached for this material and
                    // owner, or be listed in errorMessages.
                    TextUtils.equals(currentTagConfig.tagProperty, "SKUUNIQUE") && !isTagNotDuplicate(it)
                } != null) {
            ToastUtils2.showError(R.string.rk_label_error_type2)
            return
        }

        // 4. 检查标签和货主是否重复
        if (tagValues.firstOrNull {
                    // The same duplicate check applies when tagProperty is the empty string, with
                    // its own error text; a null tagProperty does not equal the empty string here,
                    // so it skips this check.
                    TextUtils.equals(currentTagConfig.tagProperty, "") && !isTagNotDuplicate(it)
                } != null) {
            ToastUtils2.showError(R.string.rk_label_error_type3)
            return
        }

        // 5.请求远程
        checkTagsRemote(tagValues, unique)
    }

    /**
     * Builds one TagDto per value and has the server check them all in a single AppCheckTagRK
     * call; isSingle only travels on to checkTagGroup.
     */
    private fun checkTagsRemote(tagValues: ArrayList<String>, isSingle: Boolean) {
        val poItemConfigData = ReceiveState.getInstance().poItem.poItemConfigData
        val tagItems: MutableList<TagDto> = ArrayList()
        for (tagValue in tagValues) {
            val tagItem = TagDto()
            tagItem.columnNum = currentTagConfig.columnNum
            tagItem.item = poItemConfigData.poItem
            tagItem.itemId = poItemConfigData.poItemId
            tagItem.orderId = poItemConfigData.poId
            tagItem.poId = poItemConfigData.poId
            tagItem.materialId = ReceiveState.getInstance().material.materialId
            tagItem.custId = ReceiveState.getInstance().scanOrder.custId
            // The stock id is the propertyEnums entry at the stock spinner's position, so the list
            // and the spinner must stay in the same order.
            tagItem.stockId = ReceiveState.getInstance().propertyEnums[stock_sp.selectedItemPosition].id
            try {
                // The value goes into the TagDto field named by the config's tagName through
                // reflection; if that field cannot be set, the method returns without sending any
                // request.
                setFieldValue(tagItem, currentTagConfig.tagName, tagValue)
            } catch (e: Exception) {
                return
            }
            tagItems.add(tagItem)
        }

        val inParam = CheckTagRKInParamDto()
        inParam.tagDtos = tagItems

        showProgressDialog(R.string.in_progress)
        ApiServiceHolder
            .getService()
            .checkTag(BaseRequest("AppCheckTagRK", inParam))
            .enqueue(
                ResultCallback(
                    object : ApiCallback<ApiResponse<*>>(this) {
                        override fun onSuccess(body: ApiResponse<*>?) {
                            dismissProgressDialog()
                            // On success, the checked DTOs are not reused. checkTagGroup gets
                            // fresh DTOs that carry only columnNum and tagCode, and it fills in
                            // the rest.
                            checkTagGroup(tagValues.map { value ->
                                TagDto().apply {
                                    columnNum = currentTagConfig.columnNum
                                    tagCode = value
                                }
                            }, isSingle)
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }


    /**
     * 校验 批量二检检查
     */
    private fun checkTagGroup(items: List<TagDto>, isSingle: Boolean) {
        // Completes each DTO with order, material, owner, stock, quality, state and container
        // data, then checks the whole batch in one AppCheckTagGroupRKBatch request.
        showProgressDialog(R.string.in_progress)

        items.forEach { tagItem ->
            ReceiveState.getInstance().let {
                val detail = it.poItem.poItemConfigData
                tagItem.apply {
                    columnNum = currentTagConfig.columnNum
                    item = detail.poItem
                    itemId = detail.poItemId
                    orderId = detail.poId
                    poId = detail.poId
                    materialId = it.material.materialId
                    custId = it.scanOrder.custId
                    stockId = it.propertyEnums[stock_sp.selectedItemPosition].id
                    val secondRkCheck = it.poItem.secondRkCheck
                    // An empty secondRkCheck on the poItem is sent as 1; handleQRCodeResponse
                    // reads the raw value again.
                    this.secondRkCheck = if (TextUtils.isEmpty(secondRkCheck)) "1" else secondRkCheck
                    // Quality and state ids come from the selected spinner items, which must be
                    // EnumDto instances.
                    materialQuelity = (sp_material_quality.selectedItem as EnumDto).id
                    materialState = (sp_state.selectedItem as EnumDto).id
                    containerId = it.sourceCode
                }
            }
        }

        ApiServiceHolder
            .getService()
            .secondRkQRCodeCheck(
                BaseRequest(
                    "AppCheckTagGroupRKBatch",
                    SecondRkCheckQRCodeRequest().apply {
                        tagGroupRKParamList = items
                    }
                )
            )
            .enqueue(
                ResultCallback(
                    object : ApiCallback<SecondRkCheckQRCodeResponse>(this) {
                        override fun onSuccess(body: SecondRkCheckQRCodeResponse) {
                            dismissProgressDialog()
                            handleQRCodeResponse(body, items, isSingle)
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }

    /**
     * On success, each DTO in order is cached and passed to onTagAccepted. The property rows are
     * first either reset or prefilled from the matching server record. A false result shows the
     * server message and accepts nothing.
     */
    private fun handleQRCodeResponse(body: SecondRkCheckQRCodeResponse, items: List<TagDto>, isSingle: Boolean) {
        val secondRkCheck = ReceiveState.getInstance().poItem.secondRkCheck

        if (body.isResult) {

            items.forEachIndexed { index, tagDto ->

                val mCustMaterTagBatch = findMatchingCheck(body.custMaterTagBatchDtos, tagDto)

                // With no record for this tagCode in the response, the property rows go back to
                // their starting list.
                if (mCustMaterTagBatch == null) {
                    mAdapter.setNewData(batchPropertyDetails)
                    addTagToCache(items[index].tagCode)
                    onTagAccepted(items[index].tagCode, isSingle)
                } else if (TextUtils.equals(secondRkCheck, "3")
                        || TextUtils.equals(secondRkCheck, "5")) {

                    // For secondRkCheck 3 or 5, copies of the current rows are filled so the
                    // adapter's own row objects are not changed.
                    val data = ArrayList<BaStorageBatchPropertyDetailDto>()
                    getBatchPropertyAdapter().data.forEach {
                        data.add(it.clone() as BaStorageBatchPropertyDetailDto)
                    }

                    for (dto in data) {
                        try {
                            // Each row's fieldName names a field of the server record. A null
                            // value becomes an empty defaultValue, and a field that is missing or
                            // unreadable is logged and leaves that row's value as it was.
                            val field = mCustMaterTagBatch::class.java.getDeclaredField(dto.fieldName)
                            field.isAccessible = true
                            val value = field.get(mCustMaterTagBatch)
                            value?.run { dto.defaultValue = this as String } ?: run { dto.defaultValue = "" }

                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils2.showError(R.string.sys_error)
                        }
                    }

                    mAdapter.setNewData(data)
                    addTagToCache(items[index].tagCode)
                    onTagAccepted(items[index].tagCode, isSingle)
                } else {
                    mAdapter.setNewData(batchPropertyDetails)
                    addTagToCache(items[index].tagCode)
                    onTagAccepted(items[index].tagCode, isSingle)
                }
            }
        } else {
            // A rejected batch shows the server message in a dialog whose button only closes it;
            // nothing is cached or counted.
            val dialog = AlertDialog.Builder(mContext)
                    .setTitle(resources.getString(R.string.prompt))
                    .setMessage(body.message)
                    .setPositiveButton(resources.getString(R.string.sure)) { _, _ -> }
                    .create()
            dialog.show()
        }
    }

    /**
     * Scans the whole list without stopping, so when several records share the tagCode the last
     * one wins; a null list gives null.
     */
    private fun findMatchingCheck(list: List<SecondRkCheckDto>?, tagDto: TagDto): SecondRkCheckDto? {
        var target: SecondRkCheckDto? = null
        list?.forEach {
            if (TextUtils.equals(it.tagCode, tagDto.tagCode)) {
                target = it
            }
        }
        return target
    }

    /**
     * Records an accepted code for later duplicate checks. UNIQUE codes go into errorMessages.
     * SKUUNIQUE codes go into the batchValues list for the material-and-owner key, which is
     * created on first use. Other properties record nothing.
     */
    private fun addTagToCache(tagValue: String) {
        when (currentTagConfig.tagProperty) {
            "UNIQUE" -> {
                ReceiveState.getInstance().let {
                    it.errorMessages.add(tagValue)
                }
            }
            "SKUUNIQUE" -> {
                ReceiveState.getInstance().let {
                    val map = it.batchValues
                    // The key is materialId and custId joined together, the same key
                    // isTagNotDuplicate and the swipe handler use.
                    val key = it.material.materialId + it.scanOrder.custId
                    if (map.containsKey(key)) {
                        (map[key] as ArrayList<String>).add(tagValue)
                    } else {
                        val array = ArrayList<String>()
                        array.add(tagValue)
                        map[key] = array
                    }
                }
            }
            else -> {
            }
        }//无需操作
    }

    /**
     * Batch-path step after a code is accepted: it counts the scan, remembers the code with its
     * unique flag, stores it on the current config, then moves to the next config or finishes the
     * group.
     */
    private fun onTagAccepted(tagCode: String, isSingle: Boolean) {
        scanCount += 1
        tagCodeMap[tagCode] = isSingle
        currentTagConfig.tagCode = tagCode
        val columnNum = currentTagConfig.columnNum
        // If configs carry columnNum 1, 2 and 3, accepting codes for the first two shows indexes 1
        // and 2. The third makes scanCount 4, which differs from the size 3, so the group is
        // added.
        if (columnNum.toInt() < tagConfigs.size) {
            showTagConfig(columnNum.toInt())
        } else if (scanCount == tagConfigs.size) {
            showTagConfig(columnNum.toInt() - 1)
        } else {
            runSafely { addScannedItem() }
        }
    }

    /**
     * Single-path twin of addTagToCache, called after the server has accepted the tag, with the
     * same caches and the same key.
     */
    private fun recordTag(tagValue: String) {
        when (currentTagConfig.tagProperty) {
            "UNIQUE" -> {
                ReceiveState.getInstance().let {
                    it.errorMessages.add(tagValue)
                }
            }
            "SKUUNIQUE" -> {
                ReceiveState.getInstance().let {
                    val map = it.batchValues
                    val key = it.material.materialId + it.scanOrder.custId
                    if (map.containsKey(key)) {
                        (map[key] as ArrayList<String>).add(tagValue)
                    } else {
                        val array = ArrayList<String>()
                        array.add(tagValue)
                        map[key] = array
                    }
                }
            }
            else -> {
            }
        }//无需操作
    }

    /**
     * Single-tag counterpart of checkTagList: the same three local duplicate checks, then a server
     * check of just this code.
     */
    private fun addScannedTag(tagValue: String) {
        //1.检查是否 为 UNIQUE 字段
        val unique = "UNIQUE" == currentTagConfig.tagProperty

        // 2. 检查标签是否已经不在集合
        // noinspection PointlessBooleanExpressionJava
        if (!isTagUnused(tagValue, unique)) {
            ToastUtils2.showError(R.string.rk_label_error_type1)
            return
        }

        // 3. 检查标签和货主是否重复
        if (TextUtils.equals(currentTagConfig.tagProperty, "SKUUNIQUE") && !isTagNotDuplicate(tagValue)) {
            ToastUtils2.showError(R.string.rk_label_error_type2)
            return
        }

        // 4. 检查标签和货主是否重复
        if (TextUtils.equals(currentTagConfig.tagProperty, "") && !isTagNotDuplicate(tagValue)) {
            ToastUtils2.showError(R.string.rk_label_error_type3)
            return
        }

        checkTagRemote(tagValue, unique)
    }

    /**
     * Returns false when the code is already taken. In the map, a repeat is refused if either the
     * current scan or the earlier one was unique. In submitParam, a tag action matching any of its
     * five code fields counts only if the current scan is unique or that action is unique.
     */
    private fun isTagUnused(tagValue: String, isSingle: Boolean): Boolean {
        // For example, a code first scanned under a non-unique config and now under another
        // non-unique config passes this map check and falls through to the submitParam search.
        if (tagCodeMap.containsKey(tagValue)) {
            if (isSingle) {
                return false
            } else {
                if (tagCodeMap[tagValue] == true) {
                    return false
                }
            }
        }
        // Container entries without tags contribute an empty list, so null tag lists are skipped.
        val findItems = ReceiveState.getInstance().submitParam.containerDtos.flatMap {
            it.containerInfo
        }.flatMap {
            if (it.tags == null) {
                arrayListOf<TagActionDto>()
            } else {
                it.tags
            }
        }.find {
            (tagValue == it.tagCode
                    || tagValue == it.tagCode02
                    || tagValue == it.tagCode03
                    || tagValue == it.tagCode04
                    || tagValue == it.tagCode05)
                    && (isSingle || it.isUnique)
        }
        return findItems == null
    }

    /**
     * Builds a TagDto for this single code and checks it with AppCheckTagRK. Only on success is
     * the code cached and passed to onTagScanned together with the same DTO.
     */
    private fun checkTagRemote(tagValue: String, unique: Boolean) {
        val poItemConfigData = ReceiveState.getInstance().poItem.poItemConfigData
        val tagItem = TagDto()
        tagItem.columnNum = currentTagConfig.columnNum
        tagItem.item = poItemConfigData.poItem
        tagItem.itemId = poItemConfigData.poItemId
        tagItem.orderId = poItemConfigData.poId
        tagItem.materialId = ReceiveState.getInstance().material.materialId
        tagItem.custId = ReceiveState.getInstance().scanOrder.custId
        tagItem.stockId = ReceiveState.getInstance().let {
            it.propertyEnums[stock_sp.selectedItemPosition].id
        }
        val tagName = currentTagConfig.tagName
        try {
            // If the config's tagName is not a settable field of TagDto, the scan stops silently
            // and no request is sent.
            setFieldValue(tagItem, tagName, tagValue)
        } catch (e: Exception) {
            return
        }

        val tagItems = CheckTagRKInParamDto()
        tagItems.tagDtos = listOf(tagItem)

        showProgressDialog(R.string.in_progress)
        ApiServiceHolder
            .getService()
            .checkTag(BaseRequest("AppCheckTagRK", tagItems))
            .enqueue(
                ResultCallback(
                    object : ApiCallback<ApiResponse<*>>(this) {
                        override fun onSuccess(body: ApiResponse<*>?) {
                            dismissProgressDialog()
                            recordTag(tagValue)
                            onTagScanned(tagValue, unique, tagItem)
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }


    /**
     * False when the code is in errorMessages, or in the batchValues list under this
     * material-and-owner key; true otherwise, including when no list exists for the key yet.
     */
    private fun isTagNotDuplicate(tagValue: String): Boolean {
        if (ReceiveState.getInstance().errorMessages.contains(tagValue)) {
            return false
        }
        val key = ReceiveState.getInstance().material.materialId + ReceiveState.getInstance().scanOrder.custId
        val map = ReceiveState.getInstance().batchValues
        return !(map.containsKey(key) && (map[key] as ArrayList<String>).contains(tagValue))
    }

    /**
     * 反射设置字段
     *
     * @param target    目标对象
     * @param fieldName 字段名
     * @param value     字段值
     */
    private fun setFieldValue(target: Any, fieldName: String, value: String) {
        // getDeclaredField only sees fields declared on the object's own class, not inherited
        // ones. A missing field throws NoSuchFieldException to the caller, which decides whether
        // to stop or continue.
        val field = target.javaClass.getDeclaredField(fieldName)
        field.isAccessible = true
        field.set(target, value)
    }

    /**
     * Single-path twin of onTagAccepted, except that a completed group first goes through
     * submitSecondRkCheck with the DTO built for the last code.
     */
    private fun onTagScanned(tagValue: String, isSingle: Boolean, tagItem: TagDto) {
        ++scanCount
        tagCodeMap[tagValue] = isSingle
        currentTagConfig.tagCode = tagValue
        val columnNum = currentTagConfig.columnNum
        if (columnNum.toInt() < tagConfigs.size) {
            showTagConfig(columnNum.toInt())
        } else if (scanCount == tagConfigs.size) {
            showTagConfig(columnNum.toInt() - 1)
        } else {
            submitSecondRkCheck(tagItem)
        }
    }

    /**
     * Sends the whole group as one AppCheckTagGroupRK request, reusing the DTO of the last code
     * and adding order, quality, state and container data.
     */
    private fun submitSecondRkCheck(tagItem: TagDto) {
        showProgressDialog(R.string.in_progress)
        // checkTagRemote set only orderId, so poId is copied from it here.
        tagItem.poId = tagItem.orderId

        val secondRkCheck = ReceiveState.getInstance().poItem.secondRkCheck
        tagItem.secondRkCheck = if (TextUtils.isEmpty(secondRkCheck)) "1" else secondRkCheck

        tagItem.materialQuelity = (sp_material_quality.selectedItem as EnumDto).id
        tagItem.materialState = (sp_state.selectedItem as EnumDto).id
        tagItem.containerId = ReceiveState.getInstance().sourceCode
        // Writes every config's stored tagCode into the DTO field named by its tagName, so the
        // request carries all codes of the group. A field that is missing or inaccessible is
        // logged and skipped.
        for (entityTag in tagConfigs) {
            try {
                val field = tagItem::class.java.getDeclaredField(entityTag.tagName)
                field.isAccessible = true
                field.set(tagItem, entityTag.tagCode)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }

        ApiServiceHolder
            .getService()
            .secondRkCheck(BaseRequest("AppCheckTagGroupRK", tagItem))
            .enqueue(
                ResultCallback(
                    object : ApiCallback<SecondRkCheckResponse>(this) {
                        override fun onSuccess(body: SecondRkCheckResponse) {
                            dismissProgressDialog()
                            handleSecondRkCheckResponse(body)
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )

    }

    /**
     * On success, shows the server message, prefills the property rows for secondRkCheck 3 or 5 or
     * resets them otherwise, then runs the container-mix check. A false result only shows the
     * message.
     */
    private fun handleSecondRkCheckResponse(body: SecondRkCheckResponse) {
        val secondRkCheck = ReceiveState.getInstance().poItem.secondRkCheck

        if (body.isResult) {
            ToastUtils2.showSuccess(body.message)

            if (TextUtils.equals(secondRkCheck, "3")
                    || TextUtils.equals(secondRkCheck, "5")) {
                val data = ArrayList<BaStorageBatchPropertyDetailDto>()

                getBatchPropertyAdapter().data.forEach {
                    data.add(it.clone() as BaStorageBatchPropertyDetailDto)
                }
                for (dto in data) {
                    try {
                        // Values come from body.batchPropertyNewDto, matched by each row's
                        // fieldName in the same way handleQRCodeResponse matches them.
                        val field = body.batchPropertyNewDto::class.java.getDeclaredField(dto.fieldName)
                        field.isAccessible = true
                        val value = field.get(body.batchPropertyNewDto)
                        value?.run { dto.defaultValue = this as String } ?: run { dto.defaultValue = "" }
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils2.showError(R.string.sys_error)
                    }
                }
                mAdapter.setNewData(data)
                // Only this branch is wrapped by runSafely; the reset branch calls
                // checkContainerMix directly.
                runSafely { checkContainerMix() }
            } else {
                mAdapter.setNewData(batchPropertyDetails)
                checkContainerMix()
            }
        } else {
            val dialog = AlertDialog.Builder(mContext)
                    .setTitle(resources.getString(R.string.prompt))
                    .setMessage(body.message)
                    .setPositiveButton(resources.getString(R.string.sure)) { _, _ -> }
                    .create()
            dialog.show()
        }
    }

    /**
     * Asks the server, through AppCheckContainerMix, whether this material and its properties may
     * go into the current container. Only on success is the drawer closed and the group added.
     */
    private fun checkContainerMix() {
        showProgressDialog(R.string.in_progress)

        val mCheckContainerMix = CheckContainerMix()
        fillCheckMix(mCheckContainerMix)
        val baseRequest = BaseRequest("AppCheckContainerMix", mCheckContainerMix)
        ServiceHolder
            .getService()
            .checkContainerMix(baseRequest)
            .enqueue(
                ResultCallback(
                    object : ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                        override fun onSuccess(body: com.sylavik.k3.wms.base.Void?) {
                            dismissProgressDialog()
                            closeDrawer()
                            addScannedItem()
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                        }
                    }
                )
            )
    }

    /**
     * Fills the request from poItem, scanOrder, sourceCode, the three spinners and the current
     * batch-property rows. A failed spinner read leaves that field unset, except quality, which
     * falls back to 0.
     */
    private fun fillCheckMix(mCheckContainerMix: CheckContainerMix) {
        mCheckContainerMix.orderTypeId = ReceiveState.getInstance().poItem.typeId
        mCheckContainerMix.containerId = ReceiveState.getInstance().sourceCode
        mCheckContainerMix.custId = ReceiveState.getInstance().scanOrder.custId
        mCheckContainerMix.materialId = ReceiveState.getInstance().poItem.materialId
        mCheckContainerMix.orderId = ReceiveState.getInstance().poItem.poId
        try {
            mCheckContainerMix.stockId = (stock_sp.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mCheckContainerMix.materialQuality = (sp_material_quality.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
            mCheckContainerMix.materialQuality = "0"
        }

        try {
            mCheckContainerMix.state = (sp_state.selectedItem as EnumDto).id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each row's defaultValue is copied into the CheckContainerMix field named by its
        // fieldName; rows without such a field are logged and skipped.
        for (entityDto in mAdapter.data) {
            try {
                val field = mCheckContainerMix.javaClass.getDeclaredField(entityDto.fieldName)
                field.isAccessible = true
                field.set(mCheckContainerMix, entityDto.defaultValue)

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Finishes a group: it resets to the first config, builds the put-away item from the spinners,
     * merges or appends it, adds a row and reports the unit to the server.
     */
    private fun addScannedItem() {
        // The group's codes stay in each config's tagCode until overwritten, and buildTagAction
        // reads them from there after this reset.
        showTagConfig(0)
        scanCount = 1

        val lastContainerItems = presenter.lastContainerItems

        // Spinner positions index tagEnums, qualityEnums and propertyEnums, matching the lists
        // initSpinners loaded into each spinner.
        val currentPutAwayItem = ReceiveState.getInstance().let {
            val enums = it.tagEnums
            val tagState = enums[sp_material_quality.selectedItemPosition]
            val qualityEnums = it.qualityEnums
            val selectQuality = qualityEnums[sp_state.selectedItemPosition]
            val propertyEnums = it.propertyEnums
            val selectProperty = propertyEnums[stock_sp.selectedItemPosition]

            presenter.buildPutAwayItem(it.poItem, it.material, tagState, selectQuality, selectProperty)
        }

        // mergeScanItem compares the new item with lastContainerItems. When isReceived is set, the
        // tag is added to the existing item returned in putAwayItem; otherwise the new item is
        // appended with this tag as its only one.
        val mergeResult = presenter.mergeScanItem(lastContainerItems, currentPutAwayItem, false)

        val tagItem = ScannedListTagItem()
        val uuid = UUID.randomUUID().toString()
        tagItem.uuid = uuid

        if (mergeResult.isReceived) {
            mergeResult.putAwayItem.tags.add(buildTagAction(uuid))
            tagItem.putAwayItem = mergeResult.putAwayItem
        } else {
            currentPutAwayItem.tags = mutableListOf(buildTagAction(uuid))
            lastContainerItems.add(currentPutAwayItem)
            UUID.randomUUID()
            tagItem.putAwayItem = currentPutAwayItem
        }

        // The row keeps one entry per config with its description and code; onItemSwiped uses
        // these names and codes to clear the caches.
        tagItem.items = tagConfigs.map { tag ->
            ScannedTagItem(tag.tagName, tag.tagDesc, tag.tagCode)
        }

        // New rows go on top and the list scrolls there; the received count is the number of rows.
        scannedAdapter.addData(0, tagItem)

        rlv_scanned.scrollToPosition(0)

        val alreadyReceive = scannedAdapter.data.size
        tv_already_receive.text = alreadyReceive.toString()
        refreshNeedCount()
        // A second tag action with the same uuid is built for the server call, separate from the
        // one stored in the put-away item.
        scanFinish(currentPutAwayItem, buildTagAction(uuid))
    }

    /**每次添加扫描明细，调用一次完成接口*/
    private fun scanFinish(currentPutItem: CreatePutAwayItem, tag: TagActionDto) {
        // Each completed group is reported on its own through AppRkAddReceTaskItem with receTaskId
        // set to ReceiveState's orderId; the request carries one unit and this single tag.
        showProgressDialog(R.string.in_progress)
        currentPutItem.scanQty = BigDecimal.ONE
        currentPutItem.tags = mutableListOf(tag)

        val containerItemDto = MaterialReceiveScanFinishRequest().apply {
            receTaskId = ReceiveState.getInstance().orderId
            this.containerItemDto = currentPutItem
        }

        val baseRequest = BaseRequest<MaterialReceiveScanFinishRequest>("AppRkAddReceTaskItem").apply {
            data = containerItemDto
        }

        ServiceHolder
            .getService()
            .addReceTaskItem(baseRequest)
            .enqueue(
                ResultCallback(
                    object : ApiCallback<MaterialReceiveScanFinishResponse>() {
                        override fun onSuccess(body: MaterialReceiveScanFinishResponse?) {
                            dismissProgressDialog()
                        }

                        override fun showError(apiError: ApiError) {
                            super.showError(apiError)
                            dismissProgressDialog()
                            // Beyond the base error handling, the error message is also shown as a
                            // toast.
                            ToastUtils2.showError(apiError.message)
                        }
                    }
                )
            )
    }

    /**
     * Shows the remaining need without limit, truncated to a whole number; for example, 2.5
     * remaining shows 2, and a negative remainder shows as negative.
     */
    private fun refreshNeedCount() {
        queryRemainingQty(isLimited = false) {
            //刷新界面上的需求数量字段展示
            tv_need_scan.text = it.toInt().toString()
        }
    }

    /**
     * Builds a tag action for the current group, copying each config's tagCode into the field
     * named by its tagName. The same uuid ties it to its row.
     */
    private fun buildTagAction(uuid: String): TagActionDto {
        val poItemConfigData = ReceiveState.getInstance().poItem.poItemConfigData
        val tagAction = TagActionDto()
        tagAction.uuid = uuid

        tagAction.item = poItemConfigData.poItem
        tagAction.orderId = poItemConfigData.poId
        tagAction.materialId = ReceiveState.getInstance().material.materialId
        tagAction.custId = ReceiveState.getInstance().scanOrder.custId
        tagAction.stockId = ReceiveState.getInstance().propertyEnums[stock_sp.selectedItemPosition].id

        tagConfigs.forEach {
            // isUnique is overwritten on each pass, so it ends up reflecting only the last config;
            // for configs UNIQUE then SKUUNIQUE it ends false.
            tagAction.isUnique = "UNIQUE" == it.tagProperty
            setFieldValue(tagAction, it.tagName, it.tagCode)
        }

        return tagAction
    }

    /**
     * Left empty; the request callbacks in this screen report errors through their own showError.
     */
    override fun onFail(apiError: ApiError) {

    }

    /**
     * Any exception thrown by fn is replaced by a sys_error toast, and the exception itself is not
     * logged.
     */
    private fun runSafely(fn: () -> Unit) {
        try {
            fn()
        } catch (e: Exception) {
            ToastUtils2.showError(R.string.sys_error)
        }
    }

    /**
     * Hands out the cloned adapter, so the response handlers and any BatchPropertyAdapterProvider
     * caller read and write this screen's rows.
     */
    override fun getBatchPropertyAdapter(): MaterialReceiveBatchPropertyAdapter {
        return mAdapter
    }

    /**
     * tagConfigIndex must be within tagConfigs. The input field is cleared so the next code typed
     * is for the newly shown config.
     */
    private fun showTagConfig(tagConfigIndex: Int) {
        currentTagConfig = tagConfigs[tagConfigIndex]
        tv_tag_desc.text = currentTagConfig.tagDesc
        et_tag_code.setText(null as CharSequence?)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen with RESULT_OK.
        if (dl.isDrawerOpen(Gravity.RIGHT)) {
            dl.closeDrawer(Gravity.RIGHT)
            return
        }
        finishWithResult()
    }

    private fun setupRfid() {
        bt_rfid.setOnClickListener { openReadActivity() }
        // RFID reading is offered only when a group has exactly one tag config, since one read
        // yields many codes and can't fill several configs.
        bt_rfid.setHidden(tagConfigs.isEmpty() || tagConfigs.size > 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pair 10001 and 10002 with data is handled; the read codes arrive as one
        // semicolon-separated string in tagString.
        if (requestCode == 10001 && resultCode == 10002 && null != data) {
            val dataStr = data.getStringExtra("tagString")

            //扫描到的tag列表
            val scanList = dataStr!!.split(";")

            // Codes not yet in tagCodeMap must not outnumber the displayed need. For example, with
            // need 2 and read A;B;C where A is already known, 2 new codes pass. The check relies
            // on refreshNeedCount having put a whole number in tv_need_scan.
            if (scanList.count { !tagCodeMap.containsKey(it) } > Integer.parseInt(tv_need_scan.text.toString())) {
                ToastUtils2.showError(getString(R.string.rfid_max_hint))
                return
            }

            // When the displayed need is 0, the raw string goes to splitTag unfiltered.
            if (Integer.parseInt(tv_need_scan.text.toString()) == 0) {
                splitTag(dataStr)
                return
            }

            // Keeps only codes not yet accepted on this screen, in the order they were read.
            val notExistTagList: MutableList<String> = ArrayList()

            for (tagStr in scanList) {
                if (!tagCodeMap.containsKey(tagStr)) {
                    notExistTagList.add(tagStr)
                }
            }

            if (notExistTagList.isEmpty()) {
                ToastUtils2.showError(getString(R.string.no_new_tag))
                return
            }

            if (notExistTagList.size > Integer.parseInt(tv_need_scan.text.toString())) {
                ToastUtils2.showError(getString(R.string.rfid_max_hint))
                return
            }

            // The filtered codes are joined with semicolons again, and the server splits them as
            // if they had been typed.
            splitTag(notExistTagList.joinToString(";"))
        }
    }
}
