/*
 * Shows the box details for one order taken from WeighedDataHolder and submits an actual weight
 * typed in for it. initData fills the labels from the holder's order data. The confirm button
 * checks that the weight text parses as a decimal and then calls submitWeighed with weight
 * checking on. The server reply goes to handleSubmitResult, which either finishes the screen or
 * asks whether to resend with the check off. Both the labels and every submit read the same holder
 * instance, so its order data must be set before this screen opens.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto1;
import com.sylavik.k3.wms.model.WeighedGetOrderDataResponse;
import com.sylavik.k3.wms.model.WeighedSubmitRequest;
import com.sylavik.k3.wms.model.WeighedSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.data.WeighedDataHolder;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SingleWeighedActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_trans_order)
    TextView tvTransOrder;  //运输订单
    @BindView(R.id.tv_box_num)
    TextView tvBoxNum;  //整包号
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName; //货主名称
    @BindView(R.id.tv_carrier_name)
    TextView tvCarrierName; //承运商
    @BindView(R.id.tv_theory_weight)
    TextView tvTheoryWeight;    //理论重量
    /**
     * The only input on this screen; submitWeighed reads it again on each send, including a resend
     * from the dialog.
     */
    @BindView(R.id.et_fact_weight)
    NoAutoPopInputMethodEditText etFactWeight;  //实际重量
    @BindView(R.id.btn_reweighed)
    Button btnReweighed;    //重称
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_weighed;
    }

    /**
     * Nothing to set up here; all displayed content comes from initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle arguments) {
        // A null order data here would fail at the first getter, before any label is filled.
        WeighedGetOrderDataResponse orderData = WeighedDataHolder.getInstance().getOrderData();
        tvTransOrder.setText(orderData.getTrafficNum());
        tvBoxNum.setText(orderData.getBoxId());
        tvOrderNum.setText(orderData.getMergetag());
        tvFactoryName.setText(orderData.getCustName());
        tvCarrierName.setText(orderData.getCarrierName());
        tvTheoryWeight.setText(String.valueOf(orderData.getWeight()));
    }

    @Override
    @OnClick({R.id.btn_reweighed, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reweighed://重称
                // With the text cleared, a later confirm stops at the empty check until a new
                // weight is entered.
                etFactWeight.setText(null);

                break;
            case R.id.btn_sure: //确定
                // The text must be non-empty and parse as a decimal, since submitWeighed builds a
                // new BigDecimal from it.
                if (TextUtils.isEmpty(etFactWeight.getText().toString())) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                // Parsing once here means the BigDecimal built in submitWeighed cannot throw for
                // this text; "12.5" passes, while "12,5" or "." shows the same warning as empty
                // input.
                try {
                    new BigDecimal(etFactWeight.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                // true asks the server to check the weight; only the dialog's Yes path sends
                // false.
                submitWeighed(true);
                break;
        }
    }

    /**
     * 确认称重
     */
    private void submitWeighed(boolean checkWeight) {
        // The progress dialog stays up until one of the two callbacks below dismisses it.
        showProgressDialog(R.string.in_progress);
        WeighedGetOrderDataResponse orderData = WeighedDataHolder.getInstance().getOrderData();
        WeighedSubmitRequest submitRequest = new WeighedSubmitRequest();
        // The request carries a list, but this screen always sends exactly one box built from the
        // holder's order data.
        List<BoxDto1> list = new ArrayList<>();
        BoxDto1 box = new BoxDto1();
        box.setBoxDbId(orderData.getBoxDbId());
        box.setBoxId(orderData.getBoxId());
        box.setCarrierId(orderData.getCarrierId());
        box.setMergetag(orderData.getMergetag());
        box.setTrafficNum(orderData.getTrafficNum());
        box.setCarrierName(orderData.getCarrierName());
        list.add(box);
        submitRequest.setList(list);
        submitRequest.setWeight(new BigDecimal(etFactWeight.getText().toString()));
        submitRequest.setCheckWeight(checkWeight);
        BaseRequest<WeighedSubmitRequest> request = new BaseRequest<>("AppCKWeightSubmit");
        request.setData(submitRequest);
        ServiceHolder.getService().weighedSubmit(request).enqueue(new ResultCallback(new ApiCallback<WeighedSubmitResponse>() {
            @Override
            protected void onSuccess(WeighedSubmitResponse data) {
                dismissProgressDialog();
                handleSubmitResult(data);
            }

            @Override
            protected void showError(ApiError apiError) {
                // The base handling runs first, then the dialog is closed and the message shown,
                // so the user can change the weight and confirm again.
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * 根据检重结果处理
     *
     * @param data WeighedSubmitResponse
     */
    private void handleSubmitResult(WeighedSubmitResponse data) {
        // A true result closes the screen; any other result keeps it open and shows the server
        // message in a yes/no dialog.
        if (data.getResult()) {
            ToastUtils2.showSuccess(data.getMessage());
            finish();
            return;
        }
        new AlertDialog.Builder(SingleWeighedActivity.this)
                .setTitle(getResources().getString(R.string.prompt))
                .setMessage(data.getMessage())
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // No keeps the screen open and selects the weight text, so the next input
                        // replaces the old value.
                        etFactWeight.requestFocus();
                        etFactWeight.selectAll();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes resends the same typed weight with checking off, passing through
                        // submitWeighed again so the progress dialog and callbacks repeat.
                        submitWeighed(false);
                    }
                }).show();
    }
}
