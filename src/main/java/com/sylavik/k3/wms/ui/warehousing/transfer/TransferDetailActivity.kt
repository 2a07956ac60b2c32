/*
 * Shows the pick places of the fetched transfer order, lets the user choose one, and either
 * confirms it or force-finishes the whole order. initData reads the order info from TransferStore,
 * copies material details onto each pick place and fills the list. A tap marks exactly one place
 * as chosen. confirmSelection saves that place and its matching out and in items back to the store
 * before opening the out screen.
 */
package com.sylavik.k3.wms.ui.warehousing.transfer

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.api.ServiceHolder
import com.sylavik.k3.wms.base.BaseRequest
import com.sylavik.k3.wms.base.Void
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.PickPlace
import com.sylavik.k3.wms.model.SubmitItoOnestep
import com.sylavik.k3.wms.ui.warehousing.transfer.adapter.TransferDetailAdapter
import com.sylavik.k3.wms.ui.warehousing.transfer.cache.TransferStore
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.net.ApiCallback
import com.zalvorix.framework.net.ResultCallback
import com.zalvorix.framework.util.ToastUtils2

class TransferDetailActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {
    private val adapter = TransferDetailAdapter()
    private var pickPlaces = ArrayList<PickPlace>()
    override fun initView(savedInstanceState: Bundle?) {

        val forceButton = findViewById<Button>(R.id.bt_force_finish)
        forceButton.setOnClickListener {
            forceFinish()
        }

        val conformButton = findViewById<Button>(R.id.btn_sure)
        conformButton.setOnClickListener {
            confirmSelection()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rlv_transfer_detail)
        recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val store = TransferStore.getInstance()
        val info = store.getItoInfo()
        val itoItems = info.getWmInnertransItems()
        val pickPlaceDtos = info.getPickPlaceDtos()
        // Each pick place takes the material id and name of every item with the same item key, so
        // when several items match, the last one wins; a place with no match keeps its own values.
        for (pick in pickPlaceDtos) {
            for (item in itoItems) {
                if (pick.getItem() == item.getItem()) {
                    pick.setMaterialId(item.getMaterialId())
                    pick.setMaterialName(item.getMaterialName())
                }
            }
        }
        // The field holds the same list the adapter shows, so flags set through pickPlaces appear
        // after notifyDataSetChanged.
        pickPlaces = pickPlaceDtos
        adapter.setNewData(pickPlaceDtos)
        adapter.setOnItemClickListener(this)


    }

    override fun getLayoutId(): Int = R.layout.activity_transfer_detail

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clearing every flag first leaves at most one chosen place; tapping row 2 after row 0
        // unmarks row 0.
        pickPlaces.forEach { it.setIfChoose(false) }
        val place = pickPlaces[position]
        place.setIfChoose(true)
        this.adapter.notifyDataSetChanged()
    }

    private fun forceFinish() {
        showLoadIndicator()
        val onestep = SubmitItoOnestep()
        val store = TransferStore.getInstance()
        // The forced submit identifies the order by the number saved when it was scanned.
        onestep.setItoId(store.getOrderNo())
        val request = BaseRequest<SubmitItoOnestep>("AppZkItoOnestepForced")
        request.setData(onestep)
        ServiceHolder.getService().submitItoOnestepForced(request).enqueue(ResultCallback(object : ApiCallback<Void>(this@TransferDetailActivity) {
            override fun onSuccess(v: Void?) {
                ToastUtils2.showSuccess(R.string.success)
                this@TransferDetailActivity.finish()
            }
        }))
    }

    private fun confirmSelection() {
        val store = TransferStore.getInstance()
        val info = store.getItoInfo()
        val wmInnertransItems = info.getWmInnertransItems()
        for (place in pickPlaces) {
            if (place.isIfChoose()) {
                store.setPickPlace(place)
                for (item in wmInnertransItems) {
                    // Items sharing the chosen place's key are split by ioFlag: "-" becomes the
                    // from item and "+" the to item, so a pair of such items fills both slots.
                    if (place.getItem() == item.getItem() && TextUtils.equals(item.getIoFlag(), "-")) {
                        store.setFromItem(item)
                    }
                    if (place.getItem() == item.getItem() && TextUtils.equals(item.getIoFlag(), "+")) {
                        store.setToItem(item)
                    }
                }
            }
        }
        // The out screen opens even when no place is chosen, and the store then keeps whatever it
        // held before.
        jumpActivity(this@TransferDetailActivity, TransferOutActivity::class.java)
    }

}
