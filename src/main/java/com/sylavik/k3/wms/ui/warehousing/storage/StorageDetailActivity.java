/*
 * Lists, page by page in steps of 10, the stock of one material for one customer at one storage
 * place, passed in as a PlaceStorage extra. initView builds a single request object from that
 * extra and reuses it for every page, changing only its page number. initData sets up the adapter
 * with a load-more footer and loads page 1. Each load-more scroll raises the page field and calls
 * loadPage, whose callback replaces or extends the rows and sets the footer state, or on failure
 * rolls the page back so it can be retried.
 */
package com.sylavik.k3.wms.ui.warehousing.storage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PlaceStorage;
import com.sylavik.k3.wms.model.PlaceStorageDetailRequset;
import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.model.StorageResponseMode;
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.StorageDetailAdapter2;
import com.sylavik.k3.wms.view.LoadMoreFooterView;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 库位存储详情（相同品物商品集合）
 */
public class StorageDetailActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rlv_detail)
    RecyclerView mRecyclerView;

    private StorageDetailAdapter2 adapter;
    private PlaceStorageDetailRequset request;
    /**
     * Last page requested through load more; lowered by one when a later page fails.
     */
    int page =1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the intent carries a serializable PlaceStorage under this key; without it
        // this code throws.
        PlaceStorage param = (PlaceStorage) getIntent().getExtras().getSerializable("AppWmCkGetContainerStorage");
        // The 10 passed here matches the threshold updateLoadMore uses to detect the last page.
        request = new PlaceStorageDetailRequset(param.getCustId(),param.getMaterialId(),param.getPlaceId(),10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        setTitle(getString(R.string.pacle_1)+param.getPlaceId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new StorageDetailAdapter2(R.layout.item_storage_detail2);
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.setOnItemChildClickListener(this);
        // Keeps the footer from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();//禁止掉加载更多
        loadPage(1);
    }

    /**
     * The parameter shadows the page field, so the callback below tests and uses the page this
     * call asked for, even if the field has moved on.
     */
    private void loadPage(int page) {
        if (page==1){
            showProgressDialog(R.string.in_progress);
        }
        request.setPage(page);
        BaseRequest<PlaceStorageDetailRequset> baseRequest = new BaseRequest<>("AppWmCkGetContainerStorage");
        baseRequest.setData(request);
        ServiceHolder.getService().getPlaceStorageDetail(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<StorageResponse>(this) {
                    @Override
                    protected void onSuccess(StorageResponse response) {
                        ArrayList<StorageResponseMode> list = response.getList();
                        // Page 1 replaces the rows; later pages are appended.
                        if (page == 1) {
                            StorageDetailActivity.this.dismissProgressDialog();
                            adapter.setNewData(list);
                            updateLoadMore(list);
                        }else {
                            //请求完成 添加到数据源
                            adapter.addData(list);
                            updateLoadMore(list);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        if (page == 1) {
                            StorageDetailActivity.this.dismissProgressDialog();
                            // A failed first page empties the list.
                            adapter.setNewData(null);
                        } else {
                            // Example: if page 3 fails, the field goes back to 2, so the next load
                            // more asks for page 3 again.
                            StorageDetailActivity.this.page = page - 1;
                        }
                        adapter.loadMoreFail();
                    }
                }));
    }
    private void updateLoadMore(List<StorageResponseMode> list) {
        if(list.size()< 10){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPage(page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_property) {
            StorageResponseMode item = (StorageResponseMode) adapter.getData().get(position);
            // Uses the customer from the shared request, which is the same for every row on this
            // screen, together with the row's material and batch property id.
            ViewUtilsKt.queryBatchProperty(this, request.getCustId(), item.getMaterialId(), String.valueOf(item.getWmBatchPropertyId()));
        }
    }

}
