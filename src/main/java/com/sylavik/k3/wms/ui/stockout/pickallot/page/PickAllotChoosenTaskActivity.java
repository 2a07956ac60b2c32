/*
 * Shows one pick task chosen on an earlier screen and lets the operator start picking it. The task
 * number and area arrive as intent extras; the number is copied into PickAllotStore, and a server
 * call fills in the order id and the picked/total SKU and quantity counts. Pressing submit repeats
 * that call and, when the task still has items, replaces the locally stored task and its items,
 * saves the task number and operator id to preferences, and opens the order confirmation screen.
 * Returning from that screen with RESULT_OK reloads the counts.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.app.Activity;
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
import com.sylavik.k3.wms.ui.stockout.pickallot.data.PickAllotStore;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;

public class PickAllotChoosenTaskActivity extends BaseToolbarActivity {
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.pick_task_num_tv)
    TextView pickTaskNumTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_sku_count)
    TextView tvSkuCount;
    @BindView(R.id.tv_sum_count)
    TextView tvSumCount;
    private String pickTaskNumStr;
    private String areaStr;
    private String pickAreaStr;
    /**
     * These are the extra keys the launching screen must use for the task number, area and pick
     * area.
     */
    private String pickTaskNumKey = "pickTaskNumStr";
    private String areaKey = "areaStr";
    private String pickAreaKey = "pickAreaStr";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_allot_choosen_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        // Without extras the strings stay null, the text views are cleared, and submit is refused
        // because the task number is empty.
        if (bundle != null) {
            pickTaskNumStr = bundle.getString(pickTaskNumKey);
            areaStr = bundle.getString(areaKey);
            pickAreaStr = bundle.getString(pickAreaKey);
        }
        this.pickTaskNumTv.setText(pickTaskNumStr);
        PickAllotStore.getInstance().setPickTaskNum(pickTaskNumStr);

        this.areaTv.setText(pickAreaStr);

        // The first load only refreshes the counts and shows a success toast; it saves nothing.
        loadTaskInfo(false);

        AppSession.getInstance().setItemName("2");

    }

    @OnClick({R.id.bt_submit})
    public void onViewClicked() {
        if (TextUtils.isEmpty(pickTaskNumStr)) {
            ToastUtils2.showError(R.string.pick_mission_num_not_right);
            return;
        }
        loadTaskInfo(true);
    }


    /**
     * Fetches task info for pickTaskNumStr and updates the header. With doSave false it only
     * refreshes the display; with true it also passes the response to saveAndContinue, so submit
     * always works on freshly fetched data.
     */
    private void loadTaskInfo(boolean doSave) {
        showLoadIndicator();
        GetPickTaskRequset data = new GetPickTaskRequset(pickTaskNumStr, "1");

        data.setNeedPickAllot(true);

        BaseRequest<GetPickTaskRequset> baseEntity = new BaseRequest<>("AppCkPickGetTaskInfo");
        baseEntity.setData(data);
        ServiceHolder.getService()
            .getPickTaskInfo(baseEntity)
            .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(
            this) {

            @Override
            protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {
                PickAllotStore.getInstance().setCustIds(getPickTaskResponse.getCustIds());
                tvOrderId.setText(getPickTaskResponse.getPickOrderId());

                // Shows picked SKUs over total SKUs; for example, 3 of 5 SKUs picked is shown as
                // "3/5".
                tvSkuCount.setText(getPickTaskResponse.getPickSkuCount() + "/" + getPickTaskResponse.getSkuCount());
                BigDecimal pickCount = getPickTaskResponse.getPickCount();
                // Any value numerically equal to zero, such as 0.000, is replaced by
                // BigDecimal.ZERO, so formatDecimal receives a zero without scale.
                pickCount = pickCount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : pickCount;
                BigDecimal sumCount = getPickTaskResponse.getSumCount();
                sumCount = sumCount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : sumCount;
                tvSumCount.setText(NumberUtils.formatDecimal(pickCount) + "/" + NumberUtils.formatDecimal(sumCount));

                if (doSave) {
                    saveAndContinue(getPickTaskResponse);
                } else {
                    ToastUtils2.showSuccess(R.string.get_mission_success);
                }

            }
        }));
    }

    /**
     * Makes the fetched task the store's saved task, which PickAllotConfirmPlaceActivity reads as
     * its starting task, and records the task's place and container ids.
     */
    private void saveAndContinue(GetPickTaskResponse getPickTaskResponse) {
        PickAllotStore pickAllotStore = PickAllotStore.getInstance();
        pickAllotStore.setSavedTask(getPickTaskResponse);
        pickAllotStore.setPlaceId(getPickTaskResponse.getPlaceId());
        pickAllotStore.setContainerId(getPickTaskResponse.getContainerId());
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao getPickTaskResponseDao = session
            .getGetPickTaskResponseDao();
        PickItemDtoDao pickItemDtoDao = session.getPickItemDtoDao();
        // Both tables are emptied first so the database never mixes items from a previous task;
        // they stay empty when the task has no items left.
        getPickTaskResponseDao.deleteAll();
        pickItemDtoDao.deleteAll();

        if (getPickTaskResponse.getTaskItemInfo() != null && getPickTaskResponse.getTaskItemInfo()
            .size() > 0) {
            // Only a task with items is persisted; the task number and operator id saved here are
            // what PickAllotConfirmPlaceActivity sends when it queries another task item.
            SpHelper.getDefault().remove("TASK_ID");
            getPickTaskResponseDao.insert(getPickTaskResponse);
            pickItemDtoDao.insertInTx(getPickTaskResponse.getTaskItemInfo());
            SpHelper.getDefault().putString("PICK_TASK_NUM", pickTaskNumStr);
            SpHelper.getDefault().putLong("OPERATORID", getPickTaskResponse.getOperatorId());
            // onActivityResult answers request code 1 with a refresh.
            jumpActivityForResult(mContext, PickAllotConfirmTransOrderActivity.class, 1);
        } else {
            ToastUtils2.showError(R.string.pick_mission_complete);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the shown counts as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                loadTaskInfo(false);
                break;


        }
    }

}
