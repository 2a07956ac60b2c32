/*
 * Deprecated screen for choosing a customer before a receive without an order. initData loads the
 * "BaCustByHouse" enum list into one spinner. The submit button wraps the chosen id in a
 * NoOrderSubmit with an empty container list and stores it in AppSession with a fresh
 * batch-property map. It then opens CarriersActivity. CarriersActivity's own next button builds
 * and stores a new NoOrderSubmit, which replaces the one stored here.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Compilers warn on uses of this class because of the annotation. Its behavior is unchanged.
 */
@Deprecated
public class ChooseCustActivity extends BaseToolbarActivity {

    /**
     * This field is assigned by ChooseCustActivity_ViewBinding, which also wires submit_btn to
     * onClick.
     */
    @BindView(R.id.sp_factory)
    Spinner spFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cust;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
       loadCustomers();
    }

    private void loadCustomers() {
        // The dialog is closed in both the success and the error callback.
        showProgressDialog(R.string.in_progress);
        EnumRequest enumRequest=new EnumRequest();
        enumRequest.setEnumType("BaCustByHouse");
        BaseRequest<EnumRequest> request=new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this){
            @Override
            protected void onSuccess(EnumResponse data) {
                dismissProgressDialog();
                // A null or empty list leaves the spinner without an adapter and shows cust_error.
                // onClick then fails the same check.
                if (data != null && data.getEnumDtoList() != null && data.getEnumDtoList().size() != 0) {
                    ArrayAdapter custApter = new ArrayAdapter<>(mContext,R.layout.spinner_view,data.getEnumDtoList());
                    custApter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spFactory.setAdapter(custApter);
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


    @OnClick(R.id.submit_btn)
    public void onClick() {
        EnumDto custDto =null;
        try {
            // getSelectedItem is null when nothing is loaded. The catch guards only the cast to
            // EnumDto.
            custDto = (EnumDto) spFactory.getSelectedItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (custDto==null){
            ToastUtils2.showError(R.string.cust_error);
            return;
        }
        NoOrderSubmit submit=new NoOrderSubmit();
        // Only the customer id and an empty container list are filled in. Order type and carrier
        // are left for the next screen.
        submit.setCustId(custDto.getId());
        submit.setContainerList(new ArrayList<>());
        AppSession.getInstance().setNoOrderSubmit(submit);
        // A new empty map resets batch properties from any previous receive.
        AppSession.getInstance().setBatchPropertyMap(new HashMap<String,List<BaStorageBatchPropertyDetailDto>>());
        jumpActivity(mContext, CarriersActivity.class);
    }
}
