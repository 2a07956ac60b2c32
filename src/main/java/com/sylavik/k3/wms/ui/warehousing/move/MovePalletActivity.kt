/*
 * Drives the whole-pallet move screen: the operator scans a source container, a target place and a
 * target container, confirms each with Enter, and then presses confirm. Enter on a field sends a
 * check request, and CheckContainerCallback or CheckWareCallback handles the result by reading and
 * writing this activity's views through its public members. The source check must succeed first,
 * because it fills tv_s_place and checkedContainerId, and validateAndSubmit requires both before
 * submitMove sends the move. Each request shows a progress dialog and is enqueued asynchronously;
 * its callback dismisses the dialog.
 */
package com.sylavik.k3.wms.ui.warehousing.move

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sylavik.k3.wms.api.RetrofitEngine
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerRequest
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText
import com.sylavik.k3.wms.view.checkNotEmpty
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import java.math.BigDecimal

/**
 * 库存移动-托盘整移
 */
class MovePalletActivity : BaseToolbarActivity(), View.OnKeyListener {

    /**
     * Holds the source container id from the last successful container check and is null until
     * then. At submit it is compared with the source field, so editing the field after a check
     * forces another check.
     */
    var checkedContainerId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.bt_confirm).setOnClickListener { validateAndSubmit() }
    }

    /**
     * Called from initData. This activity's onKey serves all three input fields and tells them
     * apart by view id.
     */
    private fun bindKeyListeners() {
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container)
            .setOnKeyListener(this)
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place)
            .setOnKeyListener(this)
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container)
            .setOnKeyListener(this)
    }

    /**
     * Acts only on Enter key-up, so the key-down event never starts a check. The value returned by
     * validateEditText becomes onKey's result; all other keys and views return false and get
     * default handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            when (v.id) {
                R.id.et_s_container -> {
                    val editText = findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container)
                    return validateEditText(editText, R.string.source_container_hint) {
                        checkContainer(it)
                    }
                }
                R.id.et_t_place -> {
                    val editText = findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place)
                    return validateEditText(editText, R.string.goal_ware_hint) {
                        checkWare(it, true)
                    }
                }
                R.id.et_t_container -> {
                    val editText = findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container)
                    // The target container goes through the same check request as the place, with
                    // isPlace set to false.
                    return validateEditText(editText, R.string.goal_container_hint) {
                        checkWare(it, false)
                    }
                }
            }
        }
        return false
    }

    private fun checkContainer(containerId: String) {
        showProgressDialog(R.string.in_progress)
        val request = CheckContainerRequest()
        request.containerId = containerId
        request.moveType = "2"
        var baseRequest = BaseRequest<CheckContainerRequest>("AppZkTransGetContainerInfo")
        baseRequest.data = request
        var observable = RetrofitEngine.get().zkTransGetContainerInfo(baseRequest)
        // The activity serves both as the callback's host and as its LoadingView.
        observable.enqueue(ResultCallback(CheckContainerCallback(this, containerId, this)))
    }

    /**
     * True when any batch on the container still holds a non-zero quantity.
     */
    fun hasStorageStock(storageDto: List<WmStorageBatchPropertyDto>): Boolean {
        // compareTo ignores scale, so an iqty of 0.00 counts as no stock while 0.5 counts as
        // stock; an empty list yields false.
        return storageDto.any { BigDecimal.ZERO.compareTo(it.iqty) != 0 }
    }

    /**
     * Resets the labels filled by the source check and both target fields. It leaves
     * et_s_container and checkedContainerId untouched, so a caller that needs a fresh scan must
     * clear the source field itself.
     */
    fun clearFields() {
        findViewById<TextView>(R.id.tv_s_place).text = null
        findViewById<TextView>(R.id.tv_sku).text = null
        findViewById<TextView>(R.id.tv_num).text = null
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).text = null
        findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place).text = null
    }

    /**
     * Sends one check request of type "place" or "container" depending on isPlace, and sets only
     * the matching placeId or containerId.
     */
    private fun checkWare(value: String, isPlace: Boolean) {
        showProgressDialog(R.string.in_progress)
        val request = CheckWareRequest()
        request.type = if (isPlace) {
            "place"
        } else {
            "container"
        }
        // A target place of "SHplace" is rejected locally without a request, and the progress
        // dialog that was just shown is dismissed before returning.
        if (isPlace) {
            if (TextUtils.equals(value, "SHplace")) {
                dismissProgressDialog()
                ToastUtils2.showError(R.string.move_ware_prompt3)
                return
            }
            request.placeId = value
        } else {
            request.containerId = value
        }

        var baseRequest = BaseRequest<CheckWareRequest>("AppCheckPlaceContainer")
        baseRequest.data = request
        var observable = RetrofitEngine.get().checkPlaceContainer(baseRequest)
        observable.enqueue(ResultCallback(CheckWareCallback(this, isPlace, this)))
    }

    public override fun initData(savedInstanceState: Bundle?) {
        bindKeyListeners()
    }

    /**
     * Checks the three inputs in screen order and stops at the first failure, setting that field's
     * hint as its error; only after that does it confirm the source container was verified. For
     * example, if "A1" was checked and the field now reads "A2", checkedContainerId differs and
     * nothing is submitted.
     */
    private fun validateAndSubmit() {
        if (
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container)
                .	checkNotEmpty(R.string.source_container_hint)
        ) {
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).error =
                resources.getString(R.string.source_container_hint)
            return
        }
        if (
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place)
                .	checkNotEmpty(R.string.goal_ware_hint)
        ) {
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place).error =
                resources.getString(R.string.goal_ware_hint)
            return
        }
        if (
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container)
                .	checkNotEmpty(R.string.goal_container_hint)
        ) {
            findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).error =
                resources.getString(R.string.goal_container_hint)
            return
        }
        // tv_s_place is only filled by a successful container check, so a blank value, or a source
        // container other than the checked one, means the source container has not been verified.
        if (findViewById<TextView>(R.id.tv_s_place).text.isNullOrBlank()
            || checkedContainerId != findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).text.toString()) {
            ToastUtils2.showError(R.string.please_s_container)
            return
        }
        submitMove()
    }


    /**
     * The source place comes from the label filled by the container check, not from operator
     * input; the other three values are read directly from the fields.
     */
    private fun submitMove() {
        showProgressDialog(R.string.in_progress)
        val request = MoveWareSubmitRequest()
        request.setsContainerId(findViewById<NoAutoPopInputMethodEditText>(R.id.et_s_container).text.toString())
        request.setsPlaceId(findViewById<TextView>(R.id.tv_s_place).text.toString())
        request.settPlaceId(findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_place).text.toString())
        request.settContainerId(findViewById<NoAutoPopInputMethodEditText>(R.id.et_t_container).text.toString())
        var baseRequest = BaseRequest<MoveWareSubmitRequest>("AppZkMoveAllSubmit")
        baseRequest.data = request
        var observable = RetrofitEngine.get().moveAllSubmit(baseRequest)
        observable.enqueue(ResultCallback(MoveWareSubmitCallback(this, this)))
    }

    override fun getLayoutId() = R.layout.activity_all_plate_move
}
