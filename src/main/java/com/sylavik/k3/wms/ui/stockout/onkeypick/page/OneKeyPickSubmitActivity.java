/*
 * Shows one pick task passed from OneKeyPickOrderActivity and completes it with a single request.
 * initData reads the task id and areas from the intent, displays them, and loads the task's info.
 * That info fills the order id, the picked/total SKU count and the picked/total quantity, and it
 * stores the task's customer ids in PickTaskState. The submit button sends the task id to complete
 * picking and closes the screen on success. The list screen then requeries in onRestart.
 */
package com.sylavik.k3.wms.ui.stockout.onkeypick.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.OneKeyPickFinishRequest;
import com.sylavik.k3.wms.model.OneKeyPickFinishResponse;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.util.NumberUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;

/**
 * <p>
 * 描述：一键拣货提交界面
 * </p>
 */
public class OneKeyPickSubmitActivity extends BaseToolbarActivity {

    @BindView(R.id.pick_task_num_tv)
    TextView pickTaskNumTv;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_sku_count)
    TextView tvSkuCount;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.tv_sum_count)
    TextView tvSumCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Set from intent extras in initData; they stay null when the intent carries no extras.
     */
    private String pickTaskNum,areaNames,pickArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onkey_pick_submit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keys match those written by OneKeyPickOrderActivity.openSubmit.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            pickTaskNum = mBundle.getString("pickTaskNumStr");
            areaNames = mBundle.getString("areaStr");
            pickArea = mBundle.getString("pickAreaStr");
        }
        pickTaskNumTv.setText(pickTaskNum);
        // The area label shows the task's own area, not the list of areas the user chose.
        areaTv.setText(pickArea);
        loadTaskInfo();
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // A missing task id, such as one left null because no extras were passed, shows an error
        // and sends nothing.
        if (TextUtils.isEmpty(pickTaskNum)) {
            ToastUtils2.showError(R.string.pick_mission_num_not_right);
        } else {
            submitPick();
        }
    }

    /***
     * 获取拣货信息
     */
    private void loadTaskInfo() {
        showLoadIndicator();
        // "1" is the same type value the list screen uses as pickType in its task query.
        GetPickTaskRequset getPickTaskRequset = new GetPickTaskRequset(pickTaskNum, "1");
        BaseRequest<GetPickTaskRequset> getPickTaskRequsetBaseRequest = new BaseRequest<>("AppCkPickGetTaskInfo");
        getPickTaskRequsetBaseRequest.setData(getPickTaskRequset);
        ServiceHolder.getInstance()
                .getPickTaskInfo(getPickTaskRequsetBaseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<GetPickTaskResponse>(this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse response) {
                        // Stores the task's customer ids in the shared PickTaskState singleton,
                        // where other code can read them.
                        PickTaskState.getInstance().setSelectedIds(response.getCustIds());
                        //单号
                        tvOrderId.setText(response.getPickOrderId());
                        //SKU条目
                        tvSkuCount.setText(response.getPickSkuCount() + "/" + response.getSkuCount());
                        // compareTo ignores scale, so any zero such as 0.00 is replaced by
                        // BigDecimal.ZERO before formatting; non-zero values are formatted as
                        // received. For example, pick 0.000 and sum 12.5 become ZERO and 12.5,
                        // joined with "/".
                        BigDecimal pickCount = response.getPickCount();
                        BigDecimal pickCountTemp= pickCount;
                        if(pickCount.compareTo(BigDecimal.ZERO)==0) {
                            pickCountTemp = BigDecimal.ZERO;
                        }
                        BigDecimal sumCount = response.getSumCount();
                        BigDecimal sumCountTemp = sumCount;
                        if(sumCount.compareTo(BigDecimal.ZERO)==0) {
                            sumCountTemp= BigDecimal.ZERO;
                        }
                        tvSumCount.setText(NumberUtils.formatDecimal(pickCountTemp) + "/" + NumberUtils.formatDecimal(sumCountTemp));
                        ToastUtils2.showSuccess(R.string.get_mission_success);

                    }
                }));

    }



    private void submitPick() {
        // The progress dialog is dismissed on both success and error below.
        showProgressDialog(R.string.in_progress);

        OneKeyPickFinishRequest oneKeyPickFinishRequest = new OneKeyPickFinishRequest();
        oneKeyPickFinishRequest.setTaskId(pickTaskNum);
        BaseRequest<OneKeyPickFinishRequest> request = new BaseRequest<>("AppCkPickComplete");
        request.setData(oneKeyPickFinishRequest);
        ServiceHolder.getInstance()
                .completePick(request)
                .enqueue(new ResultCallback<>(new ApiCallback<OneKeyPickFinishResponse>() {
                    @Override
                    protected void onSuccess(OneKeyPickFinishResponse data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(R.string.pick_finish);
                        // Closing the screen returns to the task list, which refreshes itself in
                        // onRestart.
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On failure the screen stays open so the user can retry submitting.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }

                }));
    }
}
