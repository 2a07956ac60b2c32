/*
 * Runs a stock-move screen with two scanning modes chosen by a checkbox. In material mode, a
 * source container is loaded (loadContainer, then applyContainer), materials are scanned
 * (scanMaterial, chooseMaterial, applyMaterial) and quantities are queued by addMoveItem,
 * optionally through label scans in scanLabel. In package mode, loadPalletPackage, addPalletItems
 * and applyPalletItems queue whole packages instead. Queued items live in submitRequests, and
 * findSubmitRequest matches them against the source field text each time, so a container must load
 * before any scan is accepted. checkGoalAndSubmit validates the goal place or container and, from
 * the confirm button, calls submitMove; results from the choice and batch screens return through
 * onActivityResult and MoveSessionData.
 */
package com.sylavik.k3.wms.ui.warehousing.move.page;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.MovePalletItem;
import com.sylavik.k3.wms.model.PalletMaterInfoDto;
import com.sylavik.k3.wms.model.PalletMaterTagList;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.ScanPalletPackIdInParamDto;
import com.sylavik.k3.wms.model.ScanPalletPackIdOutParamDto;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagDto;
import com.sylavik.k3.wms.ui.warehousing.move.adapter.PalletAdapter;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CheckContainerResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.CustMaterialTagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveItemDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveScanLabelRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveScanLabelResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitRequest1;
import com.sylavik.k3.wms.ui.warehousing.move.dto.MoveWareSubmitResponse;
import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;
import com.sylavik.k3.wms.ui.warehousing.move.state.MoveSessionData;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Moves stock from one or more scanned source containers to one goal place and container. Each
 * successful scan of a new source container adds one MoveWareSubmitRequest. Scanned items
 * go to the request whose source container matches the current source field text. On submit, all
 * requests are sent together with the same goal.
 */
@Deprecated
public class MoveWareConfirmActivity extends BaseToolbarActivity implements View.OnFocusChangeListener, View.OnKeyListener {
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    /**
     * Package-mode switch; its listener in initView swaps the package panel and the material panel
     * and moves focus to the right scan field.
     */
    @BindView(R.id.cb_move)
    CheckBox cbMove;

