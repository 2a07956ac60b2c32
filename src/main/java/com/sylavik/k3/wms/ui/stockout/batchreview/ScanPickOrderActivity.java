/*
 * Lets the operator scan or type an order number, with a query type picked from a spinner that an
 * enum lookup fills, and submits it to the scan-order service. On success the entered number and
 * the response are stored in the BatchReviewState singleton, which the later batch-review screens
 * read, and ConfirmTransOrderActivity opens. Both Enter on the order field and the confirm button
 * start a submission, and both refuse an empty field. Coming back to this screen clears and
 * refocuses the field for the next scan.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchCheckScanOrderRequest;
import com.sylavik.k3.wms.model.BatchCheckScanOrderResponse;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 批量检货——扫描拣货单
 */
public class ScanPickOrderActivity extends BaseToolbarActivity implements View.OnKeyListener {


    @BindView(R.id.sp_scan_type)
    Spinner spScanType;
    @BindView(R.id.et_order)
    NoAutoPopInputMethodEditText etOrder;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_review;
    }

    private boolean scanReady = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        etOrder.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The spinner starts empty and is filled only when this asynchronous lookup succeeds.
        loadScanTypes();
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(){
        if (TextUtils.isEmpty(etOrder.getText().toString())) {
            ToastUtils2.showInfo(getResources().getString(R.string.pick_order_num_hint));
            return;
        }
        submitScanOrder();
    }

    private void loadScanTypes(){
        EnumRequest request = new EnumRequest();
        request.setEnumType("batchdo_query_type");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<EnumResponse>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse result) {
                // An empty or missing enum list returns quietly and leaves the spinner unfilled,
                // so submissions then go out without a query type.
                if(null == result || null == result.getEnumDtoList() || result.getEnumDtoList().isEmpty()){
                    return;
                }
                // ArrayAdapter shows each EnumDto through its toString.
                ArrayAdapter<EnumDto> adapter = new ArrayAdapter<EnumDto>(ScanPickOrderActivity.this.mContext, R.layout.spinner_view, result.getEnumDtoList());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spScanType.setAdapter(adapter);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any Enter key-up is consumed by returning true, including after a submission. All other
        // keys fall through with false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            int viewId = v.getId();
            if(viewId == R.id.et_order){
                if (TextUtils.isEmpty(etOrder.getText().toString())) {
                    ToastUtils2.showInfo(R.string.please_scan);
                    return true;
                }
                submitScanOrder();
            }
            return true;
        }
        return false;
    }

    /**
     * Each call sends a new request with the field's text. The progress dialog shown first is
     * dismissed in both callbacks.
     */
    private void submitScanOrder(){
        showProgressDialog(R.string.in_progress);
        BatchCheckScanOrderRequest request = new BatchCheckScanOrderRequest();
        request.setOrderId(etOrder.getText().toString());
        Object scanTypeObj = spScanType.getSelectedItem();
        // The query type is set only when the spinner has a selection; otherwise the request
        // leaves it unset.
        if(null != scanTypeObj){
            EnumDto scanType = (EnumDto) scanTypeObj;
            request.setQueryType(scanType.getId());
        }
        BaseRequest<BatchCheckScanOrderRequest> baseRequest = new BaseRequest<>("AppCkBatchReviewScanOrder");
        baseRequest.setData(request);
        ServiceHolder.getService().batchReviewScanOrder(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<BatchCheckScanOrderResponse>(){
            @Override
            protected void onSuccess(BatchCheckScanOrderResponse result) {
                ScanPickOrderActivity.this.dismissProgressDialog();
                BatchReviewState state = BatchReviewState.getInstance();
                // The batch number is read from the field again here and stored, together with the
                // response, before the jump, so the next screen finds both in the state.
                state.setBatchNo(etOrder.getText().toString());
                state.setScanOrder(result);
                ScanPickOrderActivity.this.jumpActivity(ScanPickOrderActivity.this.mContext,ConfirmTransOrderActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                scanReady = true;
                ScanPickOrderActivity.this.dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        etOrder.requestFocus();
        etOrder.setText(null);
    }
}
