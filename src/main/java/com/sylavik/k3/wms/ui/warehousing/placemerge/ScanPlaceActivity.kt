/*
 * Runs the place-merge scan screen. Source places are scanned one at a time, checked with the
 * server and collected into a list, then a target place is scanned and checked, and submit sends
 * them all in one merge request. Enter-key releases on the two input fields start the checks, and
 * each request shows a progress dialog that its nested callback class dismisses on both success
 * and error. sourceContainers is the list the adapter shows and the one sent on submit, while the
 * target is kept only as the text of its input field. A successful merge clears both and returns
 * focus to the source field.
 */
package com.sylavik.k3.wms.ui.warehousing.placemerge

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BaPlace
import com.sylavik.k3.wms.model.BaPlaceResponse
import com.sylavik.k3.wms.model.CheckMergePlaceResponse
import com.sylavik.k3.wms.model.PlaceMergeRequest
import com.sylavik.k3.wms.model.PlaceMergeResponse
import com.sylavik.k3.wms.model.PlaceModel
import com.sylavik.k3.wms.ui.warehouseentry.shelves.enums.PlaceFrozenStaus
import com.sylavik.k3.wms.ui.warehousing.placemerge.adapter.SourcePlaceAdapter
import com.sylavik.k3.wms.view.setSwipeCallback
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.interfaces.LoadingView
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_place_merge.*

/**
 * 库位合并 入口
 */
class ScanPlaceActivity : BaseToolbarActivity(), View.OnKeyListener {

    // Source place codes in scan order. This list is handed to the adapter and sent as it is on
    // submit, and onKey rejects duplicates before any check request.
    private val sourceContainers = ArrayList<String>()

