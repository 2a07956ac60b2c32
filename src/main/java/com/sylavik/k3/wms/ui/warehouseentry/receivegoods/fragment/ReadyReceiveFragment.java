/*
 * Lists every line of every purchase order in the session's inbound order as one flat list.
 * Tapping a row's batch-number view asks the server for that line's batch properties. When some
 * come back, it opens a screen that shows them; otherwise it shows an info toast. onLazyLoad only
 * redraws the rows, so changed fields on the listed line objects show up without the list being
 * rebuilt.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.fragment;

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
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.ReadyReceiveAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReadyReceiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ReadyReceiveAdapter adapter;
    /**
     * Built once in initData by joining the orders' lines in order. Row positions index into this
     * list, which is also the adapter's data.
     */
    private List<PoItemDto> poItems;      //待收货明细

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        poItems = new ArrayList<>();
        List<PoInfoDto> poInfoDtos = AppSession.getInstance().getInWareOrder().getPoInfoDtos();
        for (int i = 0; i < poInfoDtos.size(); i++) {
            PoInfoDto dto = poInfoDtos.get(i);
            poItems.addAll(dto.getPoItemDtos());
        }
        adapter = new ReadyReceiveAdapter(R.layout.item_ready_receive_adapter, poItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ready_receive_new;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.batch_number_tv) {       //批属性
            showProgressDialog(getResources().getString(R.string.requqest_batch_property));
            // The request is built from the tapped line's customer id and material id, plus its
            // batch property id turned into a string.
            BatchPropertyInfoInParamDto batchPropertyInfoInParamDto = new BatchPropertyInfoInParamDto(poItems.get(position).getCustId(), poItems.get(position).getMaterialId(), String.valueOf(poItems.get(position).getWmBatchPropertyId()));
            BaseRequest<BatchPropertyInfoInParamDto> request = new BaseRequest<>("AppBatchPropertyInfo");
            request.setData(batchPropertyInfoInParamDto);
            ServiceHolder.getService()
                    .queryBatchPropertyInfo(request)
                    .enqueue(new ResultCallback(new ApiCallback<BatchPropertyInfoOutParamDto>() {
                        @Override
                        protected void onSuccess(BatchPropertyInfoOutParamDto result) {
                            dismissProgressDialog();
                            // A null property list and an empty one are both treated as having no
                            // properties.
                            if (result.getBatchPropertyDtos() == null || result.getBatchPropertyDtos().size() == 0) {
                                ToastUtils2.showInfo(R.string.property_empty);
                            } else {        //跳转批属性展示页面
                                Bundle bundle = new Bundle();
                                // The whole response is handed on as a Serializable extra.
                                bundle.putSerializable("batchPropertyInfoOutParamDto", result);
                                jumpActivity(ShowBatchPropertyActivity.class, bundle);
                            }
                        }

                        @Override
                        protected void showError(ApiError error) {
                            // The base error handling runs first; then the progress dialog closes
                            // and the error message is also shown as a toast.
                            super.showError(error);
                            dismissProgressDialog();
                            ToastUtils2.showError(error.getMessage());
                        }
                    }));
        }
    }


    @Override
    public void onLazyLoad() {
        // Redraws from poItems as it stands; the list is not rebuilt from the session.
        adapter.notifyDataSetChanged();
    }
}
