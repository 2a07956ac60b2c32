/*
 * Screen in the pick-check flow where the operator confirms the storage container of a pick task
 * before going on to goods confirmation. On start it takes the task from PickCheckSession, shows
 * its task number, system place and expected container, and waits for a container scan. The scan
 * is compared with the expected container, either by pressing Enter in the container field or by
 * tapping submit, and a match opens PickCheckConfirmGoodsActivity. Entering a different task
 * number fetches that task from the server, stores it in the session and replaces the local
 * database copy. When a child screen returns RESULT_OK, the task is reloaded from the session and
 * cached the same way.
 */
package com.sylavik.k3.wms.ui.stockout.pickcheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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
import com.sylavik.k3.wms.ui.stockout.singlepicking.PlaceExceptionActivity;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 捡货复核 -> 确认货位
 */
public class PickCheckConfirmPlaceActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.et_mission_num)
    AppCompatEditText etMissionNum;
    @BindView(R.id.tv_sys_place)
    TextView tvSysPlace;
    @BindView(R.id.tv_storage_contain)
    TextView tvStorageContain;
    @BindView(R.id.et_storage_contain)
    AppCompatEditText etStorageContain;
    @BindView(R.id.tv_shelves_position)
    TextView tvShelvesPosition;


    /**
     * The task currently shown on screen. It is replaced by loadData, by refreshFromCache and by a
     * successful requestPickTask.
     */
    private GetPickTaskResponse pickTaskResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_check_confirm_place;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etMissionNum.setOnKeyListener(this);
        etStorageContain.setOnKeyListener(this);
        selectAllText(etStorageContain);
        loadData();
    }

    @Override
    public void initData(Bundle bundle) {
        etStorageContain.requestFocus();
    }

    private void loadData() {
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy(); //获取数据库
        pickTaskResponse = daoSession.getGetPickTaskResponseDao().queryBuilder().unique();// 获取拣货任务信息
        // The session's task detail is the one shown, and it is stored back as the session summary
        // so later screens read the same task. The session must already hold a detail before this
        // screen starts.
        pickTaskResponse = PickCheckSession.getInstance().getPickTaskDetail();
        PickCheckSession.getInstance().setPickTaskSummary(pickTaskResponse);
        etMissionNum.setText(pickTaskResponse.getTaskItem().toString());
        tvSysPlace.setText(pickTaskResponse.getPlaceId());
        tvStorageContain.setText(pickTaskResponse.getContainerId());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.bt_next, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Request codes matter here: PlaceExceptionActivity uses 1 and goods confirmation uses 0,
        // and onActivityResult reloads the task for both.
        switch (view.getId()) {
            case R.id.bt_next:
                jumpActivityForResult(mContext, PlaceExceptionActivity.class, 1);
                break;
            case R.id.bt_submit:
                //判断是否为空
                if (TextUtils.isEmpty(etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_error_hint);
                    return;
                }
                //判断两次容器是否相同
                if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                    return;
                }
                // The shelf position is filled in only after a matching scan, just before the
                // screen opens goods confirmation with request code 0.
                tvShelvesPosition.setText(pickTaskResponse.getPlaceId());
                jumpActivityForResult(mContext, PickCheckConfirmGoodsActivity.class, 0);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter key-up is handled. Enter key-down and all other keys return false so the
        // field keeps its normal typing behaviour.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_mission_num:
                    if (TextUtils.isEmpty(etMissionNum.getText())) {
                        ToastUtils2.showError(R.string.mission_num_emp_hint);
                    } else {
                        // Re-entering the number of the task already shown, for example "1024"
                        // while task 1024 is displayed, sends no request.
                        if (TextUtils.equals(pickTaskResponse.getTaskItem().toString(), etMissionNum.getText())) {
                            return true;
                        }
                        //加载业务，按任务号获取拣货任务画面数据
                        requestPickTask(etMissionNum.getText().toString());
                    }
                    return true;
                case R.id.et_storage_contain:
                    if (TextUtils.isEmpty(etStorageContain.getText())) {
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                        return true;
                    }
                    //判断两次容器是否相同
                    if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                        ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                        return true;
                    }
                    // Pressing Enter in the container field after a matching scan does the same as
                    // the submit button.
                    tvShelvesPosition.setText(pickTaskResponse.getPlaceId());
                    jumpActivityForResult(mContext, PickCheckConfirmGoodsActivity.class, 0);
                    break;
            }
            // Enter key-up is consumed for any view that has this listener, even when nothing else
            // happens.
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the current task and the scan as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                refreshFromCache();
                // falls through: request 0 refreshes twice
            case 1:
                refreshFromCache();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the task from the session's pickTaskResponse, which is separate from the task detail
     * read in loadData. It makes that task the summary, replaces the database copy and redraws the
     * fields.
     */
    private void refreshFromCache() {
        PickCheckSession pickCheckSession = PickCheckSession.getInstance();
        GetPickTaskResponse pickTaskResponse = pickCheckSession.getPickTaskResponse();
        pickCheckSession.setPickTaskSummary(pickTaskResponse);
        this.pickTaskResponse = pickTaskResponse;
        cacheResponse(pickTaskResponse);
        etMissionNum.setText(pickTaskResponse.getTaskItem().toString());
        tvSysPlace.setText(pickTaskResponse.getPlaceId());
        tvStorageContain.setText(pickTaskResponse.getContainerId());
        // The old scan is cleared so the operator must scan the container again for the reloaded
        // task.
        etStorageContain.setText(null);
    }

    /**
     * 按任务号获取拣货任务画面数据
     */
    private void requestPickTask(String taskId) {

        // Text that is not a number or is beyond int range, for example "2147483648", shows
        // mission_num_emp_hint and sends no request.
        Integer taskNum;
        try {
            taskNum = Integer.valueOf(taskId);
        } catch (NumberFormatException e) {
            ToastUtils2.showError(R.string.mission_num_emp_hint);
            return;
        }
        showLoadIndicator();
        // The request carries the stored PICK_TASK_NUM value as the person code, the parsed task
        // number and the stored OPERATORID.
        String personCode = SpHelper.getDefault().getString("PICK_TASK_NUM");
        long operatorId = SpHelper.getDefault().getLong("OPERATORID");
        GetPickTaskRequset getPickTaskRequset = new GetPickTaskRequset(personCode, taskNum);

        getPickTaskRequset.setOperatorId(operatorId);

        // The payload is wrapped in a BaseRequest labelled with the AppCkPickGetContainerInfo
        // action name.
        BaseRequest<GetPickTaskRequset> request = new BaseRequest<GetPickTaskRequset>("AppCkPickGetContainerInfo");
        request.setData(getPickTaskRequset);
        ServiceHolder.getService().pickCheckGetContainerInfo(request).enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse data) {
                // A response without task item info means there is no place to check. The operator
                // sees no_place_hint and is sent to the task list, and the session, the cache and
                // the fields stay as they were.
                if (data.getTaskItemInfo() != null) {
                    PickCheckSession pickCheckSession = PickCheckSession.getInstance();
                    pickCheckSession.setPickTaskSummary(data);
                    // The customer ids from the response are recorded in the session as task ids
                    // for later screens.
                    pickCheckSession.setTaskIds(data.getCustIds());
                    pickTaskResponse = data;
                    cacheResponse(data);
                    etMissionNum.setText(pickTaskResponse.getTaskItem().toString());
                    tvSysPlace.setText(pickTaskResponse.getPlaceId());
                    tvStorageContain.setText(pickTaskResponse.getContainerId());
                    etStorageContain.setText(null);
                } else {
                    ToastUtils2.showError(R.string.no_place_hint);
                    jumpActivity(mContext, PickCheckTaskShowActivity.class);

                }
            }

            @Override
            protected void showError(ApiError e) {
                // The server's message is shown first, and then the base callback runs its own
                // error handling.
                ToastUtils2.showError(e.getMessage());
                super.showError(e);
            }
        }));
    }

    /**
     * Keeps exactly one task in the local database. Both the head table and the item table are
     * emptied, then the new head and its items are inserted, so the tables always describe the
     * latest task.
     */
    private void cacheResponse(GetPickTaskResponse response) {
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao headDao = daoSession.getGetPickTaskResponseDao();
        headDao.deleteAll();
        headDao.insert(response);
        PickItemDtoDao pickItemDao = daoSession.getPickItemDtoDao();
        pickItemDao.deleteAll(); //删除本地数据中PickItemDto表中的记录
        // insertInTx writes all the task's items in one transaction.
        pickItemDao.insertInTx(response.getTaskItemInfo());
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen clears the scan and the shelf position, so a new scan is
        // needed before moving on.
        etStorageContain.setText("");
        tvShelvesPosition.setText("");
        super.onRestart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, even without a confirmed scan, so the calling screen's
        // result handling runs.
        setResult(RESULT_OK);
        finish();
    }
}
