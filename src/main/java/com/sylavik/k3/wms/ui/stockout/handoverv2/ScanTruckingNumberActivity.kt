/*
 * Lets a user build a new handover or edit an existing one by scanning trucking numbers, then save
 * it as a draft or confirm it through the server. Each scan either highlights a row already in the
 * list or asks the server for the boxes behind that number and puts them at the top of the list.
 * The list rows and the scannedBoxes map share the same box objects, so a change made through
 * either one is seen by both. Each box's scanType (-1, 0 or 1) records how it differs from the
 * server copy, and only the changed boxes are uploaded on save or confirm.
 */
package com.sylavik.k3.wms.ui.stockout.handoverv2

import android.graphics.Canvas
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.KeyEvent
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.api.ApiServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.HandOverDetail
import com.sylavik.k3.wms.model.HandOverRequest
import com.sylavik.k3.wms.model.HandOverSaveOrConfirm
import com.sylavik.k3.wms.model.HandoverBoxDto
import com.sylavik.k3.wms.model.TrafficNumResponse
import com.sylavik.k3.wms.model.TruckingNumberModel
import com.sylavik.k3.wms.ui.stockout.handoverv2.adapter.TruckingNumberAdapter
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_hand_over_container.*

class ScanTruckingNumberActivity : BaseToolbarActivity(), OnItemSwipeListener {

    private val adapter = TruckingNumberAdapter()
    private var isNewHandover = true
    private lateinit var carrierId: String
    // Keyed by trafficNum and holding the same instances the adapter shows. Unlike the list, it
    // keeps loaded boxes that were swiped away, now marked -1, so their removal can still be
    // uploaded.
    private val scannedBoxes = HashMap<String, HandoverBoxDto>()
    // Request body reused for every save or confirm; carrierId is set on both paths, handoverNo
    // only when an existing handover is loaded.
    private val handoverDetail = HandOverDetail()
    // Set in onItemSwipeStart and read in removeSwipedItem, so a swipe must start before it
    // completes or this lateinit is unset.
    private lateinit var swipedItem: HandoverBoxDto

    override fun getLayoutId(): Int {
        return R.layout.activity_hand_over_container
    }

