/*
 * Looks up stock by a scanned label. Pressing Enter in the label field sends the tag code and the
 * user's house id to the server, and the returned rows replace the list on screen. Each row then
 * offers two follow-up queries through child clicks. The batch query opens
 * ShowBatchPropertyActivity with its result in a bundle. The label query puts the stored tags into
 * StorageCache before WatchLabelActivity opens. Each of the three requests runs asynchronously,
 * shows a progress dialog first and dismisses it in both its success and error callbacks.
 * labelItems is the state shared between the query and the click handlers.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BatchPropertyInfoInParamDto;
import com.sylavik.k3.wms.model.BatchPropertyInfoOutParamDto;
import com.sylavik.k3.wms.model.QueryLabelRequest;
import com.sylavik.k3.wms.model.QueryLabelResponse;
import com.sylavik.k3.wms.model.QueryStockByLabelItem;
import com.sylavik.k3.wms.model.QueryStockByLabelRequest;
import com.sylavik.k3.wms.model.QueryStockByLabelResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ShowBatchPropertyActivity;
import com.sylavik.k3.wms.ui.warehousing.storage.WatchLabelActivity;
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.QueryStorageByLabelAdapter;
import com.sylavik.k3.wms.ui.warehousing.storage.cache.StorageCache;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class LabelFragment extends BaseFragment implements View.OnKeyListener,BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.et_label)
    NoAutoPopInputMethodEditText etLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private QueryStorageByLabelAdapter labelAdapter;
    /**
     * Holds the rows on screen. queryByLabel refills it in place, and the click handlers read
     * items from it by adapter position, so the list and the displayed rows have to stay in the
     * same order.
     */
    private List<QueryStockByLabelItem> labelItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_label;
    }

    @Override
    protected void initView(View view, Bundle savedInstance) {
        etLabel.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstance) {
        // The adapter is built on labelItems, so later updates mutate that list and call
        // notifyDataSetChanged instead of giving the adapter a new list.
        labelAdapter = new QueryStorageByLabelAdapter(R.layout.query_stock_by_label_rv_item,labelItems);
        recyclerView.setAdapter(labelAdapter);
        // Child clicks arrive here only for the view ids the adapter registers with
        // addOnClickListener.
        labelAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_batch_number:{
                // A row without a batch property id gets a warning, and no request is sent.
                if(TextUtils.isEmpty(labelItems.get(position).getWmBatchPropertyId())){
                    ToastUtils2.showWarning(R.string.no_batch);
                    return;
                }
                queryBatchProperty(position);
                break;
            }
            case R.id.tv_watch_label:{
                // The tag code for the detail query is read from the field at click time, not from
                // the row, so the field still needs text. If it was edited after the query, the
                // edited text is sent.
                if (TextUtils.isEmpty(etLabel.getText().toString())) {
                    ToastUtils2.showWarning(R.string.please_scan);
                    return;
                }
                loadLabelDetail(position);
                break;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()){
            switch (v.getId()){
                case R.id.et_label:{
                    if (TextUtils.isEmpty(etLabel.getText().toString())) {
                        ToastUtils2.showWarning(R.string.please_scan);
                        return true;
                    }
                    queryByLabel();
                    break;
                }
            }
        }
        // Returns false even after starting a query, so the Enter event still reaches the field's
        // default handling.
        return false;
    }

    private void queryByLabel(){
        showProgressDialog(R.string.in_progress);
        QueryStockByLabelRequest labelRequest = new QueryStockByLabelRequest();
        labelRequest.setHouseId(DbDataUtils.getUser().getHouseId() );
        labelRequest.setTagCode(etLabel.getText().toString());
        BaseRequest<QueryStockByLabelRequest> baseRequest = new BaseRequest<>("AppZkQueryStockByLabel");
        baseRequest.setData(labelRequest);
        // The call runs asynchronously; its outcome arrives through the onSuccess and showError
        // overrides below.
        ServiceHolder.getService().queryStockByLabel(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<QueryStockByLabelResponse>(){
                    @Override
                    protected void onSuccess(QueryStockByLabelResponse queryStockByLabelResponse) {
                        dismissProgressDialog();
                        // A null or empty result clears the rows from the previous query and shows
                        // an error.
                        if(queryStockByLabelResponse == null || queryStockByLabelResponse.getList() == null || queryStockByLabelResponse.getList().isEmpty()){
                            labelItems.clear();
                            labelAdapter.notifyDataSetChanged();
                            ToastUtils2.showError(R.string.no_data);
                            return;
                        }
                        // Clearing before addAll replaces the rows instead of appending to them: 3
                        // old rows and 2 new ones leave 2 rows.
                        labelItems.clear();
                        labelItems.addAll(queryStockByLabelResponse.getList());
                        labelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The progress dialog is dismissed here as well, so a failed request does
                        // not leave it open.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 加载
     * @param position
     */
    private void loadLabelDetail(int position){
        showProgressDialog(R.string.in_progress);
        QueryStockByLabelItem item = labelItems.get(position);
        QueryLabelRequest labelRequest = new QueryLabelRequest();
        // Customer and material come from the clicked row, the house id from the stored user, and
        // the tag code from the field.
        labelRequest.setCustId(item.getCustId());
        labelRequest.setMaterialId(item.getMaterialId());
        labelRequest.setHouseId(DbDataUtils.getUser().getHouseId());
        labelRequest.setTagCode(etLabel.getText().toString());
        BaseRequest<QueryLabelRequest> baseRequest = new BaseRequest<>("AppZkQueryStockLabels");
        baseRequest.setData(labelRequest);
        ServiceHolder.getService().queryStockLabels(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<QueryLabelResponse>(){

                    @Override
                    protected void onSuccess(final QueryLabelResponse queryLabelResponse) {
                        dismissProgressDialog();
                        // With no tag records only a warning shows; StorageCache keeps whatever
                        // tag list it held before, and no screen opens.
                        if(queryLabelResponse == null || queryLabelResponse.getTagStoreList() == null || queryLabelResponse.getTagStoreList().isEmpty()){
                            ToastUtils2.showWarning(R.string.no_data);
                            return;
                        }
                        // The tag list reaches WatchLabelActivity through the StorageCache
                        // singleton rather than the bundle, so it has to be stored before
                        // jumpActivity is called.
                        StorageCache.getInstance().setTagConfigs(queryLabelResponse.getTagStoreList());
                        jumpActivity(WatchLabelActivity.class);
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
     * 查询批属性信息
     */
    private void queryBatchProperty(int position) {
        showProgressDialog(getResources().getString(R.string.requqest_batch_property));
        QueryStockByLabelItem item = labelItems.get(position);
        // The batch property id is converted with String.valueOf; the emptiness check in
        // onItemChildClick has already ruled out an empty value.
        BatchPropertyInfoInParamDto dto = new BatchPropertyInfoInParamDto(item.getCustId(), item.getMaterialId(), String.valueOf(item.getWmBatchPropertyId()));
        BaseRequest<BatchPropertyInfoInParamDto> request = new BaseRequest<>("AppBatchPropertyInfo");
        request.setData(dto);
        ServiceHolder.getService().queryBatchPropertyInfo(request).enqueue(new ResultCallback<BatchPropertyInfoOutParamDto>(new ApiCallback<BatchPropertyInfoOutParamDto>() {
            @Override
            protected void onSuccess(BatchPropertyInfoOutParamDto batchPropertyInfoOutParamDto) {
                dismissProgressDialog();
                // A missing or empty property list shows an info message instead of opening an
                // empty screen.
                if (batchPropertyInfoOutParamDto.getBatchPropertyDtos() == null || batchPropertyInfoOutParamDto.getBatchPropertyDtos().size() == 0){
                    ToastUtils2.showInfo(R.string.property_empty);
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole response goes into the bundle under this key; putSerializable accepts
                // it only because the DTO type is Serializable.
                bundle.putSerializable("batchPropertyInfoOutParamDto", batchPropertyInfoOutParamDto);
                jumpActivity(ShowBatchPropertyActivity.class, bundle);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
            }
        }));
    }
}
