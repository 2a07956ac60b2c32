/*
 * Guides a picker through confirming the storage container at the current pick place of a
 * mixed-picking task. On start it takes the task from the MixPickSession singleton, shows its task
 * item, system place and expected container, and writes the task and its item list to the local
 * database. Typing or scanning the matching container and pressing Enter or submit opens the
 * goods-confirm screen, while the next button opens the place-exception screen. A RESULT_OK return
 * from either screen reloads the task from the session and redraws the fields. Entering a
 * different task item number fetches that task's container info from the server and replaces both
 * the session task and the stored rows.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession;
import com.sylavik.k3.wms.ui.stockout.singlepicking.SinglePickSActivity;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class MixConfirmPlaceActivity extends BaseToolbarActivity implements View.OnKeyListener {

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
     * Taken from the session in restoreTask; saveTask overwrites its fields in place and stores
     * this same object, so it is always the row written to the task table.
     */
    private GetPickTaskResponse pickTask;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both edit texts share onKey, which branches on the view id.
        etMissionNum.setOnKeyListener(this);
        etStorageContain.setOnKeyListener(this);
        selectAllText(etStorageContain);
        restoreTask();
    }

    @Override
    public void initData(Bundle bundle) {
        // Puts the cursor in the container field, so the first input lands there.
        etStorageContain.requestFocus();
    }

    private void restoreTask() {
        // Precondition: the session must already hold a task when this screen opens.
        pickTask = MixPickSession.getInstance().getPickTaskResponse();
        // The task item is shown as its toString form, the same form onKey compares against to
        // decide whether the typed number changed.
        etMissionNum.setText(pickTask.getTaskItem().toString());
        tvSysPlace.setText(pickTask.getPlaceId());
        tvStorageContain.setText(pickTask.getContainerId());
        // The place exception screen reads the task back from the local tables.
        saveTask(pickTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.bt_next, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Request code 1 marks a return from the place-exception screen in
                // onActivityResult.
                jumpActivityForResult(mContext, MixPlaceExceptionActivity.class, 1);
                break;
            case R.id.bt_submit:
                // These are the same two container checks as the Enter path in onKey, so the
                // button and the keyboard follow one rule.
                if(TextUtils.isEmpty(etStorageContain.getText())){
                    ToastUtils2.showError(R.string.storage_container_error_hint);
                    return;
                }
                // TextUtils.equals compares character content exactly, so an expected "C01" is
                // matched only by "C01", with no case folding or trimming.
                if(!TextUtils.equals(tvStorageContain.getText(),etStorageContain.getText())){
                    ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                    return;
                }
                tvShelvesPosition.setText(pickTask.getPlaceId());
                // Request code 0 marks a return from goods confirmation.
                jumpActivityForResult(mContext, MixConfirmGoods2Activity.class, 0);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter is acted on; the key-down half also arrives here and returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
            switch (v.getId()){
                case R.id.et_mission_num:
                    if(TextUtils.isEmpty(etMissionNum.getText())){
                       ToastUtils2.showError(R.string.mission_num_emp_hint);
                        return true;
                    }
                    // An unchanged task number is consumed without a request, so pressing Enter on
                    // the current value does not refetch.
                    if(TextUtils.equals(pickTask.getTaskItem().toString(), etMissionNum.getText())){
                        return true;
                    }else{
                        // 刷新数据
                        fetchContainerInfo(etMissionNum.getText().toString());
                    }
                    break;
                case R.id.et_storage_contain:
                    if(TextUtils.isEmpty(etStorageContain.getText())){
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                        return true;
                    }
                    if(!TextUtils.equals(tvStorageContain.getText(),etStorageContain.getText())){
                        ToastUtils2.showError(R.string.storage_container_nomatch_hint);
                        return true;
                    }
                    tvShelvesPosition.setText(pickTask.getPlaceId());
                    jumpActivityForResult(mContext, MixConfirmGoods2Activity.class, 0);
                    break;
            }
            // Every Enter release on these two fields is reported as handled, including after an
            // error toast, so the fields' default Enter handling does not run.
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the screen as it was.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 0://确认商品返回
                    refreshTask();
                    // 不 break，落入下一分支再刷新一次
                case 1://异常点放返回
                    refreshTask();
                    break;
            }
        }
    }

    /**
     * Reads getTaskResponse from the session, makes it the current pick task, saves it, and
     * redraws every field. The typed container is cleared so the next place needs a fresh entry.
     */
    private void refreshTask(){
        MixPickSession session = MixPickSession.getInstance();
        GetPickTaskResponse pickTaskResponse = session.getTaskResponse();
        session.setPickTaskResponse(pickTaskResponse);
        saveTask(pickTaskResponse);
        etMissionNum.setText(pickTaskResponse.getTaskItem().toString());
        tvSysPlace.setText(pickTaskResponse.getPlaceId());
        tvShelvesPosition.setText(pickTaskResponse.getPlaceId());
        tvStorageContain.setText(pickTaskResponse.getContainerId());
        etStorageContain.setText("");
    }
    /**
     * 手动输入任务获取容器数据
     */
    private void fetchContainerInfo(String taskId) {
        // The text is parsed as an int: "12" gives 12, while "12a" or a number beyond int range
        // shows an error and stops before any request.
        int taskItem;
        try {
            taskItem = Integer.valueOf(taskId);
        } catch (NumberFormatException e) {
            ToastUtils2.showError(R.string.pick_mission_num_not_right);
            return;
        }
        // The indicator is shown only after parsing succeeds, so the early return above never
        // leaves it showing.
        showLoadIndicator();
        // MixPickSActivity writes both keys in startSelectMission before this flow begins.
        String pickTaskNum = SpHelper.getDefault().getString("PICK_TASK_NUM");
        long operatorId = SpHelper.getDefault().getLong("OPERATORID");
        // taskItem is parsed from the raw text of etMissionNum above. Non-numeric text is rejected
        // before any request is sent.
        GetPickTaskRequset requset = new GetPickTaskRequset(pickTaskNum, taskItem);
        requset.setOperatorId(operatorId);
        BaseRequest<GetPickTaskRequset> request = new BaseRequest<>("AppCkPickGetContainerInfo");
        request.setData(requset);
        ServiceHolder.getService().pickCheckGetContainerInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<GetPickTaskResponse>(this) {
                    @Override
                    protected void onSuccess(GetPickTaskResponse response) {
                        // 赋值
                        if(response.getTaskItemInfo()!=null){
                            MixPickSession.getInstance().setPickTaskResponse(response);
                            saveTask(response);
                            etMissionNum.setText(response.getTaskItem().toString());
                            tvSysPlace.setText(response.getPlaceId());
                            tvShelvesPosition.setText(response.getPlaceId());
                            tvStorageContain.setText(response.getContainerId());
                            etStorageContain.setText("");
                        }else{
                            // Missing item info is treated as no place left: the picker is sent
                            // back to a task screen, the mixed one when the TASK_ID preference key
                            // exists and the single one otherwise.
                            ToastUtils2.showError(R.string.no_place_hint);
                            if(SpHelper.getDefault().contains("TASK_ID")){ //调用mix
                                MixConfirmPlaceActivity.this.jumpActivity(MixConfirmPlaceActivity.this.mContext, MixPickSActivity.class);
                            }else{//调用single
                                MixConfirmPlaceActivity.this.jumpActivity(MixConfirmPlaceActivity.this.mContext, SinglePickSActivity.class);
                            }
                        }
                    }

                    @Override
                    protected void showError(ApiError e) {
                        // The message is toasted here, and the base class's error handling still
                        // runs after it.
                        ToastUtils2.showError(e.getMessage());
                        super.showError(e);
                    }
                }));
    }

    /**
     * Copies five fields from response into pickTask, then replaces the whole contents of both
     * local tables. The task table ends with one row, pickTask, and the item table holds only
     * response's item list. When response is pickTask itself, as from restoreTask, the copies
     * change nothing and only the tables are rewritten.
     */
    private void saveTask(GetPickTaskResponse response){
        pickTask.setTaskplaceId(response.getTaskplaceId());
        pickTask.setTaskItem(response.getTaskItem());
        pickTask.setPlaceId(response.getPlaceId());
        pickTask.setContainerId(response.getContainerId());
        pickTask.setLastQty(response.getLastQty());
        DaoSession session = DaoManager.getInstance().getSessionLazy();
        GetPickTaskResponseDao daoPickTask = session.getGetPickTaskResponseDao();
        // Deleting before inserting keeps the task table at a single row.
        daoPickTask.deleteAll();
        daoPickTask.insert(pickTask);
        PickItemDtoDao daoPickItem = session.getPickItemDtoDao();
        daoPickItem.deleteAll();
        // insertInTx writes the whole item list inside one transaction.
        daoPickItem.insertInTx(response.getTaskItemInfo());
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen clears the typed container and the shown shelf position, so
        // the container has to be entered again.
        etStorageContain.setText("");
        tvShelvesPosition.setText("");
        super.onRestart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mix_confirm_place;
    }
}
