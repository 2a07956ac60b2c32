/*
 * Runs the screen where the user builds up a set of inbound orders before receiving materials.
 * initView starts an enum request that fills the scan-type spinner, and it routes Enter key-ups
 * from all three input fields to onKey. onKey validates the typed value and starts one of three
 * requests to the same "AppRkPutGetPoInfo" service. Each accepted response is appended to
 * inwareResponses, and its PoInfoDto ids are appended to scannedPoIds, which backs the list.
 * onItemDelete keeps those two in step, the confirm button forwards the responses to
 * OrderReceiveScanMaterielActivity, and onRestart clears everything.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.arrivegood.adapter.OrderNumberAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.util.StringUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.NoScrollListview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanOrderActivity extends BaseToolbarActivity implements View.OnKeyListener, OrderNumberAdapter.OnDeleteListener {

    @BindView(R.id.inware_order_num_et)
    NoAutoPopInputMethodEditText inwareOrderNumEt;
    @BindView(R.id.purchase_order_num_et)
    NoAutoPopInputMethodEditText purchaseOrderNumEt;
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    @BindView(R.id.scan_num_et)
    NoAutoPopInputMethodEditText scanNumEt;
    @BindView(R.id.order_lv)
    NoScrollListview orderLv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * Last enum response for the scan-type spinner; stays null until loading succeeds with a
     * response, and while null onKey refuses scan-number input.
     */
    private EnumResponse scanTypeResponse;
    /**
     * Enum category sent to "AppEnumGetValues" to get the scan-type choices.
     */
    private String enumType = "scan_pn_type1";
    /**
     * Ids shown as list rows, in the order of every PoInfoDto across inwareResponses; onItemDelete
     * depends on that alignment to map a row back to its DTO.
     */
    List<String> scannedPoIds = new ArrayList<>();
    private OrderNumberAdapter orderAdapter;
    /**
     * Most recent accepted response; its custId is copied into each later request until onRestart
     * clears it.
     */
    private ScanInWareOrderResponse inwareResponse;
    /**
     * Every accepted response in arrival order; this is what the confirm button hands to the next
     * screen.
     */
    private List<ScanInWareOrderResponse> inwareResponses = new ArrayList<>();
    /**
     * Bundle key under which the response list is passed on.
     */
    private String responsesKey = "scanInWareOrderResponses";

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadIndicator();
        // Runs asynchronously; until it succeeds, scanTypeResponse is null and scan-number entry
        // is rejected.
        loadScanTypes();
        // All three fields share one listener, and onKey tells them apart by view id.
        inwareOrderNumEt.setOnKeyListener(this);
        purchaseOrderNumEt.setOnKeyListener(this);
        scanNumEt.setOnKeyListener(this);

    }


    /**
     * 描述：加载扫描方式；
     * <p>
     */
    private void loadScanTypes() {
        // Asks for the values of the enumType category, then shows their names in the spinner
        // while keeping the full response so that onKey can map a name back to its id.
        EnumRequest enumRequest = new EnumRequest();
        enumRequest.setEnumType(enumType);
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        request.setData(enumRequest);
        ServiceHolder.getService().getEnumValues(request)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>(this) {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        scanTypeResponse = response;
                        List<String> names = new ArrayList<>();
                        // A null response or an empty list leaves the spinner with no items rather
                        // than failing.
                        if (response != null && response.getEnumDtoList().size() > 0) {
                            final List<EnumDto> enumDtoList = response.getEnumDtoList();
                            for (int i = 0; i < enumDtoList.size(); i++) {
                                names.add((enumDtoList.get(i)).getName());
                            }
                        }
                        //将适配器需要展示的数据传递给适配器对示例进行初始化
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ScanOrderActivity.this, R.layout.spinner_view, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        //将适配器添加到下拉列表上
                        scanTypeSp.setAdapter(adapter);
                        // Reads the user record stored under key 1 and passes its identity mode to
                        // setDefaultMaterielType together with the spinner, so the preselection
                        // follows the logged-in user.
                        String materIdentityMode = DaoManager.getInstance().getDaoSession().getUserDao().load(1L).getMaterIdentityMode();
                        setDefaultMaterielType(scanTypeSp, materIdentityMode);

                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                    }
                }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up is handled, so the key-down and all other keys fall through to the
        // view's own handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//监听回车按键
            switch (v.getId()) {
                case R.id.inware_order_num_et:
                    onKeyDownselectAll(inwareOrderNumEt);
                    String inwareOrderNum = inwareOrderNumEt.getText().toString();
                    if (StringUtils.isBlank(inwareOrderNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.inware_order_hint));
                        return true;
                    }

                    // The typed text is compared with ids already in the list; this catches a
                    // repeat scan before any request is sent.
                    if (!TextUtils.isEmpty(inwareOrderNum)) {
                        for (int i = 0; i < scannedPoIds.size(); i++) {
                            if (inwareOrderNum.equals(scannedPoIds.get(i))) {
                                ToastUtils2.showInfo(getResources().getString(R.string.num_already_scan));
                                return true;
                            }
                        }
                    }

                    queryByPoId(inwareOrderNum);
                    return true;//因为这个View会处理OnKey事件,所以返回的值为true
                case R.id.purchase_order_num_et:
                    onKeyDownselectAll(purchaseOrderNumEt);
                    String purchaseOrderNum = purchaseOrderNumEt.getText().toString();
                    if (StringUtils.isBlank(purchaseOrderNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.purchase_order_hint));
                        return true;
                    }

                    if (!TextUtils.isEmpty(purchaseOrderNum)) {
                        for (int i = 0; i < scannedPoIds.size(); i++) {
                            if (purchaseOrderNum.equals(scannedPoIds.get(i))) {
                                ToastUtils2.showInfo(getResources().getString(R.string.num_already_scan));
                                return true;
                            }
                        }
                    }

                    // Duplicates in the response itself are checked again in queryByOrderId,
                    // because one purchase order can expand to several ids.
                    queryByOrderId(purchaseOrderNum);
                    return true;//因为这个View会处理OnKey事件,所以返回的值为true
                case R.id.scan_num_et:
                    onKeyDownselectAll(scanNumEt);
                    String scanNum = scanNumEt.getText().toString();
                    if (TextUtils.isEmpty(scanNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.please_scan));
                        return true;
                    }
                    // scanTypeResponse is null if the enum request has not yet returned or
                    // returned nothing.
                    if (scanTypeResponse == null) {
                        ToastUtils2.showInfo(getResources().getString(R.string.choose_scan_type));
                        return true;
                    }
                    // The spinner holds only names, so the selected name is looked up in
                    // scanTypeResponse to get the id the server expects.
                    String typeName = (String) scanTypeSp.getSelectedItem();
                    // Stays empty when no name matches, for example when the spinner has no items
                    // and getSelectedItem is null; the loop does not break, so if names repeat,
                    // the last match wins.
                    String type = "";
                    for (int i = 0; i < scanTypeResponse.getEnumDtoList().size(); i++) {
                        EnumDto enumDto = scanTypeResponse.getEnumDtoList().get(i);
                        if (TextUtils.equals(typeName, enumDto.getName())) {
                            type = enumDto.getId();
                        }
                    }

                    queryByPn(scanNum, type);
                    return true;//因为这个View会处理OnKey事件,所以返回的值为true
            }
            // An Enter key-up on any other view is also consumed.
            return true;
        }
        return false;//返回false表示这个View不会处理OnKey事件
    }


    /**
     * 描述：根据入库单号扫描查询；
     * <p>
     */
    private void queryByPoId(String poId) {
        // Sends the typed id as poId; the dialog stays up until one of the two callbacks dismisses
        // it.
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanInWareOrderRequest inwareOrderRequest = new ScanInWareOrderRequest();
        inwareOrderRequest.setPoId(poId);
        // Reusing the custId of the previous accepted response links this scan to the same
        // customer's data.
        if (inwareResponse != null && inwareResponse.getCustId() != null) {
            inwareOrderRequest.setCustId(inwareResponse.getCustId());
        }
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        request.setData(inwareOrderRequest);
        ServiceHolder.getService().getPoInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<ScanInWareOrderResponse>() {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.success));
                        // The response and its ids are appended in the same order, which keeps
                        // each list row aligned with its PoInfoDto for onItemDelete.
                        inwareResponse = response;
                        inwareResponses.add(response);
                        if (response != null && response.getPoInfoDtos() != null && response.getPoInfoDtos().size() != 0) {
                            List<PoInfoDto> poInfoDtos = response.getPoInfoDtos();
                            for (int i = 0; i < poInfoDtos.size(); i++) {
                                PoInfoDto poInfoDto = poInfoDtos.get(i);
                                String orderId = poInfoDto.getPoId();
                                scannedPoIds.add(orderId);
                            }
                        }
                        refreshOrderList();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }


    /**
     * 描述：根据采购单 扫描查询；
     * <p>
     */
    private void queryByOrderId(String orderId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanInWareOrderRequest inwareOrderRequest = new ScanInWareOrderRequest();
        // Sends the typed value as orderId, and the server may answer with several PoInfoDto
        // entries.
        inwareOrderRequest.setOrderId(orderId);
        if (inwareResponse != null && inwareResponse.getCustId() != null) {
            inwareOrderRequest.setCustId(inwareResponse.getCustId());
        }
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        request.setData(inwareOrderRequest);
        ServiceHolder.getService().getPoInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<ScanInWareOrderResponse>() {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse response) {
                        dismissProgressDialog();
                        // The response is dropped only when every returned id is already listed;
                        // for example, if it returns P1 and P2 and only P1 is listed, the response
                        // is kept and both ids are appended. Such an early return shows no success
                        // toast and leaves both lists and the screen unchanged.
                        if (response != null && response.getPoInfoDtos() != null && response.getPoInfoDtos().size() != 0) {
                            boolean allScanned = true;
                            for (PoInfoDto poInfoDto : response.getPoInfoDtos()) {
                                if (!scannedPoIds.contains(poInfoDto.getPoId())) {
                                    allScanned = false;
                                }
                            }
                            if (allScanned) {
                                ToastUtils2.showInfo(getResources().getString(R.string.num_already_scan));
                                return;
                            }
                        }
                        ToastUtils2.showSuccess(getResources().getString(R.string.success));
                        inwareResponse = response;
                        inwareResponses.add(response);
                        // Same append as in queryByPoId, so that rows and DTOs stay aligned.
                        if (response != null && response.getPoInfoDtos() != null && response.getPoInfoDtos().size() != 0) {
                            List<PoInfoDto> poInfoDtos = response.getPoInfoDtos();
                            for (int i = 0; i < poInfoDtos.size(); i++) {
                                PoInfoDto poInfoDto = poInfoDtos.get(i);
                                String poId = poInfoDto.getPoId();
                                scannedPoIds.add(poId);
                            }
                        }
                        refreshOrderList();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }


    /**
     * 描述：根据条码、PN  扫描查询；
     * <p>
     */
    private void queryByPn(String pn, String scanType) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanInWareOrderRequest inwareOrderRequest = new ScanInWareOrderRequest();
        // scanType is the enum id chosen in onKey, which may be empty when no spinner name
        // matched.
        inwareOrderRequest.setPn(pn);
        inwareOrderRequest.setScanType(scanType);
        if (inwareResponse != null && inwareResponse.getCustId() != null) {
            inwareOrderRequest.setCustId(inwareResponse.getCustId());
        }
        BaseRequest<ScanInWareOrderRequest> request = new BaseRequest<>("AppRkPutGetPoInfo");
        request.setData(inwareOrderRequest);
        ServiceHolder.getService().getPoInfo(request)
                .enqueue(new ResultCallback(new ApiCallback<ScanInWareOrderResponse>() {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.success));
                        inwareResponse = response;
                        inwareResponses.add(response);
                        if (response != null && response.getPoInfoDtos() != null && response.getPoInfoDtos().size() != 0) {
                            List<PoInfoDto> poInfoDtos = response.getPoInfoDtos();
                            for (int i = 0; i < poInfoDtos.size(); i++) {
                                PoInfoDto poInfoDto = poInfoDtos.get(i);
                                String poId = poInfoDto.getPoId();
                                scannedPoIds.add(poId);
                            }
                        }
                        refreshOrderList();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /*刷新页面列表*/
    public void refreshOrderList() {
        // A new adapter is built over scannedPoIds on every refresh, and this activity is
        // registered again as its delete listener.
        orderAdapter = new OrderNumberAdapter(this, scannedPoIds);
        orderAdapter.setOnDeleteListener(this);
        orderLv.setAdapter(orderAdapter);
    }

    @Override
    public void onItemDelete(int position) {
        // Rows follow the responses' PoInfoDtos in order, so the row maps to one PoInfoDto. That
        // entry is removed from its response, and the response is dropped once it has none left.
        int row = position;
        // Example: with response A holding 2 DTOs and B holding 3, deleting position 3 skips A
        // (row becomes 3 - 2 = 1), then removes B's second DTO.
        for (int i = 0; i < inwareResponses.size(); i++) {
            List<PoInfoDto> poInfoDtos = inwareResponses.get(i) == null ? null : inwareResponses.get(i).getPoInfoDtos();
            if (poInfoDtos == null) {
                continue;
            }
            if (row < poInfoDtos.size()) {
                poInfoDtos.remove(row);
                if (poInfoDtos.isEmpty()) {
                    inwareResponses.remove(i);
                }
                break;
            }
            row -= poInfoDtos.size();
        }
        // Removed only after the loop, so that the same position also indexes the displayed id
        // list.
        scannedPoIds.remove(position);
        orderAdapter.notifyDataSetChanged();

    }


    @Override
    @OnClick({R.id.sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // At least one accepted response is required before moving on.
                if (inwareResponses == null || inwareResponses.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.inware_order_hint));
                    return;
                }
                Bundle mBundle = new Bundle();
                // ArrayList implements Serializable, so the list itself can go into the bundle as
                // is.
                mBundle.putSerializable(responsesKey, (Serializable) inwareResponses);
                jumpActivity(mContext, OrderReceiveScanMaterielActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_order;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the material screen, starts a fresh batch.
        scannedPoIds.clear();
        // the adapter only exists once something has been scanned
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        // With no previous response, the next request carries no custId.
        inwareResponse = null;
        inwareResponses.clear();
        inwareOrderNumEt.setText(null);
        purchaseOrderNumEt.setText(null);
        scanNumEt.setText(null);
    }
}
