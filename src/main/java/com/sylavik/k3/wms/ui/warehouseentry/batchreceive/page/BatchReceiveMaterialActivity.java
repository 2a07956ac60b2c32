/*
 * Lists every purchase-order line from the scan response held in ReceiveSession so the user can
 * set the received quantity, stock type, quality, state and batch properties for each line before
 * put-away. All lines start selected, numbered, and with the received quantity equal to the needed
 * quantity. A quantity edit goes through BatchMotifyActivity (request 1214); a property edit opens
 * the right drawer. Saving the drawer validates the values and stores one CreatePutAwayItem per
 * line number in the last container of the submit parameters, then marks the line as edited.
 * Deselecting a line, clearing all lines or changing a quantity removes that line's entry. Next
 * continues only when every selected line has been saved and that container list is not empty.
 * selectedItem and position are set when a row action starts and are read later by save and by the
 * quantity result.
 */
package com.sylavik.k3.wms.ui.warehouseentry.batchreceive.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.adapter.BatchReceiveMaterialAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.batchreceive.state.ReceiveSession;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.adapter.MatePropertyAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ContainerDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.singleton.ReceiveGoodsState;
import com.sylavik.k3.wms.util.DateUtils;
import com.sylavik.k3.wms.util.EnumLoaderKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量收货
 */
