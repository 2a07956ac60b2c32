/*
 * Runs the screen for one line of a transfer order. It finds the line and its allocation in the
 * DumpSession order data and makes the operator confirm the source container. It then takes
 * material barcodes or package numbers, checks each one against the line and the allocated
 * quantity, and records it. All progress lives in the DumpSession singleton: each accepted scan
 * adds quantity (and, for packages, tags) to the SubmitPickPlace row keyed by the line's toItemId,
 * and moves the same amount from the line's "-" detail row to its "+" row. Finishing either closes
 * with RESULT_OK so other lines can be done, or posts the whole record once no allocations remain
 * or when forced.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.dbentity.SubmitPickPlace;
import com.sylavik.k3.wms.model.GetItoInfoResponse;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.InnertransItemConfigData;
import com.sylavik.k3.wms.model.MovePalletItem;
import com.sylavik.k3.wms.model.PalletMaterInfoDto;
import com.sylavik.k3.wms.model.PalletMaterTagList;
import com.sylavik.k3.wms.model.PickPlace;
import com.sylavik.k3.wms.model.ScanMaterialRequest;
import com.sylavik.k3.wms.model.ScanPalletPackIdInParamDto;
import com.sylavik.k3.wms.model.ScanPalletPackIdOutParamDto;
import com.sylavik.k3.wms.model.SubmitItoOnestep;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ConsultWareActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.AssignPlaceDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CheckWareResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ConsultWareRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;
import com.sylavik.k3.wms.ui.warehousing.dump.adapter.TransPalletAdapter;
import com.sylavik.k3.wms.ui.warehousing.dump.store.DumpSession;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.view.ViewUtilsKt;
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
 * 包名：com.sylavik.k3.wms.ui.warehousing.dump
 * 说明：确认倒盘
 */

