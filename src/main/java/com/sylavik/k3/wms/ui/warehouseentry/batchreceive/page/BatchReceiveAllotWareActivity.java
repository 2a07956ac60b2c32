/*
 * Lets a user give the containers of a batch receiving session a storage place and a storage
 * container, then save or submit the putaway. All shared state is in the ReceiveSession
 * singleton's submit param. On open, the server is asked to suggest a place for the last
 * container, with earlier containers excluded. Its reply also decides whether the storage
 * container field can be edited. Save and submit check the fields, may call
 * AppCheckPlaceContainer, and then write the place and container onto the session's containers and
 * their items. Save goes back to container scanning, while submit posts the whole param through
 * AppRkPutSubmit, with optional label printing before either screen change.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ConsultWareActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareRequest2;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto1;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PlaceContainerCheckDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.util.bluetoothprint.label.PrinterHelper;
import com.sylavik.k3.wms.util.bluetoothprint.view.ConnectActivity;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchReceiveAllotWareActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.receive_good_container_num_tv)
    TextView receiveGoodContainerNumTv;
    @BindView(R.id.ware_num_et)
    NoAutoPopInputMethodEditText wareNumEt;
    @BindView(R.id.storage_container_et)
    NoAutoPopInputMethodEditText storageContainerEt;
    @BindView(R.id.consult_ware_btn)
    Button consultWareBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.receive_good_container_ll)
    LinearLayout receiveGoodContainerLl;

    /**
     * Passed to jumpActivityForResult when opening the consult screen; onActivityResult tests only
     * the result code, not this value.
     */
    private int requestCode = 0x0000;
    /**
     * Bundle key under which the serialized ConsultWareRequest is handed to the consult screen.
     */
    private String consultRequestKey = "consultWareRequest";
    /**
     * Index into the session's container list, read only when containerMode is true; otherwise the
     * last container is used.
     */
    private int containerIndex = 0;
    /**
     * Chooses the target container: true uses containerIndex, false uses the last entry of the
     * list. When true, initData also skips the place suggestion request.
     */
    private boolean containerMode = false;
    /**
     * Whether the current place needs a separate storage container. Set by applyStorageState and
     * by each successful check response, and read by the save button to choose between a server
     * check and a local equality test.
     */
    private boolean storageManaged = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        receiveGoodContainerNumTv.setText(ReceiveSession.getInstance().getBatchNo());
        wareNumEt.setOnKeyListener(this);
        storageContainerEt.setOnKeyListener(this);
        // Once the submit param's type is "2" (submitPutaway sets it), the batch row and the save
        // button are hidden, so only submit is left.
        if (TextUtils.equals(ReceiveSession.getInstance().getSubmitParam().getType(), "2")) {
            receiveGoodContainerLl.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!containerMode) {
            requestAllotWare();
        }
    }

    /**
     * Builds an AppRkAssignPlace request for the last container and fills the place field with the
     * suggested place. It expects at least one container in the session, because
     * containerDtos.size() - 1 is used as an index.
     */
    private void requestAllotWare() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        AllotWareRequest2 request = new AllotWareRequest2();
        ReceiveSession session = ReceiveSession.getInstance();
        if (containerMode) {
            String containerId = ReceiveSession.getInstance().getSubmitParam().getContainerDtos().get(containerIndex).getContainerId();
            request.setContainerId(containerId);
        } else {
            List<ContainerDto> containerDtos = session.getSubmitParam().getContainerDtos();
            for (int i = 0; i < containerDtos.size(); i++) {
                TextUtils.equals(containerDtos.get(i).getContainerId(), session.getBatchNo());
            }
            String containerId = session.getBatchNo();
            request.setContainerId(containerId);
        }
        // Stamps the scanned order's customer id onto every item of every container in the
        // session, in place, before the request is built.
        List<ContainerDto> containerDtos = ReceiveSession.getInstance().getSubmitParam().getContainerDtos();
        for (int i = 0; i < containerDtos.size(); i++) {
            List<CreatePutAwayItem> createPutAwayItems = containerDtos.get(i).getContainerInfo();
            for (int m = 0; m < createPutAwayItems.size(); m++) {
                createPutAwayItems.get(m).setCustId(session.getScanResponse().getCustId());
            }
        }
        // Only the last container's items are sent for assignment; all earlier containers go in
        // the exclude list. For example, with 3 containers, the items of index 2 are assigned and
        // indexes 0 and 1 are excluded.
        request.setAssignPlaceItemDtos(containerDtos.get(containerDtos.size() - 1).getContainerInfo());
        List<ContainerDto> list = new ArrayList<>();
        for (int j = 0; j < containerDtos.size() - 1; j++) {
            list.add(containerDtos.get(j));
        }
        request.setExcludeDtoList(list);
        BaseRequest<AllotWareRequest2> base = new BaseRequest<>("AppRkAssignPlace");
        base.setData(request);
        ServiceHolder.getService().assignPlace(base)
                .enqueue(new ResultCallback<>(new ApiCallback<AllotWareResponse>(this) {
                    @Override
                    protected void onSuccess(AllotWareResponse result) {
                        dismissProgressDialog();
                        if (result != null) {
                            // The place is written before applyStorageState, because the
                            // non-managed branch copies this text into the storage field.
                            wareNumEt.setText(result.getPlaceId());
                            applyStorageState(result.getContainerManage(), result.getStorageContainerId());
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
     * Sets the storage container field from a server flag. A null flag changes nothing. False
     * disables the field and mirrors the place number into it, so save's equality test passes.
     * True enables the field and fills it with the given container id, or with the batch number
     * when the id is empty and the session's customer order number is "0". Then it focuses and
     * selects the field for scanning.
     */
    private void applyStorageState(Boolean toManage, String containerId) {
        if (toManage == null) {
            return;
        }
        storageContainerEt.setEnabled(toManage);
        if (!toManage) {
            storageContainerEt.setText(wareNumEt.getText().toString());
            storageManaged = false;
        } else {
            storageManaged = true;
            if (!TextUtils.isEmpty(containerId)) {
                storageContainerEt.setText(containerId);
            } else {
                if ("0".equals(ReceiveSession.getInstance().getCustOrderNo()))
                    storageContainerEt.setText(receiveGoodContainerNumTv.getText().toString());
            }
            storageContainerEt.requestFocus();
            storageContainerEt.selectAll();
        }
        // Runs for both flag values, but not after the null early return.
        wareNumEt.selectAll();
    }

    @OnClick({R.id.consult_ware_btn, R.id.save_btn, R.id.submit_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consult_ware_btn:
                jumpToConsultWare();
                break;
            case R.id.save_btn:
                // Both fields must be non-empty before any check or binding is attempted.
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                }
                // For a managed place, the container is checked on the server with both ids, and
                // the result is bound as a save, not a submit.
                if (storageManaged)
                    checkWareAndContainer(false, true, false);
                else {
                    // For a non-managed place, the container must equal the place number, which
                    // applyStorageState arranges by copying it, and no server call is made.
                    if (TextUtils.equals(wareNumEt.getText().toString(), storageContainerEt.getText().toString())) {
                        bindPlaceAndContainer(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), false);
                    } else {
                        ToastUtils2.showWarning(R.string.container_not_equals_ware);
                    }
                }
                break;
            case R.id.submit_btn:
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                }
                // Submit always runs a place-type check with both ids. The success path rebinds
                // and then calls submitPutaway.
                checkWareAndContainer(true, true, true);
                break;
            default:
                break;
        }
    }

    /**
     * place chooses the check type ("place" or "container"), whether applyStorageState runs on
     * success, and which field gets focus on failure. both sends both ids and binds on success;
     * without it, only one id is sent and a "can use" toast is shown. Callers: Enter on the place
     * field and the consult result use (true,false,false), managed save uses (false,true,false),
     * submit uses (true,true,true).
     */
    private void checkWareAndContainer(boolean place, boolean both, boolean isSubmit) {
        showProgressDialog(R.string.in_progress);
        CheckWareRequest request = new CheckWareRequest();
        request.setType(place ? "place" : "container");
        String ware = wareNumEt.getText().toString();
        String storage = storageContainerEt.getText().toString();
        if (both) {
            request.setPlaceId(ware);
            request.setContainerId(storage);
        } else if (place)
            request.setPlaceId(ware);
        else
            request.setContainerId(storage);
        BaseRequest<CheckWareRequest> base = new BaseRequest<>("AppCheckPlaceContainer");
        base.setData(request);
        ServiceHolder.getService().checkPlaceContainer(base)
                .enqueue(new ResultCallback<>(new ApiCallback<CheckWareResponse>(this) {
                    @Override
                    protected void onSuccess(CheckWareResponse result) {
                        dismissProgressDialog();
                        // A null body counts as a failed check, and nothing is bound.
                        if (result == null)
                            ToastUtils2.showError(R.string.check_contianer_error);
                        else {
                            // A null containerManage leaves the boolean field as it was, as
                            // applyStorageState does.
                            if (result.getContainerManage() != null)
                                storageManaged = result.getContainerManage();
                            if (place) {
                                applyStorageState(result.getContainerManage(), result.getContainerId());
                            }
                            // The fields are read again here, not captured earlier, because
                            // applyStorageState may have just rewritten the storage field. On
                            // submit to a non-managed place, for example, the place number is
                            // bound as the storage container.
                            if (both)
                                bindPlaceAndContainer(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), isSubmit);
                            else
                                ToastUtils2.showSuccess(R.string.can_use);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        // Focus goes back to the field that was being checked, so the user can
                        // rescan it.
                        if (place)
                            wareNumEt.requestFocus();
                        else
                            storageContainerEt.requestFocus();
                    }
                }));
    }

    /**
     * Writes the place and storage container onto the target container and onto each of its items.
     * Outside containerMode the target is the last container, and the PO scan totals are then
     * recomputed. submit picks between the save flow and submitPutaway.
     */
    private void bindPlaceAndContainer(String wareNum, String storage, boolean submit) {
        if (containerMode) {
            ContainerDto containerDto = ReceiveSession.getInstance().getSubmitParam().getContainerDtos().get(containerIndex);
            containerDto.setStorageContainerId(storage);
            containerDto.setPlaceId(wareNum);
            for (CreatePutAwayItem item : containerDto.getContainerInfo()) {
                item.setStorageContainerId(storage);
                item.setPlaceId(wareNum);
            }
        } else {
            List<ContainerDto> containerDtos = ReceiveSession.getInstance().getSubmitParam().getContainerDtos();
            ContainerDto containerDto = containerDtos.get(containerDtos.size() - 1);
            containerDto.setPlaceId(wareNum);
            containerDto.setStorageContainerId(storage);
            for (CreatePutAwayItem item : containerDto.getContainerInfo()) {
                item.setPlaceId(wareNum);
                item.setStorageContainerId(storage);
            }
            refreshPoScanQty(containerDtos);
        }
        // After a save, printing is optional. Either way the next container of this batch is
        // scanned on BatchReceiveContainerActivity.
        if (!submit) {
            ToastUtils2.showSuccess(R.string.modify_success);
            if (SpHelper.getDefault().getBoolean("ifPrintWare")) {
                printAndNext("1");
            } else {
                jumpActivity(mContext, BatchReceiveContainerActivity.class);
            }
        } else {
            submitPutaway();
        }
    }

    /**
     * Recomputes scanQty on the first PO's items as the sum of item scanQty across all containers,
     * grouped by poItemId. For example, items (7, 2), (7, 3) and (9, 1) give PO item 7 a total of
     * 5 and PO item 9 a total of 1, and any other PO item gets ZERO.
     */
    private void refreshPoScanQty(List<ContainerDto> containerDtos) {
        List<PoItemDto> poItems = ReceiveSession.getInstance().getScanResponse().getPoInfoDtos().get(0).getPoItemDtos();
        Map<Long, BigDecimal> map = new HashMap<>();
        for (ContainerDto containerDto : containerDtos) {
            for (CreatePutAwayItem item : containerDto.getContainerInfo()) {
                Long pid = item.getPoItemId();
                if (map.containsKey(pid)) {
                    map.put(pid, map.get(pid).add(item.getScanQty()));
                } else {
                    map.put(pid, item.getScanQty());
                }
            }
        }
        // Existing totals on the PO items are overwritten, not added to, so each call reflects the
        // current container list.
        for (PoItemDto item : poItems) {
            Long id = item.getItemId();
            if (map.containsKey(id))
                item.setScanQty(map.get(id));
            else
                item.setScanQty(BigDecimal.ZERO);
        }
    }

    /**
     * Builds a ConsultWareRequest from the first item of the target container plus one
     * PlaceContainerCheckDto per item, then opens ConsultWareActivity for a result.
     */
    private void jumpToConsultWare() {
        ConsultWareRequest consultWareRequest = new ConsultWareRequest();
        ScanInWareOrderResponse scanResponse = ReceiveSession.getInstance().getScanResponse();
        consultWareRequest.setCustId(scanResponse.getCustId());
        List<ContainerDto> containerDtos = ReceiveSession.getInstance().getSubmitParam().getContainerDtos();

        // Reads the first item of the last container, so that container must have at least one
        // item. The value is replaced below when the target container has items.
        consultWareRequest.setMaterialId(containerDtos.get(containerDtos.size() - 1).getContainerInfo().get(0).getMaterialId());

        ContainerDto containerDto;
        ReceiveSession session = ReceiveSession.getInstance();
        if (containerMode) {
            containerDto = ReceiveSession.getInstance().getSubmitParam().getContainerDtos().get(containerIndex);
        } else {
            // Outside containerMode, the attributes come from the last container, the one used
            // above.
            containerDto = containerDtos.get(containerDtos.size() - 1);
        }
        List<CreatePutAwayItem> items = containerDto.getContainerInfo();
        // Header attributes come only from the first item, and the consulted container id is set
        // only when there are items.
        if (items != null && items.size() > 0) {
            CreatePutAwayItem item = items.get(0);
            consultWareRequest.setMaterialId(item.getMaterialId());
            consultWareRequest.setProDate(item.getProDate());
            consultWareRequest.setExpDate(item.getExpDate());
            consultWareRequest.setSupplierId(item.getSupplierId());
            consultWareRequest.setOrderId(item.getOrderId());
            consultWareRequest.setProjectCode(item.getProjectCode());
            consultWareRequest.setBatchCode(item.getBatchCode());
            consultWareRequest.setMaterialQuality(item.getMaterialQuality());
            consultWareRequest.setStockId(item.getStockId());
            consultWareRequest.setBatch1(item.getBatch1());
            consultWareRequest.setBatch2(item.getBatch2());
            consultWareRequest.setBatch3(item.getBatch3());
            consultWareRequest.setBatch4(item.getBatch4());
            consultWareRequest.setBatch5(item.getBatch5());
            consultWareRequest.setBatch6(item.getBatch6());
            consultWareRequest.setBatch7(item.getBatch7());
            consultWareRequest.setBatch8(item.getBatch8());
            consultWareRequest.setBatch9(item.getBatch9());
            consultWareRequest.setBatch10(item.getBatch10());
            consultWareRequest.setBatch11(item.getBatch11());
            consultWareRequest.setBatch12(item.getBatch12());
            consultWareRequest.setBatch13(item.getBatch13());
            consultWareRequest.setBatch14(item.getBatch14());
            consultWareRequest.setBatch15(item.getBatch15());
            consultWareRequest.setBatch16(item.getBatch16());
            consultWareRequest.setBatch17(item.getBatch17());
            consultWareRequest.setBatch18(item.getBatch18());
            consultWareRequest.setBatch19(item.getBatch19());
            consultWareRequest.setBatch20(item.getBatch20());
            consultWareRequest.setContainerId(containerDto.getContainerId());
        }
        List<PlaceContainerCheckDto> placeContainerCheckDtoList = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                CreatePutAwayItem item = items.get(i);
                PlaceContainerCheckDto placeContainerCheckDto = new PlaceContainerCheckDto();
                placeContainerCheckDto.setMaterialId(item.getMaterialId());
                placeContainerCheckDto.setProDate(item.getProDate());
                placeContainerCheckDto.setExpDate(item.getExpDate());
                placeContainerCheckDto.setSupplierId(item.getSupplierId());
                placeContainerCheckDto.setOrderId(item.getOrderId());
                placeContainerCheckDto.setProjectCode(item.getProjectCode());
                placeContainerCheckDto.setBatchCode(item.getBatchCode());
                placeContainerCheckDto.setMaterialQuality(item.getMaterialQuality());
                placeContainerCheckDto.setStockId(item.getStockId());
                placeContainerCheckDto.setBatch1(item.getBatch1());
                placeContainerCheckDto.setBatch2(item.getBatch2());
                placeContainerCheckDto.setBatch3(item.getBatch3());
                placeContainerCheckDto.setBatch4(item.getBatch4());
                placeContainerCheckDto.setBatch5(item.getBatch5());
                placeContainerCheckDto.setBatch6(item.getBatch6());
                placeContainerCheckDto.setBatch7(item.getBatch7());
                placeContainerCheckDto.setBatch8(item.getBatch8());
                placeContainerCheckDto.setBatch9(item.getBatch9());
                placeContainerCheckDto.setBatch10(item.getBatch10());
                placeContainerCheckDto.setBatch11(item.getBatch11());
                placeContainerCheckDto.setBatch12(item.getBatch12());
                placeContainerCheckDto.setBatch13(item.getBatch13());
                placeContainerCheckDto.setBatch14(item.getBatch14());
                placeContainerCheckDto.setBatch15(item.getBatch15());
                placeContainerCheckDto.setBatch16(item.getBatch16());
                placeContainerCheckDto.setBatch17(item.getBatch17());
                placeContainerCheckDto.setBatch18(item.getBatch18());
                placeContainerCheckDto.setBatch19(item.getBatch19());
                placeContainerCheckDto.setBatch20(item.getBatch20());
                // The dto is added before its remaining setters run; the list holds the same
                // object, so those values still reach the request.
                placeContainerCheckDtoList.add(placeContainerCheckDto);

                placeContainerCheckDto.setHouseId(DbDataUtils.getUser().getHouseId());
                placeContainerCheckDto.setCustId(scanResponse.getCustId());
                placeContainerCheckDto.setState(item.getState());
                placeContainerCheckDto.setWmBatchPropertyId(item.getWmBatchPropertyId());
            }
        }
        consultWareRequest.setCustId(scanResponse.getCustId());
        consultWareRequest.setPlaceContainerCheckDtos(placeContainerCheckDtoList);
        Bundle bundle = new Bundle();
        bundle.putSerializable(consultRequestKey, consultWareRequest);
        jumpActivityForResult(mContext, ConsultWareActivity.class, requestCode, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x0002 is handled. The chosen place fills the place field and gets a
        // place-only check, which updates the storage field but binds nothing.
        if (resultCode == 0x0002) {
            AssignPlaceDto1 place = (AssignPlaceDto1) data.getSerializableExtra("AssignPlace");
            String placeId = place.getPlaceId();
            wareNumEt.setText(placeId);
            checkWareAndContainer(true, false, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allot_ware;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (v.getId()) {
                        case R.id.ware_num_et:
                            if (TextUtils.isEmpty(wareNumEt.getText())) {
                                ToastUtils2.showError(R.string.storage_ware_error_hint);
                                result = true;
                            } else {
                                checkWareAndContainer(true, false, false);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * 上架提交入库单
     */
    public void submitPutaway() {
        // With no submit param or an empty container list, nothing is sent.
        if (!hasContainerDtos()) {
            ToastUtils2.showError(R.string.sumbit_error);
        } else {
            showProgressDialog(R.string.in_progress);
            BaseRequest<SubmitInParamDto> base = new BaseRequest<>("AppRkPutSubmit");
            //set submit type
            SubmitInParamDto submitParam = ReceiveSession.getInstance().getSubmitParam();
            // Marks the session param as type "2" before sending, which is the value initView uses
            // to hide the save path.
            submitParam.setType("2");
            // Only the first container's items have their tags filled here. Each tag takes the
            // item's place id, its receiving container id (not the storage container) and its PO
            // id as the order id.
            List<CreatePutAwayItem> information = submitParam.getContainerDtos().get(0).getContainerInfo();
            for (CreatePutAwayItem itemAction : information) {
                if (itemAction.getTags() != null && itemAction.getTags().size() > 0) {
                    for (TagActionDto tagActionDto : itemAction.getTags()) {
                        tagActionDto.setPlaceId(itemAction.getPlaceId());
                        tagActionDto.setContainerId(itemAction.getContainerId());
                        tagActionDto.setOrderId(itemAction.getPoId());
                    }
                }
            }
            // The whole session param, including every container, is sent as the request body.
            base.setData(ReceiveSession.getInstance().getSubmitParam());
            ServiceHolder.getService().submitPutAway(base)
                    .enqueue(new ResultCallback<>(new ApiCallback<SubmitOutParamDto>() {
                        @Override
                        protected void onSuccess(SubmitOutParamDto result) {
                            dismissProgressDialog();
                            // The new putaway id is appended to the success message.
                            ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + result.getPutawayId());
                            if (SpHelper.getDefault().getBoolean("ifPrintWare")) {
                                // "2" tells printAndNext to go to the order scan screen after
                                // printing.
                                printAndNext("2");
                            } else
                                jumpActivity(mContext, BatchReceiveScanOrderActivity.class);
                        }

                        @Override
                        protected void showError(ApiError error) {
                            dismissProgressDialog();
                            ToastUtils2.showError(error.getMessage());
                            super.showError(error);
                        }
                    }));
        }
    }

    /**
     * 判断容器数据是否存在
     *
     * @return 容器列表非空时为 true
     */
    private boolean hasContainerDtos() {
        SubmitInParamDto dto = ReceiveSession.getInstance().getSubmitParam();
        if (dto == null)
            return false;
        List<ContainerDto> containerDtos = dto.getContainerDtos();
        if (containerDtos == null || containerDtos.size() == 0)
            return false;
        return true;
    }

    /**
     * Prints the current place number and then navigates: "1" (save) goes to container scanning
     * and "2" (submit) goes to order scanning; any other value prints and stays. Printing needs
     * both a printer object on the application and a passing status check.
     */
    public void printAndNext(String saveOrSubmit) {
        String printText;
        //判断是否打开打印界面
        App mApplication = (App) getApplication();
        PrinterHelper printerHelper = new PrinterHelper(mApplication, this);
        if (mApplication.jqPrinter != null) {
            //判断有没有连接上打印机
            if (printerHelper.checkPrinterStatus()) {
                printText = wareNumEt.getText().toString();
                printerHelper.printText(printText);
                if (TextUtils.equals(saveOrSubmit, "1")) {
                    jumpActivity(mContext, BatchReceiveContainerActivity.class);
                }
                if (TextUtils.equals(saveOrSubmit, "2")) {
                    jumpActivity(mContext, BatchReceiveScanOrderActivity.class);
                }
            } else {
                // With the printer not ready, the print text and save-or-submit flag are passed to
                // ConnectActivity instead of printing here, and no navigation happens in this
                // method.
                Bundle bundle = new Bundle();
                bundle.putString("printType", "1");
                bundle.putString("saveOrSubmit", saveOrSubmit);
                bundle.putString("printText", wareNumEt.getText().toString());
                jumpActivity(mContext, ConnectActivity.class, bundle);
            }
        } else {
            // Same hand-off as above, for when the application holds no printer object at all.
            Bundle bundle = new Bundle();
            bundle.putString("printType", "1");
            bundle.putString("saveOrSubmit", saveOrSubmit);
            bundle.putString("printText", wareNumEt.getText().toString());
            jumpActivity(mContext, ConnectActivity.class, bundle);
        }
    }
}
