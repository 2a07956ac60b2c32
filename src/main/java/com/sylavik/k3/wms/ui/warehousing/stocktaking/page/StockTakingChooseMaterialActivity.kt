/*
 * Lists the materials held in the shared StockTakeSession in a vertical RecyclerView and lets the
 * user pick one. A tap writes the chosen entry into the session's material and finishes with
 * RESULT_OK. The result carries no intent data, so the caller reads the choice from
 * StockTakeSession.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.stocktaking.session.StockTakeSession
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakingChooseMaterialAdapter
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_stock_taking_choose_material.*

/**
 * 盘点单选择物料页面
 */
class StockTakingChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {

    override fun getLayoutId(): Int = R.layout.activity_stock_taking_choose_material

    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        // Vertical orientation shows one material per row in a scrolling list.
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv_chooseMaterial.layoutManager = linearLayoutManager
    }

    override fun initData(savedInstanceState: Bundle?) {
        val materials = StockTakeSession.getInstance().materials
        val adapter = StockTakingChooseMaterialAdapter(R.layout.item_stock_taking_choose_material_rv, materials)
        rv_chooseMaterial.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * 条目点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val session = StockTakeSession.getInstance()
        // position indexes session.materials, the same list handed to the adapter in initData. The
        // pick replaces session.material for whichever screen opened this one.
        session.material = session.materials[position]
        setResult(Activity.RESULT_OK)
        finish()
    }


}
