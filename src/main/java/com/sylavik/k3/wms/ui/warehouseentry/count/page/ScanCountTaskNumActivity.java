/*
 * First step of the count flow. On start, it asks the server for the check ids of the logged-in
 * user's house. One returned id is loaded at once; several are listed in the RecyclerView through
 * CountTaskAdapter. An id can also come from the scanner's Enter, the sure button, or a tapped
 * row. Loading calls the check-order service, and on success it opens ScanCountBoxActivity with
 * the task number and the response.
 */
package com.sylavik.k3.wms.ui.warehouseentry.count.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetCountOrderRequest;
import com.sylavik.k3.wms.model.GetCountOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.CountTaskAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.count.dto.ScanCountOrderResponse;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

/**
 * 扫描指令码页面
 *
 */
public class ScanCountTaskNumActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_count_order)
    RecyclerView rvCountOrder;

    @BindView(R.id.count_task_num_et)
    AppCompatEditText countTaskNumEt;

    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Created only when more than one check id comes back.
     */
    private CountTaskAdapter taskAdapter;

    /**
     * Set only when the id list is non-empty. onItemClick reads ids from it by position, and these
     * line up because the adapter shows this same list.
     */
    private GetCountOrderResponse orderResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_count_task_num;
    }

    @Override
    protected void initView(Bundle bundle) {

        // A vertical list for the check ids; rows appear only after showOrderChooser sets an
        // adapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCountOrder.setLayoutManager(mLayoutManager);

        // On empty text the Enter is consumed and a hint is shown. Otherwise the order is loaded and
        // false lets the key through.
        countTaskNumEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the scan's Enter (once, on key up) loads the order; other keys reach the field.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                String s = countTaskNumEt.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.qd_task_num_hint));
                    return true;
                }
                onKeyDownselectAll(countTaskNumEt);
                loadCheckOrder(s);
                return false;
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取指令码
        queryCheckIds();
    }

    //获取指令号
    private void queryCheckIds() {
        // Both callbacks dismiss this dialog, on success and on error.
        showProgressDialog(R.string.in_progress);

        GetCountOrderRequest request = new GetCountOrderRequest();
        // The request is limited to the logged-in user's house, taken from DbDataUtils.
        request.setHouseId(DbDataUtils.getUser().getHouseId());

        // The string given to BaseRequest names the server operation; the id lookup and the order
        // load use different names.
        BaseRequest<GetCountOrderRequest> req = new BaseRequest<>("GetHouseCheckId");
        req.setData(request);
        ServiceHolder.getService().getHouseCheckIds(req)
                .enqueue(new ResultCallback(new ApiCallback<GetCountOrderResponse>() {
                    @Override
                    protected void onSuccess(GetCountOrderResponse result) {
                        dismissProgressDialog();

                        // A null result, a null list or an empty list each end with a no-data
                        // warning and leave orderResponse unchanged.
                        if (result == null || result.getCheckIds() == null || result.getCheckIds().isEmpty()) {
                            ToastUtils2.showWarning(R.string.no_data);
                            return;
                        }
                        orderResponse = result;
                        List<String> checkIds = result.getCheckIds();
                        // One id skips the chooser. For example, [X] loads X at once, while [X, Y]
                        // shows both rows and waits for a tap.
                        if (checkIds.size() == 1) {
                            loadCheckOrder(checkIds.get(0));
                        } else
                            showOrderChooser(result);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On error, the base handling runs first, then the dialog is dismissed and
                        // the message is shown as a toast.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    private void showOrderChooser(GetCountOrderResponse response) {
        // A new adapter is built from the response's own list, so its positions match
        // orderResponse in onItemClick.
        taskAdapter = new CountTaskAdapter(R.layout.count_choose_order_rv_item, response.getCheckIds());
        taskAdapter.setOnItemClickListener(this);
        rvCountOrder.setAdapter(taskAdapter);
    }


    private void loadCheckOrder(String taskNum) {
        // The dialog opened here is dismissed by either callback before the result is used.
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanCountOrderRequest request = new ScanCountOrderRequest();
        request.setCheckId(taskNum);

        BaseRequest<ScanCountOrderRequest> req = new BaseRequest<>("AppRkCheckGetCheckId");
        req.setData(request);
        ServiceHolder.getService().getCheckOrder(req)
                .enqueue(new ResultCallback(new ApiCallback<ScanCountOrderResponse>() {
                    @Override
                    protected void onSuccess(ScanCountOrderResponse result) {
                        dismissProgressDialog();
                        // The response and the requested id go to the box page as they are; the
                        // box page shows the id as the task number.
                        jumpToBox(result, taskNum);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    public void jumpToBox(ScanCountOrderResponse response, String taskNum) {

        Bundle bundle = new Bundle();
        // These keys must match the ones ScanCountBoxActivity reads in initView.
        bundle.putString("countTaskNum", taskNum);
        bundle.putSerializable("scanCountOrderResponse", response);
        jumpActivity(mContext, ScanCountBoxActivity.class, bundle);
    }

    @OnClick({R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String s = countTaskNumEt.getText().toString();
                // Same as the Enter path: empty text shows a hint, and anything else is loaded as
                // the check id.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.qd_task_num_hint));
                    break;
                }
                loadCheckOrder(s);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Coming back after the page was stopped empties the field so the next id can be scanned.
        // The listed ids and orderResponse stay as they were.
        countTaskNumEt.setText("");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is taken from orderResponse at the tapped position; the adapter was built from
        // this same list.
        loadCheckOrder(orderResponse.getCheckIds().get(position));
    }
}
