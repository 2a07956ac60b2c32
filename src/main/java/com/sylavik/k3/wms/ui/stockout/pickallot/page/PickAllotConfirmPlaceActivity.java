/*
 * Guides the operator through confirming the storage container of one task item before its goods
 * are scanned. The starting item comes from the saved task in PickAllotStore, and the screen shows
 * its item number, system place and expected container. The container the operator scans must
 * match the expected one before PickAllotScanActivity opens. Typing another item number and
 * pressing Enter fetches that item's container from the server, using the task number and operator
 * id stored in preferences. After a successful return from the scan screen or the place exception
 * screen, the shown task is replaced by the store's current task.
 */
package com.sylavik.k3.wms.ui.stockout.pickallot.page;

import android.app.Activity;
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
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.ui.stockout.pickallot.data.PickAllotStore;
import com.sylavik.k3.wms.ui.stockout.singlepicking.PlaceExceptionActivity;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class PickAllotConfirmPlaceActivity extends BaseToolbarActivity implements View.OnKeyListener {


    @BindView(R.id.et_mission_num)
    AppCompatEditText etMissionNum;
    @BindView(R.id.tv_sys_place)
    TextView tvSysPlace;
    @BindView(R.id.et_storage_contain)
    AppCompatEditText etStorageContain;
    @BindView(R.id.tv_storage_contain)
    TextView tvStorageContain;
    @BindView(R.id.tv_shelves_position)
    TextView tvShelvesPosition;


    /**
     * The task item being confirmed; every check and display on this screen reads it, and it is
     * replaced after a container query or a successful return.
     */
    private GetPickTaskResponse currentTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_allot_confirm_place;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both fields share onKey, which tells them apart by view id.
        etMissionNum.setOnKeyListener(this);
        etStorageContain.setOnKeyListener(this);
        selectAllText(etStorageContain);
        loadCurrentTask();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Focus starts on the container field so the first scan lands there.
        etStorageContain.requestFocus();
    }

    private void loadCurrentTask() {
        currentTask = DaoManager.getInstance().getSessionLazy().getGetPickTaskResponseDao()
                .queryBuilder().unique();
        // The task shown is the store's saved task, which PickAllotChoosenTaskActivity sets in
        // saveAndContinue; its task item must be non-null for the toString call below.
        currentTask = PickAllotStore.getInstance().getSavedTask();

        PickAllotStore.getInstance().setSavedTask(currentTask);
        etMissionNum.setText(currentTask.getTaskItem().toString());
        tvSysPlace.setText(currentTask.getPlaceId());
        tvStorageContain.setText(currentTask.getContainerId());
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @OnClick({R.id.bt_next, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Request code 1 marks the place exception flow; on RESULT_OK it reloads the task
                // from the store.
                jumpActivityForResult(mContext, PlaceExceptionActivity.class, 1);
                break;
            case R.id.bt_submit:
                // Makes the same two checks as the Enter handler in onKey: the scanned container
                // must be present and must equal the expected text exactly.
                if (TextUtils.isEmpty(etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_error_hint);
                    return;
                }
                if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                    return;
                }
                tvShelvesPosition.setText(currentTask.getPlaceId());
                jumpActivityForResult(mContext, PickAllotScanActivity.class, 0);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter is handled; other keys, and the press of Enter, return false
        // so the field still receives them.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        switch (v.getId()) {
            case R.id.et_mission_num:
                if (TextUtils.isEmpty(etMissionNum.getText())) {
                    ToastUtils2.showError(R.string.mission_num_emp_hint);
                    return true;
                }
                // Re-entering the item already shown needs no query, so the event is just
                // consumed.
                if (TextUtils.equals(currentTask.getTaskItem().toString(), etMissionNum.getText())) {
                    return true;
                }
                // queryContainer parses this with Integer.valueOf and rejects non-numeric input
                // before any request.
                queryContainer(etMissionNum.getText().toString());
                return true;
            case R.id.et_storage_contain:
                if (TextUtils.isEmpty(etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_error_hint);
                    return true;
                }
                if (!TextUtils.equals(tvStorageContain.getText(), etStorageContain.getText())) {
                    ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                    return true;
                }
                // The shelf position is filled in only after the container has matched, and then
                // the scan screen opens with request code 0.
                tvShelvesPosition.setText(currentTask.getPlaceId());
                jumpActivityForResult(mContext, PickAllotScanActivity.class, 0);
                return true;
        }
        // Enter from any other view is consumed without action.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                // Case 0 reloads and then continues into case 1, so both returns end with the task
                // taken from the store's current task.
                restoreCurrentTask();
                // falls through
            case 1:
                restoreCurrentTask();
                break;
        }
    }

    /**
     * Adopts the store's current task as both the saved task and this screen's task, and clears
     * the scanned container so the next item needs a fresh scan.
     */
    private void restoreCurrentTask() {
        PickAllotStore pickAllotStore = PickAllotStore.getInstance();
        GetPickTaskResponse getPickTaskResponse = pickAllotStore.getCurrentTask();
        pickAllotStore.setSavedTask(getPickTaskResponse);
        currentTask = getPickTaskResponse;
        etMissionNum.setText(getPickTaskResponse.getTaskItem().toString());
        tvSysPlace.setText(getPickTaskResponse.getPlaceId());
        tvStorageContain.setText(getPickTaskResponse.getContainerId());
        etStorageContain.setText(null);
    }


    /**
     * Parses the item number first, then asks the server for that item's container under the task
     * number and operator id that PickAllotChoosenTaskActivity wrote to preferences.
     */
    private void queryContainer(String taskId) {
        Integer taskItem;
        try {
            taskItem = Integer.valueOf(taskId);
        } catch (NumberFormatException e) {
            ToastUtils2.showError(R.string.mission_num_emp_hint);
            return;
        }
        showLoadIndicator();

        String pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        long operatorId = SpHelper.getDefault().getLong("OPERATORID");
        GetPickTaskRequset data = new GetPickTaskRequset(pickTaskNum, taskItem);
        data.setOperatorId(operatorId);
        BaseRequest<GetPickTaskRequset> baseEntity = new BaseRequest<>("AppCkPickGetContainerInfo");
        baseEntity.setData(data);
        ServiceHolder.getService()
                .pickCheckGetContainerInfo(baseEntity)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {

            @Override
            protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {

                // A response with item info becomes the new saved task and this screen's task;
                // without item info the operator is sent back to choose a task again.
                if (getPickTaskResponse.getTaskItemInfo() != null) {
                    PickAllotStore.getInstance().setSavedTask(getPickTaskResponse);
                    PickAllotStore.getInstance().setCustIds(getPickTaskResponse.getCustIds());
                    currentTask = getPickTaskResponse;
                    etMissionNum.setText(getPickTaskResponse.getTaskItem().toString());
                    tvSysPlace.setText(getPickTaskResponse.getPlaceId());
                    tvStorageContain.setText(getPickTaskResponse.getContainerId());
                    etStorageContain.setText(null);
                } else {
                    //查询库位出错
                    ToastUtils2.showError(R.string.no_place_hint);
                    jumpActivity(mContext, PickAllotChoosenTaskActivity.class);

                }
            }

            @Override
            protected void showError(ApiError error) {
                ToastUtils2.showError(error.getMessage());

                // The server message is shown as a toast before the default error handling runs.
                super.showError(error);
            }
        }));
    }

    @Override
    protected void onRestart() {
        // Cleared when the screen comes back into view so an earlier container scan or shelf
        // position does not carry over.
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
        // Back always reports RESULT_OK to the caller, never a cancel.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
