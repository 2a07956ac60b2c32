/*
 * Drives the material-scan step of receiving. initView fills the order and current-container
 * labels and wires the scan field's Enter to scanMaterial, which posts an AppPnGetInfo request and
 * then either selects the one material returned or hands a list to ChooseMaterialActivity.
 * selectMaterial picks the order line and stores the material, line and property adapter in
 * ReceiveGoodsState, the singleton shared with the screens this one opens. Save then routes to
 * SanTagActivity or saveQuantity, and onActivityResult refreshes labels from what those screens
 * left in the state. A line must be selected before modify-quantity or save does anything.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemConfigData;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanMaterielResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway.PutAwayItemBuilder;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.putaway.PutAwayView;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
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
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 收货-扫描物料: the step after the receive container (ScanInwareOrderActivity / ScanContainerActivity /
 * AllotWareActivity open it). A scanned material is looked up (AppPnGetInfo), matched to an open line of the
 * scanned inbound orders (AppSession.getInWareOrder) and kept in ReceiveGoodsState, which the following screens
 * (ChooseMaterialActivity, BatchReceiveActivity, SanTagActivity, OrderDetailActivity) read. A line with tag configs
 * is received on SanTagActivity; any other line by the quantity shown, into the last container of the submit.
 */
public class ScanMaterielActivity extends BaseToolbarActivity implements PutAwayView {

    /**
     * Request codes that tell onActivityResult which screen has returned.
     */
    private static final int REQUEST_CHOOSE_MATERIAL = 1;
    private static final int REQUEST_BATCH_NUM = 2;
    private static final int REQUEST_SCAN_TAG = 3;

