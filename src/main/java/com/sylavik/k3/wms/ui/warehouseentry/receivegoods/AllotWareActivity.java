/*
 * Lets the user assign a storage place and a storage container to a received container, then
 * either save it and go on to the next container or submit the whole putaway. All state lives in
 * the AppSession singleton's submit parameter: in edit mode (any intent extras) the container at
 * "POS" is changed, otherwise the last container in the list is. Save and submit both run the
 * place/container server check first, then saveWareAssignment writes the place and container into
 * the container and its items. A save then goes on to printing, automatic container creation or
 * container scanning, chosen by SpHelper flags. A submit posts the session submit parameter and
 * may reload the PO and start a new session with a server-generated container.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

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
import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.model.GenContainerCodeRequest;
import com.sylavik.k3.wms.model.GenContainerCodeResponse;
import com.sylavik.k3.wms.ui.returns.returnreceive.ReturnReceiveOrderActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareRequest2;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto1;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PlaceContainerCheckDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanContainerResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitInParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.SubmitOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.DaoManager;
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

/**
 * Implements OnKeyListener so that Enter on the place field triggers a place-only server check
 * without pressing a button.
 */
public class AllotWareActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.consult_ware_btn)
    Button consultWareBtn;
    @BindView(R.id.ware_num_et)
    NoAutoPopInputMethodEditText wareNumEt;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.receive_good_container_num_tv)
    TextView receiveGoodContainerNumTv;
    @BindView(R.id.receive_good_container_ll)
    LinearLayout receiveGoodContainerLl;
    @BindView(R.id.storage_container_et)
    NoAutoPopInputMethodEditText storageContainerEt;
    /**
     * Request code handed to ConsultWareActivity; onActivityResult never compares it and reacts to
     * result code 2 alone.
     */
    private int consultWareRequestCode = 0;
    /**
     * Key under which the serialized ConsultWareRequest is put into the bundle for
     * ConsultWareActivity.
     */
    private String consultWareBundleKey = "consultWareRequest";
    /**
     * Index into the session container list; only read when isEditingExisting is true, and it must
     * point at an existing container or the list lookups throw.
     */
    private int containerPosition = 0;
    /**
     * Becomes true whenever the launching intent carries any extras; it picks which container
     * saveWareAssignment and consultWare work on and stops initData from asking for a place.
     */
    private boolean isEditingExisting = false;  //是否存在修改容器
    /**
     * Mirrors the last non-null container-management flag from the allocation or check response;
     * the Save button uses it to choose between a server check and a local equality test.
     */
    private boolean containerManage = false; //是否启用容器管理

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allot_ware;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A non-null extras bundle alone selects edit mode; if "POS" is absent, getInt returns 0
        // and the first container is edited.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isEditingExisting = true;
            containerPosition = bundle.getInt("POS");
            // The stored place and storage container of the edited container are shown as they
            // are, with no server allocation, since initData skips requestAllotWare in this mode.
            ContainerDto modifyContainerDto = AppSession.getInstance().getSubmitParam().getContainerDtos().get(containerPosition);
            receiveGoodContainerNumTv.setText(modifyContainerDto.getContainerId());
            storageContainerEt.setText(modifyContainerDto.getStorageContainerId());
            wareNumEt.setText(modifyContainerDto.getPlaceId());
            wareNumEt.setOnKeyListener(this);
            storageContainerEt.setOnKeyListener(this);
        } else {
            // In new mode the header shows the container id last kept in the session, which
            // requestAllotWare also sends as the container to place.
            receiveGoodContainerNumTv.setText(AppSession.getInstance().getLastMessage());
            wareNumEt.setOnKeyListener(this);
            storageContainerEt.setOnKeyListener(this);
        }
        // For type "2" only the submit path remains visible; submit still needs a non-empty
        // storage container field, which is then filled by updateStorageContainerState or the
        // edit-mode value.
        if (TextUtils.equals(AppSession.getInstance().getSubmitParam().getType(), "2")) {
            //二次入库不需要暂存容器
            receiveGoodContainerLl.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a new container gets a suggested place from the server; editing keeps what was
        // stored.
        if (!isEditingExisting) {
            requestAllotWare();
        }
    }

    /**
     * Asks the server to suggest a place for the last container's items while excluding every
     * earlier container, then fills the place and storage container fields from the reply.
     */
    private void requestAllotWare() {
        //获取库位
        showProgressDialog(getResources().getString(R.string.in_progress));
        AllotWareRequest2 allotWareRequest = new AllotWareRequest2();
        AppSession appSession = AppSession.getInstance();
        if (isEditingExisting) {
            List<ContainerDto> dtos = appSession.getSubmitParam().getContainerDtos();
            allotWareRequest.setContainerId(dtos.get(containerPosition).getContainerId());
        } else {
            List<ContainerDto> dtos = appSession.getSubmitParam().getContainerDtos();
            for (int i = 0; i < dtos.size(); i++) {
                if (TextUtils.equals(dtos.get(i).getContainerId(), appSession.getLastMessage())) {
                }
            }
            // The container id sent is the session's last message, the same value shown in the
            // header in new mode.
            allotWareRequest.setContainerId(appSession.getLastMessage());
        }
        //客户ID
        List<ContainerDto> dtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        for (int i = 0; i < dtos.size(); i++) {
            List<CreatePutAwayItem> items = dtos.get(i).getContainerInfo();
            for (int j = 0; j < items.size(); j++) {
                items.get(j).setCustId(appSession.getInWareOrder().getCustId());
            }
        }
        // Needs at least one container, otherwise get(size - 1) throws; with three containers the
        // items of index 2 are sent and indices 0 and 1 go into the exclude list.
        allotWareRequest.setAssignPlaceItemDtos(dtos.get(dtos.size() - 1).getContainerInfo());
        List<ContainerDto> excludeList = new ArrayList<>();
        for (int i = 0; i < dtos.size() - 1; i++) {
            ContainerDto dto = dtos.get(i);
            excludeList.add(dto);
        }
        allotWareRequest.setExcludeDtoList(excludeList);

        BaseRequest<AllotWareRequest2> baseRequest = new BaseRequest<>("AppRkAssignPlace");
        baseRequest.setData(allotWareRequest);
        // A null result leaves both fields empty; otherwise the place is shown first so
        // updateStorageContainerState can copy it when container management is off.
        ServiceHolder.getService().assignPlace(baseRequest).enqueue(new ResultCallback(new ApiCallback<AllotWareResponse>(this) {
            @Override
            protected void onSuccess(AllotWareResponse result) {
                dismissProgressDialog();
                if (result != null) {
                    wareNumEt.setText(result.getPlaceId());
                    updateStorageContainerState(result.getContainerManage(), result.getStorageContainerId());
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
     * A null flag changes nothing, not even the field's enabled state. False disables the storage
     * container field and fills it with the current place, so Save's equality test passes. True
     * enables it and takes the server container id, or, when that is empty and the session order
     * number is "0", the receiving container number. The cursor then moves to the storage
     * container field.
     */
    private void updateStorageContainerState(Boolean containerManage, String containerId) {
        if (containerManage == null) {
            return;
        }
        storageContainerEt.setEnabled(containerManage);
        if (!containerManage) {
            storageContainerEt.setText(wareNumEt.getText().toString());
            this.containerManage = false;
        } else {
            this.containerManage = true;
            if (!TextUtils.isEmpty(containerId)) {
                storageContainerEt.setText(containerId);
            } else if ("0".equals(AppSession.getInstance().getOrderNo())) {
                storageContainerEt.setText(receiveGoodContainerNumTv.getText().toString());
            }
            storageContainerEt.requestFocus();
            storageContainerEt.selectAll();
        }
        // Selecting the place text means the next scan into that field replaces it instead of
        // appending.
        wareNumEt.selectAll();
    }

    @Override
    @OnClick({R.id.consult_ware_btn, R.id.save_btn, R.id.submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consult_ware_btn:
                consultWare();
                break;
            case R.id.save_btn:
                // Both fields must be filled before either path runs, because the check request
                // and the saved values are built from them.
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                } else {
                    // With container management on, both ids go to the server as a "container"
                    // check and, on success, are saved without submitting; with it off, no server
                    // call is made.
                    if (containerManage) {
                        //开启容器管理的情况下进行校验
                        checkPlaceContainer(false, true, false);
                    } else {
                        // Without container management the storage container must equal the place,
                        // which is what updateStorageContainerState puts there when the flag is
                        // false.
                        if (TextUtils.equals(wareNumEt.getText().toString(), storageContainerEt.getText().toString())) {
                            saveWareAssignment(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), false);
                        } else {
                            ToastUtils2.showWarning(R.string.container_not_equals_ware);
                            return;
                        }
                    }
                }
                break;

            case R.id.submit_btn:
                //为空校验
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                } else {
                    // Submit always runs a "place" check of both ids; on success
                    // updateStorageContainerState runs before the fields are reread for saving, so
                    // a container-management-off reply replaces the container with the place
                    // before it is stored.
                    checkPlaceContainer(true, true, true);
                }
                break;
        }
    }

    /**
     * type selects the request type ("place" or "container"), whether a successful reply refreshes
     * the storage container field, and which field gets focus on error. isCheckBoth sends both ids
     * and saves on success; otherwise only the id matching type is sent and success just shows a
     * toast. isPrintWare is passed to saveWareAssignment, where true leads to submitPutaway.
     */
    private void checkPlaceContainer(boolean type, boolean isCheckBoth, final boolean isPrintWare) {
        //拼装校验参数
        showProgressDialog(R.string.in_progress);
        CheckWareRequest placeRequest = new CheckWareRequest();
        placeRequest.setType(type ? "place" : "container");
        // The ids are captured now for the request, but the save after success rereads the fields,
        // which may have been changed by then.
        String place = wareNumEt.getText().toString();
        String container = storageContainerEt.getText().toString();
        if (isCheckBoth) {
            placeRequest.setPlaceId(place);
            placeRequest.setContainerId(container);
        } else {
            if (type) {
                placeRequest.setPlaceId(place);
            } else {
                placeRequest.setContainerId(container);
            }
        }
        BaseRequest<CheckWareRequest> checkRequest = new BaseRequest<>("AppCheckPlaceContainer");
        checkRequest.setData(placeRequest);
        ServiceHolder.getService().checkPlaceContainer(checkRequest).enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>(this) {
            @Override
            protected void onSuccess(CheckWareResponse result) {
                dismissProgressDialog();
                // A null reply is treated as a failed check, so nothing is saved or changed.
                if (result == null) {
                    ToastUtils2.showError(R.string.check_contianer_error);
                    return;
                }
                // Every successful check that carries the flag overwrites it, so the Save button's
                // next choice between a server check and a local equality test follows the latest
                // response; a null flag leaves it, as updateStorageContainerState does.
                if (result.getContainerManage() != null) {
                    containerManage = result.getContainerManage();
                }
                // Only place checks rewrite the storage container field; container checks keep
                // what the user entered.
                if (type) {
                    updateStorageContainerState(result.getContainerManage(), result.getContainerId());
                }
                //校验通过进行下一步操作
                if (isCheckBoth) {
                    //库位和容器都校验通过后保存
                    saveWareAssignment(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), isPrintWare);
                } else {
                    //容器校验(类型(place库位，container容器))
                    ToastUtils2.showSuccess(R.string.can_use);
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                super.showError(error);
                //焦点跳转到指定的位置
                if (type) {
                    wareNumEt.requestFocus();
                } else {
                    storageContainerEt.requestFocus();
                }
            }
        }));
    }

    /**
     * Writes place and storage container into the target container and all its items, then either
     * continues the save flow or submits. Only the new-container branch recalculates the PO scan
     * quantities.
     */
    private void saveWareAssignment(String place, String storageContainer, final boolean isPrintWare) {

        if (isEditingExisting) {
            // Edit mode changes the container at containerPosition in place inside the session
            // list.
            ContainerDto containerDto = AppSession.getInstance().getSubmitParam().getContainerDtos().get(containerPosition);
            containerDto.setStorageContainerId(storageContainer);
            containerDto.setPlaceId(place);
            List<CreatePutAwayItem> containerInfos = containerDto.getContainerInfo();
            for (CreatePutAwayItem item : containerInfos) {
                item.setStorageContainerId(storageContainer);
                item.setPlaceId(place);
            }
        } else {
            List<ContainerDto> dtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
            // New mode always writes to the last container, the one whose items were sent for
            // allocation.
            ContainerDto containerDto = dtos.get(dtos.size() - 1);
            containerDto.setPlaceId(place);
            containerDto.setStorageContainerId(storageContainer);
            List<CreatePutAwayItem> containerInfos = containerDto.getContainerInfo();
            for (CreatePutAwayItem item : containerInfos) {
                //设置库存容器ID和库位ID
                item.setPlaceId(place);
                item.setStorageContainerId(storageContainer);
            }
            refreshPoScanQty(dtos);
        }

        // On save, the confirmed flag becomes true only when containerCreateWay is "1". The next
        // step is chosen in order: printing wins over automatic container creation, which wins
        // over opening the container scan screen. With ifPrintWare and autoCreateContainer both
        // true, printThenNext runs and no container is generated.
        if (!isPrintWare) {
            ToastUtils2.showSuccess(R.string.modify_success);
            SpHelper spHelper = SpHelper.getDefault();
            String containerCreateWay = spHelper.getString("containerCreateWay");
            AppSession.getInstance().setConfirmed(TextUtils.equals(containerCreateWay, "1"));
            boolean ifPrintWare = spHelper.getBoolean("ifPrintWare");
            boolean autoCreateContainer = spHelper.getBoolean("autoCreateContainer");
            if (ifPrintWare) {
                printThenNext("1");
            } else if (autoCreateContainer) {
                generateAndScanContainer();
            } else {
                jumpActivity(mContext, ScanContainerActivity.class);
            }
        } else {
            // The submit path sends the whole session, including containers saved earlier.
            submitPutaway();
        }
    }

    /**
     * 刷新PoInfo中的scanQty数量
     */
    private void refreshPoScanQty(List<ContainerDto> dtos) {
        // PO items from all PO infos are flattened into one list so each can be matched by item
        // id.
        List<PoInfoDto> poInfoDtos = AppSession.getInstance().getInWareOrder().getPoInfoDtos();
        List<PoItemDto> poItemDtos = new ArrayList<>();
        for (PoInfoDto dto : poInfoDtos) {
            poItemDtos.addAll(dto.getPoItemDtos());
        }
        // Sums scanQty per PO item id across all containers; for example, item 7 with 5 in one
        // container and 3 in another gives 8.
        Map<Long, BigDecimal> map = new HashMap<>();
        for (ContainerDto dto : dtos) {
            List<CreatePutAwayItem> createPutAwayItems = dto.getContainerInfo();
            for (CreatePutAwayItem item : createPutAwayItems) {
                Long itemId = item.getPoItemId();
                if (map.containsKey(itemId)) {
                    BigDecimal scanQty = item.getScanQty();
                    BigDecimal scanQtyOld = map.get(itemId);
                    map.put(itemId, scanQtyOld.add(scanQty));
                } else {
                    map.put(itemId, item.getScanQty());
                }
            }
        }
        // Every PO item is overwritten: a summed value when some container holds it, otherwise
        // zero, so quantities from earlier runs do not stay behind.
        for (PoItemDto itemDto : poItemDtos) {
            Long itemId = itemDto.getItemId();
            if (map.containsKey(itemId)) {
                itemDto.setScanQty(map.get(itemId));
            } else {
                itemDto.setScanQty(BigDecimal.ZERO);
            }
        }
    }

    /**
     * 智能分配-物料查询、上架记录
     */
    private void consultWare() {
        // Builds the lookup request for ConsultWareActivity from the first item of the target
        // container, plus one check entry per item, and opens that screen for a result.
        ConsultWareRequest consultWareRequest = new ConsultWareRequest();
        ScanInWareOrderResponse poResponse = AppSession.getInstance().getInWareOrder();
        consultWareRequest.setCustId(poResponse.getCustId());

        //获取物料
        List<ContainerDto> dtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        List<CreatePutAwayItem> containerInfo = dtos.get(dtos.size() - 1).getContainerInfo();
        // The last container must have at least one item here or get(0) throws; this material id
        // is replaced below when the target container has items.
        consultWareRequest.setMaterialId(containerInfo.get(0).getMaterialId());

        List<CreatePutAwayItem> createPutAwayItemLists;
        ContainerDto dtoTemp;
        AppSession appSession = AppSession.getInstance();
        List<ContainerDto> containerDtos = new ArrayList<>();
        // In edit mode the request describes the container at the edited position; otherwise it
        // describes the last container in the list.
        if (isEditingExisting) {
            containerDtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
            dtoTemp = containerDtos.get(containerPosition);
        } else {
            containerDtos = appSession.getSubmitParam().getContainerDtos();
            dtoTemp = containerDtos.get(containerDtos.size() - 1);
        }

        createPutAwayItemLists = dtoTemp.getContainerInfo();
        // The first item alone supplies the request's material, dates, supplier, order, project,
        // quality, stock and batch attributes; an empty container leaves only the customer and
        // material set.
        if (createPutAwayItemLists != null && createPutAwayItemLists.size() > 0) {
            CreatePutAwayItem createPutAwayItem = createPutAwayItemLists.get(0);
            consultWareRequest.setMaterialId(createPutAwayItem.getMaterialId());
            consultWareRequest.setProDate(createPutAwayItem.getProDate());
            consultWareRequest.setExpDate(createPutAwayItem.getExpDate());
            consultWareRequest.setSupplierId(createPutAwayItem.getSupplierId());
            consultWareRequest.setOrderId(createPutAwayItem.getOrderId());
            consultWareRequest.setProjectCode(createPutAwayItem.getProjectCode());
            consultWareRequest.setBatchCode(createPutAwayItem.getBatchCode());
            consultWareRequest.setMaterialQuality(createPutAwayItem.getMaterialQuality());
            consultWareRequest.setStockId(createPutAwayItem.getStockId());
            consultWareRequest.setBatch1(createPutAwayItem.getBatch1());
            consultWareRequest.setBatch2(createPutAwayItem.getBatch2());
            consultWareRequest.setBatch3(createPutAwayItem.getBatch3());
            consultWareRequest.setBatch4(createPutAwayItem.getBatch4());
            consultWareRequest.setBatch5(createPutAwayItem.getBatch5());
            consultWareRequest.setBatch6(createPutAwayItem.getBatch6());
            consultWareRequest.setBatch7(createPutAwayItem.getBatch7());
            consultWareRequest.setBatch8(createPutAwayItem.getBatch8());
            consultWareRequest.setBatch9(createPutAwayItem.getBatch9());
            consultWareRequest.setBatch10(createPutAwayItem.getBatch10());
            consultWareRequest.setBatch11(createPutAwayItem.getBatch11());
            consultWareRequest.setBatch12(createPutAwayItem.getBatch12());
            consultWareRequest.setBatch13(createPutAwayItem.getBatch13());
            consultWareRequest.setBatch14(createPutAwayItem.getBatch14());
            consultWareRequest.setBatch15(createPutAwayItem.getBatch15());
            consultWareRequest.setBatch16(createPutAwayItem.getBatch16());
            consultWareRequest.setBatch17(createPutAwayItem.getBatch17());
            consultWareRequest.setBatch18(createPutAwayItem.getBatch18());
            consultWareRequest.setBatch19(createPutAwayItem.getBatch19());
            consultWareRequest.setBatch20(createPutAwayItem.getBatch20());
            consultWareRequest.setContainerId(dtoTemp.getContainerId());
        }

        List<PlaceContainerCheckDto> list = new ArrayList<>();
        // One check entry per item; the fields set after list.add still reach the list because the
        // same object is changed.
        if (createPutAwayItemLists != null && createPutAwayItemLists.size() > 0) {
            for (int i = 0; i < createPutAwayItemLists.size(); i++) {
                CreatePutAwayItem createPutAwayItem = createPutAwayItemLists.get(i);
                PlaceContainerCheckDto placeContainerCheckDto = new PlaceContainerCheckDto();
                placeContainerCheckDto.setMaterialId(createPutAwayItem.getMaterialId());
                placeContainerCheckDto.setProDate(createPutAwayItem.getProDate());
                placeContainerCheckDto.setExpDate(createPutAwayItem.getExpDate());
                placeContainerCheckDto.setSupplierId(createPutAwayItem.getSupplierId());
                placeContainerCheckDto.setOrderId(createPutAwayItem.getOrderId());
                placeContainerCheckDto.setProjectCode(createPutAwayItem.getProjectCode());
                placeContainerCheckDto.setBatchCode(createPutAwayItem.getBatchCode());
                placeContainerCheckDto.setMaterialQuality(createPutAwayItem.getMaterialQuality());
                placeContainerCheckDto.setStockId(createPutAwayItem.getStockId());
                placeContainerCheckDto.setBatch1(createPutAwayItem.getBatch1());
                placeContainerCheckDto.setBatch2(createPutAwayItem.getBatch2());
                placeContainerCheckDto.setBatch3(createPutAwayItem.getBatch3());
                placeContainerCheckDto.setBatch4(createPutAwayItem.getBatch4());
                placeContainerCheckDto.setBatch5(createPutAwayItem.getBatch5());
                placeContainerCheckDto.setBatch6(createPutAwayItem.getBatch6());
                placeContainerCheckDto.setBatch7(createPutAwayItem.getBatch7());
                placeContainerCheckDto.setBatch8(createPutAwayItem.getBatch8());
                placeContainerCheckDto.setBatch9(createPutAwayItem.getBatch9());
                placeContainerCheckDto.setBatch10(createPutAwayItem.getBatch10());
                placeContainerCheckDto.setBatch11(createPutAwayItem.getBatch11());
                placeContainerCheckDto.setBatch12(createPutAwayItem.getBatch12());
                placeContainerCheckDto.setBatch13(createPutAwayItem.getBatch13());
                placeContainerCheckDto.setBatch14(createPutAwayItem.getBatch14());
                placeContainerCheckDto.setBatch15(createPutAwayItem.getBatch15());
                placeContainerCheckDto.setBatch16(createPutAwayItem.getBatch16());
                placeContainerCheckDto.setBatch17(createPutAwayItem.getBatch17());
                placeContainerCheckDto.setBatch18(createPutAwayItem.getBatch18());
                placeContainerCheckDto.setBatch19(createPutAwayItem.getBatch19());
                placeContainerCheckDto.setBatch20(createPutAwayItem.getBatch20());
                list.add(placeContainerCheckDto);

                // House id comes from the stored user, customer id from the session PO.
                placeContainerCheckDto.setHouseId(DbDataUtils.getUser().getHouseId());
                placeContainerCheckDto.setCustId(poResponse.getCustId());
                placeContainerCheckDto.setState(createPutAwayItem.getState());
                placeContainerCheckDto.setWmBatchPropertyId(createPutAwayItem.getWmBatchPropertyId());
            }
        }

        consultWareRequest.setCustId(poResponse.getCustId());
        consultWareRequest.setPlaceContainerCheckDtos(list);

        Bundle bundle = new Bundle();
        bundle.putSerializable(consultWareBundleKey, consultWareRequest);
        // The chosen place comes back through onActivityResult with result code 2.
        jumpActivityForResult(mContext, ConsultWareActivity.class, consultWareRequestCode, bundle);
    }

    /**
     * 专为上架记录返回的值进行处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            AssignPlaceDto1 assignPlace = (AssignPlaceDto1) data.getSerializableExtra("AssignPlace");
            String placeId = assignPlace.getPlaceId();
            wareNumEt.setText(placeId);
            checkPlaceContainer(true, false, false);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to the key release of Enter so one key press starts one check.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.ware_num_et:
                    //为空校验
                    if (TextUtils.isEmpty(wareNumEt.getText())) {
                        ToastUtils2.showError(R.string.storage_ware_error_hint);
                        // An empty place consumes the key and shows an error without calling the
                        // server.
                        return true;
                    }
                    checkPlaceContainer(true, false, false);
                    break;
            }
        }
        // Enter on the storage container field and other keys fall through to default handling.
        return false;
    }

    /**
     * Posts the whole session submit parameter; on success it prints, reloads the PO for type "2",
     * or returns to PO order scanning.
     */
    public void submitPutaway() {
        // A null submit parameter or a null or empty container list stops here with an error toast
        // and no request.
        if (!hasContainerDtos()) {
            ToastUtils2.showError(R.string.sumbit_error);
            return;
        }
        showProgressDialog(R.string.in_progress);
        BaseRequest<SubmitInParamDto> submitRequest = new BaseRequest<>("AppRkPutSubmit");

        ContainerDto dtoTemp;
        List<CreatePutAwayItem> createPutAwayItemLists;
        List<ContainerDto> containerDtos = AppSession.getInstance().getSubmitParam().getContainerDtos();
        // Tags on items of every container get the item's place, container and PO id
        // copied in.
        for (int c = 0; c < containerDtos.size(); c++) {
            dtoTemp = containerDtos.get(c);
            createPutAwayItemLists = dtoTemp.getContainerInfo();
            for (CreatePutAwayItem item : createPutAwayItemLists) {
                if (item.getTags() != null) {
                    if (item.getTags().size() > 0) {
                        List<TagActionDto> tags = item.getTags();
                        for (TagActionDto dto : tags) {
                            dto.setPlaceId(item.getPlaceId());
                            dto.setContainerId(item.getContainerId());
                            dto.setOrderId(item.getPoId());
                        }
                    }
                }
            }
        }
        submitRequest.setData(AppSession.getInstance().getSubmitParam());

        ServiceHolder.getService().submitPutAway(submitRequest).enqueue(new ResultCallback(new ApiCallback<SubmitOutParamDto>() {
            @Override
            protected void onSuccess(SubmitOutParamDto result) {
                dismissProgressDialog();
                String putawayId = result.getPutawayId();
                ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + putawayId);
                SpHelper spHelper = SpHelper.getDefault();
                boolean ifPrintWare = spHelper.getBoolean("ifPrintWare");
                if (ifPrintWare) {
                    // "2" makes printThenNext go to the PO order scan screen once printing is
                    // done.
                    printThenNext("2");
                } else {
                    if (TextUtils.equals(AppSession.getInstance().getSubmitParam().getType(), "2")) {
                        // Type "2" reloads the PO whose id was kept as the ReceiveGoodsState
                        // remark, starting a new session for the same order.
                        loadPoInfo(ReceiveGoodsState.getInstance().getRemark());
                    } else {
                        jumpActivity(mContext, ScanInwareOrderActivity.class);
                    }
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                // The error message is toasted here and also passed to the base error handling.
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * False for a null submit parameter, a null container list or an empty one.
     */
    private boolean hasContainerDtos() {
        SubmitInParamDto inParam = AppSession.getInstance().getSubmitParam();
        if (inParam == null) {
            return false;
        }
        List<ContainerDto> containerDtos = inParam.getContainerDtos();
        return containerDtos != null && containerDtos.size() != 0;
    }

    /**
     * Prints the current place text if a printer object exists and its status check passes, then
     * navigates: "1" opens container scanning and "2" opens PO order scanning. In every other case
     * the text, printType "1" and the save/submit marker go to ConnectActivity instead.
     */
    public void printThenNext(String saveOrSubmit) {
        App app = (App) getApplication();
        PrinterHelper ph = new PrinterHelper(app, this);
        if (app.jqPrinter != null) {
            if (ph.checkPrinterStatus()) {
                //已经连接打印机,则直接打印后跳转
                ph.printText(wareNumEt.getText().toString());
                if (TextUtils.equals(saveOrSubmit, "1")) {
                    jumpActivity(mContext, ScanContainerActivity.class);
                }
                if(TextUtils.equals(saveOrSubmit, "2")){
                    jumpActivity(mContext, ScanInwareOrderActivity.class);
                }
            } else {
                //没有连接打印机,则先进入打印机连接页面
                Bundle bundle = new Bundle();
                bundle.putString("printType", "1");
                bundle.putString("saveOrSubmit", saveOrSubmit);
                bundle.putString("printText", wareNumEt.getText().toString());
                jumpActivity(mContext, ConnectActivity.class, bundle);
            }
        } else {
            //没有连接打印机,则先进入打印机连接页面
            Bundle bundle = new Bundle();
            bundle.putString("printType", "1");
            bundle.putString("saveOrSubmit", saveOrSubmit);
            bundle.putString("printText", wareNumEt.getText().toString());
            jumpActivity(mContext, ConnectActivity.class, bundle);
        }
    }

    /**
     * Fetches the PO by id; on success copies each PO info's allow-edit-storage flag to its items,
     * keeps the id as the remark and hands the data to applyPoInfo.
     */
    private void loadPoInfo(String poId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ScanInWareOrderRequest> getPoInfoRequest = new BaseRequest<>("AppRkPutGetPoInfo");
        ScanInWareOrderRequest data = new ScanInWareOrderRequest();
        data.setPoId(poId);
        getPoInfoRequest.setData(data);

        ServiceHolder.getService().getPoInfo(getPoInfoRequest).enqueue(new ResultCallback(new ApiCallback<ScanInWareOrderResponse>(this) {
            @Override
            protected void onSuccess(ScanInWareOrderResponse result) {
                dismissProgressDialog();
                for (PoInfoDto dto : result.getPoInfoDtos()) {
                    List<PoItemDto> poItemDtos = dto.getPoItemDtos();
                    for (PoItemDto itemDto : poItemDtos) {
                        itemDto.setAllowEditStorage(dto.isAllowEditStorage());
                    }
                }
                ReceiveGoodsState.getInstance().setRemark(poId);
                applyPoInfo(result);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                // On failure the screen returns to PO order scanning and shows the receive prompt
                // built with the PO id.
                jumpActivity(mContext, ScanInwareOrderActivity.class);
                ToastUtils2.showSuccess(getString(R.string.receive_prompt, poId));
            }
        }));
    }

    /*保存返回的PoInfo并生成容器号*/
    private void applyPoInfo(ScanInWareOrderResponse result) {
        // Copies shelf-life, pallet-check, second-receipt-check and type flags from each PO info
        // onto its items.
        List<PoInfoDto> poInfoDtos = result.getPoInfoDtos();
        for (int i = 0; i < poInfoDtos.size(); i++) {
            PoInfoDto poInfoDto = poInfoDtos.get(i);
            boolean shelflifeManager = poInfoDto.isShelflifeManager();
            List<PoItemDto> poItemDtos = poInfoDto.getPoItemDtos();
            for (int j = 0; j < poItemDtos.size(); j++) {
                PoItemDto poItemDto = poItemDtos.get(j);
                poItemDto.setShelflifeManager(shelflifeManager);
                /*托盘卡控信息描述*/
                poItemDto.setPalletCheck(poInfoDto.getPalletCheck());
                poItemDto.setSecondRkCheck(poInfoDto.getSecondRkCheck());
                poItemDto.setTypeId(poInfoDto.getTypeId());
            }
        }
        // Customer id and name come from the first PO info, so an empty list throws here.
        result.setCustId(poInfoDtos.get(0).getCustId());
        result.setCustName(poInfoDtos.get(0).getCustName());
        AppSession.getInstance().setInWareOrder(result);
        // A new SubmitInParamDto(true) replaces the session submit parameter, dropping the
        // submitted containers before a new container is generated.
        AppSession.getInstance().setSubmitParam(new SubmitInParamDto(true));
        generateContainerCode(result);
    }

    /**
     * Reads the single stored user; with no house id it shows an info toast and goes no further.
     * Otherwise it asks the server for a container code and, on success, resets the session order
     * and submit parameter again before checking the new code.
     */
    private void generateContainerCode(final ScanInWareOrderResponse poResponse) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(baseRequest).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse result) {
                    dismissProgressDialog();
                    AppSession appSession = AppSession.getInstance();
                    appSession.setInWareOrder(poResponse);
                    appSession.setSubmitParam(new SubmitInParamDto(true));
                    // The generated container id is stored through setHouseId exactly as returned.
                    appSession.setHouseId(result.getContainerId());
                    checkContainerId(result.getContainerId());
                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    jumpActivity(mContext, ScanInwareOrderActivity.class);
                    dismissProgressDialog();
                }
            }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }


    /**
     * An empty id stops with an info toast. On a successful server check, the container sort is
     * stored as the session order number, the value updateStorageContainerState compares with "0".
     */
    private void checkContainerId(final String containerId) {
        if (TextUtils.isEmpty(containerId)) {
            ToastUtils2.showInfo(R.string.container_id_hint);
            return;
        }
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest requestData = new ScanContainerRequest();
        requestData.setContainerId(containerId);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(requestData);
        ServiceHolder.getService().putCheckContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse result) {
                dismissProgressDialog();
                AppSession.getInstance().setOrderNo(result.getContainerSort());
                addContainerAndOpenMateriel(containerId);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                jumpActivity(mContext, ScanInwareOrderActivity.class);
                dismissProgressDialog();
            }
        }));
    }


    /**
     * Keeps the id as the last message and appends a container entry with the next area number. An
     * empty list gets area "1"; otherwise the last area plus one, so "3" gives "4". Nothing is
     * appended when the first container has no items. A non-numeric area makes parseInt throw.
     */
    private void addContainerAndOpenMateriel(String containerId) {
        AppSession appSession = AppSession.getInstance();
        AppSession.getInstance().setLastMessage(containerId);
        List<ContainerDto> containerDtoList = AppSession.getInstance().getSubmitParam().getContainerDtos();
        if (containerDtoList.size() == 0) {
            ContainerDto containerDto = new ContainerDto(String.valueOf(containerDtoList.size() + 1), containerId);
            containerDtoList.add(containerDto);
        } else if (containerDtoList.get(0).getContainerInfo().size() > 0) {
            int area = Integer.parseInt(containerDtoList.get(containerDtoList.size() - 1).getArea());
            ContainerDto containerDto = new ContainerDto(String.valueOf(area + 1), containerId);
            containerDtoList.add(containerDto);
        }
        ScanInWareOrderResponse po = AppSession.getInstance().getInWareOrder();
        appSession.setScanCode(po.getCustId());
        // The confirmed flag is reset here, before any items are scanned into the new container.
        AppSession.getInstance().setConfirmed(false);

        // Print-enabled sessions (the return receipt, RF_04_03) open the return receive order
        // screen instead of material scanning.
        if (appSession.isPrintEnabled()) {
            jumpActivity(mContext, ReturnReceiveOrderActivity.class);
        } else {
            jumpActivity(mContext, ScanMaterielActivity.class);
        }
    }

    /**
     * Same code generation as generateContainerCode, but it keeps the current session order and
     * submit parameter, and a failure only shows the error without leaving the screen.
     */
    private void generateAndScanContainer() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest genContainerCodeRequest = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(genContainerCodeRequest);
            ServiceHolder.getService().genContainerCode(baseRequest).enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                @Override
                protected void onSuccess(GenContainerCodeResponse result) {
                    dismissProgressDialog();
                    scanGeneratedContainer(result.getContainerId());
                }

                @Override
                protected void showError(ApiError error) {
                    super.showError(error);
                    dismissProgressDialog();
                }
            }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }

    /**
     * Same server container check as checkContainerId, but without its empty-id guard, and a
     * failure stays on this screen.
     */
    private void scanGeneratedContainer(final String containerId) {
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest requestData = new ScanContainerRequest();
        requestData.setContainerId(containerId);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(requestData);
        ServiceHolder.getService().putCheckContainer(baseRequest).enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
            @Override
            protected void onSuccess(ScanContainerResponse result) {
                dismissProgressDialog();
                AppSession.getInstance().setOrderNo(result.getContainerSort());
                addContainerAndFinish(containerId);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Appends the container with the same area rule as addContainerAndOpenMateriel, but keeps the
     * confirmed flag set during the save and closes this screen instead of opening another.
     */
    private void addContainerAndFinish(String containerId) {
        AppSession.getInstance().setLastMessage(containerId);
        List<ContainerDto> containerDtoList = AppSession.getInstance().getSubmitParam().getContainerDtos();

        if (containerDtoList.size() == 0) {
            ContainerDto containerDto = new ContainerDto(String.valueOf(containerDtoList.size() + 1), containerId);
            containerDtoList.add(containerDto);
        } else if (containerDtoList.get(0).getContainerInfo().size() > 0) {
            int area = Integer.valueOf(containerDtoList.get(containerDtoList.size() - 1).getArea());
            ContainerDto containerDto = new ContainerDto(String.valueOf(area + 1), containerId);
            containerDtoList.add(containerDto);
        }
        ScanInWareOrderResponse po = AppSession.getInstance().getInWareOrder();
        AppSession.getInstance().setScanCode(po.getCustId());
        finish();
    }
}
