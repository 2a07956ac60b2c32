/*
 * Lists the materials held in ReceiveGoodsState and returns the one the user taps: the choice is
 * stored with setSelectedMaterial, and the activity finishes with RESULT_OK. The layout manager is
 * set in initView and the adapter in initData, both on the same RecyclerView.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ChooseMaterialAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState
import com.zalvorix.framework.baseui.BaseToolbarActivity

class ChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {


    override fun getLayoutId(): Int {
        return R.layout.activity_choose_material
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val views = findViewById<RecyclerView>(R.id.rv_chooseMaterial)
        views.setLayoutManager(layoutManager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val state = ReceiveGoodsState.getInstance()
        val materials = state.materials

        //初始化选择物料适配器并设置给recyclerView
        val adapter = ChooseMaterialAdapter(R.layout.item_choose_material_rv, materials)
        val views = findViewById<RecyclerView>(R.id.rv_chooseMaterial)
        views!!.adapter = adapter

        //设置recyclerView中的item的监听器
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val state = ReceiveGoodsState.getInstance()
        val materials = state.materials
        // position indexes state.materials directly, and this matches the tapped row because the
        // adapter was built over that same list.
        val selectedMaterial = materials[position]
        state.setSelectedMaterial(selectedMaterial)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
