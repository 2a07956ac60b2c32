/*
 * Confirms a scanned transfer order by listing the DO mail entries that the shared
 * BatchReviewState holds for it. On confirm, the entries are sorted by status. If none has status
 * "2", the screen loads merge-tag details or pick-order info, depending on the response's
 * merge-tag flag, and opens the matching next screen. Otherwise a prompt passes the status "2"
 * entries on to the recall screen. The adapter is created in initView over the list that initData
 * then fills, so initView must run first.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailRequest;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailResponse;
import com.sylavik.k3.wms.model.BatchCheckScanOrderResponse;
import com.sylavik.k3.wms.model.BatchReviewDoMailDto;
import com.sylavik.k3.wms.model.BatchReviewInfo2;
import com.sylavik.k3.wms.model.BatchReviewRequest;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.TransOrderAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTransOrderActivity extends BaseToolbarActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private TransOrderAdapter transOrderAdapter;
    /**
     * The adapter keeps this same list instance, so entries added here appear after
     * notifyDataSetChanged.
     */
    private List<BatchReviewDoMailDto> doMailDtoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_trans_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This manager always reports that it can scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv.setLayoutManager(layoutManager);

        transOrderAdapter = new TransOrderAdapter(doMailDtoList);
        rv.setAdapter(transOrderAdapter);

        // The activity itself receives the click and handles it in onClick.
        btConfirm.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BatchCheckScanOrderResponse scanOrder = BatchReviewState.getInstance().getScanOrder();
        // A null DO mail list leaves the list empty, and confirm then reports no data.
        if (scanOrder.getBatchReviewDoMailDtoList() != null) {
            doMailDtoList.addAll(scanOrder.getBatchReviewDoMailDtoList());
        }
        transOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            btConfirm.clearFocus();
            // Here -1 means the entry list is null or empty. Otherwise the value is 1, 2 or 3, as
            // computed in getTransOrderState.
            int transOrderState = getTransOrderState();
            if (transOrderState == -1) {
                ToastUtils2.showError(R.string.no_data);
                return;
            }
            final BatchReviewState state = BatchReviewState.getInstance();
            final BatchCheckScanOrderResponse response = state.getScanOrder();
            // The classification is stored in the shared state, where later screens can read it.
            state.setIndex(transOrderState);
            // In state 1 no entry has status "2", so review goes ahead. The merge-tag flag chooses
            // between the merge-tag lookup and the pick-order lookup.
            if (transOrderState == 1) {
                if (response.isOnlyMergetagFlag()) {
                    loadMergetagInfo(response.getMergetag());
                } else {
                    loadPickOrderInfo(response.getPickOrderId());
                }
            } else {
                // States 2 and 3 have at least one status "2" entry and go through the prompt.
                showConfirmPrompt(state, response);
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled. Cancel does nothing. Sure keeps only the response
     * entries whose status is "2", stores them in the shared state and opens RecallOrderActivity.
     * Example: statuses "1", "2", "2" keep two entries.
     */
    private void showConfirmPrompt(final BatchReviewState state, final BatchCheckScanOrderResponse response) {
        final AlertDialog alertDialog = new AlertDialog.Builder(ConfirmTransOrderActivity.this)
                .setTitle(getResources().getString(R.string.prompt))
                .setMessage(R.string.batch_review_prompt1)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消
                    }
                })
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //保存状态为2的单据，跳转撤销页面
                        List<BatchReviewDoMailDto> doMailDtoList = response.getBatchReviewDoMailDtoList();
                        List<BatchReviewDoMailDto> mailDtoList = new ArrayList<>();
                        for (BatchReviewDoMailDto dto : doMailDtoList) {
                            if (TextUtils.equals(dto.getStatus(), "2")) {
                                mailDtoList.add(dto);
                            }
                        }
                        state.setDoMails(mailDtoList);
                        jumpActivity(mContext, RecallOrderActivity.class);
                    }
                })
                .setCancelable(false)
                .create();
        // Focusing the positive button when the dialog shows lets key input act on confirm first.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setFocusable(true);
                button.setFocusableInTouchMode(true);
                button.requestFocus();
            }
        });
        alertDialog.show();
    }

    /**
     * Counts status "2" entries and all other entries, then returns 1 when there are only others,
     * 2 when there are only status "2" entries, and 3 when both occur. It shows a toast and
     * returns -1 for a null or empty list. Example: "1", "3" gives 1, and "2", "5" gives 3.
     */
    private int getTransOrderState() {
        List<BatchReviewDoMailDto> doMailDtoList = BatchReviewState.getInstance().getScanOrder().getBatchReviewDoMailDtoList();
        if (doMailDtoList == null || doMailDtoList.isEmpty()) {
            ToastUtils2.showError(R.string.no_data);
            return -1;
        }
        int state = 0; //1：只有非2状态 2：只有状态2 3：两者都有
        int differentNum = 0;
        int sameNum = 0;
        for (int i = 0; i < doMailDtoList.size(); i++) {
            BatchReviewDoMailDto dto = doMailDtoList.get(i);
            // TextUtils.equals treats a null status as not "2", so it counts as a different entry.
            if (TextUtils.equals(dto.getStatus(), "2")) {
                sameNum++;
            } else {
                differentNum++;
            }
        }
        // Because the list is not empty, at least one counter is nonzero, so the initial 0 is
        // never returned.
        if (differentNum != 0 && sameNum == 0) {
            state = 1;
        } else if (differentNum == 0 && sameNum != 0) {
            state = 2;
        } else if (differentNum != 0 && sameNum != 0) {
            state = 3;
        }
        return state;
    }

    /**
     * Posts the merge tag under the command "AppCkBatchReviewGetMergetagInfo". A result with DO
     * items is stored in the shared state as the order detail, and the scan-label screen opens. An
     * empty or null result gives a no-data toast. On error the progress dialog closes and the
     * error message is shown.
     */
    private void loadMergetagInfo(String mergeTag) {
        showProgressDialog(R.string.in_progress);

        BatchCheckGetOrderDetailRequest batchCheckGetOrderDetailRequest = new BatchCheckGetOrderDetailRequest();
        batchCheckGetOrderDetailRequest.setMergetag(mergeTag);
        BaseRequest<BatchCheckGetOrderDetailRequest> request = new BaseRequest<>("AppCkBatchReviewGetMergetagInfo");
        request.setData(batchCheckGetOrderDetailRequest);

        ServiceHolder.getService().batchReviewGetMergetagInfo(request).enqueue(new ResultCallback(new ApiCallback<BatchCheckGetOrderDetailResponse>() {
            @Override
            protected void onSuccess(BatchCheckGetOrderDetailResponse result) {
                dismissProgressDialog();
                if (null == result || null == result.getDoItems() || result.getDoItems().isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                BatchReviewState.getInstance().setOrderDetail(result);
                jumpActivity(mContext, BatchReviewScanLabelActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    //获取拣货单数据
    private void loadPickOrderInfo(final String orderId) {
        // Posts the pick order id under the command "AppCkBatchCheckGetPickOrderInfo". A result
        // with DOs is sent on in a bundle under "batchReviewData" and "batchReviewDataId", which
        // DoListActivity reads back under the same keys.
        showProgressDialog(R.string.in_progress);
        BaseRequest<BatchReviewRequest> request = new BaseRequest<>("AppCkBatchCheckGetPickOrderInfo");
        BatchReviewRequest data = new BatchReviewRequest();
        data.setPickOrderId(orderId);
        request.setData(data);
        ServiceHolder.getService().batchCheckGetPickOrderInfo(request).enqueue(new ResultCallback(new ApiCallback<BatchReviewInfo2>(this) {
            @Override
            protected void onSuccess(BatchReviewInfo2 value) {
                dismissProgressDialog();
                if (value != null) {
                    // The id is written into the result because the result itself is the
                    // serialized payload the next screen receives.
                    value.setPickOrderId(orderId);
                }
                if (value != null && value.getDoDtos() != null && !value.getDoDtos().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("batchReviewData", value);
                    bundle.putString("batchReviewDataId", orderId);
                    // SS、MU类型跳转ConfirmItem，其他类型跳转DoList
                    boolean useConfirmItem = TextUtils.equals(value.getPickOrderType(), "SS") || TextUtils.equals(value.getPickOrderType(), "MU");
                    if (useConfirmItem) {
                        jumpActivity(mContext, ConfirmItemActivity.class, bundle);
                    } else {
                        jumpActivity(mContext, DoListActivity.class, bundle);
                    }
                } else {
                    ToastUtils2.showError(R.string.no_data);
                }
            }

            @Override
            protected void showError(ApiError error) {
                // Only the progress dialog is closed here. Any message comes from the base
                // callback.
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }
}
