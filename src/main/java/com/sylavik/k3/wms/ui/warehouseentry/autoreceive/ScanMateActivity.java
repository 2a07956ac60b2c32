/*
 * Offers three ways to enter the received quantity, and the checked radio button decides which
 * panel shows and which field saveMaterial reads. A code entered with Enter is looked up: a single
 * match becomes current at once, while several go through AutoChooseMaterialActivity and come back
 * via onActivityResult. selectMaterial records the material, spinner positions and property
 * adapter in the ReceiveState and AppSession singletons, which the child screens also read. A
 * material must be selected before a save or a batch quantity entry does anything.
 */
package com.sylavik.k3.wms.ui.warehouseentry.autoreceive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.sylavik.k3.wms.model.NoOrderContainerItem;
import com.sylavik.k3.wms.model.NoOrderItem;
import com.sylavik.k3.wms.model.ReceivedData;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix.MixCheckView;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.mix.MixChecker;
import com.sylavik.k3.wms.ui.warehouseentry.autoreceive.state.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.util.AppSession;
import com.sylavik.k3.wms.util.EnumLoaderKt;
import com.sylavik.k3.wms.util.NumberUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 无订单收货-扫描物料: the step after the receive container (ScanContainerActivity opens it). A scanned
 * material (AppPnGetInfo, factory of the no-order submit) is kept in ReceiveState; each save puts it with the
 * chosen quantity into the last container of AppSession's NoOrderSubmit (MixChecker), or, for a material with
 * tag configs, opens ScanTagActivity. Finishing the container goes on to DistributionActivity.
 */
public class ScanMateActivity extends BaseToolbarActivity implements MixCheckView {

    /**
     * These request codes tell apart the three child screens that onActivityResult handles:
     * material choice, batch quantity entry and tag scanning.
     */
    private static final int REQUEST_CHOOSE_MATERIAL = 1;
    private static final int REQUEST_BATCH_NUM = 2;
    private static final int REQUEST_SCAN_TAG = 3;

