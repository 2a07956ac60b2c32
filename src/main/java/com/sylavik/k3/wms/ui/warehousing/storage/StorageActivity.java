/*
 * Shows the stock held in one container as a paged list of 20 rows per request, and lets the user
 * narrow the loaded rows by part number typed into the input box. initData reads the container id,
 * builds the adapter on the shared items list and requests page 1. Each load-more scroll raises
 * page and calls loadStock again, whose callback adds rows and sets the footer through
 * updateLoadMore. Pressing Enter runs searchByPn, which filters only rows already loaded, on the
 * device. Tapping a row's property field opens the batch property query for that row.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StorageRequest;
import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.StorageAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;

/**
 * 库内列表
 */
public class StorageActivity extends BaseToolbarActivity implements View.OnKeyListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rlv_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_pn)
    NoAutoPopInputMethodEditText etPn;
    private StorageAdapter adapter;
    private String containerId;
    /**
     * Backing list the adapter is built on; loadStock appends every received page here, and
     * searchByPn filters from it.
     */
    private ArrayList<StorageResponseMode> items = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1 and is only ever increased, by the load-more
     * listener.
     */
    private  int page = 1;
    /**
     * Rows asked for per request; updateLoadMore compares against a literal 20, so changing this
     * alone would make a full page look like the last one or the reverse.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        etPn.setOnKeyListener(this);
        etPn.requestFocus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Precondition: the starting intent carries extras with a containerId string; with no
        // extras at all this line throws.
        containerId = extras.getString("containerId");
        adapter = new StorageAdapter(R.layout.item_storage, items);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Page 1 is requested before the load-more listener is attached, so the first load only
        // ever comes from here.
        loadStock(containerId);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadStock(containerId);
            }
        },mRecyclerView);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter is handled and consumed; the press and all other keys return
        // false and reach the box as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (v.getId() == R.id.et_pn) {
                if (TextUtils.isEmpty(etPn.getText())) {
                    ToastUtils2.showError(R.string.pn_empty);
                    return true;
                }
                searchByPn(etPn.getText().toString());
            }
            return true;
        }
        return false;
    }
    //重新加载分页数据
    private void loadStock(String containerId) {
        // Only the first page shows a blocking progress dialog; later pages rely on the adapter's
        // load-more footer.
        if (page==1){
            showProgressDialog(R.string.in_progress);
        }
        BaseRequest<StorageRequest> baseRequest = new BaseRequest<>("AppGetHouseStockMater");
        StorageRequest request = new StorageRequest(containerId);
        request.setPage(page);
        request.setPageSize(pageSize);
        baseRequest.setData(request);
        ServiceHolder.getService().getHouseStockMater(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<StorageResponse>(this) {
                    @Override
                    protected void onSuccess(StorageResponse data) {
                        StorageActivity.this.dismissProgressDialog();
                        // A null response, a null list or an empty list means there are no more
                        // rows, so the footer is switched to its end state.
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        ArrayList<StorageResponseMode> list = data.getList();
                        // The adapter was built on items, so on page 1 adding to items and
                        // notifying is enough to display the rows.
                        if (page == 1){
                            items.addAll(list);
                            adapter.notifyDataSetChanged();
                            updateLoadMore(list);
                        }else {
                            // After a search, setNewData has given the adapter the filtered list,
                            // so this identity check fails and new pages go only into items, where
                            // a later search can find them, without being shown.
                            if (adapter.getData() == items) {
                                adapter.addData(list);
                            } else {
                                items.addAll(list);
                            }
                            updateLoadMore(list);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        StorageActivity.this.dismissProgressDialog();
                        super.showError(error);
                        // Any request failure, on the first page or a later one, closes the screen
                        // after the error is shown.
                        StorageActivity.this.finish();
                    }
                }));
    }
    private void updateLoadMore(ArrayList<StorageResponseMode> list) {
        //每次加载20条数据  未达到最大页数时显示加载更多
        if(list.size()< 20){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
    }
    private void searchByPn(String pn) {
        ToastUtils2.showSuccess(pn);
        ArrayList<StorageResponseMode> list = new ArrayList<>();
        // Matching is exact, case-sensitive string equality on the part number.
        for (StorageResponseMode item : items) {
            if (TextUtils.equals(pn, item.getPn())) {
                list.add(item);
            }
        }
        // If every loaded row matches, which includes the case where nothing is loaded, the list
        // is left as it is.
        if (list.size() == items.size()) return;
        // When nothing matches, the error is shown and the list is still replaced by the empty
        // result.
        if (list.size() == 0) ToastUtils2.showError(R.string.no_pn);
        adapter.setNewData(list);
        // Puts the footer back in its normal state after the data swap.
        adapter.loadMoreComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_property) {
            // Reads through the adapter's current data, so position refers to the filtered list
            // while a search result is shown.
            StorageResponseMode item = (StorageResponseMode) adapter.getData().get(position);
            ViewUtilsKt.queryBatchProperty(this, item.getCustId(), item.getMaterialId(), String.valueOf(item.getWmBatchPropertyId()));
        }
    }
}
