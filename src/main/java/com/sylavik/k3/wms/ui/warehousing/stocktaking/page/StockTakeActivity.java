/*
 * Runs one stock-take subtask on a handheld: the user scans a place, then a material on it, counts
 * it one by one, in a batch screen or by tags, saves the count, and finally finishes the task. The
 * task id and the CheckPdNumNewResponse flags arrive in the intent and decide which fields show
 * and which values a save sends. State is shared through placeId, materialInfo and num: scanning a
 * place clears the current material, choosing one loads its count into num, and a successful save
 * posts it and moves it into submitWmIoSubtaskItems. Child screens for choosing, batch counting,
 * tag counting and box selection report back through onActivityResult by request code, and a
 * separate scan mode collects box rows into a list shown by its own adapter.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.StockTakeScanRequest;
import com.sylavik.k3.wms.model.StockTakeScanResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ChangeInventoryDetailsRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ChangeInventoryDetailsResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.adapter.StockTakeScanAdapter;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.CheckPdNumNewResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.GetStockResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.MaterialInfo;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdCodeMsgResponse;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdFinishRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanMaterialRequest;
import com.sylavik.k3.wms.ui.warehousing.stocktaking.dto.PdScanMaterialResponse;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用盘点作业界面：扫描库位 → 扫描物料 → 录入盘点数量（逐个/批量/标签）→ 保存，全部盘完后提交
 */
public class StockTakeActivity extends BaseToolbarActivity implements View.OnKeyListener {

