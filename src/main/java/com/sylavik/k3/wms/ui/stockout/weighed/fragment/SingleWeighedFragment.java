/*
 * Lists boxes waiting for single weighing and opens the weighing screen for one box. loadBoxes
 * fills boxes, which the adapter shares, from initData and again on every onResume. A tapped row
 * looks its box up by database id and truck number, while a scanned value is sent as the order id
 * with no box id. Either way, loadBoxInfo stores the reply in the WeighedDataHolder singleton and
 * then starts SingleWeighedActivity.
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
import com.sylavik.k3.wms.model.BoxDto1;
import com.sylavik.k3.wms.model.WeighedGetOrderDataRequest;
import com.sylavik.k3.wms.model.WeighedGetOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedSingleGetPageDataRequest;
import com.sylavik.k3.wms.model.WeighedSingleGetPageDataResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.SingleWeighedActivity;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.SingleWeighedOrderAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 单件称重
 */
public class SingleWeighedFragment extends BaseFragment implements View.OnKeyListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The scanned text is read as a truck number and sent to the server as orderId.
     */
    @BindView(R.id.et_order) NoAutoPopInputMethodEditText etOrder;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private SingleWeighedOrderAdapter orderAdapter;
    /**
     * Shared with orderAdapter and only cleared and refilled in place, so the adapter keeps seeing
     * this list.
     */
    private List<BoxDto1> boxes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_weighted;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        etOrder.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter inflates this row layout for each entry in boxes.
        orderAdapter = new SingleWeighedOrderAdapter(R.layout.single_weighed_order_adapter_item, boxes);
        orderAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(orderAdapter);

        loadBoxes();
    }

    /**
     * Sends AppCKWeightGetBoxList with an empty request body. A null or empty result clears the old
     * rows and shows "no data".
     */
    private void loadBoxes() {
        // Both reply paths dismiss this dialog, so a success and an error each close it.
        showProgressDialog(R.string.in_progress);
        WeighedSingleGetPageDataRequest data = new WeighedSingleGetPageDataRequest();
        BaseRequest<WeighedSingleGetPageDataRequest> request = new BaseRequest<>("AppCKWeightGetBoxList");
        request.setData(data);
        ServiceHolder.getService().getWeighedBoxList(request)
                .enqueue(new ResultCallback(new ApiCallback<WeighedSingleGetPageDataResponse>() {
                    @Override
                    protected void onSuccess(WeighedSingleGetPageDataResponse weighedSingleGetPageDataResponse) {
                        dismissProgressDialog();

                        if (weighedSingleGetPageDataResponse != null && weighedSingleGetPageDataResponse.getList() != null && !weighedSingleGetPageDataResponse.getList().isEmpty()) {
                            List<BoxDto1> box = weighedSingleGetPageDataResponse.getList();
                            // replace the list so reloading on resume does not duplicate entries
                            boxes.clear();
                            boxes.addAll(box);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            boxes.clear();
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

    /**
     * boxDbId may be null: the scan path passes null plus the scanned value, and the tap path
     * passes both fields of the box. On success, the reply goes into the holder before the screen
     * opens. On error, only a toast is shown.
     */
    private void loadBoxInfo(Long boxDbId, String orderId) {
        showProgressDialog(R.string.in_progress);
        WeighedGetOrderDataRequest data = new WeighedGetOrderDataRequest();
        data.setBoxDbId(boxDbId);
        data.setOrderId(orderId);
        BaseRequest<WeighedGetOrderDataRequest> request = new BaseRequest<>("AppCKWeightGetBoxInfo");
        request.setData(data);
        ServiceHolder.getService().getWeighedBoxInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<WeighedGetOrderDataResponse>() {
                    @Override
                    protected void onSuccess(WeighedGetOrderDataResponse result) {
                        dismissProgressDialog();
                        // The holder is filled before jumpActivity, so the data is already stored
                        // when SingleWeighedActivity starts.
                        com.sylavik.k3.wms.ui.stockout.weighed.data.WeighedDataHolder.getInstance().setOrderData(result);
                        jumpActivity(SingleWeighedActivity.class);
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
        // Only the release of Enter is handled, so one press starts one lookup.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_order:
                    // Not trimmed: any non-empty text, even only spaces, starts a lookup.
                    String trafficNum = etOrder.getText().toString();
                    if (!TextUtils.isEmpty(trafficNum)) {
                        // With a null box id, the server gets only the scanned value, sent as
                        // orderId.
                        loadBoxInfo(null, trafficNum);
                    } else {
                        ToastUtils2.showWarning(R.string.please_scan);
                        // Consumes an Enter on an empty field. A non-empty one ends in return
                        // false, so the event goes on to other handlers.
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BoxDto1 box = boxes.get(position);
        // The position indexes boxes directly, because the adapter shows that same list. The box's
        // truck number is sent as orderId.
        loadBoxInfo(box.getBoxDbId(), box.getTrafficNum());
    }

    @Override
    public void onResume() {
        // Reloads on every resume, for example on return from SingleWeighedActivity, so the box
        // list is fetched from the server again.
        loadBoxes();
        super.onResume();
    }
}
