/*
 * Lets an operator enter a pick task number, looks it up on the server, shows the returned pick
 * order summary, and forwards the number and the reply to ZanCunScanPlateActivity. Pressing Enter
 * in the task field sends an AppCkPickGetTaskInfo request with pick type "2". A successful reply
 * stores the task number and the response in fields and fills the three text views. The confirm
 * button proceeds only once such a reply is stored, and onRestart clears the fields and views, so
 * coming back to the page needs a fresh lookup.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumRequest;
import com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto.ScanPickNumResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 暂存区-扫描任务单号
 */
@Deprecated
public class ZanCunScanPickNumActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.pick_task_num_et)
    AppCompatEditText pickTaskNumEt;//任务单号
    @BindView(R.id.pick_order_num_tv)
    TextView pickOrderNumTv;//拣选单号
    @BindView(R.id.should_pick_sku_num_tv)
    TextView shouldPickSkuNumTv;//拣货明细编码数
    @BindView(R.id.should_pick_sum_num_tv)
    TextView shouldPickSumNumTv;//应拣数量
    @BindView(R.id.sure_btn)
    Button sureBtn;//确定

    /**
     * Bundle key for the response; ZanCunScanPlateActivity reads the same string, so changing it
     * on one side alone breaks the hand-off.
     */
    private String pickResponseKey = "scanPickNumResponse";
    /**
     * Null until a lookup succeeds; the confirm button treats a non-null value as proof that the
     * task number was verified.
     */
    private ScanPickNumResponse pickResponse;
    /**
     * Bundle key for the task number, also read under the same string by ZanCunScanPlateActivity.
     */
    private String pickTaskNumKey = "pickTaskNum";
    /**
     * Pick type sent with every lookup made from this page.
     */
    private String pickType = "2";
    /**
     * The number that produced pickResponse, kept apart from the edit text so typing after the
     * lookup does not change what is forwarded.
     */
    private String pickTaskNum;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Enter in the task field starts the server lookup in onKey.
        pickTaskNumEt.setOnKeyListener(this);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // The empty check comes first so the operator sees the input hint rather than the
                // "not verified" message.
                if (TextUtils.isEmpty(pickTaskNumEt.getText().toString())) {
                    ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                    pickTaskNumEt.setError(getResources().getString(R.string.pick_task_num_hint));
                    return;
                }
                // A typed number that was never looked up leaves pickResponse null, so the
                // operator must press Enter before confirming.
                if (pickResponse == null) {
                    ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_right));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(pickTaskNumKey, pickTaskNum);
                bundle.putSerializable(pickResponseKey, pickResponse);
                jumpActivity(mContext, ZanCunScanPlateActivity.class, bundle);
                break;
            default:
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 输入框回车键监听
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled, so one press sends one request instead of one each
        // for down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.pick_task_num_et://任务单号
                    // Final so the callback records the number actually sent, even if the field is
                    // edited before the reply arrives.
                    final String taskNum = pickTaskNumEt.getText().toString();
                    if (TextUtils.isEmpty(taskNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.pick_task_num_hint));
                        pickTaskNumEt.setError(getResources().getString(R.string.pick_task_num_hint));
                        return false;
                    }
                    ScanPickNumRequest request = new ScanPickNumRequest();
                    request.setTaskId(taskNum);
                    request.setPickType(pickType);
                    // The constructor argument names the server operation; the request body is
                    // attached with setData.
                    BaseRequest<ScanPickNumRequest> baseRequest = new BaseRequest<ScanPickNumRequest>("AppCkPickGetTaskInfo");
                    baseRequest.setData(request);
                    ServiceHolder.getService().scanPickNum(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanPickNumResponse>() {
                        @Override
                        protected void onSuccess(ScanPickNumResponse response) {
                            // Number and response are stored together only on success; a failed
                            // lookup leaves any earlier pair in place.
                            pickTaskNum = taskNum;
                            pickResponse = response;
                            fillPickInfo(response);

                        }

                        @Override
                        protected void showError(ApiError apiError) {
                            ToastUtils2.showError(apiError.getMessage());
                            // After the toast, the base callback's own error handling still runs.
                            super.showError(apiError);
                        }
                    }));
                    break;
            }
        }
        // Returning false leaves the key event unconsumed, so the edit text still processes it.
        return false;
    }


    /**
     * 拣货单信息
     */
    private void fillPickInfo(ScanPickNumResponse response) {
        // Null values show as blank; counts go through String.valueOf so setText receives text
        // rather than an int, which it would treat as a resource id.
        pickOrderNumTv.setText((response.getPickOrderId() == null ? "" : response.getPickOrderId()));
        shouldPickSkuNumTv.setText((response.getPickSkuCount() == null ? "" : String.valueOf(response.getPickSkuCount())));
        shouldPickSumNumTv.setText((response.getSumCount() == null ? "" : String.valueOf(response.getSumCount())));
    }


    @Override
    protected void onRestart() {
        //重新进入页面时要清空前面的数据
        pickResponse = null;
        pickTaskNum = "";
        pickTaskNumEt.setText("");
        pickOrderNumTv.setText("");
        shouldPickSkuNumTv.setText("");
        shouldPickSumNumTv.setText("");
        super.onRestart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_task_num;
    }
}
