/*
 * Lists the batch materials held in the StorageCache singleton and lets the user pick one.
 * initData hands the cached list to the adapter. A tap writes the chosen entry back into the same
 * cache as its material, then closes with RESULT_OK and no extras, so the calling screen must read
 * the choice from StorageCache.
 */
package com.sylavik.k3.wms.ui.warehousing.storage

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.MaterialQueryChooseMaterialAdapter
import com.sylavik.k3.wms.ui.warehousing.storage.cache.StorageCache
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_material_query_choose_material.*

class MaterialQueryChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_material_query_choose_material

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_chooseMaterial.layoutManager = layoutManager
    }

    override fun initData(savedInstanceState: Bundle?) {
        val cache = StorageCache.getInstance()
        val materials = cache.getBatchMaterials()
        val adapter = MaterialQueryChooseMaterialAdapter(R.layout.item_material_query_choose_material_rv, materials)
        rv_chooseMaterial.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val cache = StorageCache.getInstance()
        val materials = cache.getBatchMaterials()
        // The position indexes a fresh read of the cached list, which matches the rows only while
        // the cache returns the same list that initData gave the adapter.
        cache.setMaterial(materials[position])
        setResult(Activity.RESULT_OK)
        finish()
    }
}
