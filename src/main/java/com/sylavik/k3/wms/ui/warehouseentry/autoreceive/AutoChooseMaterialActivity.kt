/*
 * Shows the materials held in the ReceiveState singleton and returns the one the user taps.
 * initData binds that list directly, so row positions match its indexes. A tap stores the entry as
 * selectedMaterial and finishes with RESULT_OK. The caller reads the choice from ReceiveState, not
 * from the result intent.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.AutoChooseMaterialAdapter
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_auto_choose_material.*

class AutoChooseMaterialActivity : BaseToolbarActivity(), BaseQuickAdapter.OnItemClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_chooseMaterial.layoutManager = linearLayoutManager
    }

    override fun initData(savedInstanceState: Bundle?) {
        val materials = ReceiveState.getInstance().materials
        val materialAdapter =
            AutoChooseMaterialAdapter(R.layout.item_auto_choose_material_rv, materials)
        rv_chooseMaterial.adapter = materialAdapter
        materialAdapter.setOnItemClickListener(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_auto_choose_material
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This reads from ReceiveState again instead of from the adapter. It picks the tapped row
        // only while materials still returns the list the adapter was given.
        val materialDto = ReceiveState.getInstance().materials[position]
        ReceiveState.getInstance().selectedMaterial = materialDto
        setResult(RESULT_OK)
        finish()
    }

}
