/*
 * Holds extension helpers for views, adapters, text fields and activities, most paired with a
 * plain top-level twin for Java callers. The @JvmName on each twin and on some accessors stops two
 * functions that compile to the same static signature in this one class from clashing. Two helpers
 * send requests through ApiServiceHolder and handle the reply in an ApiCallback wrapped in
 * ResultCallback. The text helpers attach listeners that fire on every edit of an EditText.
 */
@file:JvmName("ViewUtilsKt")

package com.sylavik.k3.wms.view

import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.callback.TextChangeFilter
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.ui.rfid.ReadActivity
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.zalvorix.framework.baseui.BaseActivity
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

/**
 * Turns on swiping and passes only the swiped position to the caller. The start and clear
 * callbacks do nothing.
 */
fun <T, K : BaseViewHolder> BaseItemDraggableAdapter<T, K>.setSwipeCallback(onItemSwiped: (Int) -> Unit) {
    enableSwipeItem()
    setOnItemSwipeListener(object : OnItemSwipeListener {
        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            onItemSwiped.invoke(pos)
        }

        override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        }

        override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        }

        override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
            val itemView = viewHolder.itemView
            // drawColor fills the whole canvas clip, so the area behind the moving row is painted
            // red for as long as the swipe lasts.
            canvas.drawColor(ContextCompat.getColor(itemView.context, R.color.red))
        }
    })
}

/**
 * Returns true when the text is null, empty or only whitespace; the null case is covered because
 * null != false. For example, "  " returns true and shows the error toast unless errorRes is 0.
 * Any other text returns false with no toast.
 */
fun AppCompatEditText.checkNotEmpty(errorRes: Int = 0): Boolean =
    if (text?.isBlank() != false) {
        if (errorRes != 0) {
            ToastUtils2.showError(errorRes)
        }
        true
    } else {
        false
    }

/**
 * Without the new name, this twin and the extension above would both compile to
 * checkNotEmpty(AppCompatEditText, int) and clash.
 */
@JvmName("checkNotEmptyOf")
fun checkNotEmpty(editText: AppCompatEditText, errorRes: Int = 0): Boolean = editText.checkNotEmpty(errorRes)

/**
 * A true result means the field was blank: a toast was shown and action was not run. With a
 * non-blank field, action gets the full text, untrimmed, and the result is false.
 */
fun BaseActivity.validateEditText(editText: AppCompatEditText, resId: Int, action: (String) -> Unit): Boolean {
    if (editText.checkNotEmpty(resId)) {
        return true
    }
    action(editText.text.toString())
    return false
}

@JvmName("validateEditTextOf")
fun validateEditText(activity: BaseActivity, editText: AppCompatEditText, resId: Int, action: (String) -> Unit): Boolean =
    activity.validateEditText(editText, resId, action)

/**
 * Either branch starts ReadActivity with request code 10001, so the calling activity must match
 * that code when it handles the result.
 */
fun BaseActivity.openReadActivity(bundle: Bundle? = null) {
    if (bundle != null) {
        jumpActivityForResult(this, ReadActivity::class.java, 10001, bundle)
    } else {
        jumpActivityForResult(this, ReadActivity::class.java, 10001)
    }
}


/**
 * Shows a progress dialog, sends the three ids as an "AppBatchPropertyInfo" request, and closes
 * the dialog on success and on error. A reply with properties opens ShowBatchPropertyActivity,
 * while an empty reply shows only a toast.
 */
