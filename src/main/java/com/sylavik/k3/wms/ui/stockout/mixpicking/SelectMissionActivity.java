/*
 * Lists the mixed-pick tasks for the session's task id in a RecyclerView and reloads them on
 * onRestart. onBind, the listener handed to the adapter, refuses completed tasks and tasks another
 * operator has locked, and opens a confirm dialog for all others. Confirming stores the task item
 * in preferences as TASK_ID and requests container info. The reply is put into MixPickSession;
 * when it has an item list, the fields are copied into the session's cached response and
 * MixConfirmPlaceActivity is opened in place of this screen.
 */
package com.sylavik.k3.wms.ui.stockout.mixpicking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.GetPickTaskRequset;
import com.sylavik.k3.wms.model.GetPickTaskResponse;
import com.sylavik.k3.wms.model.PickTaskDto;
import com.sylavik.k3.wms.model.PickTaskList;
import com.sylavik.k3.wms.model.PickTaskListRequst;
import com.sylavik.k3.wms.ui.stockout.mixpicking.adapter.SelectMissionAdapter;
import com.sylavik.k3.wms.ui.stockout.mixpicking.state.MixPickSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.bind.OnBindListener;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.ColorViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择任务界面
 *
 */

public class SelectMissionActivity extends BaseToolbarActivity implements OnBindListener<PickTaskDto> {
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * The adapter is built around this initial empty list, and replaceData supplies the rows from
     * each load.
     */
    private List<PickTaskDto> taskList = new ArrayList();
    private SelectMissionAdapter adapter;
    /**
     * The logged-in user's employee code; onBind compares it with a task's operator to tell the
     * user's own locks from other operators' locks.
     */
    private String employeeCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ColorViewDivider divider = new ColorViewDivider();
        divider.setSize(2);
        // Opaque light grey in ARGB, drawn as a 2-unit line between rows.
        divider.setColor(0xffdddddd);
        recylerView.setLayoutManager(layoutManager);
        recylerView.addItemDecoration(divider);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoadIndicator();
        // The user table is read with unique(), so it is expected to hold the single logged-in
        // user.
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        employeeCode = user.getEmployeeCode();
        adapter = new SelectMissionAdapter(taskList,this);
        recylerView.setAdapter(adapter);
        loadMissionList();
    }

    /**
     * Fetches the task list for the session's task id. A missing or empty list clears the rows
     * already shown and shows a hint.
     */
    private void loadMissionList() {
        // The list is always fetched for the task id currently held by MixPickSession.
        String taskId = MixPickSession.getInstance().getTaskId();
        PickTaskListRequst request = new PickTaskListRequst(taskId);
        BaseRequest<PickTaskListRequst> baseRequest = new BaseRequest<>("AppCkPickGetTaskList");
        baseRequest.setData(request);
        ServiceHolder.getService().getPickTaskList(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<PickTaskList>(this) {
            @Override
            protected void onSuccess(PickTaskList pickTaskList) {
                List<PickTaskDto> taskList = pickTaskList.getTaskList();
                if (taskList == null || taskList.size() == 0) {
                    // An empty list is passed rather than null, so rows from an earlier load are
                    // removed.
                    adapter.replaceData(new ArrayList<PickTaskDto>());
                    ToastUtils2.showInfo(R.string.temp_no_mission);

                } else {
                    adapter.replaceData(taskList);
                }
            }
        }));
    }

    /**
     * Reloads on return to this screen so status and lock changes made elsewhere appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadMissionList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_mission;
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {

    }

    /**
     * The message puts the task item number between two string resources. Only the positive button
     * acts; it saves the item and starts the fetch.
     */
    private void showConfirmDialog(final PickTaskDto dto) {
        new MaterialDialog.Builder(this).title(R.string.dialog_confirm)
                .content(getString(R.string.dialog_confirm_1) + dto.getTaskItem() + getString(R.string.dialog_confirm_2))
                .positiveText(R.string.submit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // String concatenation stores a null task item as the text "null".
                        SpHelper.getDefault().putString("TASK_ID", "" + dto.getTaskItem());
                        fetchPickTask(dto.getTaskItem());
                    }
                })
                .build()
                .show();
    }

    private void fetchPickTask(final Integer taskNum) {
        showLoadIndicator();
        // Read before the request so the same task id is written back to the session in onSuccess.
        final String taskId = MixPickSession.getInstance().getTaskId();

        // The operator id sent to the server is the session's pick sequence value.
        Long operatorId = MixPickSession.getInstance().getPickSequence();

        GetPickTaskRequset params = new GetPickTaskRequset(taskId, taskNum);
        params.setOperatorId(operatorId);
        BaseRequest<GetPickTaskRequset> baseRequest = new BaseRequest<>("AppCkPickGetContainerInfo");
        baseRequest.setData(params);
        ServiceHolder.getService().pickCheckGetContainerInfo(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<GetPickTaskResponse>(this) {
            @Override
            protected void onSuccess(GetPickTaskResponse getPickTaskResponse) {

                // The session is updated before the null check, so even a reply without items
                // replaces the stored response and customer ids.
                MixPickSession.getInstance().setCustomerIds(getPickTaskResponse.getCustIds());
                MixPickSession.getInstance().setTaskId(taskId);
                MixPickSession.getInstance().setPickTaskResponse(getPickTaskResponse);

                // Only a null list is refused here; an empty but non-null list still opens the
                // confirm screen.
                if (getPickTaskResponse.getTaskItemInfo() == null) {
                    ToastUtils2.showError(R.string.no_place_hint);

                } else {
                    cacheResponse(getPickTaskResponse);
                    jumpActivity(mContext, MixConfirmPlaceActivity.class);
                    finish();
                }
            }
        }));
    }

    /**
     * Copies the reply's task place, item, place, container and remaining quantity onto the
     * session's cached response, then sets the session's pick items to the reply's item list.
     */
    private void cacheResponse(GetPickTaskResponse getPickTaskResponse) {
        //将请求到的所有信息放到session中去
        MixPickSession session = MixPickSession.getInstance();
        GetPickTaskResponse pickTaskResponse = session.getPickTaskResponse();
        pickTaskResponse.setTaskplaceId(getPickTaskResponse.getTaskplaceId());
        pickTaskResponse.setTaskItem(getPickTaskResponse.getTaskItem());
        pickTaskResponse.setPlaceId(getPickTaskResponse.getPlaceId());
        pickTaskResponse.setContainerId(getPickTaskResponse.getContainerId());
        pickTaskResponse.setLastQty(getPickTaskResponse.getLastQty());
        session.setPickItems(getPickTaskResponse.getTaskItemInfo());
    }

    @Override
    public void onBind(int position, PickTaskDto dto ) {
        // TextUtils.equals treats two nulls as equal, so a null status goes to the dialog, and
        // status "1" is allowed when operator and employee code are both null.
        String status = dto.getStatus();
        if (TextUtils.equals("2", status)) {
//  已完成状态禁止进入  2
            ToastUtils2.showInfo(R.string.pick_mission_complete);
        }else if (TextUtils.equals("1", status) && !TextUtils.equals(employeeCode,dto.getOperator())){
//  被他人锁住的任务禁止进入   1   其他人锁定
            ToastUtils2.showInfo(R.string.other_operator_hint);
        } else {
            // Reached for any other status, and for status "1" when the lock belongs to the
            // current employee.
            showConfirmDialog(dto);
        }
    }
}