    @BindView(R.id.scan_number_et)
    NoAutoPopInputMethodEditText scanNumberEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.tv_out_material_id)
    TextView tvOutMaterialId;
    @BindView(R.id.tv_property_title)
    TextView tvPropertyTitle;
    @BindView(R.id.box_rule_tv)
    TextView boxRuleTv;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.stock_sp)
    Spinner stockSp;
    @BindView(R.id.sp_material_quality)
    Spinner spQuality;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.rlv_property)
    RecyclerView rlvProperty;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.modify_btn)
    Button modifyBtn;
    @BindView(R.id.tv_need_qty)
    TextView tvNeedQty;
    @BindView(R.id.tv_already_qty)
    TextView tvAlreadyQty;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_current_container)
    TextView tvCurrentContainer;
    @BindView(R.id.rb_one_receive)
    RadioButton rbOneReceive;
    @BindView(R.id.rb_batch_receive)
    RadioButton rbBatchReceive;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_rk1)
    TextView tvRk1;
    @BindView(R.id.et_label1)
    NoAutoPopInputMethodEditText etLabel1;
    @BindView(R.id.tv_rk2)
    TextView tvRk2;
    @BindView(R.id.et_label2)
    NoAutoPopInputMethodEditText etLabel2;
    @BindView(R.id.tv_rk3)
    TextView tvRk3;
    @BindView(R.id.et_label3)
    NoAutoPopInputMethodEditText etLabel3;
    @BindView(R.id.tv_rk4)
    TextView tvRk4;
    @BindView(R.id.et_label4)
    NoAutoPopInputMethodEditText etLabel4;
    @BindView(R.id.tv_rk5)
    TextView tvRk5;
    @BindView(R.id.et_label5)
    NoAutoPopInputMethodEditText etLabel5;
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
    @BindView(R.id.iv_modify_num)
    ImageView ivModifyNum;
    @BindView(R.id.edit_property_btn)
    Button editPropertyBtn;
    @BindView(R.id.finish_container_btn)
    Button finishContainerBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.scan_materiel_dl_ll)
    LinearLayout scanMaterielDlLl;
    @BindView(R.id.ll_batch_receive)
    LinearLayout llBatchReceive;
    @BindView(R.id.rb_box_label)
    RadioButton rbBoxLabel;
    @BindView(R.id.et_package_code)
    NoAutoPopInputMethodEditText etPackageCode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout1)
    ScrollView layout1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_materiel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The drawer cannot be swiped open; only edit_property_btn opens it, through openDrawer in
        // code.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        AppSession session = AppSession.getInstance();
        ScanInWareOrderResponse order = session.getInWareOrder();
        // Shows the PO ids joined by commas, e.g. "PO1,PO2"; with no order in the session the
        // label keeps its layout text.
        if (order != null && order.getPoInfoDtos() != null) {
            List<String> poIds = new ArrayList<>();
            for (PoInfoDto po : order.getPoInfoDtos()) {
                poIds.add(po.getPoId());
            }
            tvOrderId.setText(TextUtils.join(",", poIds));
        }
        // The last entry of the submit param's containers is shown as current; nothing is shown
        // when there is no submit param or the list is empty.
        List<ContainerDto> containers = session.getSubmitParam() == null ? null : session.getSubmitParam().getContainerDtos();
        if (containers != null && !containers.isEmpty()) {
            tvCurrentContainer.setText(containers.get(containers.size() - 1).getContainerId());
        }
        // a scan's Enter (key up): the material code
        ViewUtilsKt.setEnterKeyListener(scanNumberEt, true, () -> {
            // The scanned text is trimmed, so a scan of only spaces counts as empty and shows the
            // hint instead of calling the server.
            String code = scanNumberEt.getText().toString().trim();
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
        // The three spinners load from their enum keys; saveQuantity casts their selected items to
        // EnumDto, and save stores their positions for SanTagActivity.
        EnumLoaderKt.loadEnumSpinner(this, stockSp, "BaWmsStock", null);
        EnumLoaderKt.loadEnumSpinner(this, spQuality, "materialQuality", null);
        EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);
    }

    private void scanMaterial(String code) {
        ScanInWareOrderResponse order = AppSession.getInstance().getInWareOrder();
        ScanMaterielRequest data = new ScanMaterielRequest();
        data.setPn(code);
        // Sends the customer and every PO id of the scanned order. With no order in the session,
        // orderIds goes out as an empty list and custId stays unset.
        data.setScanType("1");
        List<String> orderIds = new ArrayList<>();
        if (order != null) {
            data.setCustId(order.getCustId());
            for (PoInfoDto po : order.getPoInfoDtos()) {
                orderIds.add(po.getPoId());
            }
        }
        data.setOrderIds(orderIds);
        BaseRequest<ScanMaterielRequest> request = new BaseRequest<>("AppPnGetInfo");
        request.setData(data);
        // Dismissed again in both onSuccess and showError, so the dialog closes whether the call
        // succeeds or fails.
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().scanMaterielReceive(request).enqueue(new ResultCallback<>(new ApiCallback<ScanMaterielResponse>(this) {
            @Override
            protected void onSuccess(ScanMaterielResponse response) {
                dismissProgressDialog();
                // A null response or an empty list gives no_data. Exactly one material is selected
                // directly. Several are stored in the state and ChooseMaterialActivity is opened,
                // and its pick comes back through onActivityResult.
                List<MaterialDto> materials = response == null ? null : response.getMaterialDtos();
                if (materials == null || materials.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                } else if (materials.size() == 1) {
                    selectMaterial(materials.get(0));
                } else {
                    ReceiveGoodsState.getInstance().setMaterials(materials);
                    jumpActivityForResult(ScanMaterielActivity.this, ChooseMaterialActivity.class, REQUEST_CHOOSE_MATERIAL);
                }
            }

            @Override
            public void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    /**
     * The material is received against the first line of the scanned orders that this receipt has not yet filled.
     */
    private void selectMaterial(MaterialDto material) {
        ScanInWareOrderResponse order = AppSession.getInstance().getInWareOrder();
        // A line qualifies when its material id matches (TextUtils.equals, so two nulls also
        // match) and needQty exceeds what is already received; lines with a null needQty never
        // qualify. Example: line A needs 10 with 10 received and line B needs 5 with 2 received,
        // so A is skipped and B is chosen.
        PoItemDto line = null;
        if (order != null) {
            for (PoInfoDto po : order.getPoInfoDtos()) {
                for (PoItemDto item : po.getPoItemDtos()) {
                    if (TextUtils.equals(item.getMaterialId(), material.getMaterialId())
                            && item.getNeedQty() != null && item.getNeedQty().compareTo(receivedQty(item)) > 0) {
                        line = item;
                        break;
                    }
                }
                // The inner break leaves only the item loop; this check stops the search over the
                // remaining POs.
                if (line != null) {
                    break;
                }
            }
        }
        // With no open line, the state and labels keep the previous selection unchanged.
        if (line == null) {
            ToastUtils2.showError(getString(R.string.materiel) + material.getMaterialId() + getString(R.string.no_data));
            return;
        }
        // Save and modify-quantity check state.getPoItem() for null, so both do nothing until this
        // line has run once.
        ReceiveGoodsState state = ReceiveGoodsState.getInstance();
        state.setMaterial(material);
        state.setPoItem(line);
        materielNameTv.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvPropertyName.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvOutMaterialId.setText(getString(R.string.ext_mate_id) + line.getExtMaterialId());
        tvNeedQty.setText(NumberUtils.formatDecimal(line.getNeedQty()));
        tvAlreadyQty.setText(NumberUtils.formatDecimal(receivedQty(line)));
        // The quantity field starts at the material's transRatio; saveQuantity parses this text,
        // so e.g. a transRatio of 12 saves 12 unless BatchReceiveActivity changes it.
        tvOneReceiveNum.setText(NumberUtils.formatDecimal(material.getTransRatio()));
        // The same adapter instance goes into the state, so getPropertyAdapter and the following
        // screens see the properties edited here; the title is hidden when the line has none.
        MatePropertyAdapter propertyAdapter = new MatePropertyAdapter(line.getPropertyDtos() == null
                ? new ArrayList<>() : line.getPropertyDtos(), this);
        rlvProperty.setAdapter(propertyAdapter);
        state.setPropertyAdapter(propertyAdapter);
        tvPropertyTitle.setVisibility(propertyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * What the containers of this receipt hold of the line.
     */
    private BigDecimal receivedQty(PoItemDto line) {
        // Recomputed on each call from the itemId across the submit param's containers, so it
        // already includes items added by saveQuantity or SanTagActivity.
        return AlreadyReceiveActivity.sumScanQtyByPoItem(line.getItemId(), AppSession.getInstance().getSubmitParam().getContainerDtos());
    }

    /**
     * A line without tag configs: its quantity goes into the last container, merged with an equal item there.
     */
    private void saveQuantity(PoItemDto line) {
        ReceiveGoodsState state = ReceiveGoodsState.getInstance();
        BigDecimal qty;
        try {
            // Unparsable text falls back to zero and is then rejected by the positive check below.
            qty = new BigDecimal(tvOneReceiveNum.getText().toString());
        } catch (NumberFormatException e) {
            qty = BigDecimal.ZERO;
        }
        if (qty.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtils2.showWarning(R.string.please_edit_num);
            return;
        }
        // Rejects anything above the remainder: with need 10 and 7 received the remainder is 3, so
        // 4 is refused and 3 is accepted.
        if (qty.compareTo(line.getNeedQty().subtract(receivedQty(line))) > 0) {
            ToastUtils2.showWarning(R.string.num_over);
            return;
        }
        // The builder takes this activity as its PutAwayView, through which it reaches the
        // property adapter held in the state.
        PutAwayItemBuilder builder = new PutAwayItemBuilder(this);
        CreatePutAwayItem item = builder.buildPutAwayItem(line, state.getMaterial(), (EnumDto) spQuality.getSelectedItem(),
                (EnumDto) spState.getSelectedItem(), (EnumDto) stockSp.getSelectedItem());
        item.setScanQty(qty);
        List<CreatePutAwayItem> items = builder.getLastContainerItems();
        // When applyScan reports the item was not received into an existing entry, it is appended
        // to the list as a new one.
        if (!builder.applyScan(items, item, false).isReceived()) {
            items.add(item);
        }
        ToastUtils2.showSuccess(R.string.success);
        // Re-reads the received sum, so the label now includes the quantity just added.
        tvAlreadyQty.setText(NumberUtils.formatDecimal(receivedQty(line)));
    }

    @Override
    public MatePropertyAdapter getPropertyAdapter() {
        return ReceiveGoodsState.getInstance().getPropertyAdapter();
    }

    @Override
    public void onFail(ApiError error) {
    }

    @OnClick({R.id.iv_order, R.id.iv_modify_num, R.id.edit_property_btn, R.id.finish_container_btn, R.id.save_btn})
    public void onClick(View view) {
        ReceiveGoodsState state = ReceiveGoodsState.getInstance();
        switch (view.getId()) {
            case R.id.iv_order:
                jumpActivity(mContext, OrderDetailActivity.class);
                break;
            case R.id.iv_modify_num:
                if (state.getPoItem() == null) {
                    ToastUtils2.showError(R.string.recv_hint_materiel);
                    return;
                }
                // The current quantity text is passed to BatchReceiveActivity through the state;
                // its answer comes back through state.getContainerNo in onActivityResult.
                state.setOrderNo(tvOneReceiveNum.getText().toString());
                jumpActivityForResult(this, BatchReceiveActivity.class, REQUEST_BATCH_NUM);
                break;
            case R.id.edit_property_btn:
                dl.openDrawer(scanMaterielDlLl);
                break;
            case R.id.finish_container_btn:
                jumpActivity(mContext, AllotWareActivity.class);
                break;
            case R.id.save_btn:
                // The drawer is closed first, so it is shut even when the missing-line check below
                // returns early.
                if (dl.isDrawerOpen(scanMaterielDlLl)) {
                    dl.closeDrawer(scanMaterielDlLl);
                }
                if (state.getPoItem() == null) {
                    ToastUtils2.showError(R.string.recv_hint_materiel);
                    return;
                }
                // SanTagActivity opens its spinners at these positions (stock, quality, state).
                state.setIndexes(new int[]{stockSp.getSelectedItemPosition(), spQuality.getSelectedItemPosition(), spState.getSelectedItemPosition()});
                // Tag configs decide the route: a non-empty tagRkDatas list opens SanTagActivity,
                // while a null config, a null list or an empty list saves the quantity here.
                PoItemConfigData config = state.getPoItem().getPoItemConfigData();
                if (config != null && config.getTagRkDatas() != null && !config.getTagRkDatas().isEmpty()) {
                    jumpActivityForResult(this, SanTagActivity.class, REQUEST_SCAN_TAG);
                } else {
                    saveQuantity(state.getPoItem());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens are ignored, so backing out of any of them leaves the labels as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ReceiveGoodsState state = ReceiveGoodsState.getInstance();
        // A choose result with no selected material in the state does nothing; a scan-tag result
        // re-reads the received sum, because SanTagActivity added items to the containers.
        if (requestCode == REQUEST_CHOOSE_MATERIAL && state.getSelectedMaterial() != null) {
            selectMaterial(state.getSelectedMaterial());
        } else if (requestCode == REQUEST_BATCH_NUM) {
            tvOneReceiveNum.setText(state.getContainerNo());
        } else if (requestCode == REQUEST_SCAN_TAG) {
            tvAlreadyQty.setText(NumberUtils.formatDecimal(receivedQty(state.getPoItem())));
        }
    }
}
