/*
 * Screen where a material of the current receive task is scanned and then received either by
 * labels or by a typed quantity. A scan is posted as AppRkReceTaskScan and the returned lines go
 * into ReceiveState. One line is then chosen, directly or through ChooseStockLineActivity, and
 * selectLine binds it to a PO item and material of the task and fills the screen. Save either
 * hands over to SanTagActivity in label mode or posts the count as AppRkAddReceTaskItem and adds
 * the item to the last container through PutAwayItemBuilder. Results from the chooser, the count
 * editor and the tag screen come back through onActivityResult, and each is read from ReceiveState
 * rather than from the Intent.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishRequest;
import com.sylavik.k3.wms.model.MaterialReceiveScanFinishResponse;
import com.sylavik.k3.wms.model.MaterialReceiveScanRequest;
import com.sylavik.k3.wms.model.MaterialReceiveScanResponse;
import com.sylavik.k3.wms.model.PoDetailDto;
import com.sylavik.k3.wms.model.RecePoItemDto;
import com.sylavik.k3.wms.model.ReceivedData;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveAdapter1;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveAdapter2;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.adapter.MaterialReceiveBatchPropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.data.ReceiveState;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper.BatchPropertyAdapterProvider;
import com.sylavik.k3.wms.ui.warehouseentry.materialreceive.helper.PutAwayItemBuilder;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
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
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 物料入库-扫描物料: the step after the receive container (ChooseFactoryActivity / ScanContainerActivity /
 * AllotWareActivity open it). A scan is resolved to the task's receive lines (scanMaterialReceive); the chosen
 * line's PO item and material from the receive task (ReceiveState.getCheckTask) are kept in ReceiveState, which
 * SanTagActivity (label receive), BatchReceiveActivity (quantity) and OrderDetailActivity read.
 */
public class MaterialReceiveActivity extends BaseToolbarActivity implements BatchPropertyAdapterProvider {

    /**
     * Request codes for the line chooser, the count editor and the tag screen, told apart in
     * onActivityResult.
     */
    private static final int REQUEST_CHOOSE_LINE = 1;
    private static final int REQUEST_BATCH_NUM = 2;
    private static final int REQUEST_SCAN_TAG = 3;

