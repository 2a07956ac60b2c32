/*
 * Shows the items of the re-task DTO held in AppSession, and on submit sends that same DTO to the
 * server to create a task. On success it shows the returned task id and opens ScanPlaceActivity.
 * On failure it leaves handling to the base callback.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.model.IoReCreateTaskOutDto;
import com.sylavik.k3.wms.model.IoReTaskCreDto;
import com.sylavik.k3.wms.model.IoTaskCreItem;
import com.sylavik.k3.wms.ui.warehousing.randomcheck.adapter.ScanDetailAdapter;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class ScanDetailActivity extends BaseToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanned_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lays the list out vertically; the adapter is attached separately in initData.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the item list from the DTO in AppSession; ScanPlaceActivity.goToRandomCheck puts a
        // new one there for the selected factory.
        List<IoTaskCreItem> taskCreItemList = AppSession.getInstance().getReTaskCreDto().getList();
        ScanDetailAdapter adapter = new ScanDetailAdapter(R.layout.item_scanned_detail, taskCreItemList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the whole session DTO, the same object whose items are shown. The progress dialog is
     * dismissed in both callbacks before anything else happens.
     */
    @OnClick(R.id.submit_btn)
    public void onClick() {
        showProgressDialog(R.string.in_progress);
        BaseRequest<IoReTaskCreDto> baseRequest = new BaseRequest<>("AppIoReCreateTask");
        baseRequest.setData(AppSession.getInstance().getReTaskCreDto());
        ServiceHolder.getService().appIoReCreateTask(baseRequest).enqueue(new ResultCallback(new ApiCallback<IoReCreateTaskOutDto>(this) {

            @Override
            protected void onSuccess(IoReCreateTaskOutDto type) {
                ScanDetailActivity.this.dismissProgressDialog();
                // The toast is the hint string followed directly by the returned task id.
                ToastUtils2.showSuccess(ScanDetailActivity.this.getString(R.string.hint_task_id) + type.getIotaskid());
                ScanDetailActivity activity = ScanDetailActivity.this;
                activity.jumpActivity(activity.mContext, ScanPlaceActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                ScanDetailActivity.this.dismissProgressDialog();
                // The dialog is dismissed before the base class shows the error.
                super.showError(error);

            }
        }));
    }
}
