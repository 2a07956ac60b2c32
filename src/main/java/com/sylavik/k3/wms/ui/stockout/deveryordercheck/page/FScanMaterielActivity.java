/*
 * Drives the material check of one box of a merge order. Input scanned into four edit texts goes
 * through onKey to one server call each, and each reply updates the counts or a list, or opens a
 * follow-up screen. The merge order number, box number and merge-order response read in initView
 * feed every request. OrderCheckState is a shared singleton that carries scan results and counts
 * between this screen and the screens it opens for results, and onActivityResult routes those
 * results by request code. A reply that reports all finished, or a successful force submit, ends
 * in allFinished, which clears the scanned tags, posts go-back events and closes the screen.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.RFIDScanLabelCheckDto;
import com.sylavik.k3.wms.model.RFIDScanTagCheckRequest;
import com.sylavik.k3.wms.model.RFIDScanTagCheckResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.BoxLabelCheckAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.ContainerCheckAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.MaterielBoxSNCheckAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.RFIDScanLabelCheckAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckContainerCheckScanRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckContainerCheckScanResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckDetailResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckForceSubmitRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckMaterialBoxSNDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckMaterialDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanMaterielBoxSNRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanMaterielBoxSNResponce;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanPackageCodeRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.CheckScanPackageCodeResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ClickChangeBoxRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.MotifyNumRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.MotifyNumResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ReCheckRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanMatInfoDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanMergeOrderResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnRequest;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.ScanPnResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.session.OrderCheckState;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.event.UuidKeys;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.eventbus.EventBusHelper;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出库复核-扫描物料: checks the materials of one box of a merge order. The first section scans a PN
 * or material code and hands its labels to CheckLabelActivity / FLabelScanActivity; the check boxes
 * switch to box-label, container (with RFID) or material-box checking. Started by FScanOrderActivity
 * and FScanBoxNumActivity with "mergeOrderNum", "boxNum" and "scanMergeOrderResponse".
 */
