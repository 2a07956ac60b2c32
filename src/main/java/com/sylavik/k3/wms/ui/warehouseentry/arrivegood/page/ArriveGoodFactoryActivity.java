/*
 * First step of arrival registration: choose a factory and a receiving station, then start
 * AddInWareOrderActivity with a new ArriveGoodRegisterRequest. EnumLoaderKt wires factoryActv for
 * suggestions and calls onSelected with the chosen entry, which starts the "AppRkRegGetCust"
 * lookup; a successful reply sets the factory name and fills the station spinner. factoryId is set
 * when a lookup starts and reset to null by error, and the confirm button needs both it and a
 * selected station.
 */
package com.sylavik.k3.wms.ui.warehouseentry.arrivegood.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.callback.EnumSelectCallback;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodFactoryResponse;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.ArriveGoodRegisterRequest;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.dto.FuncAreaDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumModel;
import com.sylavik.k3.wms.util.EnumLoaderKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.List;

public class ArriveGoodFactoryActivity extends BaseToolbarActivity implements EnumSelectCallback {
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.factory_et)
    AppCompatEditText factoryEt;
    @BindView(R.id.factory_name_tv)
    TextView factoryNameTv;
    @BindView(R.id.station_sp)
    Spinner stationSp;
    @BindView(R.id.factory_actv)
    AutoCompleteTextView factoryActv;

    /**
     * Set as soon as a lookup is sent, before any reply arrives, and cleared only by error.
     */
    private String factoryId;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrive_good_factory;
    }

    @Override
    public void initData(Bundle intentBundle) {

        EnumLoaderKt.setupEnumAutoComplete(this, factoryActv, this);
    }

    /**
     * Records the id before the request so a failure can clear it through error(0); code 0 skips a
     * second toast because showError has already shown the server message.
     */
    private void askFactoryData(String mFactoryId) {
        this.factoryId = mFactoryId;
        showProgressDialog(getResources().getString(R.string.in_progress));

        ArriveGoodFactoryRequest request = new ArriveGoodFactoryRequest();
        request.setCustId(mFactoryId);
        BaseRequest<ArriveGoodFactoryRequest> baseRequest = new BaseRequest<>("AppRkRegGetCust");
        baseRequest.setData(request);
        ServiceHolder.getService().arriveGoodFactory(baseRequest).enqueue(new ResultCallback(new ApiCallback<ArriveGoodFactoryResponse>() {
            @Override
            protected void onSuccess(ArriveGoodFactoryResponse t) {
                dismissProgressDialog();
                factoryActv.clearFocus();
                setData(t);
            }

            @Override
            protected void showError(ApiError apiError) {
                ToastUtils2.showError(apiError.getMessage());
                dismissProgressDialog();
                super.showError(apiError);
                error(0);
            }
        }));
    }

    /**
     * Builds a new spinner adapter from funAreaList on every call, replacing the previous
     * stations; each entry's text comes from FuncAreaDto's toString. A non-empty list leaves the
     * first station selected by default.
     */
    public void setData(ArriveGoodFactoryResponse data) {
        factoryNameTv.setText(data.getCustName());
        List<FuncAreaDto> list = data.getFunAreaList();
        ArrayAdapter<FuncAreaDto> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_view, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stationSp.setAdapter(adapter);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // Confirm needs a factory id that error has not cleared and a station; an empty
                // station list leaves getSelectedItem null.
                if (TextUtils.isEmpty(factoryId)) {
                    ToastUtils2.showWarning(R.string.factory_success_hint);
                    return;
                }
                if (stationSp.getSelectedItem() == null) {
                    ToastUtils2.showWarning(R.string.no_receive_good_station);
                    return;
                }
                // Only custId and platformCode are filled here; the next screen adds poIdList.
                ArriveGoodRegisterRequest registerRequest = new ArriveGoodRegisterRequest();
                registerRequest.setCustId(factoryId);
                FuncAreaDto selecteStation = (FuncAreaDto) stationSp.getSelectedItem();
                registerRequest.setPlatformCode(selecteStation.getAreaId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("arriveGoodRegisterRequest", registerRequest);
                jumpActivity(mContext, AddInWareOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows the chosen id in the field, starts the lookup, then hides the soft keyboard from the
     * field's window; getSystemService may return null, hence the guard.
     */
    @Override
    public void onSelected(EnumModel result) {
        factoryActv.setText(result.getId());
        askFactoryData(result.getId());
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(factoryActv.getWindowToken(), 0);
        }
    }

    /**
     * A non-zero code is shown as a string-resource toast; every call clears factoryId, so confirm
     * stays blocked until a new lookup.
     */
    @Override
    public void error(int code) {
        if (code != 0) {
            ToastUtils2.showError(code);
        }
        factoryId = null;
    }
}