fun BaseToolbarActivity.queryBatchProperty(custId: String, materialId: String, wmBatchPropertyId: String) {
    showProgressDialog(R.string.requqest_batch_property)
    val request = BaseRequest<BatchPropertyInfoInParamDto>("AppBatchPropertyInfo").apply {
        this.data = BatchPropertyInfoInParamDto(custId, materialId, wmBatchPropertyId)
    }
    ApiServiceHolder.service.queryBatchPropertyInfo(request).enqueue(
        ResultCallback(object : ApiCallback<BatchPropertyInfoOutParamDto>(this) {
            override fun onSuccess(batchPropertyInfoOutParamDto: BatchPropertyInfoOutParamDto) {
                dismissProgressDialog()
                // A null list and an empty list are handled the same way. Either one stops the
                // method before the new screen is opened.
                if (batchPropertyInfoOutParamDto.batchPropertyDtos == null || batchPropertyInfoOutParamDto.batchPropertyDtos!!.size == 0) {
                    ToastUtils2.showInfo(R.string.property_empty)
                    return
                }
                val bundle = Bundle()
                // The whole reply travels in the bundle under this key, so the dto type has to
                // stay Serializable.
                bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto)
                jumpActivity(this@queryBatchProperty, ShowBatchPropertyActivity::class.java, bundle)
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
            }
        })
    )
}

@JvmName("queryBatchPropertyOf")
fun queryBatchProperty(activity: BaseToolbarActivity, custId: String, materialId: String, wmBatchPropertyId: String) =
    activity.queryBatchProperty(custId, materialId, wmBatchPropertyId)

/**
 * Asks for the enum values of type "scan_pn_type" and puts them in the spinner. The error lambda
 * runs for an empty reply and, after the default error handling, for a failed request.
 */
fun BaseToolbarActivity.loadEnumSpinner(spinner: Spinner, error: () -> Unit = {}) {
    showLoadIndicator()
    val enumRequest = EnumRequest()
    enumRequest.enumType = "scan_pn_type"
    val request = BaseRequest<EnumRequest>("AppEnumGetValues").apply {
        this.data = enumRequest
    }
    ApiServiceHolder.service.getEnumValues(request)
        .enqueue(ResultCallback(object : ApiCallback<EnumResponse>(this) {
            override fun onSuccess(enumResponse: EnumResponse) {
                // A reply that is null, has no list, or has an empty list calls error() and leaves
                // the spinner's current adapter in place.
                if (enumResponse == null || enumResponse.enumDtoList == null || enumResponse.enumDtoList.size == 0) {
                    error()
                    return
                }
                spinner.setSpinnerData(enumResponse.enumDtoList)
            }

            override fun showError(apiError: ApiError) {
                super.showError(apiError)
                error()
            }
        }))
}

@JvmName("loadEnumSpinnerOf")
fun loadEnumSpinner(activity: BaseToolbarActivity, spinner: Spinner, error: () -> Unit = {}) = activity.loadEnumSpinner(spinner, error)

/**
 * Each spinner row shows the item's toString(). The closed spinner uses R.layout.spinner_view and
 * the open list uses the platform dropdown layout.
 */
fun <T> Spinner.setSpinnerData(data: List<T>) {
    val adpater = ArrayAdapter(context, R.layout.spinner_view, data)
    adpater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    this.adapter = adpater
}

@JvmName("setSpinnerDataOf")
fun <T> setSpinnerData(spinner: Spinner, data: List<T>) = spinner.setSpinnerData(data)

/**
 * The spinner shows the six colours in turn, and the lambda is wrapped in SwipeRefreshListener.
 */
fun SwipeRefreshLayout.setRefreshListener(refreshListener: () -> Unit) {
    setColorSchemeResources(
        R.color.colorSwipeRefresh1,
        R.color.colorSwipeRefresh2,
        R.color.colorSwipeRefresh3,
        R.color.colorSwipeRefresh4,
        R.color.colorSwipeRefresh5,
        R.color.colorSwipeRefresh6
    )
    setOnRefreshListener(SwipeRefreshListener(refreshListener))
}

/**
 * Only the ACTION_UP of Enter calls handle. Enter's ACTION_DOWN and every other key return false
 * and pass on. With alwaysConsume, the key-up is consumed whatever handle returns; otherwise
 * handle's result decides.
 */
fun EditText.setEnterKeyListener(alwaysConsume: Boolean = false, handle: () -> Boolean) {
    this.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (alwaysConsume) {
                    handle()
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener handle()
                }
            }
        }
        false
    }
}

