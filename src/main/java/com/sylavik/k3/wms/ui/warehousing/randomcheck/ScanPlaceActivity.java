/*
 * Lets the user pick a factory from the local database and identify a container. The container
 * comes either from scanning a place whose server record names one, or from typing the container
 * number directly. Both paths end in queryContainerStock, which stores the container number and
 * the stock result, or null, in RandomCheckSession. It then calls goToRandomCheck, which puts a
 * new IoReTaskCreDto for the selected factory in AppSession and opens RandomCheckActivity. Enter
 * in either field goes through the one onKey, and the confirm button follows the same path as
 * Enter in the container field.
 */
package com.sylavik.k3.wms.ui.warehousing.randomcheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.Factory;
import com.sylavik.k3.wms.model.BaPlace;
import com.sylavik.k3.wms.model.BaPlaceResponse;
import com.sylavik.k3.wms.model.IoReTaskCreDto;
import com.sylavik.k3.wms.model.PlaceModel;
import com.sylavik.k3.wms.model.StorageRequest;
import com.sylavik.k3.wms.model.StorageResponse;
import com.sylavik.k3.wms.ui.warehousing.randomcheck.session.RandomCheckSession;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class ScanPlaceActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.et_place_id)
    NoAutoPopInputMethodEditText etPlaceId;
    @BindView(R.id.sp_factory)
    Spinner spFactory;
    @BindView(R.id.container_num_et)
    NoAutoPopInputMethodEditText containerNumEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPlaceId.setOnKeyListener(this);
        containerNumEt.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadFactories();
    }

    /**
     * Loads every Factory row. A database error is printed and, like a null result, leaves the
     * spinner without an adapter. An empty list gives an empty spinner, and then goToRandomCheck
     * stops with an error.
     */
    private void loadFactories() {
        List<Factory> factoryList = null;
        try {
            factoryList = DaoManager.getInstance().getDaoSession().getFactoryDao().queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (factoryList == null) {
            return;
        }
        ArrayAdapter<Factory> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, factoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉框的样式
        spFactory.setAdapter(adapter);
    }

    /**
     * Both fields share this listener and it picks a branch by view id. Empty input is consumed
     * with a warning for the place field or an error for the container field. After a query
     * starts, false is returned so the key event continues as usual.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String placeStr;
            switch (v.getId()) {
                case R.id.et_place_id:
                    placeStr = etPlaceId.getText().toString();
                    if (TextUtils.isEmpty(placeStr)) {
                        ToastUtils2.showWarning(R.string.ware_hint);
                        return true;
                    }
                    queryPlace(placeStr);
                    break;
                case R.id.container_num_et:
                    placeStr = containerNumEt.getText().toString();
                    if (TextUtils.isEmpty(placeStr)) {
                        ToastUtils2.showError(R.string.container_id_hint);
                        return true;
                    }
                    queryContainerStock(placeStr);
                    break;
            }
        }
        return false;
    }

    private void queryPlace(String place) {
        showProgressDialog(R.string.in_progress);
        BaseRequest<PlaceModel> baseRequest = new BaseRequest<>("AppGetPlaceContainer");
        baseRequest.setData(new PlaceModel(place));
        ServiceHolder.getService().getPlaceContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<BaPlaceResponse>(this) {

            @Override
            protected void onSuccess(BaPlaceResponse type) {
                dismissProgressDialog();
                // A null response or null place shows "no place". An unusable place stops with an
                // error. A usable place with an empty container id does nothing further.
                if (type != null && type.getBaPlace() != null) {
                    if (!isPlaceUsable(type.getBaPlace())) {
                        ToastUtils2.showError(R.string.place_error_cant_use);
                        return;
                    }
                    if (!TextUtils.isEmpty(type.getContainerId())) {
                        containerNumEt.setText(type.getContainerId());
                        // Fills the container field with the place's container so the next
                        // screen's flow matches a direct entry.
                        queryContainerStock(type.getContainerId());
                    }

                } else {
                    ToastUtils2.showError(R.string.no_place);
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                etPlaceId.requestFocus();
                super.showError(error);
            }
        }));
    }

    /**
     * The parameter holds the container number. Only the first page of up to 100 stock rows is
     * requested.
     */
    private void queryContainerStock(final String batchNoValue) {
        showProgressDialog(R.string.in_progress);
        BaseRequest<StorageRequest> baseRequest = new BaseRequest<>("AppGetHouseStockMater");
        StorageRequest request = new StorageRequest(batchNoValue);
        request.setPageSize(100);
        request.setPage(1);
        baseRequest.setData(request);
        ServiceHolder.getService().getHouseStockMater(baseRequest).enqueue(new ResultCallback(new ApiCallback<StorageResponse>(this) {

            @Override
            protected void onSuccess(StorageResponse type) {
                dismissProgressDialog();
                // Both branches store the container number and go on. A null or empty list stores
                // null as the storage info instead of the response, so later code sees no stock
                // rather than an empty list.
                if (type != null && type.getList() != null && type.getList().size() > 0) {
                    RandomCheckSession.getInstance().setBatchNo(batchNoValue);
                    RandomCheckSession.getInstance().setStorageInfo(type);
                } else {
                    RandomCheckSession.getInstance().setBatchNo(batchNoValue);
                    RandomCheckSession.getInstance().setStorageInfo((StorageResponse) null);
                }
                goToRandomCheck();
            }

            @Override
            protected void showError(ApiError error) {
                containerNumEt.requestFocus();
                dismissProgressDialog();
                super.showError(error);
            }
        }));
    }


    private void goToRandomCheck() {
        Bundle bundle = new Bundle();
        // The place text goes under the key "palce_id" as written, and it is empty when the
        // container was entered directly.
        bundle.putString("palce_id", etPlaceId.getText().toString());
        Factory selectFactory = (Factory) spFactory.getSelectedItem();
        // With no factory selected, the user stays on this screen, although the container number
        // and stock are already stored in the session.
        if (selectFactory == null) {
            ToastUtils2.showError(R.string.factory_success_hint);
            return;
        }
        bundle.putString("cust_id", selectFactory.getCustId());
        // Replaces any earlier DTO in AppSession with a new one for this factory, so items from an
        // earlier task do not carry over.
        AppSession.getInstance().setReTaskCreDto(new IoReTaskCreDto(selectFactory.getCustId(), selectFactory.getCustName()));
        jumpActivity(mContext, RandomCheckActivity.class,bundle);

    }

    /**
     * A place passes only if it is not virtual, its status equals "U", and isPlaceAvailable
     * returns false.
     */
    private boolean isPlaceUsable(BaPlace baPlace) {
        if (baPlace.isVirtual) {
            return false;
        }
        if (!baPlace.getPlaceStatus().equals("U")) {
            return false;
        }
        return !baPlace.isPlaceAvailable();
    }

    /**
     * Only btn_sure is bound to this handler. It repeats the container validation and query used
     * by Enter in the container field.
     */
    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
            case R.id.container_num_et:
                String placeStr = containerNumEt.getText().toString();
                if (TextUtils.isEmpty(placeStr)) {
                    ToastUtils2.showError(R.string.container_id_hint);
                    return;
                }
                queryContainerStock(placeStr);
                break;
        }
    }
}
