/*
 * Shows the items of one container passed in the intent. When an item's property text is tapped,
 * it opens ShowBatchPropertyActivity with that item's batch properties. buildBatchProperties takes
 * the property definitions that AppSession holds for the item's materialId. It copies the
 * description, the type and, for itemType 2, the enum data. It then reads each default value
 * through reflection from the item field named by fieldName. The list is wrapped in
 * BatchPropertyInfoOutParamDto and passed as a bundle extra.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive

import android.os.Bundle

import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchPropertyDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.model.NoOrderContainerItem
import com.sylavik.k3.wms.model.NoOrderItem
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.CurrentContainerAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto
import com.sylavik.k3.wms.util.AppSession
import com.zalvorix.framework.baseui.BaseToolbarActivity
import kotlinx.android.synthetic.main.activity_already_receive_detail_new.*

class CurrentContainerActivity : BaseToolbarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_already_receive_detail_new
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The caller must put a NoOrderContainerItem under this exact key; the title becomes the
        // container label followed by containerId.
        val containerItem = intent.getSerializableExtra("1232") as NoOrderContainerItem
        title = getString(R.string.s_container) + containerItem.containerId
        val adapter = CurrentContainerAdapter(containerItem.list)
        recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_property){
                val item = adapter.data[position]
                buildBatchProperties(item)
            }
        }
    }


    private fun buildBatchProperties(item: NoOrderItem) {
        // batchPropertyMap must hold an entry for this materialId, otherwise list!! in the loop
        // below throws.
        val list: List<BaStorageBatchPropertyDetailDto>? = AppSession.getInstance().batchPropertyMap[item.materialId]
        val batchPropertyDtos: MutableList<BatchPropertyDto> = java.util.ArrayList()
        for (batchPropertyDetailDto in list!!) {
            val batchPropertyInfoOutParamDto = BatchPropertyDto()
            try {
                batchPropertyInfoOutParamDto.fieldDescription = batchPropertyDetailDto.property
                batchPropertyInfoOutParamDto.fieldType = batchPropertyDetailDto.dataType
                if (batchPropertyDetailDto.itemType == 2) {
                    batchPropertyInfoOutParamDto.enumsData = batchPropertyDetailDto.enumsData
                }
                // fieldName must match a field declared on the item's own class, because
                // getDeclaredField does not find inherited fields. On a miss, defaultValue stays
                // unset, but the entry is still added with the values already copied.
                val field = item.javaClass.getDeclaredField(batchPropertyDetailDto.fieldName)
                field.isAccessible = true
                batchPropertyInfoOutParamDto.defaultValue = field.get(item) as String
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            batchPropertyDtos.add(batchPropertyInfoOutParamDto)
        }
        jumpToProperties(batchPropertyDtos)
    }

    private fun jumpToProperties(batchPropertyDtos: List<BatchPropertyDto>) {
        val batchPropertyInfoOutParamDto = BatchPropertyInfoOutParamDto()
        batchPropertyInfoOutParamDto.batchPropertyDtos = batchPropertyDtos
        val bundle = Bundle()
        bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto)
        jumpActivity(this, ShowBatchPropertyActivity::class.java, bundle)
    }
}
