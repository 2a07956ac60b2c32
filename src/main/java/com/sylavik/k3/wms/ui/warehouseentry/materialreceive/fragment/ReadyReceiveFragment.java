/*
 * Lists every PO item still to receive for the scanned order held in ReceiveState, flattening the
 * items of each PoInfoDto into one list. The list holds the same PoItemDto objects whose scan
 * quantities AlreadyReceiveFragment updates, so onLazyLoad only needs to redraw. Tapping a row's
 * batch-number view requests that item's batch properties from the server. It then opens
 * ShowBatchPropertyActivity with the result, or shows an info toast when no properties come back.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ReadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 待收货
 */
public class ReadyReceiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReadyReceiveAdapter adapter;
    /**
     * Built once in initData and passed to the adapter, so a row position indexes this list
     * directly in onItemChildClick.
     */
    private List<PoItemDto> poItems;
    @Override
    protected int getLayoutId() { return R.layout.activity_ready_receive_new2; }

    @Override
    protected void initView(View savedInstanceState, Bundle bundle) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        poItems = new ArrayList<>();
        ScanInWareOrderResponse scanOrder = ReceiveState.getInstance().getScanOrder();
        // A missing scan order or a missing PoInfoDto list leaves the list empty rather than
        // failing.
        if (null != scanOrder) {
            List<PoInfoDto> poInfoDtos = scanOrder.getPoInfoDtos();
            if (null != poInfoDtos) {
                for (int i = 0; i < poInfoDtos.size(); i++) {
                    PoInfoDto poInfoDto = poInfoDtos.get(i);
                    poItems.addAll(poInfoDto.getPoItemDtos());
                }
            }
        }
        adapter = new ReadyReceiveAdapter(R.layout.item_ready_receive_adapter, poItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        // Redraws the rows so that PO item scan quantities changed since the last display are
        // shown; the list itself is not rebuilt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the batch-number view starts a request; its progress dialog is closed on both
        // success and error.
        if (view.getId() == R.id.batch_number_tv) {
            showProgressDialog(getResources().getString(R.string.requqest_batch_property));
            // The batch properties are identified by the tapped item's customer id, material id
            // and batch property id, with the last one sent as a string.
            BatchPropertyInfoInParamDto batchPropertyInfoInParamDto = new BatchPropertyInfoInParamDto(
                    poItems.get(position).getCustId(),
                    poItems.get(position).getMaterialId(), String.valueOf(poItems.get(position).getWmBatchPropertyId()));
            BaseRequest<BatchPropertyInfoInParamDto> request = new BaseRequest<>("AppBatchPropertyInfo");
            request.setData(batchPropertyInfoInParamDto);
            ServiceHolder.getService()
                    .queryBatchPropertyInfo(request)
                    .enqueue(new ResultCallback(new ApiCallback<BatchPropertyInfoOutParamDto>() {
                        @Override
                        protected void onSuccess(BatchPropertyInfoOutParamDto batchPropertyInfoOutParamDto) {
                            dismissProgressDialog();
                            // A null or empty property list opens nothing and only shows an info
                            // toast.
                            if (null != batchPropertyInfoOutParamDto.getBatchPropertyDtos() && batchPropertyInfoOutParamDto.getBatchPropertyDtos().size()!=0){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto);
                                jumpActivity(ShowBatchPropertyActivity.class, bundle);
                            }else{
                                ToastUtils2.showInfo(R.string.property_empty);
                            }
                        }

                        @Override
                        protected void showError(ApiError apiError) {
                            // After the base class handles the error, its message is also shown as
                            // a toast.
                            super.showError(apiError);
                            dismissProgressDialog();
                            ToastUtils2.showError(apiError.getMessage());
                        }

                    }));
        }
    }
}
