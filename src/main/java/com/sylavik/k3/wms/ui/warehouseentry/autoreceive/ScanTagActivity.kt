/*
 * Implements the tag-scanning screen of a no-order receive. Each scanned code is checked against
 * the current tag config's regex and for duplicates, both locally and in the session's container
 * list, and then validated by the server. Each tag config is filled in turn. When a group is
 * complete, the material properties and spinner choices are validated and the group becomes one
 * row in the scanned list. Shared state lives in the ReceiveState and AppSession singletons, and
 * the tag configs are mutated in place. Swiping a row away undoes what adding it did.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive

import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.ScannedListTagItem
import com.sylavik.k3.wms.model.ScannedTagItem
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.TagAdapter
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix.MixCheckView
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix.MixChecker
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckTagRKInParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.isAdapterEmpty
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.setHidden
import com.sylavik.k3.wms.view.setSpinnerData
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.model.ApiResponse
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.regex.Pattern

class ScanTagActivity : BaseToolbarActivity(),OnItemSwipeListener, MixCheckView {
    /**
     * Shared session list, one entry per tag column. Each scan writes its code into the matching
     * entry's tagCode, and later steps read it back from there.
     */
    private val tagConfigs=AppSession.getInstance().tagConfigs
    /**
     * Maps each code recorded in the current screen to whether it was recorded under a UNIQUE
     * config. isTagUnique reads this to decide whether a repeat is allowed.
     */
    private val scannedCodes = HashMap<String, Boolean>()
    private val tagAdapter = TagAdapter()
    private val presenter = MixChecker(this)
    /**
     * The same adapter instance held by ReceiveState, so property edits made here are visible
     * wherever ReceiveState is read.
     */
    private val propertyAdapter=ReceiveState.getInstance().matePropertyAdapter
    /**
     * 1-based position inside the current tag group. It returns to 1 only when a group is added as
     * a row, so a value other than 1 means a group is partly scanned.
     */
    private var scanIndex=1

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<DrawerLayout>(R.id.dl).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The Enter key runs three steps in order: non-empty check, property validation, then
        // regex and duplicate checks. Each step runs the next only on success.
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_tag_code).setEnterKeyListener(true) {
            validateEditText(findViewById<AppCompatEditText>(R.id.et_tag_code),R.string.input_label_hint){
                validateProperties {
                    checkTag(it)
                }
            }
        }
        setupSwipeDelete()
        findViewById<RecyclerView>(R.id.rlv_scanned).adapter=tagAdapter
        findViewById<RecyclerView>(R.id.rlv_property).adapter=propertyAdapter
        findViewById<TextView>(R.id.tv_property_title).setHidden(propertyAdapter.isAdapterEmpty)
        findViewById<TextView>(R.id.tv_property_name).text= getString(R.string.mate_name)+ ReceiveState.getInstance().selectedMaterial.materialName
        findViewById<Button>(R.id.edit_property_btn).setOnClickListener {
            // Properties may only be edited before the first tag of a group is scanned. Otherwise
            // tags already scanned in this group would be combined with different properties.
            if (scanIndex != 1) {
                ToastUtils2.showError("请扫描完当前标签组后再编辑")
                return@setOnClickListener
            }
            propertyAdapter.setValidateOnFocusLoss(true)
            findViewById<DrawerLayout>(R.id.dl).openDrawer(Gravity.RIGHT)
        }
        findViewById<Button>(R.id.save_btn).setOnClickListener(SaveClickListener())
        findViewById<Button>(R.id.sure_btn).setOnClickListener {
            // Confirming needs at least one scanned row. The rows are already merged into the
            // session lists, so RESULT_OK alone reports the work.
            if(tagAdapter.isAdapterEmpty){
                ToastUtils2.showInfo("无扫描标签，无需保存")
                return@setOnClickListener
            }
          finishWithResult()
        }
        loadSpinners()

    }

    /**
     * Closes the property drawer only after the edited properties and the mix check pass.
     */
    private inner class SaveClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            validateProperties {
                closePropertyDrawer()
            }
        }
    }

    /**
     * Swipe-to-delete: ItemDragAndSwipeCallback drives the adapter, and this activity receives the
     * swipe events that undo a row.
     */
    private fun setupSwipeDelete() {
        val touchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(tagAdapter))
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rlv_scanned))
        tagAdapter.enableSwipeItem()
        tagAdapter.setOnItemSwipeListener(this)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Fills the three spinners from ReceiveState's enum lists, then applies the stored default
     * positions. validateProperties and addScannedItem later index those same lists by selected
     * position, so the list order must stay the same. Any failure, such as selectedIndexes having
     * fewer than three entries, only shows an error toast.
     */
    private fun loadSpinners() {
        try {
            val state = ReceiveState.getInstance()
            findViewById<Spinner>(R.id.stock_sp).setSpinnerData(state.firstEnums)
            findViewById<Spinner>(R.id.sp_material_quality).setSpinnerData(state.secondEnums)
            findViewById<Spinner>(R.id.sp_state).setSpinnerData(state.thirdEnums)
            val defaultSelections = state.selectedIndexes
            findViewById<Spinner>(R.id.stock_sp).setSelection(defaultSelections[0])
            findViewById<Spinner>(R.id.sp_material_quality).setSelection(defaultSelections[1])
            findViewById<Spinner>(R.id.sp_state).setSelection(defaultSelections[2])
        } catch (e: Exception) {
            ToastUtils2.showError("数据缺失")
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts on the first tag config. This assumes tagConfigs is not empty.
        showTagConfig(0)
    }

    private fun checkTag(tagCode: String) {
        // An empty or null regexCheck skips pattern matching entirely. Otherwise the pattern is
        // matched against the whole code, not a substring.
        val checkMode = currentTagConfig.regexCheck
        if (checkMode.isNullOrEmpty()) {
            handleTagCode(tagCode)
            return
        }
        val isValid = Pattern.compile(currentTagConfig.regexExpression).matcher(tagCode).matches()
        when(currentTagConfig.regexCheck){
            "STRONGCHECK" -> {
                if (isValid) {
                    handleTagCode(tagCode)
                } else {
                    ToastUtils2.showError(getString(R.string.tag_regex_error, currentTagConfig.tagDesc))
                }
            }
            "WEAKCHECK" ->{
                if (isValid) {
                    handleTagCode(tagCode)
                    return
                }
                MaterialDialog.Builder(this)
                        .title(R.string.hint)
                        .content(R.string.label_error_hint)
                        .positiveText(R.string.abs_ok)
                        .negativeText(R.string.cancel)
                        .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                            handleTagCode(tagCode)
                        }).build()
                        .show()

            }
            "NOCHECK" ->{
                handleTagCode(tagCode)

            }
            else -> {
                handleTagCode(tagCode)
            }
        }

    }

    private fun handleTagCode(tagCode: String) {
        // Uniqueness comes from the current config only. The code is then checked for duplicates
        // before any server call.
        val isUnique = "UNIQUE" == currentTagConfig.tagProperty
        if (!isTagUnique(tagCode, isUnique)) {
            ToastUtils2.showError(R.string.rk_label_error_type1)
            return
        }
        submitTag(tagCode, isUnique)
    }

    /**
     * Returns false for a duplicate. A code already recorded on this screen is rejected if either
     * the current config or the earlier recording was UNIQUE. For example, "A" stored as false and
     * scanned again under a non-unique config passes here.
     */
    private fun isTagUnique(tagCode: String, isUnique: Boolean): Boolean {
        if (scannedCodes.containsKey(tagCode)) {
            if (isUnique || (scannedCodes[tagCode]!!)) {
                return false
            }
        }

        // Also searches every tag already in the session's containers, across all five code slots.
        // A match is rejected when either the new config or the stored tag is unique.
        AppSession.getInstance().noOrderSubmit.containerList.forEach{ group ->
            group.list.forEach{ d ->
                val  tags=d.tags
                if(tags!=null){
                    tags.forEach{ tagDto ->
                        if((tagCode == tagDto.tagCode || tagCode == tagDto.tagCode02 || tagCode == tagDto.tagCode03 || tagCode == tagDto.tagCode04 || tagCode == tagDto.tagCode05)&&(isUnique || tagDto.isUnique)){
                            return false
                        }
                    }
                }

            }
        }

        return true
    }

    /**
     * Builds a single TagDto with the code written into the field named by the config's tagName,
     * and sends it for server-side checking. If that field does not exist, the method returns
     * before any request is made and without any message.
     */
    private fun submitTag(tagCode: String, isUnique: Boolean) {
        val noOrderSubmit= AppSession.getInstance().noOrderSubmit
        val tagDto= TagDto()
        tagDto.columnNum=currentTagConfig.columnNum
        tagDto.custOrdetypeId=noOrderSubmit.orderType
        tagDto.custId=noOrderSubmit.custId
        tagDto.materialId= ReceiveState.getInstance().selectedMaterial.materialId
        try {
            setFieldValue(tagDto, currentTagConfig.tagName, tagCode)
        } catch (e: Exception) {
            return
        }
        val dto=CheckTagRKInParamDto()
        dto.tagDtos= listOf(tagDto)
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.service.checkTag(BaseRequest("AppCheckTagNoOrderRK",dto)).enqueue(
                ResultCallback(CheckTagCallback(this,this,this,isUnique,tagCode,this))
        )

    }

    // Sets the field with the given name via reflection
    private fun setFieldValue(target: Any, fieldName: String, value: String) {
        val field = target.javaClass.getDeclaredField(fieldName)
        field.isAccessible = true
        field.set(target, value)
    }

    /**
     * Stores the accepted code and picks the next step. Example with two configs whose columnNum
     * are 1 and 2: the first scan makes scanIndex 2, and since 1 < 2 config index 1 is shown. The
     * second scan makes scanIndex 3, and since 2 is not less than 2 and 3 is not 2, the group is
     * validated and added.
     */
    private fun recordTag(tagCode: String, isUnique: Boolean) {
        scanIndex++
        scannedCodes[tagCode] = isUnique
        currentTagConfig.tagCode=tagCode
        val columnNum = currentTagConfig.columnNum
        if (columnNum < tagConfigs.size) {
            showTagConfig(columnNum)
        } else if (scanIndex ==tagConfigs.size) {
            showTagConfig(columnNum - 1)
        } else {
            validateProperties(::addScannedItem)
        }
    }


    /**
     * Runs action only if every primary property passes and the mix check does not object. The
     * returns inside the inline forEach leave the whole method, so one failing property stops
     * everything. A null primary flag throws.
     */
    private fun validateProperties(action: () -> Unit) {
        propertyAdapter.data.forEach{ dto ->
            if (dto.primary!!) {
                if (TextUtils.isEmpty(dto.defaultValue)) {
                    ToastUtils2.showError(dto.property + getString(R.string.input_empty))
                    return
                } else if (dto.itemType == 0 && !TextUtils.isEmpty(dto.poControlMode) && !dto.checkDays()) {
                    ToastUtils2.showError(getString(R.string.po_control_tip, dto.property))
                    return
                } else if (dto.itemType == 2 && TextUtils.equals("com.sfwl.pro.fake", dto.defaultValue)) {
                    ToastUtils2.showError(dto.property + getString(R.string.input_empty))
                    return
                }
            }
        }

        val state=ReceiveState.getInstance()
        // The spinner positions index into the same enum lists that loadSpinners used. A true
        // result from checkMix means a conflict, so the action is skipped.
        if(presenter.checkMix(state.selectedMaterial,state.secondEnums[findViewById<Spinner>(R.id.sp_material_quality).selectedItemPosition],
                        state.thirdEnums[findViewById<Spinner>(R.id.sp_state).selectedItemPosition],
                        state.firstEnums[findViewById<Spinner>(R.id.stock_sp).selectedItemPosition])){
            return
        }
        action.invoke()
    }

    private fun closePropertyDrawer() {
        propertyAdapter.setValidateOnFocusLoss(false)
        if (findViewById<DrawerLayout>(R.id.dl).isDrawerOpen(Gravity.RIGHT)) {
            findViewById<DrawerLayout>(R.id.dl).closeDrawer(Gravity.RIGHT)
        }
    }



    /**
     * Finishes a group. It resets to the first config and scanIndex 1, then builds an item from
     * the material and the three spinner choices. The item is merged into the presenter's last
     * container list. The random uuid links the new tag action to the screen row, so a swipe can
     * later remove exactly that action.
     */
    private fun addScannedItem() {
        showTagConfig(0)
        scanIndex=1
        val state=ReceiveState.getInstance()
        val list = presenter.lastContainerItems
        val addItem = presenter.buildItem(state.selectedMaterial,
                state.secondEnums[findViewById<Spinner>(R.id.sp_material_quality).selectedItemPosition],
                state.thirdEnums[findViewById<Spinner>(R.id.sp_state).selectedItemPosition],
                state.firstEnums[findViewById<Spinner>(R.id.stock_sp).selectedItemPosition])
        val result = presenter.mergeItem(list, addItem, false)
        val scannedItem= ScannedListTagItem()
        val uuid=UUID.randomUUID().toString()
        scannedItem.uuid=uuid
        // When the merge finds an existing matching item, the tag action is attached to that item
        // and no new list entry is added.
        if (result.isReceived) {
            val targetItem= result.item
            targetItem.tags.add(buildTagAction(uuid))
            scannedItem.noOrderItem=result.item
        } else {
            addItem.tags= mutableListOf(buildTagAction(uuid))
            list.add(addItem)
            scannedItem.noOrderItem=addItem
        }

        // Snapshots every config's current tagCode into the row, which holds the codes just
        // scanned for this group. The row is inserted at the top.
        val scannedTagItems =tagConfigs.mapTo(ArrayList(tagConfigs.size)) {
            ScannedTagItem(it.tagName,it.tagDesc,it.tagCode)
        }
        scannedItem.items=scannedTagItems

        tagAdapter.addData(0,scannedItem)
        refreshCount()
    }

    private fun refreshCount(){
        findViewById<TextView>(R.id.tv_already_receive).text= tagAdapter.data.size.toString()
    }

    /**
     * Copies each config's code into the field named by its tagName. isUnique is overwritten on
     * every pass, so it ends up holding only the last config's setting.
     */
    private fun buildTagAction(uuid:String): TagActionDto {
       val tagAction=TagActionDto()
        tagAction.uuid=uuid
        tagAction.materialId=ReceiveState.getInstance().selectedMaterial.materialId
        tagAction.custId=AppSession.getInstance().noOrderSubmit.custId
        tagConfigs.forEach{ config ->
            tagAction.isUnique="UNIQUE"==config.tagProperty
            setFieldValue(tagAction,config.tagName,config.tagCode)
        }
        return tagAction
    }

    /**
     * Set by showTagConfig and read by every scan step. showTagConfig must run before the first
     * scan.
     */
    private lateinit var currentTagConfig: TagConfigDto
    /**
     * Captured when a swipe starts, because onItemSwiped needs the row's data.
     */
    private lateinit var deleteItem: ScannedListTagItem
    override fun getMatePropertyAdapter(): MatePropertyAdapter {
        return propertyAdapter
    }

    /**
     * Undoes addScannedItem for the swiped row. It removes the tag action with the row's uuid and
     * lowers the item's quantity by one. The item is dropped from the container list when the
     * quantity reaches zero. The row's codes are released so they can be scanned again.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val uuid=deleteItem.uuid
        val noOrderItem=deleteItem.noOrderItem
        val iterator = noOrderItem.tags.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().uuid==uuid) {
                iterator.remove()
                break
            }
        }
        noOrderItem.qty=noOrderItem.qty.subtract(BigDecimal.ONE)
        if (noOrderItem.qty == BigDecimal.ZERO) {
            presenter.lastContainerItems.remove(noOrderItem)
        }
        deleteItem.items.forEach{ item ->
            scannedCodes.remove(item.tagCode)
        }
        refreshCount()
        ToastUtils2.showSuccess(R.string.delete_suc)
    }

    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        deleteItem= tagAdapter.data[pos]
    }

    override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        isCurrentlyActive: Boolean) {
        canvas.drawColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.red))
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

    /**
     * Switches the active config, shows its description, and clears the input for the next scan.
     */
    private fun showTagConfig(index: Int) {
        currentTagConfig=tagConfigs[index]
        findViewById<TextView>(R.id.tv_tag_desc).text=currentTagConfig.tagDesc
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_tag_code).setText(null)
    }

    /**
     * Back first turns off focus-loss validation. It closes an open property drawer instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        propertyAdapter.setValidateOnFocusLoss(false)
        if (findViewById<DrawerLayout>(R.id.dl).isDrawerOpen(Gravity.RIGHT)) {
            findViewById<DrawerLayout>(R.id.dl).closeDrawer(Gravity.RIGHT)
            return
        }
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auto_scan_tag
    }

    override fun onFail(error: ApiError?) {
    }

    /**
     * Of the six constructor arguments, only loadingView, activity, isUnique and tagCode are used.
     */
    private class CheckTagCallback(private val listener: LoadingView, loadingView: LoadingView, private val activity: ScanTagActivity,
                                   private val isUnique:Boolean, private val tagCode:String, activity1: ScanTagActivity
    ) : ApiCallback<ApiResponse<*>?>(loadingView) {

        override fun onSuccess(data: ApiResponse<*>?) {
            ToastUtils2.showSuccess(R.string.check_2_success)
            activity.dismissProgressDialog()
            // A unique code is checked for duplicates again, since scans or swipes may have
            // changed the recorded codes while the request was pending. If the check now fails,
            // nothing is recorded and no message is shown.
            if(isUnique){
                if(activity.isTagUnique(tagCode,isUnique)){
                    activity.recordTag(tagCode,isUnique)
                }
            }else{
                activity.recordTag(tagCode,isUnique)
            }

        }

        /**
         * Keeps the base error handling, then also closes the progress dialog opened by submitTag.
         */
        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }
}
