/*
 * Fetches enum lists through "AppEnumGetValues" requests on apiService and binds them to input
 * views. Two functions load the "BaCustByHouse" list into an AutoCompleteTextView: one with no
 * house id, the other with the current user's houseId. Both show a progress dialog before the
 * asynchronous call, dismiss it in either callback, and then wire selection by tap and by ENTER.
 * The spinner loader fills a Spinner and copies the same list into up to four receive-state
 * singletons, chosen by enum type. Results and failures reach callers only through the callbacks,
 * after the request completes.
 */
@file:JvmName("EnumLoaderKt")

package com.sylavik.k3.wms.util

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.callback.EnumSelectCallback
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState as AutoReceiveSingleton
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession as BatchReceiveSingleton
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState as MaterialReceiveSingleton
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumList
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState as ReceiveGoodsSingleTon
import com.sylavik.k3.wms.view.setSpinnerData
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

/**
 * Returns true only when the list object and its enumDtoList are both non-null and the list has at
 * least one item; a null list or an empty one gives false through the `== true` comparison.
 */
private fun hasEnumItems(enumList: EnumList?): Boolean = enumList?.enumDtoList?.isNotEmpty() == true

/**
 * 单个加载枚举并绑定Autocompletetextview
 */
fun BaseToolbarActivity.setupEnumAutoComplete(
    textView: AutoCompleteTextView,
    listener: EnumSelectCallback
) {
    // Shown before the request is queued; onSuccess and showError each dismiss it.
    showProgressDialog(R.string.in_progress)
    // The request carries only the enum type, with no house id.
    val enumBody = BaseRequest("AppEnumGetValues", EnumRequest("BaCustByHouse"))
    apiService.enumData(enumBody).enqueue(ResultCallback(object : ApiCallback<EnumList>(this) {
        override fun onSuccess(enumList: EnumList) {
            dismissProgressDialog()
            if (hasEnumItems(enumList)) {
                // The `!!` is sound because hasEnumItems has just checked for null. ArrayAdapter
                // displays and filters the items by their toString.
                val adapter = ArrayAdapter(this@setupEnumAutoComplete, android.R.layout.simple_dropdown_item_1line, enumList!!.enumDtoList)
                textView.setAdapter(adapter)
                textView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                    listener.onSelected(parent.getItemAtPosition(position) as EnumModel)
                }
                // A tap on an empty field opens the whole list. The isPopupShowing check keeps an
                // open popup from being reopened.
                textView.setOnClickListener {
                    // 点击时弹出下拉提示
                    if (TextUtils.isEmpty(textView.text) && !textView.isPopupShowing) {
                        textView.showDropDown()
                    }
                }
                // Only the ACTION_UP of ENTER is handled. ENTER's ACTION_DOWN and every other key
                // fall through to false, so default handling still runs.
                textView.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            // Selecting all the text lets the next input overwrite it, whether or
                            // not the lookup below succeeds.
                            textView.selectAll()
                            if (TextUtils.isEmpty(textView.text)) {
                                ToastUtils2.showError(R.string.factory_hint)
                                return@setOnKeyListener true
                            } else {
                                if (hasEnumItems(enumList)) {
                                    val list = enumList!!.enumDtoList
                                    // Typed text is compared exactly with each item's id, not its
                                    // display text, and the first match wins. For example, typing
                                    // "C01" selects only the item whose id is "C01".
                                    for (enum in list) {
                                        if (TextUtils.equals(enum.id, textView.text.toString())) {
                                            listener.onSelected(enum)
                                            return@setOnKeyListener true
                                        }
                                    }
                                }
                                // When no id matches, the error is reported but the event is not
                                // consumed; execution falls through to return false.
                                listener.error(R.string.cust_error_hint2)
                            }
                        }
                    }
                    return@setOnKeyListener false
                }
            } else {
                // When the list is null or empty, no adapter or listeners are bound, so the field
                // keeps whatever it had before.
                listener.error(R.string.cust_error_hint)
            }
        }

        // After the base class shows the error, the callback receives 0 instead of a string
        // resource, which keeps request failures apart from the two hint messages.
        override fun showError(error: ApiError) {
            super.showError(error)
            dismissProgressDialog()
            listener.error(0)
        }
    }))
}
/**
 * 按当前用户仓库加载枚举并绑定Autocompletetextview
 */
