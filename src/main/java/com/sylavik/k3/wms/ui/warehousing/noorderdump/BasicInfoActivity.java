/*
 * Collects the source, destination, order type and reason of a transfer without an order before
 * opening OutWareActivity. Start-up loads the factory list into both factory spinners. It then
 * fetches the order types for the chosen pair and, only when that list is non-empty, the dump
 * reasons, so the four spinners fill through a chain of three requests. Changing either factory
 * reruns the order-type and reason requests. Next writes the choices into the shared
 * NoOrderDumpStore singleton, and each resume of this screen clears the item list and order header
 * held there.
 */
package com.sylavik.k3.wms.ui.warehousing.noorderdump;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.GetItoOrderTypeInParamDto;
import com.sylavik.k3.wms.model.GetItoOrderTypeOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehousing.noorderdump.store.NoOrderDumpStore;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

public class BasicInfoActivity extends BaseToolbarActivity {


    @BindView(R.id.sp_out_factory)
    Spinner spOutFactory;
    @BindView(R.id.sp_in_factory)
    Spinner spInFactory;
    @BindView(R.id.sp_order_type)
    Spinner spOrderType;
    @BindView(R.id.sp_dump_reason)
    Spinner spDumpReason;

    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Next requires a selection in every spinner. A spinner has none while it has no adapter
        // yet or when its list came back empty. Only then are the four ids stored and the next
        // screen opened.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnumDto outFactory = (EnumDto) spOutFactory.getSelectedItem();
                EnumDto inFactory = (EnumDto) spInFactory.getSelectedItem();
                EnumDto orderType = (EnumDto) spOrderType.getSelectedItem();
                EnumDto dumpReason = (EnumDto) spDumpReason.getSelectedItem();

                if (outFactory == null || inFactory == null || orderType == null || dumpReason == null) {
                    ToastUtils2.showWarning(R.string.please_choose);
                } else {
                    // The ids go into the store by position: out factory to custId, in factory to
                    // ownerCode, order type to warehouseCode and reason to orderNo. Code that
                    // reads the store back must use the same mapping.
                    NoOrderDumpStore store = NoOrderDumpStore.getInstance();
                    store.setCustId(outFactory.getId());
                    store.setOwnerCode(inFactory.getId());
                    store.setWarehouseCode(orderType.getId());
                    store.setOrderNo(dumpReason.getId());
                    jumpActivity(mContext, OutWareActivity.class);
                }
            }
        });

        // Picking a factory in either spinner refetches order types for the new pair, which in
        // turn reloads the reasons. onNothingSelected does nothing, so the current lists stay as
        // they are.
        spOutFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadOrderTypes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spInFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadOrderTypes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the first request starts here; the rest of the chain is started from its success
        // callback.
        loadFactories();
    }



    private void loadFactories() {
        // Each of the three loaders shows the progress dialog and dismisses it in both its success
        // and error callbacks, so a failed request does not leave the dialog open.
        showProgressDialog(R.string.in_progress);
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("BaCustByHouse");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        dismissProgressDialog();
                        // An empty or missing factory list shows cust_error and leaves both
                        // factory spinners without an adapter, so Next keeps showing the warning.
                        if (response == null || response.getEnumDtoList() == null || response.getEnumDtoList().size() == 0) {
                            ToastUtils2.showError(R.string.cust_error);
                        } else {
                            // One adapter instance serves both factory spinners, so both offer the
                            // same entries and nothing stops the in factory from equalling the out
                            // factory.
                            ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, response.getEnumDtoList());
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spOutFactory.setAdapter(adapter);
                            spInFactory.setAdapter(adapter);

                            // Order types are requested only once both spinners have adapters,
                            // because loadOrderTypes reads the selected item of each.
                            loadOrderTypes();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    private void loadOrderTypes() {
        showProgressDialog(R.string.in_progress);
        GetItoOrderTypeInParamDto param = new GetItoOrderTypeInParamDto();
        // This reads both factory spinners, so it relies on loadFactories having set their
        // adapters. The out factory becomes the source id and the in factory the destination id.
        EnumDto sCust = (EnumDto) spOutFactory.getSelectedItem();
        EnumDto dCust = (EnumDto) spInFactory.getSelectedItem();
        param.setDcustId(dCust.getId());
        param.setScustId(sCust.getId());

        BaseRequest<GetItoOrderTypeInParamDto> baseRequest = new BaseRequest<>("AppGetItoOrderType");
        baseRequest.setData(param);
        ServiceHolder.getService().getItoOrderType(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetItoOrderTypeOutParamDto>() {
                    @Override
                    protected void onSuccess(GetItoOrderTypeOutParamDto itoOrderParam) {
                        dismissProgressDialog();
                        // A missing or empty list shows no message and clears the order types.
                        // The dump reasons are then not loaded.
                        if (itoOrderParam != null && itoOrderParam.getList() != null && !itoOrderParam.getList().isEmpty()) {
                            ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, itoOrderParam.getList());
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spOrderType.setAdapter(adapter);

                            // Reasons load only after order types succeed, so each change of
                            // factory also refetches the reason list.
                            loadDumpReasons();
                        } else {
                            spOrderType.setAdapter(new ArrayAdapter<>(mContext, R.layout.spinner_view));
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // Unlike the other two loaders, this one also shows the error message as a
                        // toast after the base handling.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));


    }

    private void loadDumpReasons() {
        //原因类型：innertrans_reason
        showProgressDialog(R.string.in_progress);
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType("innertrans_reason");
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        dismissProgressDialog();
                        // An empty reason list shows no_data but keeps any earlier reason adapter,
                        // so reasons from a previous factory pair stay selectable.
                        if (response == null || response.getEnumDtoList() == null || response.getEnumDtoList().size() == 0) {
                            ToastUtils2.showError(R.string.no_data);
                        } else {
                            ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, response.getEnumDtoList());
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spDumpReason.setAdapter(adapter);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so an item list and order header from an earlier
        // pass do not carry into the next transfer. The four ids stored by Next are left in place.
        clearDumpData();
    }

    private void clearDumpData() {
        NoOrderDumpStore store = NoOrderDumpStore.getInstance();
        store.setItemDtos(null);
        store.setOrderHeader(null);
    }
}
