/*
 * Lets the operator confirm a set of orders by scanning each one's order id or mail number, then
 * sends all their ids with a chosen exception container in one request. The order list and the
 * spinner choices come from the BatchReviewState singleton, which must already hold the order
 * mails and the scan-order response when this screen starts. Each Enter on the order field marks
 * the matching entries in doMailList. Once every entry is marked, a confirmation dialog leads to
 * recallOrder, which can also be reached through the confirm button. On success navigateByStatus
 * reads the state's index to pick the next screen, sometimes after loading detail data from the
 * service first.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailRequest;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailResponse;
import com.sylavik.k3.wms.model.BatchCheckScanOrderResponse;
import com.sylavik.k3.wms.model.BatchReviewDoMailDto;
import com.sylavik.k3.wms.model.BatchReviewInfo2;
import com.sylavik.k3.wms.model.BatchReviewRecallOrderRequest;
import com.sylavik.k3.wms.model.BatchReviewRecallOrderResponse;
import com.sylavik.k3.wms.model.BatchReviewRequest;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.RecallOrderAdapter;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class RecallOrderActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.et_order)
    NoAutoPopInputMethodEditText etOrder;
    @BindView(R.id.sp_exception_container)
    Spinner spExceptionContainer;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Holds the same DTO objects as the state's list, because addAll copies references.
     * setScanStatus on them is therefore also visible through BatchReviewState.getDoMails(). The
     * adapter keeps this list instance, so it must be changed in place and never reassigned.
     */
    private List<BatchReviewDoMailDto> doMailList = new ArrayList<>();
    private RecallOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recall_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Vertical scrolling is turned off here and nested scrolling is disabled below, so the
        // list never scrolls on its own and the enclosing view handles scrolling.
        LinearLayoutManager llm = new LinearLayoutManager(this){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(llm);
        rv.setNestedScrollingEnabled(false);
        // The adapter is built on the still-empty list; initData fills it later and notifies the
        // adapter.
        adapter = new RecallOrderAdapter(doMailList);
        rv.setAdapter(adapter);
        btConfirm.setOnClickListener(this);
        etOrder.setOnKeyListener(this);
        // Fills the spinner now, so BatchReviewState must already hold a scan-order response at
        // this point.
        loadExceptionContainers();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BatchReviewState state = BatchReviewState.getInstance();
        List<BatchReviewDoMailDto> dtos = state.getDoMails();
        // The state's list must be non-null, since addAll throws on null.
        doMailList.addAll(dtos);
        adapter.notifyDataSetChanged();
        etOrder.requestFocus();
    }

    private void loadExceptionContainers(){
        // Each container id becomes one spinner item, in list order. An empty list leaves the
        // spinner with no selection, which recallOrder rejects before sending anything.
        List<String> exceptionContainerIds = BatchReviewState.getInstance().getScanOrder().getExceptionContainerIds();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_view, exceptionContainerIds);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spExceptionContainer.setAdapter(adapter);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up of Enter is handled, so one scan acts once rather than on both the down and
        // the up event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            int viewId = v.getId();
            if(viewId == R.id.et_order){
                // A blank scan is consumed with a hint and changes nothing.
                if(StringUtils.isBlank(etOrder.getText().toString())){
                    ToastUtils2.showInfo(getResources().getString(R.string.please_scan));
                    return true;
                }
                // When every entry is already marked, the scan is refused with a warning before
                // any matching.
                if (isAllScanned()) {
                    ToastUtils2.showWarning(R.string.all_scan);
                    return true;
                }
                onKeyDownselectAll(etOrder); selectAllText(etOrder);
                String scanNo = etOrder.getText().toString();
                boolean scanOk = false;
                // Every entry whose doId or mailNo equals the scan is marked, so one scan can mark
                // several entries. Rescanning a value is harmless. For example, scanning M1 when
                // two entries share mail number M1 marks both.
                for(BatchReviewDoMailDto dto : doMailList){
                    if(TextUtils.equals(dto.getDoId(),scanNo) || TextUtils.equals(dto.getMailNo(),scanNo)){
                        dto.setScanStatus(true);
                        scanOk = true;
                    }
                }
                // A scan that matches nothing only shows an error, but the list is still refreshed
                // below.
                if(!scanOk){
                    ToastUtils2.showError(R.string.batch_review_prompt3);
                }
                adapter.notifyDataSetChanged();
                // The dialog opens automatically on the scan that marks the last unmarked entry.
                if (isAllScanned()) {
                    showConfirmDialog();
                }
            }
        }
        // Every path that reaches this point, a successful scan included, returns false, so the
        // key event also goes on to default handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.bt_confirm){
            btConfirm.clearFocus();
            // The button does not bypass scanning: the dialog opens only when every entry is
            // marked.
            if(isAllScanned()){
                showConfirmDialog();
            }else{
                ToastUtils2.showError(R.string.no_all_scan);
            }
        }
    }

    /**
     * Asks the operator to confirm before recallOrder runs. The negative button only closes the
     * dialog.
     */
    private void showConfirmDialog(){
        final AlertDialog dialog  = new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.prompt))
            .setMessage(R.string.batch_review_prompt2)
            .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            })
            .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    recallOrder();
                }
            })
            .create();
        // Gives the positive button focus once the dialog is shown, so key input goes to it rather
        // than to the order field.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positive.setFocusable(true);
                positive.setFocusableInTouchMode(true);
                positive.requestFocus();
            }
        });
        dialog.show();
        // Asks for focus again right after show, when getButton returns the created button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
    }

    /**
     * Returns true only when no entry is unmarked, which includes an empty list. With no entries,
     * a scan gets the already-scanned warning and the confirm button opens the dialog at once.
     */
    private boolean isAllScanned(){
        boolean allScanned = true;
        for(BatchReviewDoMailDto doto : doMailList){
            if(!doto.isScanStatus()){
                allScanned = false;
            }
        }
        return allScanned;
    }

    /**
     * Sends every doId from the state's list together with the selected exception container. The
     * progress dialog is shown first, so each exit path below must dismiss it.
     */
    private void recallOrder(){
        showProgressDialog(R.string.in_progress);
        BatchReviewRecallOrderRequest request = new BatchReviewRecallOrderRequest();
        BatchReviewState state = BatchReviewState.getInstance();
        List<BatchReviewDoMailDto> doMailDtoList = state.getDoMails();
        List<String> doIdList = new ArrayList<>();
        for(BatchReviewDoMailDto dto : doMailDtoList){
            doIdList.add(dto.getDoId());
        }
        request.setDoIds(doIdList);
        // getSelectedItem is null when the spinner has no items. In that case the request is
        // dropped and no call is made.
        Object consId = spExceptionContainer.getSelectedItem();
        if(null == consId){
            dismissProgressDialog();
            ToastUtils2.showError(R.string.please_select_container);
            return;
        }
        // The cast holds because the spinner adapter was built from a List of String.
        request.setContainerId((String) consId);
        BaseRequest<BatchReviewRecallOrderRequest> baseRequest = new BaseRequest<>("AppCkBatchReviewExceptionConf");
        baseRequest.setData(request);
        ServiceHolder.getService().batchReviewExceptionConf(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<BatchReviewRecallOrderResponse>() {
            @Override
            protected void onSuccess(BatchReviewRecallOrderResponse result) {
                RecallOrderActivity.this.dismissProgressDialog();
                // The progress dialog is dismissed before navigating, because navigateByStatus may
                // show its own.
                navigateByStatus();
            }

            @Override
            protected void showError(ApiError error) {
                // On failure the screen stays as it is, so the operator can confirm again.
                super.showError(error);
                ToastUtils2.showError(error.getMessage());
                RecallOrderActivity.this.dismissProgressDialog();
            }
        }));
    }

    /**
     * An index of 2 reopens the pick-order scan screen. An index of 3 loads detail data before
     * moving on. Any other value leaves the operator on this screen.
     */
    private void navigateByStatus(){
        BatchReviewState state = BatchReviewState.getInstance();
        int curIndex = state.getIndex();
        if(curIndex == 2){
            //扫描拣货单
            jumpActivity(mContext, ScanPickOrderActivity.class);
        }
        if(curIndex == 3){
            BatchCheckScanOrderResponse scanOrderResponse = state.getScanOrder();
            // The flag chooses between loading by merge tag and loading by pick order id.
            if(scanOrderResponse.isOnlyMergetagFlag()){
                loadMergetagInfo(scanOrderResponse.getMergetag());
            }else{
                loadPickOrderInfo(scanOrderResponse.getPickOrderId());
            }
        }
    }

    /**
     * Loads the order detail for a merge tag. The result is stored in BatchReviewState before the
     * label-scan screen opens, so that screen can read it. A null result or an empty doItems list
     * shows no_data and keeps this screen open.
     */
    private void loadMergetagInfo(String mergetag){
        showProgressDialog(R.string.in_progress);
        BatchCheckGetOrderDetailRequest request = new BatchCheckGetOrderDetailRequest();
        request.setMergetag(mergetag);
        BaseRequest<BatchCheckGetOrderDetailRequest> baseRequest = new BaseRequest<>("AppCkBatchReviewGetMergetagInfo");
        baseRequest.setData(request);
        ServiceHolder.getService().batchReviewGetMergetagInfo(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<BatchCheckGetOrderDetailResponse>() {
            @Override
            protected void onSuccess(BatchCheckGetOrderDetailResponse result) {
                RecallOrderActivity.this.dismissProgressDialog();
                if(null == result || null == result.getDoItems() || result.getDoItems().isEmpty()){
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                BatchReviewState.getInstance().setOrderDetail(result);
                RecallOrderActivity.this.jumpActivity(RecallOrderActivity.this.mContext, BatchReviewScanLabelActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                RecallOrderActivity.this.dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }

    /**
     * Loads pick-order info and passes it to the next screen in a Bundle as a Serializable, not
     * through BatchReviewState. A null result or an empty doDtos list stops with no_data.
     */
    private void loadPickOrderInfo(String pickOrderId) {
        showProgressDialog(R.string.in_progress);
        BaseRequest<BatchReviewRequest> baseRequest = new BaseRequest<>("AppCkBatchCheckGetPickOrderInfo");
        BatchReviewRequest request = new BatchReviewRequest();
        request.setPickOrderId(pickOrderId);
        baseRequest.setData(request);
        ServiceHolder.getService().batchCheckGetPickOrderInfo(baseRequest).enqueue(new ResultCallback<BatchReviewInfo2>(new ApiCallback<BatchReviewInfo2>(this) {
            @Override
            protected void onSuccess(BatchReviewInfo2 result) {
                RecallOrderActivity.this.dismissProgressDialog();
                if(null == result || null == result.getDoDtos() || result.getDoDtos().isEmpty()){
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // The id the request was made with is copied onto the result before it is packed
                // into the Bundle.
                result.setPickOrderId(pickOrderId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("batchReviewData", result);
                bundle.putString("batchReviewDataId",pickOrderId);
                // Types SS and MU go to ConfirmItemActivity and any other type goes to
                // DoListActivity. For example, MU goes to ConfirmItemActivity, and a null type
                // compares unequal through TextUtils.equals and goes to DoListActivity.
                boolean itemConfirm = TextUtils.equals(result.getPickOrderType(), "SS") ||
                    TextUtils.equals(result.getPickOrderType(), "MU");
                if(itemConfirm){
                    RecallOrderActivity.this.jumpActivity(RecallOrderActivity.this.mContext, ConfirmItemActivity.class, bundle);

                }else{
                    RecallOrderActivity.this.jumpActivity(RecallOrderActivity.this.mContext, DoListActivity.class, bundle);
                }
            }

            @Override
            protected void showError(ApiError error) {
                // Unlike the other failure handlers here, this one adds no toast of its own and
                // leaves the error display to super.
                super.showError(error);
                RecallOrderActivity.this.dismissProgressDialog();
            }
        }));
    }
}