fun setupEnumAutoCompleteByHouse(
    activity: BaseToolbarActivity,
    textView: AutoCompleteTextView,
    onSelected:(EnumModel)->Unit,
    onErrorMsg :(msg:Int)->Unit
): Unit = with(activity) {
    showProgressDialog(R.string.in_progress)
    // The house id is read when the function is called, so the list is filtered by the user's
    // current house.
    val user= UserUtils.getUser()
    val houseId=user.houseId
    val enumBody = BaseRequest("AppEnumGetValues", EnumRequest("BaCustByHouse",houseId))
    apiService.enumData(enumBody).enqueue(ResultCallback(object : ApiCallback<EnumList>(this) {
        override fun onSuccess(enumList: EnumList) {
            dismissProgressDialog()
            if (hasEnumItems(enumList)) {
                val adapter = ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, enumList!!.enumDtoList)
                textView.setAdapter(adapter)
                textView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                    onSelected(parent.getItemAtPosition(position) as EnumModel)
                }
                textView.setOnClickListener {
                    // 点击时弹出下拉提示
                    if (TextUtils.isEmpty(textView.text) && !textView.isPopupShowing) {
                        textView.showDropDown()
                    }
                }
                // Unlike setupEnumAutoComplete, this ENTER handler does not select the text before
                // the lookup.
                textView.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            if (TextUtils.isEmpty(textView.text)) {
                                ToastUtils2.showError(R.string.factory_hint)
                                return@setOnKeyListener true
                            } else {
                                if (hasEnumItems(enumList)) {
                                    val list = enumList!!.enumDtoList
                                    for (enum in list) {
                                        if (TextUtils.equals(enum.id, textView.text.toString())) {
                                            onSelected(enum)
                                            // A match returns true, so the ENTER event is
                                            // consumed here, as with empty text.
                                            return@setOnKeyListener true
                                        }
                                    }
                                }
                                // The text matched no id. The error is reported, and the event
                                // falls through to return false, so it is not consumed.
                                onErrorMsg(R.string.cust_error_hint2)
                            }
                        }
                    }
                    return@setOnKeyListener false
                }
            } else {
                onErrorMsg(R.string.cust_error_hint)
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            dismissProgressDialog()
            onErrorMsg(0)
        }
    }))
}


/**
 * 加载枚举Spinner数据并绑定
 */
fun BaseToolbarActivity.loadEnumSpinner(spinner: Spinner, enumType: String, ext: String? = null) {
    // ext is passed as EnumRequest's second argument and is null when omitted.
    val enumBody = BaseRequest("AppEnumGetValues", EnumRequest(enumType, ext))
    // This uses getEnumValues and EnumResponse, not the enumData call used by the autocomplete
    // loaders.
    apiService.getEnumValues(enumBody).enqueue(ResultCallback(object : ApiCallback<EnumResponse>(this) {
        override fun onSuccess(data: EnumResponse?) {
            dismissProgressDialog()
            // A null response, a null list or an empty list shows a toast and returns before the
            // spinner or any singleton is touched.
            if (data == null || data.enumDtoList == null || data.enumDtoList.size == 0) {
                ToastUtils2.showError(R.string.trmp_no_data)
                return
            }
            setSpinnerData(spinner, data.enumDtoList)
            // The spinner's tag holds the same list that was just bound, replacing any earlier
            // tag.
            spinner.tag = data.enumDtoList

            // 保存枚举数据到对应的单例
            when (enumType) {
                "BaWmsStock" -> {
                    ReceiveGoodsSingleTon.getInstance().setEnumsOne(data.enumDtoList)
                    AutoReceiveSingleton.getInstance().setFirstEnums(data.enumDtoList)
                    BatchReceiveSingleton.getInstance().setEnumList(data.enumDtoList)
                    MaterialReceiveSingleton.getInstance().setPropertyEnums(data.enumDtoList)
                }
                "materialQuality" -> {
                    ReceiveGoodsSingleTon.getInstance().setEnumsTwo(data.enumDtoList)
                    AutoReceiveSingleton.getInstance().setSecondEnums(data.enumDtoList)
                    MaterialReceiveSingleton.getInstance().setTagEnums(data.enumDtoList)
                }
                "material_state" -> {
                    ReceiveGoodsSingleTon.getInstance().setEnumsThree(data.enumDtoList)
                    AutoReceiveSingleton.getInstance().setThirdEnums(data.enumDtoList)
                    MaterialReceiveSingleton.getInstance().setQualityEnums(data.enumDtoList)
                }
            }
        }

        // On failure the spinner and the singletons keep their previous data.
        override fun showError(error: ApiError) {
            super.showError(error)
            dismissProgressDialog()
        }
    }))
}
