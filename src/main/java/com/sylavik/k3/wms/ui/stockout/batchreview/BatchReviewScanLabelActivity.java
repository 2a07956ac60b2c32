/*
 * Drives a batch review screen where the operator scans labels for the outbound order detail held
 * in BatchReviewState. Order items are split into unfinished and finished and shown
 * unfinished-first, and that split is recomputed from each scan response. With a row selected,
 * each Enter validates one scan against that item's next tag rule through checkTagRegex; once
 * every configured tag has passed, submitScanTags sends them together. With no selection,
 * submitScanVal sends the raw value. The server's all-done flag, kept in allChecked, gates the
 * sure button that calls confirmFinish, and row child taps select or clear an item or open its
 * label records or batch properties.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchCheckGetOrderDetailResponse;
import com.sylavik.k3.wms.model.BatchCheckLabelDto;
import com.sylavik.k3.wms.model.BatchCheckNoStoreLabelRequest;
import com.sylavik.k3.wms.model.BatchCheckNoStoreLabelResponse;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.BatchReviewConfirmFinishRequest;
import com.sylavik.k3.wms.model.BatchReviewConfirmFinishResponse;
import com.sylavik.k3.wms.model.BatchReviewScanLabelRequest;
import com.sylavik.k3.wms.model.BatchReviewScanLabelResponse;
import com.sylavik.k3.wms.model.BatchReviewTagConfigDto;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelRequest;
import com.sylavik.k3.wms.model.BatchReviewWatchLabelResponse;
import com.sylavik.k3.wms.model.DoItem;
import com.sylavik.k3.wms.ui.stockout.batchreview.data.BatchReviewState;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.BatchReviewDetailAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class BatchReviewScanLabelActivity extends BaseToolbarActivity implements View.OnKeyListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.tv_mergetag)
    TextView tvMergetag;
    @BindView(R.id.tv_trans_order)
    TextView tvTransOrder;
    @BindView(R.id.ll_scan_label)
    LinearLayout llScanLabel;
    @BindView(R.id.et_label)
    NoAutoPopInputMethodEditText etLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Backs detailAdapter by reference; each refresh clears and refills this same list so the
     * adapter keeps seeing it.
     */
    private List<DoItem> doItems = new ArrayList<>();
    private BatchReviewDetailAdapter detailAdapter;
    /**
     * The item whose tags are being scanned; set by a row tap or by the choosed-flag scan in
     * onKey, and set to null when the row is deselected.
     */
    private DoItem selectedItem = null;
    /**
     * Index into selectedItem's tag config list of the next tag to scan; reset to 0 when a row is
     * selected and after submitScanTags returns.
     */
    private int tagIndex = 0;
    /**
     * Starts false and enables confirmFinish only once it is true, either at load or from a scan
     * response's all-done flag.
     */
    private boolean allChecked;
    /**
     * Tags that passed validation for the current item, in scan order; sent as the tag list by
     * submitScanTags and then cleared.
     */
    private List<BatchCheckLabelDto> checkedTags = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_review_scan_label;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the order detail to be stored in BatchReviewState before this screen opens, as
        // every request here reads it from there.
        BatchCheckGetOrderDetailResponse batchCheckGetOrderDetailResponse = BatchReviewState.getInstance().getOrderDetail();
        tvMergetag.setText(batchCheckGetOrderDetailResponse.getMergetag());
        tvTransOrder.setText(batchCheckGetOrderDetailResponse.getMailNo());
        // This local shadows the doItems field, which is why the field is written as this.doItems
        // below.
        List<DoItem> doItems = batchCheckGetOrderDetailResponse.getDoItems();
        List<DoItem> notCheckedDoItem = new ArrayList<>();
        List<DoItem> checkedDoItem = new ArrayList<>();
        for (DoItem doItem : doItems) {
            if (doItem.isTagmanageFlag()) {
                // Tag-managed items with both quantities present and equal are checked; all others are unfinished.
                if (doItem.getCheckQty() != null && doItem.getQty() != null
                        && doItem.getCheckQty().compareTo(doItem.getQty()) == 0){
                    checkedDoItem.add(doItem);
                } else {
                    notCheckedDoItem.add(doItem);
                }
            } else {
                //将非扫码盘点置成扫描完成状态
                doItem.setCheckQty(doItem.getQty());
                checkedDoItem.add(doItem);
            }
        }
        // allChecked is only ever set to true here at load; otherwise it keeps its false default
        // until a scan response updates it.
        if (notCheckedDoItem.isEmpty()){
            allChecked = true;//全部检验完成
        }
        //若全部检验完成则隐藏下面具体详情检验页面
        llScanLabel.setVisibility(notCheckedDoItem.isEmpty() ? View.GONE:View.VISIBLE);
        // Unfinished items are added first, so they appear at the top of the list.
        this.doItems.addAll(notCheckedDoItem);
        this.doItems.addAll(checkedDoItem);
        detailAdapter = new BatchReviewDetailAdapter(R.layout.item_batch_review_detail,this.doItems);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemChildClickListener(this);
        etLabel.setOnKeyListener(this);
        etLabel.requestFocus();
        // The activity itself is the click listener; its onClick handles only btn_sure.
        btnSure.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter release on the label field is handled; other keys return false and pass
        // through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
            if (v.getId() == R.id.et_label){
                if (TextUtils.isEmpty(etLabel.getText().toString())){
                    ToastUtils2.showError(R.string.please_scan);
                } else {
                    boolean isSelectedItem = false;
                    // Keeps the last item in list order whose choosed flag is set. When none is
                    // set, selectedItem keeps its previous value, and the scan goes to
                    // submitScanVal.
                    for (int i = 0; i < doItems.size(); i++) {
                        DoItem doItem = doItems.get(i);
                        if (doItem.isChoosed()) {
                            isSelectedItem = true;
                            this.selectedItem = doItem;
                        }
                    }
                    if (!isSelectedItem){
                        //未选中明细，直接提交扫描值
                        submitScanVal();
                    } else {
                        checkTagRegex();
                    }
                }
            }
            // Consuming every Enter release on this field stops further handling of it, even after
            // an empty-scan warning.
            return true;
        }
        return false;
    }

    //添加校验
    private void checkTagRegex() {
        showProgressDialog(R.string.in_progress);
        //创建请求
        BatchCheckNoStoreLabelRequest checkRequest = new BatchCheckNoStoreLabelRequest();
        // Picks the rule for the tag currently due, so selectedItem must have more tag configs
        // than tagIndex; each scan is checked against one rule at a time.
        final BatchReviewTagConfigDto tagConfig = selectedItem.getTagConfig().get(tagIndex);
        checkRequest.setRegexCheck(tagConfig.getRegexCheck());
        checkRequest.setRegexId(tagConfig.getRegexId());
        checkRequest.setScanVal(etLabel.getText().toString());
        checkRequest.setTagName(tagConfig.getTagName());//标签名称
        //放入基础请求体
        BaseRequest<BatchCheckNoStoreLabelRequest> request = new BaseRequest<>("AppCkBatchReviewTagRege");
        request.setData(checkRequest);
        ServiceHolder.getService().checkBatchReviewTagRegex(request).enqueue(new ResultCallback(
                new ApiCallback<BatchCheckNoStoreLabelResponse>() {
                    @Override
                    protected void onSuccess(BatchCheckNoStoreLabelResponse response) {
                        dismissProgressDialog();
                        //通过校验，将扫描到的标签存放入集合中
                        BatchCheckLabelDto labelDto = new BatchCheckLabelDto();
                        labelDto.setTagName(tagConfig.getTagName());
                        labelDto.setTagVal(etLabel.getText().toString());
                        checkedTags.add(labelDto);
                        // The field is cleared only after a tag passes, so a rejected value stays
                        // in the field for correction.
                        etLabel.setText("");
                        // With three tag configs, successes move tagIndex from 0 to 1 and then to
                        // 2; on the third success 2+1 equals 3, so the collected tags are
                        // submitted.
                        if (tagIndex+1 == selectedItem.getTagConfig().size()){
                            //说明全部标签已经扫描完成，请求服务器
                            submitScanTags();
                        } else {
                            //还有标签未扫描
                            tagIndex += 1;
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On rejection tagIndex is not advanced and earlier tags are kept, so only
                        // the same tag has to be scanned again.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }
        ));
    }

    //提交扫描到的标签结果
    private void submitScanTags() {
        showProgressDialog(R.string.in_progress);
        //创建请求
        BatchReviewScanLabelRequest scanTagRequest = new BatchReviewScanLabelRequest();
        BatchCheckGetOrderDetailResponse batchCheckGetOrderDetailResponse = BatchReviewState.getInstance().getOrderDetail();
        scanTagRequest.setMergetag(batchCheckGetOrderDetailResponse.getMergetag());
        scanTagRequest.setReviewTaskId(batchCheckGetOrderDetailResponse.getReviewTaskId());
        scanTagRequest.setTagList(checkedTags);
        scanTagRequest.setMaterialId(selectedItem.getMaterialId());
        scanTagRequest.setCustId(selectedItem.getCustId());
        scanTagRequest.setWmBatchPropertyId(selectedItem.getWmBatchPropertyId());
        //放入基础请求体
        final BaseRequest<BatchReviewScanLabelRequest> request = new BaseRequest<>("AppCkBatchReviewScanTag");
        request.setData(scanTagRequest);
        ServiceHolder.getService().batchReviewScanTag(request).enqueue(new ResultCallback(
                new ApiCallback<BatchReviewScanLabelResponse>() {
                    @Override
                    protected void onSuccess(BatchReviewScanLabelResponse response) {
                        dismissProgressDialog();
                        // Progress is reset before the list is rebuilt, so the next scan starts
                        // again from the first tag rule.
                        tagIndex = 0;
                        checkedTags.clear();
                        // The server decides whether the whole order is finished, which enables or
                        // blocks the sure button.
                        allChecked = response.isAllTagMaterFlag();
                        List<DoItem> notCheckedDoItems = new ArrayList<>();
                        List<DoItem> checkedDoItems = new ArrayList<>();
                        for (DoItem responseDoItem : response.getDoItems()) {
                            // Rows for the scanned material come back marked as chosen, so the
                            // selection stays visible after the refresh.
                            if (TextUtils.equals(responseDoItem.getMaterialId(), selectedItem.getMaterialId())){
                                responseDoItem.setChoosed(true);
                            }
                            if (responseDoItem.isTagmanageFlag()){
                                //说明是扫码盘点
                                if (TextUtils.equals(NumberUtils.formatDecimal(responseDoItem.getCheckQty()),
                                        NumberUtils.formatDecimal(responseDoItem.getQty()))){
                                    checkedDoItems.add(responseDoItem);
                                } else {
                                    notCheckedDoItems.add(responseDoItem);
                                }
                            } else {
                                // Items without tag management are treated as done, as at load, by
                                // copying qty into checkQty.
                                responseDoItem.setCheckQty(responseDoItem.getQty());
                                checkedDoItems.add(responseDoItem);
                            }
                        }
                        // Replacing the contents of the shared list in place lets
                        // notifyDataSetChanged redraw it without a new adapter.
                        doItems.clear();
                        doItems.addAll(notCheckedDoItems);
                        doItems.addAll(checkedDoItems);
                        detailAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        // A failed submit drops all collected tags, so the whole tag sequence for
                        // the item must be scanned again.
                        tagIndex = 0;
                        checkedTags.clear();
                        ToastUtils2.showError(error.getMessage());
                    }
                }
        ));
    }

    //不进行标签校验直接调用的接口
    private void submitScanVal() {
        showProgressDialog(R.string.in_progress);
        //创建请求
        BatchReviewScanLabelRequest scanTagRequest = new BatchReviewScanLabelRequest();
        BatchCheckGetOrderDetailResponse batchCheckGetOrderDetailResponse = BatchReviewState.getInstance().getOrderDetail();
        scanTagRequest.setMergetag(batchCheckGetOrderDetailResponse.getMergetag());
        scanTagRequest.setReviewTaskId(batchCheckGetOrderDetailResponse.getReviewTaskId());
        List<BatchCheckLabelDto> list = new ArrayList<>();
        BatchCheckLabelDto labelDto = new BatchCheckLabelDto();
        labelDto.setTagVal(etLabel.getText().toString());
        list.add(labelDto);
        scanTagRequest.setTagList(list);
        //放入基础请求体
        final BaseRequest<BatchReviewScanLabelRequest> request = new BaseRequest<>("AppCkBatchReviewScanTag");
        request.setData(scanTagRequest);
        ServiceHolder.getService().batchReviewScanTag(request).enqueue(new ResultCallback(
                new ApiCallback<BatchReviewScanLabelResponse>() {
                    @Override
                    protected void onSuccess(BatchReviewScanLabelResponse response) {
                        dismissProgressDialog();
                        // The field is cleared only on success, so after an error the scanned
                        // value remains for another attempt.
                        etLabel.setText("");
                        allChecked = response.isAllTagMaterFlag();
                        List<DoItem> notCheckedDoItems = new ArrayList<>();
                        List<DoItem> checkedDoItems = new ArrayList<>();
                        for (DoItem responseDoItem : response.getDoItems()) {
                            // Sets the choosed flag on the object held in selectedItem when its
                            // material matches a returned row; the guard skips this when nothing
                            // is held.
                            if (selectedItem != null && TextUtils.equals(responseDoItem.getMaterialId(), selectedItem.getMaterialId())){
                                selectedItem.setChoosed(true);
                            }
                            if (responseDoItem.isTagmanageFlag()){
                                //说明是扫码盘点
                                if (TextUtils.equals(NumberUtils.formatDecimal(responseDoItem.getCheckQty()),
                                        NumberUtils.formatDecimal(responseDoItem.getQty()))){
                                    checkedDoItems.add(responseDoItem);
                                } else {
                                    notCheckedDoItems.add(responseDoItem);
                                }
                            } else {
                                responseDoItem.setCheckQty(responseDoItem.getQty());
                                checkedDoItems.add(responseDoItem);
                            }
                        }
                        doItems.clear();
                        doItems.addAll(notCheckedDoItems);
                        doItems.addAll(checkedDoItems);
                        detailAdapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }
        ));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure){
            if (!allChecked){
                ToastUtils2.showWarning(R.string.no_all_check_finish);
            } else {
                //提交检验完成的请求
                confirmFinish();
            }
        }
    }

    //完成按钮
    private void confirmFinish() {
        showProgressDialog(R.string.in_progress);
        //创建请求
        BatchReviewConfirmFinishRequest confirmFinishRequest = new BatchReviewConfirmFinishRequest();
        // Kept final so the success callback can read the batch number from the same state
        // instance.
        final BatchReviewState batchReviewState = BatchReviewState.getInstance();
        BatchCheckGetOrderDetailResponse batchCheckGetOrderDetailResponse = batchReviewState.getOrderDetail();
        confirmFinishRequest.setMailNo(batchCheckGetOrderDetailResponse.getMailNo());
        confirmFinishRequest.setMergetag(batchCheckGetOrderDetailResponse.getMergetag());
        confirmFinishRequest.setReviewTaskId(batchCheckGetOrderDetailResponse.getReviewTaskId());
        //放入基础请求体
        final BaseRequest<BatchReviewConfirmFinishRequest> request = new BaseRequest<>("AppCkBatchReviewConfirmFinish");
        request.setData(confirmFinishRequest);
        ServiceHolder.getService().batchReviewConfirmFinish(request).enqueue(new ResultCallback(
                new ApiCallback<BatchReviewConfirmFinishResponse>() {
                    @Override
                    protected void onSuccess(BatchReviewConfirmFinishResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getString(R.string.batch_review_prompt4, batchReviewState.getBatchNo()));
                        // After the order is confirmed, the flow returns to the pick order
                        // scanning screen.
                        jumpActivity(mContext, ScanPickOrderActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }
        ));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views of a row map to four actions; taps on other child views do nothing.
        switch (view.getId()){
            case R.id.tv_watch_label://查看标签
                watchLabel(position);
                break;
            case R.id.tv_batch_number:
                showBatchProperty(position);
                break;
            case R.id.iv_choosed://取消选中
                //修改选中状态即可
                doItems.get(position).setChoosed(false);
                selectedItem = null;
                detailAdapter.notifyItemChanged(position);
                break;
            case R.id.iv_no_choosed://单击选中
                //取消所有Item的选中状态
                for (int i = 0; i < doItems.size(); i++) {
                    doItems.get(i).setChoosed(false);
                }
                //选中当前Item
                DoItem currentItem = doItems.get(position);
                currentItem.setChoosed(true);
                selectedItem = currentItem;
                tagIndex = 0;
                checkedTags.clear();
                detailAdapter.notifyDataSetChanged();
                break;
                default:
        }
    }

    //查看标签
    private void watchLabel(int position) {
        showProgressDialog(R.string.in_progress);
        BatchReviewWatchLabelRequest watchLabelRequest = new BatchReviewWatchLabelRequest();
        DoItem doItem = doItems.get(position);
        watchLabelRequest.setCustId(doItem.getCustId());
        watchLabelRequest.setDoId(doItem.getDoId());
        watchLabelRequest.setMaterialId(doItem.getMaterialId());
        watchLabelRequest.setMaterialStatus(doItem.getMaterialStatus());
        watchLabelRequest.setWmBatchPropertyId(doItem.getWmBatchPropertyId());
        watchLabelRequest.setStockId(doItem.getStockId());
        //放入基础请求体
        final BaseRequest<BatchReviewWatchLabelRequest> request = new BaseRequest<>("AppCkBatchReviewGetTagRecord");
        request.setData(watchLabelRequest);
        ServiceHolder.getService().batchReviewGetTagRecord(request).enqueue(new ResultCallback(
                new ApiCallback<BatchReviewWatchLabelResponse>() {
                    @Override
                    protected void onSuccess(BatchReviewWatchLabelResponse response) {
                        dismissProgressDialog();
                        // The label list is handed to the next screen through BatchReviewState, so
                        // it is stored before the jump; a null or empty result shows no_data
                        // instead.
                        if (response != null && response.getTagList() != null && !response.getTagList().isEmpty()){
                            BatchReviewState.getInstance().setWatchLabel(response);
                            jumpActivity(mContext, BatchReviewWatchLabelActivity.class);
                        } else {
                            ToastUtils2.showError(R.string.no_data);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }
        ));


    }

    //显示物品属性信息
    private void showBatchProperty(int position) {
        // Requests the batch properties of the item at position; the batch property id is sent as
        // a string.
        showProgressDialog(getResources().getString(R.string.requqest_batch_property));
        DoItem doItem = doItems.get(position);
        BatchPropertyInfoInParamDto paramDto = new BatchPropertyInfoInParamDto(doItem.getCustId(),
                doItem.getMaterialId(), String.valueOf(doItem.getWmBatchPropertyId()));
        final BaseRequest<BatchPropertyInfoInParamDto> request = new BaseRequest<>("AppBatchPropertyInfo");
        request.setData(paramDto);
        ServiceHolder.getService().queryBatchPropertyInfo(request).enqueue(new ResultCallback(new ApiCallback<BatchPropertyInfoOutParamDto>() {
            @Override
            protected void onSuccess(BatchPropertyInfoOutParamDto data) {
                dismissProgressDialog();
                // Opens the property screen only when the list is non-empty, passing the whole
                // response as a serializable extra; otherwise an info toast reports no properties.
                if (data.getBatchPropertyDtos() != null && data.getBatchPropertyDtos().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("batchPropertyInfoOutParamDto", data);
                    jumpActivity(mContext, ShowBatchPropertyActivity.class, bundle);
                } else {
                    ToastUtils2.showInfo(R.string.property_empty);
                }
            }

            @Override
            protected void showError(ApiError e) {
                super.showError(e);
                dismissProgressDialog();
                ToastUtils2.showError(e.getMessage());
            }
        }));
    }

}
