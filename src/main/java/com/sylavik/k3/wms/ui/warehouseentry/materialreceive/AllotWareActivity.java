/*
 * Lets the user pick a storage place and storage container for a received turnover container
 * during material receiving, working on the shared ReceiveState singleton. When started with
 * extras it edits an existing container entry. Otherwise it asks the server to suggest a place for
 * the last container in the submit parameter. Place and container entries are checked by the
 * server, then written into the container entry and its items, and either saved or submitted as a
 * put-away. After a submit of type "2" it reloads the order, generates and checks a new container
 * code, and appends a container entry. A consult screen can return a different place through
 * onActivityResult.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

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
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 物料入库 储位分配
 */
public class AllotWareActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Storage container field; setStorageContainerState may disable it and copy the place into it
     * when the server reports no container management.
     */
    @BindView(R.id.storage_container_et)
    NoAutoPopInputMethodEditText storageContainerEt;
    @BindView(R.id.consult_ware_btn)
    Button consultWareBtn;
    /**
     * Place field; pressing Enter on it runs a place-only server check through onKey.
     */
    @BindView(R.id.ware_num_et)
    NoAutoPopInputMethodEditText wareNumEt;
    /**
     * Shows the receiving container id: the edited entry's id, or the scanned source code for a
     * new entry.
     */
    @BindView(R.id.receive_good_container_num_tv)
    TextView receiveGoodContainerNumTv;
    /**
     * Hidden together with the save button when the submit type is "2", so only the put-away
     * submit is possible.
     */
    @BindView(R.id.receive_good_container_ll)
    LinearLayout receiveGoodContainerLl;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Request code passed to the consult screen; onActivityResult checks only the result code, not
     * this value.
     */
    private int requestCode = 0;
    /**
     * Bundle key under which the consult request is handed to ConsultWareActivity.
     */
    private String consultWareRequestKey = "consultWareRequest";
    /**
     * Index into the submit parameter's containerDtos of the entry being edited; meaningful only
     * when editMode is true.
     */
    private int position = 0;
    /**
     * True whenever the activity was started with any extras bundle; initData then skips the
     * automatic place request.
     */
    private boolean editMode = false;//修改模式
    /**
     * Whether the storage container is managed separately from the place. It is set from server
     * responses and decides the save path: true means a server container check, false means
     * container and place must be equal.
     */
    private boolean containerManage = false;

    /**
     * A non-null extras bundle switches to edit mode. "POS" (0 if absent) must index an existing
     * container entry or get throws. Both modes attach the same key listener, but onKey only acts
     * for the place field.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editMode = true;
            position = bundle.getInt("POS");
            ContainerDto dto = ReceiveState.getInstance().getSubmitParam().getContainerDtos().get(position);
            receiveGoodContainerNumTv.setText(dto.getContainerId());
            storageContainerEt.setText(dto.getStorageContainerId());
            wareNumEt.setText(dto.getPlaceId());
            wareNumEt.setOnKeyListener(this);
            storageContainerEt.setOnKeyListener(this);
        } else {
            // New entry: the receiving container shown is the scanned source code from the shared
            // state.
            receiveGoodContainerNumTv.setText(ReceiveState.getInstance().getSourceCode());
            wareNumEt.setOnKeyListener(this);
            storageContainerEt.setOnKeyListener(this);
        }
        // For submit type "2" the receiving container row and the save path are hidden.
        if (TextUtils.equals(ReceiveState.getInstance().getSubmitParam().getType(), "2")) {
            receiveGoodContainerLl.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_receive_allot_ware;
    }

    /**
     * Only a new entry gets an automatic place suggestion; an edited entry keeps the place and
     * container filled in by initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!editMode) {
            requestAllotWare();
        }
    }

    /**
     * Asks the server for a place for the last container in the submit parameter, passing every
     * earlier container as an exclusion list. For example, with containers A, B, C, the items of C
     * are sent and A, B are excluded. The container list must be non-empty, since size()-1 is used
     * as an index.
     */
    private void requestAllotWare() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        AllotWareRequest2 request = new AllotWareRequest2();
        ReceiveState state = ReceiveState.getInstance();
        //确定本次分配周转容器Id
        if (editMode) {
            request.setContainerId(ReceiveState.getInstance().getSubmitParam().getContainerDtos().
                    get(position).getContainerId());
        } else {
            List<ContainerDto> containerDtos = state.getSubmitParam().getContainerDtos();
            for (int i = 0; i < containerDtos.size(); i++) {
                if (TextUtils.equals(containerDtos.get(i).getContainerId(), state.getSourceCode())) {
                }
            }
            // The assignment is requested for the scanned source code.
            request.setContainerId(state.getSourceCode());
        }
        //items
        List<ContainerDto> containerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        // Stamps the scanned order's customer id onto every item of every container, not only the
        // items sent. This changes the shared state in place.
        for (int i = 0; i < containerDtos.size(); i++) {
            List<CreatePutAwayItem> containerInfo = containerDtos.get(i).getContainerInfo();
            for (int j = 0; j < containerInfo.size(); j++) {
                containerInfo.get(j).setCustId(state.getScanOrder().getCustId());
            }
        }
        // The last container's items are the ones to be placed.
        request.setAssignPlaceItemDtos(containerDtos.get(containerDtos.size() - 1).getContainerInfo());
        //excludeDtoList
        List<ContainerDto> excludeDtoList = new ArrayList<>();
        // Stops before the last index, so with one container the exclusion list is empty.
        for (int i = 0; i < containerDtos.size() - 1; i++) {
            excludeDtoList.add(containerDtos.get(i));
        }
        request.setExcludeDtoList(excludeDtoList);
        BaseRequest<AllotWareRequest2> baseRequest = new BaseRequest<>("AppRkAssignPlace");
        baseRequest.setData(request);
        ServiceHolder.getService()
                .assignPlace(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<AllotWareResponse>(this) {
                    @Override
                    protected void onSuccess(AllotWareResponse response) {
                        dismissProgressDialog();
                        // A null response leaves both fields as they were, so the user enters the
                        // values by hand.
                        if (response != null) {
                            wareNumEt.setText(response.getPlaceId());
                            // Runs after the place text is set, because a false flag copies the
                            // place field into the container field.
                            setStorageContainerState(response.getContainerManage(), response.getStorageContainerId());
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
     * A null flag returns early, leaving both the field state and containerManage unchanged. False
     * disables the container field, copies the place text into it and clears containerManage. True
     * enables the field, sets containerManage, fills in the server's container id (or the
     * fallback) and moves focus there. Both non-null branches end by selecting all place text.
     */
    private void setStorageContainerState(Boolean enabled, String storageContainerId) {
        if (enabled == null) {
            return;
        }
        storageContainerEt.setEnabled(enabled);
        if (!enabled) {
            //设置为本地周转容器
            storageContainerEt.setText(wareNumEt.getText().toString());
            containerManage = false;
        } else {
            containerManage = true;
            //设置为服务器反馈的周转容器
            if (!TextUtils.isEmpty(storageContainerId)) {
                storageContainerEt.setText(storageContainerId);
            } else {
                // With no server container id, the receiving container number is used only when
                // the stored scan code is "0"; otherwise the current text stays.
                if ("0".equals(ReceiveState.getInstance().getScanCode())) {
                    storageContainerEt.setText(receiveGoodContainerNumTv.getText().toString());
                }
            }
            storageContainerEt.requestFocus();
            storageContainerEt.selectAll();
        }
        // Selecting all place text lets the next scan or typing replace it rather than append.
        wareNumEt.selectAll();
    }

    /**
     * Submit and save both require non-empty place and container fields before any server call.
     */
    @OnClick({R.id.submit_btn, R.id.consult_ware_btn, R.id.save_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                //放货
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                }
                //先检查周转容器 校验库位和周转容器
                checkWare(true, true, true);
                break;
            case R.id.save_btn:
                //保存
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                }
                // Chooses the save path from the latest containerManage value, which every earlier
                // server response may have changed.
                if (containerManage) {
                    // Sends a "container" check with both ids; on success the values are written
                    // into the state without submitting.
                    checkWare(false, true, false);
                } else {
                    // Without container management no server call is made, and the two texts must
                    // match exactly.
                    if (TextUtils.equals(wareNumEt.getText().toString(), storageContainerEt.getText().toString())) {
                        updateWareAndContainer(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), false);
                    } else {
                        ToastUtils2.showWarning(R.string.container_not_equals_ware);
                    }
                }
                break;
            case R.id.consult_ware_btn:
                //使用资料求证
                consultWare();
                break;
            default:
                break;
        }
    }

    /**
     * placeContainer selects the request type ("place" or "container") and which field gets focus
     * on error. placeAndContainer sends both ids and, on success, writes them into the state.
     * putGoods then submits instead of saving. Calls here use (true,true,true) for submit,
     * (false,true,false) for save and (true,false,false) for a place-only check.
     */
    private void checkWare(boolean placeContainer, boolean placeAndContainer, boolean putGoods) {
        showProgressDialog(R.string.in_progress);
        CheckWareRequest request = new CheckWareRequest();
        request.setType(placeContainer ? "place" : "container");
        String placeId = wareNumEt.getText().toString();
        String containerId = storageContainerEt.getText().toString();
        // When only one id is sent, placeContainer decides whether it is the place or the
        // container.
        if (placeAndContainer) {
            //都校验
            request.setPlaceId(placeId);
            request.setContainerId(containerId);
        } else {
            if (placeContainer) {
                request.setPlaceId(placeId);
            } else {
                request.setContainerId(containerId);
            }
        }

        BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(request);
        ServiceHolder.getService()
                .checkPlaceContainer(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>(this) {
                    @Override
                    protected void onSuccess(CheckWareResponse response) {
                        dismissProgressDialog();
                        if (response == null) {
                            ToastUtils2.showError(R.string.check_contianer_error);
                            return;
                        }
                        // containerManage is overwritten from every check response that carries
                        // it, including container-only checks; a null flag leaves it, as
                        // setStorageContainerState does. This decides which path the next save
                        // takes.
                        if (response.getContainerManage() != null) {
                            containerManage = response.getContainerManage();
                        }
                        // Only place checks reset the container field, using the container id from
                        // the response.
                        if (placeContainer) {
                            setStorageContainerState(response.getContainerManage(), response.getContainerId());
                        }
                        // Both fields are read again here because setStorageContainerState may
                        // have just replaced the container text. For example, a submit with
                        // container management off writes the place into the container field
                        // before the update.
                        if (placeAndContainer) {
                            updateWareAndContainer(wareNumEt.getText().toString(), storageContainerEt.getText().toString(), putGoods);
                        } else {
                            // A place-only check just confirms the place can be used.
                            ToastUtils2.showSuccess(R.string.can_use);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        // Focus returns to the field that was checked so the user can rescan it.
                        if (placeContainer) {
                            wareNumEt.requestFocus();
                        } else {
                            storageContainerEt.requestFocus();
                        }
                    }
                }));
    }

    /**
     * Writes place and container onto a container entry and onto each of its items: the entry at
     * position in edit mode, otherwise the last entry. Only the non-edit path recomputes received
     * quantities. It then either finishes the save flow or submits the put-away.
     */
    private void updateWareAndContainer(String placeId, String containerId, boolean submitPaOut) {
        List<ContainerDto> containerDtos;
        if (editMode) {
            ContainerDto dto = ReceiveState.getInstance().getSubmitParam().getContainerDtos().get(position);
            dto.setStorageContainerId(containerId);
            dto.setPlaceId(placeId);
            List<CreatePutAwayItem> items = dto.getContainerInfo();
            for (CreatePutAwayItem item : items) {
                item.setStorageContainerId(containerId);
                item.setPlaceId(placeId);
            }
        } else {
            containerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
            ContainerDto dto = containerDtos.get(containerDtos.size() - 1);
            dto.setPlaceId(placeId);
            dto.setStorageContainerId(containerId);
            List<CreatePutAwayItem> items = dto.getContainerInfo();
            for (CreatePutAwayItem item : items) {
                item.setPlaceId(placeId);
                item.setStorageContainerId(containerId);
            }
            // Quantities are recounted over all containers after the last one received its place.
            updateReceivedQty(containerDtos);
        }
        if (!submitPaOut) {
            ToastUtils2.showSuccess(R.string.modify_success);
            // Sets the shared loading flag before leaving; addContainer clears it later.
            ReceiveState.getInstance().setLoading(true);
            // With the "ifPrintWare" preference on, mode "1" prints the place label and then opens
            // ScanContainerActivity; otherwise that screen opens directly.
            if (SpHelper.getDefault().getBoolean("ifPrintWare")) {
                printLabel("1");
            } else {
                jumpActivity(mContext, ScanContainerActivity.class);
            }
        } else {
            submitPutAway();
        }
    }

    /**
     * Sums scanQty per poItemId over every item in every container, then writes each total onto
     * the order item with the matching itemId, or zero when nothing matched. For example, item 7
     * with 2 in one container and 3 in another gives 5, and an order item 8 with no scanned items
     * gets 0. Because totals are rebuilt from scratch, repeated saves do not add twice.
     */
    private void updateReceivedQty(List<ContainerDto> containerDtos) {
        List<PoInfoDto> poInfos = ReceiveState.getInstance().getScanOrder().getPoInfoDtos();
        List<PoItemDto> items = new ArrayList<>();
        for (PoInfoDto dto : poInfos) {
            items.addAll(dto.getPoItemDtos());
        }
        Map<Long, BigDecimal> countMap = new HashMap<>();
        Iterator<ContainerDto> iterator = containerDtos.iterator();
        while (iterator.hasNext()) {
            List<CreatePutAwayItem> items1 = iterator.next().getContainerInfo();
            for (CreatePutAwayItem item : items1) {
                Long itemId = item.getPoItemId();
                if (countMap.containsKey(itemId)) {
                    // Long keys match by value in the HashMap, so equal ids from different items
                    // are summed together.
                    countMap.put(itemId, countMap.get(itemId).add(item.getScanQty()));
                } else {
                    countMap.put(itemId, item.getScanQty());
                }
            }
        }
        //更新数量
        for (PoItemDto poItemDto : items) {
            Long itemId = poItemDto.getItemId();
            if (countMap.containsKey(itemId)) {
                poItemDto.setScanQty(countMap.get(itemId));
            } else {
                poItemDto.setScanQty(BigDecimal.ZERO);
            }
        }
    }

    //使用资料求证
    private void consultWare() {
        ConsultWareRequest request = new ConsultWareRequest();
        ScanInWareOrderResponse response = ReceiveState.getInstance().getScanOrder();
        request.setCustId(response.getCustId());
        List<ContainerDto> containerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        List<CreatePutAwayItem> items1 = containerDtos.get(containerDtos.size() - 1).getContainerInfo();
        CreatePutAwayItem item = items1.get(0);
        // Taken from the last container's first item; replaced below when the chosen container has
        // items.
        request.setMaterialId(item.getMaterialId());

        ReceiveState state = ReceiveState.getInstance();
        ContainerDto dto = null;
        //确定本次分配周转容器Id
        if (editMode) {
            dto = ReceiveState.getInstance().getSubmitParam().getContainerDtos().get(position);
        } else {
            // Outside edit mode, the last container is consulted, the same one the assignment
            // request uses.
            dto = containerDtos.get(containerDtos.size() - 1);
        }
        // With a null or empty item list, only the customer id and the earlier material id are
        // sent, with an empty check list and no container id.
        List<CreatePutAwayItem> items = dto.getContainerInfo();
        if (items != null && items.size() > 0) {
            CreatePutAwayItem item0 = items.get(0);
            request.setMaterialId(item0.getMaterialId());
            request.setProDate(item0.getProDate());
            request.setExpDate(item0.getExpDate());
            request.setSupplierId(item0.getSupplierId());
            request.setOrderId(item0.getOrderId());
            request.setProjectCode(item0.getProjectCode());
            request.setBatchCode(item0.getBatchCode());
            request.setMaterialQuality(item0.getMaterialQuality());
            request.setStockId(item0.getStockId());

            request.setBatch1(item0.getBatch1());
            request.setBatch2(item0.getBatch2());
            request.setBatch3(item0.getBatch3());
            request.setBatch4(item0.getBatch4());
            request.setBatch5(item0.getBatch5());
            request.setBatch6(item0.getBatch6());
            request.setBatch7(item0.getBatch7());
            request.setBatch8(item0.getBatch8());
            request.setBatch9(item0.getBatch9());
            request.setBatch10(item0.getBatch10());

            request.setBatch11(item0.getBatch11());
            request.setBatch12(item0.getBatch12());
            request.setBatch13(item0.getBatch13());
            request.setBatch14(item0.getBatch14());
            request.setBatch15(item0.getBatch15());
            request.setBatch16(item0.getBatch16());
            request.setBatch17(item0.getBatch17());
            request.setBatch18(item0.getBatch18());
            request.setBatch19(item0.getBatch19());
            request.setBatch20(item0.getBatch20());
            request.setContainerId(dto.getContainerId());
        }
        List<PlaceContainerCheckDto> placeContainerCheckDtos = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                CreatePutAwayItem item1 = items.get(i);
                PlaceContainerCheckDto dto1 = new PlaceContainerCheckDto();
                dto1.setMaterialId(item1.getMaterialId());
                dto1.setProDate(item1.getProDate());
                dto1.setExpDate(item1.getExpDate());
                dto1.setSupplierId(item1.getSupplierId());
                dto1.setOrderId(item1.getOrderId());
                dto1.setProjectCode(item1.getProjectCode());
                dto1.setBatchCode(item1.getBatchCode());
                dto1.setMaterialQuality(item1.getMaterialQuality());
                dto1.setStockId(item1.getStockId());

                dto1.setBatch1(item1.getBatch1());
                dto1.setBatch2(item1.getBatch2());
                dto1.setBatch3(item1.getBatch3());
                dto1.setBatch4(item1.getBatch4());
                dto1.setBatch5(item1.getBatch5());
                dto1.setBatch6(item1.getBatch6());
                dto1.setBatch7(item1.getBatch7());
                dto1.setBatch8(item1.getBatch8());
                dto1.setBatch9(item1.getBatch9());
                dto1.setBatch10(item1.getBatch10());

                dto1.setBatch11(item1.getBatch11());
                dto1.setBatch12(item1.getBatch12());
                dto1.setBatch13(item1.getBatch13());
                dto1.setBatch14(item1.getBatch14());
                dto1.setBatch15(item1.getBatch15());
                dto1.setBatch16(item1.getBatch16());
                dto1.setBatch17(item1.getBatch17());
                dto1.setBatch18(item1.getBatch18());
                dto1.setBatch19(item1.getBatch19());
                dto1.setBatch20(item1.getBatch20());
                placeContainerCheckDtos.add(dto1);

                // House id comes from the stored user and customer id from the scanned order. Both
                // are set after the entry is added, which still affects it because the list holds
                // the same object.
                dto1.setHouseId(DbDataUtils.getUser().getHouseId());
                dto1.setCustId(response.getCustId());
                dto1.setState(item1.getState());
                dto1.setWmBatchPropertyId(item1.getWmBatchPropertyId());
            }
        }
        // Sets the same customer id as at the start of the method.
        request.setCustId(response.getCustId());
        request.setPlaceContainerCheckDtos(placeContainerCheckDtos);

        // The request is passed as a Serializable extra under consultWareRequestKey.
        Bundle bundle = new Bundle();
        bundle.putSerializable(consultWareRequestKey, request);
        jumpActivityForResult(mContext, ConsultWareActivity.class, requestCode, bundle);
    }

    /**
     * Result code 2 from the consult screen carries an AssignPlaceDto1 under "AssignPlace". Its
     * place fills the place field and runs a place-only check, which can also reset the container
     * field. Other result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            AssignPlaceDto1 assignPlace = (AssignPlaceDto1) data.getSerializableExtra("AssignPlace");
            String placeId = assignPlace.getPlaceId();
            wareNumEt.setText(placeId);
            checkWare(true, false, false);
        }
    }

    /**
     * Acts only on the Enter key release in the place field. An empty place shows an error and
     * consumes the event; otherwise a place check runs. Returning false lets every other key event
     * reach the view.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (v.getId() == R.id.ware_num_et) {
                if (TextUtils.isEmpty(wareNumEt.getText())) {
                    ToastUtils2.showError(R.string.storage_ware_error_hint);
                    return true;
                }
                //校验库位
                checkWare(true, false, false);
            }
        }
        return false;
    }

    //提交上传
    public void submitPutAway() {
        if (!hasContainers()) {
            ToastUtils2.showError(R.string.sumbit_error);
            return;
        }
        showProgressDialog(R.string.in_progress);
        BaseRequest<SubmitInParamDto> request = new BaseRequest<>("AppRkPutSubmit");
        SubmitInParamDto dto = ReceiveState.getInstance().getSubmitParam();
        dto.setReceTaskId(ReceiveState.getInstance().getOrderId());
        //拍照码集合
        for (ContainerDto containerDto : dto.getContainerDtos()) {
            List<CreatePutAwayItem> items = containerDto.getContainerInfo();
            for (CreatePutAwayItem item : items) {
                if (item.getTags() != null && item.getTags().size() > 0) {
                    for (TagActionDto t : item.getTags()) {
                        t.setPlaceId(item.getPlaceId());
                        t.setContainerId(item.getContainerId());
                        t.setOrderId(item.getPoId());
                    }
                }
            }
        }
        // This is the same object as dto, so the tag and task id changes above are included.
        request.setData(ReceiveState.getInstance().getSubmitParam());
        ServiceHolder.getService()
                .submitPutAway(request)
                .enqueue(new ResultCallback(new ApiCallback<SubmitOutParamDto>() {
                    @Override
                    protected void onSuccess(SubmitOutParamDto dto) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.up_shelf_order_num) + dto.getPutawayId());
                        if (SpHelper.getDefault().getBoolean("ifPrintWare")) {
                            printLabel("2");
                        } else {
                            if (TextUtils.equals(ReceiveState.getInstance().getSubmitParam().getType(), "2")) {
                                loadPoInfo(ReceiveState.getInstance().getInputText());
                            } else {
                                jumpActivity(mContext, ChooseFactoryActivity.class);
                            }
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    /**
     * Returns false for a null submit parameter or a null or empty container list, so
     * submitPutAway stops before any request.
     */
    private boolean hasContainers() {
        SubmitInParamDto dto = ReceiveState.getInstance().getSubmitParam();
        if (dto == null) {
            return false;
        }
        List<ContainerDto> contain = dto.getContainerDtos();
        if (contain == null || contain.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Prints the current place text. After a successful print, mode "1" opens
     * ScanContainerActivity and "2" opens MaterialReceiveActivity; other values print without
     * navigating. With no printer object, or when the status check fails, the text and mode go to
     * ConnectActivity with printType "1" instead.
     */
    public void printLabel(String saveOrSubmit) {
        App app = (App) getApplication();
        PrinterHelper helper = new PrinterHelper(app, this);
        if (app.jqPrinter != null) {
            if (helper.checkPrinterStatus()) {
                helper.printText(wareNumEt.getText().toString());
                if (TextUtils.equals(saveOrSubmit, "1")) {
                    jumpActivity(mContext, ScanContainerActivity.class);
                }
                if (TextUtils.equals(saveOrSubmit, "2")) {
                    jumpActivity(mContext, MaterialReceiveActivity.class);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("printType", "1");
                bundle.putString("saveOrSubmit", saveOrSubmit);
                bundle.putString("printText", wareNumEt.getText().toString());
                jumpActivity(mContext, ConnectActivity.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("printType", "1");
            bundle.putString("saveOrSubmit", saveOrSubmit);
            bundle.putString("printText", wareNumEt.getText().toString());
            jumpActivity(mContext, ConnectActivity.class, bundle);
        }
    }


    /**
     * Reloads order information for poId and stores poId as the input text before processing the
     * response. On failure it returns to MaterialReceiveActivity with a prompt naming poId.
     */
    private void loadPoInfo(final String poId) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ScanInWareOrderRequest> baseRequest = new BaseRequest<>("AppRkPutGetPoInfo");
        ScanInWareOrderRequest reRequest = new ScanInWareOrderRequest();
        reRequest.setPoId(poId);
        baseRequest.setData(reRequest);
        ServiceHolder.getService()
                .getPoInfo(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanInWareOrderResponse>(this) {
                    @Override
                    protected void onSuccess(ScanInWareOrderResponse response) {
                        dismissProgressDialog();
                        ReceiveState.getInstance().setInputText(poId);
                        handlePoInfo(response);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                        jumpActivity(mContext, MaterialReceiveActivity.class);
                        ToastUtils2.showSuccess(getString(R.string.receive_prompt, poId));
                    }
                }));
    }

    /**
     * Copies each order's shelflifeManager flag onto its items and takes customer id and name from
     * the first order, so the list must be non-empty. It then replaces the shared scan order and
     * submit parameter before generating a new container code.
     */
    private void handlePoInfo(ScanInWareOrderResponse response) {
        List<PoInfoDto> poInfoDtos = response.getPoInfoDtos();
        for (int i = 0; i < poInfoDtos.size(); i++) {
            PoInfoDto dto = poInfoDtos.get(i);
            boolean shelflifeManager = dto.isShelflifeManager();
            List<PoItemDto> poItemDtos = dto.getPoItemDtos();
            for (int j = 0; j < poItemDtos.size(); j++) {
                poItemDtos.get(j).setShelflifeManager(shelflifeManager);
            }
        }
        response.setCustId(poInfoDtos.get(0).getCustId());
        response.setCustName(poInfoDtos.get(0).getCustName());
        ReceiveState.getInstance().setScanOrder(response);
        ReceiveState.getInstance().setSubmitParam(new SubmitInParamDto(true));
        generateContainerCode(response);
    }


    /**
     * Reads the single stored user through the DAO's unique query. Without a house id it shows a
     * message and stops. Otherwise it requests a generated container code for that house.
     */
    private void generateContainerCode(final ScanInWareOrderResponse response) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        User user = DaoManager.getInstance().getSessionLazy().getUserDao().queryBuilder().unique();
        if (user.getHouseId() != null) {
            GenContainerCodeRequest request = new GenContainerCodeRequest(user.getHouseId());
            BaseRequest<GenContainerCodeRequest> baseRequest = new BaseRequest<>("AppRkGenContainerCode");
            baseRequest.setData(request);
            ServiceHolder.getService()
                    .genContainerCode(baseRequest)
                    .enqueue(new ResultCallback(new ApiCallback<GenContainerCodeResponse>(this) {
                        @Override
                        protected void onSuccess(GenContainerCodeResponse dto) {
                            dismissProgressDialog();
                            ReceiveState state = ReceiveState.getInstance();
                            // Sets the scan order and a fresh submit parameter again after the
                            // asynchronous call, then stores the generated id as the remark.
                            state.setScanOrder(response);
                            state.setSubmitParam(new SubmitInParamDto(true));
                            state.setRemark(dto.getContainerId());
                            checkContainer(dto.getContainerId());
                        }

                        @Override
                        protected void showError(ApiError e) {
                            super.showError(e);
                            jumpActivity(mContext, MaterialReceiveActivity.class);
                            dismissProgressDialog();
                        }
                    }));
        } else {
            dismissProgressDialog();
            ToastUtils2.showInfo(R.string.no_house_msg);
        }
    }


    /**
     * An empty id shows a hint and stops. Otherwise the server check's container sort is stored as
     * the scan code, which setStorageContainerState later compares with "0", before the container
     * is added.
     */
    private void checkContainer(final String containerId) {
        if (TextUtils.isEmpty(containerId)) {
            ToastUtils2.showInfo(R.string.container_id_hint);
            return;
        }
        showProgressDialog(R.string.in_progress);
        ScanContainerRequest request = new ScanContainerRequest();
        request.setContainerId(containerId);
        BaseRequest<ScanContainerRequest> baseRequest = new BaseRequest<>("AppRkPutCheckContainer");
        baseRequest.setData(request);
        ServiceHolder.getService()
                .putCheckContainer(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanContainerResponse>(this) {
                    @Override
                    protected void onSuccess(ScanContainerResponse response) {
                        dismissProgressDialog();
                        ReceiveState.getInstance().setScanCode(response.getContainerSort());
                        addContainer(containerId);
                    }

                    @Override
                    protected void showError(ApiError e) {
                        super.showError(e);
                        jumpActivity(mContext, MaterialReceiveActivity.class);
                        dismissProgressDialog();
                    }
                }));
    }


    /**
     * Records the id as the last scan and appends a container entry numbered by area. The first
     * entry gets "1". Later entries are added only when the first container has items, numbered
     * one above the last entry's area, for example "3" gives "4". A non-numeric area makes
     * parseInt throw.
     */
    private void addContainer(String containerId) {
        ReceiveState state = ReceiveState.getInstance();
        ReceiveState.getInstance().setLastScan(containerId);
        List<ContainerDto> containerDtos = ReceiveState.getInstance().getSubmitParam().getContainerDtos();
        int size = containerDtos.size();
        if (size == 0) {
            // Pre-increment turns size 0 into area "1".
            containerDtos.add(new ContainerDto(String.valueOf(++size), containerId));
        } else {
            List<CreatePutAwayItem> items = containerDtos.get(0).getContainerInfo();
            int size0 = items.size();
            // When the first container has no items, no entry is added and only the state updates
            // below run.
            if (size0 > 0) {
                int area = Integer.parseInt(containerDtos.get(size - 1).getArea());
                containerDtos.add(new ContainerDto(String.valueOf(++area), containerId));
            }
        }
        // Stores the scanned order's customer id as the warehouse code, then clears the loading
        // flag set by the save flow.
        state.setWarehouseCode(ReceiveState.getInstance().getScanOrder().getCustId());
        ReceiveState.getInstance().setLoading(false);
        // The submitted flag decides the next screen: ReturnReceiveOrderActivity or
        // MaterialReceiveActivity.
        if (ReceiveState.getInstance().isSubmitted()) {
            jumpActivity(mContext, ReturnReceiveOrderActivity.class);
        } else {
            jumpActivity(mContext, MaterialReceiveActivity.class);
        }
    }
}