public class FScanMaterielActivity extends BaseToolbarActivity implements View.OnKeyListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request codes for the screens opened for a result, matched in onActivityResult. REQUEST_RFID
     * is checked before the RESULT_OK test; all other codes need RESULT_OK.
     */
    private static final int REQUEST_LABEL = 1;
    private static final int REQUEST_MULTI_MATERIAL = 2;
    private static final int REQUEST_CHOOSE_MATERIAL = 3;
    private static final int REQUEST_MODIFY_NUM = 4;
    private static final int REQUEST_RFID = 10001;

    /**
     * These are the views of the four sections. layout1 to layout4 are the containers that
     * showSection switches, and each section repeats its own box-number label, change-box button
     * and scan field.
     */
    LinearLayout container_ll;
    TextView currentBoxNumTv;
    AppCompatEditText scanNumEt;
    TextView materielNameTv;
    TextView tvOutMaterialId;
    TextView boxRuleTv;
    LinearLayout materielPnLl;
    TextView numTv;
    Button modifyBtn;
    TextView shouldCheckTv;
    TextView alreadyCheckTv;
    Button changeBoxBtn;
    LinearLayout checkMaterielPnLl;
    Button btnRecheck;
    Button checkPartBtn;
    ImageView ivModifyNum;
    CheckBox cbBoxLabelCheck;
    ScrollView layout1;
    TextView boxLabelCurrentBoxNumTv;
    Button boxLabelChangeBoxBtn;
    NoAutoPopInputMethodEditText etPackageCode;
    RecyclerView recyclerView;
    LinearLayout layout2;
    ImageView ivChooseMaterial;
    CheckBox cbContainerCheck;
    TextView containerCheckCurrentBoxNumTv;
    Button containerCheckChangeBoxBtn;
    NoAutoPopInputMethodEditText etContainerCheckContainer;
    RecyclerView rvContainerCheck;
    LinearLayout layout3;
    ImageButton btRfid;
    RecyclerView rvRfid;
    CheckBox cbMaterialBoxCheck;
    TextView materialBoxCurrentBoxNumTv;
    Button materialBoxChangeBoxBtn;
    NoAutoPopInputMethodEditText etMaterialBoxContainer;
    RecyclerView rvMaterialBox;
    LinearLayout layout4;
    Spinner spMaterialBoxSN;

    /**
     * Read once from the intent extras in initView. Without extras it stays null and is sent as a
     * null merge tag in every request.
     */
    private String mergeOrderNum;
    /**
     * The box being filled. It is sent as boxId in the PN, quantity, container, RFID and
     * material-box requests, and as oldBoxId when the box is changed. The box-label scan sends the
     * scanned code as boxId instead.
     */
    private String boxNum;
    /**
     * Source of the pick order id and review task id. When it is null, both helper accessors
     * return null, and changeBox hands it on as it is.
     */
    private ScanMergeOrderResponse scanMergeOrderResponse;
    /**
     * Chosen on FChooseMaterialActivity; sent with the next scan and to the label screen.
     */
    private String custId;
    /**
     * Set together with custId from the choose-material result. It is passed to the label screen
     * and sent with a quantity change, and it stays null until a material is chosen.
     */
    private String wmBatchPropertyId;

    /**
     * Backing lists given to the adapters in initView. Each reply clears and refills them in
     * place, so the adapters keep the same list objects and notifyDataSetChanged is enough to
     * redraw.
     */
    private final List<CheckMaterialDto> boxLabelList = new ArrayList<>();
    private final List<CheckMaterialDto> containerList = new ArrayList<>();
    private final List<RFIDScanLabelCheckDto> rfidList = new ArrayList<>();
    private final List<CheckMaterialBoxSNDto> materialBoxList = new ArrayList<>();
    private BoxLabelCheckAdapter boxLabelAdapter;
    private ContainerCheckAdapter containerAdapter;
    private RFIDScanLabelCheckAdapter rfidAdapter;
    private MaterielBoxSNCheckAdapter materialBoxAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fscan_materiel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without extras, all three values stay null and the requests below carry nulls.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mergeOrderNum = extras.getString("mergeOrderNum");
            boxNum = extras.getString("boxNum");
            scanMergeOrderResponse = (ScanMergeOrderResponse) extras.getSerializable("scanMergeOrderResponse");
        }
        // Resets the shared session for this box. The extras must be read first, because
        // reviewTaskId() reads scanMergeOrderResponse. Clearing the scanned-tag collection drops
        // tags left from an earlier box.
        OrderCheckState state = OrderCheckState.getInstance();
        state.setBoxId(boxNum);
        state.setMergetag(mergeOrderNum);
        state.setReviewTaskId(reviewTaskId());
        state.getScannedTags().clear();
        showBoxNum();

        // All four scan fields share onKey, which tells them apart by view id.
        scanNumEt.setOnKeyListener(this);
        etPackageCode.setOnKeyListener(this);
        etContainerCheckContainer.setOnKeyListener(this);
        etMaterialBoxContainer.setOnKeyListener(this);
        // The three mode check boxes share onCheckedChanged.
        cbBoxLabelCheck.setOnCheckedChangeListener(this);
        cbContainerCheck.setOnCheckedChangeListener(this);
        cbMaterialBoxCheck.setOnCheckedChangeListener(this);

        boxLabelAdapter = new BoxLabelCheckAdapter(R.layout.item_check_material, boxLabelList);
        recyclerView.setAdapter(boxLabelAdapter);
        containerAdapter = new ContainerCheckAdapter(R.layout.item_check_material, containerList);
        rvContainerCheck.setAdapter(containerAdapter);
        rfidAdapter = new RFIDScanLabelCheckAdapter(R.layout.item_check_material, rfidList);
        rvRfid.setAdapter(rfidAdapter);
        // Unlike the other three adapters, this one takes the context and the list but no item
        // layout id.
        materialBoxAdapter = new MaterielBoxSNCheckAdapter(this, materialBoxList);
        rvMaterialBox.setAdapter(materialBoxAdapter);

        // Spinner positions: 0 is the box number and 1 is SN. scanMaterialBox sends the selected
        // position itself as the request type, so reordering these entries changes the type value
        // that is sent.
        ArrayAdapter<String> snAdapter = new ArrayAdapter<>(this, R.layout.spinner_view,
                Arrays.asList(getString(R.string.box_num), "SN"));
        snAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMaterialBoxSN.setAdapter(snAdapter);

        // The screen starts in the material-scan section with the scan field focused.
        showSection(1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void showBoxNum() {
        currentBoxNumTv.setText(boxNum);
        boxLabelCurrentBoxNumTv.setText(boxNum);
        containerCheckCurrentBoxNumTv.setText(boxNum);
        materialBoxCurrentBoxNumTv.setText(boxNum);
    }

    /**
     * 1 = material scan, 2 = box label check, 3 = container check, 4 = material box check.
     */
    private void showSection(int section) {
        layout1.setVisibility(section == 1 ? View.VISIBLE : View.GONE);
        layout2.setVisibility(section == 2 ? View.VISIBLE : View.GONE);
        layout3.setVisibility(section == 3 ? View.VISIBLE : View.GONE);
        layout4.setVisibility(section == 4 ? View.VISIBLE : View.GONE);
        // Focus moves to the visible section's scan field so the next scanner input lands there.
        // Any value other than 2, 3 or 4 focuses the material scan field.
        switch (section) {
            case 2:
                etPackageCode.requestFocus();
                break;
            case 3:
                etContainerCheckContainer.requestFocus();
                break;
            case 4:
                etMaterialBoxContainer.requestFocus();
                break;
            default:
                scanNumEt.requestFocus();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking another box calls this listener again with isChecked false. That nested call
        // skips this block and only re-runs the section choice below.
        if (isChecked) {
            // The three check modes exclude each other.
            if (buttonView != cbBoxLabelCheck) cbBoxLabelCheck.setChecked(false);
            if (buttonView != cbContainerCheck) cbContainerCheck.setChecked(false);
            if (buttonView != cbMaterialBoxCheck) cbMaterialBoxCheck.setChecked(false);
        }
        // The section follows the current states of the boxes, not the box that changed, and falls
        // back to the material scan when none is checked. Example: with box-label checked,
        // checking container first unchecks box-label; the nested call already shows section 3,
        // and this call shows section 3 again.
        if (cbBoxLabelCheck.isChecked()) {
            showSection(2);
        } else if (cbContainerCheck.isChecked()) {
            showSection(3);
        } else if (cbMaterialBoxCheck.isChecked()) {
            showSection(4);
        } else {
            showSection(1);
        }
    }

    public void onViewClicked(View view) {
        // Each section has its own change-box button, and all four do the same thing.
        switch (view.getId()) {
            case R.id.change_box_btn:
            case R.id.box_label_change_box_btn:
            case R.id.container_check_change_box_btn:
            case R.id.material_box_change_box_btn:
                changeBox();
                break;
            case R.id.btn_recheck:
                reCheck();
                break;
            case R.id.check_part_btn:
                forceSubmit();
                break;
            case R.id.modify_btn:
            case R.id.iv_modify_num:
                openModifyNum();
                break;
            case R.id.iv_choose_material:
                queryMaterials();
                break;
            case R.id.bt_rfid:
                ViewUtilsKt.openReadActivity(this, null);
                break;
            case R.id.btn_quick_review:
                // Next merge order: close the box screen and this one, back to the merge order scan.
                EventBusHelper.post(new UuidKeys(UuidKeys.GO_BACK));
                EventBusHelper.post(new UuidKeys(UuidKeys.KEY_FOCUS_INPUT));
                finish();
                break;
            case R.id.btn_quick_weighing:
                // A menu id is turned into an intent action in openMenu.
                openMenu("RF_03_16");
                break;
            case R.id.btn_quick_collect:
                openMenu("RF_03_23");
                break;
        }
    }

    /**
     * Opens another outbound function by its menu action, as the home menu does, and closes the
     * check screens.
     */
    private void openMenu(String menuId) {
        // The action is the package name, then '.', then the menu id. If no activity answers it, a
        // warning shows, no events are posted and this screen stays open.
        try {
            startActivity(new Intent().setAction(getPackageName() + "." + menuId));
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showWarning(R.string.coding);
            return;
        }
        // These are posted only after the start succeeds: GO_BACK and KEY_GO_BACK go to the event
        // bus, then this screen finishes.
        EventBusHelper.post(new UuidKeys(UuidKeys.GO_BACK));
        EventBusHelper.post(new UuidKeys(UuidKeys.KEY_GO_BACK));
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key release is handled, so one press starts one scan and not two. Other
        // keys return false and get the view's default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Every view registered with this listener is an edit text, so the cast holds.
            // Surrounding spaces are trimmed.
            String code = ((android.widget.EditText) v).getText().toString().trim();
            // Empty or whitespace-only input stops here without a request. Returning true still
            // consumes the key.
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showWarning(R.string.please_scan);
                return true;
            }
            // The scan goes to the call for that field's section.
            switch (v.getId()) {
                case R.id.scan_num_et:
                    scanPn(code);
                    break;
                case R.id.et_package_code:
                    scanPackageCode(code);
                    break;
                case R.id.et_container_check_container:
                    scanContainer(code);
                    break;
                case R.id.et_material_box_container:
                    scanMaterialBox(code);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * These null-safe helpers mean that, without the merge-order response, requests carry null ids
     * instead of throwing.
     */
    private String pickOrderId() {
        return scanMergeOrderResponse == null ? null : scanMergeOrderResponse.getPickOrderId();
    }

    private Long reviewTaskId() {
        return scanMergeOrderResponse == null ? null : scanMergeOrderResponse.getReviewTaskId();
    }

    /**
     * 扫描物料条码/PN
     */
    private void scanPn(final String code) {
        // Besides the code, the request carries the merge order, box, pick order, review task and
        // the custId chosen earlier, which is null when no material was chosen.
        showProgressDialog(R.string.in_progress);
        final ScanPnRequest scanPnRequest = new ScanPnRequest();
        scanPnRequest.setMergetag(mergeOrderNum);
        scanPnRequest.setScanVal(code);
        scanPnRequest.setBoxId(boxNum);
        scanPnRequest.setPickOrderId(pickOrderId());
        scanPnRequest.setReviewTaskId(reviewTaskId());
        scanPnRequest.setCustId(custId);
        BaseRequest<ScanPnRequest> request = new BaseRequest<>("AppCkWmDoCheckScanPn");
        request.setData(scanPnRequest);
        ServiceHolder.getService().scanPn(request).enqueue(new ResultCallback(new ApiCallback<ScanPnResponse>() {
            @Override
            protected void onSuccess(ScanPnResponse response) {
                dismissProgressDialog();
                // The request object is passed along so showScanResult can store it in the session
                // and the label screen can receive it.
                showScanResult(code, scanPnRequest, response);
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                // The scan field is cleared only on failure. On success it keeps the code until
                // the label screen returns.
                scanNumEt.setText(null);
                super.showError(error);
            }
        }));
    }

    private void showScanResult(String code, ScanPnRequest scanPnRequest, ScanPnResponse response) {
        // Code, request and response go into the session before the reply is checked.
        // REQUEST_MULTI_MATERIAL later reopens the label check from these copies, and
        // openModifyNum reads the response from here.
        OrderCheckState state = OrderCheckState.getInstance();
        state.setScanCode(code);
        state.setScanPnRequest(scanPnRequest);
        state.setScanPnResponse(response);
        ScanPnDto dto = response == null ? null : response.getScanPnDto();
        // A reply without a scan DTO stops here, after the session has already been updated.
        if (dto == null) {
            ToastUtils2.showError(R.string.no_data);
            return;
        }
        // Only the first material info of the list is shown.
        if (dto.getScanMatInfoDtos() != null && !dto.getScanMatInfoDtos().isEmpty()) {
            ScanMatInfoDto info = dto.getScanMatInfoDtos().get(0);
            if (info.getMaterial() != null) {
                materielNameTv.setText(info.getMaterial().getMaterialName());
                boxRuleTv.setText(info.getMaterial().getMaterialSpec());
                // The session's materialCode holds the material id here. openModifyNum later
                // overwrites it with the checked-count text.
                state.setMaterialCode(info.getMaterial().getMaterialId());
            }
            tvOutMaterialId.setText(info.getExtMaterialId());
            state.setCustCode(info.getCustId());
        }
        // The PN shown comes from the response, not from the DTO.
        numTv.setText(response.getPn());
        showCounts(dto.getSumQty(), dto.getSumCheckQty());
        // The all-finished state wins over choosing among several materials and over opening the
        // label screen.
        if (Boolean.TRUE.equals(dto.getAllFinished())) {
            allFinished();
            return;
        }
        // One code that stands for several customer materials: the user picks one first.
        if (dto.getCustMaterPnList() != null && dto.getCustMaterPnList().size() > 1) {
            state.setCustMaterPnList(dto.getCustMaterPnList());
            // The choice comes back under REQUEST_MULTI_MATERIAL, which reopens the label check
            // from the session copies.
            jumpActivityForResult(this, CheckMultiMaterialActivity.class, REQUEST_MULTI_MATERIAL);
            return;
        }
        openLabelCheck(scanPnRequest, response);
    }

    private void openLabelCheck(ScanPnRequest scanPnRequest, ScanPnResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("wmBatchPropertyId", wmBatchPropertyId);
        // More than one tag config opens FLabelScanActivity with the request and response. Zero,
        // one or a null list opens CheckLabelActivity with only the batch-property id. Example:
        // two configs open FLabelScanActivity. The method needs a response whose scan DTO is not
        // null.
        if (response.getScanPnDto().getTagConfigDtos() != null && response.getScanPnDto().getTagConfigDtos().size() > 1) {
            bundle.putSerializable("ScanPnResponse", response);
            bundle.putSerializable("ScanPnRequest", scanPnRequest);
            jumpActivityForResult(this, FLabelScanActivity.class, REQUEST_LABEL, bundle);
        } else {
            jumpActivityForResult(this, CheckLabelActivity.class, REQUEST_LABEL, bundle);
        }
    }

    private void showCounts(BigDecimal sumQty, BigDecimal sumCheckQty) {
        // If either sum is missing, both labels keep their previous text.
        if (sumQty == null || sumCheckQty == null) {
            return;
        }
        // The amount left to check is sumQty minus sumCheckQty. Example: sumQty 10 and sumCheckQty
        // 4 show 6 to check and 4 checked.
        shouldCheckTv.setText(NumberUtils.formatDecimal(sumQty.subtract(sumCheckQty)));
        alreadyCheckTv.setText(NumberUtils.formatDecimal(sumCheckQty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RFID results are handled whatever result code the read screen set. An absent or empty
        // tag string is ignored.
        if (requestCode == REQUEST_RFID) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("tagString"))) {
                scanRfidTags(data.getStringExtra("tagString"));
            }
            return;
        }
        // Every other request needs RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LABEL:
                // After the label screen, the scan field is cleared and focused for the next
                // material.
                scanNumEt.setText(null);
                scanNumEt.requestFocus();
                if (data != null && data.getExtras() != null) {
                    String shouldCheck = data.getStringExtra("shouldCheck");
                    shouldCheckTv.setText(shouldCheck);
                    alreadyCheckTv.setText(data.getStringExtra("alreadyCheckNum"));
                    // The count is compared as text, so only the exact string "0" shows the
                    // finished message.
                    if ("0".equals(shouldCheck)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.current_materiel_check_finish));
                    }
                } else {
                    // A material checked to the end returns no data: the label screen left its
                    // counts in the session (scanCode = left to check, tagCode = checked).
                    OrderCheckState checked = OrderCheckState.getInstance();
                    shouldCheckTv.setText(checked.getScanCode());
                    alreadyCheckTv.setText(checked.getTagCode());
                }
                break;
            case REQUEST_MULTI_MATERIAL:
                // Reopens the label check with the request and response stored by showScanResult.
                OrderCheckState state = OrderCheckState.getInstance();
                openLabelCheck(state.getScanPnRequest(), state.getScanPnResponse());
                break;
            case REQUEST_CHOOSE_MATERIAL:
                // The chosen material id is placed in the scan field but not sent. The user still
                // confirms with Enter, and that scan carries the chosen custId. The label screen
                // then gets the chosen wmBatchPropertyId.
                if (data != null) {
                    custId = data.getStringExtra("custId");
                    wmBatchPropertyId = data.getStringExtra("wmBatchPropertyId");
                    scanNumEt.setText(data.getStringExtra("materialId"));
                    scanNumEt.requestFocus();
                }
                break;
            case REQUEST_MODIFY_NUM:
                // The quantity comes back in the session's custCode. An empty value makes
                // modifyNum do nothing.
                modifyNum(OrderCheckState.getInstance().getCustCode());
                break;
        }
    }

    /**
     * 查询复核明细, then choose a material from it.
     */
    private void queryMaterials() {
        showProgressDialog(R.string.in_progress);
        CheckDetailRequest checkDetailRequest = new CheckDetailRequest();
        checkDetailRequest.setMergetag(mergeOrderNum);
        BaseRequest<CheckDetailRequest> request = new BaseRequest<>("AppCkWmDoCheckQueryDetail");
        request.setData(checkDetailRequest);
        ServiceHolder.getService().checkQueryDetail(request).enqueue(new ResultCallback(new ApiCallback<CheckDetailResponse>() {
            @Override
            protected void onSuccess(CheckDetailResponse response) {
                dismissProgressDialog();
                // A null reply or an empty detail list shows a warning and opens nothing.
                if (response == null || response.getWmReviewItemDtos() == null || response.getWmReviewItemDtos().isEmpty()) {
                    ToastUtils2.showWarning(getResources().getString(R.string.fhdfh_no_check_detail));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("checkDetailResponse", response);
                bundle.putBoolean("ifShowSureBtn", true);
                // The chosen material comes back under REQUEST_CHOOSE_MATERIAL.
                jumpActivityForResult(FScanMaterielActivity.this, FChooseMaterialActivity.class, REQUEST_CHOOSE_MATERIAL, bundle);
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
     * Opens BatchCheckActivity with the counts of the scanned material; its result (OrderCheckState
     * custCode) is the quantity to book.
     */
    private void openModifyNum() {
        OrderCheckState state = OrderCheckState.getInstance();
        // A scan must come first: the session needs a stored response and the to-check label must
        // not be empty.
        if (state.getScanPnResponse() == null || TextUtils.isEmpty(shouldCheckTv.getText())) {
            ToastUtils2.showWarning(R.string.please_scan);
            return;
        }
        ScanPnDto dto = state.getScanPnResponse().getScanPnDto();
        if (dto == null || dto.getScanMatInfoDtos() == null || dto.getScanMatInfoDtos().isEmpty()) {
            ToastUtils2.showWarning(R.string.no_data);
            return;
        }
        ScanMatInfoDto info = dto.getScanMatInfoDtos().get(0);
        // The session's containerNo and materialCode are reused to pass the to-check and checked
        // counts as label text. After this, materialCode no longer holds the material id that
        // showScanResult set.
        state.setContainerNo(shouldCheckTv.getText().toString());
        state.setMaterialCode(alreadyCheckTv.getText().toString());
        state.setCustId(info.getCustId());
        // Falls back to the info's matId when it has no material object.
        state.setMaterialId(info.getMaterial() == null ? info.getMatId() : info.getMaterial().getMaterialId());
        jumpActivityForResult(this, BatchCheckActivity.class, REQUEST_MODIFY_NUM);
    }

    private void modifyNum(String checkQty) {
        // Nothing is sent for an empty quantity. The BigDecimal constructor throws
        // NumberFormatException for text that is not a number, such as "abc".
        if (TextUtils.isEmpty(checkQty)) {
            return;
        }
        OrderCheckState state = OrderCheckState.getInstance();
        MotifyNumRequest motifyNumRequest = new MotifyNumRequest();
        motifyNumRequest.setMergetag(mergeOrderNum);
        motifyNumRequest.setBoxId(boxNum);
        motifyNumRequest.setPickOrderId(pickOrderId());
        motifyNumRequest.setReviewTaskId(reviewTaskId());
        motifyNumRequest.setCheckQty(new BigDecimal(checkQty));
        // The material id comes from the session, where openModifyNum set it.
        motifyNumRequest.setMaterialId(state.getMaterialId());
        motifyNumRequest.setWmBatchPropertyId(wmBatchPropertyId);
        BaseRequest<MotifyNumRequest> request = new BaseRequest<>("AppCkWmDoCheckModifyNum");
        request.setData(motifyNumRequest);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().modifyNum(request).enqueue(new ResultCallback(new ApiCallback<MotifyNumResponse>() {
            @Override
            protected void onSuccess(MotifyNumResponse response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.success);
                // The reply's sums refresh both counts, and an all-finished reply then closes the
                // screen.
                if (response != null && response.getScanPnDto() != null) {
                    showCounts(response.getScanPnDto().getSumQty(), response.getScanPnDto().getSumCheckQty());
                    if (Boolean.TRUE.equals(response.getScanPnDto().getAllFinished())) {
                        allFinished();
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
     * 换箱: closes the current box, then a new box number is scanned.
     */
    private void changeBox() {
        showProgressDialog(R.string.in_progress);
        ClickChangeBoxRequest changeBoxRequest = new ClickChangeBoxRequest();
        changeBoxRequest.setMergetag(mergeOrderNum);
        changeBoxRequest.setOldBoxId(boxNum);
        BaseRequest<ClickChangeBoxRequest> request = new BaseRequest<>("AppCkWmDoCheckChangeBox");
        request.setData(changeBoxRequest);
        ServiceHolder.getService().clickChangeBox(request).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                dismissProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putString("mergeOrderNum", mergeOrderNum);
                bundle.putSerializable("scanMergeOrderResponse", scanMergeOrderResponse);
                // GO_BACK is posted, then the box-number screen opens with the merge order and
                // response but without the old box number, and this screen finishes.
                EventBusHelper.post(new UuidKeys(UuidKeys.GO_BACK));
                jumpActivity(mContext, FScanBoxNumActivity.class, bundle);
                finish();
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
     * 重新复核: the server drops what was checked for this merge order.
     */
    private void reCheck() {
        showProgressDialog(R.string.in_progress);
        ReCheckRequest reCheckRequest = new ReCheckRequest();
        reCheckRequest.setMergetag(mergeOrderNum);
        BaseRequest<ReCheckRequest> request = new BaseRequest<>("AppCkWmDoCheckReCheck");
        request.setData(reCheckRequest);
        ServiceHolder.getService().reCheck(request).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.success);
                // Besides the server reset, the local scanned tags and every label and field of
                // the material section are cleared. The box-label, container, RFID and
                // material-box lists keep their rows.
                OrderCheckState.getInstance().getScannedTags().clear();
                materielNameTv.setText(null);
                tvOutMaterialId.setText(null);
                boxRuleTv.setText(null);
                numTv.setText(null);
                shouldCheckTv.setText(null);
                alreadyCheckTv.setText(null);
                scanNumEt.setText(null);
                scanNumEt.requestFocus();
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
     * 部分复核: submits the merge order with what has been checked so far.
     */
    private void forceSubmit() {
        showProgressDialog(R.string.in_progress);
        CheckForceSubmitRequest submitRequest = new CheckForceSubmitRequest();
        submitRequest.setMergetag(mergeOrderNum);
        submitRequest.setReviewTaskId(reviewTaskId());
        BaseRequest<CheckForceSubmitRequest> request = new BaseRequest<>("AppCkWmDoCheckForceSubmit");
        request.setData(submitRequest);
        ServiceHolder.getService().forceSubmitCheck(request).enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>() {
            @Override
            protected void onSuccess(com.sylavik.k3.wms.base.Void response) {
                dismissProgressDialog();
                // A successful submit closes the screen the same way as a fully checked merge
                // order.
                allFinished();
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
     * The merge order is checked: back to the merge order scan for the next one.
     */
    private void allFinished() {
        ToastUtils2.showSuccess(R.string.success);
        // The scanned tags are cleared before leaving so the next merge order starts with none.
        // GO_BACK and KEY_FOCUS_INPUT are then posted to the event bus before this screen
        // finishes.
        OrderCheckState.getInstance().getScannedTags().clear();
        EventBusHelper.post(new UuidKeys(UuidKeys.GO_BACK));
        EventBusHelper.post(new UuidKeys(UuidKeys.KEY_FOCUS_INPUT));
        finish();
    }

    /**
     * 复核扫描包装码 (box label check)
     */
    private void scanPackageCode(String code) {
        showProgressDialog(R.string.in_progress);
        CheckScanPackageCodeRequest packageCodeRequest = new CheckScanPackageCodeRequest();
        packageCodeRequest.setMergetag(mergeOrderNum);
        // The scanned code itself is sent as boxId here, not the current box number.
        packageCodeRequest.setBoxId(code);
        packageCodeRequest.setPickOrderId(pickOrderId());
        packageCodeRequest.setReviewTaskId(reviewTaskId());
        BaseRequest<CheckScanPackageCodeRequest> request = new BaseRequest<>("AppCkWmDoCheckScanPackageCode");
        request.setData(packageCodeRequest);
        ServiceHolder.getService().checkScanPackageCode(request).enqueue(new ResultCallback(new ApiCallback<CheckScanPackageCodeResponse>() {
            @Override
            protected void onSuccess(CheckScanPackageCodeResponse response) {
                dismissProgressDialog();
                etPackageCode.setText(null);
                // The list is replaced by the reply's rows, and a null row list leaves it empty.
                showMaterials(boxLabelList, response.getCheckMaterialDtos());
                boxLabelAdapter.notifyDataSetChanged();
                if (Boolean.TRUE.equals(response.getAllFinished())) {
                    allFinished();
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                etPackageCode.setText(null);
                super.showError(error);
            }
        }));
    }

    /**
     * 受控容器扫描容器 (container check)
     */
    private void scanContainer(String code) {
        showProgressDialog(R.string.in_progress);
        CheckContainerCheckScanRequest containerRequest = new CheckContainerCheckScanRequest();
        // The scanned code goes in containerId, while boxId stays the current box.
        containerRequest.setContainerId(code);
        containerRequest.setMergetag(mergeOrderNum);
        containerRequest.setBoxId(boxNum);
        containerRequest.setPickOrderId(pickOrderId());
        containerRequest.setReviewTaskId(reviewTaskId());
        BaseRequest<CheckContainerCheckScanRequest> request = new BaseRequest<>("AppCkWmDoCheckPalletCheckBox");
        request.setData(containerRequest);
        ServiceHolder.getService().checkContainerScan(request).enqueue(new ResultCallback(new ApiCallback<CheckContainerCheckScanResponse>() {
            @Override
            protected void onSuccess(CheckContainerCheckScanResponse response) {
                dismissProgressDialog();
                etContainerCheckContainer.setText(null);
                showMaterials(containerList, response.getCheckMaterialDtos());
                containerAdapter.notifyDataSetChanged();
                if (Boolean.TRUE.equals(response.getAllFinished())) {
                    allFinished();
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                etContainerCheckContainer.setText(null);
                super.showError(error);
            }
        }));
    }

    private void showMaterials(List<CheckMaterialDto> shown, List<CheckMaterialDto> result) {
        // Clears and refills in place so the adapter's list reference stays valid. A null result
        // leaves the list empty.
        shown.clear();
        if (result != null) {
            shown.addAll(result);
        }
    }

    /**
     * RFID-扫描标签: the tags read by ReadActivity, joined in one string, are checked against the box.
     */
    private void scanRfidTags(String tagString) {
        showProgressDialog(R.string.in_progress);
        RFIDScanTagCheckRequest rfidRequest = new RFIDScanTagCheckRequest();
        rfidRequest.setMergetag(mergeOrderNum);
        rfidRequest.setBoxId(boxNum);
        rfidRequest.setPickOrderId(pickOrderId());
        rfidRequest.setReviewTaskId(reviewTaskId());
        // Tags are split on ';', so "A;B;C" gives three tags. String.split drops trailing empty
        // strings, so "A;B;" gives two.
        rfidRequest.setTags(Arrays.asList(tagString.split(";")));
        BaseRequest<RFIDScanTagCheckRequest> request = new BaseRequest<>("AppCkWmDoCheckScanTag");
        request.setData(rfidRequest);
        ServiceHolder.getService().checkRfidScanTag(request).enqueue(new ResultCallback(new ApiCallback<RFIDScanTagCheckResponse>() {
            @Override
            protected void onSuccess(RFIDScanTagCheckResponse response) {
                dismissProgressDialog();
                // Rows are rebuilt from each reply, one row per scan DTO.
                rfidList.clear();
                if (response.getScanPnDtos() != null) {
                    for (ScanPnDto dto : response.getScanPnDtos()) {
                        RFIDScanLabelCheckDto row = new RFIDScanLabelCheckDto();
                        if (dto.getScanMatInfoDtos() != null && !dto.getScanMatInfoDtos().isEmpty()
                                && dto.getScanMatInfoDtos().get(0).getMaterial() != null) {
                            row.setMaterialName(dto.getScanMatInfoDtos().get(0).getMaterial().getMaterialName());
                        }
                        row.setNum(dto.getScanQty());
                        // The amount left to check is sumQty minus sumCheckQty, and null when
                        // either is missing. Example: 12 and 5 give 7.
                        row.setShouldCheckNum(dto.getSumQty() == null || dto.getSumCheckQty() == null ? null : dto.getSumQty().subtract(dto.getSumCheckQty()));
                        row.setAlreadyCheckNum(dto.getSumCheckQty());
                        rfidList.add(row);
                    }
                }
                rfidAdapter.notifyDataSetChanged();
                if (response.isAllFinished()) {
                    allFinished();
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
     * 复核扫描料盒条码 (material box / SN check); the spinner says whether a box code or an SN is scanned.
     */
    private void scanMaterialBox(String code) {
        showProgressDialog(R.string.in_progress);
        CheckScanMaterielBoxSNRequest boxSnRequest = new CheckScanMaterielBoxSNRequest();
        boxSnRequest.setMergetag(mergeOrderNum);
        boxSnRequest.setBoxId(boxNum);
        boxSnRequest.setBoxname(code);
        // The spinner position is sent as the type: 0 for a box number, 1 for an SN.
        boxSnRequest.setType(spMaterialBoxSN.getSelectedItemPosition());
        boxSnRequest.setReviewTaskId(reviewTaskId());
        BaseRequest<CheckScanMaterielBoxSNRequest> request = new BaseRequest<>("AppCkWmDoCheckScanBoxSn");
        request.setData(boxSnRequest);
        ServiceHolder.getService().checkScanMaterielBoxSn(request).enqueue(new ResultCallback(new ApiCallback<CheckScanMaterielBoxSNResponce>() {
            @Override
            protected void onSuccess(CheckScanMaterielBoxSNResponce response) {
                dismissProgressDialog();
                etMaterialBoxContainer.setText(null);
                materialBoxList.clear();
                // The sums are read as double here. Without a scan DTO, both are 0.
                double sumQty = response.getScanPnDto() == null ? 0 : response.getScanPnDto().getSumQty();
                double sumCheckQty = response.getScanPnDto() == null ? 0 : response.getScanPnDto().getSumCheckQty();
                if (response.getBoxInfo() != null) {
                    for (CheckScanMaterielBoxSNResponce.BoxInfoBean info : response.getBoxInfo()) {
                        // Every box row gets the same totals from the one scan DTO, plus its own
                        // bar code, BOM and model.
                        materialBoxList.add(new CheckMaterialBoxSNDto(info.getBoxBarCode(), sumCheckQty, sumQty,
                                info.getBom(), info.getModel()));
                    }
                }
                materialBoxAdapter.notifyDataSetChanged();
                // Only a scan DTO that reports all finished closes the screen.
                if (response.getScanPnDto() != null && response.getScanPnDto().isAllFinished()) {
                    allFinished();
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                etMaterialBoxContainer.setText(null);
                super.showError(error);
            }
        }));
    }
}
