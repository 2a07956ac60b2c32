/*
 * Lets a user scan or type a part number and then pages through the stock places that hold that
 * material. Pressing Enter in the input runs a part-number lookup. A single match is shown at
 * once; several matches are put in StorageCache and handed to a chooser screen, whose pick comes
 * back through onActivityResult. Both paths set the shared material and reset pageIndex before
 * loadPlaceStorage fetches page one, and the adapter's load-more callback fetches later pages for
 * the same material. Tapping a row opens a detail screen for that place, stamped with the
 * material's customer id.
 */
package com.sylavik.k3.wms.ui.warehousing.storage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BaCustMaterDto;
import com.sylavik.k3.wms.model.MaterialQueryRequest;
import com.sylavik.k3.wms.model.MaterialQueryResponse;
import com.sylavik.k3.wms.model.PlaceStorage;
import com.sylavik.k3.wms.model.PlaceStorageRequset;
import com.sylavik.k3.wms.model.PlaceStorageResponse;
import com.sylavik.k3.wms.ui.warehousing.storage.MaterialQueryChooseMaterialActivity;
import com.sylavik.k3.wms.ui.warehousing.storage.StorageDetailActivity;
import com.sylavik.k3.wms.ui.warehousing.storage.adapter.PlaceStorageAdapter;
import com.sylavik.k3.wms.ui.warehousing.storage.cache.StorageCache;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.LoadMoreFooterView;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseLoadFragment;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.ColorViewDivider;
import com.zalvorix.framework.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 按物料
 */
