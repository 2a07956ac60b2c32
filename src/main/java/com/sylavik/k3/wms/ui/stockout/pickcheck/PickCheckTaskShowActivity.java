/*
 * Shows one pick task's summary and starts work on it. It reads the task number, area label and
 * pick area from the extras sent by PickCheckTaskActivity. loadPickTaskInfo then fetches the task
 * and fills in the order id, SKU progress and quantity progress. Submit fetches again with
 * needSave true, and savePickTask stores the response in PickCheckSession and replaces the local
 * database copies of the task and its items. It then opens PickCheckConfirmPlaceActivity with
 * request code 1, and a RESULT_OK return reloads the summary without saving.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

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
import com.sylavik.k3.wms.ui.stockout.pickcheck.session.PickCheckSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;

public class PickCheckTaskShowActivity extends BaseToolbarActivity {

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
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private String pickTaskNum;
    private String areaName;
    private String pickAreaName;


    /**
     * These keys must match the ones PickCheckTaskActivity writes into the bundle.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_check_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pickTaskNum = extras.getString(pickTaskNumKey);
            areaName = extras.getString(areaKey);
            pickAreaName = extras.getString(pickAreaKey);
        }
        // If the extras are missing, the fields stay null, the labels show empty text and the
        // request carries a null task number.
        pickTaskNumTv.setText(pickTaskNum);
        areaTv.setText(pickAreaName);
        // false only fills the labels and shows a success toast; nothing is stored.
        loadPickTaskInfo(false);
    }


    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // This guard blocks saving when the task number from the extras is null or empty.
        if (TextUtils.isEmpty(pickTaskNum)) {
            ToastUtils2.showError(R.string.pick_mission_num_not_right);
            return;
        }
        loadPickTaskInfo(true);
    }


    /**
     * 获取并保存拣货任务
     */
    private void loadPickTaskInfo(final boolean needSave) {
        showLoadIndicator();
        GetPickTaskRequset requset = new GetPickTaskRequset(pickTaskNum, "1");
        requset.setNeedDoCheck(true);
        BaseRequest<GetPickTaskRequset> baseRequest = new BaseRequest<>("AppCkPickGetTaskInfo");
        baseRequest.setData(requset);
        ServiceHolder.getService().getPickTaskInfo(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse response) {
                        PickCheckSession.getInstance().setTaskIds(response.getCustIds());
                        tvOrderId.setText(response.getPickOrderId());
                        // Shown as picked over total, for example 3/10.
                        tvSkuCount.setText(response.getPickSkuCount() + "/" + response.getSkuCount());
                        BigDecimal pickCount = response.getPickCount();
                        // Any zero value, such as 0.00, becomes BigDecimal.ZERO before formatting.
                        // Non-zero values like 12.5 pass through unchanged, giving a label such as
                        // 12.5/40.
                        pickCount = pickCount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : pickCount;
                        BigDecimal sumCount = response.getSumCount();
                        sumCount = sumCount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : sumCount;
                        tvSumCount.setText(NumberUtils.formatDecimal(pickCount) + "/" + NumberUtils.formatDecimal(sumCount));

                        if (needSave) {
                            savePickTask(response);
                        } else {
                            ToastUtils2.showSuccess(R.string.get_mission_success);
                        }

                    }

                }));
    }


    /**
     * 保存拣货任务
     */
    private void savePickTask(final GetPickTaskResponse response) {
        // The session gets the response before the database write, even when the task turns out to
        // have no items.
        PickCheckSession.getInstance().setPickTaskDetail(response);
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao taskResponseDao = session.getGetPickTaskResponseDao();
        PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
        // Both tables are emptied first so only one task is stored at a time. This runs even when
        // there are no items, which leaves both tables empty.
        taskResponseDao.deleteAll();
        pickItemDtoDao.deleteAll();
        if (response.getTaskItemInfo() != null && response.getTaskItemInfo().size() > 0) {
            // Clears TASK_ID and stores the task number and operator id in preferences for the
            // next screen.
            SpHelper.getDefault().remove("TASK_ID");
            taskResponseDao.insert(response);
            pickItemDtoDao.insertInTx(response.getTaskItemInfo());
            SpHelper.getDefault().putString("PICK_TASK_NUM", pickTaskNum);
            SpHelper.getDefault().putLong("OPERATORID", response.getOperatorId());
            // Request code 1 is the one onActivityResult checks.
            jumpActivityForResult(mContext, PickCheckConfirmPlaceActivity.class, 1);
        } else {
            ToastUtils2.showError(R.string.pick_mission_complete);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 reloads the summary. Any other result leaves the
        // earlier figures on screen.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        loadPickTaskInfo(false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


}
