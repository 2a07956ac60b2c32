/*
 * Lists the storage properties held by the NoOrderDumpStore singleton and lets the user pick one.
 * initView gives the list a vertical layout, and initData fills it with a StockDetailAdapter over
 * storageProperties, with this activity as the click listener. A tap saves the chosen entry in the
 * store as the current property, returns RESULT_OK and closes the screen. The result carries no
 * Intent data, so the choice is kept only in the store.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.noorderdump.adapter.StockDetailAdapter
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_dump_choose_material.*

/**
 * 无单转储模块 - 选择物料
 */
class DumpChooseStockActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {

    override fun getLayoutId(): Int = R.layout.activity_dump_choose_material

    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_chooseMaterial.layoutManager = linearLayoutManager
    }

    // The adapter is built from storageProperties as it is at this moment, so the tap positions
    // refer to that list.
    override fun initData(savedInstanceState: Bundle?) {
        val dto = NoOrderDumpStore.getInstance().storageProperties
        val adapter = StockDetailAdapter(dto)
        rv_chooseMaterial.adapter = adapter
        adapter.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 根据选取的position 赋值给store对象, 并关闭本界面
        val singleTon = NoOrderDumpStore.getInstance()
        // The position of the tapped row indexes the same storageProperties entries that the
        // adapter shows.
        singleTon.setCurrentProperty(singleTon.storageProperties[position])
        setResult(Activity.RESULT_OK)
        finish()
    }


}