    /**
     * Request codes for the child screens; onActivityResult switches on them, so each must stay
     * distinct.
     */
    private static final int REQUEST_CHOOSE_MATERIAL = 1;
    private static final int REQUEST_BATCH = 2;
    private static final int REQUEST_TAG = 3;
    private static final int REQUEST_SELECT_BOX = 4;

    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_batch)
    RadioButton rbBatch;
    @BindView(R.id.rb_scan)
    RadioButton rbScan;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.pd_num_tv)
    TextView pdNumTv;
    @BindView(R.id.pd_status_tv)
    TextView pdStatusTv;
    @BindView(R.id.place_type_tv)
    TextView placeTypeTv;
    @BindView(R.id.place_type_iv)
    ImageView placeTypeIv;
    @BindView(R.id.place_type_et)
    NoAutoPopInputMethodEditText placeTypeEt;
    @BindView(R.id.scan_num_et)
    NoAutoPopInputMethodEditText scanNumEt;
    @BindView(R.id.tv_cust_name)
    TextView tvCustName;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.system_num_tv)
    TextView systemNumTv;
    @BindView(R.id.convert_num_tv)
    TextView convertNumTv;
    @BindView(R.id.system_num_ll)
    LinearLayout systemNumLl;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;
    @BindView(R.id.edit_property_btn)
    Button editPropertyBtn;
    @BindView(R.id.already_scan_detail_btn)
    Button alreadyScanDetailBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.submit_btn_)
    Button submitSureBtn;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.stock_sp)
    Spinner stockSp;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.sp_material_quality)
    Spinner spMaterialQuality;
    @BindView(R.id.ll_material_state)
    LinearLayout llMaterialState;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.ll_material_quality)
    LinearLayout llMaterialQuality;
    @BindView(R.id.tv_property_title)
    TextView tvPropertyTitle;
    @BindView(R.id.rlv_property)
    RecyclerView rlvProperty;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.tv_text_stock_property)
    TextView tvTextStockProperty;
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.pd_main_scorllv)
    ScrollView pdMainScorllv;
    @BindView(R.id.pd_type_sp)
    Spinner pdTypeSp;
    @BindView(R.id.pd_scan_et)
    NoAutoPopInputMethodEditText pdScanEt;
    @BindView(R.id.pd_scan_rv)
    RecyclerView pdScanRv;
    @BindView(R.id.scan_ll)
    LinearLayout scanLl;

    /**
     * Stock-take task id from the intent extra pdNum, sent as the task id in every request.
     */
    private String pdNum;
    /**
     * Flags from the previous screen: blind count, and whether stock, quality and state are edited
     * here; it also supplies the subtask id for each request.
     */
    private CheckPdNumNewResponse checkResponse;
    /**
     * Place scanned last; while it is empty, material and box scans are refused.
     */
    private String placeId;
    /**
     * Material currently being counted; null means none, and showMaterial then clears the display.
     */
    private MaterialInfo materialInfo;
    //扫出当前物料的条码
    private String lastScanNum;
    /**
     * Count for the current material, mirrored in numTv; reset to 0 whenever no material is shown.
     */
    private int num;

    /**
     * Filled in place by fetchEnums, so spinner positions match list indexes, which selectEnum and
     * selectedEnumId rely on.
     */
    private List<EnumDto> qualityEnums = new ArrayList<>();
    private List<EnumDto> stateEnums = new ArrayList<>();
    private List<EnumDto> stockEnums = new ArrayList<>();

    //已保存的盘点明细
    private ArrayList<MaterialInfo> submitWmIoSubtaskItems = new ArrayList<>();

    //扫描模式下的箱号明细
    private List<StockTakeScanResponse.DataBean> scanDataList = new ArrayList<>();
    /**
     * Built over scanDataList itself, so adding to that list and notifying is enough to refresh
     * the rows.
     */
    private StockTakeScanAdapter scanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_take;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Locked closed, so the drawer cannot be swiped open; save_btn only closes it.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Starts in one-by-one mode with the box scan panel hidden, so the main count screen shows
        // first.
        rbOne.setChecked(true);
        scanLl.setVisibility(View.GONE);
        // All three scan fields route Enter to onKey; a field without this listener would not
        // react to a scan.
        placeTypeEt.setOnKeyListener(this);
        scanNumEt.setOnKeyListener(this);
        pdScanEt.setOnKeyListener(this);
        // 绑定类不注册点击，这里自己设置
        btnSave.setOnClickListener(this);
        alreadyScanDetailBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        submitSureBtn.setOnClickListener(this);
        ivModifyNum.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        rgStyle.setOnCheckedChangeListener((group, checkedId) -> {
            // 扫描模式换成箱号明细面板，其余两种用盘点主界面
            if (checkedId == R.id.rb_scan) {
                pdMainScorllv.setVisibility(View.GONE);
                scanLl.setVisibility(View.VISIBLE);
                pdScanEt.requestFocus();
            } else {
                scanLl.setVisibility(View.GONE);
                pdMainScorllv.setVisibility(View.VISIBLE);
                scanNumEt.requestFocus();
            }
        });

        // The position in this list decides the type sent by scanStockTake as position + 1, so
        // reordering the array changes what is sent.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.spinner_view,
                getResources().getStringArray(R.array.stock_take_scan_type));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pdTypeSp.setAdapter(typeAdapter);
        scanAdapter = new StockTakeScanAdapter(this, scanDataList);
        pdScanRv.setLayoutManager(new LinearLayoutManager(this));
        pdScanRv.setAdapter(scanAdapter);
        // Focus starts on the place field because every material or box scan needs a place first.
        placeTypeEt.requestFocus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, or without the check response, there is nothing to count against, so the
        // screen closes at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        pdNum = bundle.getString("pdNum");
        checkResponse = (CheckPdNumNewResponse) bundle.getSerializable("checkPdNumResponse");
        if (checkResponse == null) {
            finish();
            return;
        }
        pdNumTv.setText(pdNum);
        pdStatusTv.setText(checkResponse.getInventoryNode());
        // Blind counts hide the system quantity row; showMaterial also leaves the value blank in
        // that case.
        systemNumLl.setVisibility(checkResponse.isBlindDisc() ? View.GONE : View.VISIBLE);
        llStock.setVisibility(checkResponse.isStockId() ? View.VISIBLE : View.GONE);
        llMaterialQuality.setVisibility(checkResponse.isMaterialQuality() ? View.VISIBLE : View.GONE);
        llMaterialState.setVisibility(checkResponse.isMaterialState() ? View.VISIBLE : View.GONE);
        editPropertyBtn.setVisibility(View.GONE);
        // Enum lists load asynchronously; until they arrive the spinners are empty and a save
        // falls back to the material's own values.
        if (checkResponse.isMaterialQuality()) {
            fetchEnums("materialQuality", qualityEnums, spMaterialQuality);
        }
        if (checkResponse.isMaterialState()) {
            fetchEnums("material_state", stateEnums, spState);
        }
        // Called with no material yet, so it clears the fields and sets num to 0.
        showMaterial();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on Enter key-up and consumes it for every field; other keys and the key-down
        // event pass on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String value;
            switch (v.getId()) {
                case R.id.place_type_et:
                    value = placeTypeEt.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.stock_take_place_hint));
                        return true;
                    }
                    // 换库位时丢弃上一库位未保存的物料
                    placeId = value;
                    // showMaterial then resets num to 0, so the count of the dropped material is
                    // gone too.
                    materialInfo = null;
                    showMaterial();
                    scanNumEt.setText("");
                    scanNumEt.requestFocus();
                    break;
                case R.id.scan_num_et:
                    onKeyDownselectAll(scanNumEt);
                    value = scanNumEt.getText().toString().trim();
                    // A material scan needs a place; focus goes back to the place field so the
                    // next scan fills it.
                    if (TextUtils.isEmpty(placeId)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.stock_take_place_hint));
                        placeTypeEt.requestFocus();
                        return true;
                    }
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.stock_take_material_hint));
                        return true;
                    }
                    // 逐个盘点时再扫同一物料即数量加一
                    if (materialInfo != null && rbOne.isChecked() && !isTag(materialInfo)
                            && (TextUtils.equals(value, lastScanNum) || TextUtils.equals(value, materialInfo.getMaterialId()) || TextUtils.equals(value, materialInfo.getExtMaterialId()))) {
                        // Counted locally with no server call, e.g. num 3 becomes 4; tag-managed
                        // materials and batch or scan mode always go to the server instead.
                        num++;
                        numTv.setText(String.valueOf(num));
                        return true;
                    }
                    // Any other value is looked up on the server, which replaces the current
                    // material when one is found.
                    scanMaterial(value);
                    break;
                case R.id.pd_scan_et:
                    onKeyDownselectAll(pdScanEt);
                    value = pdScanEt.getText().toString().trim();
                    // Unlike the material field, focus stays here and only the warning is shown.
                    if (TextUtils.isEmpty(placeId)) {
                        ToastUtils2.showWarning(getResources().getString(R.string.stock_take_place_hint));
                        return true;
                    }
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.please_input));
                        return true;
                    }
                    scanStockTake(value);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; the switch then handles this screen's own buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                saveMaterial();
                break;
            case R.id.already_scan_detail_btn:
                Bundle detail = new Bundle();
                // Only lines saved on this screen are listed, passed as the Serializable
                // ArrayList.
                detail.putSerializable("submitWmIoSubtaskItems", submitWmIoSubtaskItems);
                jumpActivity(mContext, StockTakeDetailActivity.class, detail);
                break;
            case R.id.submit_btn:
            // Both submit buttons finish the task the same way, whatever has been saved locally.
            case R.id.submit_btn_:
                finishTask();
                break;
            case R.id.iv_modify_num:
                // Batch editing needs a loaded material, since openBatch writes the count into it.
                if (materialInfo == null) {
                    ToastUtils2.showWarning(getResources().getString(R.string.stock_take_material_hint));
                    break;
                }
                openBatch();
                break;
            case R.id.save_btn:
                dl.closeDrawers();
                break;
            default:
                break;
        }
    }

    private boolean isTag(MaterialInfo info) {
        // The null check comes first, so the Integer is only unboxed when present; only 1 means
        // tag-managed.
        return info.getIsTag() != null && info.getIsTag() == 1;
    }

    /**
     * 库位上扫描物料，多条时去选择
     */
    private void scanMaterial(String scanValue) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        PdScanMaterialRequest request = new PdScanMaterialRequest();
        request.setIoTaskId(pdNum);
        request.setIoSubTaskId(checkResponse.getIoSubTaskId());
        request.setPlaceId(placeId);
        request.setScanValue(scanValue);
        BaseRequest<PdScanMaterialRequest> baseRequest = new BaseRequest<>("AppGeneralInventoryScanMaterial");
        baseRequest.setData(request);
        ServiceHolder.getService().scanPdMaterial(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<PdScanMaterialResponse>() {
                    @Override
                    protected void onSuccess(PdScanMaterialResponse response) {
                        dismissProgressDialog();
                        List<MaterialInfo> materials = response == null ? null : response.getMaterialDtos();
                        // A null response and an empty list are both treated as nothing found.
                        if (materials == null || materials.isEmpty()) {
                            ToastUtils2.showError(getResources().getString(R.string.no_data));
                            return;
                        }
                        // A single match is taken directly; several go to the chooser as JSON
                        // together with the check flags, and the choice comes back under
                        // REQUEST_CHOOSE_MATERIAL.
                        if (materials.size() == 1) {
                            onMaterialChosen(materials.get(0));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("materialDtos", new Gson().toJson(materials));
                        bundle.putSerializable("checkPdNumResponse", checkResponse);
                        jumpActivityForResult(StockTakeActivity.this, StockTakeChooseMaterialActivity.class, REQUEST_CHOOSE_MATERIAL, bundle);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    /**
     * Makes info the current material, starting num from its already counted quantity with null
     * read as 0, then branches on how it is counted. Example: inventoryQty 5 in one-by-one mode
     * gives num 6, the scan itself counting as one.
     */
    private void onMaterialChosen(MaterialInfo info) {
        materialInfo = info;
        // Read from the field, not from a scan argument, so it holds what is on screen when the
        // material is picked, also after the chooser returns.
        lastScanNum = scanNumEt.getText().toString().trim();
        num = info.getInventoryQty() == null ? 0 : info.getInventoryQty();
        showMaterial();
        // If the enum lists have not loaded yet, no match is found and the spinners keep their
        // current selection.
        selectEnum(spMaterialQuality, qualityEnums, info.getMaterialQuality());
        selectEnum(spState, stateEnums, info.getMaterialState());
        // Stock locations depend on the material's customer, so they are fetched per material.
        if (checkResponse.isStockId()) {
            fetchStocks(info);
        }
        if (isTag(info)) {
            // 标签管理的物料逐个扫标签盘点
            Bundle bundle = new Bundle();
            bundle.putSerializable("pd", info);
            jumpActivityForResult(this, StockTakeLabelActivity.class, REQUEST_TAG, bundle);
        } else if (rbBatch.isChecked()) {
            // Batch mode adds nothing here; the batch screen returns the new total, which replaces
            // num.
            openBatch();
        } else {
            // One-by-one and scan mode count this scan as one.
            num++;
            numTv.setText(String.valueOf(num));
        }
    }

    private void openBatch() {
        // 累加在屏上已盘的数量上
        materialInfo.setInventoryQty(num);
        Bundle bundle = new Bundle();
        // The batch screen gets the current count through inventoryQty plus the blind flag, and
        // returns the new total as num under REQUEST_BATCH.
        bundle.putSerializable("materialInfo", materialInfo);
        bundle.putBoolean("isBlindDisc", checkResponse.isBlindDisc());
        jumpActivityForResult(this, BatchStockTakeActivity.class, REQUEST_BATCH, bundle);
    }

    private void showMaterial() {
        // Clearing also resets num, so every path that drops the material loses its unsaved count.
        if (materialInfo == null) {
            tvCustName.setText("");
            materielNameTv.setText("");
            systemNumTv.setText("");
            convertNumTv.setText("");
            numTv.setText("");
            num = 0;
            return;
        }
        tvCustName.setText(materialInfo.getCustName());
        materielNameTv.setText(materialInfo.getMaterialName());
        // The system quantity shows only when the count is not blind and the value exists;
        // toPlainString avoids exponent form, e.g. 1E+3 shows as 1000.
        if (!checkResponse.isBlindDisc() && materialInfo.getSysQty() != null) {
            systemNumTv.setText(materialInfo.getSysQty().toPlainString());
        } else {
            systemNumTv.setText("");
        }
        convertNumTv.setText(materialInfo.getExtMaterialId());
        numTv.setText(String.valueOf(num));
    }

    /**
     * Selects the first entry whose id matches; with no match, or an empty list, the spinner is
     * left as it was.
     */
    private void selectEnum(Spinner spinner, List<EnumDto> enums, String id) {
        for (int i = 0; i < enums.size(); i++) {
            if (TextUtils.equals(enums.get(i).getId(), id)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Returns the id at the selected position, or def when nothing valid is selected, e.g.
     * position -1 before any adapter is set, or a list that is still empty.
     */
    private String selectedEnumId(Spinner spinner, List<EnumDto> enums, String def) {
        int position = spinner.getSelectedItemPosition();
        if (position < 0 || position >= enums.size()) {
            return def;
        }
        return enums.get(position).getId();
    }

    /**
     * Loads one enum type into target and rebuilds the spinner over it. The list is cleared and
     * refilled in place because saveMaterial and selectEnum read the same field list by index; a
     * null reply leaves the old values.
     */
    private void fetchEnums(String enumType, List<EnumDto> target, Spinner spinner) {
        EnumRequest request = new EnumRequest();
        request.setEnumType(enumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<EnumResponse>() {
                    @Override
                    protected void onSuccess(EnumResponse response) {
                        if (response == null || response.getEnumDtoList() == null) return;
                        target.clear();
                        target.addAll(response.getEnumDtoList());
                        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(StockTakeActivity.this, R.layout.spinner_view, target);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    /**
     * 取货主的库存地点
     */
    private void fetchStocks(MaterialInfo info) {
        // Each call replaces stockEnums and the stock spinner with the stock locations of info's
        // customer.
        GetStockRequest request = new GetStockRequest();
        request.setCustId(info.getCustId());
        BaseRequest<GetStockRequest> baseRequest = new BaseRequest<>("AppBaGetCustStock");
        baseRequest.setData(request);
        ServiceHolder.getService().stockTakingGetStock(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<GetStockResponse>() {
                    @Override
                    protected void onSuccess(GetStockResponse response) {
                        if (response == null || response.getEnumDtoList() == null) return;
                        stockEnums.clear();
                        stockEnums.addAll(response.getEnumDtoList());
                        ArrayAdapter<EnumDto> adapter = new ArrayAdapter<>(StockTakeActivity.this, R.layout.spinner_view, stockEnums);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        stockSp.setAdapter(adapter);
                        // The reply is asynchronous, so the selection uses whichever material is
                        // current when it arrives, and is skipped if there is none.
                        if (materialInfo != null) {
                            selectEnum(stockSp, stockEnums, materialInfo.getStockId());
                        }
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    /**
     * 保存当前物料的盘点数量
     */
    private void saveMaterial() {
        if (materialInfo == null) {
            ToastUtils2.showWarning(getResources().getString(R.string.stock_take_material_hint));
            return;
        }
        // Captured, along with the values below, before the asynchronous call, so the success
        // handler updates this object even if materialInfo changes in the meantime.
        MaterialInfo info = materialInfo;
        // Values come from the spinners only when the check flags allow editing; otherwise, or
        // when no valid entry is selected, the material's own values are sent.
        String stockId = checkResponse.isStockId() ? selectedEnumId(stockSp, stockEnums, info.getStockId()) : info.getStockId();
        String quality = checkResponse.isMaterialQuality() ? selectedEnumId(spMaterialQuality, qualityEnums, info.getMaterialQuality()) : info.getMaterialQuality();
        String state = checkResponse.isMaterialState() ? selectedEnumId(spState, stateEnums, info.getMaterialState()) : info.getMaterialState();
        // num is copied so the count recorded on success is the one that was sent.
        int qty = num;
        ChangeInventoryDetailsRequest request = new ChangeInventoryDetailsRequest();
        request.setIoTaskId(pdNum);
        request.setIoSubTaskId(checkResponse.getIoSubTaskId());
        request.setCustId(info.getCustId());
        request.setMateriald(info.getMaterialId());
        request.setMateriaName(info.getMaterialName());
        // Falls back to the scanned place when the material carries none.
        request.setPlaceId(info.getPlaceId() == null ? placeId : info.getPlaceId());
        // The count is sent as text.
        request.setInventoryQty(String.valueOf(qty));
        request.setStockId(stockId);
        request.setWmBatchPropertyId(info.getWmBatchPropertyId());
        request.setMaterialQuality(quality);
        request.setMaterialState(state);
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<ChangeInventoryDetailsRequest> baseRequest = new BaseRequest<>("AppGeneralInventorySubmit");
        baseRequest.setData(request);
        ServiceHolder.getService().changeInventoryDetails(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ChangeInventoryDetailsResponse>() {
                    @Override
                    protected void onSuccess(ChangeInventoryDetailsResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.success));
                        // The saved values are written back into info, which is then appended to
                        // the saved list; saving the same material again appends another entry.
                        info.setInventoryQty(qty);
                        info.setStockId(stockId);
                        info.setMaterialQuality(quality);
                        info.setMaterialState(state);
                        submitWmIoSubtaskItems.add(info);
                        // Clears the current material and count so the next scan starts fresh; on
                        // error nothing is cleared, so the user can retry.
                        materialInfo = null;
                        showMaterial();
                        scanNumEt.setText("");
                        scanNumEt.requestFocus();
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    /**
     * 扫描模式：按条码/二维码采集箱号明细
     */
    private void scanStockTake(String value) {
        // Spinner position 0 gives type 1, where the value is sent as sn; any other type sends it
        // as bom. With no selection the position is -1, giving type 0 and bom.
        int type = pdTypeSp.getSelectedItemPosition() + 1;
        StockTakeScanRequest request = new StockTakeScanRequest();
        request.setPlaceId(placeId);
        request.setIotaskid(pdNum);
        request.setType(type);
        if (type == 1) {
            request.setSn(value);
        } else {
            request.setBom(value);
        }
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<StockTakeScanRequest> baseRequest = new BaseRequest<>("AppGeneralInventoryScan");
        baseRequest.setData(request);
        ServiceHolder.getService().scanStockTake(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<StockTakeScanResponse>() {
                    @Override
                    protected void onSuccess(StockTakeScanResponse response) {
                        dismissProgressDialog();
                        if (response == null || response.getData() == null || response.getData().isEmpty()) {
                            ToastUtils2.showError(getResources().getString(R.string.no_data));
                            return;
                        }
                        // 采集到的箱号交给选箱界面确认箱号与数量
                        List<StockTakeScanResponse.DataBean> data = response.getData();
                        // Box numbers are copied into an array in the same order as the rows; the
                        // full response also goes along as JSON, and one chosen row comes back
                        // under REQUEST_SELECT_BOX.
                        String[] boxList = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            boxList[i] = data.get(i).getBoxNo();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putString("dataBean", new Gson().toJson(response));
                        bundle.putStringArray("boxList", boxList);
                        jumpActivityForResult(StockTakeActivity.this, StockTakeSelectBoxActivity.class, REQUEST_SELECT_BOX, bundle);
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    /**
     * 完成盘点任务
     */
    private void finishTask() {
        // Closes the subtask on the server and leaves the screen on success; it does not check
        // whether anything was saved here, and on error the screen stays open.
        PdFinishRequest request = new PdFinishRequest();
        request.setIotaskid(pdNum);
        request.setIosubtaskid(checkResponse.getIoSubTaskId());
        showProgressDialog(getResources().getString(R.string.in_progress));
        BaseRequest<PdFinishRequest> baseRequest = new BaseRequest<>("AppGeneralInventoryFinish");
        baseRequest.setData(request);
        ServiceHolder.getService().finishPd(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<PdCodeMsgResponse>() {
                    @Override
                    protected void onSuccess(PdCodeMsgResponse response) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess(getResources().getString(R.string.success));
                        finish();
                    }

                    @Override
                    protected void showError(ApiError apiError) {
                        dismissProgressDialog();
                        ToastUtils2.showError(apiError.getMessage());
                        super.showError(apiError);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_CHOOSE_MATERIAL:
                // The chooser must return the chosen MaterialInfo under the key materialInfo.
                MaterialInfo chosen = (MaterialInfo) data.getSerializableExtra("materialInfo");
                if (chosen != null) {
                    onMaterialChosen(chosen);
                }
                break;
            case REQUEST_BATCH:
                // Keeps the current count if the batch screen returns no num.
                num = data.getIntExtra("num", num);
                numTv.setText(String.valueOf(num));
                break;
            case REQUEST_TAG:
                // 标签已由标签盘点提交，记入已盘明细
                if (materialInfo != null) {
                    submitWmIoSubtaskItems.add(materialInfo);
                    materialInfo = null;
                    showMaterial();
                }
                scanNumEt.setText("");
                scanNumEt.requestFocus();
                break;
            case REQUEST_SELECT_BOX:
                // The selected row comes back as JSON under dataBean and is appended to the list
                // shared with scanAdapter.
                StockTakeScanResponse.DataBean bean = new Gson().fromJson(data.getStringExtra("dataBean"), StockTakeScanResponse.DataBean.class);
                if (bean != null) {
                    scanDataList.add(bean);
                    scanAdapter.notifyDataSetChanged();
                }
                pdScanEt.setText("");
                pdScanEt.requestFocus();
                break;
            default:
                break;
        }
    }
}
