/*
 * Shows the items of one container and, on request, the batch properties of a single item.
 * initView reads a ContainerDto from the "1232" extra, puts its id in the title and lists its
 * containerInfo. Tapping tv_property on a row calls loadBatchProperties. That method finds the
 * matching PO item in BasicSingleton's scanned in-ware order, builds one BatchPropertyDto per
 * property, and takes each default value by reflection from the tapped item. openBatchPropertyPage
 * then passes the list on to ShowBatchPropertyActivity.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylavik.k3.wms.beteng.product.R
import com.sylavik.k3.wms.model.BatchPropertyDto
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.CurrentContainerAdapter
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto
import com.sylavik.k3.wms.util.BasicSingleton
import com.zalvorix.framework.baseui.BaseToolbarActivity
import com.zalvorix.framework.util.ToastUtils2

class CurrentContainerActivity : BaseToolbarActivity() {

    private var viewCache: HashMap<Int, View?>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The non-null cast throws if the extra is missing, so the caller must always supply a
        // ContainerDto.
        val containerDto = intent.getSerializableExtra("1232") as ContainerDto
        title = getString(R.string.s_container) + containerDto.containerId
        val mAdapter = CurrentContainerAdapter(containerDto.containerInfo)
        val rvView = findCachedView(R.id.recyclerView) as RecyclerView
        rvView.adapter = mAdapter
        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val viewId = view.id
                // Child clicks on any view other than tv_property are ignored.
                if (viewId == R.id.tv_property) {
                    val item = mAdapter.data[position] as CreatePutAwayItem
                    loadBatchProperties(item)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_already_receive_detail_new2
    }

    private fun loadBatchProperties(putAwayItem: CreatePutAwayItem) {
        // 匹配属性信息
        val inWareOrder = BasicSingleton.getInstance().scanInWareOrderResponse
        // Every PoInfoDto is searched, in order.
        var poItemDto: PoItemDto? = null
        // The label lets the break leave both loops at once, at the first match.
        search@ for (poInfoDto in inWareOrder.poInfoDtos) {
            for (pItemDto in poInfoDto.poItemDtos) {
                // The first PO item of the item's own PO whose item equals poItem is used.
                if (pItemDto.item == putAwayItem.poItem && pItemDto.poId == putAwayItem.poId) {
                    poItemDto = pItemDto
                    break@search
                }
            }
        }

        // No match shows the same message as a PO item with no properties.
        if (poItemDto == null) {
            ToastUtils2.showInfo(R.string.property_empty)
            return
        }

        val propertyDtos = poItemDto.propertyDtos
        if (isPropertyListEmpty(propertyDtos)) {
            ToastUtils2.showInfo(R.string.property_empty)
            return
        }

        val propertyList = ArrayList<BatchPropertyDto>()
        // Each property produces a row, even when reflection fails. In that case defaultValue is
        // simply left unset.
        for (propertyDto in propertyDtos) {
            val propDetail = BatchPropertyDto()
            try {
                propDetail.fieldDescription = propertyDto.property
                propDetail.fieldType = propertyDto.dataType
                // Enum choices are copied only when the item type is 2.
                if (propertyDto.getItemType() == 2) {
                    propDetail.enumsData = propertyDto.enumsData
                }

                // getDeclaredField finds only fields declared on the item's own runtime class, not
                // inherited ones, and isAccessible lets private fields be read. A field that is
                // not a String makes the cast throw ClassCastException, which these catch blocks
                // do not handle.
                val declaredField = putAwayItem.javaClass.getDeclaredField(propertyDto.getFieldName())
                declaredField.isAccessible = true
                val fieldData = declaredField.get(putAwayItem) as String?

                propDetail.defaultValue = fieldData
            } catch (e: NoSuchFieldException) {
                // A property naming a missing field is logged and its row is kept without a
                // default.
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            propertyList.add(propDetail)
        }

        openBatchPropertyPage(propertyList)
    }

    private fun openBatchPropertyPage(propertyList: ArrayList<BatchPropertyDto>) {

        // The list is wrapped and sent as a Serializable under "batchPropertyInfoOutParamDto", the
        // key the next screen reads.
        val batchPropertyInfoOutParamDto = BatchPropertyInfoOutParamDto()
        batchPropertyInfoOutParamDto.batchPropertyDtos = propertyList
        val bundle = Bundle()
        bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto)
        jumpActivity(this, ShowBatchPropertyActivity::class.java, bundle)
    }

    /**
     * Null and empty are treated the same, and both stop before any navigation.
     */
    private fun isPropertyListEmpty(propertyDtos: List<BaStorageBatchPropertyDetailDto>?): Boolean {
        return propertyDtos == null || propertyDtos.isEmpty()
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
}
