/*
 * Lets the user register a goods delivery by entering a box count and an arrival time, then
 * submits it. initData takes a prepared ArriveGoodRegisterRequest from the launching Intent's
 * extras and keeps it in the request field. The confirm click fills that same object's box count
 * and arrival time and posts it. On success the screen shows the returned check id, if there is
 * one, and moves on to ArriveGoodFactoryActivity. The time label starts at the current time, and
 * the picker rewrites it. The label's text is exactly what gets sent.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.DateHelper;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.Calendar;
import java.util.Date;

/**
 * 送货登记
 */
public class ArriveGoodRegisterActivity extends BaseToolbarActivity {

    /**
     * These views are assigned by ArriveGoodRegisterActivity_ViewBinding, which also routes clicks
     * on the time label and the confirm button to onViewClicked.
     */
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.box_num_et)
    AppCompatEditText boxNumEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * 送货登记提交的请求数据
     */
    private ArriveGoodRegisterRequest request;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrive_good_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The default arrival time is "now", formatted by DateHelper. If the user never opens the
        // picker, this text is what is submitted.
        timeTv.setText(DateHelper.format(new Date()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if(bundle != null) {
            // The key must match the one the launching screen used. Without extras, request is
            // never assigned here.
            request = (ArriveGoodRegisterRequest) bundle.getSerializable("arriveGoodRegisterRequest");
        }
    }

    @OnClick({R.id.sure_btn, R.id.time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击时间text弹出时间选择窗口
            case R.id.time_tv:
                // The picker's callback only rewrites the label. Nothing is stored in the request
                // until the confirm button is pressed.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        timeTv.setText(DateHelper.format(date));
                    }
                }).setLabel("-", "-", "",":",":","").setTitleText(getResources().getString(R.string.please_choose)).build();
                // The picker always opens at the current time, not at the time already shown in
                // the label.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.sure_btn:
                String boxNum = boxNumEt.getText().toString();
                // An empty box count stops here with a warning, and nothing is sent.
                if(TextUtils.isEmpty(boxNum)){
                    ToastUtils2.showWarning(getResources().getString(R.string.input_arrive_good_box_num));
                    return;
                }
                // Integer.parseInt accepts only a decimal int that fits in 32 bits. For example,
                // "12" gives 12.
                int boxCount = Integer.parseInt(boxNum);
                request.setBoxCount(boxCount);
                // The arrival time is sent as the label's text, so it has whatever format
                // DateHelper.format produced.
                String time = timeTv.getText().toString();
                request.setArriveTime(time);
                //进行送货登记提交
                submitRegister();
                break;
            default:
                break;
        }
    }

    /**
     * 送货登记
     */
    private void submitRegister() {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog(getResources().getString(R.string.in_progress));
        // "AppRkRegSubmit" is the action name that tells the server which operation this
        // BaseRequest carries. The request object is its payload.
        BaseRequest<ArriveGoodRegisterRequest> baseRequest = new BaseRequest<>("AppRkRegSubmit");
        baseRequest.setData(this.request);
        ServiceHolder.getService().submitArriveGoodRegister(baseRequest).enqueue((new ResultCallback(new ApiCallback<ArriveGoodRegisterResponse>() {
            @Override
            protected void onSuccess(ArriveGoodRegisterResponse data) {
                dismissProgressDialog();
                // The check id is only toasted when it is non-empty. The jump on the next line
                // happens either way.
                if(!TextUtils.isEmpty(data.getCheckId()))
                ToastUtils2.showSuccess(data.getCheckId());
                jumpActivity(mContext, ArriveGoodFactoryActivity.class);

            }

            @Override
            protected void showError(ApiError error) {
                // The dialog is closed and the message is toasted before the base class handles
                // the error.
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        })));
    }
}
