/*
 * Lets the user pick and confirm a storage place and storage container for the latest receiving
 * container of a no-order receipt kept in the AppSession singleton, then either saves that choice
 * or submits the whole receipt. Opened with extras, it edits the existing container entry at the
 * "POS" index; without extras it asks the server to assign a place, listing earlier containers as
 * exclusions. Save and submit both go through checkPlaceAndContainer, whose success callback calls
 * updateContainerItem to write the ids back into the shared submit object and pick the endpoint.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.AllotWareDto;
import com.sylavik.k3.wms.model.AllotWareDto2;
import com.sylavik.k3.wms.model.AllotWareRequest3;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.model.NoOrderItem;
import com.sylavik.k3.wms.model.NoOrderResponse;
import com.sylavik.k3.wms.model.NoOrderSubmit;
import com.sylavik.k3.wms.model.NoOrderSubmitJHW;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ConsultWareActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AllotWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PlaceContainerCheckDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielBoxResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.ClickGuard;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DistributionActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.receive_good_container_num_tv)
    TextView receiveGoodContainerNumTv;
    @BindView(R.id.ware_num_et)
    NoAutoPopInputMethodEditText wareNumEt;
    @BindView(R.id.storage_container_et)
    NoAutoPopInputMethodEditText storageContainerEt;
    @BindView(R.id.receive_good_container_ll)
    LinearLayout receiveGoodContainerLl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.consult_ware_btn)
    Button consultWareBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.isAutomaticReceiving)
    CheckBox isAutomaticReceiving;
    /**
     * Request code passed to jumpActivityForResult; onActivityResult does not test it and branches
     * on the result code only.
     */
    private int consultRequestCode = 0;
    /**
     * Bundle key under which consultWare stores the serialized request for the reference-place
     * screen.
     */
    private String consultRequestKey = "consultWareRequest";

    /**
     * Index into the session container list that is being edited; only read when hasContainerExtra
     * is true.
     */
    private int containerPosition = 0;
    /**
     * True when the screen was opened with extras; then initData skips server assignment and
     * updateContainerItem writes to the entry at containerPosition instead of the last one.
     */
    private boolean hasContainerExtra = false;
    /**
     * Scanned box list parsed from shared preferences in initView; stays null if nothing was
     * stored, and is attached to the first container entry on submit.
     */
    List<ScanMaterielBoxResponse>  boxInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the three button click handlers to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allot_ware;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The auto-receipt checkbox is made visible only for the customer id literal that also
        // routes submission to the V2 endpoint in updateContainerItem; for other customers it
        // keeps its layout visibility.
        if (AppSession.getInstance().getNoOrderSubmit().getCustId().equals("JHW")){
            isAutomaticReceiving.setVisibility(View.VISIBLE);
        }
        // Scanned boxes are kept as a JSON string in shared preferences under the "scanBoxList"
        // key.
        String boxs = SpHelper.getDefault().getString("scanBoxList");
        Bundle bundle = getIntent().getExtras();
        // Any extras at all count as edit mode; the "POS" int picks the existing entry to prefill,
        // e.g. POS 1 fills the inputs from the second entry of the session container list.
        if (null != bundle) {
            hasContainerExtra = true;
            containerPosition = bundle.getInt("POS");
            NoOrderContainerItem item = AppSession.getInstance().getNoOrderSubmit().getContainerList()
                    .get(containerPosition);
            // Edit mode prefills both inputs from the stored entry so the user can change them and
            // save again.
            storageContainerEt.setText(item.getContainerId());
            wareNumEt.setText(item.getPlaceId());
            receiveGoodContainerNumTv.setText(AppSession.getInstance().getLastMessage());
        } else {
            receiveGoodContainerNumTv.setText(AppSession.getInstance().getLastMessage());
        }

        if (!boxs.equals("")){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ScanMaterielBoxResponse objects rather than plain maps.
            Type type =new TypeToken<List<ScanMaterielBoxResponse>>(){}.getType();
            Gson gson =new Gson();
            boxInfos = gson.fromJson(boxs, type);
            receiveGoodContainerNumTv.setText(AppSession.getInstance().getLastMessage());
        }

    }

    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Server assignment only runs for a new container; in edit mode the inputs already hold
        // the stored place and container.
        if (!hasContainerExtra) {
            requestAllotWare();
        }
        // Enter on either input starts a single-field check; see onKey.
        wareNumEt.setOnKeyListener(this);
        storageContainerEt.setOnKeyListener(this);
    }
    
    /**
     * 分配库位
     */
    private void requestAllotWare() {
        // Builds one AllotWareDto per item of the last session container, the one being placed,
        // and one AllotWareDto2 per earlier container with its place, container id and items as
        // the exclude list; e.g. with three containers, the items at index 2 go into the assign
        // list and containers 0 and 1 into the exclude list.
        showProgressDialog(getResources().getString(R.string.in_progress));
        AllotWareRequest3 request3 = new AllotWareRequest3();
        AppSession appSession = AppSession.getInstance();
        request3.setContainerId(appSession.getLastMessage());
        List<NoOrderContainerItem> containerItems = AppSession.getInstance().getNoOrderSubmit().getContainerList();
        // Requires at least one container in the session; with an empty list size() - 1 is -1 and
        // get throws.
        List<NoOrderItem> noOrderItems = containerItems.get(containerItems.size() - 1).getList();
        List<AllotWareDto> allotWareDtos = new ArrayList<>();
        for (int i = 0; i < noOrderItems.size(); i++) {
            NoOrderItem noOrderItem = noOrderItems.get(i);
            AllotWareDto allotWareDto = new AllotWareDto();
            allotWareDto.setCustId(appSession.getNoOrderSubmit().getCustId());
            allotWareDto.setMaterialId(noOrderItem.getMaterialId());
            allotWareDto.setMaterialQuality(noOrderItem.getMaterialQuality());
            allotWareDto.setScanQty(noOrderItem.getQty());
            allotWareDto.setState(noOrderItem.getState());
            allotWareDto.setStockId(noOrderItem.getStockId());
            allotWareDto.setWmBatchPropertyId(noOrderItem.getBatchPropertyId());
            allotWareDtos.add(allotWareDto);
        }
        request3.setAssignPlaceItemDtos(allotWareDtos);
        List<AllotWareDto2> excludeDtoList = new ArrayList<>();
        // The bound size() - 1 stops before the last container, which is already sent in the
        // assign list.
        for (int i = 0; i < containerItems.size() - 1; i++) {
            NoOrderContainerItem item = containerItems.get(i);
            AllotWareDto2 allotWareDto2 = new AllotWareDto2();
            allotWareDto2.setPlaceId(item.getPlaceId());
            allotWareDto2.setStorageContainerId(item.getContainerId());
            List<NoOrderItem> excludeNoOrderItems = item.getList();
            List<AllotWareDto> allotWareDtos2 = new ArrayList<>();
            for (int j = 0; j < excludeNoOrderItems.size(); j++) {
                NoOrderItem noOrderItem = excludeNoOrderItems.get(j);
                AllotWareDto allotWareDto = new AllotWareDto();
                allotWareDto.setCustId(appSession.getNoOrderSubmit().getCustId());
                allotWareDto.setMaterialId(noOrderItem.getMaterialId());
                allotWareDto.setMaterialQuality(noOrderItem.getMaterialQuality());
                allotWareDto.setScanQty(noOrderItem.getQty());
                allotWareDto.setState(noOrderItem.getState());
                allotWareDto.setStockId(noOrderItem.getStockId());
                allotWareDto.setWmBatchPropertyId(noOrderItem.getBatchPropertyId());
                allotWareDtos2.add(allotWareDto);
            }
            allotWareDto2.setAssignPlaceItemDtos(allotWareDtos2);
            excludeDtoList.add(allotWareDto2);
        }
        request3.setExcludeDtoList(excludeDtoList);
        BaseRequest<AllotWareRequest3> baseRequest = new BaseRequest<>("AppRkAssignPlace");
        baseRequest.setData(request3);
        ServiceHolder.getService().allotWareV3(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<AllotWareResponse>(this) {
            @Override
            protected void onSuccess(AllotWareResponse data) {
                dismissProgressDialog();
                // The assigned place and container only fill the inputs; the session is not
                // touched until a later check succeeds.
                wareNumEt.setText(data.getPlaceId());
                storageContainerEt.setText(data.getStorageContainerId());
            }

            @Override
            protected void showError(ApiError error) {
                // The progress dialog is closed before the base error handling, as in every
                // callback of this class, so it does not stay open after a failed call.
                dismissProgressDialog();
                super.showError(error);
            }
        }));
    }
    
    @Override
    @OnClick({R.id.submit_btn, R.id.consult_ware_btn, R.id.save_btn})
    public void onClick(View view) {
        // Submit and save both check place and container together (isPlace true, hasContainer
        // true); only the last flag differs, and it decides in updateContainerItem whether the
        // receipt is submitted or only the container entry is updated.
        switch (view.getId()) {
            case R.id.submit_btn:
                // ClickGuard drops a click it reports as repeated; the reference button has no
                // such guard.
                if (ClickGuard.isRepeatClick()){
                    return;
                }
                checkPlaceAndContainer(true, true,true);
                break;
            case R.id.consult_ware_btn:
                consultWare();
                break;
            case R.id.save_btn:
                if (ClickGuard.isRepeatClick()){
                    return;
                }
                // Save needs both inputs filled; submit has no local emptiness check and sends
                // whatever the inputs hold.
                if (TextUtils.isEmpty(wareNumEt.getText()) || TextUtils.isEmpty(storageContainerEt.getText())) {
                    ToastUtils2.showInfo(R.string.rkdsh_input_ware_order_storage_container_num);
                    return;
                }
                checkPlaceAndContainer(true, true,false);
                break;
        }
    }
    
    /**
     * 检查库位是否合法
     *
     * @param isPlace   isPlace true
     *                  则校验库位false
     *                  则校验容器
     */
    private void checkPlaceAndContainer(final boolean isPlace, boolean hasContainer,boolean submit) {
        // With hasContainer true both ids are sent whatever isPlace is; with false only the id
        // matching the type is sent, so Enter on the place input checks the place alone and Enter
        // on the container input checks the container alone.
        showProgressDialog(R.string.in_progress);
        CheckWareRequest checkWareRequest = new CheckWareRequest();
        String type = isPlace ? "place" : "container";  //校验类型
        checkWareRequest.setType(type);
        String place = wareNumEt.getText().toString();
        String container = storageContainerEt.getText().toString();
        if (hasContainer) {
            checkWareRequest.setPlaceId(place);
            checkWareRequest.setContainerId(container);
        } else {
            if (isPlace) {
                checkWareRequest.setPlaceId(place);
            } else {
                checkWareRequest.setContainerId(container);
            }
        }
        BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(checkWareRequest);
        ServiceHolder.getService().checkPlaceContainer(baseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<CheckWareResponse>(this) {
                    @Override
                    protected void onSuccess(CheckWareResponse data) {
                        dismissProgressDialog();
                        // A null body counts as a failed check: an error toast is shown and
                        // neither the inputs nor the session change.
                        if (data != null) {
                            // Non-empty ids returned by the server overwrite the inputs, so the
                            // values saved below are the server's values whenever it sends them.
                            if (!TextUtils.isEmpty(data.getPlaceId())) {
                                wareNumEt.setText(data.getPlaceId());
                            }
                            if (!TextUtils.isEmpty(data.getContainerId())) {
                                storageContainerEt.setText(data.getContainerId());
                            }
                            // A non-null container-manage flag enables or disables the container
                            // input; null leaves its state as it was.
                            if (null != data.getContainerManage()) {
                                storageContainerEt.setEnabled(data.getContainerManage());
                            }
                            // Only the button paths pass hasContainer true, so a single-field
                            // Enter check never writes to the session or submits.
                            if (hasContainer){
                                updateContainerItem(wareNumEt.getText().toString(), storageContainerEt.getText().toString(),submit);
                            }
                        } else {
                            ToastUtils2.showError(R.string.check_contianer_error);
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        // After a failed place check, focus goes back to the place input for a new
                        // scan; a failed container check leaves focus where it is.
                        if (isPlace) {
                            wareNumEt.requestFocus();
                        }
                    }
                }));
    }
    
    
    /**
     * 更新收货单据暂存容器对应的库位
     */
    private void updateContainerItem(String place, String container, boolean isSubmit) {
        // In edit mode the entry at containerPosition and each of its items get the new ids; for a
        // new container only the last entry's own ids are set, and its items keep theirs.
        if (hasContainerExtra) {
            NoOrderContainerItem item = AppSession.getInstance().getNoOrderSubmit()
                    .getContainerList()
                    .get(containerPosition);
            item.setContainerId(container);
            item.setPlaceId(place);
            for (NoOrderItem noOrderItem : item.getList()) {
                noOrderItem.setContainerId(container);
                noOrderItem.setPlaceId(place);
            }
            
        } else {
            List<NoOrderContainerItem> list = AppSession.getInstance().getNoOrderSubmit().getContainerList();
            NoOrderContainerItem nestedItem = list.get(list.size() - 1);
            nestedItem.setPlaceId(place);
            nestedItem.setContainerId(container);
        }

        if (isSubmit) {
            NoOrderSubmit noOrderSubmit = AppSession.getInstance().getNoOrderSubmit();
            // Stops when the container list is empty; get(0) below needs at least one entry.
            if (noOrderSubmit.getContainerList().size() == 0) {
                ToastUtils2.showError(R.string.please_scan_again);
                return;
            }
            // The flag follows the current state of the checkbox; unchecked leaves it unset, as on a
            // fresh submit object.
            noOrderSubmit.setAutoReceipt(isAutomaticReceiving.isChecked() ? Boolean.TRUE : null);
            // The parsed box list is attached only to the first container entry, and may be null
            // when no boxes were stored.
            noOrderSubmit.getContainerList().get(0).setBoxInfos(boxInfos);
            // The customer id literal tested in initView routes to the V2 endpoint with a reduced
            // request; any other customer sends the full submit object.
            if (AppSession.getInstance().getNoOrderSubmit().getCustId().equals("JHW")){
                submitNoOrderJhw(noOrderSubmit);
            }else {
                submitNoOrder(noOrderSubmit);
            }
        } else {
            // Save path: the session now holds the chosen place and container, and the user goes
            // back to scanning the next container.
            ToastUtils2.showSuccess(R.string.modify_success);
            jumpActivity(mContext, ScanContainerActivity.class);
        }
    }

    /**
     * 提交
     */
    private void submitNoOrder(NoOrderSubmit noOrderSubmit) {
        // Posts the whole session submit object with all containers and items; on success the
        // toast appends the returned receipt id and the screen moves to CarriersActivity.
        showProgressDialog(R.string.in_progress);
        BaseRequest<NoOrderSubmit> baseRequest = new BaseRequest<>("AppWmRkPutForNoOrder");
        baseRequest.setData(noOrderSubmit);
        ServiceHolder.getService().putForNoOrder(baseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<NoOrderResponse>(this) {
                    @Override
                    protected void onSuccess(NoOrderResponse data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getString(R.string.success_tips) + data.getReceivedId());
                        jumpActivity(mContext, CarriersActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }

    /**
     * 提交
     */
    private void submitNoOrderJhw(NoOrderSubmit noOrderSubmit) {
        showProgressDialog(R.string.in_progress);
        // Collects the barcode of each stored box; the null test in the loop condition yields an
        // empty list when no boxes were parsed.
        List<String> boxBarCodeList = new ArrayList<>();
        for (int i=0;boxInfos!=null&&i<boxInfos.size();i++){
            boxBarCodeList.add(boxInfos.get(i).getBoxBarCode()); }
        NoOrderSubmitJHW  noOrderSubmitJHW =new NoOrderSubmitJHW();
        // Copies the auto-receipt flag as updateContainerItem set it: TRUE when the box was
        // checked, otherwise null.
        noOrderSubmitJHW.setAutoReceipt(noOrderSubmit.getAutoReceipt());
        noOrderSubmitJHW.setBoxIds(boxBarCodeList);
        noOrderSubmitJHW.setCarrierId(noOrderSubmit.getCarrierId());
        // Only the first container entry's id and place are sent, so further containers in the
        // session are not part of this request.
        noOrderSubmitJHW.setContainerId(noOrderSubmit.getContainerList().get(0).getContainerId());
        noOrderSubmitJHW.setCustId(noOrderSubmit.getCustId());
        noOrderSubmitJHW.setOrderType(noOrderSubmit.getOrderType());
        noOrderSubmitJHW.setPlaceId(noOrderSubmit.getContainerList().get(0).getPlaceId());
        // The V2 request carries no item lines, only box barcodes plus header fields and the first
        // container's ids.
        BaseRequest<NoOrderSubmitJHW> baseRequest = new BaseRequest<>("AppWmRkPutForNoOrderV2");
        baseRequest.setData(noOrderSubmitJHW);
        ServiceHolder.getService().putForNoOrderV2(baseRequest).enqueue(
                new ResultCallback<>(new ApiCallback<NoOrderResponse>(this) {
                    @Override
                    protected void onSuccess(NoOrderResponse data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getString(R.string.success_tips) + data.getReceivedId());
                        jumpActivity(mContext, CarriersActivity.class);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                    }
                }));
    }
    
    /**
     * 参考仓位
     */
    private void consultWare() {
        // Builds the request for the reference-place screen from the last container: single-valued
        // fields come from its first item, plus one PlaceContainerCheckDto per item.
        ConsultWareRequest consultWareRequest = new ConsultWareRequest();
        final NoOrderSubmit noOrderSubmit = AppSession.getInstance().getNoOrderSubmit();
        consultWareRequest.setCustId(noOrderSubmit.getCustId());
        List<NoOrderContainerItem> items = noOrderSubmit.getContainerList();
        // If the container list is null or empty, or the last entry's item list is empty or null,
        // the exception is caught and an error toast replaces opening the screen.
        try {
            List<NoOrderItem> noOrderItems = items.get(items.size() - 1).getList();
            consultWareRequest.setMaterialId(noOrderItems.get(0).getMaterialId());
        } catch (Exception ex) {
            ToastUtils2.showError("无参考仓位！！！");
            return;
        }
        AppSession appSession = AppSession.getInstance();
        //取第一个物料
        List<NoOrderItem> noOrderItems;
        List<NoOrderContainerItem> noOrderContainerItems = AppSession.getInstance().getNoOrderSubmit()
                .getContainerList();
        noOrderItems = noOrderContainerItems.get(noOrderContainerItems.size() - 1).getList();
        int index = 0;
        if (noOrderItems != null && noOrderItems.size() > 0) {
            // Index 0: the first item of the last container supplies every single-valued field of
            // the request, including its container id.
            NoOrderItem noOrderItem = noOrderItems.get(index);
            consultWareRequest.setMaterialId(noOrderItem.getMaterialId());
            consultWareRequest.setProDate(noOrderItem.getProDate());
            consultWareRequest.setExpDate(noOrderItem.getExpDate());
            consultWareRequest.setSupplierId(noOrderItem.getSupplierId());
            consultWareRequest.setOrderId(noOrderItem.getOrderId());
            consultWareRequest.setProjectCode(noOrderItem.getProjectCode());
            consultWareRequest.setBatchCode(noOrderItem.getBatchCode());
            consultWareRequest.setMaterialQuality(noOrderItem.getMaterialQuality());
            consultWareRequest.setStockId(noOrderItem.getStockId());
            consultWareRequest.setBatch1(noOrderItem.getBatch1());
            consultWareRequest.setBatch2(noOrderItem.getBatch2());
            consultWareRequest.setBatch3(noOrderItem.getBatch3());
            consultWareRequest.setBatch4(noOrderItem.getBatch4());
            consultWareRequest.setBatch5(noOrderItem.getBatch5());
            consultWareRequest.setBatch6(noOrderItem.getBatch6());
            consultWareRequest.setBatch7(noOrderItem.getBatch7());
            consultWareRequest.setBatch8(noOrderItem.getBatch8());
            consultWareRequest.setBatch9(noOrderItem.getBatch9());
            consultWareRequest.setBatch10(noOrderItem.getBatch10());
            consultWareRequest.setBatch11(noOrderItem.getBatch11());
            consultWareRequest.setBatch12(noOrderItem.getBatch12());
            consultWareRequest.setBatch13(noOrderItem.getBatch13());
            consultWareRequest.setBatch14(noOrderItem.getBatch14());
            consultWareRequest.setBatch15(noOrderItem.getBatch15());
            consultWareRequest.setBatch16(noOrderItem.getBatch16());
            consultWareRequest.setBatch17(noOrderItem.getBatch17());
            consultWareRequest.setBatch18(noOrderItem.getBatch18());
            consultWareRequest.setBatch19(noOrderItem.getBatch19());
            consultWareRequest.setBatch20(noOrderItem.getBatch20());
            consultWareRequest.setContainerId(noOrderItem.getContainerId());
        }
        List<PlaceContainerCheckDto> placeContainerCheckDtos = new ArrayList<>();
        if (noOrderItems != null && noOrderItems.size() > 0) {
            for (int i = 0; i < noOrderItems.size(); i++) {
                NoOrderItem noOrderItem = noOrderItems.get(i);
                PlaceContainerCheckDto placeContainerCheckDto = new PlaceContainerCheckDto();
                placeContainerCheckDto.setMaterialId(noOrderItem.getMaterialId());
                placeContainerCheckDto.setProDate(noOrderItem.getProDate());
                placeContainerCheckDto.setExpDate(noOrderItem.getExpDate());
                placeContainerCheckDto.setSupplierId(noOrderItem.getSupplierId());
                placeContainerCheckDto.setOrderId(noOrderItem.getOrderId());
                placeContainerCheckDto.setProjectCode(noOrderItem.getProjectCode());
                placeContainerCheckDto.setBatchCode(noOrderItem.getBatchCode());
                placeContainerCheckDto.setMaterialQuality(noOrderItem.getMaterialQuality());
                placeContainerCheckDto.setStockId(noOrderItem.getStockId());
                placeContainerCheckDto.setBatch1(noOrderItem.getBatch1());
                placeContainerCheckDto.setBatch2(noOrderItem.getBatch2());
                placeContainerCheckDto.setBatch3(noOrderItem.getBatch3());
                placeContainerCheckDto.setBatch4(noOrderItem.getBatch4());
                placeContainerCheckDto.setBatch5(noOrderItem.getBatch5());
                placeContainerCheckDto.setBatch6(noOrderItem.getBatch6());
                placeContainerCheckDto.setBatch7(noOrderItem.getBatch7());
                placeContainerCheckDto.setBatch8(noOrderItem.getBatch8());
                placeContainerCheckDto.setBatch9(noOrderItem.getBatch9());
                placeContainerCheckDto.setBatch10(noOrderItem.getBatch10());
                placeContainerCheckDto.setBatch11(noOrderItem.getBatch11());
                placeContainerCheckDto.setBatch12(noOrderItem.getBatch12());
                placeContainerCheckDto.setBatch13(noOrderItem.getBatch13());
                placeContainerCheckDto.setBatch14(noOrderItem.getBatch14());
                placeContainerCheckDto.setBatch15(noOrderItem.getBatch15());
                placeContainerCheckDto.setBatch16(noOrderItem.getBatch16());
                placeContainerCheckDto.setBatch17(noOrderItem.getBatch17());
                placeContainerCheckDto.setBatch18(noOrderItem.getBatch18());
                placeContainerCheckDto.setBatch19(noOrderItem.getBatch19());
                placeContainerCheckDto.setBatch20(noOrderItem.getBatch20());
                placeContainerCheckDtos.add(placeContainerCheckDto);
                // The DTO is added to the list before these four fields are set; the list holds
                // the same object, so the values still reach the request.
                placeContainerCheckDto.setHouseId(DbDataUtils.getUser().getHouseId());
                // Each DTO's customer id comes from the session scan code rather than from the
                // submit object.
                placeContainerCheckDto.setCustId(appSession.getScanCode());
                placeContainerCheckDto.setState(noOrderItem.getState());
                placeContainerCheckDto.setWmBatchPropertyId(noOrderItem.getBatchPropertyId());
            }
        }
        // Overwrites the customer id set from the submit object at the start with the session scan
        // code.
        consultWareRequest.setCustId(appSession.getScanCode());
        consultWareRequest.setPlaceContainerCheckDtos(placeContainerCheckDtos);
        Bundle bundle = new Bundle();
        bundle.putSerializable(consultRequestKey, consultWareRequest);

        // The request travels as a Serializable extra under consultRequestKey; the chosen place
        // comes back through onActivityResult.
        jumpActivityForResult(mContext, ConsultWareActivity.class, consultRequestCode, bundle);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, whatever the request code; the "AssignPlace" extra
        // supplies the place and container.
        if (resultCode == 2) {
            // 库位
            AssignPlaceDto assignPlaceDto = (AssignPlaceDto) data.getSerializableExtra("AssignPlace");
            String place = assignPlaceDto.getPlaceId();
            String container = assignPlaceDto.getContainerId();
            wareNumEt.setText(place);
            // 单号为"0"时沿用收货容器号
            String orderNo = AppSession.getInstance().getOrderNo();
            // The comparison is made on the literal, so a null order number falls to the else
            // branch.
            if ("0".equals(orderNo)) {
                // Copies the shown receiving container number, which initView filled from the
                // session's last message, into the storage container input.
                storageContainerEt.setText(receiveGoodContainerNumTv.getText());
            } else {
                storageContainerEt.setText(container);
            }
        }
    }
    
    /**
     * 按键点击监听
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-up of Enter, so each Enter press starts one check rather than one
        // on key-down and another on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            
            switch (v.getId()) {
                // Place input: checks the place alone (isPlace true, hasContainer false); this
                // path never saves.
                case R.id.ware_num_et:
                    if (TextUtils.isEmpty(wareNumEt.getText())) {
                        ToastUtils2.showError(R.string.storage_ware_error_hint);
                        return true;
                    }
                    checkPlaceAndContainer(true, false,false);
                    break;
                case R.id.storage_container_et:
                    // The container input needs the place filled first, then checks only the
                    // container.
                    if (TextUtils.isEmpty(wareNumEt.getText())) {
                        ToastUtils2.showError(R.string.storage_ware_error_hint);
                        return true;
                    }
                    if (TextUtils.isEmpty(storageContainerEt.getText())) {
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                        return true;
                    }
                    checkPlaceAndContainer(false, false,false);
                    break;
            }
        }
        // Returns false for other keys and for the Enter paths that started a check, so default
        // key handling still runs; only the empty-input toasts consume the event.
        return false;
    }
}
