/*
 * Shows a pick task chosen elsewhere and passed in by intent extras, and fetches its progress from
 * the server: order id, picked versus total SKUs and picked versus total quantity. The same fetch
 * serves two paths: on open it only refreshes the screen, while the submit button fetches again
 * and then saves the task for the picking screens. Saving stores the response and its items as the
 * only rows in the database, puts the task number and operator id in SpHelper, and starts
 * ConfirmPlaceActivity with request code 1. An OK result for that request triggers a display-only
 * refresh.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.DaoSession;
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.GetPickTaskResponseDao;
import com.sylavik.k3.wms.model.PickItemDtoDao;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;

/**
 * 拣货任务
 */
public class SinglePickSActivity extends BaseToolbarActivity {
    //拣货任务号
    @BindView(R.id.pick_task_num_tv)
    TextView pickTaskNumTv;
    //拣货订单号
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    //区域
    @BindView(R.id.area_tv)
    TextView areaTv;
    //任务单品总数
    @BindView(R.id.tv_sku_count)
    TextView tvSkuCount;
    //任务物料总数
    @BindView(R.id.tv_sum_count)
    TextView tvSumCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private String pickTaskNum;
    private String area;
    private String pickArea;

    /**
     * Extras keys the launching screen must use for the task number, area and pick area.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_pick;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the task number stays null, and submit then refuses with an error.
            pickTaskNum = bundle.getString(pickTaskNumKey);
            area = bundle.getString(areaKey);
            pickArea = bundle.getString(pickAreaKey);
        }

        //任务号
        pickTaskNumTv.setText(pickTaskNum);
        //区域
        areaTv.setText(pickArea);

        loadTaskInfo(false);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(pickTaskNum)) {
            ToastUtils2.showError(R.string.pick_mission_num_not_right);
        } else {
            loadTaskInfo(true);
        }
    }

    /**
     * When isJump is false the call only refreshes the labels and shows a success toast; when true
     * it also saves the task and moves on.
     */
    private void loadTaskInfo(final boolean isJump) {
        showLoadIndicator();
        GetPickTaskRequset pickTaskRequset = new GetPickTaskRequset(pickTaskNum, "1");
        BaseRequest<GetPickTaskRequset> baseRequest = new BaseRequest<>("AppCkPickGetTaskInfo");
        baseRequest.setData(pickTaskRequset);
        ServiceHolder.getService().getPickTaskInfo(baseRequest).enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {
                // Selected customer ids are reset from every fetch, including plain refreshes.
                PickTaskState.getInstance()
                        .setSelectedIds(getPickTaskResponse.getCustIds());

                tvOrderId.setText(getPickTaskResponse.getPickOrderId());
                // Shown as picked/total; for example, 3 of 10 SKUs reads "3/10".
                tvSkuCount.setText(getPickTaskResponse.getPickSkuCount() + "/" + getPickTaskResponse.getSkuCount());

                BigDecimal pickCount = getPickTaskResponse.getPickCount();
                // A zero of any scale, such as 0.00, becomes plain BigDecimal.ZERO before
                // formatting; non-zero values pass through unchanged.
                BigDecimal pickCountValue = (pickCount.compareTo(BigDecimal.ZERO) == 0? BigDecimal.ZERO: pickCount);
                BigDecimal sumCount = getPickTaskResponse.getSumCount();
                BigDecimal sumCountValue = (sumCount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO: sumCount);

                tvSumCount.setText(NumberUtils.formatDecimal(pickCountValue) + "/" + NumberUtils.formatDecimal(sumCountValue));
                if (isJump) {
                    saveTaskAndJump(getPickTaskResponse);
                } else {
                    ToastUtils2.showSuccess(R.string.get_mission_success); // 取任务成功
                }
            }

        }));
    }

    //保存拣货任务并跳转
    private void saveTaskAndJump(GetPickTaskResponse getPickTaskResponse) {
        PickTaskState.getInstance()
                .setNextTask(getPickTaskResponse);
        //数据库操作
        DaoSession sessionLazy = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao getPickTaskResponseDao = sessionLazy.getGetPickTaskResponseDao();
        PickItemDtoDao pickItemDtoDao = sessionLazy.getPickItemDtoDao();
        // Both tables are emptied first, even when the task turns out to have no items, so old
        // items never mix with the new task.
        getPickTaskResponseDao.deleteAll();
        pickItemDtoDao.deleteAll();

        if (getPickTaskResponse.getTaskItemInfo() != null && getPickTaskResponse.getTaskItemInfo().size() > 0) {
            // "TASK_ID" is dropped whenever a new task with items is saved.
            SpHelper.getDefault().remove("TASK_ID");

            getPickTaskResponseDao.insert(getPickTaskResponse);
            pickItemDtoDao.insertInTx(getPickTaskResponse.getTaskItemInfo());

            // PlaceExceptionActivity reads these two keys to build its request.
            SpHelper.getDefault().putString("PICK_TASK_NUM", pickTaskNum);
            SpHelper.getDefault().putLong("OPERATORID", getPickTaskResponse.getOperatorId());

            // Request code 1 is the one onActivityResult checks.
            jumpActivityForResult(mContext, ConfirmPlaceActivity.class, 1);

        } else {
            ToastUtils2.showError(R.string.pick_mission_complete);//无拣货信息，拣货完成
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the screen as it is.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                loadTaskInfo(false);
                break;
        }
    }
}
