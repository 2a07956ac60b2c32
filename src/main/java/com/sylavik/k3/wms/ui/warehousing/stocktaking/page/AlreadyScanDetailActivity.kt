/*
 * Displays the subtask items already submitted in a stock take as a vertical list that supports
 * drag and swipe. The list arrives as a Serializable extra from the starting screen and is passed
 * directly to AlreadyStockTakingAdapter; nothing in this activity edits it.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.AlreadyStockTakingAdapter
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.WmIoSubtaskItemForInputDto
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_detail_scan_already.*

class AlreadyScanDetailActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_detail_scan_already
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
       val intent = intent
        val bundle = intent.extras
        // Without extras, no layout manager or adapter is set, so the list stays empty.
        if (bundle!=null){
            val submitWmIoSubtaskItems = bundle.getSerializable("submitWmIoSubtaskItems")
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = linearLayoutManager
            // The extra is cast unchecked to a list of WmIoSubtaskItemForInputDto, so the sender
            // must put exactly that type under this key.
            val alreadyAdapter = AlreadyStockTakingAdapter(R.layout.already_stock_taking_item, submitWmIoSubtaskItems as List<WmIoSubtaskItemForInputDto>)
            val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(alreadyAdapter)
            val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
            // The touch helper drives drag and swipe through the callback built on the same
            // adapter instance that is then set on rv.
            itemTouchHelper.attachToRecyclerView(rv)
            rv.adapter = alreadyAdapter
        }
    }
}
