/*
 * Lists merge tags for delivery-order checking, lets the operator pick one by tapping a row or by
 * typing a tag and pressing Enter or the confirm button, then confirms it with the server and
 * opens the next scanning screen. queryMergeTags fetches pages and passes them to showMergeTags,
 * which auto-confirms when a typed search returns exactly one row on page 0. confirmMergeOrder,
 * jumpAfterMerge, createBoxId and scanBox run as a chain, and each reads the merge tag at index 0
 * of askMergeOrderDataResponse, so that list must hold the chosen tag before the chain starts. The
 * box-code mode saved by PrintInstallActivity decides which screen comes next.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.WmReviewItemDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.CheckTaskAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskMergeOrderDataRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskMergeOrderDataResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ConfirmMergeOrderRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ConfirmMergeOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CreateBoxIdRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CreateBoxIdResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.QueryMergetagDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanBoxNumRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanMergeOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.session.OrderCheckState;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.sylavik.k3.wms.view.LoadMoreFooterView;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>扫描合单号
 */
public class FScanOrderActivity extends BaseToolbarActivity
        implements View.OnKeyListener, AdapterView.OnItemSelectedListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.container_ll)
    LinearLayout container_ll;
    @BindView(R.id.merge_order_num_et)
    AppCompatEditText mergeOrderNumEt;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.print_install_btn)
    Button printInstallBtn;
    @BindView(R.id.rlv_check_task)
    RecyclerView rlvCheckTask;
    /**
     * Set when the print settings screen is opened. While it is true, onRestart skips the reset
     * and requery, so coming back keeps the list and the typed text. onRestart sets it back to
     * false.
     */
    private boolean fromPrintInstall = false;
    private CheckTaskAdapter checkTaskAdapter;
    /**
     * Rows shown in the list; handed to the adapter in initView, then changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<QueryMergetagDto> mergeTagList = new ArrayList<>();
    /**
     * Zero-based page index sent with each query; onLoadMoreRequested raises it and a failed load
     * lowers it back.
     */
    private int page = 0;//默认从0开始
    /**
     * Latest query response, replaced on each success including load-more pages, and overwritten
     * by row taps with just the tapped row. Index 0 of its list is the merge tag every confirm,
     * box and navigation step uses.
     */
    private AskMergeOrderDataResponse askMergeOrderDataResponse;
    /**
     * True only for searches started from the confirm button or Enter; then a page-0 result with
     * exactly one row is confirmed without a tap. Load more, restart and item selection clear it.
     */
    private boolean autoConfirm = false;
    /**
     * Built when a confirmation succeeds, completed by jumpAfterMerge and passed to the next
     * screen as the serializable extra scanMergeOrderResponse.
     */
    private ScanMergeOrderResponse scanMergeOrderResponse;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Enter on the merge-tag field is handled in onKey.
        mergeOrderNumEt.setOnKeyListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCheckTask.setLayoutManager(layoutManager);
        checkTaskAdapter = new CheckTaskAdapter(R.layout.item_check_task);
        rlvCheckTask.setAdapter(checkTaskAdapter);
        checkTaskAdapter.setLoadMoreView(new LoadMoreFooterView());
        checkTaskAdapter.setOnLoadMoreListener(this, rlvCheckTask);
        checkTaskAdapter.setOnItemClickListener(this);
        checkTaskAdapter.setNewData(mergeTagList);
        // The adapter starts with the shared, still empty list; load more stays off while the rows
        // do not fill the screen.
        checkTaskAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every locally stored review item is deleted before the first query of this screen.
        clearReviewItems();
        queryMergeTags();
    }

    public void clearReviewItems() {
        DaoManager.getInstance().getSessionLazy().deleteAll(WmReviewItemDto.class);
    }

    @OnClick({R.id.sure_btn, R.id.print_install_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // Empty input only warns; no request is sent.
                if (TextUtils.isEmpty(mergeOrderNumEt.getText().toString())) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                // A typed search restarts at page 0 and arms auto-confirm, so a single match goes
                // straight to confirmation.
                page = 0;
                autoConfirm = true;
                queryMergeTags();
                break;
            case R.id.print_install_btn:
                // Marks the trip so onRestart keeps the list and the typed text when coming back.
                fromPrintInstall = true;
                jumpActivity(mContext, PrintInstallActivity.class);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The key-down event falls through with false; only the release runs a query, and
        // returning true consumes the Enter.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (v.getId() == R.id.merge_order_num_et) {//输入合单号,回车确定
                if (TextUtils.isEmpty(mergeOrderNumEt.getText().toString())) {
                    ToastUtils2.showWarning(getResources().getString(R.string.please_input));
                    mergeOrderNumEt.setError(getResources().getString(R.string.please_input));
                    // Returning false leaves the Enter event unconsumed after the error is shown
                    // on the field.
                    return false;
                }
                page = 0;
                autoConfirm = true;
                queryMergeTags();
            }
            return true;
        }
        return false;
    }

    /**
     * Confirms the merge tag at index 0 of askMergeOrderDataResponse with the server
     * (AppCkConfirmDoCheck); callers must put the chosen tag there first, as onItemClick and
     * showMergeTags do. On success it stores the response in OrderCheckState and continues in
     * jumpAfterMerge; on failure it only shows the error.
     */
    private void confirmMergeOrder() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        ConfirmMergeOrderRequest confirmMergeOrderRequest = new ConfirmMergeOrderRequest();
        confirmMergeOrderRequest.setMergetag(askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getMergetag());
        BaseRequest<ConfirmMergeOrderRequest> request = new BaseRequest<>("AppCkConfirmDoCheck");
        request.setData(confirmMergeOrderRequest);


        ServiceHolder.getService().confirmDoCheck(request).enqueue(new ResultCallback(new ApiCallback<ConfirmMergeOrderResponse>() {
            @Override
            protected void onSuccess(ConfirmMergeOrderResponse confirmMergeOrderResponse) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(getResources().getString(R.string.fhdfh_motify_mergetag_success));

                // The new scan data takes the pick order id as the server returned it, before that
                // field on the response is replaced below.
                ScanMergeOrderResponse data = new ScanMergeOrderResponse();
                data.setPickOrderId(confirmMergeOrderResponse.getPickOrderId());

                // Replaces the response's pick order id with that of the first review item; if the
                // item list is null or empty, the exception is caught and the server value stays.
                try {
                    confirmMergeOrderResponse.setPickOrderId(confirmMergeOrderResponse.getWmReviewItemDtos().get(0).getPickOrderId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OrderCheckState.getInstance().setConfirmMergeOrder(confirmMergeOrderResponse);
                scanMergeOrderResponse = data;

                // Saves the chosen tag's customer order id list in the default preferences under
                // CustOrderIdList.
                SpHelper.getDefault().putString("CustOrderIdList", askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getCustOrderIdList());

                jumpAfterMerge(confirmMergeOrderResponse, askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getMergetag());

            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * Chooses the next screen from the box-code mode saved by PrintInstallActivity in the
     * printInstall preferences. The original-box flag is checked first, so it wins when both flags
     * are true; with neither set, the manual path runs. Example: auto-create is on and the confirm
     * response has no box id, so createBoxId runs and navigation waits for scanBox.
     */
    public void jumpAfterMerge(ConfirmMergeOrderResponse confirmMergeOrderResponse, String mergetag) {
        boolean rbOriginalPackCasecode = SpHelper.getInstance("printInstall").getBoolean("rbOriginalCasecode", false);
        boolean rbAutoCreateCasecode = SpHelper.getInstance("printInstall").getBoolean("rbAutoCreateCasecode", false);
        String doId = askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getDoId();
        Long reviewTaskId = confirmMergeOrderResponse.getReviewTaskId();
        scanMergeOrderResponse.setDoId(doId);
        scanMergeOrderResponse.setReviewTaskId(reviewTaskId);
        // Overwrites the id set in confirmMergeOrder with the value left after the review-item
        // replacement there.
        scanMergeOrderResponse.setPickOrderId(confirmMergeOrderResponse.getPickOrderId());

        // Original-box mode opens material scanning with no boxNum extra.
        if (rbOriginalPackCasecode) {
            Bundle bundle = new Bundle();
            bundle.putString("mergeOrderNum", mergetag);

            bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);

            jumpActivity(mContext, FScanMaterielActivity.class, bundle);


        } else if (rbAutoCreateCasecode) {//自动创建箱码
            // Without a box id from the server, one is generated and registered before navigation;
            // otherwise the existing one is passed on.
            if (TextUtils.isEmpty(confirmMergeOrderResponse.getBoxId())) {
                createBoxId();

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mergeOrderNum", mergetag);

                bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);
                bundle.putString("boxNum", confirmMergeOrderResponse.getBoxId());
                jumpActivity(mContext, FScanMaterielActivity.class, bundle);

            }
        } else {
            // Manual mode: with no box id, the operator scans a box first on FScanBoxNumActivity.
            if (TextUtils.isEmpty(confirmMergeOrderResponse.getBoxId())) {
                Bundle bundle = new Bundle();
                bundle.putString("mergeOrderNum", mergetag);
                bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);

                jumpActivity(mContext, FScanBoxNumActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mergeOrderNum", mergetag);
                bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);
                bundle.putString("boxNum", confirmMergeOrderResponse.getBoxId());
                jumpActivity(mContext, FScanMaterielActivity.class, bundle);
            }

        }
    }

    /**
     * Asks the server (AppBoxGenerateBoxId) for a new box id, sending the merge tag as the order
     * id, then registers it through scanBox. A null response shows an error and the screen does
     * not move on.
     */
    private void createBoxId() {
        showProgressDialog(R.string.in_progress);
        CreateBoxIdRequest createBoxIdRequest = new CreateBoxIdRequest();
        createBoxIdRequest.setOrderId(askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getMergetag());
        BaseRequest<CreateBoxIdRequest> request = new BaseRequest<>("AppBoxGenerateBoxId");
        request.setData(createBoxIdRequest);


        ServiceHolder.getService().generateBoxId(request).enqueue(new ResultCallback(new ApiCallback<CreateBoxIdResponse>() {
            @Override
            protected void onSuccess(CreateBoxIdResponse createBoxIdResponse) {
                dismissProgressDialog();
                if (createBoxIdResponse == null) {
                    ToastUtils2.showError(R.string.fhdfh_cannot_get_box_num);

                } else {
                    scanBox(createBoxIdResponse.getBoxId());
                }

            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));

    }

    /**
     * Registers the box id as a customer box (CustBox) for the chosen merge tag
     * (AppCkWmBoxScanCheck); only after success does it open material scanning with that box
     * number.
     */
    private void scanBox(String boxId) {
        showProgressDialog(getResources().getString(R.string.in_progress));

        ScanBoxNumRequest scanBoxNumRequest = new ScanBoxNumRequest();
        scanBoxNumRequest.setMergetag(askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getMergetag());
        scanBoxNumRequest.setBoxId(boxId);
        scanBoxNumRequest.setWmReviewBoxType("CustBox");
        BaseRequest<ScanBoxNumRequest> request = new BaseRequest<>("AppCkWmBoxScanCheck");
        request.setData(scanBoxNumRequest);


        ServiceHolder.getService().boxScanCheck(request).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void res) {
                dismissProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putString("mergeOrderNum", askMergeOrderDataResponse.getQueryMergetagDtos().get(0).getMergetag());
                bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);

                bundle.putString("boxNum", boxId);
                jumpActivity(mContext, FScanMaterielActivity.class, bundle);
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    @Override
    protected void onRestart() {
        // Returning from any screen other than print settings refreshes from page 0, without
        // auto-confirm. The field is cleared first, so this refresh is not filtered by the old text.
        if (fromPrintInstall) {
            fromPrintInstall = false;
            super.onRestart();
        } else {
            page = 0;
            autoConfirm = false;
            // Rows are emptied at once, so the old list is not shown while the new page 0 loads.
            mergeTagList.clear();
            checkTaskAdapter.notifyDataSetChanged();
            mergeOrderNumEt.setText(null);
            queryMergeTags();
            super.onRestart();
        }
    }

    /**
     * Fetches one page of merge tags (AppCkCheckQueryMergetags) filtered by the current field
     * text; an empty field sends an empty filter. Only page 0 shows the progress dialog, so
     * load-more scrolling is not blocked. Results go to showMergeTags.
     */
    public void queryMergeTags() {
        if (page == 0) {
            showProgressDialog(getResources().getString(R.string.in_progress));
        }
        AskMergeOrderDataRequest askMergeOrderDataRequest = new AskMergeOrderDataRequest();
        askMergeOrderDataRequest.setPage(page);
        askMergeOrderDataRequest.setQueryParameter(mergeOrderNumEt.getText().toString());
        BaseRequest<AskMergeOrderDataRequest> request = new BaseRequest<>("AppCkCheckQueryMergetags");
        request.setData(askMergeOrderDataRequest);

        ServiceHolder.getService().queryMergetags(request).enqueue(new ResultCallback(new ApiCallback<AskMergeOrderDataResponse>() {
            @Override
            protected void onSuccess(AskMergeOrderDataResponse askMergeOrderDataResponse) {
                // Stored before display, because showMergeTags may auto-confirm and the confirm
                // chain reads this field.
                FScanOrderActivity.this.askMergeOrderDataResponse = askMergeOrderDataResponse;
                if (page == 0) {
                    dismissProgressDialog();
                }
                showMergeTags(askMergeOrderDataResponse);
            }

            @Override
            protected void showError(ApiError error) {
                ToastUtils2.showError(error.getMessage());
                // A failed first page empties the list; a failed later page keeps the rows already
                // shown.
                if (page == 0) {
                    dismissProgressDialog();
                    mergeTagList.clear();
                    checkTaskAdapter.notifyDataSetChanged();
                }
                checkTaskAdapter.loadMoreFail();
                // Steps the page back so the next load-more asks for the same page: a failure on
                // page 2 sets page to 1, and the next scroll raises it to 2 again.
                if (page > 0) {
                    page--;
                }
                super.showError(error);
            }
        }));
    }

    /**
     * 展示查询合单列表
     */
    private void showMergeTags(AskMergeOrderDataResponse askMergeOrderDataResponse) {
        List<QueryMergetagDto> list = askMergeOrderDataResponse.getQueryMergetagDtos();
        // An empty or missing result only warns and ends load more; rows already shown stay.
        if (list == null || list.isEmpty()) {
            ToastUtils2.showWarning(R.string.no_data);
            checkTaskAdapter.loadMoreEnd();
        } else {
            // Page 0 replaces the rows and later pages append them. Rows are copied into
            // mergeTagList, so later changes to the response list do not alter what is shown.
            if (page == 0) {
                mergeTagList.clear();
                mergeTagList.addAll(list);
                checkTaskAdapter.notifyDataSetChanged();
                updateLoadMoreState(list);
                // Auto-confirm needs exactly one row: a typed tag matching 3 rows waits for a tap
                // instead.
                if (autoConfirm && list.size() == 1) {
                    confirmMergeOrder();
                }
            } else {
                mergeTagList.addAll(list);
                checkTaskAdapter.notifyDataSetChanged();
                updateLoadMoreState(list);
            }
        }
    }

    /**
     * 更新加载更多状态
     */
    private void updateLoadMoreState(List<QueryMergetagDto> list) {
        // A page under 20 rows is taken as the last: 15 rows end load more, while 20 rows leave it
        // on so scrolling requests the next page.
        if (list.size() < 20) {
            checkTaskAdapter.loadMoreEnd();
        } else {
            checkTaskAdapter.loadMoreComplete();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Event-bus messages arrive in receiveEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fscan_order;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the page and turns auto-confirm off, so appended pages never confirm on their
        // own.
        page++;
        autoConfirm = false;
        queryMergeTags();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Makes the tapped row the only entry of the response list, creating the response or list
        // if absent, because the confirm chain reads index 0. The displayed rows live in
        // mergeTagList, so clearing the response list leaves them intact.
        QueryMergetagDto queryMergetagDto = mergeTagList.get(position);
        if (askMergeOrderDataResponse == null || askMergeOrderDataResponse.getQueryMergetagDtos() == null) {
            if (askMergeOrderDataResponse == null) {
                askMergeOrderDataResponse = new AskMergeOrderDataResponse();
            }
            List<QueryMergetagDto> queryMergetagDtos = new ArrayList<>();
            queryMergetagDtos.add(queryMergetagDto);
            askMergeOrderDataResponse.setQueryMergetagDtos(queryMergetagDtos);
        } else {
            List<QueryMergetagDto> queryMergetagDtos = askMergeOrderDataResponse.getQueryMergetagDtos();
            queryMergetagDtos.clear();
            queryMergetagDtos.add(queryMergetagDto);
        }

        confirmMergeOrder();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reloads page 0 without auto-confirm.
        page = 0;
        autoConfirm = false;
        queryMergeTags();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void receiveEvent(EventMessage msg) {
        super.receiveEvent(msg);
        // KEY_GO_BACK closes this screen; KEY_FOCUS_INPUT makes the merge-tag field focusable.
        if (msg.getKey().equals(UuidKeys.KEY_GO_BACK)) {
            goBack();
        } else if (msg.getKey().equals(UuidKeys.KEY_FOCUS_INPUT)) {
            mergeOrderNumEt.setFocusable(true);
        }
    }
}