public class MaterialFragment extends BaseLoadFragment implements View.OnKeyListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Input field for the part number; its key listener is attached in initView.
     */
    @BindView(R.id.et_container_id)
    NoAutoPopInputMethodEditText materialId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_pn)
    TextView tvPn;

    /**
     * Adapter for the paged place list, created in initData; the key handler and network callbacks
     * assume initData has already run.
     */
    private PlaceStorageAdapter storageAdapter;
    /**
     * Material whose places are listed. It stays null until a lookup or a chooser result sets it,
     * and onLoadMoreRequested does nothing while it is null.
     */
    private BaCustMaterDto material;
    /**
     * 1-based page most recently requested. It is incremented before each load-more request and
     * stepped back by one if that request fails.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storage_material_scan;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Focus goes to the field so a scanner's keystrokes land there without a tap.
        materialId.setOnKeyListener(this);
        materialId.requestFocus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        storageAdapter = new PlaceStorageAdapter(R.layout.item_place_storage);
        storageAdapter.setLoadMoreView(new LoadMoreFooterView());
        storageAdapter.setOnLoadMoreListener(this, mRecyclerView);
        storageAdapter.setOnItemClickListener(this);
        // Keeps the footer from triggering load-more when the first page does not fill the screen.
        storageAdapter.disableLoadMoreIfNotFullPage();
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getActivity(), 2, 0XFFDDDDDD);
        ColorViewDivider horizontallDivider = new ColorViewDivider();
        horizontallDivider.setSize(2);
        horizontallDivider.setColor(0XFFDDDDDD);
        mRecyclerView.addItemDecoration(dividerGridItemDecoration);
        mRecyclerView.setAdapter(storageAdapter);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter acts, so one press queries once; other keys return false and
        // reach the field normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_container_id:
                    // Empty input shows a hint and consumes the key without making a network call.
                    if (TextUtils.isEmpty(materialId.getText())) {
                        ToastUtils2.showError(R.string.scan_pn_hint);
                        return true;
                    }
                    queryMaterial();
                    break;
            }
            // The Enter release is consumed for any view this listener is attached to, even one
            // not matched in the switch.
            return true;
        }
        return false;
    }

    /**
     * 查找物料
     */
    private void queryMaterial() {
        showProgressDialog(R.string.in_progress);
        MaterialQueryRequest request = new MaterialQueryRequest();
        request.setHouseId(DbDataUtils.getUser().getHouseId());
        request.setPn(materialId.getText().toString());
        request.setFilterNoStorageFlag(1);
        BaseRequest<MaterialQueryRequest> wmBaseRequest = new BaseRequest<>("AppGetMaterByPnExtmaterMaterAuto");
        wmBaseRequest.setData(request);
        ServiceHolder.getService().getMaterialByPn(wmBaseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<MaterialQueryResponse>() {
                    @Override
                    protected void onSuccess(MaterialQueryResponse materialQueryResponse) {
                        dismissProgressDialog();
                        // A null response, a null list and an empty list all count as no match and
                        // only show a toast; the list already on screen stays.
                        if (materialQueryResponse != null && materialQueryResponse.getBaCustMaterDtoList() != null && !materialQueryResponse.getBaCustMaterDtoList().isEmpty()) {
                            handleQueryResponse(materialQueryResponse);
                        } else {
                            ToastUtils2.showError(R.string.no_data);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // The error path closes the dialog and shows the server's message, leaving
                        // the current list unchanged.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 处理查询到的物料
     *
     * @param materialQueryResponse 物料
     */
    private void handleQueryResponse(MaterialQueryResponse materialQueryResponse) {
        List<BaCustMaterDto> materialQueryResponseBaCustMaterDtoList = materialQueryResponse.getBaCustMaterDtoList();
        // Exactly one match skips the chooser; zero matches never reach here because onSuccess
        // handles them first.
        if (materialQueryResponseBaCustMaterDtoList.size() == 1) {
            material = materialQueryResponseBaCustMaterDtoList.get(0);
            pageIndex = 1;
            tvPn.setText(materialQueryResponseBaCustMaterDtoList.get(0).getPn());
            loadPlaceStorage(material.getMaterialId(), 1);
        } else {
            // Matches go through the singleton cache rather than the Intent. onActivityResult
            // reads the pick back from StorageCache.getMaterial, so request code 1 here must match
            // the one checked there.
            StorageCache.getInstance().setBatchMaterials(materialQueryResponseBaCustMaterDtoList);
            startActivityForResult(new Intent(getActivity(), MaterialQueryChooseMaterialActivity.class), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or any other result leaves the current material and list as they are.
        if (resultCode != Activity.RESULT_OK) return;
        //选择物料
        if (requestCode == 1) {
            material = StorageCache.getInstance().getMaterial();
            pageIndex = 1;
            tvPn.setText(material.getPn());
            loadPlaceStorage(material.getMaterialId(), pageIndex);
        }
    }

    /**
     * 查询库存列表
     */
    private void loadPlaceStorage(String key, int page) {
        // Only the first page shows the blocking dialog; later pages rely on the adapter's
        // load-more footer.
        if (page == 1) {
            showProgressDialog(R.string.in_progress);
        }
        PlaceStorageRequset request = new PlaceStorageRequset();
        // Reads the material field, so material must be set before any call.
        request.setCustId(material.getCustId());
        request.setSize(20);
        // The server receives a row offset, not a page number: page 3 with size 20 sends 40.
        request.setPage((page - 1) * 20);
        // key is the material id, and it is sent in the pn field.
        request.setPn(key);
        BaseRequest<PlaceStorageRequset> r = new BaseRequest<>("AppWmCkGetPlaceStorage");
        r.setData(request);
        ServiceHolder.getService().getPlaceStorage(r)
                .enqueue(new ResultCallback<>(new ApiCallback<PlaceStorageResponse>(this) {
                    @Override
                    protected void onSuccess(PlaceStorageResponse result) {
                        dismissProgressDialog();
                        List<PlaceStorage> list = result.getList();
                        if (list != null && !list.isEmpty()) {
                            List<PlaceStorage> placeStorageList = new ArrayList<>();
                            for (PlaceStorage placeStorage : list) {
                                // Rows whose place id equals "SHplace" are dropped before display.
                                if (!TextUtils.equals(placeStorage.getPlaceId(), "SHplace")) {
                                    placeStorageList.add(placeStorage);
                                }
                            }
                            // If filtering removed every row, page one clears the list, but the
                            // load-more state still follows the unfiltered count, so further pages
                            // can still be requested.
                            if (placeStorageList.isEmpty()) {
                                ToastUtils2.showWarning(R.string.no_data);
                                if (page == 1) {
                                    storageAdapter.setNewData(null);
                                }
                                updateLoadMoreState(list);
                            } else {
                                if (page == 1) {
                                    storageAdapter.setNewData(placeStorageList);
                                    updateLoadMoreState(list);
                                } else {
                                    // Later pages are appended to the rows already shown.
                                    storageAdapter.addData(placeStorageList);
                                    updateLoadMoreState(list);
                                }
                            }
                        } else {
                            // An empty or null list ends paging; on page one it also clears the
                            // old rows.
                            ToastUtils2.showWarning(R.string.no_data);
                            if (page == 1) {
                                storageAdapter.setNewData(null);
                            }
                            storageAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        // A failed first page clears the list. A failed later page steps pageIndex
                        // back so the next load-more retries it: a failure on page 3 sets
                        // pageIndex to 2, and the next ++pageIndex requests page 3 again.
                        if (page == 1) {
                            dismissProgressDialog();
                            storageAdapter.setNewData(null);
                        } else {
                            pageIndex = page - 1;
                        }
                        storageAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Paging is decided from the raw server list before filtering: 20 or more rows keep load-more
     * open, and fewer end it.
     */
    private void updateLoadMoreState(List<PlaceStorage> bins) {
        if (bins.size() < 20) {
            storageAdapter.loadMoreEnd();
        } else {
            storageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (material != null) {
            // Pre-increment makes pageIndex record the page being requested: starting from 1, this
            // asks for page 2.
            loadPlaceStorage(material.getMaterialId(), ++pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which holds only the filtered rows.
        PlaceStorage placeStorage = storageAdapter.getData().get(position);
        // The clicked item is changed in place to carry the current material's customer id before
        // it is passed on.
        placeStorage.setCustId(material.getCustId());
        Bundle bundle = new Bundle();
        // The place is passed under this key, and the detail screen must read it with the same
        // key.
        bundle.putSerializable("AppWmCkGetContainerStorage", placeStorage);
        jumpActivity(StorageDetailActivity.class, bundle);
    }

}
