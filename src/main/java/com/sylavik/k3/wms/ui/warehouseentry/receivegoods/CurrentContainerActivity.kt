/*
 * Lists the put-away items of one container passed in the intent and opens a batch-property view
 * for a tapped item. The tap handler calls collectBatchProperties, which looks up the matching PO
 * item in the scanned order kept in BasicSingleton. It copies each property description into a
 * BatchPropertyDto and takes the default value from the item by reflection. openBatchPropertyPage
 * then starts ShowBatchPropertyActivity with the list. If the order holds no matching PO item, or
 * that item has no properties, only an info toast is shown.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods

import android.os.Bundle
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchPropertyDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.CurrentContainerAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto
import com.sylavik.k3.wms.util.BasicSingleton
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2
import kotlinx.android.synthetic.main.activity_already_receive_detail_new.*
import java.util.ArrayList

class CurrentContainerActivity : BaseToolbarActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_already_receive_detail_new
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {
        // The container arrives under the key "1232", and the title is the container label
        // followed by its id.
        val containerDto = intent.getSerializableExtra("1232") as ContainerDto
        title = getString(R.string.s_container) + containerDto.containerId
        val adapter = CurrentContainerAdapter(containerDto.containerInfo)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_property -> {
                    val item = adapter.data[position] as CreatePutAwayItem
                    collectBatchProperties(item)
                }
            }
        }
    }


    private fun collectBatchProperties(item: CreatePutAwayItem) {
        // The scanned order is read from the shared singleton, so an order must already be stored
        // there when this runs.
        val inWareOrderResponse = BasicSingleton.getInstance().scanInWareOrderResponse
        // Every PO of the scanned order is searched, in order.
        var match: PoItemDto? = null
        // Example: for an item with poId X and poItem 20, the items of every PO whose poId is not
        // X are skipped, and the labeled break stops both loops at the first item of PO X whose
        // item is 20.
        search@ for (poInfoDto in inWareOrderResponse.poInfoDtos) {
            val poItemDtos = poInfoDto.poItemDtos
            for (dto in poItemDtos) {
                // The first PO item of the item's own PO whose item equals poItem wins.
                if (dto.item == item.poItem && dto.poId == item.poId) {
                    match = dto
                    break@search
                }
            }
        }

        if (match == null) {
            ToastUtils2.showInfo(R.string.property_empty)
            return
        }
        val rPropertyDtos = match.propertyDtos
        val properties = ArrayList<BatchPropertyDto>()
        if (isNullOrEmpty(rPropertyDtos)) {
            ToastUtils2.showInfo(R.string.property_empty)
            return
        }
        for (property in rPropertyDtos) {
            val dto = BatchPropertyDto()
            try {
                dto.fieldDescription = property.property
                dto.fieldType = property.dataType
                // Enum choices are copied only for itemType 2, and other properties leave
                // enumsData unset.
                if (property.itemType == 2) {
                    dto.enumsData = property.enumsData
                }
                // The default value is read from the item's field named by the property
                val field = item.javaClass.getDeclaredField(property.fieldName)
                field.isAccessible = true
                dto.defaultValue = field.get(item) as String?
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            properties.add(dto)
        }
        openBatchPropertyPage(properties)

    }

    /**
     * The list is wrapped in BatchPropertyInfoOutParamDto and passed in a Bundle under
     * "batchPropertyInfoOutParamDto".
     */
    private fun openBatchPropertyPage(rPropertyDtos: ArrayList<BatchPropertyDto>) {
        val dto = BatchPropertyInfoOutParamDto()
        dto.batchPropertyDtos = rPropertyDtos
        val bundle = Bundle()
        bundle.putSerializable("batchPropertyInfoOutParamDto", dto)
        jumpActivity(this, ShowBatchPropertyActivity::class.java, bundle)
    }

    private fun isNullOrEmpty(result: List<BaStorageBatchPropertyDetailDto>?): Boolean {
        return result == null || result.isEmpty()
    }

}