    @BindView(R.id.tv_scan_tpye)
    TextView tvScanType;
    @BindView(R.id.scan_number_et)
    NoAutoPopInputMethodEditText scanNumberEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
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
    @BindView(R.id.tv_current_container)
    TextView tvCurrentContainer;
    @BindView(R.id.rb_label_receive)
    RadioButton rbLabelReceive;
    @BindView(R.id.rb_material_receive)
    RadioButton rbMaterialReceive;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.tv_material_receive_order)
    TextView tvMaterialReceiveOrder;
    @BindView(R.id.tv_material_receive_order_line)
    TextView tvMaterialReceiveOrderLine;
    @BindView(R.id.rlv1)
    RecyclerView rlv1;
    @BindView(R.id.rlv2)
    RecyclerView rlv2;

    /**
     * Created anew by selectLine for each chosen line and also stored in ReceiveState. It is null
     * until a line is chosen, so getBatchPropertyAdapter returns null before then.
     */
    private MaterialReceiveBatchPropertyAdapter propertyAdapter;
    /**
     * Built with this activity, which is a BatchPropertyAdapterProvider. saveMaterial uses it to
     * build the put-away item and to reach the last container's item list.
     */
    private final PutAwayItemBuilder builder = new PutAwayItemBuilder(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_receive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Locked closed so a swipe can't open the property drawer; edit_property_btn opens it in
        // code and modify_btn closes it.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The last scan kept in ReceiveState is shown as the current container.
        tvCurrentContainer.setText(ReceiveState.getInstance().getLastScan());
        tvScanType.setText(R.string.recv_hint_materiel);
        // Label receive is the default mode. The mode sets the scanType sent with a scan and
        // decides whether save opens the tag screen or calls saveMaterial.
        rbLabelReceive.setChecked(true);
        // These two views are not in the @OnClick list, so they are wired to onClick here.
        tvMaterialReceiveOrderLine.setOnClickListener(this);
        modifyBtn.setOnClickListener(this);
        // a scan's Enter (key up): the material code
        ViewUtilsKt.setEnterKeyListener(scanNumberEt, true, () -> {
            String code = scanNumberEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showError(R.string.recv_hint_materiel);
            } else {
                scanCode(code);
            }
            // Returning true consumes the Enter key, also when the field was empty.
            return true;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loaded lists are also kept in ReceiveState (propertyEnums/tagEnums/qualityEnums) for SanTagActivity.
        EnumLoaderKt.loadEnumSpinner(this, stockSp, "BaWmsStock", null);
        EnumLoaderKt.loadEnumSpinner(this, spQuality, "materialQuality", null);
        EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);
    }

    private void scanCode(String code) {
        ReceiveState state = ReceiveState.getInstance();
        MaterialReceiveScanRequest data = new MaterialReceiveScanRequest();
        data.setScanText(code);
        // "1" is sent for label receive and "0" for quantity receive, read at the moment of the
        // scan.
        data.setScanType(rbLabelReceive.isChecked() ? "1" : "0");
        // Customer id comes from the enum model held in ReceiveState, or null when none is set.
        data.setCustId(state.getEnumModel() == null ? null : state.getEnumModel().getId());
        BaseRequest<MaterialReceiveScanRequest> request = new BaseRequest<>("AppRkReceTaskScan");
        request.setData(data);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().scanMaterialReceive(request).enqueue(new ResultCallback<>(new ApiCallback<MaterialReceiveScanResponse>(this) {
            @Override
            protected void onSuccess(MaterialReceiveScanResponse response) {
                dismissProgressDialog();
                // A null response and an empty list both end at the no-data message, so the
                // previous selection and state stay as they were.
                List<RecePoItemDto> items = response == null ? null : response.getRecePoItemDtos();
                if (items == null || items.isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // Kept so that a later tap on the order line can reopen the chooser; onClick
                // checks that this list is non-empty.
                ReceiveState.getInstance().setReceiveItems(items);
                rlv1.setAdapter(new MaterialReceiveAdapter1(items));
                // A single line is selected at once. With several lines the chooser opens, and
                // onActivityResult selects the line it left in ReceiveState.getCurrentItem.
                if (items.size() == 1) {
                    selectLine(items.get(0));
                } else {
                    jumpActivityForResult(MaterialReceiveActivity.this, ChooseStockLineActivity.class, REQUEST_CHOOSE_LINE);
                }
            }

            @Override
            public void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
                // Selecting the text lets the next scan overwrite the failed code.
                scanNumberEt.selectAll();
            }
        }));
    }

    /**
     * The chosen line is matched (order and line number) to a PO item of the receive task, and its material to
     * the task's materials. The task's PO items stand in for the scanned order that the later screens read.
     */
    private void selectLine(RecePoItemDto line) {
        ReceiveState state = ReceiveState.getInstance();
        // With no check task, detail is null and poItem stays null, so the method returns at the
        // no-data error. That early return is why detail is used further down without a null
        // check.
        PoDetailDto detail = state.getCheckTask() == null ? null : state.getCheckTask().getPoDetailDto();
        PoItemDto poItem = null;
        MaterialDto material = null;
        if (detail != null) {
            for (PoItemDto item : detail.getPoItemDtos()) {
                // A line with no item number matches the first PO item of the same order;
                // otherwise both order and item must be equal. For example, a line for order A
                // with a null item, checked against items (A,10) and (A,20), takes (A,10).
                if (TextUtils.equals(item.getPoId(), line.getPoId())
                        && (line.getItem() == null || line.getItem().equals(item.getItem()))) {
                    poItem = item;
                    break;
                }
            }
            for (MaterialDto dto : detail.getMaterialDtos()) {
                if (TextUtils.equals(dto.getMaterialId(), line.getMaterialId())) {
                    material = dto;
                    break;
                }
            }
        }
        if (poItem == null) {
            // On a miss nothing in ReceiveState is changed, so the previously chosen line stays
            // current.
            ToastUtils2.showError(getString(R.string.inware_order) + line.getPoId() + getString(R.string.no_data));
            return;
        }
        if (material == null) {
            // Fallback material built from the line itself; a transRatio of 1 makes the default
            // count shown in numTv equal to 1.
            material = new MaterialDto();
            material.setMaterialId(line.getMaterialId());
            material.setMaterialName(line.getMaterialName());
            material.setTransRatio(BigDecimal.ONE);
        }
        state.setCurrentItem(line);
        state.setPoItem(poItem);
        state.setMaterial(material);
        ScanInWareOrderResponse order = new ScanInWareOrderResponse();
        // Customer id is taken from the enum model when one is set and from the PO item otherwise;
        // the name is only set from the enum model.
        order.setCustId(state.getEnumModel() == null ? poItem.getCustId() : state.getEnumModel().getId());
        order.setCustName(state.getEnumModel() == null ? null : state.getEnumModel().getName());
        PoInfoDto poInfo = new PoInfoDto();
        poInfo.setPoId(poItem.getPoId());
        poInfo.setCustId(order.getCustId());
        // The single PoInfoDto carries every PO item of the task, not only the chosen one.
        poInfo.setPoItemDtos(detail.getPoItemDtos());
        List<PoInfoDto> poInfos = new ArrayList<>();
        poInfos.add(poInfo);
        order.setPoInfoDtos(poInfos);
        state.setScanOrder(order);

        rlv2.setAdapter(new MaterialReceiveAdapter2(Collections.singletonList(line)));
        tvMaterialReceiveOrder.setText(getString(R.string.inware_order_num1) + line.getPoId());
        tvMaterialReceiveOrderLine.setText(getString(R.string.item) + line.getItem());
        materielNameTv.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvPropertyName.setText(getString(R.string.mate_name) + material.getMaterialName());
        tvNeedQty.setText(NumberUtils.formatDecimal(poItem.getNeedQty()));
        // A null scanned quantity is shown as "0".
        tvAlreadyQty.setText(poItem.getScanQty() == null ? "0" : NumberUtils.formatDecimal(poItem.getScanQty()));
        // The default count is the material's transRatio. saveMaterial parses this text, and the
        // count editor replaces it or adds to it.
        numTv.setText(NumberUtils.formatDecimal(material.getTransRatio()));
        propertyAdapter = new MaterialReceiveBatchPropertyAdapter(poItem.getPropertyDtos() == null
                ? new ArrayList<>() : poItem.getPropertyDtos());
        rlvProperty.setAdapter(propertyAdapter);
        state.setPropertyAdapter(propertyAdapter);
        // The property title is hidden when the line has no properties.
        tvPropertyTitle.setVisibility(propertyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public MaterialReceiveBatchPropertyAdapter getBatchPropertyAdapter() {
        return propertyAdapter;
    }

    @OnClick({R.id.save_btn, R.id.edit_property_btn, R.id.finish_container_btn, R.id.iv_modify_num})
    public void onClick(View view) {
        // The base class handles the click first; the switch then acts by view id, including the
        // two views wired in initView.
        super.onClick(view);
        ReceiveState state = ReceiveState.getInstance();
        switch (view.getId()) {
            case R.id.tv_material_receive_order_line:
                if (state.getReceiveItems() != null && !state.getReceiveItems().isEmpty()) {
                    jumpActivityForResult(this, ChooseStockLineActivity.class, REQUEST_CHOOSE_LINE);
                }
                break;
            case R.id.iv_modify_num:
                // Opening the count editor needs a selected line, that is, a PO item in
                // ReceiveState.
                if (state.getPoItem() == null) {
                    ToastUtils2.showError(R.string.recv_hint_materiel);
                    return;
                }
                // BatchReceiveActivity shows these three values and returns the count in lineNo.
                state.setExpiryDate(tvAlreadyQty.getText().toString());
                state.setProductionDate(tvNeedQty.getText().toString());
                state.setLocationCode(numTv.getText().toString());
                jumpActivityForResult(this, BatchReceiveActivity.class, REQUEST_BATCH_NUM);
                break;
            case R.id.edit_property_btn:
                // The property drawer sits on the right side; opening it in code works even though
                // the lock mode blocks swipes.
                dl.openDrawer(android.view.Gravity.RIGHT);
                break;
            case R.id.modify_btn:
                dl.closeDrawer(android.view.Gravity.RIGHT);
                break;
            case R.id.finish_container_btn:
                // Opens OrderDetailActivity without waiting for a result.
                jumpActivity(mContext, OrderDetailActivity.class);
                break;
            case R.id.save_btn:
                // Any open property drawer is closed before the save goes on, whichever mode
                // follows.
                if (dl.isDrawerOpen(android.view.Gravity.RIGHT)) {
                    dl.closeDrawer(android.view.Gravity.RIGHT);
                }
                // Saving in either mode needs a selected line.
                if (state.getPoItem() == null) {
                    ToastUtils2.showError(R.string.recv_hint_materiel);
                    return;
                }
                if (rbLabelReceive.isChecked()) {
                    // SanTagActivity opens its spinners at these choices.
                    state.setSelectedIndexes(new int[]{stockSp.getSelectedItemPosition(),
                            spQuality.getSelectedItemPosition(), spState.getSelectedItemPosition()});
                    jumpActivityForResult(this, SanTagActivity.class, REQUEST_SCAN_TAG);
                } else {
                    saveMaterial();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按数量收货: the line is sent to the task; once the task took it, it goes into the last container (merged with an
     * equal item).
     */
    private void saveMaterial() {
        ReceiveState state = ReceiveState.getInstance();
        BigDecimal qty;
        try {
            // The count is parsed from numTv; text that is not a number gives the same warning as
            // a count of zero or less.
            qty = new BigDecimal(numTv.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils2.showWarning(R.string.cant_modify_num);
            return;
        }
        if (qty.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtils2.showWarning(R.string.cant_modify_num);
            return;
        }
        // what the line still has due, as the count editor and the tag screen check it
        PoItemDto poItem = state.getPoItem();
        BigDecimal scanned = poItem.getScanQty() == null ? BigDecimal.ZERO : poItem.getScanQty();
        // Example: need 10 with 4 already scanned leaves 6 due, so a count of 7 is rejected and a
        // count of 6 is accepted.
        if (qty.compareTo(poItem.getNeedQty().subtract(scanned)) > 0) {
            ToastUtils2.showWarning(R.string.num_over);
            return;
        }
        // The put-away item is built from the current PO item and material and from the three
        // spinner selections, which are cast to EnumDto.
        CreatePutAwayItem item = builder.buildPutAwayItem(state.getPoItem(), state.getMaterial(),
                (EnumDto) spQuality.getSelectedItem(), (EnumDto) spState.getSelectedItem(), (EnumDto) stockSp.getSelectedItem());
        // The item's quantity is the validated count from numTv.
        item.setScanQty(qty);

        MaterialReceiveScanFinishRequest data = new MaterialReceiveScanFinishRequest();
        // The item is added to the receive task whose id ReceiveState holds as the order id.
        data.setReceTaskId(state.getOrderId());
        data.setContainerItemDto(item);
        BaseRequest<MaterialReceiveScanFinishRequest> request = new BaseRequest<>("AppRkAddReceTaskItem");
        request.setData(data);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().addReceTaskItem(request).enqueue(new ResultCallback<>(new ApiCallback<MaterialReceiveScanFinishResponse>(this) {
            @Override
            protected void onSuccess(MaterialReceiveScanFinishResponse response) {
                dismissProgressDialog();
                // The container list and the scanned quantity are only updated after the server
                // accepts the item. The item is appended to the last container's list in place
                // when mergeScanItem reports that it did not take it in.
                List<CreatePutAwayItem> items = builder.getLastContainerItems();
                ReceivedData received = builder.mergeScanItem(items, item, false);
                if (!received.isReceived()) {
                    items.add(item);
                }
                // Uses the scanned value captured before the request, so the new total is old plus
                // count; for example 4 + 6 = 10.
                poItem.setScanQty(scanned.add(qty));
                tvAlreadyQty.setText(NumberUtils.formatDecimal(poItem.getScanQty()));
                ToastUtils2.showSuccess(R.string.success);
                // The scan field is cleared and focused for the next material.
                scanNumberEt.setText("");
                scanNumberEt.requestFocus();
            }

            @Override
            public void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves this screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ReceiveState state = ReceiveState.getInstance();
        // The chooser leaves its pick in ReceiveState.getCurrentItem; a null pick is ignored.
        if (requestCode == REQUEST_CHOOSE_LINE && state.getCurrentItem() != null) {
            selectLine(state.getCurrentItem());
        } else if (requestCode == REQUEST_BATCH_NUM) {
            // binCode "0" replaces the count, "1" adds to it (BatchReceiveActivity).
            BigDecimal count = new BigDecimal(state.getLineNo());
            if (TextUtils.equals(state.getBinCode(), "1")) {
                count = count.add(new BigDecimal(numTv.getText().toString()));
            }
            numTv.setText(NumberUtils.formatDecimal(count));
            // Switches to quantity mode, so the next save sends the edited count through
            // saveMaterial.
            rbMaterialReceive.setChecked(true);
        } else if (requestCode == REQUEST_SCAN_TAG && state.getPoItem() != null) {
            // The tag screen adds its pieces to the containers only: the line's count is their sum.
            BigDecimal scanned = BigDecimal.ZERO;
            // The total is summed over every container's items whose PO item id equals the chosen
            // line's item id. For example, 3 in one container and 2 in another give 5.
            for (ContainerDto container : state.getSubmitParam().getContainerDtos()) {
                for (CreatePutAwayItem item : container.getContainerInfo()) {
                    if (state.getPoItem().getItemId().equals(item.getPoItemId())) {
                        scanned = scanned.add(item.getScanQty());
                    }
                }
            }
            // The sum replaces the line's scanned quantity instead of adding to it, because it
            // already counts every matching piece in the containers.
            state.getPoItem().setScanQty(scanned);
            tvAlreadyQty.setText(NumberUtils.formatDecimal(scanned));
        }
    }

    @Override
    public void onFail(ApiError error) {
        dismissProgressDialog();
    }
}
