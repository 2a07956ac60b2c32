/*
 * Collects scanned PN strings in a swipe-to-delete list and submits them for one material and
 * customer. Pressing enter in the input adds its text to the list, a swipe removes an entry, and
 * the submit button sends all entries joined with commas. The list's data is pnList, which
 * initData hands to the adapter, so additions and removals show up in pnList. The request takes
 * the material from the intent extra and the customer from the first PO of the inbound order in
 * AppSession. On success the screen closes.
 */
package com.sylavik.k3.wms.ui.warehouseentry.PnInfo

import android.graphics.Canvas
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.sylavik.k3.wms.api.apiService
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.SavePnRequst
import com.sylavik.k3.wms.model.SavePnResponse
import com.sylavik.k3.wms.ui.warehouseentry.PnInfo.adapter.PnAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.util.AppSession
import com.sylavik.k3.wms.view.setEnterKeyListener
import com.sylavik.k3.wms.view.validateEditText
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ApiError
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_pn_info.*

class PnInfoActivity : BaseToolbarActivity(), OnItemSwipeListener {

    private val pnAdapter = PnAdapter()

    // This is the same list object that setNewData gives the adapter, so submitPns reads what the
    // user sees.
    private var pnList = arrayListOf<String>()
    override fun getLayoutId() = R.layout.activity_pn_info

    override fun initView(savedInstanceState: Bundle?) {
        setupSwipe()
        // The text is added only when validation passes, and repeated values become separate
        // entries.
        et_pn.setEnterKeyListener {
            validateEditText(et_pn, R.string.please_input) {
                pnAdapter.addData(et_pn.text.toString())

            }
        }

        btn_submit.setOnClickListener {
            submitPns()
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        // 扫描列表adapter
        pnAdapter.setNewData(pnList)
        // setNewData runs before the adapter is attached, so the first layout already shows
        // pnList.
        rlv_pn.adapter = pnAdapter
    }

    private fun submitPns() {
        // Nothing is sent when the list is empty; a warning toast is shown instead.
        if (pnList.isEmpty()) {
            ToastUtils2.showWarning(R.string.please_scan)
            return
        }

        // Each entry gets a trailing comma, so ["A", "B"] gives "A,B,".
        var pns = ""
        pnList.forEach {
            pns += "$it,"
        }

        val request = SavePnRequst()

        // The caller must put a MaterialDto into the intent under this key.
        val materialDto = intent.getSerializableExtra("00011") as MaterialDto
        // The customer comes from the first PO of the inbound order held in AppSession.
        val poInfoDto = AppSession.getInstance().inWareOrder.poInfoDtos[0]
        request.custId = poInfoDto.custId
        request.materialId = materialDto.materialId
        request.pns = pns

        // Both callbacks dismiss the progress dialog. Success shows a toast and closes the screen,
        // while an error shows its message and keeps the list for another try.
        apiService.apppnsubmitpopn(BaseRequest("AppPnSubmitPoPn", request)).enqueue(ResultCallback(object : ApiCallback<SavePnResponse>(this) {
            override fun onSuccess(bean: SavePnResponse?) {
                dismissProgressDialog()
                ToastUtils2.showSuccess(R.string.success)
                finish()
            }

            override fun showError(error: ApiError) {
                super.showError(error)
                dismissProgressDialog()
                ToastUtils2.showError(error.message)
            }
        }))
    }

    // The ItemTouchHelper is attached to rlv_pn using the adapter's callback, and enableSwipeItem
    // turns swiping on. This activity receives the swipe events.
    private fun setupSwipe() {
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(pnAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(rlv_pn)
        pnAdapter.enableSwipeItem()
        pnAdapter.setOnItemSwipeListener(this)
    }

    override fun onItemSwiped(pos: RecyclerView.ViewHolder?, position: Int) {
        // The adapter has already removed the swiped entry from pnList, its data; this redraws
        // the whole list.
        pnAdapter.notifyDataSetChanged()
    }

    // The remaining swipe callbacks are required by OnItemSwipeListener and do nothing here.
    override fun onItemSwipeMoving(canvas: Canvas?, pos: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {

    }

    override fun clearView(pos: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemSwipeStart(pos: RecyclerView.ViewHolder?, position: Int) {

    }

}
