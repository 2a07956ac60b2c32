/*
 * Lists one container's putaway detail rows and opens the batch-property query for a row when a
 * child view in it is clicked. The container comes in through the intent extras under
 * "shelves_c_item", and initData builds the adapter from its putawayDetailQueryDtos.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.page

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.shelves.adapter.ItemDetailAdapter
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.NoPutawayContainer
import com.sylavik.k3.wms.ui.warehouseentry.shelves.dto.PutawayDetailQueryDto
import com.sylavik.k3.wms.view.queryBatchProperty
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_shelve_item_detail.*

class ShelveItemDetailActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_shelve_item_detail
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun initData(savedInstanceState: Bundle?) {
        // The page needs extras that carry a NoPutawayContainer under "shelves_c_item". If the
        // extras are missing, the !! throws, and if the value has another type, the cast throws.
        val containerData = intent.extras!!.getSerializable("shelves_c_item") as NoPutawayContainer;
        val adapter = ItemDetailAdapter(containerData.putawayDetailQueryDtos)
        // Any child-view click in a row looks up that row's detail by its adapter position. The
        // click then queries that row's batch properties, using the row's customer, material and
        // batch-property ids.
        adapter.setOnItemChildClickListener { _, _, position ->
            val detailData = adapter.data[position] as PutawayDetailQueryDto
            // The batch-property id is turned into a Long and then into text before it is passed
            // on.
            queryBatchProperty(this@ShelveItemDetailActivity, detailData.custId, detailData.materialId, detailData.batchPropertyId.toLong().toString())
        }
        recyclerView.adapter = adapter
    }
}
