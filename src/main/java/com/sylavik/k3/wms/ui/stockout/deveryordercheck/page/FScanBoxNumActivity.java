/*
 * Runs the box-number step of an outbound review. The screen receives a merge-order number and a
 * ScanMergeOrderResponse through its launch extras. The user enters a box number and submits it by
 * pressing Enter or tapping the confirm button, and the screen sends it with the merge-order
 * number to a box-check service call. When the service accepts the box, the screen opens
 * FScanMaterielActivity and passes on the merge-order number, the box number and the response. Two
 * other buttons query review details and packing details for the same merge-order number, and each
 * opens a detail screen only when its result list has entries.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PackedDetailRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PackedDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanBoxNumRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanMergeOrderResponse;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.eventbus.EventMessage;

/**
 * 出库复核-扫描箱号
 */
public class FScanBoxNumActivity extends BaseToolbarActivity implements View.OnKeyListener {

    /**
     * Box-number input. initView attaches the Enter-key listener to it and gives it focus, and
     * both submit paths read its text and show an inline error on it when it is empty.
     */
    @BindView(R.id.current_box_num_et)
    AppCompatEditText currentBoxNumEt;
    @BindView(R.id.check_detail_btn)
    Button checkDetailBtn;
    @BindView(R.id.packed_detail_btn)
    Button packedDetailBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Merge-order number from the launch extras. Every request from this screen sends it as the
     * merge tag, and it stays null when the activity starts without extras.
     */
    private String mergeOrderNum;
    /**
     * Last box number the service accepted. It is set only in the checkBoxNum success callback,
     * just before it is passed to the next screen.
     */
    private String boxNum;