    // Created in initData, and onKey and the callbacks use it, so initData must have run before
    // any scan reaches them.
    private lateinit var adapter: SourcePlaceAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_place_merge
    }

    override fun initView(savedInstanceState: Bundle?) {
        et_s_container.setOnKeyListener(this)
        et_t_container.setOnKeyListener(this)

        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = llm
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = SourcePlaceAdapter(R.layout.item_container_rv, sourceContainers)
        // Lets rows be swiped away; the swipe callback below only shows a toast about it.
        val callback = ItemDragAndSwipeCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(recycler_view)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete_iv -> {
                    // Removes the entry at the tapped row's position and then redraws the whole
                    // list.
                    sourceContainers.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        adapter.setSwipeCallback {
            ToastUtils2.showSuccess(R.string.delete_suc)
        }

        recycler_view.adapter = adapter

        bt_submit.setOnClickListener { doSubmit() }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on the release of Enter, so one scanner entry (key down plus key up) sends one
        // request. Returns true only when a validation error is shown, which consumes the key;
        // every other path returns false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            when (v.id) {
                R.id.et_s_container -> {
                    if (TextUtils.isEmpty(et_s_container.text)) {
                        ToastUtils2.showError(R.string.source_container_hint)
                        return true
                    }
                    val place = et_s_container.text.toString()
                    // Refuses a code that is already in the list. For example, scanning the same
                    // place twice shows the merge_place text, then the code, then the
                    // merge_place_scan text, and sends no request.
                    if (sourceContainers.contains(place)) {
                        ToastUtils2.showError(getString(R.string.merge_place) + place + getString(R.string.merge_place_scan))
                        et_s_container.requestFocus()
                        return true
                    }

                    checkMergePlace(place)
                }
                R.id.et_t_container -> {
                    if (TextUtils.isEmpty(et_t_container.text)) {
                        ToastUtils2.showError(R.string.goal_ware_hint)
                        return true
                    }
                    val place = et_t_container.text.toString()
                    // Nothing is stored on success: a usable target simply stays in
                    // et_t_container, which doSubmit reads later, while a rejected or failed one
                    // is cleared by the callback.
                    queryTargetPlace(place)
                }
            }
        }
        return false
    }

    /**
     * 查询库位是否可用
     */
    private fun queryTargetPlace(place: String) {
        showProgressDialog(R.string.in_progress)

        val request = BaseRequest<PlaceModel>("AppBaGetPlace")
        request.data = PlaceModel(place)

        ServiceHolder.getService().getPlace(request)
                .enqueue(ResultCallback(PlaceQueryCallback(this, this, this)))
    }

    /**
     * 查询扫描的库位内是否有容器
     */
    private fun checkMergePlace(place: String) {
        showProgressDialog(R.string.in_progress)

        val request = BaseRequest<PlaceModel>("AppCheckMergePlace")
        request.data = PlaceModel(place)

        // CheckMergeCallback adds the code at once when the place holds no containers, and
        // otherwise asks for confirmation first.
        ServiceHolder.getService().placeMergeCheck(request)
                .enqueue(ResultCallback(CheckMergeCallback(this, this, this, place)))
    }

    // Lists the containers already in the scanned place. Only the positive button adds the place
    // to the sources, and cancel leaves the list unchanged.
    private fun showMergeConfirmDialog(place: String, merges: List<String>) {
        val dialog = MaterialDialog.Builder(mContext)
                .title(R.string.merge_confirm)
                .customView(R.layout.dialog_merge_check, true)
                .positiveText(R.string.abs_ok)
                .negativeText(R.string.abs_cancel)
                .onPositive { _, _ ->
                    et_s_container.requestFocus()
                    adapter.addData(place)
                }.build()

        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        val contentView = dialog.getCustomView()
        // The custom view was set on the builder just above, so it is present here.
        val rv = contentView!!.findViewById<RecyclerView>(R.id.rlv_merge_check)
        rv.layoutManager = llm

        val mergeAdapter = SourcePlaceAdapter(R.layout.item_check_merge, merges)
        rv.adapter = mergeAdapter

        dialog.show()
    }

    /**
     * 判断合并库位是否可用
     */
    private fun checkPlaceUsable(place: BaPlace): Boolean {
        if (place.isPlaceAvailable()) {
            ToastUtils2.showError(R.string.pacle_cant_use)
            return false
        }
        // A place whose frozen state is All or UP is refused with the same message as above.
        if (place.placeFrozen == PlaceFrozenStaus.All.id || place.placeFrozen == PlaceFrozenStaus.UP.id) {
            ToastUtils2.showError(R.string.pacle_cant_use)
            return false
        }

        return true
    }

    // Clears and focuses the source field when isSource is true and the target field otherwise, so
    // the next scan lands there.
    private fun resetInput(isSource: Boolean) {
        if (isSource) {
            et_s_container.requestFocus()
            et_s_container.setText("")
        } else {
            et_t_container.requestFocus()
            et_t_container.setText("")
        }
    }

    private fun doSubmit() {
        if (sourceContainers.isEmpty()) {
            ToastUtils2.showError(R.string.s_container_scan)
            return
        }

        // The target is read from the field text at submit time, so that text must be non-empty.
        if (TextUtils.isEmpty(et_t_container.text)) {
            ToastUtils2.showError(R.string.palce_empty_submit)
            return
        }

        showProgressDialog(R.string.in_progress)

        val request = BaseRequest<PlaceMergeRequest>("wmCombinePlaceImpl")
        request.data = PlaceMergeRequest(sourceContainers, et_t_container.text.toString())

        ServiceHolder.getService().placeMerge(request)
                .enqueue(ResultCallback(PlaceMergeCallback(this, this, this)))
    }

    private fun clearScanState() {
        sourceContainers.clear()
        adapter.notifyDataSetChanged()
        et_s_container.setText("")
        et_t_container.setText("")
        et_s_container.requestFocus()
    }

    // Each callback gets the activity as loading view, listener and owner, and reaches its private
    // members directly. Every success or error path dismisses the progress dialog.
    class CheckMergeCallback(
            private val loadingView: LoadingView,
            listener: LoadingView,
            private val activity: ScanPlaceActivity,
            private val placeCode: String
    ) : ApiCallback<CheckMergePlaceResponse>(listener) {

        override fun onSuccess(data: CheckMergePlaceResponse) {
            activity.dismissProgressDialog()
            // An empty containerList means no confirmation is needed, so the code joins the list
            // directly.
            if (data.containerList.size == 0) {
                activity.et_s_container.requestFocus()
                activity.adapter.addData(placeCode)
            } else {
                activity.showMergeConfirmDialog(placeCode, data.containerList)
            }
        }

        override fun showError(error: ApiError) {
            // After the base error handling, the source field is cleared and focused so the place
            // can be rescanned.
            super.showError(error)
            activity.dismissProgressDialog()
            activity.resetInput(true)
        }
    }

    class PlaceQueryCallback(private val loadingView: LoadingView,
                             listener: LoadingView,
                             private val activity: ScanPlaceActivity) : ApiCallback<BaPlaceResponse>(listener) {

        override fun onSuccess(data: BaPlaceResponse) {
            activity.dismissProgressDialog()
            val place = data.baPlace
            // A usable target keeps its text for submit, and only a rejected one is cleared.
            if (!activity.checkPlaceUsable(place)) {
                activity.resetInput(false)
            }
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
            activity.resetInput(false)
        }
    }

    class PlaceMergeCallback(private val loadingView: LoadingView,
                             listener: LoadingView,
                             private val activity: ScanPlaceActivity) : ApiCallback<PlaceMergeResponse>(listener) {

        override fun onSuccess(data: PlaceMergeResponse) {
            activity.dismissProgressDialog()
            // The success message is the place_merge_success text with the returned task id
            // appended.
            ToastUtils2.showSuccess(activity.getString(R.string.place_merge_success) + data.taskId)
            // The list and both fields are cleared only after success. On error everything stays
            // in place, so the same merge can be submitted again.
            activity.clearScanState()
        }

        override fun showError(error: ApiError) {
            super.showError(error)
            activity.dismissProgressDialog()
        }
    }
}
