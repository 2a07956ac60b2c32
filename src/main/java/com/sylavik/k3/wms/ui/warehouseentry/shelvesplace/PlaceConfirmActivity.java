/*
 * Takes a scanned place id from the input field and asks the server for that place's attributes.
 * When the place exists and is not frozen, it opens ScanContainerActivity with the id under the
 * key "placeId". An Enter release on the field starts queryPlace, and its callback then takes one
 * of three paths: it opens the next screen, shows a no-place error, or rejects the place in
 * checkPlaceFrozen. After a server error or an unknown place, the field gets focus back so the
 * next scan lands in it.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelvesplace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BaPlace;
import com.sylavik.k3.wms.model.BaPlaceResponse;
import com.sylavik.k3.wms.model.PlaceModel;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.enums.PlaceFrozenStaus;
import com.sylavik.k3.wms.ui.warehouseentry.shelves.page.ScanContainerActivity;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

/**
 * @description 扫描库位
 */
public class PlaceConfirmActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.et_place_id)
    NoAutoPopInputMethodEditText etPlaceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scanner or keyboard Enter in the field reaches onKey through this listener.
        etPlaceId.setOnKeyListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on key release, so one Enter press starts one lookup instead of one on key
        // down and another on key up.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP) && v.getId() == R.id.et_place_id) {
            String placeId = etPlaceId.getText().toString();
            if (TextUtils.isEmpty(placeId)) {
                ToastUtils2.showWarning(R.string.ware_hint);
                // Consumes the event when the field is empty. After starting a lookup it returns
                // false, so the Enter event goes on to the view's own handling.
                return true;
            }
            queryPlace(placeId);
        }
        return false;
    }

    /**
     * 查询库位的属性
     */
    private void queryPlace(String place) {

        showProgressDialog(R.string.in_progress);
        // The request names the server operation AppBaGetPlace and carries the scanned id wrapped
        // in a PlaceModel.
        BaseRequest<PlaceModel> request = new BaseRequest<>("AppBaGetPlace");
        PlaceModel placeModel = new PlaceModel(place);
        request.setData(placeModel);
        ServiceHolder.getService().getPlace(request).enqueue(new ResultCallback(new ApiCallback<BaPlaceResponse>(this) {
            @Override
            protected void onSuccess(BaPlaceResponse data) {
                dismissProgressDialog();
                // A null response, or one without a place, is treated as an unknown place id.
                if (data != null && data.getBaPlace() != null) {
                    // A rejected status has already shown its own error toast, so the no-place
                    // message is skipped.
                    if (checkPlaceFrozen(data.getBaPlace())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("placeId", place);
                    jumpActivity(mContext, ScanContainerActivity.class, bundle);
                } else {
                    etPlaceId.requestFocus();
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
     * Returns true after showing an error when the place must not be used. That happens when
     * PlaceFrozenStaus.getStatus gives null for the status, or when the status equals the id of
     * UP, IN, INOUT or All. Any other status returns false and lets the flow continue.
     */
    private boolean checkPlaceFrozen(BaPlace baPlace) {
        String placeFrozen = baPlace.getPlaceFrozen();
        if (PlaceFrozenStaus.getStatus(placeFrozen) == null) {
            ToastUtils2.showError(R.string.place_error_cant_use);
            return true;
        }
        if (TextUtils.equals(placeFrozen, PlaceFrozenStaus.UP.getId())) {
            ToastUtils2.showError(PlaceFrozenStaus.UP.getName() + getString(R.string.cant_use));
            return true;
        }
        if (TextUtils.equals(placeFrozen, PlaceFrozenStaus.IN.getId())) {
            ToastUtils2.showError(PlaceFrozenStaus.IN.getName() + getString(R.string.cant_use));
            return true;
        }

        if (TextUtils.equals(placeFrozen, PlaceFrozenStaus.INOUT.getId())) {
            ToastUtils2.showError(PlaceFrozenStaus.INOUT.getName() + getString(R.string.cant_use));
            return true;
        }

        if (TextUtils.equals(placeFrozen, PlaceFrozenStaus.All.getId())) {
            ToastUtils2.showError(PlaceFrozenStaus.All.getName() + getString(R.string.cant_use));
            return true;
        }
        return false;
    }


}