public class BatchReceiveMaterialActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    //------开始-----------属性信息-----------------
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName; // 属性编码
    @BindView(R.id.stock_sp)
    Spinner stockSp; //库存类型
    @BindView(R.id.sp_material_quality)
    Spinner spMaterialQuality; //物质类型
    @BindView(R.id.sp_state)
    Spinner spState; //状态
    @BindView(R.id.tv_property_title)
    TextView tvPropertyTitle;
    @BindView(R.id.rlv_property)
    RecyclerView rlvProperty;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.scan_materiel_dl_ll)
    LinearLayout scanMaterielDlLl;
    @BindView(R.id.dl)
    DrawerLayout dl; // 整个侧拉的DrawerLayout
    @BindView(R.id.iv_all_choosed)
    ImageView ivAllChoosed; // 全选的图标
    @BindView(R.id.iv_all_no_choosed)
    ImageView ivAllNoChoosed; // 全不选图标
    @BindView(R.id.ll_choosed)
    LinearLayout llChoosed; // 全选的视图容器

    //------结束-----------属性信息-----------------

    private List<PoItemDto> items = new ArrayList<>(); // 所有的物料信息
    /**
     * Shares the items list, so row positions in click callbacks index straight into items.
     */
    private BatchReceiveMaterialAdapter adapter;
    // 单次编辑属性以及数量的物料信息
    private PoItemDto selectedItem;
    /**
     * Row index of selectedItem, used to refresh that single row after a quantity change.
     */
    private int position; // 物料信息在列表中的位置
    /**
     * First purchase order of the scan response, set in loadOrderInfo.
     */
    private PoInfoDto poInfo; // 采购单信息

    /**
     * Starts with no data; each drawer opening replaces its data with the chosen line's property
     * list, and save reads the edited values back through getData.
     */
    private MatePropertyAdapter propertyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_receive_material;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loads the stock-type spinner for the response's customer and keeps the first purchase
        // order.
        loadOrderInfo(); // 加载仓库库存信息 和 采购单信息

        // Quality and state spinners are filled from fixed enum keys with no customer filter.
        EnumLoaderKt.loadEnumSpinner(this, spMaterialQuality, "materialQuality", null);
        EnumLoaderKt.loadEnumSpinner(this, spState, "material_state", null);
    }

    /**
     * Needs ReceiveSession to already hold the scan response; lines from all purchase orders are
     * flattened into one list in order.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // region 加载列表数据以及初始化外部属性

        // 初始化数据并添加到列表中
        ScanInWareOrderResponse response = ReceiveSession.getInstance().getScanResponse();
        // The response and each purchase order's line list must be non-null, or the loops throw.
        List<PoInfoDto> poInfoDtos = response.getPoInfoDtos();
        for (int i = 0; i < poInfoDtos.size(); i++) {
            List<PoItemDto> poItemDtos = poInfoDtos.get(i).getPoItemDtos();
            items.addAll(poItemDtos);
        }
        // Example: two orders with 2 and 3 lines give line numbers 1 to 5; lineNum is the key used
        // to match put-away entries.
        for (int i = 0; i < items.size(); i++) {
            PoItemDto currentBean = items.get(i);
            // Received quantity starts at the needed quantity, so the amount that can still be
            // added starts at zero.
            currentBean.setScanQty(currentBean.getNeedQty()); // 设置收货数量为 初始参数数量
            currentBean.setLineNum(i + 1); // 设置行号
            currentBean.setChoosed(true); // 默认设置为选中状态
        }

        //设置适配器
        adapter = new BatchReceiveMaterialAdapter(R.layout.batch_receive_material_rv_item, items);
        recyclerView.setAdapter(adapter);
        // Handles the edit-properties, modify-quantity and select buttons inside each row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                PoItemDto currentBean = items.get(position);

                switch (view.getId()) {
                    case R.id.btn_edit_property: {
                        // 编辑属性信息
                        List<BaStorageBatchPropertyDetailDto> propertyDtos = currentBean.getPropertyDtos();

                        // 判断数量是否经过编辑
                        if (TextUtils.isEmpty(String.valueOf(currentBean.getScanQty()))
                                || currentBean.getScanQty().compareTo(BigDecimal.ZERO) == 0) {
                            // A zero received quantity stops the drawer from opening; compareTo
                            // makes 0.00 count as zero.
                            ToastUtils2.showWarning(R.string.please_edit_num);
                            return;
                        }
                        // Remembered for the save button, which reads selectedItem once the drawer
                        // is closed by saving.
                        BatchReceiveMaterialActivity.this.selectedItem = currentBean;
                        BatchReceiveMaterialActivity.this.position = position;

                        // 加载属性信息
                        propertyAdapter.setNewData(propertyDtos);

                        // 设置枚举值
                        selectSpinnerValues(currentBean);

                        //打开限制提醒
                        propertyAdapter.setValidateOnFocusLoss(true);

                        // Focus-loss validation is switched on only while the drawer is in use and
                        // is turned off again on save.
                        dl.openDrawer(Gravity.RIGHT);
                    }
                    break;

                    // Opens the quantity editor and handles its result in onActivityResult.
                    case R.id.iv_modify_num: {
                        // 修改数量的操作
                        openModifyNum(currentBean, position);
                    }
                    break;

                    // Toggling in either direction makes the line unsaved, so a reselected line
                    // must open the drawer and save again before Next.
                    case R.id.ll_choosed: {
                        // 选择按钮
                        currentBean.setChoosed(!currentBean.isChoosed());

                        // 若已经设置过属性的信息，需要在选择的时候清除属性信息
                        if (currentBean.isIfHaveEditProperty()) {
                            currentBean.setIfHaveEditProperty(false);
                        }
                        adapter.notifyItemChanged(position);

                        // -----以下是为移库上架时使用-------

                        List<CreatePutAwayItem> currentContainerItems = getCurrentContainerInfo();
                        // Only the first entry with the same line number is removed; save keeps at
                        // most one entry per line.
                        for (int i = 0; i < currentContainerItems.size(); i++) {
                            CreatePutAwayItem item = currentContainerItems.get(i);
                            if (currentBean.getLineNum() == item.getLineNum()) {
                                currentContainerItems.remove(i);
                                break;
                            }
                        }
                    }
                    break;

                }
            }
        });

        // Vertical list for the property rows shown in the drawer.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlvProperty.setLayoutManager(layoutManager);

        propertyAdapter = new MatePropertyAdapter(null, this);
        rlvProperty.setAdapter(propertyAdapter);

        //endregion
    }

    // 加载订单信息
    public void loadOrderInfo() {
        // get(0) requires the response to contain at least one purchase order.
        ScanInWareOrderResponse response = ReceiveSession.getInstance().getScanResponse();
        loadStockSpinner(response.getCustId());
        poInfo = response.getPoInfoDtos().get(0);
    }

    // 加载库存类型 参数需要传当前采购单的客户ID
    private void loadStockSpinner(String custId) {
        // Stock types depend on the customer, so the customer id is passed as the filter.
        EnumLoaderKt.loadEnumSpinner(this, stockSp, "BaWmsStock", custId);
    }


    /**
     * Finds the line's stock, state and quality ids in the enum lists held by ReceiveGoodsState
     * (one for stock, three for state, two for quality) and selects the matching index. This
     * assumes each list's order matches its spinner's items. If no id matches, the spinner keeps
     * its current selection. If an id appears twice, the last match wins. Any exception shows a
     * system-error toast.
     */
    private void selectSpinnerValues(PoItemDto bean) {
        if (bean == null) return;

        try {
            String stockId = bean.getStockId();
            String state = bean.getState();
            String materialQuality = bean.getMaterialQuality();

            ReceiveGoodsState model = ReceiveGoodsState.getInstance();

            List<EnumDto> mateTypeEnums = model.getEnumsOne();
            for (int i = 0; i < mateTypeEnums.size(); i++) {
                if (TextUtils.equals(mateTypeEnums.get(i).getId(), stockId)) {
                    stockSp.setSelection(i);
                }
            }

            List<EnumDto> statueEnums = model.getEnumsThree();
            for (int i = 0; i < statueEnums.size(); i++) {
                if (TextUtils.equals(statueEnums.get(i).getId(), state)) {
                    spState.setSelection(i);
                }
            }

            List<EnumDto> mateQualityEnums = model.getEnumsTwo();
            for (int i = 0; i < mateQualityEnums.size(); i++) {
                if (TextUtils.equals(mateQualityEnums.get(i).getId(), materialQuality)) {
                    spMaterialQuality.setSelection(i);
                }
            }
        } catch (Exception e) {
            ToastUtils2.showError(R.string.sys_error);
        }
    }

    // 修改数量操作
    private void openModifyNum(PoItemDto currentBean, int position) {
        // Stores the line and row so the result handler knows which line to update.
        selectedItem = currentBean;
        this.position = position;
        // Passes values to BatchMotifyActivity through session fields as strings. Example: need
        // 10, received 8 gives "8" for stockName, locationCode and lotNo, and "2" (need minus
        // received) for containerCode and materialNo.
        ReceiveSession receiveSession = ReceiveSession.getInstance();
        receiveSession.setStockName(currentBean.getScanQty().toString()); // 设置原来的数量
        receiveSession.setContainerCode(String.valueOf(currentBean.getNeedQty().subtract(currentBean.getScanQty())));
        receiveSession.setLocationCode(String.valueOf(currentBean.getScanQty()));
        receiveSession.setPoItem(currentBean);
        receiveSession.setMaterialNo(String.valueOf(currentBean.getNeedQty().subtract(currentBean.getScanQty()))); // 可修改的最大数量
        receiveSession.setLotNo(String.valueOf(currentBean.getScanQty())); //原数量
        jumpActivityForResult(this, BatchMotifyActivity.class, 1214);
    }

    @Override
    @OnClick({R.id.btn_next, R.id.iv_all_choosed, R.id.iv_all_no_choosed, R.id.save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {

                // 判断是否都编辑过属性
                for (int i = 0; i < items.size(); i++) {
                    PoItemDto item = items.get(i);
                    boolean ifHaveEditProperty = item.isIfHaveEditProperty(); // 是否编辑过属性
                    if (item.isChoosed() && !ifHaveEditProperty) {
                        // 有物料信息没编辑过属性
                        String msg = this.getString(R.string.batch_receive_prompt, item.getPoId(), String.valueOf(item.getLineNum()));
                        ToastUtils2.showError(msg);
                        return;
                    }
                }

                // 流程到这里说明所有的物料信息都编辑过属性
                // 判断是否有选中的收货信息
                List<CreatePutAwayItem> currentContainerItems = getCurrentContainerInfo();
                // Put-away entries are read from the last container, so Next is refused when it
                // holds none.
                if (currentContainerItems.size() == 0) {
                    ToastUtils2.showError(R.string.next_error_hint);
                } else {
                    // 有选中的物料信息    跳转到批量分配库存页面
                    jumpActivity(mContext, BatchReceiveAllotWareActivity.class);
                }
            }
            break;

            // The all-selected icon is showing, so a tap deselects every line, marks every line
            // unsaved, swaps the icons and empties the last container's put-away list.
            case R.id.iv_all_choosed: {

                // 全不选的处理
                for (int i = 0; i < items.size(); i++) {
                    PoItemDto item = items.get(i);
                    item.setChoosed(false);
                    item.setIfHaveEditProperty(false);
                }
                adapter.notifyDataSetChanged();
                ivAllNoChoosed.setVisibility(View.VISIBLE);
                ivAllChoosed.setVisibility(View.GONE);

                // -------------------此处为移库上架操作-----------------------
                getCurrentContainerInfo().clear();
            }
            break;

            // Selects every line but restores no edited flags or put-away entries, so each line
            // still has to be saved before Next passes.
            case R.id.iv_all_no_choosed: {
                for (int i = 0; i < items.size(); i++) {
                    PoItemDto item = items.get(i);
                    item.setChoosed(true);
                }
                adapter.notifyDataSetChanged();
                ivAllChoosed.setVisibility(View.VISIBLE);
                ivAllNoChoosed.setVisibility(View.GONE);
            }
            break;

            case R.id.save_btn: {

                // Shows the property title only when the main material list has rows.
                updateTitleVisibility();

                // Uses the line chosen when the drawer was opened.
                List<BaStorageBatchPropertyDetailDto> propertyDtos = selectedItem.getPropertyDtos();
                // A line with no batch properties skips validation and is stored straight away.
                if (propertyDtos == null || propertyDtos.size() == 0) {

                    // ----------以下是移库上架代码----------------
                    CreatePutAwayItem putAwayItem = buildPutAwayItem(selectedItem); // 获取移库上架的参数对象
                    List<CreatePutAwayItem> containerInfo = getCurrentContainerInfo();
                    // Replaces any entry with the same line number, so each line has at most one
                    // entry and the new one goes at the end.
                    for (int i = 0; i < containerInfo.size(); i++) {
                        CreatePutAwayItem item = containerInfo.get(i);
                        if (item.getLineNum() == putAwayItem.getLineNum()) {
                            containerInfo.remove(item);
                            break;
                        }
                    }
                    containerInfo.add(putAwayItem);

                    selectedItem.setIfHaveEditProperty(true);
                    //关闭限制
                    propertyAdapter.setValidateOnFocusLoss(false);


                    //关闭侧拉
                    if (dl.isDrawerOpen(Gravity.RIGHT)) {
                        dl.closeDrawer(Gravity.RIGHT);
                    }

                    return;
                }

                // ----------------以下是属性验证逻辑------------------
                List<BaStorageBatchPropertyDetailDto> data = propertyAdapter.getData();
                // Only primary properties are checked. Each needs a non-empty value. Type 0 on a
                // shelf-life-managed line with a PO control mode must pass checkDays. Type 2 may
                // not hold the fixed literal, which is rejected with the same empty-input message.
                for (BaStorageBatchPropertyDetailDto dto : data) {
                    if (dto.getPrimary()) {
                        if (TextUtils.isEmpty(dto.getDefaultValue())) {
                            ToastUtils2.showError(dto.getProperty() + getString(R.string.input_empty));
                            return;
                        }

                        if (dto.getItemType() == 0 && selectedItem.isShelflifeManager()
                                && !TextUtils.isEmpty(dto.getPoControlMode())
                                && !dto.checkDays()) {
                            // po控制模式不为空
                            ToastUtils2.showError(getString(R.string.po_control_tip, dto.getProperty()));
                            return;
                        }

                        if ( dto.getItemType() == 2
                                && TextUtils.equals("com.sfwl.pro.fake", dto.getDefaultValue())) {
                            ToastUtils2.showError(dto.getProperty() + getString(R.string.input_empty));
                            return;
                        }
                    }
                }

                // Checks the shelf-life dates across the whole property list before anything is
                // stored.
                if (!DateUtils.isShelfLifeValid(data)) {
                    ToastUtils2.showError(R.string.error_shelf_life);
                    return;
                }


                // ----------以下是移库上架代码----------------
                CreatePutAwayItem putAwayItem = buildPutAwayItem(selectedItem); // 获取移库上架的参数对象
                // Same replace-by-line-number step as the branch without properties.
                List<CreatePutAwayItem> containerInfo = getCurrentContainerInfo();
                for (int i = 0; i < containerInfo.size(); i++) {
                    CreatePutAwayItem item = containerInfo.get(i);
                    if (item.getLineNum() == putAwayItem.getLineNum()) {
                        containerInfo.remove(item);
                        break;
                    }
                }
                containerInfo.add(putAwayItem);

                // Marks the line saved, which the Next check requires for every selected line.
                selectedItem.setIfHaveEditProperty(true);
                //关闭限制
                propertyAdapter.setValidateOnFocusLoss(false);

                //关闭侧拉
                if (dl.isDrawerOpen(Gravity.RIGHT)) {
                    dl.closeDrawer(Gravity.RIGHT);
                }
            }
            break;
        }
    }


    // 构建移库上架参数
    private CreatePutAwayItem buildPutAwayItem(PoItemDto poItemDto) {

        // 取最后一个容器的区域
        List<ContainerDto> containerDtoList = getContainerDtos();
        // The container list must be non-empty, and the last container's area must be integer text
        // (for example "3" becomes 3), or this throws.
        ContainerDto containerDto = containerDtoList.get(containerDtoList.size() - 1);
        String currentLine = containerDto.getArea();

        CreatePutAwayItem item = new CreatePutAwayItem();
        // Takes the line number from selectedItem; callers pass selectedItem, so it matches the
        // parameter.
        item.setLineNum(selectedItem.getLineNum());
        item.setArea(Integer.valueOf(currentLine));
        // Every entry gets the batch number held in the session as its container id.
        item.setContainerId(ReceiveSession.getInstance().getBatchNo());
        item.setPn(poItemDto.getPn());//物料编码
        item.setPoId(poItemDto.getPoId());//PO单号
        item.setPoItem(poItemDto.getItem());//PO单行
        item.setPoItemId(poItemDto.getItemId());//PO明细ID
        item.setExtMaterialId(poItemDto.getExtMaterialId());
        item.setMaterialId(poItemDto.getMaterialId());
        item.setMaterialName(poItemDto.getMaterialName());//物料名称
        item.setScanQty(poItemDto.getScanQty());//物料数量
        item.setWmBatchPropertyId(poItemDto.getWmBatchPropertyId());//属性ID
        // If a spinner has no usable selection, quality falls back to "0", state falls back to the
        // line's own state, and stock is left unset.
        try {
            EnumDto qualityEnum = (EnumDto) spMaterialQuality.getSelectedItem();
            item.setMaterialQuality(qualityEnum.getId());
            item.setMaterialQualityDesc(qualityEnum.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setMaterialQuality("0");
        }
        try {
            EnumDto stateEnum = (EnumDto) spState.getSelectedItem();
            item.setState(stateEnum.getId());
            item.setStateDesc(stateEnum.getName());
        } catch (Exception e) {
            e.printStackTrace();
            item.setState(poItemDto.getState());
        }

        // Properties are applied after quality and state are set and before stock is set.
        applyPropertyValues(item); // 利用反射给移库上架参数的属性设置值

        try {
            EnumDto stockEnum = (EnumDto) stockSp.getSelectedItem();
            item.setStockId(stockEnum.getId());
            item.setStockName(stockEnum.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    // 利用反射给移库上架参数属性赋值
    private void applyPropertyValues(CreatePutAwayItem item) {
        // Copies each property's value as a String into the CreatePutAwayItem field declared under
        // the property's field name. getDeclaredField only sees fields declared on that class
        // itself, and unknown names are printed and skipped.
        if (adapter != null) {
            List<BaStorageBatchPropertyDetailDto> propertyBeans = propertyAdapter.getData();

            for (BaStorageBatchPropertyDetailDto bean : propertyBeans) {
                try {
                    Field field = item.getClass().getDeclaredField(bean.getFieldName());
                    field.setAccessible(true);
                    field.set(item, bean.getDefaultValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the line unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {

            //修改实收数量回调
            case 1214:

                // A session stockId of "0" means replace the quantity, otherwise add to it.
                // Example: received 8 and entered 2 gives 2 on replace and 10 on add.
                String stockId = ReceiveSession.getInstance().getStockId();
                String lotNo = ReceiveSession.getInstance().getLineNo();

                if (TextUtils.equals("0", stockId)) { // 这里是判断是否为重新输入数量操作
                    selectedItem.setScanQty(new BigDecimal(lotNo));
                } else {
                    // 这里是追加数量的操作
                    BigDecimal resultNum = selectedItem.getScanQty().add(
                            new BigDecimal(lotNo));
                    selectedItem.setScanQty(resultNum);
                }

                // A changed quantity invalidates the saved put-away item, so the line must be saved again.
                selectedItem.setIfHaveEditProperty(false);
                // Removes the line's stored put-away entry, which still holds the old quantity.
                List<CreatePutAwayItem> containerItems = getCurrentContainerInfo();
                for (int i = 0; i < containerItems.size(); i++) {
                    if (containerItems.get(i).getLineNum() == selectedItem.getLineNum()) {
                        containerItems.remove(i);
                        break;
                    }
                }

                // Uses the row index saved when the editor was opened.
                adapter.notifyItemChanged(position);
                break;

        }
    }


    //------开始--------------一些工具方法------------

    private boolean isAdapterEmpty() {
        // Checks the main material adapter, not the property list.
        List<PoItemDto> data = adapter.getData();

        return data.size() == 0;
    }

    // 更新标题
    private void updateTitleVisibility() {
        boolean adapterEmpty = isAdapterEmpty();

        tvPropertyTitle.setVisibility(adapterEmpty ? View.GONE : View.VISIBLE);
    }

    // 获取最后一个容器中的上架明细  下面为移库上架使用
    private List<CreatePutAwayItem> getCurrentContainerInfo() {
        // With no containers, a new empty list is returned, so changes made to it are not kept
        // anywhere.
        List<ContainerDto> containerDtos = getContainerDtos();

        if (containerDtos == null || containerDtos.isEmpty()) {
            return new ArrayList<>();
        }

        // Returns the live list held by the last container, so adding or removing entries changes
        // the submit parameters directly.
        ContainerDto containerDto = containerDtos.get(containerDtos.size() - 1);
        return containerDto.getContainerInfo();
    }

    // 获取容器信息
    private List<ContainerDto> getContainerDtos() {
        // Containers come from the shared submit parameters in ReceiveSession.
        return ReceiveSession.getInstance().getSubmitParam().getContainerDtos();
    }
    //------结束--------------一些工具方法------------

}
