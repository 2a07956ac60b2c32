/*
 * Lists the materials held in the ReceiveState singleton and, on a tap, stores the chosen one back
 * as the selected material and finishes with RESULT_OK. initView sets a vertical layout manager
 * and initData attaches the adapter, so the list needs both to run before it shows anything.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ChooseMaterialAdapter
import com.zalvorix.framework.baseui.BaseToolbarActivity

class ChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {

    private var viewCache: HashMap<Int, View?>? = null

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        (findCachedView(R.id.rv_chooseMaterial) as RecyclerView).layoutManager = layoutManager
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter receives the singleton's own list, which is what lets onItemClick below
        // index that list by position.
        val materials = ReceiveState.getInstance().materials
        val chooseMaterialAdapter = ChooseMaterialAdapter(R.layout.item_choose_material_rv, materials)
        (findCachedView(R.id.rv_chooseMaterial) as RecyclerView).adapter = chooseMaterialAdapter
        chooseMaterialAdapter.setOnItemClickListener(this)
    }

    /**
     * The screen is its own item click listener, registered in initData.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val receiveState = ReceiveState.getInstance()
        // The position indexes the singleton list directly. This is correct only while that list is
        // the same one the adapter was built from in initData.
        receiveState.setSelectedMaterial(receiveState.materials[position])
        // Only RESULT_OK is set and no intent data is attached. The caller finds the choice in
        // ReceiveState.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // 按 id 缓存查找到的视图
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_material
    }
}