    override fun initView(savedInstanceState: Bundle?) {
        bt_save.setOnClickListener {
            saveOrConfirm(false)
        }
        bt_submit.setOnClickListener {
            saveOrConfirm(true)
        }
        // Only Enter on key-up is handled, so one scan triggers one lookup; the entered text
        // selects a matching row, or else is sent to the server, and the field is then cleared.
        et_container_id.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        return@setOnKeyListener !validateEditText(et_container_id, R.string.truck_hint) {
                            if (!findAndSelect(it)) {
                                checkTrafficNum(it)
                            }
                            et_container_id.setText("")
                        }
                    }
                }
            }

            return@setOnKeyListener false
        }
    }

    fun getScannedBoxes() = scannedBoxes

    // With no HAND_OVER_ID extra a new handover starts and the carrier comes from the extras; with
    // one, the existing handover is fetched instead.
    override fun initData(savedInstanceState: Bundle?) {
        recycler_view.adapter = adapter

        val extra = intent.extras
        if (extra != null) {
            val id = extra.getString("HAND_OVER_ID")
            isNewHandover = id == null
            if (isNewHandover) {
                carrierId = extra.getString("10001")
                val name = extra.getString("10002")
                tv_carrier.text = getString(R.string.carrier) + ":" + name
                handoverDetail.carrierId = carrierId
            } else {
                loadHandOverDetail(id)
            }
        }

        val callback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recycler_view)

        adapter.enableSwipeItem()
        adapter.setOnItemSwipeListener(this)
    }

    // Clears any highlighted row before the lookup, because the boxes returned will be inserted at
    // the top instead.
    private fun checkTrafficNum(trafficNo: String) {
        adapter.data.forEachIndexed { index, box ->
            if (box.isSelect) {
                box.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }

        showProgressDialog(R.string.in_progress)
        val model = TruckingNumberModel(carrierId, trafficNo)
        ApiServiceHolder.getService().scanTruckIngNumber(BaseRequest("AppHandoveCheckTrafficNum", model))
            .enqueue(ResultCallback<TrafficNumResponse>(object : ApiCallback<TrafficNumResponse>(this) {
                override fun onSuccess(data: TrafficNumResponse?) {
                    dismissProgressDialog()
                    if (data == null || data.handoverBoxDtos == null || data.handoverBoxDtos.size == 0) {
                        ToastUtils2.showError(R.string.no_detail_truck)
                    } else {
                        val elements = adapter.data
                        val existCode = mutableListOf<String?>()
                        elements.forEach {
                            existCode.add(it.trafficNum)
                        }
                        // One trucking number can return several boxes. A known box marked -1 goes
                        // back to 0, which undoes a swipe; a known 0 or 1 stays as it is; an
                        // unknown box becomes 1.
                        for (handoverBox in data.handoverBoxDtos) {
                            if (scannedBoxes.containsKey(handoverBox.trafficNum)) {
                                // scan type: -1 removed, 0 already in the handover, 1 newly added
                                if (scannedBoxes[handoverBox.trafficNum]?.scanType == -1) {
                                    scannedBoxes[handoverBox.trafficNum]?.scanType = 0
                                }
                            } else {
                                handoverBox.apply {
                                    scanType = 1
                                    scannedBoxes[trafficNum] = this
                                }
                            }

                            // Rows already shown are not added twice. The map's instance is
                            // inserted so that a later swipe, which changes the row object, also
                            // changes the map entry.
                            if (!existCode.contains(handoverBox.trafficNum)) {
                                adapter.addData(0, scannedBoxes[handoverBox.trafficNum] ?: handoverBox)
                            }

                            updateCount()
                        }
                    }
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                }
            }))

    }

    private fun loadHandOverDetail(handOverId: String) {
        showProgressDialog(R.string.in_progress)
        ApiServiceHolder.getService()
            .handOverDetail(BaseRequest("AppHandoveGetHandoverInfo", HandOverRequest(handOverId)))
            .enqueue(ResultCallback<HandOverDetail>(object : ApiCallback<HandOverDetail>(this) {
                override fun onSuccess(data: HandOverDetail?) {
                    dismissProgressDialog()
                    // carrierId is lateinit and checkTrafficNum needs it, which is why a failed
                    // load closes the screen below.
                    carrierId = data!!.carrierId

                    handoverDetail.apply {
                        carrierId = data.carrierId
                        handoverNo = data.handoverNo
                    }

                    tv_carrier.text = getString(R.string.hand_over_id_2) + data.handoverNo + "\n" +
                            getString(R.string.carrier) + ":" + data.carrierName
                    adapter.setNewData(data.handoverBoxes)
                    updateCount()

                    // These are the same objects just handed to the adapter, marked 0 as already
                    // part of the saved handover.
                    data.handoverBoxes.forEach {
                        it.scanType = 0
                        scannedBoxes[it.trafficNum] = it
                    }
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                    finish()
                }
            }))
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        removeSwipedItem()
        ToastUtils2.showSuccess(R.string.delete_suc)
    }

    // Returns true when a row matches, so the caller skips the server lookup. A match that is
    // already highlighted returns at once; otherwise every other highlight is cleared and only the
    // matching row is highlighted.
    private fun findAndSelect(trafficNum: String): Boolean {
        var selectedPos = -1
        adapter.data.forEachIndexed { index, box ->
            if (TextUtils.equals(trafficNum, box.trafficNum)) {
                if (box.isSelect) {
                    return true
                }
                selectedPos = index
            }

            if (box.isSelect) {
                box.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
        if (selectedPos != -1) {
            val item = adapter.data[selectedPos]
            item.isSelect = true
            adapter.notifyItemChanged(selectedPos)
        }

        return selectedPos != -1
    }


    // A new handover needs at least one row. An existing one needs at least one row to confirm,
    // and at least one change to save; for example, loaded rows with nothing swiped or added can
    // be confirmed but not saved.
    private fun saveOrConfirm(isConfirm: Boolean) {
        if (isNewHandover) {
            if (adapter.data.isEmpty()) {
                ToastUtils2.showError(R.string.truck_hint)
                return
            }

            adapter.data.forEach {
                it.state = "added"
            }

            handoverDetail.handoverBoxes = adapter.data
        } else {
            if (adapter.data.isEmpty() && isConfirm) {
                ToastUtils2.showError(R.string.truck_hint)
                return
            } else if (getBoxesToSubmit().isEmpty() && !isConfirm) {
                ToastUtils2.showError(R.string.hand_over_save_hint)
                return
            }
        }

        showProgressDialog(R.string.in_progress)
        // Overwrites the list set just above with only the changed boxes; for a new handover every
        // remaining box is 1, so all of them go up as "added".
        handoverDetail.handoverBoxes = getBoxesToSubmit()
        val request = BaseRequest<HandOverDetail>(if (isConfirm) "AppHandoveConfirmHandover" else "AppHandoveSaveHandover")
        request.data = handoverDetail

        ApiServiceHolder.getService().handOverSaveOrConfirm(request)
            .enqueue(ResultCallback<HandOverSaveOrConfirm?>(object : ApiCallback<HandOverSaveOrConfirm?>(this) {
                override fun onSuccess(data: HandOverSaveOrConfirm?) {
                    dismissProgressDialog()
                    val msg = getString(if (isConfirm) R.string.handover_submit_hint else R.string.handover_save_hint)
                    ToastUtils2.showSuccess(msg + data!!.handoverNo)
                    // After a successful save or confirm the app moves to ScanHandOverIdActivity.
                    jumpActivity(this@ScanTruckingNumberActivity, ScanHandOverIdActivity::class.java)
                }

                override fun showError(error: ApiError) {
                    super.showError(error)
                    dismissProgressDialog()
                }
            }))
    }

    // Only removed (-1) and newly added (1) boxes are uploaded, each tagged with its state
    private fun getBoxesToSubmit(): List<HandoverBoxDto> {
        return scannedBoxes.filter {
            val isNeedUpload = when (it.value.scanType) {
                -1 -> {
                    it.value.state = "removed"
                    true
                }

                1 -> {
                    it.value.state = "added"
                    true
                }

                else -> {
                    false
                }
            }
            isNeedUpload
        }.values.toList()
    }

    // A loaded box stays in the map as -1 so its removal is sent to the server; a box added in
    // this session is simply dropped, so scanning it again adds it anew as 1.
    private fun removeSwipedItem() {
        if (swipedItem.scanType == 0) {
            swipedItem.scanType = -1
        } else {
            scannedBoxes.remove(swipedItem.trafficNum)
        }
        updateCount()
    }

    // Captures the row before the swipe ends.
    override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        swipedItem = adapter.getItem(pos)!!
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    // Paints the area behind the row being swiped red while the swipe is in progress.
    override fun onItemSwipeMoving(canvas: Canvas?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        canvas?.drawColor(ContextCompat.getColor(mContext, R.color.red))
    }

    // Shows the number of rows in the list, not the size of scannedBoxes, which can also hold
    // removed entries.
    private fun updateCount() {
        etNumber.text = adapter.data.size.toString()
    }
}