    @BindView(R.id.scan_number_et)
    NoAutoPopInputMethodEditText etMaterialId;
    @BindView(R.id.materiel_name_tv)
    TextView tvMaterielName;
    @BindView(R.id.tv_out_material_id)
    TextView tvOutMaterialId;
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.num_et)
    NoAutoPopInputMethodEditText numEt;
    @BindView(R.id.stock_sp)
    Spinner stockSp;
    @BindView(R.id.sp_material_quality)
    Spinner spQuality;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.rlv_property)
    RecyclerView rlvProperty;
    @BindView(R.id.scan_materiel_dl_ll)
    LinearLayout scanMaterielDlLl;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    @BindView(R.id.edit_property_btn)
    Button editPropertyBtn;
    @BindView(R.id.finish_container_btn)
    Button finishContainerBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.rb_one_receive)
    RadioButton rbOneReceive;
    @BindView(R.id.rb_batch_receive)
    RadioButton rbBatchReceive;
    @BindView(R.id.rb_box_receive)
    RadioButton rbBoxReceive;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.tv_package_level_name)
    TextView tvPackageLevelName;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.tv_one_receive_num)
    TextView tvOneReceiveNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_one_receive)
    LinearLayout llOneReceive;
    @BindView(R.id.ll_batch_receive)
    LinearLayout llBatchReceive;
    @BindView(R.id.ware_num_et)
    NoAutoPopInputMethodEditText wareNumEt;
    @BindView(R.id.iv_consult_ware)
    ImageView ivConsultWare;
    @BindView(R.id.storage_container_et)
    NoAutoPopInputMethodEditText storageContainerEt;
    @BindView(R.id.tv_ware_stock)
    TextView tvWareStock;
    @BindView(R.id.scan_box_et)
    NoAutoPopInputMethodEditText scanBoxEt;
    @BindView(R.id.sp_storage_location)
    Spinner spStorageLocation;
    @BindView(R.id.ll_box)
    LinearLayout llBox;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.scan_box_rv)
    RecyclerView scanBoxRv;
    @BindView(R.id.scan_box_size)
    TextView scanBoxSize;
    @BindView(R.id.scan_item_size)
    TextView scanItemSize;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_property_title)
    TextView tvPropertyTitle;

    /**
     * Null until the first material is selected, then replaced by a new adapter on each selection.
     */
    private MatePropertyAdapter propertyAdapter;
    /**
     * The checker is given this activity as its MixCheckView and supplies the container checks and
     * merging used by saveMaterial and refreshCount.
     */
    private final MixChecker checker = new MixChecker(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_mate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Locking the drawer closed stops it opening by swipe; edit_property_btn still opens it
        // from code.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // One-piece receive is the default. The button is checked before the listener is attached,
        // so showMode has to be called explicitly here.
        rbOneReceive.setChecked(true);
        showMode();
        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showMode();
            }
        });
        // If the session already holds items in its last container, their line count shows on
        // entry.
        refreshCount();
        // a scan's Enter (key up): the material code
        ViewUtilsKt.setEnterKeyListener(etMaterialId, true, () -> {
            // An empty or blank code shows a hint instead of sending a request.
            String code = etMaterialId.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showError(R.string.recv_hint_materiel);
            } else {
                scanMaterial(code);
            }
            return true;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lists are also kept in ReceiveState (first/second/third enums) for ScanTagActivity.
        EnumLoaderKt.loadEnumSpinner(this, stockSp, "BaWmsStock", null);
        // Quality and state spinners are filled the same way as the stock spinner, and
        // saveMaterial casts their items to EnumDto.
        EnumLoaderKt.loadEnumSpinner(this, spQuality, "materialQuality", null);
        EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);
    }

    /**
     * Shows only the panel of the checked mode. The RadioGroup keeps the three buttons exclusive,
     * so exactly one panel is visible.
     */
    private void showMode() {
        llOneReceive.setVisibility(rbOneReceive.isChecked() ? View.VISIBLE : View.GONE);
        llBatchReceive.setVisibility(rbBatchReceive.isChecked() ? View.VISIBLE : View.GONE);
        llBox.setVisibility(rbBoxReceive.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the code with scan type "1" and the customer id of the current no-order submit. The
     * progress dialog opened here is closed on both success and error.
     */
    private void scanMaterial(String code) {
        ScanMaterielRequest data = new ScanMaterielRequest();
        data.setPn(code);
        data.setScanType("1");
        data.setCustId(AppSession.getInstance().getNoOrderSubmit().getCustId());
        BaseRequest<ScanMaterielRequest> request = new BaseRequest<>("AppPnGetInfo");
        request.setData(data);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().scanMaterielReceive(request).enqueue(new ResultCallback<>(new ApiCallback<ScanMaterielResponse>(this) {
            @Override
            protected void onSuccess(ScanMaterielResponse response) {
                dismissProgressDialog();
                // A null answer or an empty list reports no data, and exactly one match is
                // selected directly. With several matches, the list is parked in ReceiveState for
                // the chooser screen, and its pick returns under REQUEST_CHOOSE_MATERIAL.
                List<MaterialDto> materials = response == null ? null : response.getMaterialDtos();
                if (materials == null || materials.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                } else if (materials.size() == 1) {
                    selectMaterial(materials.get(0));
                } else {
                    ReceiveState.getInstance().setMaterials(materials);
                    jumpActivityForResult(ScanMateActivity.this, AutoChooseMaterialActivity.class, REQUEST_CHOOSE_MATERIAL);
                }
            }

            @Override
            public void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                // Selecting the text lets the next scan overwrite the failed code.
                etMaterialId.selectAll();
            }
        }));
    }

    /**
     * Makes a material current. It stores the material and the stock, quality and state positions
     * in ReceiveState, publishes the tag configs to AppSession, fills the labels, and starts both
     * quantity fields at transRatio. It then builds a fresh property adapter and files its data in
     * the batch property map under materialId.
     */
    private void selectMaterial(MaterialDto material) {
        ReceiveState state = ReceiveState.getInstance();
        state.setSelectedMaterial(material);
        state.setSelectedIndexes(new int[]{stockSp.getSelectedItemPosition(),
                spQuality.getSelectedItemPosition(), spState.getSelectedItemPosition()});
        AppSession.getInstance().setTagConfigs(material.getTagConfigDtos());
        tvMaterielName.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvPropertyName.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvOutMaterialId.setText(getString(R.string.ext_mate_id) + material.getExtMaterialId());
        // Both the one-piece counter and the batch quantity field start from the material's
        // transRatio.
        tvOneReceiveNum.setText(NumberUtils.formatDecimal(material.getTransRatio()));
        numEt.setText(NumberUtils.formatDecimal(material.getTransRatio()));
        // A null property list is replaced by an empty one, so the adapter is never given null.
        propertyAdapter = new MatePropertyAdapter(material.getPropertyDtos() == null
                ? new ArrayList<>() : material.getPropertyDtos(), this);
        rlvProperty.setAdapter(propertyAdapter);
        state.setMatePropertyAdapter(propertyAdapter);
        // The map is created on first use. Selecting the same material again overwrites its entry
        // with the new adapter's data.
        if (AppSession.getInstance().getBatchPropertyMap() == null) {
            AppSession.getInstance().setBatchPropertyMap(new HashMap<String, List<BaStorageBatchPropertyDetailDto>>());
        }
        AppSession.getInstance().getBatchPropertyMap().put(material.getMaterialId(), propertyAdapter.getData());
        // The property heading is hidden when the material has no properties.
        tvPropertyTitle.setVisibility(propertyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public MatePropertyAdapter getMatePropertyAdapter() {
        return propertyAdapter;
    }

    @OnClick({R.id.iv_modify_num, R.id.edit_property_btn, R.id.finish_container_btn, R.id.save_btn, R.id.iv_sub,
            R.id.iv_add, R.id.iv_consult_ware, R.id.btn_submit})
    public void onClick(View view) {
        // The base click handling runs first, then the switch on the view id.
        super.onClick(view);
        ReceiveState state = ReceiveState.getInstance();
        switch (view.getId()) {
            case R.id.iv_sub:
            case R.id.iv_add: {
                // Empty text counts as 0, and the counter steps by whole units but is never set to
                // zero or below. For example, empty plus gives 1, and 1 minus computes 0, so the
                // text stays 1. A value of 2.5 minus 1 gives 1.5.
                BigDecimal num = new BigDecimal(tvOneReceiveNum.getText().toString().isEmpty() ? "0" : tvOneReceiveNum.getText().toString());
                num = view.getId() == R.id.iv_add ? num.add(BigDecimal.ONE) : num.subtract(BigDecimal.ONE);
                if (num.compareTo(BigDecimal.ZERO) > 0) {
                    tvOneReceiveNum.setText(NumberUtils.formatDecimal(num));
                }
                break;
            }
            case R.id.iv_modify_num:
                // Batch entry needs a selected material. The current field text is passed through
                // ReceiveState, and the screen's answer comes back under REQUEST_BATCH_NUM.
                if (state.getSelectedMaterial() == null) {
                    ToastUtils2.showError(R.string.recv_hint_materiel);
                    return;
                }
                state.setNum(numEt.getText().toString());
                jumpActivityForResult(this, BatchAutoReceiveActivity.class, REQUEST_BATCH_NUM);
                break;
            case R.id.edit_property_btn:
                // The drawer opens from code even though it is locked against swiping.
                dl.openDrawer(scanMaterielDlLl);
                break;
            case R.id.finish_container_btn:
            case R.id.btn_submit:
                // Both buttons move on only when the last container already has at least one item
                // line.
                if (checker.getLastContainerItems().isEmpty()) {
                    ToastUtils2.showError(R.string.no_detail);
                    return;
                }
                jumpActivity(mContext, DistributionActivity.class);
                break;
            case R.id.save_btn:
                // If the property drawer is open it is closed, and the save runs either way.
                if (dl.isDrawerOpen(scanMaterielDlLl)) {
                    dl.closeDrawer(scanMaterielDlLl);
                }
                saveMaterial();
                break;
            default:
                break;
        }
    }

    /**
     * The order of checks matters. A selected material is required, and a tag-configured material
     * leaves for ScanTagActivity before any quantity is read. The quantity is then parsed and must
     * be positive, and the mix check can still veto. Only after that is the item merged into, or
     * appended to, the last container.
     */
    private void saveMaterial() {
        ReceiveState state = ReceiveState.getInstance();
        MaterialDto material = state.getSelectedMaterial();
        if (material == null) {
            ToastUtils2.showError(R.string.recv_hint_materiel);
            return;
        }
        // The casts need each spinner's items to be EnumDto; with no selection, getSelectedItem
        // gives null and that null is passed on.
        EnumDto quality = (EnumDto) spQuality.getSelectedItem();
        EnumDto materialState = (EnumDto) spState.getSelectedItem();
        EnumDto stock = (EnumDto) stockSp.getSelectedItem();
        if (material.getTagConfigDtos() != null && !material.getTagConfigDtos().isEmpty()) {
            // The positions are refreshed here because the spinners may have changed since the
            // material was selected, and ScanTagActivity reads them from ReceiveState.
            state.setSelectedIndexes(new int[]{stockSp.getSelectedItemPosition(),
                    spQuality.getSelectedItemPosition(), spState.getSelectedItemPosition()});
            jumpActivityForResult(this, ScanTagActivity.class, REQUEST_SCAN_TAG);
            return;
        }
        BigDecimal qty;
        try {
            // One-piece mode reads the counter, and batch and box modes read numEt. Non-numeric
            // text, including empty text, throws here and leads to the warning.
            qty = new BigDecimal(rbOneReceive.isChecked() ? tvOneReceiveNum.getText().toString() : numEt.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils2.showWarning(R.string.please_edit_num);
            return;
        }
        // Zero and negative amounts are refused, for example 0 or -1.
        if (qty.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtils2.showWarning(R.string.please_edit_num);
            return;
        }
        // checkMix returns true when the material must not go into this container.
        if (checker.checkMix(material, quality, materialState, stock)) {
            return;
        }
        // The item gets the parsed quantity before merging. When mergeItem reports it was not
        // received into an existing line, it is appended to the list the checker returned.
        NoOrderItem item = checker.buildItem(material, quality, materialState, stock);
        item.setQty(qty);
        List<NoOrderItem> items = checker.getLastContainerItems();
        ReceivedData received = checker.mergeItem(items, item, false);
        if (!received.isReceived()) {
            items.add(item);
        }
        // The code field is cleared and focused for the next scan, while the selected material
        // stays in ReceiveState.
        ToastUtils2.showSuccess(R.string.success);
        refreshCount();
        etMaterialId.setText("");
        etMaterialId.requestFocus();
    }

    /**
     * Counts item lines, not quantities, in the last container. getLastContainerItems is only
     * called once the container list is known to be non-null and non-empty, so no containers shows
     * 0.
     */
    private void refreshCount() {
        List<NoOrderContainerItem> containers = AppSession.getInstance().getNoOrderSubmit().getContainerList();
        int count = containers == null || containers.isEmpty() ? 0 : checker.getLastContainerItems().size();
        scanItemSize.setText(String.valueOf(count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ReceiveState state = ReceiveState.getInstance();
        // The chosen material comes back through ReceiveState rather than the Intent, and is
        // applied only if one was set.
        if (requestCode == REQUEST_CHOOSE_MATERIAL && state.getSelectedMaterial() != null) {
            selectMaterial(state.getSelectedMaterial());
        } else if (requestCode == REQUEST_BATCH_NUM) {
            // receiveMode "0" replaces the quantity, "1" adds to it (BatchAutoReceiveActivity).
            BigDecimal num = new BigDecimal(state.getNum());
            // Adding also needs a non-empty field. For example, 5 returned in mode "1" with 10 in
            // the field gives 15, while in mode "0" the field shows 5.
            if (TextUtils.equals(state.getReceiveMode(), "1") && !TextUtils.isEmpty(numEt.getText())) {
                try {
                    num = num.add(new BigDecimal(numEt.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtils2.showWarning(R.string.please_edit_num);
                    return;
                }
            }
            numEt.setText(NumberUtils.formatDecimal(num));
        } else if (requestCode == REQUEST_SCAN_TAG) {
            // The tag screen stores its own items, so only the count needs refreshing.
            refreshCount();
        }
    }

    /**
     * Closes the progress dialog when a failure is reported through this method.
     */
    @Override
    public void onFail(ApiError error) {
        dismissProgressDialog();
    }
}