    /**
     * Read from the extras and not used here except to be handed unchanged to
     * FScanMaterielActivity.
     */
    private ScanMergeOrderResponse scanMergeOrderResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fscan_box_num;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras may be absent, and the null check then leaves both fields null instead of
        // throwing.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mergeOrderNum = extras.getString("mergeOrderNum");
            scanMergeOrderResponse = (ScanMergeOrderResponse) extras.getSerializable("scanMergeOrderResponse");
        }

        // Registering this activity as key listener sends the field's key events to onKey. Focus
        // lets typed or scanned input land in the field without a tap first.
        currentBoxNumEt.setOnKeyListener(this);
        currentBoxNumEt.requestFocus();

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all three buttons, chosen by view id. The confirm branch repeats the
     * validation in onKey, so both ways of submitting treat an empty box number the same way.
     */
    @OnClick({R.id.check_detail_btn, R.id.packed_detail_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_detail_btn:
                queryCheckDetail();
                break;
            case R.id.packed_detail_btn:
                queryPackedDetail();
                break;
            case R.id.sure_btn:
                // This local hides the boxNum field, which is written only after the service
                // accepts the box.
                String boxNum = currentBoxNumEt.getText().toString();
                if(!TextUtils.isEmpty(boxNum)) {
                    checkBoxNum(boxNum);
                }else {
                    // An empty field gets both a toast and an inline error, and no request is
                    // sent.
                    ToastUtils2.showWarning(getResources().getString(R.string.fhdfh_box_num_hint));
                    currentBoxNumEt.setError(getResources().getString(R.string.fhdfh_box_num_hint));
                }
                break;
        }
    }

    /**
     * 查看复核明细
     */
    public void queryCheckDetail() {
        // Both onSuccess and showError dismiss this dialog, so it closes whichever way the call
        // ends.
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckDetailRequest checkDetailRequest = new CheckDetailRequest();
        checkDetailRequest.setMergetag(mergeOrderNum);
        // The string given to BaseRequest names the service operation, and the request body
        // carries only the merge tag.
        BaseRequest<CheckDetailRequest> baseRequest = new BaseRequest<>("AppCkWmDoCheckQueryDetail");
        baseRequest.setData(checkDetailRequest);


        ServiceHolder.getService().checkQueryDetail(baseRequest).enqueue(new ResultCallback(new ApiCallback<CheckDetailResponse>() {
            @Override
            protected void onSuccess(CheckDetailResponse response) {
                dismissProgressDialog();
                // A null response, a null list and an empty list all lead to the warning toast.
                // Only a list with entries opens FCheckDetailActivity.
                if (null != response && null != response.getWmReviewItemDtos() && !response.getWmReviewItemDtos().isEmpty()) {
                    Bundle bundle =  new Bundle();
                    bundle.putSerializable("mergeOrderNum",mergeOrderNum);
                    bundle.putSerializable("checkDetailResponse",response);
                    bundle.putBoolean("ifShowSureBtn",false);
                    jumpActivity(mContext,FCheckDetailActivity.class,bundle);
                } else {
                    ToastUtils2.showWarning(getResources().getString(R.string.fhdfh_no_check_detail));
                }

            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));


    }

    /**
     * 查看包装明细
     */
    public void queryPackedDetail() {
        // Works like queryCheckDetail but uses a different operation name and response type, and
        // its bundle has no ifShowSureBtn flag.
        showProgressDialog(getResources().getString(R.string.in_progress));
        PackedDetailRequest packedDetailRequest = new PackedDetailRequest();
        packedDetailRequest.setMergetag(mergeOrderNum);
        BaseRequest<PackedDetailRequest> baseRequest = new BaseRequest<>("AppCkWmBoxQueryDetail");
        baseRequest.setData(packedDetailRequest);

        ServiceHolder.getService().boxQueryDetail(baseRequest).enqueue(new ResultCallback(new ApiCallback<PackedDetailResponse>() {
            @Override
            protected void onSuccess(PackedDetailResponse response) {
                dismissProgressDialog();
                // Applies the same null-or-empty rule as the review-detail query, here to the
                // packing detail list.
                if (null != response && null != response.getWmBoxQueryDetailExts() && !response.getWmBoxQueryDetailExts().isEmpty()) {
                    Bundle bundle =  new Bundle();
                    bundle.putSerializable("mergeOrderNum",mergeOrderNum);
                    bundle.putSerializable("packedDetailResponse",response);

                    jumpActivity(mContext,FPackedDetailActivity.class,bundle);
                } else {
                    ToastUtils2.showWarning(getResources().getString(R.string.no_px_detail));
                }

            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));


    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only an Enter key release submits the box number. Enter key-down and every other key
        // return false, so the field still handles normal typing.
        switch (keyCode){
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (v.getId()){
                        case R.id.current_box_num_et:
                            String boxNum = currentBoxNumEt.getText().toString();
                            if(!TextUtils.isEmpty(boxNum)) {
                                checkBoxNum(boxNum);
                            }else {
                                ToastUtils2.showWarning(getResources().getString(R.string.fhdfh_box_num_hint));
                                currentBoxNumEt.setError(getResources().getString(R.string.fhdfh_box_num_hint));
                            }
                            break;
                    }
                    // Returning true consumes the Enter release for whichever view this listener
                    // is attached to, and initView attaches it only to the box field.
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 校验箱号是否可用
     */
    private  void checkBoxNum(final String boxNum){
        // Sends the merge tag and box id as a box-scan check. The success body carries no data, so
        // a successful call by itself means the box may be used.
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanBoxNumRequest scanBoxNumRequest = new ScanBoxNumRequest();
        scanBoxNumRequest.setMergetag(mergeOrderNum);
        scanBoxNumRequest.setBoxId(boxNum);
        BaseRequest<ScanBoxNumRequest> baseRequest = new BaseRequest<>("AppCkWmBoxScanCheck");
        baseRequest.setData(scanBoxNumRequest);

        ServiceHolder.getService().boxScanCheck(baseRequest).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(getResources().getString(R.string.fhdfh_box_num_can_use));
                // The parameter hides the field, so the outer instance is named explicitly to
                // store the accepted box before it goes into the bundle.
                FScanBoxNumActivity.this.boxNum = boxNum;
                Bundle bundle =  new Bundle();
                bundle.putString("mergeOrderNum", mergeOrderNum);
                bundle.putString("boxNum", FScanBoxNumActivity.this.boxNum);
                bundle.putSerializable("scanMergeOrderResponse",scanMergeOrderResponse);
                // Opening the next screen does not finish this one. It closes only through the
                // GO_BACK handling in receiveEvent.
                jumpActivity(mContext, FScanMaterielActivity.class, bundle);

            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));

    }
    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        super.receiveEvent(eventMessage);
        // getKey() must be non-null here, or equals throws. GO_BACK (posted by FScanMaterielActivity)
        // closes this screen, letting a later step unwind the flow.
        if (eventMessage.getKey().equals(UuidKeys.GO_BACK)) {
            goBack();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


}