@JvmName("setEnterKeyListenerOf")
fun setEnterKeyListener(editText: EditText, alwaysConsume: Boolean = false, handle: () -> Boolean) =
    editText.setEnterKeyListener(alwaysConsume, handle)

/**
 * The function and the property both report whether the adapter's data list has no items.
 */
fun BaseQuickAdapter<*, *>.isAdapterEmpty() = data.size == 0

val BaseQuickAdapter<*, *>.isAdapterEmpty: Boolean
    /**
     * The getter needs its own name, because a Boolean property named isAdapterEmpty would
     * otherwise compile to the same isAdapterEmpty method as the function above.
     */
    @JvmName("isAdapterEmptyProperty") get() = isAdapterEmpty()

/**
 * Only an empty or null text gives null; whitespace such as " " comes back as a string.
 */
fun NoAutoPopInputMethodEditText.getTextOrNull(): String? = if (text.isNullOrEmpty()) null else text.toString()

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE rather than INVISIBLE, so the view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

@JvmName("setHiddenOf")
fun setHidden(view: View, hidden: Boolean) = view.setHidden(hidden)

/**
 * INVISIBLE reads as not hidden here, because the getter checks for GONE alone.
 */
var View.isHidden: Boolean
    get() = visibility == View.GONE
    /**
     * The setter is renamed so it does not clash with the static setHidden(View, Boolean)
     * generated for the extension function above.
     */
    @JvmName("setHiddenProperty") set(hidden) = setHidden(hidden)

// 用于限制输入数量的方法
fun NoAutoPopInputMethodEditText.bindTextChangeCheck(check: TextChangeFilter) {
    // lastText belongs to this one binding and holds the text as it was before the latest edit, so
    // a rejected edit can be undone.
    var lastText: CharSequence? = null
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val editText = this@bindTextChangeCheck
            val watcher = this
            // The watcher removes itself so that the setText below does not call it again, and
            // adds itself back at the end whatever the outcome.
            editText.removeTextChangedListener(watcher)
            if (s != null) {
                if (s?.toString()?.length!! > 0) {
                    // Checks run only while the field has focus, so a setText from code while the
                    // field is unfocused is never checked.
                    if (editText.isFocused) {
                        val value = s.toString().toIntOrNull()
                        // Text that does not parse as an Int is undone, including digits past Int
                        // range. For example, with lastText "12", typing "123" when check returns
                        // false puts back "12" with the cursor at 2.
                        if (value == null || !check.onTextChange(value)) {
                            editText.setText(lastText)
                            editText.setSelection(lastText?.length ?: 0)
                        }
                    }
                }
            }
            editText.addTextChangedListener(watcher)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // s is copied because the live Editable changes after this call. While the watcher is
            // detached, the revert does not come through here.
            lastText = StringBuffer(s)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

/**
 * With ignoreEmpty, clearing the field does not call afterTextChanged. Returns the watcher, so a
 * caller can remove it again.
 */
fun EditText.addAfterTextChangedListener(ignoreEmpty: Boolean = false, afterTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (ignoreEmpty && s.isNullOrEmpty()) {
                return
            }
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    // The watcher also fires for setText calls made from code, not only for typing.
    addTextChangedListener(watcher)
    return watcher
}

/**
 * An id of "0" fills pn and "2" fills materialId. Any other id leaves the text as it is but still
 * selects it all. With no scan type the method returns without touching the field. The caller's
 * spinner holds the type names, so it passes the id of the chosen scan type.
 */
fun BaseToolbarActivity.fillMaterialText(enumId: String?, materialDto: MaterialDto, editText: AppCompatEditText) {
    enumId ?: return
    if (TextUtils.equals(enumId, "0")) {
        editText.setText(materialDto.pn)
    }
    if (TextUtils.equals(enumId, "2")) {
        editText.setText(materialDto.materialId)
    }
    // Any setText above runs every text watcher on the field first. Selecting all afterwards means
    // the next input replaces the text.
    editText.selectAll()
}
