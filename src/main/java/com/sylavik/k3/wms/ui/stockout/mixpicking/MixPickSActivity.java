/*
 * Shows the summary of a mixed-picking task and starts the picker on it. initData reads the task
 * number and pick area from the launching intent, shows them, and loads the task info from the
 * server without moving on. The submit button loads the same info again. It then stores the task
 * in the MixPickSession singleton and in shared preferences, and opens the mission-selection
 * screen. The place screen later reads the task number and operator back from those preferences.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class MixPickSActivity extends BaseToolbarActivity {

    @BindView(R.id.pick_task_num_tv)
    TextView pickTaskNumTv;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.tv_sku_count)
    TextView tvSkuCount;
    @BindView(R.id.tv_sum_count)
    TextView tvSumCount;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * These are the keys for the launching intent's extras, so the caller must use these exact
     * strings.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";
    private String pickTaskNum;
    private String area;
    private String pickArea;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // With no extras all three values stay null, and the request below is then sent with a
        // null task number.
        if(extras!=null) {
            pickTaskNum =  extras.getString(pickTaskNumKey);
            area = extras.getString(areaKey);
            pickArea = extras.getString(pickAreaKey);
        }
        //pickTaskNumTv
        pickTaskNumTv.setText(pickTaskNum);
        areaTv.setText(pickArea);
        //任务详情
        loadTaskInfo(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_pick;
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {

        loadTaskInfo(true);
    }
    /**
     * 任务详情
     */
    private void loadTaskInfo(final boolean jumpAfterLoad) {
        showLoadIndicator();
        // The second request value is the same "2" on every call; only the task number varies.
        GetPickTaskRequset requset = new GetPickTaskRequset(pickTaskNum, "2");
        BaseRequest<GetPickTaskRequset> request = new BaseRequest<>("AppCkPickGetTaskInfo");
        request.setData(requset);
        ServiceHolder.getService().getPickTaskInfo(request).enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse response) {
                //赋值
                // 存储客户ID
                MixPickSession.getInstance().setCustomerIds(response.getCustIds());
                //PickOrderId
                tvOrderId.setText(response.getPickOrderId());
                //SKU数
                tvSkuCount.setText(response.getPickSkuCount().toString()+"/"+response.getSkuCount().toString());
                //总数
                tvSumCount.setText(response.getPickCount().toString()+"/"+response.getSumCount().toString());
                //操作人数
                tvOperator.setText(response.getOperatorCount().toString());
                // Submit reloads rather than reusing the first response, so what is stored for the
                // next screens is current at the moment of the press.
                if(jumpAfterLoad){
                    startSelectMission(response);
                }else{
                    ToastUtils2.showSuccess(R.string.get_mission_success);
                }
            }
        }));
    }

    private void startSelectMission(GetPickTaskResponse response){
        // The task number goes to both the session and the preferences; the operator id becomes
        // the pick sequence in the session and OPERATORID in the preferences.
        MixPickSession.getInstance().setTaskId(pickTaskNum);
        MixPickSession.getInstance().setPickSequence(response.getOperatorId());
        MixPickSession.getInstance().setPickTaskResponse(response);
        // The place and goods screens read the task number and operator from here, as in single picking.
        SpHelper.getDefault().putString("PICK_TASK_NUM", pickTaskNum);
        SpHelper.getDefault().putLong("OPERATORID", response.getOperatorId());
        jumpActivity(mContext, SelectMissionActivity.class);
    }
}
