/*
 * Shows the items packed into one container of the pending put-away submission, and lets the user
 * open an item's batch properties or open AllotWareActivity for that container. The RECEIVE_POS
 * extra picks the container: it is an index into the container list held by the shared
 * ReceiveState, and the same index is passed on as POS. To find batch properties, the item is
 * matched to a PO line of the scanned order. Each property's value is then read from the item by
 * reflection, and the list is passed to ShowBatchPropertyActivity.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.AlreadyReceiveDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlreadyReceiveDetailActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_receive_detail_new2;
    }

    @Override
    protected void initView(Bundle ex) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // RECEIVE_POS must be a valid index into the submit param's container list; for example, 0
        // shows the first container.
        int pos = bundle.getInt("RECEIVE_POS");
        ContainerDto containerDto = ReceiveState.getInstance().getSubmitParam().getContainerDtos().get(pos);
        List<CreatePutAwayItem> details = containerDto.getContainerInfo();
        setTitle(getString(R.string.s_container) + containerDto.getStorageContainerId());
        // The adapter displays the container's own item list, so a position in a click callback
        // indexes straight into containerDto.getContainerInfo().
        AlreadyReceiveDetailAdapter adapter = new AlreadyReceiveDetailAdapter(R.layout.item_aready_recevie_detail, details);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both ids are checked independently. A tap on any other child view does nothing.
        if (view.getId() == R.id.tv_property) {
            CreatePutAwayItem item = (CreatePutAwayItem) adapter.getData().get(position);
            showBatchProperties(item);
        }
        if (view.getId() == R.id.modify_ware_tv) {
            // The container index is read again from the launching intent because initData keeps
            // it only in a local variable.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            int pos = bundle.getInt("RECEIVE_POS");

            Bundle bundle1 = new Bundle();
            bundle1.putInt("POS", pos);
            jumpActivity(mContext, AllotWareActivity.class, bundle1);
        }

    }
    private void showBatchProperties(CreatePutAwayItem item) {
        //跳转页面
        List<PoInfoDto> list = ReceiveState.getInstance().getScanOrder().getPoInfoDtos();
        // Every PO of the scanned order is searched; the line must belong to the item's own PO.
        PoItemDto poItemDto = null;
        for (PoInfoDto poInfoDto : list) {
            for (PoItemDto temp : poInfoDto.getPoItemDtos()) {
               if (temp.getItem().equals(item.getPoItem()) && TextUtils.equals(temp.getPoId(), item.getPoId())){
                   poItemDto=temp;
                   break;
               }
            }
            // The inner break leaves only the loop over this PO's lines, so this check stops the
            // outer loop once a line has been found.
            if (poItemDto != null) {
                break;
            }
        }
        // A missing PO line is handled the same way as a line without properties: a toast is shown
        // and the screen does not navigate.
        if (poItemDto==null){
            ToastUtils2.showInfo(R.string.property_empty);
            return;
        }
        List<BaStorageBatchPropertyDetailDto> propertyList = poItemDto.getPropertyDtos();

        if (isPropertyListEmpty(propertyList)) {
            ToastUtils2.showInfo(R.string.property_empty);
            return;
        }

        List<BatchPropertyDto> batchPropertyList = new ArrayList<>();
        for (BaStorageBatchPropertyDetailDto baStorageBatchPropertyDetailDto : propertyList) {
            BatchPropertyDto batchPropertyDtoTemp = new BatchPropertyDto();
            try {
                batchPropertyDtoTemp.setFieldDescription(baStorageBatchPropertyDetailDto.getProperty());
                batchPropertyDtoTemp.setFieldType(baStorageBatchPropertyDetailDto.getDataType());
                // Enum options are copied only when the item type is 2. Other types carry just the
                // description, the data type and the reflected value.
                if (baStorageBatchPropertyDetailDto.getItemType() == 2) {
                    batchPropertyDtoTemp.setEnumsData(baStorageBatchPropertyDetailDto.getEnumsData());
                }
                // getFieldName() names a field on the item's class, and its value, read by
                // reflection, becomes the property's default value. getDeclaredField finds only
                // fields declared on that class itself, not inherited ones.
                Field f = item.getClass().getDeclaredField(baStorageBatchPropertyDetailDto.getFieldName());
                f.setAccessible(true);
                String defaultValue = (String) f.get(item);
                batchPropertyDtoTemp.setDefaultValue(defaultValue);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            batchPropertyList.add(batchPropertyDtoTemp);
        }
        jumpToBatchProperty(batchPropertyList);
    }

    /**
     * Null and zero-size lists both count as empty, so either one ends showBatchProperties with
     * the same toast.
     */
    private boolean isPropertyListEmpty(List<BaStorageBatchPropertyDetailDto> propertyList) {
        if (propertyList == null || propertyList.size() == 0) {
            return true;
        }
        return false;
    }

    private void jumpToBatchProperty(List<BatchPropertyDto> data) {
        BatchPropertyInfoOutParamDto batchPropertyInfoOutParamDto = new BatchPropertyInfoOutParamDto();
        batchPropertyInfoOutParamDto.setBatchPropertyDtos(data);
        Bundle bundle = new Bundle();
        // The whole list is wrapped in one DTO and stored in the bundle as a Serializable under
        // the key batchPropertyInfoOutParamDto.
        bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto);
        jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
    }
}
