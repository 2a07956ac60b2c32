package com.sylavik.k3.wms.ui.warehousing.backwards

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto
import com.sylavik.k3.wms.ui.warehousing.backwards.adapter.BackwardsChooseMaterielAdapter
import com.sylavik.k3.wms.ui.warehousing.backwards.cache.BackwardsCheckData
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_backwards_choose_material.*

class BackwardsChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_backwards_choose_material
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The list comes from the shared BackwardsCheckData, so a row position here matches an
        // index in that same list.
        val backwardsCheckData: BackwardsCheckData = BackwardsCheckData.getInstance()
        val data: List<MaterialDto> = backwardsCheckData.materials
        val adapter:  BackwardsChooseMaterielAdapter = BackwardsChooseMaterielAdapter(data)
        this.rv_chooseMaterial.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * item点击后只保留所选物料，并返回结果
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val materials = ArrayList<MaterialDto>()
        val backwardsCheckData:BackwardsCheckData = BackwardsCheckData.getInstance()
        // Only the tapped material is copied into a fresh one-element list.
        materials.add(backwardsCheckData.materials[position])
        val backwardsCheckData1:BackwardsCheckData = BackwardsCheckData.getInstance()
        // The shared list is replaced, so the caller must read the choice from BackwardsCheckData
        // after RESULT_OK. No result data goes in the intent.
        backwardsCheckData1.materials = (materials)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
