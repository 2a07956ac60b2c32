/*
 * Lists open pick order ids for batch weighing and opens the weighing screen for one of them.
 * loadPickOrders fetches the ids into pickOrderIds, which the adapter shows. It runs from initData
 * and again on every onResume. A scanned id (Enter in the input field) or a tapped row both go
 * through loadPickOrderInfo. That method fetches the order, stores the result and the id in the
 * shared WeighedDataHolder singleton, and only then starts BatchWeightActivity.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WeighedBatchGetPageDataRequest;
import com.sylavik.k3.wms.model.WeighedBatchGetPageDataResponse;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataRequest;
import com.sylavik.k3.wms.model.WeighedGetPickOrderDataResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.BatchWeightActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.BatchWeighedOrderAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.data.WeighedDataHolder;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量称重
 */
public class BatchWeighedFragment extends BaseFragment implements View.OnKeyListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Scan field; pressing Enter in it starts the order lookup in onKey.
     */
    @BindView(R.id.et_pick_num) NoAutoPopInputMethodEditText etPickNum;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private BatchWeighedOrderAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter. It is only cleared and refilled in place, so the
     * adapter always sees this same list object.
     */
    private List<String> pickOrderIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_batch_weighted;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // onKey filters these events down to the release of the Enter key.
        etPickNum.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built over pickOrderIds, so filling that list and notifying is all a
        // reload needs.
        orderAdapter = new BatchWeighedOrderAdapter(pickOrderIds);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);

        loadPickOrders();
    }

    private void loadPickOrders() {
        // Both onSuccess and showError dismiss this dialog, so every reply closes it.
        showProgressDialog(R.string.in_progress);
        WeighedBatchGetPageDataRequest data = new WeighedBatchGetPageDataRequest();
        // The request is tagged AppCKWeightGetPickOrderList and carries an empty data object.
        BaseRequest<WeighedBatchGetPageDataRequest> request = new BaseRequest<>("AppCKWeightGetPickOrderList");
        request.setData(data);
        ServiceHolder.getService().getWeighedPickOrderList(request)
                .enqueue(new ResultCallback(new ApiCallback<WeighedBatchGetPageDataResponse>() {
                    @Override
                    protected void onSuccess(WeighedBatchGetPageDataResponse result) {
                        dismissProgressDialog();
                        // A full replace keeps repeated loads from duplicating rows. A null or
                        // empty result clears the old rows and shows "no data".
                        if (result != null && result.getPickOrderIdList() != null && !result.getPickOrderIdList().isEmpty()) {
                            pickOrderIds.clear();
                            pickOrderIds.addAll(result.getPickOrderIdList());
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            pickOrderIds.clear();
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils2.showError(R.string.no_data);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key release is handled, so one Enter press starts one lookup rather than one
        // for the press and one for the release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_pick_num:
                    // The text is not trimmed, so a field holding only spaces still starts a
                    // lookup.
                    String pickOrderId = etPickNum.getText().toString();
                    if (!TextUtils.isEmpty(pickOrderId)) {
                        loadPickOrderInfo(pickOrderId);
                    } else {
                        ToastUtils2.showWarning(R.string.please_scan);
                        // Returning true consumes an Enter on an empty field. A non-empty one
                        // falls through to return false, so the key event continues to other
                        // handlers.
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * 获取订单信息
     */
    private void loadPickOrderInfo(final String pickOrderId) {
        showProgressDialog(R.string.in_progress);
        WeighedGetPickOrderDataRequest data = new WeighedGetPickOrderDataRequest();
        data.setPickOrderId(pickOrderId);
        BaseRequest<WeighedGetPickOrderDataRequest> request = new BaseRequest<>("AppCKWeightGetPickOrderInfo");
        request.setData(data);
        ServiceHolder.getService().getWeighedPickOrderInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<WeighedGetPickOrderDataResponse>() {
                    @Override
                    protected void onSuccess(WeighedGetPickOrderDataResponse result) {
                        dismissProgressDialog();
                        // The holder is filled before jumpActivity, so the data is in place by the
                        // time the new screen starts.
                        WeighedDataHolder holder = WeighedDataHolder.getInstance();
                        holder.setPickOrderData(result);
                        holder.setOrderNo(pickOrderId);
                        jumpActivity(BatchWeightActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position indexes pickOrderIds directly, because the adapter shows that same
        // list.
        loadPickOrderInfo(pickOrderIds.get(position));
    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, for example when the user comes back from
        // BatchWeightActivity, so the list is fetched from the server again.
        loadPickOrders();
        super.onResume();
    }
}
