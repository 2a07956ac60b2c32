/*
 * Reads an inbound order number from the field, either on Enter key up or on the confirm button,
 * and looks it up on the server. A non-empty answer is normalised, stored in ReceiveSession with a
 * fresh submit parameter, and then the container step opens. Failures keep the user on this screen
 * with the field refocused.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

/**
 * 批量收货-扫描入库单: the first step of batch receive. The scanned inbound order is looked up
 * (AppRkPutGetPoInfo) and kept in ReceiveSession, which BatchReceiveContainerActivity and the later
 * screens read; BatchReceiveAllotWareActivity comes back here after a submit.
 */
public class BatchReceiveScanOrderActivity extends BaseToolbarActivity implements View.OnKeyListener {

    /**
     * Both the key path and the click path read the order number from this field.
     */
    private NoAutoPopInputMethodEditText orderEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_receive_scan_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderEt = findViewById(R.id.inware_order_num_et);
        orderEt.setOnKeyListener(this);
        // The activity itself is the click listener, and onClick acts only for sure_btn after the
        // base handling.
        findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderEt.requestFocus();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sure_btn) {
            scanOrder();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key up of Enter triggers, so one Enter press sends one request; every other key
        // event is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            scanOrder();
            return true;
        }
        return false;
    }

    private void scanOrder() {
        // The trimmed value is captured here, so the callback passes on what was scanned rather
        // than whatever the field holds later.
        final String poId = orderEt.getText().toString().trim();
        if (TextUtils.isEmpty(poId)) {
            ToastUtils2.showError(R.string.inware_order_hint);
            return;
        }
        showProgressDialog(R.string.in_progress);
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        ScanInWareOrderRequest data = new ScanInWareOrderRequest();
        data.setPoId(poId);
        request.setData(data);
        ServiceHolder.getService().getPoInfo(request).enqueue(new ResultCallback(
                new ApiCallback<ScanInWareOrderResponse>(this) {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse response) {
                        dismissProgressDialog();
                        // The dialog is closed before handling, so it also closes when the answer
                        // turns out empty.
                        handlePoInfo(poId, response);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        // Refocusing and selecting the text lets the next scan overwrite the
                        // failed number.
                        orderEt.requestFocus();
                        orderEt.selectAll();
                        super.showError(error);
                    }
                }));
    }

    /**
     * Each PO's shelf-life flag is copied onto its lines and the factory is taken from the first
     * PO; a new submit parameter starts the batch.
     */
    private void handlePoInfo(String poId, ScanInWareOrderResponse response) {
        List<PoInfoDto> poInfoDtos = response == null ? null : response.getPoInfoDtos();
        // A null or empty PO list stays on this screen with a no-data message.
        if (poInfoDtos == null || poInfoDtos.isEmpty()) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }
        for (PoInfoDto dto : poInfoDtos) {
            // A PO with no line list is skipped. Otherwise every line takes its PO's flag; for
            // example, a flagged PO marks all its lines true, and an unflagged one sets them
            // false.
            if (dto.getPoItemDtos() != null) {
                for (PoItemDto item : dto.getPoItemDtos()) {
                    item.setShelflifeManager(dto.isShelflifeManager());
                }
            }
        }
        // Customer id and name are written onto the response itself, copied from the PO at index
        // 0.
        response.setCustId(poInfoDtos.get(0).getCustId());
        response.setCustName(poInfoDtos.get(0).getCustName());
        ReceiveSession session = ReceiveSession.getInstance();
        session.setScanResponse(response);
        session.setSubmitParam(new SubmitInParamDto(false));
        // Clearing the PO number drops any value left from an earlier batch. The session is filled
        // before the jump because the next screen reads it.
        session.setPoNo(null);
        jumpActivity(mContext, BatchReceiveContainerActivity.class);
    }
}
