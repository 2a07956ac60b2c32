/*
 * Shows the items inside one container, taken from the session's container list at the RECEIVE_POS
 * index sent by the list screen. Tapping an item's property view rebuilds its batch properties.
 * The matching PO line is found in the session order, each property definition is paired with the
 * value read by reflection from the item's field of the same name, and the result opens in a
 * separate screen. Tapping the modify view opens AllotWareActivity with the same container index.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.AlreadyReceiveDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// 单个托盘下的货品列表
public class AlreadyReceiveDetailActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_receive_detail_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bunld = getIntent().getExtras();
        // getInt gives 0 when RECEIVE_POS is absent, which would select the first container.
        int receivePosition = bunld.getInt("RECEIVE_POS");
        AppSession instance = AppSession.getInstance();
        SubmitInParamDto submitParam = instance.getSubmitParam();
        List<ContainerDto> containerDtos = submitParam.getContainerDtos();
        ContainerDto containerDto = containerDtos.get(receivePosition);
        List<CreatePutAwayItem> containerInfo = containerDto.getContainerInfo();
        // The title is the container label followed by the storage container id.
        setTitle(getString(R.string.s_container) + containerDto.getStorageContainerId());
        AlreadyReceiveDetailAdapter alreadyReceiveDetailAdapter = new AlreadyReceiveDetailAdapter(R.layout.item_aready_recevie_detail, containerInfo);
        recyclerView.setAdapter(alreadyReceiveDetailAdapter);
        alreadyReceiveDetailAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_property) {
            CreatePutAwayItem createPutAwayItem = (CreatePutAwayItem) baseQuickAdapter.getData().get(position);
            loadBatchProperties(createPutAwayItem);
        }
        if (view.getId() == R.id.modify_ware_tv) {
            Bundle bunld = getIntent().getExtras();
            // Forwards the container index rather than the tapped item's position, under the key
            // POS.
            int pos = bunld.getInt("RECEIVE_POS");
            Bundle bundle = new Bundle();
            bundle.putInt("POS", pos);
            jumpActivity(mContext, AllotWareActivity.class, bundle);
        }
    }

    private void loadBatchProperties(CreatePutAwayItem createPutAwayItem) {
        AppSession instance = AppSession.getInstance();

        // Every PO info is searched. The match is made by comparing the PO item's poId and
        // getItem() with the put-away item's poId and getPoItem().
        PoItemDto poItemDto = null;
        for (PoInfoDto poInfoDto : instance.getInWareOrder().getPoInfoDtos()) {
            for (PoItemDto temp : poInfoDto.getPoItemDtos()) {
                if (temp.getItem().equals(createPutAwayItem.getPoItem()) && TextUtils.equals(temp.getPoId(), createPutAwayItem.getPoId())) {
                    poItemDto = temp;
                    break;
                }
            }
            // Also leaves the outer loop once a match is found, so later PO infos are not searched
            // and the first match wins.
            if (poItemDto != null) {
                break;
            }
        }

        // A missing PO line and an empty property list both show the same empty-properties
        // message.
        if (poItemDto == null) {
            ToastUtils2.showInfo(R.string.property_empty);
            return;
        }

        List<BaStorageBatchPropertyDetailDto> propertyDtos = poItemDto.getPropertyDtos();
        if (isPropertyListEmpty(propertyDtos)) {
            ToastUtils2.showInfo(R.string.property_empty);
            return;
        }
        List<BatchPropertyDto> batchPropertyDtos = new ArrayList<>();
        // Builds one BatchPropertyDto per definition, in definition order.
        for (BaStorageBatchPropertyDetailDto p : propertyDtos) {
            BatchPropertyDto propertyDto = new BatchPropertyDto();
            try {
                propertyDto.setFieldDescription(p.getProperty());
                propertyDto.setFieldType(p.getDataType());
                // Only item type 2 carries the enum choices.
                if (p.getItemType() == 2) {
                    propertyDto.setEnumsData(p.getEnumsData());
                }
                // getDeclaredField finds only fields declared on CreatePutAwayItem itself, not
                // inherited ones. A field name with no such field is logged, and the property is
                // still added without a default value.
                Field field = createPutAwayItem.getClass().getDeclaredField(p.getFieldName());
                field.setAccessible(true); // 设置要访问非公有的成员变量
                // The item's current value for that property becomes the default that is shown.
                propertyDto.setDefaultValue((String) field.get(createPutAwayItem));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            batchPropertyDtos.add(propertyDto);
        }
        openBatchPropertyPage(batchPropertyDtos);
    }

    /**
     * True for a null list or an empty list.
     */
    private boolean isPropertyListEmpty(List<BaStorageBatchPropertyDetailDto> propertyDtos) {
        if (propertyDtos == null || propertyDtos.size() == 0) {
            return true;
        }
        return false;
    }

    private void openBatchPropertyPage(List<BatchPropertyDto> dtos) {
        BatchPropertyInfoOutParamDto paramDto = new BatchPropertyInfoOutParamDto();
        paramDto.setBatchPropertyDtos(dtos);
        // 数据放到 bundle
        Bundle bundle = new Bundle();
        // The whole list travels as one serializable wrapper under this key, so the target screen
        // must read the same key.
        bundle.putSerializable("batchPropertyInfoOutParamDto", paramDto);
        jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
    }
}
