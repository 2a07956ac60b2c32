/*
 * Starts a receive without an order by having the user pick a factory, an order type and a carrier
 * from three server-filled spinners. initData loads the factories and the carriers at once, both
 * through the "AppEnumGetValues" action with different enum types. Each factory selection then
 * reloads the order types for that factory's id. The next button builds a NoOrderSubmit from the
 * selections and stores it in the AppSession singleton along with an empty batch-property map. It
 * also copies the order type into ReceiveState. Depending on the checkbox, it then either asks the
 * server for a new container code or goes straight to ScanContainerActivity.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择承运商，工厂，订单类型
 */
public class CarriersActivity extends BaseToolbarActivity {

    /**
     * These fields are assigned by CarriersActivity_ViewBinding, which also wires bt_next to
     * onClick.
     */
    @BindView(R.id.sp_order_type)
    Spinner spOrderType;
    @BindView(R.id.carrier_sp)
    Spinner carrierSp;
    @BindView(R.id.sp_factory)
    Spinner spFactory;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.cb_create_container)
    CheckBox cbCreateContainer;// 是否创建容器

    /**
     * These are the enumType values sent in EnumRequest to choose which list the server returns.
     * Factories use the literal "BaCustByHouse" instead of a field.
     */
    private String carrierEnumType="BaCarrier";//获取承运商类型的key
    private String orderTypeEnumType="BaCustOrderType";//获取订单类型的key

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_carries;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
       // Both requests are enqueued before either reply arrives, so the factory list and the
       // carrier list load in parallel. Order types wait for a factory selection.
       loadFactories();
        loadCarriers();
    }

    /**
     * 加载工厂表
     */
    private void loadFactories() {
        showProgressDialog(R.string.in_progress);
        EnumRequest enumRequest=new EnumRequest();
        // The ext field is not set for factories, unlike the carrier and order-type requests.
        enumRequest.setEnumType("BaCustByHouse");
        BaseRequest<EnumRequest> request=new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this){
            @Override
            protected void onSuccess(EnumResponse data) {
                dismissProgressDialog();
                // A null response, a null list or an empty list all give the same cust_error
                // toast. In that case spFactory keeps no adapter, so onClick later stops with
                // cust_error too.
                if (data != null && data.getEnumDtoList() != null && data.getEnumDtoList().size() != 0) {
                    // ArrayAdapter displays each EnumDto through its toString. The spinner returns
                    // the EnumDto object itself from getSelectedItem.
                    ArrayAdapter custApter = new ArrayAdapter<>(mContext,R.layout.spinner_view,data.getEnumDtoList());
                    custApter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spFactory.setAdapter(custApter);
                    spFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // This runs again every time the user picks a different factory. Each
                            // time it replaces the order-type list.
                            loadOrderTypes();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // The spinner calls the listener for the first factory too once it is laid
                    // out, so that call loads the first order types.
                }else {
                    ToastUtils2.showError(R.string.cust_error);
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                super.showError(error);
            }
        }));
    }

    /**
     * 加载订单类型
     */
    private void loadOrderTypes(){
        EnumRequest enumRequest=new EnumRequest();
        // The selected factory's id goes into ext so the server can filter order types by it. With
        // no selection, ext is left unset.
        if(spFactory.getSelectedItem() != null) {
            enumRequest.setExt(((EnumDto)spFactory.getSelectedItem()).getId());
        }
        enumRequest.setEnumType(orderTypeEnumType);
        BaseRequest<EnumRequest> request=new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        // Unlike the other two loads, this one shows no progress dialog.
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this){
            @Override
            protected void onSuccess(EnumResponse data) {
                if (data != null && data.getEnumDtoList() != null && data.getEnumDtoList().size() != 0) {
                    ArrayAdapter custApter = new ArrayAdapter<>(mContext,R.layout.spinner_view,data.getEnumDtoList());
                    custApter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // A new adapter replaces the order types of any previously selected factory.
                    spOrderType.setAdapter(custApter);
                }else {
                    // On an empty reply the previous adapter is not cleared, so the last loaded
                    // order types stay selectable.
                    ToastUtils2.showError(R.string.oreder_type_error);
                }
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    /**
     * 加载承运商
     */
    private void loadCarriers() {
        showProgressDialog(getResources().getString(R.string.carrier_data_loading));
        EnumRequest enumRequest=new EnumRequest();
        // The house id comes from the local User row with primary key 1. It filters the carriers
        // to that house.
        enumRequest.setExt(DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getHouseId());
        enumRequest.setEnumType(carrierEnumType);
        BaseRequest<EnumRequest> request=new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this){
            @Override
            protected void onSuccess(EnumResponse data) {
                dismissProgressDialog();
                if (data != null && data.getEnumDtoList() != null && data.getEnumDtoList().size() != 0) {
                    ArrayAdapter custApter = new ArrayAdapter<>(mContext,R.layout.spinner_view,data.getEnumDtoList());
                    custApter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    carrierSp.setAdapter(custApter);
                }else {
                    ToastUtils2.showError(R.string.no_carrier_data);
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                super.showError(error);
            }
        }));
    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        EnumDto custDto =null;
        try {
            // getSelectedItem gives null when the spinner has no adapter or items. The catch only
            // guards the cast.
            custDto = (EnumDto) spFactory.getSelectedItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (custDto==null){
            ToastUtils2.showError(R.string.cust_error);
            return;
        }
        // A fresh submit is built on each click. It uses the factory's id as custId and starts
        // with an empty container list.
        NoOrderSubmit submit=new NoOrderSubmit();
        submit.setCustId(custDto.getId());
        submit.setContainerList(new ArrayList<>());
        // AppSession is updated before the order type is checked. A return further down still
        // leaves this new submit and map stored.
        AppSession.getInstance().setNoOrderSubmit(submit);
        // The scan code is also set to the factory id.
        AppSession.getInstance().setScanCode(custDto.getId());
        // A new map discards batch properties left from any earlier receive.
        AppSession.getInstance().setBatchPropertyMap(new HashMap<String,List<BaStorageBatchPropertyDetailDto>>());

        try {
            EnumDto orderTypeDto= (EnumDto) spOrderType.getSelectedItem();
            // With no order type selected, getId throws on null. The catch then shows
            // oreder_type_error and stops before navigation.
            submit.setOrderType(orderTypeDto.getId());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showError(R.string.oreder_type_error);
            return;
        }

        EnumDto carrierSpDto =null;
        try {
            carrierSpDto = (EnumDto) carrierSp.getSelectedItem();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The carrier is optional. Without a selection, carrierId is simply left unset.
        if (carrierSpDto!=null)submit.setCarrierId(carrierSpDto.getId());
        try {
            EnumDto orderType = (EnumDto) spOrderType.getSelectedItem();
            // The same order-type id is also kept in the ReceiveState singleton. A failure here
            // only toasts and does not stop navigation.
            ReceiveState.getInstance().setOrderType(orderType.getId());
        } catch (Exception e) {
            ToastUtils2.showError(R.string.oreder_type_error);
        }
        // When checked, a container code is generated on the server first. Otherwise scanning
        // starts without one.
        if(cbCreateContainer.isChecked()) {
            generateContainerAndNext();
        } else {
            jumpActivity(mContext, ScanContainerActivity.class);
        }

    }


    /**
     * 获取箱码并跳入下一节点
     */
    private void generateContainerAndNext() {
        showProgressDialog(getResources().getString(R.string.in_progress));
       // greenDAO's unique() expects at most one User row. It throws if there are several and
       // returns null if there are none.
       User user =  DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if(user.getHouseId() != null) {
            // The request carries only the user's house id.
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> request = new BaseRequest<>("AppRkGenContainerCode");
            request.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(request).enqueue((new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse data) {
                    dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    // The new container id travels to ScanContainerActivity under the key "1232",
                    // which the receiving screen must read with the same key.
                    bundle.putString("1232", data.getContainerId());
                    jumpActivity(mContext, ScanContainerActivity.class, bundle);

                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    dismissProgressDialog();

                }
            })));
        }else {
            // With no house id on the user, no request is sent. The dialog is closed and an info
            // toast explains why.
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }
}
