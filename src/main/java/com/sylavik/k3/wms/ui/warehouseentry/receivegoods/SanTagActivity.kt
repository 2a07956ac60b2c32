/*
 * Takes a scanned tag barcode for a receiving task, has the server split it by rule, and checks
 * the pieces against the task's tag property before tags are submitted. Typed input goes from
 * splitTagByRuleFor through SplitTagCallback and dealSplitTagResponse to validateTagFor, which
 * calls secondRkCheck for "TSKUUNIQUE" and tagCheck for every other property. Each presenter call
 * gets a nested ApiCallback subclass. On both success and error it dismisses the progress dialog,
 * and on success it hands the result back to an activity method. The lateinit config is read by
 * initView and by every request, so initParams has to set it first.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckQRCodeResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SecondRkCheckResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SplitTagResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto
import com.sylavik.k3.wms.view.checkInputText
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.model.ApiResponse
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_sans_tag.*
import java.math.BigDecimal

class SanTagActivity : ABaseActivity<SanTagContract.View, SanTagPresenterImpl>(), SanTagContract.View {
    /**
     * Holds the task id and code, user code, tag property and receive quantity. If the intent
     * lacks the extra, the non-null cast in initParams fails.
     */
    private lateinit var config : Config
    /**
     * Tags gathered on this screen. The go-on path refuses to continue while it is empty, and the
     * non-show path appends the current code. The local list in handleSecondRkCheckFor shadows
     * this field.
     */
    private val list  = ArrayList<TagDto>()
    private var scanCodeEnable : Boolean = false
    /**
     * Set true when a code is added on the non-show path of checkContainerMixFor. initParams and
     * refreshPage reset it to false.
     */
    private var allowNullRuleEnable : Boolean = false
    /**
     * Decides whether the non-show path of checkContainerMixFor ends in scanCodeTagList or falls
     * through to checkTagListToSku.
     */
    private var mixEnable : Boolean = false
    override fun getContentViewId(): Int {
        return R.layout.activity_sans_tag;
    }

    override fun initParams(intent: Intent) {
        // The extra is keyed by the simple class name of Config, so the sender must use the same
        // key.
        config = intent.getSerializableExtra(Config::class.java.simpleName) as Config
        // Clears the collected tags and resets the flags, so each intent starts from an empty
        // state.
        list.clear()
        allowNullRuleEnable=false
        scanCodeEnable = false
    }

    override fun bindPresenter(): SanTagPresenterImpl {
        return SanTagPresenterImpl()
    }

    override fun loggableViewIdList(): Map<Int, String> {
        // Map plus adds these two view ids with their labels ("continue" and "barcode"). Entries
        // on the right replace any equal keys from the base map.
        return super.loggableViewIdList() + mapOf(
                R.id.tv_go_on to "继续",
                R.id.et_tag_code to "条码"
        )
    }

    override fun initView() {
        tv_receive_goods_num.text=config.ReceiveQuantity
        tv_go_on.setOnClickListener(ViewClickListener(this))
        // The split request gets the untrimmed field text, while checkContainerMixFor trims the
        // same field.
        et_tag_code.validateText({
            checkInputText(this, et_tag_code, R.string.input_label_hint) {
                splitTagByRuleFor(et_tag_code.text.toString())
            }
        })
    }

    /**
     * With show true, an empty list only raises a toast. Otherwise the current code goes through
     * splitTagValueByProperty and then checkTagListToSku. With show false, the code is appended as
     * a bare TagDto, and the flow then ends in scanCodeTagList or checkTagListToSku depending on
     * mixEnable.
     */
    private fun checkContainerMixFor(show: Boolean) {
        if(show){
            if(list.isEmpty()){
                ToastUtils2.showError(getString(R.string.info_cannot_be_empty))
                return
            }else{
                // Only the empty-list branch returns, so this path also reaches checkTagListToSku
                // below.
                splitTagValueByProperty(et_tag_code.text.toString().trim())
            }
        }else{
            dismissProgressDialog()
            // The tag added next carries only its code, with no split rule applied.
            allowNullRuleEnable = true
            val dto = TagDto()
            dto.tagCode = et_tag_code.text.toString().trim()
            list.add(dto)
            if(mixEnable){
                scanCodeTagList()
                return
            }
        }
        checkTagListToSku()
    }




    /**
     * Chooses by how many values the split returned. One value, for example ["A1"], goes straight
     * to validation. Several values first open a decimal prompt. None shows a failure toast.
     */
    private fun dealSplitTagResponse(response: SplitTagResponse) {
        dismissProgressDialog()
        val tagValues = response.getTagValues()
        when {
            tagValues.size == 1 -> validateTagFor((tagValues.get(0) as String))
            // The prompt uses the response's decimal length. Once a number is entered, the first
            // split value is validated inside runSafely.
            tagValues.size > 1 -> etInputNum(response.getDecimalLength()) {
                runSafely { validateTagFor(response.tagValues[0] as String) }
            }
            else -> ToastUtils2.showError(getString(R.string.custom_handle_fail))
        }
    }

    private fun splitTagByRuleFor(tagCode: String) {
        showProgressDialog(getString(R.string.wait), false)
        // The request carries the code, the task id and code, and a fixed false. The progress
        // dialog shown above is closed by SplitTagCallback on either outcome.
        presenter.splitTag(SplitTagDto(
                tagCode,config.ReceiveTaskId,
                config.ReceiveTaskCode, false
        ),
                SplitTagCallback(this, this, this, this))
    }

    private fun validateTagFor(tagCode: String) {
        // The production time is read from the screen at call time, and refreshPage can overwrite
        // it.
        val dto = TagDto(produceTime = tv_produce_time.text.toString().trim())
        if (TextUtils.equals(config.tagProperty, "TSKUUNIQUE") ){
            // For "TSKUUNIQUE" the check sends no user code and returns early, so tagCheck is
            // skipped.
            presenter.secondRkCheck(TagsDto(mutableListOf(tagCode),tagCode,null)
                    ,SecondRkCheckCallback(this, this, this, this))
            return
        }
        // All other properties use tagCheck with the user code and flag true. The dto built above
        // travels to onTagAcceptedFor.
        presenter.tagCheck(TagsDto(mutableListOf(tagCode),tagCode,config.UserCode),
                TagCheckCallback(this, this, this, tagCode, true,
                        dto, this))
    }

    private fun handleSecondRkCheckFor(result: SecondRkCheckResponse) {
        // Type "0" means the server returned received items. These are turned into TagDto entries
        // and submitted directly, and the result list is hidden.
        if (TextUtils.equals(result.type, "0")){
            val list = ArrayList<TagDto>()
            for (it in result.aGVReceived) {
                val dto = TagDto()
                dto.tagCode = it.receivedBarcode
                dto.goodsCode = it.goodsCode
                dto.goodsName = it.goodsName
                dto.goodsOwnerCode = it.goodsOwnerCode
                dto.goodsOwnerName = it.goodsOwnerName
                // Both unit fields come from the same goodsUoMCode.
                dto.orderUnitName = it.goodsUoMCode
                dto.goodsUnitCode = it.goodsUoMCode
                dto.receiveUserCode = config.UserCode
                list.add(dto)
            }
            recyclerview.visibility = View.GONE
            submitTagGroupFor(list, true)
            return
        }
        // Any other type passes the returned tag values, cast to String, to scanCodeSuccess with
        // flag true.
        val list = ArrayList<String>()
        for (it in result.tagValues) {
            list.add(it as String)
        }
        scanCodeSuccess(list, true)
    }

    private fun etInputNum(decimal: Int, onInput: (BigDecimal) -> Unit){
        val inputDialogFragment = InputDialogFragment()
        val bundle = Bundle()
        bundle.putInt(InputDialogFragment.PARAM_DECIMAL_LENGTH,decimal)
        // The initial value is "0." followed by as many zeros as the decimal length. For example,
        // 2 gives "0.00" and 0 gives "0.".
        bundle.putString(InputDialogFragment.PARAM_VALUE,"0${".${"0".repeat(decimal)}"}")
        inputDialogFragment.arguments = bundle
        inputDialogFragment.setOnInputCallback{ onInput(it) }
        inputDialogFragment.show(supportFragmentManager,"DecimalInputDialog")
    }

    /**
     * Puts the tag code and production time back on screen, clears allowNullRuleEnable, and asks
     * whether receiving should continue despite the invalid barcode.
     */
    fun refreshPage(tagCode : String,produceTime : String,goodsCode : String){
        allowNullRuleEnable = false
        et_tag_code.setText(tagCode)
        tv_produce_time.text = produceTime
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("无效条码，是否要继续收货")
        builder.setPositiveButton(R.string.ok, ConfirmDialogListener())
        builder.setNegativeButton(R.string.cancel,DismissDialogListener())
        val dialog = builder.create()
        dialog.show()

    }

    internal class DismissDialogListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    internal class ConfirmDialogListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    internal class ViewClickListener(private val activity: SanTagActivity) : View.OnClickListener{
        override fun onClick(v: View) {
            // The go-on button always takes the show path of checkContainerMixFor.
            activity.runSafely { activity.checkContainerMixFor(true) }
        }
    }

    /**
     * Of the two LoadingView arguments, only listener is passed to ApiCallback. All follow-up work
     * goes through activity.
     */
    internal class SecondRkCheckCallback(private val loadingView: LoadingView, listener: LoadingView,
                                         private val activity: SanTagActivity,
                                         activity1: SanTagActivity)
        : ApiCallback<SecondRkCheckResponse>(listener){
        override fun onSuccess(result: SecondRkCheckResponse) {
            activity.dismissProgressDialog()
            activity.handleSecondRkCheckFor(result)
        }

        override fun showError(error: ApiError) {
            // The base error handling runs first, then the progress dialog is dismissed, as in
            // every callback here.
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    /**
     * Checks a batch of codes against the tag property. If all pass, it submits them together with
     * the flag it was created with.
     */
    internal class TagListCheckCallback(private val loadingView: LoadingView, listener: LoadingView,
                                        private val activity: SanTagActivity,
                                        private val codes: ArrayList<String>,
                                        private val flag: Boolean,
                                        activity1: SanTagActivity
    )
        : ApiCallback<ApiResponse<Unit>>(listener){
        override fun onSuccess(result: ApiResponse<Unit>) {
            activity.dismissProgressDialog()
            var uniqueRepeat = false
            var skuUniqueRepeat = false
            var tskuRepeat = false
            // stops at the first code that breaks the rule of the current tag property
            for (it in codes) {
                // "UNIQUE" uses isTagUsableFor with the flag. "SKUUNIQUE" and "TSKU" both use
                // isTagNotInSkuFor but report different errors.
                if (TextUtils.equals(activity.config.tagProperty, "UNIQUE")) {
                    if (!activity.isTagUsableFor(it, flag)) {
                        uniqueRepeat = true;
                        break
                    }
                }
                if (TextUtils.equals(activity.config.tagProperty, "SKUUNIQUE")) {
                    if (!activity.isTagNotInSkuFor(it)) {
                        skuUniqueRepeat = true;
                        break
                    }
                }
                if (TextUtils.equals(activity.config.tagProperty, "TSKU")) {
                    if (!activity.isTagNotInSkuFor(it)) {
                        tskuRepeat = true;
                        break
                    }
                }
            }
            when {
                // At most one flag is set, because the loop breaks on the first failure. For
                // example, with property "SKUUNIQUE" and codes [A, B] where B fails, the type2
                // error shows and nothing is submitted. Properties not named above submit every
                // code unchecked.
                uniqueRepeat -> ToastUtils2.showError(R.string.rk_label_error_type1)
                skuUniqueRepeat -> ToastUtils2.showError(R.string.rk_label_error_type2)
                tskuRepeat -> ToastUtils2.showError(R.string.rk_label_error_type3)
                else -> {
                    // Submitted entries carry only the tag code, with no goods or owner data.
                    val list = ArrayList<TagDto>()
                    for(tagValue: String in codes){
                        val dto = TagDto()
                        dto.tagCode = tagValue
                        list.add(dto)
                    }
                    activity.submitTagGroupFor(list,flag)
                }
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

    }

    /**
     * Routes the split result to dealSplitTagResponse after closing the dialog.
     */
    internal class SplitTagCallback(private val loadingView: LoadingView, listener: LoadingView,
                                    private val activity: SanTagActivity,
                                    activity1: SanTagActivity)
        : ApiCallback<SplitTagResponse>(listener){
        override fun onSuccess(result: SplitTagResponse) {
            activity.dismissProgressDialog()
            activity.dealSplitTagResponse(result)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    /**
     * Checks a single code under the same property rules as TagListCheckCallback and carries the
     * prebuilt dto through to acceptance.
     */
    internal class TagCheckCallback(private val loadingView: LoadingView, listener: LoadingView,
                                    private val activity: SanTagActivity,
                                    private val tagCode: String,
                                    private val flag: Boolean,
                                    private val dto: TagDto
                                    ,activity1: SanTagActivity)
        : ApiCallback<ApiResponse<Unit>>(listener){
        override fun onSuccess(result: ApiResponse<Unit>) {
            activity.dismissProgressDialog()
            when {
                // The first matching branch wins. A code that passes, or whose property is
                // unlisted, goes to else.
                TextUtils.equals(activity.config.tagProperty, "UNIQUE") && !activity.isTagUsableFor(tagCode, flag) ->
                    ToastUtils2.showError(R.string.rk_label_error_type1)
                TextUtils.equals(activity.config.tagProperty, "SKUUNIQUE") && !activity.isTagNotInSkuFor(tagCode) ->
                    ToastUtils2.showError(R.string.rk_label_error_type2)
                TextUtils.equals(activity.config.tagProperty, "TSKU") && !activity.isTagNotInSkuFor(tagCode) ->
                    ToastUtils2.showError(R.string.rk_label_error_type3)
                else -> {
                    // The code is recorded for the property's duplicate tracking before it is
                    // handed on with the flag and dto.
                    activity.recordTagPropertyDuplicateFor(tagCode)
                    activity.onTagAcceptedFor(tagCode, flag, dto)
                }
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }

    /**
     * Keeps the codes and flag from the request. The response is filtered first, and only the
     * filtered result is processed together with them.
     */
    internal class SecondRkCheckQRCodeCallback(private val loadingView: LoadingView, listener: LoadingView,
                                               private val activity: SanTagActivity
                                               , private val codes: List<String>
                                               , private val flag: Boolean
                                               , activity1: SanTagActivity)
        : ApiCallback<SecondRkCheckQRCodeResponse>(listener){
        override fun onSuccess(result: SecondRkCheckQRCodeResponse) {
            activity.dismissProgressDialog()
            val filtered = activity.filterQRCodeResponseFor(result)
            activity.handleQRCodeResponseFor(filtered, codes, flag)
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }

    }

}
