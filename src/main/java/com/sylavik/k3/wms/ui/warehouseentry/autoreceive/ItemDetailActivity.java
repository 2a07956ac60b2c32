/*
 * Shows the items of one container from the no-order receiving submission held in the AppSession
 * singleton, picked by the RECEIVE_POS index passed in the launching intent. initData copies the
 * container and place ids onto each item, titles the screen with the container id and lists the
 * items through ItemDetailAdapter. A tap on an item's property view rebuilds that item's batch
 * properties from the cached definitions for its material, reads each value by reflection and
 * opens ShowBatchPropertyActivity with the result. A tap on the modify view opens
 * DistributionActivity with the same container index.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.model.NoOrderItem;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.adapter.ItemDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 无订单收货商品详情
 */
public class ItemDetailActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned by ItemDetailActivity_ViewBinding, which is why it is not private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle saveInstanceState) {
        // Plain vertical list, one row per item of the container.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle extras) {
        // Index into the session's container list; containers are appended as they are entered, so
        // 0 is the first one added.
        int pos = getIntent().getExtras().getInt("RECEIVE_POS");
        NoOrderContainerItem containerItem =
                AppSession.getInstance().getNoOrderSubmit().getContainerList().get(pos);
        List<NoOrderItem> container = containerItem.getList();
        // Updates the items in place so each row object carries the ids of the container it sits
        // in.
        for (NoOrderItem noOrderItem : container) {
            noOrderItem.setContainerId(containerItem.getContainerId());
            noOrderItem.setPlaceId(containerItem.getPlaceId());
        }
        setTitle(getString(R.string.s_container) + containerItem.getContainerId());
        ItemDetailAdapter itemDetailAdapter = new ItemDetailAdapter(R.layout.noorder_item_aready_recevie_detail, container);
        recyclerView.setAdapter(itemDetailAdapter);
        // Child-view taps on any row come back to onItemChildClick with the row position.
        itemDetailAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_property) {// 批次属性
            // The position indexes the adapter's data, which is the container's item list passed
            // in initData.
            NoOrderItem dto = (NoOrderItem)adapter.getData().get(position);
            // 构建批次属性INDTO
            buildBatchProperties(dto);
        }

        // The two ids differ, so at most one of these branches runs per tap.
        if (view.getId() == R.id.modify_ware_tv) {
            // The index is forwarded under a different key, POS.
            int pos = getIntent().getExtras().getInt("RECEIVE_POS");
            Bundle bundle = new Bundle();
            bundle.putInt("POS", pos);
            jumpActivity(mContext, DistributionActivity.class, bundle);
        }
    }

    /**
     * 构建批次属性
     * 
     * @param dto
     */
    private void buildBatchProperties(NoOrderItem dto) {
        // 取缓存中的批次属性值
        List<BaStorageBatchPropertyDetailDto> baStorageBatchPropertyDetailDtos =
                AppSession.getInstance().getBatchPropertyMap()
                    .get(dto.getMaterialId());

        // One output entry per cached definition for the item's material id, in the same order.
        List<BatchPropertyDto> batchPropertyDtos = new ArrayList<>();
        for (BaStorageBatchPropertyDetailDto baStorageBatchPropertyDetailDto : baStorageBatchPropertyDetailDtos) {
            BatchPropertyDto batchPropertyDto = new BatchPropertyDto();
            try {
                // 批次属性描述
                batchPropertyDto.setFieldDescription(baStorageBatchPropertyDetailDto.getProperty());
                // 批次属性类型
                batchPropertyDto.setFieldType(baStorageBatchPropertyDetailDto.getDataType());

                // 值属性如果为枚举类型
                if (baStorageBatchPropertyDetailDto.getItemType() == 2) {
                    batchPropertyDto.setEnumsData(baStorageBatchPropertyDetailDto.getEnumsData());
                }

                // 批次属性值
                Field field = dto.getClass().getDeclaredField(baStorageBatchPropertyDetailDto.getFieldName());
                // getDeclaredField only finds fields declared on the item's own class;
                // setAccessible lets a private field be read.
                field.setAccessible(true);
                // The field is read as a String; a field of another type throws
                // ClassCastException, which the catches below do not handle.
                String fieldValue = (String)field.get(dto);
                batchPropertyDto.setDefaultValue(fieldValue);
            } catch (NoSuchFieldException e) {
                // On a missing field the entry still keeps the description, type and any enum data
                // set above, only without a default value.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Added even when the reflective read failed, so the list length always equals the
            // definition count.
            batchPropertyDtos.add(batchPropertyDto);

        }
        // 构建后的批次属性，展示一遍
        showBatchProperties(batchPropertyDtos);

    }

    /***
     * 界面展示批次属性
     * 
     * @param batchPropertyDtos
     */
    private void showBatchProperties(List<BatchPropertyDto> batchPropertyDtos) {
        // 构建界面展示DTO
        BatchPropertyInfoOutParamDto batchPropertyInfoOutParamDto = new BatchPropertyInfoOutParamDto();
        batchPropertyInfoOutParamDto.setBatchPropertyDtos(batchPropertyDtos);

        Bundle bundle = new Bundle();
        // The wrapper DTO travels as a Serializable extra under the key
        // batchPropertyInfoOutParamDto.
        bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto);
        jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the recyclerView bound above.
        return R.layout.activity_already_receive_detail_new;
    }
}