public class ConfirmDumpActivity extends BaseToolbarActivity implements View.OnKeyListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Destination place. Enter sends it to the server check, and a consult result can also fill
     * it.
     */
    @BindView(R.id.et_scan_place)
    AppCompatEditText etScanPlace;
    /**
     * Destination container. It is checked by the server the same way as the place field.
     */
    @BindView(R.id.et_scan_container)
    AppCompatEditText etScanContainer;
    /**
     * Material barcode field, used only while cbMove is unchecked.
     */
    @BindView(R.id.et_scan_number)
    AppCompatEditText etScanNumber;
    /**
     * Quantity moved on this screen, counted from pickedQty. It is editable only while cbModify is
     * checked.
     */
    @BindView(R.id.et_num)
    AppCompatEditText etNum;
    /**
     * Source container the operator must enter. Once it matches the line's containerId the field
     * is disabled, and other checks read that disabled state as "confirmed".
     */
    @BindView(R.id.et_out_container)
    AppCompatEditText etOutContainer;
    /**
     * System-assigned place and container, copied from the matching allocation for reference.
     */
    @BindView(R.id.tv_out_place1)
    TextView tvOutPlace1;
    @BindView(R.id.tv_out_container1)
    TextView tvOutContainer1;
    //存储物料信息
    private InnertransItem innertransItem;
    /**
     * Allocation entry whose toItemId matches the line. Its qty is the upper bound for all
     * quantity recorded on this line.
     */
    private PickPlace pickPlace; //记录选中的行
    @BindView(R.id.tv_materiel_name)
    TextView tvMaterielName;
    /**
     * Shows allocation minus pickedQty, or the needNum returned by the label screen.
     */
    @BindView(R.id.tv_need_dump_num)
    TextView tvNeedDumpNum; //到盘数量
    /**
     * Package number field, used only while cbMove is checked.
     */
    @BindView(R.id.et_package_code)
    NoAutoPopInputMethodEditText etPackageCode;
    /**
     * Filled with the line's placeId once the source container is confirmed.
     */
    @BindView(R.id.tv_out_place)
    TextView tvOutPlace; //记录出库垛位
    @BindView(R.id.bt_finish_container)
    Button btFinishContainer; //完成
    /**
     * Holds at most one summary row, rebuilt by showMovePallet after each accepted package.
     */
    private TransPalletAdapter palletAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Checked selects package scanning; unchecked selects per-barcode material scanning.
     */
    @BindView(R.id.cb_move)
    CheckBox cbMove;

    /**
     * Acts as an edit/save toggle. Checked means editing and the label reads save; unchecking
     * triggers the save in onCheckedChanged.
     */
    @BindView(R.id.cb_modify)
    CheckBox cbModify;

    //扫描的包装
    private Map<String, String> scannedPackages = new HashMap<>();
    /**
     * Package number from the most recent server answer. It is put into scannedPackages only when
     * its tags are actually added.
     */
    private String pendingPackageNo;
    private List<EnumDto> enumDtos = new ArrayList<>();

    @BindView(R.id.bt_force_finish)
    Button btForceFinish;

    /**
     * Opens the consult screen, whose answer fills the destination fields.
     */
    @BindView(R.id.consult_ware_btn)
    Button consultWareBtn;

    /**
     * Restored into etNum when a save is refused.
     */
    private String lastInputNum; // 记录上次输入的到盘数量


    //装箱尺寸
    @BindView(R.id.tv_cartonsize)
    TextView tvCartonsize;

    /**
     * Quantity already recorded for this line when the screen opened. Scans do not change it, so
     * etNum and the remaining figure are measured from it.
     */
    private BigDecimal pickedQty = BigDecimal.ZERO;  //已经扫描的总数

    /**
     * Set to false while the label screen is outstanding; editing the quantity is blocked until
     * then.
     */
    private boolean scanCompleted = true;

    /**
     * These four layouts swap visibility in onMoveChanged: the pallet views show in package mode,
     * the material views in barcode mode.
     */
    @BindView(R.id.ll_pallet)
    LinearLayout llPallet;

    @BindView(R.id.ll_material)
    LinearLayout llMaterial;

    @BindView(R.id.tv_materiel_id)
    TextView tvMaterielId;

    @BindView(R.id.tv_materiel_ext_id)
    TextView tvMaterielExtId;

    @BindView(R.id.materiel_pn_ll)
    LinearLayout materielPnLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_dump;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra yields 0. The id is compared as text with each keyId.
        Long itId = getIntent().getLongExtra("INNERTRANS_ID", 0);// 获取当前行的keyId
        GetItoInfoResponse itoInfoResponse = DumpSession.getInstance().getItoInfo();
        // There is no break, so the last matching item wins. innertransItem must be found here
        // because the next loop dereferences it.
        for (InnertransItem innertransItem : itoInfoResponse.getWmInnertransItems()) {  //从系统入库单列表根据当前行找到那一行，然后存储到改对象里面
            if (TextUtils.equals(innertransItem.getKeyId().toString(), itId.toString())) {
                this.innertransItem = innertransItem;
            }
        }

        selectAllText(etScanContainer, etScanPlace, etNum, etOutContainer); //选中所有的文本

        // Quantity can only be changed through the modify toggle.
        etNum.setEnabled(false); //数量在没有点修改框时候不可用
        // Focus starts on the source container because every scan requires it to be confirmed
        // first.
        etOutContainer.requestFocus(); //编辑框获取焦点

        // Matching is by toItemId compared as strings, and the last match wins.
        for (PickPlace place : itoInfoResponse.getPickPlaceDtos()) { //在pickPlace中获取需要的值
            if (TextUtils.equals(String.valueOf(place.getToItemId()), String.valueOf(innertransItem.getToItemId()))) {
                pickPlace = place; //记录当前行于系统分配
                tvOutPlace1.setText(place.getPlaceId());
                tvOutContainer1.setText(place.getContainerId());
            }
        }
        initRecycler();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // One key listener serves all five fields and dispatches by view id. cbModify's checked
        // changes go to onCheckedChanged, which performs the save.
        cbModify.setOnCheckedChangeListener(this);
        etPackageCode.setOnKeyListener(this);
        etOutContainer.setOnKeyListener(this);
        etScanNumber.setOnKeyListener(this);
        etScanContainer.setOnKeyListener(this);
        etScanPlace.setOnKeyListener(this);
        //获取当前产品已到货数量
        loadPickedQty();
    }

    /**
     * 获取当前行到库存总数
     */
    private void loadPickedQty() {
        // Creates the session record when absent, using the itoId stored under "DUMP_ITOID", so
        // later steps always have a list to append rows to.
        DumpSession session = DumpSession.getInstance();
        SubmitItoOnestep submitItoOnestep = session.getSubmitItoOnestep();
        if (submitItoOnestep == null) {
            String itoId = SpHelper.getDefault().getString("DUMP_ITOID");
            submitItoOnestep = new SubmitItoOnestep();
            submitItoOnestep.setItoId(itoId);
            session.setSubmitItoOnestep(submitItoOnestep);
        }

        List<SubmitPickPlace> pickPlaceDtos = submitItoOnestep.getPickPlaceDtos();
        SubmitPickPlace p = null;
        // Matching uses pickPlace, so initView must already have run. The last match wins.
        for (SubmitPickPlace pickPlace : pickPlaceDtos) {
            if (pickPlace.getToItemId().equals(this.pickPlace.getToItemId())) {
                p = pickPlace;
            }
        }
        // Example: a row already holding 4 gives pickedQty 4, and the screen then measures its
        // progress above 4.
        if (p != null) {
            pickedQty = p.getQty();
        } else {
            pickedQty = BigDecimal.ZERO;
        }
    }

    private void initRecycler() {

        palletAdapter = new TransPalletAdapter();

        recyclerView.setAdapter(palletAdapter);

        // cbMove gets its own anonymous listener because the activity-level listener handles
        // cbModify.
        cbMove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onMoveChanged(isChecked);
            }
        });
    }

    /**
     * Switching mode clears the pallet summary, since it only describes packages scanned in move
     * mode.
     */
    private void onMoveChanged(boolean isMove) {
        ViewUtilsKt.setHidden(recyclerView, !isMove);
        ViewUtilsKt.setHidden(llPallet, !isMove);
        ViewUtilsKt.setHidden(llMaterial, isMove);
        ViewUtilsKt.setHidden(materielPnLl, isMove);
        palletAdapter.setNewData(null);

        // An enabled source field means the container is not yet confirmed, so focus stays there.
        // Otherwise focus goes to the scan field for the chosen mode.
        if (etOutContainer.isEnabled()) {
            etOutContainer.requestFocus();
        } else {
            if (cbMove.isChecked()) {
                etPackageCode.requestFocus();
                selectAllText(etPackageCode);
            } else {
                etScanNumber.requestFocus();
                selectAllText(etScanNumber);
            }
        }
    }


    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.bt_finish_container, R.id.bt_force_finish, R.id.cb_modify, R.id.consult_ware_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // CompoundButton toggles itself and runs its checked listener before the click
            // listener, so onCheckedChanged has already handled this click by the time this code
            // runs.
            case R.id.cb_modify:
                // With no quantity entered, only a warning is shown and the checkbox keeps its new
                // state.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                // While the label scan is pending, the checkbox is flipped back with its listener
                // detached, so the revert does not run the save logic again.
                if (!scanCompleted) {
                    ToastUtils2.showWarning(R.string.need_scan_cant_modify);
                    cbModify.setOnCheckedChangeListener(null);
                    cbModify.setChecked(!cbModify.isChecked());
                    cbModify.setOnCheckedChangeListener(this);
                    return;
                }
                toggleModify();
                break;
            case R.id.bt_finish_container:  //完成
                // A save label means an edit has not been saved yet. The forced finish below skips
                // this check.
                if (TextUtils.equals(cbModify.getText().toString(), getResources().getString(R.string.save))) {
                    ToastUtils2.showInfo(getResources().getString(R.string.submit_after_save));
                    return;
                }

                // validateInputs returns true when a check fails and has already shown its error.
                if (validateInputs()) {
                    return;
                }

                // A normal finish may close the screen locally or post the record, depending on
                // remaining allocations.
                submitDump("AppZkItoOnestepSubmit");
                break;
            case R.id.bt_force_finish:
                if (validateInputs()) {
                    return;
                }
                // A forced finish skips all local bookkeeping in submitDump and posts the session
                // record as it stands.
                submitDump("AppZkItoOnestepForced");
                break;
            case R.id.consult_ware_btn:
                consultWare();
                break;
        }
    }

    /**
     * Builds the request from the line's material attributes and the source container as typed.
     */
    private void consultWare() {
        ConsultWareRequest consultWareRequest = new ConsultWareRequest();
        consultWareRequest.setMaterialId(innertransItem.getMaterialId());
        consultWareRequest.setCustId(SpHelper.getDefault().getString("SCUSTID"));
        consultWareRequest.setStockId(innertransItem.getStockId());
        consultWareRequest.setMaterialId(innertransItem.getMaterialId());
        consultWareRequest.setProDate(innertransItem.getProDate());
        consultWareRequest.setExpDate(innertransItem.getExpDate());
        consultWareRequest.setSupplierId(innertransItem.getSupplierId());
        consultWareRequest.setOrderId(innertransItem.getOrderId());
        consultWareRequest.setProjectCode(innertransItem.getProjectCode());
        consultWareRequest.setBatchCode(innertransItem.getBatchCode());
        consultWareRequest.setMaterialQuality(innertransItem.getMaterialQuality());
        consultWareRequest.setStockId(innertransItem.getStockId());
        consultWareRequest.setContainerId(etOutContainer.getText().toString());

        Bundle bundle = new Bundle();
        bundle.putSerializable("consultWareRequest", consultWareRequest);
        // Request code 2 is what onActivityResult expects back as the result code.
        jumpActivityForResult(mContext, ConsultWareActivity.class, 2, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests the result code, not the request code. The data must carry an
        // AssignPlace extra, whose place and container go into the destination fields.
        if (resultCode == 2) {
            AssignPlaceDto assignPlaceDto = (AssignPlaceDto) data.getSerializableExtra("AssignPlace");
            etScanPlace.setText(assignPlaceDto.getPlaceId());
            etScanContainer.setText(assignPlaceDto.getContainerId());
        }

        // Request 901 is the label screen. Each non-empty extra, needNum and inNum, replaces the
        // remaining-quantity text and the quantity field.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 901:
                    Bundle extras = data.getExtras();
                    //到盘数量
                    String needDumpNum = extras.getString("needNum");
                    if (!TextUtils.isEmpty(needDumpNum)) {
                        tvNeedDumpNum.setText(needDumpNum);
                    }
                    //输入的数量
                    String inputNum = extras.getString("inNum");
                    if (!TextUtils.isEmpty(inputNum)) {
                        etNum.setText(inputNum);
                    }
                    // The next step after labels is the destination place.
                    etScanPlace.requestFocus();
                    break;
            }
        }

    }

    /**
     * 判断输入的值
     *
     * @return
     */
    private boolean validateInputs() {
        // Checks run in order: source confirmed, barcode (barcode mode only), destination place,
        // destination container. The first failure shows its error and returns true.
        if (etOutContainer.isEnabled()) {
            ToastUtils2.showError(R.string.out_contian_hint);
            return true;
        }
        // Package mode has no barcode requirement; its progress comes from scanned packages.
        if (!cbMove.isChecked()) {
            if (TextUtils.isEmpty(etScanNumber.getText())) {
                ToastUtils2.showError(R.string.pn_empty_hint);
                return true;
            }
        }

        //到库垛位未填
        if (TextUtils.isEmpty(etScanPlace.getText())) {
            ToastUtils2.showError(R.string.storage_ware_error_hint);
            return true;
        }
        //到库容器
        if (TextUtils.isEmpty(etScanContainer.getText())) {
            ToastUtils2.showError(R.string.storage_container_error_hint);
            return true;
        }
        return false;
    }

    private void submitDump(String type) {
        // Any type other than the forced one gets local bookkeeping first.
        if (!TextUtils.equals(type, "AppZkItoOnestepForced")) { // 这里不等于即为正常完成请求
            DumpSession session = DumpSession.getInstance();
            List<SubmitPickPlace> pickPlaceDtos = session.getSubmitItoOnestep().getPickPlaceDtos();
            GetItoInfoResponse itoInfoResponse = session.getItoInfo();
            ArrayList<PickPlace> pickPlaceList = itoInfoResponse.getPickPlaceDtos();
            SubmitPickPlace sp = null;

            for (SubmitPickPlace p : pickPlaceDtos) {
                if (p.getToItemId().equals(innertransItem.getToItemId())) { // 选中商品
                    // The destination is written to each matching row before the completeness
                    // test, so even a partial line keeps its place and container.
                    p.setPlaceId(etScanPlace.getText().toString());  // 记录下导盘的存储垛位
                    p.setContainerId(etScanContainer.getText().toString()); // 记录到盘仓库
                    // compareTo ignores scale, so 10 and 10.00 count as complete. For a partial
                    // row the row is kept in sp and the loop continues.
                    if (p.getQty().compareTo(pickPlace.getQty()) != 0) {
                        sp = p;
                        continue;
                    }

                    // 当前行倒盘到盘数量=系统申请到盘数量，完成当前行导盘，移除明细行
                    pickPlaceList.remove(pickPlace);
                    // Every detail row with this toItemId, both "-" and "+", is dropped, so the
                    // completed line leaves the order list.
                    ArrayList<InnertransItem> wmInnertransItems = itoInfoResponse.getWmInnertransItems();

                    ArrayList<InnertransItem> itemsNeed = new ArrayList<>();
                    for (int i = 0; i < wmInnertransItems.size(); i++) {
                        InnertransItem wmInnertransItem = wmInnertransItems.get(i);
                        if (!TextUtils.equals(pickPlace.getToItemId().toString(), wmInnertransItem.getToItemId().toString())) {
                            itemsNeed.add(wmInnertransItem);
                        }
                    }
                    itoInfoResponse.setWmInnertransItems(itemsNeed);
                    sp = p;
                    break;
                }
            }

            // 实际扫描到盘数量，吧系统的改成实际扫描
            if (!pickPlaceList.isEmpty()) {
                // Example: allocated 10, recorded 6 gives the "-" row 4 and the "+" row 6. A
                // completed line already lost its rows above, so this loop then changes nothing.
                for (InnertransItem item : session.getItoInfo().getWmInnertransItems()) {
                    if (item.getToItemId().equals(innertransItem.getToItemId())) {
                        if (TextUtils.equals(item.getIoFlag(), "-")) {
                            item.setQty(pickPlace.getQty().subtract(sp == null ? BigDecimal.ZERO : sp.getQty()));
                        }
                        if (TextUtils.equals(item.getIoFlag(), "+")) {
                            item.setQty(sp == null ? BigDecimal.ZERO : sp.getQty());
                        }
                    }
                }
                // Other allocations remain, so the screen closes with RESULT_OK and nothing is
                // posted. Only the last line, or a forced finish, reaches postSubmit.
                setResult(RESULT_OK);
                finish();
                return;
            }

        }
        //直接提交数据
        postSubmit(type);
    }

    /**
     * The type string becomes the service name of the request; the body is the whole session
     * record for the order.
     */
    private void postSubmit(String type) {
        showLoadIndicator();
        BaseRequest<SubmitItoOnestep> baseRequest = new BaseRequest<>(type);
        baseRequest.setData(DumpSession.getInstance().getSubmitItoOnestep());
        ServiceHolder.getService()
                .submitItoOnestep(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<com.sylavik.k3.wms.base.Void>(this) {
                    @Override
                    protected void onSuccess(com.sylavik.k3.wms.base.Void aVoid) {
                        ToastUtils2.showSuccess(R.string.submit_success);
                        // On success the flow returns to the order scan screen. Errors go to
                        // ApiCallback's default handling.
                        jumpActivity(mContext, ScanDumpSheetActivity.class);
                    }
                }));
    }

    /**
     * Checked shows the save label and unlocks etNum; unchecked restores the modify label and
     * locks it.
     */
    private void toggleModify() {
        cbModify.setText(cbModify.isChecked() ? R.string.save : R.string.motify);
        etNum.setEnabled(cbModify.isChecked());
    }

    /**
     * Checking snapshots the quantity; unchecking validates and stores it. The etNum text must
     * parse as a BigDecimal.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // An empty quantity leaves the session untouched.
        if (TextUtils.isEmpty(etNum.getText().toString())) {
            ToastUtils2.showWarning(R.string.please_input);
            return;
        }

        if (isChecked) {
            lastInputNum = etNum.getText().toString();
        } else {

            // Example: allocated 10, pickedQty 4, edited 7 gives 11 and is refused. Edited 6 gives
            // 10 and is accepted.
            if (!isNotLess(pickPlace.getQty(), pickedQty.add(new BigDecimal(etNum.getText().toString())))) {
                ToastUtils2.showError(R.string.dump_bigger2_hint);
                // The refused value is replaced by the snapshot taken when editing began.
                etNum.setText(lastInputNum);
                return;
            }
            //主动修改
            List<SubmitPickPlace> pickPlaceDtos = DumpSession.getInstance().getSubmitItoOnestep().getPickPlaceDtos();

            // Every row matching this line is overwritten, not added to.
            for (int i = 0; i < pickPlaceDtos.size(); i++) {
                SubmitPickPlace p = pickPlaceDtos.get(i);
                if (p.getToItemId().equals(innertransItem.getToItemId())) {
                    // The edited value, added to the total recorded when the screen opened,
                    // replaces the recorded total for this line. Detail rows are not touched here.
                    p.setQty(pickedQty.add(new BigDecimal(etNum.getText().toString())));
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter on key-up is acted on. Every such event is consumed, even for other views,
        // while other keys return false so normal typing works.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_out_container:
                    if (checkOutContainer()) return true;
                    // TextUtils.equals compares the characters of the String and the Editable, so
                    // a typed value matching the line's containerId passes.
                    if (!TextUtils.equals(innertransItem.getContainerId(), etOutContainer.getText())) {
                        ToastUtils2.showError(R.string.dump_contain_error_hint);
                        return true;
                    }
                    tvOutPlace.setText(innertransItem.getPlaceId());
                    // Disabling the field marks the container as confirmed for validateInputs and
                    // onMoveChanged.
                    etOutContainer.setEnabled(false);
                    if (cbMove.isChecked()) {
                        etPackageCode.requestFocus();
                    } else {
                        etScanNumber.requestFocus();
                    }
                    break;

                case R.id.et_scan_number:
                    onKeyDownselectAll(etScanNumber);
                    // The source container is checked again on each scan, even after it has been
                    // locked.
                    if (checkOutContainer()) return true;
                    if (!TextUtils.equals(innertransItem.getContainerId(), etOutContainer.getText())) {
                        ToastUtils2.showError(R.string.dump_contain_error_hint);
                        return true;
                    }

                    if (TextUtils.isEmpty(etScanNumber.getText())) {
                        ToastUtils2.showError(R.string.pn_empty_hint);
                        return true;
                    }

                    scanMaterial(etScanNumber.getText().toString());
                    break;
                case R.id.et_scan_container:
                    if (TextUtils.isEmpty(etScanContainer.getText())) {
                        ToastUtils2.showError(R.string.storage_container_error_hint);
                        return true;
                    }
                    // A non-empty container is validated by the server together with the current
                    // place.
                    checkPlaceContainer(R.id.et_scan_container);
                    break;
                case R.id.et_scan_place:
                    if (TextUtils.isEmpty(etScanPlace.getText())) {
                        ToastUtils2.showError(R.string.storage_ware_error_hint);
                        return true;
                    }

                    // This literal place value is refused before any server call.
                    if (TextUtils.equals(etScanPlace.getText().toString(), "SHplace")) {
                        ToastUtils2.showError(R.string.dump_prompt1);
                        return true;
                    }

                    checkPlaceContainer(R.id.et_scan_place);
                    break;
                case R.id.et_package_code:
                    // Package scans have the same source-container precondition as barcode scans.
                    if (checkOutContainer()) return true;
                    if (!TextUtils.equals(innertransItem.getContainerId(), etOutContainer.getText())) {
                        ToastUtils2.showError(R.string.dump_contain_error_hint);
                        return true;
                    }

                    onKeyDownselectAll(etPackageCode);

                    Editable text = etPackageCode.getText();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils2.showWarning(R.string.et_package_code_hint);
                        return true;
                    }

                    scanPackage(text.toString());

                    break;
                default:
                    break;
            }
            return true;
        }

        return false;
    }

    private void scanPackage(final String packageNo) {
        // Duplicate detection is in memory for this screen only. A package enters the set only
        // after its tags are accepted, so a refused package can be scanned again.
        if (scannedPackages.containsKey(packageNo)) {
            ToastUtils2.showError(R.string.package_scaned);
            return;
        }

        showProgressDialog(getResources().getString(R.string.in_progress));
        final BaseRequest<ScanPalletPackIdInParamDto> baseRequest = new BaseRequest<>("AppGetPalletMaterImpl");
        // Sends the customer id stored under "SCUSTID", the package number, the line's itoId and
        // item, and the constant 1.
        ScanPalletPackIdInParamDto inputdto = new ScanPalletPackIdInParamDto(SpHelper.getDefault().getString("SCUSTID"),packageNo, innertransItem.getItoId(), innertransItem.getItem(), 1);
        baseRequest.setData(inputdto);
        ServiceHolder.getService()
                .getPalletMaterial(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanPalletPackIdOutParamDto>(this) {
                    @Override
                    protected void showError(ApiError error) {
                        super.showError(error);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(ScanPalletPackIdOutParamDto scanPalletPackIdOutParamDto) {
                        dismissProgressDialog();
                        handlePackageResult(packageNo, scanPalletPackIdOutParamDto);
                    }
                }));
    }

    private void handlePackageResult(String packageNo, ScanPalletPackIdOutParamDto scanPalletPackIdOutParamDto) {

        // Stored before validation; only addTagsToPlace reads it, once the package is accepted.
        pendingPackageNo = packageNo;
        List<PalletMaterInfoDto> palletMaterInfoDtos = scanPalletPackIdOutParamDto.getPalletMaterList();
        // The package must hold exactly one material entry. Empty and mixed packages are refused
        // with different messages.
        if (palletMaterInfoDtos.isEmpty()) {
            ToastUtils2.showError(R.string.package_empty);
            return;
        }

        if (palletMaterInfoDtos.size() != 1) {
            ToastUtils2.showError(R.string.confirm_package_size_hint);
            return;
        }

        //判断扫描的箱号与当前行对应的箱子是否是一致的
        PalletMaterInfoDto dto = palletMaterInfoDtos.get(0);

        // The package's material must be the line's material.
        if (!dto.getMaterialId().equals(innertransItem.getMaterialId())) {
            ToastUtils2.showError(getString(R.string.not_current_contianer_material, dto.getMaterialName()));
            return;
        }


        // Creates the session record if needed, the same way loadPickedQty does.
        DumpSession session = DumpSession.getInstance();
        SubmitItoOnestep submitItoOnestep = session.getSubmitItoOnestep();
        if (submitItoOnestep == null) {
            String itoId = SpHelper.getDefault().getString("DUMP_ITOID");
            submitItoOnestep = new SubmitItoOnestep();
            submitItoOnestep.setItoId(itoId);
            session.setSubmitItoOnestep(submitItoOnestep);
        }

        List<SubmitPickPlace> pickPlaceDtos = submitItoOnestep.getPickPlaceDtos();
        SubmitPickPlace p = null;
        for (SubmitPickPlace pickPlace : pickPlaceDtos) {
            if (pickPlace.getToItemId().equals(innertransItem.getToItemId())) {
                p = pickPlace;
            }
        }

        if (p == null) {
            // With no row yet, the tag count alone is compared with the allocation. Example:
            // allocation 2 and a package with 3 tags is refused.
            if (pickPlace.getQty().compareTo(new BigDecimal(dto.getPalletMaterTagList().size())) < 0) {
                ToastUtils2.showError(R.string.num_over);
                return;
            }
        } else {
            // The package tag count plus the recorded total may not exceed the
            // allocated total. Allocated 5 with 5 already recorded is refused.
            if (pickPlace.getQty().compareTo(new BigDecimal(dto.getPalletMaterTagList().size()).add(p.getQty())) < 0) {
                ToastUtils2.showError(R.string.num_over);
                return;
            }
        }

        List<TagActionDto> tags = innertransItem.getTagActionDtoList();
        List<PalletMaterTagList> palletMaterTagList = dto.getPalletMaterTagList();

        // When the line lists no expected tags, every package tag is accepted.
        if (tags == null || tags.isEmpty()) {  //如果当前行没有标签，不需要做判断
            List<TagActionDto> tagActionDtos = new ArrayList<>();
            for (PalletMaterTagList palletMaterTag : palletMaterTagList) {
                tagActionDtos.add(toTagAction(palletMaterTag));
            }
            addTagsToPlace(tagActionDtos);
            adjustItemQty(tagActionDtos);
            return;
        }

        // A line that expects tags refuses a package carrying none.
        if (palletMaterTagList.isEmpty()) {
            ToastUtils2.showError(getString( R.string.tag_diff_hint,  innertransItem.getMaterialName()));
            return;
        }

        // Counts matching (package tag, expected tag) pairs. The count equals the package size
        // only when each package tag matches exactly one expected tag.
        int i = 0;
        for (PalletMaterTagList palletMaterTag : palletMaterTagList) {
            for (TagActionDto tag : tags) {
                if (palletMaterTag.equalTagAction(tag)) {
                    i++;
                }
            }
        }

        // Example: 3 package tags with 2 matched gives 2 against 3, and the package is refused.
        if (i != palletMaterTagList.size()) {
            ToastUtils2.showError(getString( R.string.tag_diff_hint, innertransItem.getMaterialName()));
            return;
        }

        List<TagActionDto> tagActionDtos = new ArrayList<>();
        for (PalletMaterTagList palletMaterTag : palletMaterTagList) {
            tagActionDtos.add(toTagAction(palletMaterTag));
        }

        addTagsToPlace(tagActionDtos);
        adjustItemQty(tagActionDtos);
    }


    /**
     * 添加标签
     *
     * @param tagActionDtos
     */
    private void addTagsToPlace(List<TagActionDto> tagActionDtos) {
        // Creates the session record if needed, the same way loadPickedQty does.
        DumpSession session = DumpSession.getInstance();
        SubmitItoOnestep submitItoOnestep = session.getSubmitItoOnestep();
        if (submitItoOnestep == null) {
            String itoId = SpHelper.getDefault().getString("DUMP_ITOID");
            submitItoOnestep = new SubmitItoOnestep();
            submitItoOnestep.setItoId(itoId);
            session.setSubmitItoOnestep(submitItoOnestep);
        }

        List<SubmitPickPlace> pickPlaceDtos = submitItoOnestep.getPickPlaceDtos();
        SubmitPickPlace p = null;
        for (SubmitPickPlace pickPlace : pickPlaceDtos) {
            if (pickPlace.getToItemId().equals(innertransItem.getToItemId())) {
                p = pickPlace;
            }
        }

        // Each tag counts as one unit, so a new row starts with qty equal to the tag count.
        if (p == null) {
            p = new SubmitPickPlace();
            p.setItem(innertransItem.getItem());
            p.setQty(new BigDecimal(tagActionDtos.size()));
            p.setToItemId(innertransItem.getToItemId());
            p.getTags().addAll(tagActionDtos);
            pickPlaceDtos.add(p);
        } else {
            p.getTags().addAll(tagActionDtos);
            // Example: a row at 3 receiving 2 tags becomes 5 and holds all 5 tags.
            p.setQty(p.getQty().add(new BigDecimal(tagActionDtos.size())));
        }

        // The pallet summary shows the new recorded total against the allocation.
        showMovePallet(p.getQty());
        // The package is recorded only at this point, after its tags are stored.
        scannedPackages.put(pendingPackageNo, pendingPackageNo);
    }

    /**
     * 当前行的明细变更商品数量
     *
     * @param tagActionDtos
     */
    private void adjustItemQty(List<TagActionDto> tagActionDtos) {
        // Moves the tag count from the line's "-" row to its "+" row; example: "-" 10 and "+" 0
        // with 3 tags become 7 and 3. A missing row ends in the caught exception and the sys_error
        // toast.
        try {
            DumpSession session = DumpSession.getInstance();
            GetItoInfoResponse response = session.getItoInfo();
            ArrayList<InnertransItem> wmInnertransItems = response.getWmInnertransItems();
            InnertransItem is = null;
            InnertransItem os = null;
            for (InnertransItem item : wmInnertransItems) {
                if (TextUtils.equals(item.getIoFlag(), "-") && item.getToItemId().equals(innertransItem.getToItemId())) {
                    os = item;
                }
                if (TextUtils.equals(item.getIoFlag(), "+") && item.getToItemId().equals(innertransItem.getToItemId())) {
                    is = item;
                }
            }
            assert os != null;
            os.setQty(os.getQty().subtract(new BigDecimal(tagActionDtos.size())));
            assert is != null;
            is.setQty(is.getQty().add(new BigDecimal(tagActionDtos.size())));

        } catch (Exception e) {

            ToastUtils2.showError(R.string.sys_error);
        }
    }

    /**
     * Replaces the list with one row: material name, allocated qty and the recorded qty passed in.
     */
    private void showMovePallet(BigDecimal p) {
        MovePalletItem item = new MovePalletItem();
        item.setMaterialName(innertransItem.getMaterialName());
        item.setQty(pickPlace.getQty());
        item.setMQty(p);
        List<MovePalletItem> movePalletItems = new ArrayList<>();
        movePalletItems.add(item);
        palletAdapter.setNewData(movePalletItems);
    }

    /**
     * Copies the five tag codes and stamps them with this line's toItemId.
     */
    private TagActionDto toTagAction(PalletMaterTagList palletMaterTagList) {
        TagActionDto tagActionDto = new TagActionDto();
        tagActionDto.setTagCode(palletMaterTagList.getTagCode());
        tagActionDto.setTagCode02(palletMaterTagList.getTagCode02());
        tagActionDto.setTagCode03(palletMaterTagList.getTagCode03());
        tagActionDto.setTagCode04(palletMaterTagList.getTagCode04());
        tagActionDto.setTagCode05(palletMaterTagList.getTagCode05());
        tagActionDto.setToItemId(innertransItem.getToItemId());
        return tagActionDto;
    }

    /**
     * Sends both destination fields to the server check, with the type telling which field was
     * scanned.
     */
    private void checkPlaceContainer(final int id) {     //垛位容器校验

        showProgressDialog(R.string.in_progress);
        CheckWareRequest checkwareRequest = new CheckWareRequest();

        if (id == R.id.et_scan_place) {
            checkwareRequest.setType("place");
        }
        if (id == R.id.et_scan_container) {
            checkwareRequest.setType("container");
        }
        //垛位
        String storageWareCode = etScanPlace.getText().toString();
        //容器
        String storageContainerCode = etScanContainer.getText().toString();
        // Both values are always sent, whichever field triggered the check.
        checkwareRequest.setPlaceId(storageWareCode == null ? "" : storageWareCode);
        checkwareRequest.setContainerId(storageContainerCode == null ? "" : storageContainerCode);
        final BaseRequest<CheckWareRequest> baseRequest = new BaseRequest<>("AppCheckPlaceContainer");
        baseRequest.setData(checkwareRequest);
        ServiceHolder.getService()
                .checkPlaceContainer(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<CheckWareResponse>() {

                    @Override
                    protected void onSuccess(CheckWareResponse checkWareResponse) {
                        // The server's place and container replace both fields, with null shown as
                        // empty; a null response clears both. Focus then moves to the container
                        // field.
                        dismissProgressDialog();
                        //判断是否携查询到的数据
                        if (checkWareResponse != null) {
                            //容器或仓库
                            etScanPlace.setText(checkWareResponse.getPlaceId() == null ? "" : checkWareResponse.getPlaceId());
                            etScanContainer.setText(checkWareResponse.getContainerId() == null ? "" : checkWareResponse.getContainerId());
                        } else {//清空数据
                            etScanPlace.setText("");
                            etScanContainer.setText("");
                        }
                        etScanContainer.requestFocus();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // On error only the field that was scanned is cleared.
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                        // 储位错误则把自己清除到
                        if (id == R.id.et_scan_place) {
                            etScanPlace.setText("");
                        }
                        if (id == R.id.et_scan_container) {
                            etScanContainer.setText("");
                        }
                    }

                }));
    }


    /**
     * 扫描当前物料
     */
    private void scanMaterial(String pn) {

        // Looks up the barcode within the single order whose code the session holds.
        showProgressDialog(R.string.in_progress);
        ScanMaterialRequest scanMaterielRequest = new ScanMaterialRequest();
        scanMaterielRequest.setScanValue(pn);
        scanMaterielRequest.setCustId(SpHelper.getDefault().getString("SCUSTID"));
        scanMaterielRequest.setOrderFlag("2"); //1为到货单，2为转移单，可用范围，不填默认1
        List<String> sss = new ArrayList<>();
        // The order list holds only the session's source code.
        sss.add(DumpSession.getInstance().getSourceCode());
        scanMaterielRequest.setOrderIds(sss); //到货列表单号

        final BaseRequest<ScanMaterialRequest> materielRequest = new BaseRequest<>("AppScanMaterial");
        materielRequest.setData(scanMaterielRequest);
        ServiceHolder.getService()
                .appScanMaterial(materielRequest)
                .enqueue(new ResultCallback(new ApiCallback<ScanMaterielResponse>(this) {

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                        super.showError(error);
                    }

                    @Override
                    protected void onSuccess(final ScanMaterielResponse scanMaterielResponse) {
                        dismissProgressDialog();
                        final ScanMaterielResponse[] response = {scanMaterielResponse};
                        final List<MaterialDto> md = response[0].getMaterialDtos();
                        // Several matches open a choice dialog, one match goes straight on, and no
                        // match does nothing further.
                        if (md.size() > 1) {
                            LinearLayout mv = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                            ListView listView = mv.findViewById(R.id.materiel_pn_dialog_lv);
                            final MaterielPnAdapter mPnAdapter = new MaterielPnAdapter(ConfirmDumpActivity.this, md);

                            listView.setAdapter(mPnAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The selection is held in the adapter and read when the
                                    // dialog is confirmed.
                                    mPnAdapter.setSelectedPosition(position);
                                    mPnAdapter.notifyDataSetInvalidated();
                                }
                            });

                            new AlertDialog.Builder(ConfirmDumpActivity.this)
                                    .setTitle(getResources().getString(R.string.pd_choose_materiel))
                                    .setView(mv)
                                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The chosen material is wrapped in a one-element response so
                                    // handleMaterial can read entry 0.
                                    int pos = mPnAdapter.getSelectedPosition();

                                    ScanMaterielResponse sa = new ScanMaterielResponse();
                                    List<MaterialDto> ma = new ArrayList<>();
                                    ma.add(md.get(pos));
                                    sa.setMaterialDtos(ma);
                                    response[0] = sa;
                                    handleMaterial(sa);
                                }
                            }).show();
                        } else if (md.size() == 1) {
                            handleMaterial(scanMaterielResponse);
                        }
                    }
                }));
    }

    private void handleMaterial(ScanMaterielResponse response) {
        // Only the first material in the response is used.
        MaterialDto materielDto = response.getMaterialDtos().get(0);
        final String matId = materielDto.getMaterialId();
        //当前下架行和扫描物料不一致
        if (!TextUtils.equals(innertransItem.getMaterialId(), matId)) {
            ToastUtils2.showError(R.string.dump_material_error);
            return;
        }

        DumpSession session = DumpSession.getInstance();
        SubmitItoOnestep submitItoOnestep = session.getSubmitItoOnestep();
        SubmitPickPlace p = null;
        // Relies on the session record created in loadPickedQty. The last matching row wins.
        for (SubmitPickPlace pickPlace : submitItoOnestep.getPickPlaceDtos()) {
            if (pickPlace.getToItemId().equals(this.pickPlace.getToItemId())) {
                p = pickPlace;
            }
        }

        if (p != null) {
            // Example: recorded 6, carton ratio 2, allocation 10 gives 8, which is within 10 and
            // accepted. Recorded 9 gives 11 and is refused.
            if (p.getQty().add(materielDto.getTransRatio()).compareTo(pickPlace.getQty()) > 0) {
                ToastUtils2.showError(R.string.dump_bigger_hint);
                return;
            }
            // Shows the quantity added since the screen opened, including this scan; with
            // pickedQty 4 in the example above it shows 6 + 2 - 4 = 4.
            etNum.setText(p.getQty().add(materielDto.getTransRatio().subtract(pickedQty)).toString());
        } else {
            // The first scan for the line shows just one carton ratio.
            etNum.setText(materielDto.getTransRatio().toString());
        }

        showMaterialInfo();

        // The carton size shown is the ratio one scan adds.
        tvCartonsize.setText(materielDto.getTransRatio().toString());
        //判断是否绑定标签，如果绑定了标签，就把当前的materialDto传回去，作为一个对象传回去
        Bundle bundle = new Bundle();
        GetItoInfoResponse itoInfoResponse = DumpSession.getInstance().getItoInfo();
        ArrayList<InnertransItemConfigData> itoItemConfigDatas = itoInfoResponse.getItoItemConfigDatas();
        boolean isTag = false;
        // A scan needs labels when any line with this material has a config entry for the same
        // item that carries tag data and an ioFlag of "+". The index of the last such entry is
        // passed as "item".
        if (itoItemConfigDatas != null && !itoItemConfigDatas.isEmpty()) {
            List<InnertransItem> wmInnertransItems = itoInfoResponse.getWmInnertransItems(); //商品列表
            for (InnertransItem in : wmInnertransItems) {
                if (in.getMaterialId().equals(materielDto.getMaterialId())) {              //如果商品等于当前的
                    for (int i = 0; i < itoItemConfigDatas.size(); i++) {                   //到商品属性集合里去查看
                        if (in.getItem().equals(itoItemConfigDatas.get(i).getItem())) {                //当前item等于列表中item
                            if (itoItemConfigDatas.get(i).getTagZcDatas() != null && !itoItemConfigDatas.get(i).getTagZcDatas().isEmpty()) {   //并且有标签数据
                                if (itoItemConfigDatas.get(i).getIoFlag().trim().equals("+")) {
                                    bundle.putSerializable("item", i);
                                    isTag = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The label screen takes over recording. The session carries the response, the line, the
        // destination place as barcode, the source container as sheetNo and pickedQty as totalQty.
        if (isTag) {
            scanCompleted = false;
            session.setScanMaterielResponse(response);
            session.setInnertransItem(innertransItem);
            session.setBarcode(etScanPlace.getText().toString());
            session.setSheetNo(etOutContainer.getText().toString());
            session.setTotalQty(pickedQty);
            // Its answer arrives in onActivityResult under request 901.
            jumpActivityForResult(this, ConfirmDumpLabelActivity.class, 901, bundle);
        } else {
            // Without labels, the carton ratio is recorded and moved between detail rows right
            // away.
            updatePickPlace(materielDto);
            adjustItemQtyByDto(materielDto);
            scanCompleted = true;
        }

    }

    /**
     * 显示当前物料详情
     */
    private void showMaterialInfo() {
        tvMaterielName.setText(innertransItem.getMaterialName());
        // Remaining is allocation minus pickedQty, so it counts only what was recorded before the
        // screen opened; example: 10 - 4 gives 6.
        tvNeedDumpNum.setText(NumberUtils.trimTrailingZeros(pickPlace.getQty().subtract(pickedQty).toString()));
        tvMaterielId.setText(innertransItem.getMaterialId());
        tvMaterielExtId.setText(innertransItem.getExtMaterialId());
    }

    /**
     * Adds one carton ratio to the line's row, creating the row with that quantity if absent. No
     * tags are attached.
     */
    private void updatePickPlace(MaterialDto materielDto) {
        List<SubmitPickPlace> pickPlaceDtos = DumpSession.getInstance().getSubmitItoOnestep().getPickPlaceDtos();
        SubmitPickPlace p = null;
        for (SubmitPickPlace pickPlace : pickPlaceDtos) {
            if (pickPlace.getToItemId().equals(innertransItem.getToItemId())) {
                p = pickPlace;
            }
        }

        if (p == null) {
            p = new SubmitPickPlace();
            p.setItem(innertransItem.getItem());
            p.setQty(materielDto.getTransRatio());
            p.setToItemId(innertransItem.getToItemId());
            pickPlaceDtos.add(p);
        } else {
            p.setQty(p.getQty().add(materielDto.getTransRatio()));
        }
    }

    /**
     * 当前行的明细变更商品数量
     */
    private void adjustItemQtyByDto(MaterialDto materielDto) {
        // Moves one carton ratio from the line's "-" row to its "+" row. A missing row ends in the
        // caught exception and the sys_error toast.
        try {
            DumpSession session = DumpSession.getInstance();
            GetItoInfoResponse response = session.getItoInfo();
            ArrayList<InnertransItem> wmInnertransItems = response.getWmInnertransItems();  //从返回参数中拿到响应的 入库信息明细
            InnertransItem is = null;
            InnertransItem os = null;
            for (InnertransItem item : wmInnertransItems) {
                if (TextUtils.equals(item.getIoFlag(), "-") && item.getToItemId().equals(innertransItem.getToItemId())) {  //出库
                    os = item;
                }
                if (TextUtils.equals(item.getIoFlag(), "+") && item.getToItemId().equals(innertransItem.getToItemId())) {  //入库
                    is = item;
                }
            }
            assert os != null;
            os.setQty(os.getQty().subtract(materielDto.getTransRatio()));
            assert is != null;
            is.setQty(is.getQty().add(materielDto.getTransRatio()));
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }


    /**
     * True when a >= b. compareTo ignores scale, so 5.0 is not less than 5.
     */
    private boolean isNotLess(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) != -1;
    }

    /**
     * Returns true, after showing the error, when the source container is empty, so callers can
     * stop.
     */
    private boolean checkOutContainer() {
        if (TextUtils.isEmpty(etOutContainer.getText())) {
            ToastUtils2.showError(R.string.out_contian_hint);
            return true;
        }
        return false;
    }

}
