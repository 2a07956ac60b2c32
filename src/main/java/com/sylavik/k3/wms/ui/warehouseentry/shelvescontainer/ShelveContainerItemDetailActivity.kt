/*
 * Shows the put-away items of one container handed over by the previous screen, and opens the
 * batch properties of a row when one of its child views is clicked.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvescontainer

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ItemDetailAdapter
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer2
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.view.queryBatchProperty
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_shelve_container_item_detail.*

class ShelveContainerItemDetailActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_shelve_container_item_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extra "shelves_c_item" must hold a serialized NoPutawayContainer2, or this line
        // throws before the list is built.
        val shelvesCItem = intent.extras.getSerializable("shelves_c_item") as NoPutawayContainer2
        val adapter = ItemDetailAdapter(shelvesCItem.putawayItemDtos)
        // Rows come from putawayItemDtos, so the cast below assumes each row is a
        // PutawayDetailQueryDto; any clicked child view of a row lands here.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position] as PutawayDetailQueryDto
            // The batch property id is sent as the text of its Long value.
            queryBatchProperty(this, item.custId, item.materialId, item.batchPropertyId.toLong().toString())
        }
        recyclerView.adapter = adapter
    }
}
