/*
 * Drives the first step of single picking. The operator scans the storage container, and the flow
 * moves on to ConfirmGoods2Activity only when the scan matches the task's expected container. The
 * current task comes from the shared PickTaskState and is shown as task item, system place and
 * expected container. Typing a different task item number fetches that task from the server. Each
 * task taken on is written to the local database, replacing the previous task and its items. When
 * a child screen returns RESULT_OK, the next task is taken from PickTaskState and the screen is
 * reset for a new scan.
 */
package com.sylavik.k3.wms.ui.stockout.singlepicking;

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
import com.sylavik.k3.wms.ui.stockout.mixpicking.MixPickSActivity;
import com.sylavik.k3.wms.ui.stockout.singlepicking.state.PickTaskState;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * 先确认货位
 */
public class ConfirmPlaceActivity extends BaseToolbarActivity implements View.OnKeyListener {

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
     * The task the screen checks scans against. loadPickTask, refreshTask and a successful fetch
     * each replace it and also set it as PickTaskState's current task.
     */
    private GetPickTaskResponse pickTask;

    @Override
    protected void initView(Bundle savedInstanceState) {
        etMissionNum.setOnKeyListener(this);
        etStorageContain.setOnKeyListener(this);
        selectAllText(etStorageContain);
        loadPickTask();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etStorageContain.requestFocus();
    }

    private void loadPickTask() {
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        pickTask = daoSession.getGetPickTaskResponseDao().queryBuilder().unique();
        // The task shown comes from PickTaskState.getNextTask and is then recorded as the current
        // task.
        pickTask = PickTaskState.getInstance().getNextTask();
        PickTaskState.getInstance().setCurrentTask(pickTask);
        etMissionNum.setText(pickTask.getTaskItem().toString());
        tvSysPlace.setText(pickTask.getPlaceId());
        tvStorageContain.setText(pickTask.getContainerId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.bt_submit, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // The scanned container must match the expected one exactly as text. For example,
                // expected C01 and scanned c01 fails with the no-match toast.
                if (TextUtils.isEmpty(etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_error_hint);
                } else if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                } else {
                    tvShelvesPosition.setText(pickTask.getPlaceId());
                    // Request code 0 marks a return from goods confirmation, and 1 marks a return
                    // from the place-exception screen; onActivityResult switches on these codes.
                    this.jumpActivityForResult(mContext, ConfirmGoods2Activity.class, 0);
                }
                break;

            case R.id.bt_next:
                this.jumpActivityForResult(mContext, PlaceExceptionActivity.class, 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_place;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter key-up is handled; other keys and key-down return false and are not consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_storage_contain:
                    if (TextUtils.isEmpty(etStorageContain.getText())) {
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                    } else if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                        ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                    } else {
                        tvShelvesPosition.setText(pickTask.getPlaceId());
                        this.jumpActivityForResult(mContext, ConfirmGoods2Activity.class, 0);
                    }
                    return true;

                case R.id.et_mission_num:
                    if (TextUtils.isEmpty(etMissionNum.getText())) {
                        ToastUtils2.showError(R.string.mission_num_emp_hint);
                    } else if (!TextUtils.equals(pickTask.getTaskItem().toString(), etMissionNum.getText())) {
                        fetchPickTask(etMissionNum.getText().toString());
                    }
                    return true;

                default:
                    // Enter on any other view that uses this listener is consumed without action.
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the screen and the task unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    refreshTask();
                    // falls through
                case 1:
                    refreshTask();
                    break;
            }
        }
    }

    private void refreshTask() {
        PickTaskState state = PickTaskState.getInstance();
        // Takes the task from PickTaskState.getPickTask, makes it current, stores it locally and
        // shows it.
        GetPickTaskResponse pickTask = state.getPickTask();
        state.setCurrentTask(pickTask);
        this.pickTask = pickTask;
        saveTask(pickTask);

        etMissionNum.setText(pickTask.getTaskItem().toString());
        tvSysPlace.setText(pickTask.getPlaceId());
        tvStorageContain.setText(pickTask.getContainerId());
        // Clearing the scanned container forces a fresh scan for the new task.
        etStorageContain.setText(null);
    }

    private void fetchPickTask(String pickCode) {
        // A pickCode that is not a decimal int is rejected before any request is sent.
        Integer taskItem;
        try {
            taskItem = Integer.valueOf(pickCode);
        } catch (NumberFormatException e) {
            ToastUtils2.showError(R.string.mission_num_emp_hint);
            return;
        }
        showLoadIndicator();
        // The request pairs the stored pick task number and operator id with the typed task item.
        // For example, typing 3 asks for item 3 of the stored pick task.
        String pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        long id = SpHelper.getDefault().getLong("OPERATORID");
        GetPickTaskRequset requset = new GetPickTaskRequset(pickTaskNum, taskItem);
        requset.setOperatorId(id);
        BaseRequest<GetPickTaskRequset> request = new BaseRequest<>(
                "AppCkPickGetContainerInfo");
        request.setData(requset);
        ServiceHolder.getService().pickCheckGetContainerInfo
                (request).enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {

            @Override
            protected void onSuccess(GetPickTaskResponse result) {
                // A response with item info becomes the current task, its getCustIds values become
                // the selected ids, and the screen shows it. Without item info the operator is
                // sent back to a task list.
                if (result.getTaskItemInfo() != null) {
                    PickTaskState.getInstance().setCurrentTask(result);
                    PickTaskState.getInstance().setSelectedIds(result.getCustIds());
                    pickTask = result;
                    saveTask(result);

                    etMissionNum.setText(result.getTaskItem().toString());
                    tvSysPlace.setText(result.getPlaceId());
                    tvStorageContain.setText(result.getContainerId());
                    etStorageContain.setText(null);
                } else {
                    ToastUtils2.showError(R.string.no_place_hint);
                    // A stored TASK_ID sends the operator to the mixed-picking list; otherwise the
                    // single-picking list opens.
                    if (SpHelper.getDefault().contains("TASK_ID")) {
                        jumpActivity(mContext, MixPickSActivity.class);
                    } else {
                        jumpActivity(mContext, SinglePickSActivity.class);
                    }
                }
            }

            @Override
            protected void showError(ApiError error) {
                // The server's message is shown as a toast before the base error handling runs.
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }


    /**
     * Keeps one task in the local database. All task rows and all item rows are deleted before the
     * given task and its items are inserted, and insertInTx writes the items in one transaction.
     */
    private void saveTask(GetPickTaskResponse response) {
        DaoSession daoSession = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao dao = daoSession.getGetPickTaskResponseDao();
        dao.deleteAll();
        dao.insert(response);

        PickItemDtoDao dtoDao = daoSession.getPickItemDtoDao();
        dtoDao.deleteAll();
        dtoDao.insertInTx(response.getTaskItemInfo());
    }

    @Override
    protected void onRestart() {
        // Both fields are cleared before super, so a return to this screen shows no shelf position
        // and needs a new container scan.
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
        // Back always reports RESULT_OK to the caller, even when no task was confirmed.
        setResult(RESULT_OK);
        finish();
    }
}