    /**
     * Its current text is the key findSubmitRequest compares with each request's source container
     * id, so every scan lands in the request of whatever text is shown here.
     */
    @BindView(R.id.source_container_et)
    AppCompatEditText sourceContainerEt;
    /**
     * Shows the place id returned by the last successful source container load.
     */
    @BindView(R.id.source_ware_tv)
    TextView sourceWareTv;
    /**
     * Read directly by submitMove as the goal container id, after checkGoalAndSubmit has written
     * the checked value into it.
     */
    @BindView(R.id.goal_container_et)
    AppCompatEditText goalContainerEt;
    /**
     * Read directly by submitMove as the goal place id; Enter here triggers a place check without
     * submitting.
     */
    @BindView(R.id.goal_ware_et)
    AppCompatEditText goalWareEt;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    /**
     * Holds the scanned material value; Enter sends it to scanMaterial once a source container is
     * loaded.
     */
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    /**
     * Shows the quantity queued for the current material and storage record; onActivityResult
     * parses it as a BigDecimal when the batch screen returns.
     */
    @BindView(R.id.move_num_tv)
    TextView moveNumTv;
    /**
     * Shows the available quantity of the selected storage record; updateMoveQty parses this text
     * as the upper limit, and the modify button hands it to the batch screen.
     */
    @BindView(R.id.can_use_stock_tv)
    TextView canUseStockTv;
    /**
     * Shows the material's transRatio, the amount each non-label scan adds to the queued quantity.
     */
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.btn_already_scan_detail)
    Button btnAlreadyScanDetail;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * First material of the current scan result, set in applyMaterial; later scans, label checks
     * and item creation read its material id.
     */
    private MaterialDto material;
    /**
     * Holds a response containing only the chosen material, so updateMoveQty and onActivityResult
     * can call isStorePlaceManaged on its first entry.
     */
    private ScanMaterielResponse scanResponse;
    /**
     * Place of the last loaded source container; stays empty until a load succeeds, and the
     * confirm button refuses to submit while it is empty.
     */
    private String sourcePlaceId = "";
    /**
     * Set only from a successful goal check; used as the fallback when a check response carries no
     * container id, and an empty value blocks submit.
     */
    private String goalContainerId = "";
    /**
     * Set only from a successful goal check; used as the fallback when a check response carries no
     * place id, and an empty value blocks submit.
     */
    private String goalPlaceId = "";
    /**
     * Last loaded source container with its storage records and tag configs; null until the first
     * load, which onKey treats as no container loaded.
     */
    private CheckContainerResponse containerInfo;
    /**
     * Storage records of the current material in the current container; addMoveItem and
     * createMoveItemFromMaterial take entry 0, so whichever record sits first decides where
     * quantity is drawn from.
     */
    List<WmStorageBatchPropertyDto> storageList = new ArrayList<>();
    /**
     * The storage record that queued quantities are matched against, by material id and storage
     * id.
     */
    private WmStorageBatchPropertyDto selectedStorage;
    /**
     * One entry per source container loaded, in load order.
     */
    private List<MoveWareSubmitRequest> submitRequests = new ArrayList<>();
    /**
     * Taken from the intent extra "factoryId" and sent with every service call from this screen.
     */
    private String custId;
    private String custName;

    // true when the move quantity may be edited through BatchMoveActivity
    private boolean batchMoveEnabled = false;

    @BindView(R.id.label_et)
    NoAutoPopInputMethodEditText labelEt;
    @BindView(R.id.et_package_code)
    NoAutoPopInputMethodEditText etPackageCode;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.ll_pallet)
    LinearLayout llPallet;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PalletAdapter palletAdapter;
    /**
     * Package codes already accepted, stored as both key and value; it is never cleared here, so a
     * code is refused again even under another source container.
     */
    private Map<String, String> scannedPackages = new HashMap<>();
    /**
     * Tag values recorded by recordUniqueLabels; onKey refuses a label already in this list before
     * any network call.
     */
    private List<String> uniqueLabels = new ArrayList<>();
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    /**
     * The confirm button refuses to submit while this button's text equals the save string.
     */
    @BindView(R.id.modify_btn)
    Button modifyBtn;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the activity starts without extras, custId and custName stay null and are sent that
        // way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            custId = bundle.getString("factoryId");
            custName = bundle.getString("factoryName");
        }
        // The adapter shows only the items of the most recently accepted package.
        palletAdapter = new PalletAdapter();
        recyclerView.setAdapter(palletAdapter);

        // checked: move whole packages, unchecked: move single materials
        cbMove.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewUtilsKt.setHidden(recyclerView, !isChecked);
            ViewUtilsKt.setHidden(llPallet, !isChecked);
            ViewUtilsKt.setHidden(llMaterial, isChecked);
            ViewUtilsKt.setHidden(materielPnLl, isChecked);
            // Clearing the list only affects the display; items already queued in submitRequests
            // are kept when the mode changes.
            palletAdapter.setNewData(null);
            // Focus returns to the source field until a container has loaded, because both scan
            // paths need containerInfo and a matching request.
            if (TextUtils.isEmpty(sourceContainerEt.getText()) || containerInfo == null) {
                sourceContainerEt.requestFocus();
            } else {
                if (cbMove.isChecked()) {
                    etPackageCode.requestFocus();
                    selectAllText(etPackageCode);
                } else {
                    scanNumEt.requestFocus();
                    selectAllText(scanNumEt);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Enter on each of these fields is dispatched by onKey, which switches on the view id.
        sourceContainerEt.setOnKeyListener(this);
        scanNumEt.setOnKeyListener(this);
        goalWareEt.setOnKeyListener(this);
        etPackageCode.setOnKeyListener(this);
        goalContainerEt.setOnKeyListener(this);
        // Limits the move quantity field to whole-number input.
        moveNumTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        labelEt.setOnKeyListener(this);
    }

    @OnClick({R.id.sure_btn, R.id.btn_already_scan_detail, R.id.iv_modify_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_num:
                // Allowed only after applyMaterial enabled batch editing for a material that is
                // not label-managed and a scan value is present.
                if (batchMoveEnabled && !TextUtils.isEmpty(scanNumEt.getText().toString())) {
                    MoveSessionData data = MoveSessionData.getInstance();
                    data.setCustId(custId);
                    data.setMaterial(material);
                    // The container and place setters here carry the available stock text and the
                    // shown move quantity, a blank quantity being sent as "0".
                    data.setSContainerId(canUseStockTv.getText().toString());
                    data.setSPlaceId(TextUtils.isEmpty(moveNumTv.getText().toString()) ? "0" : moveNumTv.getText().toString());
                    // Request code 1213 is handled in onActivityResult, which applies the returned
                    // amount to the queued item.
                    jumpActivityForResult(this, BatchMoveActivity.class, 1213);
                } else {
                    ToastUtils2.showWarning(R.string.cant_modify_num);
                }
                break;
            case R.id.btn_already_scan_detail:
                if (submitRequests.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // Flattens the items of every source container into one list for the detail
                // screen.
                List<MoveItemDto> datas = new ArrayList<>();
                for (MoveWareSubmitRequest request : submitRequests) {
                    List<MoveItemDto> moveItemDtos = request.getMoveItemDtos();
                    if (moveItemDtos != null && !moveItemDtos.isEmpty()) {
                        for (MoveItemDto itemDto : moveItemDtos) {
                            // Stamps each item with its request's source container and place so
                            // the flat list keeps where each item came from; these are the same
                            // objects that will be submitted.
                            itemDto.setSourceContainerId(request.getsContainerId());
                            itemDto.setSourcePlaceId(request.getsPlaceId());
                        }
                        datas.addAll(moveItemDtos);
                    }
                }
                // Requests can exist with no items, for example a container loaded but never
                // scanned, so an empty flat list is caught separately.
                if (datas.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // The detail screen receives both the flat list and the requests through the
                // MoveSessionData singleton; request code 1233 has no branch in onActivityResult.
                MoveSessionData.getInstance().setMoveItems(datas);
                MoveSessionData.getInstance().setSubmitRequests(submitRequests);
                jumpActivityForResult(this, MoveDetailActivity.class, 1233);
                break;
            case R.id.sure_btn:
                // Submitting is blocked while the modify button shows the save text.
                if (modifyBtn.getText().toString().equals(getResources().getString(R.string.save))) {
                    ToastUtils2.showError(getResources().getString(R.string.submit_after_save));
                    return;
                }
                if (TextUtils.isEmpty(sourceContainerEt.getText().toString())) {
                    ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
                    return;
                }
                if (TextUtils.isEmpty(goalContainerEt.getText().toString())) {
                    ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
                    return;
                }
                if (TextUtils.isEmpty(goalWareEt.getText().toString())) {
                    ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
                    return;
                }
                // sourcePlaceId is only set by applyContainer, so this check fails until a source
                // container has loaded.
                if (TextUtils.isEmpty(sourcePlaceId)) {
                    ToastUtils2.showWarning(getResources().getString(R.string.source_container_success));
                    return;
                }
                if (TextUtils.isEmpty(goalContainerId)) {
                    ToastUtils2.showWarning(getResources().getString(R.string.goal_container_success));
                    return;
                }
                if (TextUtils.isEmpty(goalPlaceId)) {
                    ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_success));
                    return;
                }
                // Re-checks the goal place, then submits from the success callback so the checked
                // ids are in the fields before submitMove reads them.
                checkGoalAndSubmit(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the quantity of the queued item matching the current material and selectedStorage,
     * returning false after a warning on any failed check, or silently when no item matches;
     * onActivityResult restores the previous text on false. Label-managed materials are refused
     * outright.
     */
    private boolean updateMoveQty(BigDecimal qty) {
        if (isStorePlaceManaged(scanResponse)) {
            ToastUtils2.showWarning(R.string.need_scan_cant_modify);
            return false;
        }
        String canUseStock = canUseStockTv.getText().toString();
        if (TextUtils.isEmpty(canUseStock)) {
            ToastUtils2.showWarning(getResources().getString(R.string.yd_can_use_stock_cant_empty));
            return false;
        }
        // The available stock text is parsed as a BigDecimal and compared as floats: for example
        // stock "10" accepts 10 but rejects 12.
        BigDecimal canUseStockNum = new BigDecimal(canUseStock);
        if (qty.floatValue() > canUseStockNum.floatValue()) {
            ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
            return false;
        }
        // Items are only found in the request of the current source field text.
        MoveWareSubmitRequest request = findSubmitRequest();
        if (request == null) {
            ToastUtils2.showError(R.string.source_container_hint);
            return false;
        }
        List<MoveItemDto> items = request.getMoveItemDtos();
        if (items.isEmpty()) {
            ToastUtils2.showWarning(getResources().getString(R.string.pd_please_scan_pn));
            return false;
        }
        List<MaterialDto> materialDtos = scanResponse.getMaterialDtos();
        // Uses the first material of scanResponse, which is always a single-material response once
        // chooseMaterial has run.
        MaterialDto selectedMaterial = materialDtos.get(0);
        String selectMaterialId = selectedMaterial.getMaterialId();
        for (int i = 0; i < items.size(); i++) {
            MoveItemDto moveItemDto = items.get(i);
            // Matches on material id and on storage id compared as strings, with a null id counted
            // as an empty string, so two null storage ids match each other.
            if (selectMaterialId.equals(moveItemDto.getMaterialId()) && TextUtils.equals(selectedStorage.getId() == null ? "" : selectedStorage.getId().toString(), moveItemDto.getStorageId()==null?"":moveItemDto.getStorageId().toString())) {
                moveItemDto.setQty(qty);
                return true;
            }
        }
        return false;
    }

    /**
     * Submits all scanned source containers to the goal place and container.
     */
    private void submitMove() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        MoveWareSubmitRequest1 request = new MoveWareSubmitRequest1();

        request.setCustId(custId);
        request.setCustName(custName);
        // Goal ids are read from the fields rather than goalContainerId and goalPlaceId;
        // checkGoalAndSubmit has just written the checked values into both.
        for (MoveWareSubmitRequest request1 : submitRequests) {
            request1.settContainerId(goalContainerEt.getText().toString());
            request1.settPlaceId(goalWareEt.getText().toString());
        }
        request.setMoveDatasList(submitRequests);
        request.settContainerId(goalContainerEt.getText().toString());
        request.settPlaceId(goalWareEt.getText().toString());
        // "AppZkMoveSubmit" is the service operation name carried by the base request.
        BaseRequest<MoveWareSubmitRequest1> baseRequest = new BaseRequest<>("AppZkMoveSubmit");
        baseRequest.setData(request);
        ServiceHolder.getService().zkMoveSubmit(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<MoveWareSubmitResponse>() {
                    @Override
                    protected void onSuccess(MoveWareSubmitResponse response) {
                        dismissProgressDialog();
                        // The returned task id is appended to the success message, and finishing
                        // the screen drops all queued requests with it.
                        ToastUtils2.showSuccess(getResources().getString(R.string.submit_success) + response.getTaskId());
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On failure the screen stays open with every queued request intact, so
                        // the user can submit again.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            final int id = view.getId();
            // The source text is read once here and used by the material and package branches to
            // check that a container was entered.
            String sourceContainerEtText = sourceContainerEt.getText().toString();
            switch (id) {
                case R.id.source_container_et:
                    if (TextUtils.isEmpty(sourceContainerEtText)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
                        return true;
                    }
                    // Pressing Enter on an already loaded container reloads it; applyContainer
                    // then reuses its existing request instead of adding another.
                    loadContainer();
                    break;
                case R.id.scan_num_et:
                    onKeyDownselectAll(scanNumEt);
                    // containerInfo stays set after a load even if the source text is later
                    // edited, so only the text emptiness and a never-loaded screen are caught
                    // here.
                    if (TextUtils.isEmpty(sourceContainerEtText) || containerInfo == null) {
                        ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
                        return false;
                    }
                    String materielNo = scanNumEt.getText().toString();
                    if (TextUtils.isEmpty(materielNo)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.please_scan_materiel));
                        return true;
                    }
                    scanMaterial(materielNo);
                    break;
                case R.id.et_package_code:
                    onKeyDownselectAll(etPackageCode);
                    if (TextUtils.isEmpty(sourceContainerEtText) || containerInfo == null) {
                        sourceContainerEt.requestFocus();
                        ToastUtils2.showWarning(getResources().getString(R.string.source_container_hint));
                        return false;
                    }
                    Editable text = etPackageCode.getText();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.et_package_code_hint));
                        return true;
                    }
                    loadPalletPackage(text.toString());
                    break;
                case R.id.label_et:
                    String label = labelEt.getText().toString();
                    if (TextUtils.isEmpty(label)) {
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }

                    // A label is refused locally when one of its unique tag values was already
                    // recorded by recordUniqueLabels.
                    if (uniqueLabels.contains(label)) {
                        ToastUtils2.showWarning(R.string.unique_label_already_scaned);
                        return true;
                    }
                    scanLabel();
                    break;
                case R.id.goal_ware_et:
                    String goalWare = goalWareEt.getText().toString();
                    if (TextUtils.isEmpty(goalWare)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
                        return true;
                    }
                    // The literal "SHplace" is refused as a goal place before any network call.
                    if (TextUtils.equals(goalWare, "SHplace")) {
                        ToastUtils2.showError(R.string.move_ware_prompt3);
                        return true;
                    }
                    // Checks the goal place without submitting; the success callback fills or
                    // locks the goal container field.
                    checkGoalAndSubmit(false, true);
                    break;
                case R.id.goal_container_et:
                    String goalContainer = goalContainerEt.getText().toString();
                    if (TextUtils.isEmpty(goalContainer)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
                        return true;
                    }
                    // Checks the goal container without submitting; the callback overwrites both
                    // goal fields with the server's ids.
                    checkGoalAndSubmit(false, false);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Loads the materials contained in a scanned package.
     *
     * @param palletCode scanned package code
     */
    private void loadPalletPackage(String palletCode) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        // Sends the customer and the package code; the other two fields stay null and the last
        // argument is passed as given.
        BaseRequest<ScanPalletPackIdInParamDto> request = new BaseRequest<>("AppGetPalletMaterImpl");
        request.setData(new ScanPalletPackIdInParamDto(
                custId,
                palletCode,
                null,
                null,
                2
        ));
        ServiceHolder.getService().getPalletMaterial(request).enqueue(new ResultCallback<>(new ApiCallback<ScanPalletPackIdOutParamDto>(this) {
            @Override
            protected void onSuccess(ScanPalletPackIdOutParamDto response) {
                dismissProgressDialog();
                // palletCode is captured so addPalletItems can record it after validating the
                // reply.
                addPalletItems(palletCode, response);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Validates the whole package before queuing anything: every material must exist in the
     * container and its available quantity must cover the package quantity plus the quantity
     * already queued. Example: available 10, queued 4, package 5 gives 10 >= 9, accepted; a
     * package of 7 gives 10 < 11, refused.
     */
    private void addPalletItems(String palletCode, ScanPalletPackIdOutParamDto response) {
        MoveWareSubmitRequest request = findSubmitRequest();
        if (request == null) {
            ToastUtils2.showError(R.string.source_container_hint);
            return;
        }
        // The duplicate check runs after the server reply, so a repeated code is refused without
        // recording anything again.
        if (scannedPackages.containsKey(palletCode)) {
            ToastUtils2.showError(getString(R.string.package_scaned));
            return;
        }
        List<PalletMaterInfoDto> datas = response.getPalletMaterList();
        if (datas.size() == 0) {
            ToastUtils2.showError(R.string.package_empty);
            return;
        }
        List<MovePalletItem> items = new ArrayList<>();
        for (PalletMaterInfoDto data : datas) {
            MovePalletItem item = new MovePalletItem();
            item.setMQty(data.getQty());
            item.setMaterialId(data.getMaterialId());
            item.setMaterialName(data.getMaterialName());
            // iQty starts at zero and only becomes non-zero when a queued item of the same
            // material exists, which selects the branch taken in applyPalletItems.
            item.setIQty(BigDecimal.ZERO);
            item.setPalletMaterInfoDto(data);
            item.setExist(false);
            // There is no break, so when several storage records hold the material, the last one's
            // available quantity is the one compared.
            for (WmStorageBatchPropertyDto storage : containerInfo.getStorageDtos()) {
                if (storage.getMaterialId().equals(data.getMaterialId())) {
                    item.setQty(storage.getAqty());
                    item.setExist(true);
                }
            }
            // Likewise the last queued item of this material supplies iQty, not the sum over all
            // its items.
            for (MoveItemDto itemDto : request.getMoveItemDtos()) {
                if (itemDto.getMaterialId().equals(data.getMaterialId())) {
                    item.setIQty(itemDto.getQty());
                }
            }
            items.add(item);
        }
        for (MovePalletItem item : items) {
            // The first failing material aborts the whole package; nothing is queued and the code
            // is not recorded.
            if (!item.getExist()) {
                ToastUtils2.showError(getString(R.string.move_qty_exist_hint, item.getMaterialName()));
                return;
            }
            if (!(item.getQty().compareTo(item.getMQty().add(item.getIQty())) >= 0)) {
                ToastUtils2.showError(getString(R.string.move_qty_over_hint, item.getMaterialName()));
                return;
            }
        }
        // The code is recorded only after every material passes, so a refused package can be
        // scanned again.
        scannedPackages.put(palletCode, palletCode);
        palletAdapter.setNewData(items);

        applyPalletItems(items);
    }

    /**
     * A material with nothing queued gets a new move item, on its first storage record, carrying the
     * package quantity. Otherwise the package quantity is added to the queued items of that
     * material, and the package tags are appended.
     */
    private void applyPalletItems(List<MovePalletItem> items) {
        // The request is found by the same field text addPalletItems just checked, so it is
        // present here.
        MoveWareSubmitRequest request = findSubmitRequest();
        for (MovePalletItem item : items) {
            // A zero iQty means no queued item of this material existed when the package was
            // validated.
            if (item.getIQty().compareTo(BigDecimal.ZERO) == 0) {
                for (WmStorageBatchPropertyDto storage : containerInfo.getStorageDtos()) {
                    if (storage.getMaterialId().equals(item.getMaterialId())) {
                        MoveItemDto moveItemDto = createMoveItemFromStorage(item, storage);
                        appendTags(item, moveItemDto);
                        request.getMoveItemDtos().add(moveItemDto);
                        // Only the first storage record of the material receives the new item.
                        break;
                    }
                }
            } else {
                // There is no break, so every queued item of the material gets the package
                // quantity and the tags: two items at 3 with a package of 5 both become 8.
                for (MoveItemDto itemDto : request.getMoveItemDtos()) {
                    if (itemDto.getMaterialId().equals(item.getMaterialId())) {
                        itemDto.setQty(itemDto.getQty().add(item.getMQty()));
                        appendTags(item, itemDto);
                    }
                }
            }
        }
    }

    /**
     * Copies each package tag's five codes, plus the customer, material and stock ids of the
     * target item, into that item's tag list; an empty tag list leaves the item unchanged.
     */
    private void appendTags(MovePalletItem item, MoveItemDto moveItemDto) {
        List<PalletMaterTagList> tagList = item.getPalletMaterInfoDto().getPalletMaterTagList();
        if (tagList.isEmpty()) {
            return;
        }
        for (PalletMaterTagList tag : tagList) {
            TagDto dto = new TagDto();
            dto.setCustId(moveItemDto.getCustId());
            dto.setMaterialId(moveItemDto.getMaterialId());
            dto.setStockId(moveItemDto.getStockId());
            dto.setTagCode(tag.getTagCode());
            dto.setTagCode02(tag.getTagCode02());
            dto.setTagCode03(tag.getTagCode03());
            dto.setTagCode04(tag.getTagCode04());
            dto.setTagCode05(tag.getTagCode05());
            moveItemDto.getTags().add(dto);
        }
    }

    /**
     * Builds a queued item from a storage record, with the package quantity as its quantity and a
     * fresh tag list so appendTags can add to it.
     */
    private MoveItemDto createMoveItemFromStorage(MovePalletItem item, WmStorageBatchPropertyDto storage) {
        MoveItemDto moveItemDto = new MoveItemDto();
        moveItemDto.setStorageId(storage.getId());
        moveItemDto.setMaterialId(storage.getMaterialId());
        moveItemDto.setMaterialName(storage.getMaterialName());
        moveItemDto.setStockId(storage.getStockId());
        moveItemDto.setStockName(storage.getStockName());
        moveItemDto.setMaterialQuality(storage.getMaterialQuality());
        moveItemDto.setState(storage.getState());
        moveItemDto.setWmBatchPropertyId(storage.getWmBatchPropertyId());
        moveItemDto.setCustId(storage.getCustId());
        moveItemDto.setCustName(storage.getCustName());
        moveItemDto.setQty(item.getMQty());
        moveItemDto.setTags(new ArrayList<>());
        if (storage.getWmBatchPropertyId() != null) {
            moveItemDto.setWmBatchPropertyId(storage.getWmBatchPropertyId());
        }
        return moveItemDto;
    }

    /**
     * Looks up the scanned material.
     *
     * @param pn scanned value
     */
    private void scanMaterial(String pn) {
        // Editing and batch modification are switched off until applyMaterial decides whether the
        // material is label-managed, so the modify button refuses while the lookup is in flight.
        moveNumTv.setEnabled(false);
        batchMoveEnabled = false;
        showProgressDialog(getResources().getString(R.string.in_progress));
        ScanMaterialRequest scanMaterialRequest = new ScanMaterialRequest();
        scanMaterialRequest.setCustId(custId);
        scanMaterialRequest.setScanValue(pn);
        BaseRequest<ScanMaterialRequest> baseRequest = new BaseRequest<>("AppScanMaterial");
        baseRequest.setData(scanMaterialRequest);

        ServiceHolder.getService().appScanMaterial(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<ScanMaterielResponse>() {
                    @Override
                    protected void onSuccess(ScanMaterielResponse response) {
                        dismissProgressDialog();
                        // A null reply or an empty material list only shows an error; the previous
                        // material state stays as it was.
                        if (response != null && response.getMaterialDtos() != null && !response.getMaterialDtos().isEmpty()) {
                            MoveWareConfirmActivity.this.chooseMaterial(response);
                        } else {
                            ToastUtils2.showError(getResources().getString(R.string.scan_pn_response_empty));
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
     * Lets the user pick one material when the scan matched several.
     */
    private void chooseMaterial(ScanMaterielResponse response) {
        // Several matches open a picker; a single match is applied at once.
        final List<MaterialDto> materialDtos = response.getMaterialDtos();
        if (materialDtos.size() > 1) {
            LinearLayout materielPnDialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
            ListView dialogLv = materielPnDialogView.findViewById(R.id.materiel_pn_dialog_lv);
            final MaterielPnAdapter adapter = new MaterielPnAdapter(MoveWareConfirmActivity.this, materialDtos);
            dialogLv.setAdapter(adapter);
            dialogLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter tracks the highlighted row and is invalidated so the list
                    // redraws the highlight.
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetInvalidated();
                }
            });
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.yd_choose_materiel))
                    .setView(materielPnDialogView)
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling leaves quantity editing and batch modification switched
                            // off as scanMaterial set them.
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int position = adapter.getSelectedPosition();
                            ScanMaterielResponse scanMaterielResponse = new ScanMaterielResponse();
                            List<MaterialDto> dtos = new ArrayList<>();
                            // The chosen material is wrapped in a one-entry response so every
                            // later read of entry 0 gets it.
                            dtos.add(materialDtos.get(position));
                            scanMaterielResponse.setMaterialDtos(dtos);
                            applyMaterial(scanMaterielResponse);
                            // scanResponse is assigned after applyMaterial here; applyMaterial
                            // uses its argument, and onActivityResult reads the field only after
                            // this has run.
                            MoveWareConfirmActivity.this.scanResponse = scanMaterielResponse;
                        }
                    }).show();
        } else {
            scanResponse = response;
            applyMaterial(response);
        }
    }

    /**
     * Returns true when any tag config of the first material has storeManage "STOREPLACE", taking
     * the first such config's description as the label caption. Each call also enables or disables
     * the label field to match, so calling it elsewhere updates the view. Example: configs with
     * storeManage of another value, then "STOREPLACE", give true and the second config's caption.
     */
    private boolean isStorePlaceManaged(ScanMaterielResponse response) {
        boolean isStorePlaceManaged = false;
        List<MaterialDto> materialDtos = response.getMaterialDtos();
        List<TagConfigDto> materialTagConfigDtos = materialDtos.get(0).getTagConfigDtos();
        for (TagConfigDto tag : materialTagConfigDtos) {
            if (TextUtils.equals(tag.getStoreManage(), "STOREPLACE")) {
                tvLabelName.setText(tag.getTagDesc());
                isStorePlaceManaged = true;
                break;
            }
        }
        labelEt.setEnabled(isStorePlaceManaged);
        return isStorePlaceManaged;
    }

    private void scanLabel() {
        showProgressDialog(getResources().getString(R.string.in_progress));
        MoveScanLabelRequest request = new MoveScanLabelRequest();

        request.setContainerId(sourceContainerEt.getText().toString());
        request.setCustId(custId);
        request.setMaterialId(material.getMaterialId());
        request.setPlaceId(sourcePlaceId);
        request.setTagCode(labelEt.getText().toString());
        if (selectedStorage != null) {
            request.setStockId(selectedStorage.getStockId());
            request.setState(selectedStorage.getState());
            request.setMaterialQuality(selectedStorage.getMaterialQuality());
            request.setWmBatchPropertyId(selectedStorage.getWmBatchPropertyId());
        }

        BaseRequest<MoveScanLabelRequest> baseRequest = new BaseRequest<>("AppCheckTagMove");
        baseRequest.setData(request);
        ServiceHolder.getService().checkTagMove(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<MoveScanLabelResponse>() {
                    @Override
                    protected void onSuccess(MoveScanLabelResponse response) {
                        dismissProgressDialog();

                        // The reply must repeat the scanned code in one of the material's unique
                        // tag columns; otherwise the label is refused and left in the field.
                        if (!isLabelUnique(response, labelEt.getText().toString())) {
                            ToastUtils2.showError(R.string.scan_label_is_not_unique);
                            return;
                        }

                        labelEt.setText(null);
                        labelEt.requestFocus();
                        // Records of this material with the reply's batch property id are appended
                        // after the entries already present, and addMoveItem takes entry 0.
                        List<WmStorageBatchPropertyDto> dtos = containerInfo.getStorageDtos();
                        for (int i = 0; i < dtos.size(); i++) {
                            WmStorageBatchPropertyDto dto = dtos.get(i);
                            if (material.getMaterialId().equals(dto.getMaterialId()) && Objects.equals(dto.getWmBatchPropertyId(), response.getWmBatchPropertyId())) {
                                storageList.add(dto);
                            }
                        }
                        // Queues one more transRatio under the label, then records its unique
                        // values so the same label is refused next time.
                        addMoveItem(material, response);
                        recordUniqueLabels(response);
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
     * Checks whether the scanned code matches one of the material's UNIQUE or SKUUNIQUE tag columns.
     *
     * @param tagCode scanned label
     * @return true if a unique tag column matches
     */
    private boolean isLabelUnique(MoveScanLabelResponse response, String tagCode) {
        // Only configs of the current material count; columnNum 1 to 5 selects tagCode to
        // tagCode05 of the reply and other numbers are ignored. Example: column 2 marked UNIQUE,
        // scanned "A1" and reply tagCode02 "A1" gives true.
        boolean result = false;
        for (CustMaterialTagConfigDto config : containerInfo.getCustMaterialTagConfigDtos()) {
            if (!TextUtils.equals(material.getMaterialId(), config.getMaterialId())) {
                continue;
            }
            List<TagConfigDto> content = config.getTagConfigDtos();
            for (int i = 0, size = content.size(); i < size; i++) {
                TagConfigDto TagConfigDto = content.get(i);
                if ("UNIQUE".equals(TagConfigDto.getTagProperty()) || "SKUUNIQUE".equals(TagConfigDto.getTagProperty())) {
                    switch (TagConfigDto.getColumnNum()) {
                        case 1:
                            if (TextUtils.equals(tagCode, response.getTagCode())) {
                                result = true;
                            }
                            break;
                        case 2:
                            if (TextUtils.equals(tagCode, response.getTagCode02())) {
                                result = true;
                            }
                            break;
                        case 3:
                            if (TextUtils.equals(tagCode, response.getTagCode03())) {
                                result = true;
                            }
                            break;
                        case 4:
                            if (TextUtils.equals(tagCode, response.getTagCode04())) {
                                result = true;
                            }
                            break;
                        case 5:
                            if (TextUtils.equals(tagCode, response.getTagCode05())) {
                                result = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Remembers the values of the material's UNIQUE tag columns so they cannot be scanned twice.
     *
     * @param response label check result
     */
    private void recordUniqueLabels(MoveScanLabelResponse response) {
        // Only columns marked "UNIQUE" are recorded, so values of "SKUUNIQUE" columns pass the
        // duplicate check in onKey again.
        for (CustMaterialTagConfigDto config : containerInfo.getCustMaterialTagConfigDtos()) {
            if (!material.getMaterialId().equals(config.getMaterialId())) {
                continue;
            }
            List<TagConfigDto> content = config.getTagConfigDtos();
            for (int i = 0, size = content.size(); i < size; i++) {
                TagConfigDto TagConfigDto = content.get(i);
                if ("UNIQUE".equals(TagConfigDto.getTagProperty())) {
                    switch (TagConfigDto.getColumnNum()) {
                        case 1:
                            uniqueLabels.add(response.getTagCode());
                            break;
                        case 2:
                            uniqueLabels.add(response.getTagCode02());
                            break;
                        case 3:
                            uniqueLabels.add(response.getTagCode03());
                            break;
                        case 4:
                            uniqueLabels.add(response.getTagCode04());
                            break;
                        case 5:
                            uniqueLabels.add(response.getTagCode05());
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    /**
     * Loads the stock and place of the scanned source container.
     */
    private void loadContainer() {
        // Editing and batch modification are switched off because the material shown belongs to
        // the previous container.
        moveNumTv.setEnabled(false);
        batchMoveEnabled = false;
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckContainerRequest containerRequest = new CheckContainerRequest();
        // The container id comes from the field text; the move type is passed as the literal "1".
        containerRequest.setContainerId(sourceContainerEt.getText().toString());
        containerRequest.setCustId(custId);
        containerRequest.setMoveType("1");

        BaseRequest<CheckContainerRequest> baseRequest = new BaseRequest<>("AppZkTransGetContainerInfo");
        baseRequest.setData(containerRequest);

        ServiceHolder.getService().zkTransGetContainerInfo(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<CheckContainerResponse>() {
                    @Override
                    protected void onSuccess(CheckContainerResponse response) {
                        dismissProgressDialog();
                        // containers on the SHplace location cannot be moved
                        if (TextUtils.equals(response.getPlaceId(), "SHplace")) {
                            ToastUtils2.showError(R.string.move_ware_prompt1);
                            return;
                        }
                        applyContainer(response);
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }
                }));
    }

    private void applyContainer(CheckContainerResponse response) {
        // A request is created only on the first load of this container text; a repeated load
        // keeps its items and only refreshes the place.
        MoveWareSubmitRequest submitRequest = findSubmitRequest();
        if (submitRequest == null) {
            submitRequest = new MoveWareSubmitRequest();
            submitRequest.setMoveItemDtos(new ArrayList<>());
            submitRequest.setsContainerId(sourceContainerEt.getText().toString());
            submitRequests.add(submitRequest);
        }
        String sourcePlaceStr = response.getPlaceId();
        submitRequest.setsPlaceId(sourcePlaceStr);

        // containerInfo is replaced on each load, so later scans check stock against the newly
        // loaded container.
        containerInfo = response;
        sourceWareTv.setText(sourcePlaceStr);
        sourcePlaceId = sourcePlaceStr;
        // Focus goes to the scan field of the current mode, emptied for the next scan.
        if (cbMove.isChecked()) {
            etPackageCode.requestFocus();
            etPackageCode.setText(null);
        } else {
            scanNumEt.requestFocus();
            scanNumEt.setText(null);
        }
        // Per-material fields are cleared, since the values shown belonged to the previous
        // container.
        canUseStockTv.setText(null);
        materielNameTv.setText(null);
        moveNumTv.setText(null);
    }

    /**
     * Returns the request whose source container equals the current field text, so scanning the
     * same container again sends items into its existing entry. Returns null when that text was
     * never loaded successfully, for example when the field was edited without pressing Enter.
     */
    private MoveWareSubmitRequest findSubmitRequest() {
        String sourceContainerId = sourceContainerEt.getText().toString();
        MoveWareSubmitRequest find = null;
        // The loop does not stop at a match and the last match wins, but applyContainer never adds
        // two requests with the same container text, so at most one matches.
        for (int i = 0; i < submitRequests.size(); i++) {
            MoveWareSubmitRequest submitRequest = submitRequests.get(i);
            if (TextUtils.equals(submitRequest.getsContainerId(), sourceContainerId)) {
                find = submitRequest;
            }
        }
        return find;
    }

    /**
     * Resets the storage choice, then branches on how many storage records of the material the
     * container holds: none clears the view, one is selected at once, several open
     * ChooseMaterielActivity with request code 0. For a single record without label management,
     * one transRatio is queued immediately; with ratio 12 and available 30 the scans queue 12,
     * then 24, and a third scan is refused.
     */
    public void applyMaterial(ScanMaterielResponse scanMaterielResponse) {
        // Clearing here keeps records of a previous material from being picked as entry 0 later.
        storageList.clear();
        selectedStorage = null;
        List<MaterialDto> materialList = scanMaterielResponse.getMaterialDtos();
        material = materialList.get(0);
        materielNameTv.setText(material.getMaterialName());
        boolean isStorePlaceManaged = isStorePlaceManaged(scanMaterielResponse);
        // label-managed materials are counted by scanning labels, not by editing the quantity
        moveNumTv.setEnabled(!isStorePlaceManaged);
        batchMoveEnabled = !isStorePlaceManaged;
        List<WmStorageBatchPropertyDto> dtos = containerInfo.getStorageDtos();
        for (int j = 0; j < dtos.size(); j++) {
            WmStorageBatchPropertyDto dto = dtos.get(j);
            if (TextUtils.equals(material.getMaterialId(), dto.getMaterialId())) {
                storageList.add(dto);
            }
        }
        if (storageList.isEmpty()) {
            ToastUtils2.showError(getResources().getString(R.string.pn_scan_not_in_stock));
            materielNameTv.setText(null);
            canUseStockTv.setText(null);
            labelEt.setText(null);
            moveNumTv.setText(null);
        } else if (storageList.size() == 1) {
            selectedStorage = storageList.get(0);
            if (isStorePlaceManaged) {
                // Label-managed materials wait for a label scan; refreshMaterialInfo only shows
                // what is already queued.
                labelEt.setEnabled(true);
                labelEt.requestFocus();
                refreshMaterialInfo();
            } else {
                labelEt.setEnabled(false);
                addMoveItem(material, null);
            }
        }
        // The box rule is shown before the choice because the choice screen returns before
        // anything else sets it.
        if (storageList.size() > 1) {
            boxRuleTv.setText(String.valueOf(material.getTransRatio()));
            Bundle bundle = new Bundle();
            // The list is an ArrayList, which is Serializable, so the cast holds for the bundle.
            bundle.putSerializable("chooseMaterielList", (Serializable) storageList);
            jumpActivityForResult(mContext, ChooseMaterielActivity.class, 0, bundle);
        }
    }

    /**
     * Adds one transRatio of the material to the current request, either as a new item or on the
     * item with the same material and storage record, and refuses any amount above the record's
     * available quantity. A label reply, when given, also adds a tag to that item.
     */
    private void addMoveItem(MaterialDto materialDto, MoveScanLabelResponse response) {
        // With storageList holding the chosen record first, this keeps selectedStorage aligned
        // with it.
        selectedStorage = storageList.get(0);
        MoveWareSubmitRequest request = findSubmitRequest();
        if (request == null) {
            ToastUtils2.showError(R.string.source_container_hint);
            return;
        }
        List<MoveItemDto> moveItemDtoList = request.getMoveItemDtos();

        MoveItemDto returnDto = null;
        if (moveItemDtoList.isEmpty()) {
            // A new item starts at one transRatio, so the check below refuses a ratio larger than
            // the available quantity.
            returnDto = createMoveItemFromMaterial(materialDto);
            if (response != null) {
                returnDto.getTags().add(createTag(returnDto, response));
            }
            if (returnDto.getQty().compareTo(selectedStorage.getAqty()) > 0) {
                ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
                return;
            }
            moveItemDtoList.add(returnDto);
        } else {
            // find the item of the same material and storage record
            MoveItemDto existsDto = null;
            for (int i = 0; i < moveItemDtoList.size(); i++) {
                MoveItemDto moveItemDto = moveItemDtoList.get(i);
                // Same matching rule as updateMoveQty: material id plus storage id as strings,
                // null read as empty.
                if (materialDto.getMaterialId().equals(moveItemDto.getMaterialId()) && TextUtils.equals(selectedStorage.getId() == null ? "" : selectedStorage.getId().toString(), moveItemDto.getStorageId()==null?"":moveItemDto.getStorageId().toString())) {
                    existsDto = moveItemDto;
                }
            }
            if (existsDto != null) {
                // The quantity is raised first and rolled back when over the limit: 24 plus ratio
                // 12 is 36, above available 30, so it returns to 24 and a warning is shown.
                existsDto.setQty(existsDto.getQty().add(materialDto.getTransRatio()));
                if (existsDto.getQty().compareTo(selectedStorage.getAqty()) == 1) {
                    existsDto.setQty(existsDto.getQty().subtract(materialDto.getTransRatio()));
                    ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
                    return;
                }
                // The tag is added only after the quantity check passes, so a refused label leaves
                // no tag behind.
                if (response != null) {
                    existsDto.getTags().add(createTag(existsDto, response));
                }
                returnDto = existsDto;
            } else {
                returnDto = createMoveItemFromMaterial(materialDto);
                if (returnDto.getQty().compareTo(selectedStorage.getAqty()) == 1) {
                    ToastUtils2.showWarning(getResources().getString(R.string.yd_move_num_check));
                    return;
                }
                if (response != null) {
                    returnDto.getTags().add(createTag(returnDto, response));
                }

                moveItemDtoList.add(returnDto);
            }
        }
        // The fields show the queued total of this item, the record's available quantity and the
        // ratio.
        moveNumTv.setText(NumberUtils.formatDecimal(returnDto.getQty()));
        canUseStockTv.setText(String.valueOf(selectedStorage.getAqty()));
        boxRuleTv.setText(String.valueOf(materialDto.getTransRatio()));
    }

    /**
     * Shows the material, the first record's available quantity and the quantity already queued
     * for the material and selectedStorage, "0" when none; nothing is queued here.
     */
    private void refreshMaterialInfo() {
        materielNameTv.setText(material.getMaterialName());
        WmStorageBatchPropertyDto dto = storageList.get(0);
        canUseStockTv.setText(String.valueOf(dto.getAqty()));
        MoveWareSubmitRequest request = findSubmitRequest();
        if (request == null) {
            ToastUtils2.showError(R.string.source_container_hint);
            return;
        }
        List<MoveItemDto> itemList = request.getMoveItemDtos();
        if (itemList.isEmpty()) {
            moveNumTv.setText("0");
        } else {
            MoveItemDto item = null;
            for (int i = 0; i < itemList.size(); i++) {
                MoveItemDto moveItemDto = itemList.get(i);
                if (material.getMaterialId().equals(moveItemDto.getMaterialId()) && TextUtils.equals(selectedStorage.getId() == null ? "" : selectedStorage.getId().toString(), moveItemDto.getStorageId()==null?"": moveItemDto.getStorageId().toString())) {
                    item = moveItemDto;
                }
            }
            if (item != null) {
                moveNumTv.setText(NumberUtils.formatDecimal(item.getQty()));
            } else {
                moveNumTv.setText("0");
            }
        }
        boxRuleTv.setText(String.valueOf(material.getTransRatio()));
    }

    /**
     * Copies the reply's five tag codes, turning null or empty ones into empty strings, and the
     * item's customer, material and stock ids.
     */
    public TagDto createTag(MoveItemDto dto, MoveScanLabelResponse response) {
        TagDto moveTagDto = new TagDto();
        moveTagDto.setCustId(dto.getCustId());
        moveTagDto.setMaterialId(dto.getMaterialId());
        moveTagDto.setStockId(dto.getStockId());
        moveTagDto.setTagCode(TextUtils.isEmpty(response.getTagCode()) ? "" : response.getTagCode());
        moveTagDto.setTagCode02(TextUtils.isEmpty(response.getTagCode02()) ? "" : response.getTagCode02());
        moveTagDto.setTagCode03(TextUtils.isEmpty(response.getTagCode03()) ? "" : response.getTagCode03());
        moveTagDto.setTagCode04(TextUtils.isEmpty(response.getTagCode04()) ? "" : response.getTagCode04());
        moveTagDto.setTagCode05(TextUtils.isEmpty(response.getTagCode05()) ? "" : response.getTagCode05());
        return moveTagDto;
    }

    /**
     * Builds an item from selectedStorage with one transRatio as its quantity; the batch property
     * id of storageList entry 0 replaces it when that id is non-null.
     */
    private MoveItemDto createMoveItemFromMaterial(MaterialDto dto) {
        MoveItemDto moveItemDto = new MoveItemDto();
        moveItemDto.setStorageId(selectedStorage.getId());
        moveItemDto.setMaterialId(selectedStorage.getMaterialId());
        moveItemDto.setMaterialName(selectedStorage.getMaterialName());
        moveItemDto.setStockId(selectedStorage.getStockId());
        moveItemDto.setStockName(selectedStorage.getStockName());
        moveItemDto.setMaterialQuality(selectedStorage.getMaterialQuality());
        moveItemDto.setState(selectedStorage.getState());
        moveItemDto.setWmBatchPropertyId(selectedStorage.getWmBatchPropertyId());
        moveItemDto.setCustId(selectedStorage.getCustId());
        moveItemDto.setCustName(selectedStorage.getCustName());
        moveItemDto.setQty(dto.getTransRatio());
        moveItemDto.setTags(new ArrayList<>());
        WmStorageBatchPropertyDto storageDto = storageList.get(0);
        if (storageDto.getWmBatchPropertyId() != null) {
            moveItemDto.setWmBatchPropertyId(storageDto.getWmBatchPropertyId());
        }
        return moveItemDto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            // The chosen record replaces storageList, so addMoveItem's reads of entry 0 return it.
            selectedStorage = (WmStorageBatchPropertyDto) data.getExtras().getSerializable("chooseMateriel");
            storageList.clear();
            storageList.add(selectedStorage);
            // A null available quantity is shown as empty, which updateMoveQty later refuses.
            canUseStockTv.setText(selectedStorage.getAqty() == null ? "" : String.valueOf(selectedStorage.getAqty()));
            if (isStorePlaceManaged(scanResponse)) {
                labelEt.setEnabled(true);
                labelEt.requestFocus();
                refreshMaterialInfo();
            } else {
                labelEt.setEnabled(false);
                addMoveItem(material, null);
            }
        } else if (requestCode == 1213) {
            // The batch screen returns its amount in the container-id setter; a place-id value of
            // "0" replaces the shown quantity, any other value adds to it. Example: shown 12,
            // place "1", container "5" gives 17.
            String tPlaceId = MoveSessionData.getInstance().getTPlaceId();
            String tContainerId = MoveSessionData.getInstance().getTContainerId();
            // The shown value is kept so a refused update can put it back.
            String shownMoveNum = moveNumTv.getText().toString();
            if (TextUtils.equals("0", tPlaceId)) {
                moveNumTv.setText(tContainerId);
            } else {
                String moveNumStr = moveNumTv.getText().toString();
                BigDecimal moveNum = new BigDecimal(moveNumStr);
                BigDecimal addResult = moveNum.add(new BigDecimal(tContainerId));
                moveNumTv.setText(String.valueOf(addResult));
            }
            // When updateMoveQty refuses or finds no matching item, the field reverts to the
            // quantity still queued.
            if (!updateMoveQty(new BigDecimal(moveNumTv.getText().toString()))) {
                moveNumTv.setText(shownMoveNum);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.goal_ware_et:
                    String goalWare = goalWareEt.getText().toString();
                    if (TextUtils.isEmpty(goalWare)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.goal_ware_hint));
                        return;
                    }
                    if (TextUtils.equals(goalWare, "SHplace")) {
                        ToastUtils2.showError(R.string.move_ware_prompt3);
                        return;
                    }
                    checkWareLocation(view);
                    break;
                case R.id.goal_container_et:
                    String goalContainer = goalContainerEt.getText().toString();
                    if (TextUtils.isEmpty(goalContainer)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.goal_container_hint));
                        return;
                    }
                    checkWareLocation(view);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the goal place or container depending on which field lost focus, sending both field
     * texts. Unlike checkGoalAndSubmit it does not lock the goal container field, never submits
     * and leaves fields alone on error.
     */
    private void checkWareLocation(View view) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckWareRequest request = new CheckWareRequest();

        int id = view.getId();
        if (id == R.id.goal_ware_et) {
            request.setType("place");
        }
        if (id == R.id.goal_container_et) {
            request.setType("container");
        }
        final String goalWare = goalWareEt.getText().toString();
        final String goalContainer = goalContainerEt.getText().toString();
        request.setPlaceId(goalWare);
        request.setContainerId(goalContainer);
        BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(request);

        ServiceHolder.getService().checkPlaceContainer(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<CheckWareResponse>() {
                    @Override
                    protected void onSuccess(CheckWareResponse response) {
                        dismissProgressDialog();
                        if (response == null) {
                            return;
                        }
                        if (TextUtils.equals(response.getPlaceId(), "SHplace")) {
                            ToastUtils2.showError(getString(R.string.move_ware_prompt2, goalContainerEt.getText().toString()));
                            return;
                        }
                        Boolean containerManage = response.getContainerManage();
                        // A container check overwrites both fields with the server's ids, falling
                        // back to the last checked values when the server omits them, then stores
                        // those texts as the checked goal.
                        if (id == R.id.goal_container_et) {
                            goalWareEt.setText(response.getPlaceId() == null ? goalPlaceId : response.getPlaceId());
                            goalContainerEt.setText(response.getContainerId() == null ? goalContainerId : response.getContainerId());
                            goalContainerId = goalContainerEt.getText().toString();
                            goalPlaceId = goalWareEt.getText().toString();
                        }
                        if (id == R.id.goal_ware_et) {
                            // a place without container management uses the place id as container
                            if (containerManage != null && !containerManage) {
                                goalContainerEt.setText(goalWareEt.getText().toString());
                            }
                            // A place with container management takes the server's container id,
                            // or the last checked container when none is returned.
                            if (containerManage != null && containerManage) {
                                goalContainerEt.setText(response.getContainerId() == null ? goalContainerId : response.getContainerId());
                            }
                            // Focus moves on to the goal container, and both checked ids are taken
                            // from the fields as they now stand.
                            goalContainerEt.requestFocus();
                            goalContainerId = goalContainerEt.getText().toString();
                            goalPlaceId = goalWareEt.getText().toString();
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
     * Checks the goal place or container and optionally submits the move afterwards.
     *
     * @param submit    true to submit after a successful check
     * @param goalPlace true to check the goal place, false to check the goal container
     */
    private void checkGoalAndSubmit(boolean submit, boolean goalPlace) {
        // On success both goal fields and goalContainerId and goalPlaceId hold the checked values
        // before any submit. A null reply or the "SHplace" place stops here without submitting.
        showProgressDialog(getResources().getString(R.string.in_progress));
        CheckWareRequest request = new CheckWareRequest();
        request.setType(goalPlace ? "place" : "container");
        final String goalWare = goalWareEt.getText().toString();
        final String goalContainer = goalContainerEt.getText().toString();
        request.setPlaceId(goalWare);
        request.setContainerId(goalContainer);
        BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(request);

        ServiceHolder.getService().checkPlaceContainer(baseRequest)
                .enqueue(new ResultCallback<>(new ApiCallback<CheckWareResponse>() {
                    @Override
                    protected void onSuccess(CheckWareResponse response) {
                        dismissProgressDialog();
                        if (response == null) {
                            return;
                        }
                        if (TextUtils.equals(response.getPlaceId(), "SHplace")) {
                            // The message names the container text the user entered.
                            ToastUtils2.showError(getString(R.string.move_ware_prompt2, goalContainerEt.getText().toString()));
                            return;
                        }
                        Boolean containerManage = response.getContainerManage();
                        // A container check trusts the server's place and container, falling back
                        // to the previous checked values when either is missing.
                        if (!goalPlace) {
                            goalWareEt.setText(response.getPlaceId() == null ? goalPlaceId : response.getPlaceId());
                            goalContainerEt.setText(response.getContainerId() == null ? goalContainerId : response.getContainerId());
                            goalContainerId = goalContainerEt.getText().toString();
                            goalPlaceId = goalWareEt.getText().toString();
                        }
                        if (goalPlace) {
                            // a place without container management uses the place id as container
                            if (containerManage != null && !containerManage) {
                                goalContainerEt.setText(goalWareEt.getText().toString());
                            }
                            if (containerManage != null && containerManage) {
                                goalContainerEt.setText(response.getContainerId() == null ? goalContainerId : response.getContainerId());
                            }
                            goalContainerEt.requestFocus();
                            goalContainerId = goalContainerEt.getText().toString();
                            goalPlaceId = goalWareEt.getText().toString();
                        }

                        // A place without container management locks the goal container field so
                        // the place id copied into it stays.
                        if (containerManage != null) {
                            goalContainerEt.setEnabled(containerManage);
                        }

                        // Submitting after the field updates makes submitMove read the ids that
                        // were just checked.
                        if (submit) {
                            submitMove();
                        }
                        // When the check left no goal place, focus goes back to that field.
                        if (TextUtils.isEmpty(goalWareEt.getText().toString())) {
                            goalWareEt.requestFocus();
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                        // A failed place check clears the goal container, since it may have been
                        // filled from an earlier place.
                        if (goalPlace) {
                            goalContainerEt.setText(null);
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_ware_confirm;
    }
}
