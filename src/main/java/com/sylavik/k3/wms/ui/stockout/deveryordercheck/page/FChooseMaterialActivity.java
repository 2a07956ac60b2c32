/*
 * Lets the user pick one review item from a check detail passed in by the caller, or first inspect
 * an item's batch properties or label records. initView reads the CheckDetailResponse from the
 * intent extras, and bindAdapter lists its review items and dispatches child clicks by view id.
 * Choosing a row returns its material, customer and batch property ids. Each of the other two taps
 * sends a request through ServiceHolder and shows a progress dialog until a callback runs. It then
 * opens a display activity when the answer is non-empty, or shows a toast otherwise.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelRequest;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelResponse;
import com.sylavik.k3.wms.ui.stockout.batchreview.BatchReviewWatchLabelActivity;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckChooseMaterialAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.WmReviewItemDto1;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class FChooseMaterialActivity extends BaseToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CheckChooseMaterialAdapter adapter;
    private boolean showSureBtn = false;
    /**
     * The same list the adapter shows, so a click position indexes it directly for the detail
     * requests.
     */
    private List<WmReviewItemDto1> wmReviewItems;
    private CheckDetailResponse detailResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_choose_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is read or bound, so the list gets no adapter and stays empty.
        if (extras == null) {
            return;
        }
        detailResponse = (CheckDetailResponse) extras.getSerializable("checkDetailResponse");
        showSureBtn = extras.getBoolean("ifShowSureBtn");

        bindAdapter(detailResponse);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Registers a child click listener whose position argument indexes the review item list of
     * detailResponse, the same list handed to the adapter.
     */
    private void bindAdapter(final CheckDetailResponse detailResponse) {
        wmReviewItems = detailResponse.getWmReviewItemDtos();
        adapter = new CheckChooseMaterialAdapter(wmReviewItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Hands the chosen item back to the caller and closes. The batch property id
                    // is turned into a string, so an id of 12 arrives as "12", while the material
                    // and customer ids are put as their getters return them.
                    case R.id.ll_main:
                        Intent intent = new Intent();
                        intent.putExtra("materialId", detailResponse.getWmReviewItemDtos().get(position).getMaterialId());
                        intent.putExtra("custId", detailResponse.getWmReviewItemDtos().get(position).getCustId());
                        intent.putExtra("wmBatchPropertyId", "" + detailResponse.getWmReviewItemDtos().get(position).getWmBatchPropertyId());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case R.id.tv_batch_number:
                        showBatchProperty(position);
                        break;
                    case R.id.tv_watch_label:
                        watchLabel(position);
                        break;
                }

            }
        });
    }

    /**
     * Asks the server for the batch properties of the item at position, keyed by customer id,
     * material id and the batch property id as a string. On a non-empty answer it opens
     * ShowBatchPropertyActivity with the whole response.
     */
    private void showBatchProperty(int position) {
        showProgressDialog(getResources().getString(R.string.requqest_batch_property));
        WmReviewItemDto1 wmReviewItemDto = wmReviewItems.get(position);

        BatchPropertyInfoInParamDto dto = new BatchPropertyInfoInParamDto(wmReviewItemDto.getCustId(), wmReviewItemDto.getMaterialId(), String.valueOf(wmReviewItemDto.getWmBatchPropertyId()));//物料也传
        BaseRequest<BatchPropertyInfoInParamDto> request = new BaseRequest<>("AppBatchPropertyInfo");
        request.setData(dto);

        // The call is enqueued, so the callbacks run after this method returns and the progress
        // dialog stays up in the meantime.
        ServiceHolder.getService().queryBatchPropertyInfo(request)
                .enqueue(new ResultCallback<>(new ApiCallback<BatchPropertyInfoOutParamDto>() {
                    @Override
                    protected void onSuccess(BatchPropertyInfoOutParamDto dto) {
                        dismissProgressDialog();
                        // A null or empty property list shows an info toast and opens nothing.
                        // Otherwise the full response is serialized into the bundle under
                        // batchPropertyInfoOutParamDto.
                        if (dto.getBatchPropertyDtos() == null || dto.getBatchPropertyDtos().size() == 0) {
                            ToastUtils2.showInfo(R.string.property_empty);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("batchPropertyInfoOutParamDto", dto);
                            jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
                        }
                    }

                    @Override
                    protected void showError(ApiError e) {
                        // Both callbacks dismiss the dialog, so it closes whether the request
                        // succeeds or fails.
                        super.showError(e);
                        dismissProgressDialog();
                        ToastUtils2.showError(e.getMessage());
                    }
                }));

    }

    /**
     * 查询物料的标签记录，并打开批次复核的标签查看页面
     */
    private void watchLabel(int position) {
        showProgressDialog(R.string.in_progress);
        // The try covers only building and enqueuing the request. An exception there, such as
        // toString on a null batch property id, dismisses the dialog and shows a system error
        // toast.
        try {

            BatchReviewWatchLabelRequest requestParam = new BatchReviewWatchLabelRequest();

            WmReviewItemDto1 wmReviewItemDto = wmReviewItems.get(position);
            requestParam.setCustId(wmReviewItemDto.getCustId());
            requestParam.setDoId(wmReviewItemDto.getDoId());
            requestParam.setMaterialId(wmReviewItemDto.getMaterialId());//物料id
            requestParam.setMaterialStatus(wmReviewItemDto.getState());//状态
            requestParam.setWmBatchPropertyId(wmReviewItemDto.getWmBatchPropertyId().toString());
            requestParam.setStockId(wmReviewItemDto.getStockId());

            BaseRequest<BatchReviewWatchLabelRequest> request = new BaseRequest<>("AppCkBatchReviewGetTagRecord");
            request.setData(requestParam);

            ServiceHolder.getService().batchReviewGetTagRecord(request)
                    .enqueue(new ResultCallback<>(new ApiCallback<BatchReviewWatchLabelResponse>() {
                        @Override
                        protected void onSuccess(BatchReviewWatchLabelResponse batchReviewWatchLabelResponse) {
                            dismissProgressDialog();
                            // A null response, a null tag list or an empty tag list all count as
                            // no data, and the method stops here without opening the label page.
                            if (batchReviewWatchLabelResponse == null || batchReviewWatchLabelResponse.getTagList() == null || batchReviewWatchLabelResponse.getTagList().isEmpty()) {
                                ToastUtils2.showError(R.string.no_data);
                                return;
                            }
                            // The response is handed over through the BatchReviewState singleton
                            // instead of the intent, and it is stored before the jump.
                            BatchReviewState.getInstance().setWatchLabel(batchReviewWatchLabelResponse);
                            jumpActivity(mContext, BatchReviewWatchLabelActivity.class);
                        }

                        @Override
                        protected void showError(ApiError e) {
                            super.showError(e);
                            dismissProgressDialog();
                            ToastUtils2.showError(e.getMessage());
                        }
                    }));
        } catch (Exception e) {
            dismissProgressDialog();
            ToastUtils2.showError(R.string.sys_error);
        }
    }

}
