/*
 * Receives goods against the orders passed in the launching intent. The operator scans a container
 * code, then a material code under a chosen scan type, enters a quantity and confirms. Both codes
 * are checked by remote calls, and the results are kept in fields (checkedPlate, plateResponse,
 * pnResponse, selectedMaterial) that the confirm handler reads later. The material's batch
 * properties decide whether the production date and order number rows are shown and required. On
 * confirm, the quantity is spread over the matching order lines and the put-away request is handed
 * to OrderReceiveScanStationActivity, whose result may clear the form for the next container.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.warehouseentry.count.adapter.MaterielPnAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckPlateRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.CheckPlateResponse;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.LTKOrderSubmitRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.OrderCheckPnRequest;
import com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto.OrderCheckPnResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.BaStorageBatchPropertyDetailDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.CreatePutAwayItem;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoInfoDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.PoItemDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.ScanInWareOrderResponse;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.view.ViewUtilsKt;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;
import com.zalvorix.framework.widget.spinner.DatePickerView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderReceiveScanMaterielActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.plate_et)
    AppCompatEditText plateEt;
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    @BindView(R.id.materiel_name_tv)
    TextView materielNameTv;
    @BindView(R.id.num_et)
    AppCompatEditText numEt;
    @BindView(R.id.order_num_et)
    AppCompatEditText orderNumEt;
    @BindView(R.id.scan_type_sp)
    Spinner scanTypeSp;
    @BindView(R.id.product_date_dpv)
    DatePickerView productDateDpv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.order_num_ll)
    LinearLayout orderNumLl;

    /**
     * Enum type sent to the enum lookup in loadScanTypes; the names it returns fill the scan type
     * spinner, and enumResponse keeps the full list so onKey can map a selected name back to its
     * id.
     */
    private String enumType = "scan_pn_type1";
    private EnumResponse enumResponse;//订单调取的条码类型
    private String checkedPlate;//通过验证的有效容器号
    private OrderCheckPnResponse pnResponse;
    private CheckPlateResponse plateResponse;
    /**
     * This and the other ...Key fields are the bundle keys under which submitPutAway passes the
     * scan results to the next screen.
     */
    private String plateExtraKey = "plate";
    private String pnExtraKey = "pn";
    private String orderCheckPnResponseKey = "orderCheckPnResponse";
    private String checkPlateResponseKey = "checkPlateResponse";
    private MaterialDto selectedMaterial;//当前选择的料号
    private String scanPn;//暂存扫描的料号
    private String productDate = "";//生产日期
    private String dateKey = "dateStr";
    private String orderNum = "";
    private String orderIdKey = "orderId";
    /**
     * Scan type id for which a code matching several materials opens a choice dialog in checkPn
     * instead of taking the first match.
     */
    private String defaultScanType = "0";
    /**
     * Orders taken from the intent extras in initView. Every order lookup here walks their PoInfo
     * lists and then each PoItem list, and checkPn takes the customer id from the first entry
     * only.
     */
    private List<ScanInWareOrderResponse> scanInWareOrders = new ArrayList<>();
    private String scanInWareOrdersKey = "scanInWareOrderResponses";
    /**
     * Scan type id for which applyMaterial takes the default production date from the material
     * itself rather than from the order lines.
     */
    private String primaryScanType = "1";
    private boolean productDateRequired;//生产日期是必填项
    private boolean orderNumRequired;//订单号是必填项
    /**
     * Items built by submitPutAway. The list is emptied at each new material scan, on restart, and
     * when the next screen asks for a clear, so one confirm does not carry over items from an
     * earlier one.
     */
    private List<CreatePutAwayItem> putAwayItems = new ArrayList<>();
    private String scanTypeKey = "scanTypeStr";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_receive_scan_materiel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadIndicator();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The list replaces the empty default only when the intent carries extras; the cast is
            // unchecked.
            scanInWareOrders = (List<ScanInWareOrderResponse>) extras.getSerializable(scanInWareOrdersKey);
        }
        // Enter on these fields is routed to onKey. Only the container and material fields have a
        // case there, so Enter released in the quantity field is consumed with no further action.
        plateEt.setOnKeyListener(this);
        scanNumEt.setOnKeyListener(this);
        numEt.setOnKeyListener(this);
        // The production date picker starts at today's date until applyMaterial sets a value from
        // the order data.
        productDateDpv.setValue(new Date());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The scan types must load before a material scan, because onKey reads enumResponse to
        // turn the selected spinner name into a scan type id.
        loadScanTypes();
    }


    /**
     * 加载扫描类型
     */
    private void loadScanTypes() {
        EnumRequest request = new EnumRequest();
        request.setEnumType(enumType);
        BaseRequest<EnumRequest> baseRequest = new BaseRequest<>("AppEnumGetValues");
        baseRequest.setData(request);
        ServiceHolder.getService().getEnumValues(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse data) {
                enumResponse = data;
                List<String> typeList = new ArrayList<>();
                // If the response is null or has no entries, the spinner still gets an adapter,
                // but an empty one, so onKey later refuses the scan with the choose-scan-type
                // hint.
                if (data != null && data.getEnumDtoList().size() > 0) {
                    List<EnumDto> enumDtoList = data.getEnumDtoList();
                    for (int i = 0; i < enumDtoList.size(); i++) {
                        typeList.add(enumDtoList.get(i).getName());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderReceiveScanMaterielActivity.this, R.layout.spinner_view, typeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                scanTypeSp.setAdapter(adapter);
                // Reads the user record with key 1 from the local database; its identity mode is
                // passed with the spinner to setDefaultMaterielType to preselect a scan type.
                String materIdentityMode = DaoManager.getInstance().getDaoSession().getUserDao().load((long) 1).getMaterIdentityMode();
                setDefaultMaterielType(scanTypeSp,materIdentityMode);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter is handled. Key down and every other key return false so
        // normal handling continues, while a handled release returns true.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.plate_et:
                    String plate = plateEt.getText().toString();
                    // An empty container code only shows the hint on the field, and no check
                    // request is sent.
                    if (TextUtils.isEmpty(plate)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.have_order_plate_hint));
                        plateEt.setError(getResources().getString(R.string.have_order_plate_hint));
                        return false;
                    }
                    checkPlate(plate);
                    break;
                case R.id.scan_num_et:
                    onKeyDownselectAll(scanNumEt);
                    // Items from any earlier allocation are dropped as soon as a new material code
                    // is entered.
                    putAwayItems.clear();
                    String pn = scanNumEt.getText().toString();
                    if (TextUtils.isEmpty(pn)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.input_pn));
                        scanNumEt.setError(getResources().getString(R.string.input_pn));
                        return false;
                    }
                    // The spinner holds names, so the id is found by matching the name in
                    // enumResponse. If two entries share a name the later one wins, and if none
                    // match, scanId stays "".
                    String scanName = (String) scanTypeSp.getSelectedItem();
                    if (TextUtils.isEmpty(scanName)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.choose_scan_type));
                        return false;
                    }
                    String scanId = "";
                    List<EnumDto> enumDtoList = enumResponse.getEnumDtoList();
                    for (int i = 0; i < enumDtoList.size(); i++) {
                        EnumDto enumDto = enumDtoList.get(i);
                        if (scanName.equals(enumDto.getName()))
                            scanId = enumDto.getId();
                    }
                    checkPn(pn, scanId);
                    break;
            }

            return true;
        }
        return false;
    }

    /**
     * 验证栈板条码
     */
    private void checkPlate(final String containerId) {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog(getResources().getString(R.string.in_progress));
        final CheckPlateRequest plateRequest = new CheckPlateRequest();
        plateRequest.setContainerId(containerId);
        BaseRequest<CheckPlateRequest> baseRequest = new BaseRequest<>("AppLtrkCheckContainer");
        baseRequest.setData(plateRequest);
        ServiceHolder.getService().checkPlate(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<CheckPlateResponse>() {
            @Override
            protected void onSuccess(CheckPlateResponse data) {
                dismissProgressDialog();
                // checkedPlate changes only here, on success. After a failed check it keeps the
                // previously accepted code, so onViewClicked still refuses a field whose text
                // differs from it.
                checkedPlate = containerId;
                plateResponse = data;
                ToastUtils2.showInfo(getResources().getString(R.string.have_order_plate_can_use));
                // Focus moves to the material field so the next scan goes there.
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

    private void checkPn(final String pn, final String scanType) {
        showProgressDialog(getResources().getString(R.string.in_progress));
        // The customer id comes only from the first order in scanInWareOrders.
        String custId = scanInWareOrders.get(0).getCustId();
        final OrderCheckPnRequest pnRequest = new OrderCheckPnRequest();
        pnRequest.setCustId(custId);
        pnRequest.setPn(pn);
        pnRequest.setScanType(scanType);
        BaseRequest<OrderCheckPnRequest> baseRequest = new BaseRequest<>("AppPnGetInfo");
        baseRequest.setData(pnRequest);
        ServiceHolder.getService().checkOrderPn(baseRequest).enqueue(new ResultCallback<>(new ApiCallback<OrderCheckPnResponse>() {
            @Override
            protected void onSuccess(OrderCheckPnResponse data) {
                dismissProgressDialog();
                // pnResponse is replaced even when no material comes back; onViewClicked then sees
                // an empty list and refuses to confirm.
                pnResponse = data;
                final List<MaterialDto> materialDtos = data.getMaterialDtos();
                if (materialDtos == null || materialDtos.size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.ask_no_data));
                } else {
                    MaterialDto firstMaterial = data.getMaterialDtos().get(0);
                    // Only the first returned material is checked against the order lines, before
                    // any choice is offered.
                    if (!isMaterialInOrder(firstMaterial)) {
                        // Clearing the selection makes onViewClicked refuse to confirm until a
                        // material that is in the orders is scanned.
                        selectedMaterial = null;
                        ToastUtils2.showError(getResources().getString(R.string.materiel_not_exist));
                        return;
                    }
                    scanPn = pn;
                    //默认扫描类型下，查出多个料号时让用户选择具体的料号
                    if (defaultScanType.equals(scanType)) {
                        // With exactly one match, or with any other scan type, the material is
                        // applied at once without a dialog.
                        if (materialDtos.size() > 1) {//料号查出多个料号，让用户自己选择
                            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.materiel_pn_dialog_view, null);
                            ListView pnLv = view.findViewById(R.id.materiel_pn_dialog_lv);
                            final MaterielPnAdapter adapter = new MaterielPnAdapter(OrderReceiveScanMaterielActivity.this, materialDtos);
                            pnLv.setAdapter(adapter);
                            pnLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The adapter records the tapped row and the list is redrawn
                                    // to show it; the positive button later reads the same
                                    // position back.
                                    adapter.setSelectedPosition(position);
                                    adapter.notifyDataSetInvalidated();

                                }
                            });
                            new AlertDialog.Builder(OrderReceiveScanMaterielActivity.this)
                                    .setTitle(getResources().getString(R.string.px))
                                    .setView(view)
                                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Whatever position the adapter reports when the
                                            // dialog is confirmed picks the material from the same
                                            // list that was shown.
                                            int selectedPosition = adapter.getSelectedPosition();
                                            MaterialDto materialDto
                                                    = materialDtos.get(selectedPosition);
                                            selectedMaterial = materialDto;
                                            //更新界面显示数据内容
                                            materielNameTv.setText(materialDto.getMaterialName());
                                            applyMaterial(materialDto, scanType);
                                            // In this path the material field is passed to
                                            // fillMaterialText together with the scan type and the
                                            // chosen material.
                                            ViewUtilsKt.fillMaterialText(OrderReceiveScanMaterielActivity.this, scanType, materialDto, scanNumEt);
                                        }
                                    })
                                    .show();
                        } else {//料号只有一个，直接显示
                            MaterialDto materialDto = materialDtos.get(0);
                            selectedMaterial = materialDto;
                            //更新界面显示数据内容
                            materielNameTv.setText(materialDto.getMaterialName());
                            applyMaterial(materialDto, scanType);
                            ViewUtilsKt.fillMaterialText(OrderReceiveScanMaterielActivity.this, scanType, materialDto, scanNumEt);
                        }
                    } else {//其他类型扫描，直接取第一个料号
                        // With a non-default scan type the first match is used, and
                        // fillMaterialText is not called.
                        MaterialDto materialDto = materialDtos.get(0);
                        selectedMaterial = materialDto;
                        //更新界面显示数据内容
                        materielNameTv.setText(materialDto.getMaterialName());
                        applyMaterial(materialDto, scanType);
                    }
                }
            }

            @Override
            protected void showError(ApiError error) {
                dismissProgressDialog();
                // A failed lookup clears the response, the material name and the quantity, so
                // confirm is refused until a later scan succeeds.
                pnResponse = null;
                materielNameTv.setText(null);
                numEt.setText(null);
                ToastUtils2.showError(error.getMessage());
                super.showError(error);
            }
        }));
    }

    /**
     * 判断料号在不在订单范围内
     */
    private boolean isMaterialInOrder(MaterialDto materialDto) {
        // Returns true at the first order line, in any order, with the same material id. With no
        // orders or no lines it returns false.
        String materialId = materialDto.getMaterialId();
        for (int i = 0; i < scanInWareOrders.size(); i++) {
            ScanInWareOrderResponse scanInWareOrderResponse = scanInWareOrders.get(i);
            List<PoInfoDto> poInfoDtos = scanInWareOrderResponse.getPoInfoDtos();
            for (int index = 0; index < poInfoDtos.size(); index++) {
                List<PoItemDto> poItemDtos = poInfoDtos.get(index).getPoItemDtos();
                for (int j = 0; j < poItemDtos.size(); j++) {
                    if (materialId.equals(poItemDtos.get(j).getMaterialId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 应用收货属性
     */
    public void applyMaterial(MaterialDto materialDto, String scanName) {
        // Both flags are reset first, so a material without a given property leaves that field
        // optional. A row's visibility changes only when its property is present, so otherwise it
        // keeps the state set by the previous material.
        productDateRequired = false;
        orderNumRequired = false;
        // The order number is cleared each time so a value from the previous material is not
        // submitted.
        orderNumEt.setText(null);
        List<BaStorageBatchPropertyDetailDto> propertyDtos = materialDto.getPropertyDtos();
        for (int i = 0; i < propertyDtos.size(); i++) {
            BaStorageBatchPropertyDetailDto propertyDetailDto = propertyDtos.get(i);
            // Each property is matched by name, and its primary flag marks the field as required.
            if ("prodate".equals(propertyDetailDto.getProperty())) {//生产日期
                if (propertyDetailDto.getPrimary()) {//必填
                    productDateRequired = true;
                    productDateLl.setVisibility(View.VISIBLE);
                    //设置默认生产日期
                    if (primaryScanType.equals(scanName)) {
                        productDateDpv.setText(materialDto.getProDate());
                    } else {
                        productDateDpv.setText(findProDate(materialDto));
                    }
                } else {
                    productDateRequired = false;
                    productDateLl.setVisibility(View.GONE);
                }
            }
            if ("orderid".equals(propertyDetailDto.getProperty())) {//订单号
                if (propertyDetailDto.getPrimary()) {//必填
                    orderNumRequired = true;
                    orderNumLl.setVisibility(View.VISIBLE);
                    // The required order number is prefilled from the matching order line, and the
                    // operator can still edit it.
                    orderNumEt.setText(findOrderId(materialDto));
                } else {
                    orderNumRequired = false;
                    orderNumLl.setVisibility(View.GONE);
                }
            }

        }
    }

    private String findOrderId(MaterialDto materialDto) {
        String materialId = materialDto.getMaterialId();
        // Every matching line overwrites the result, so the last match across all orders wins. For
        // example, lines for one material with order ids X then Y give Y, and no match gives "".
        String orderId = "";
        for (int i = 0; i < scanInWareOrders.size(); i++) {
            ScanInWareOrderResponse scanInWareOrderResponse = scanInWareOrders.get(i);
            List<PoInfoDto> poInfoDtos = scanInWareOrderResponse.getPoInfoDtos();
            for (int index = 0; index < poInfoDtos.size(); index++) {
                List<PoItemDto> poItemDtos = poInfoDtos.get(index).getPoItemDtos();
                for (int j = 0; j < poItemDtos.size(); j++) {
                    PoItemDto poItemDto = poItemDtos.get(j);
                    if (materialId.equals(poItemDto.getMaterialId())) {
                        orderId = poItemDto.getOrderId();
                    }
                }
            }
        }
        return orderId;
    }

    @BindView(R.id.product_date_ll)
    LinearLayout productDateLl;

    /**
     * 找到该料号对应的生产日期
     */
    private String findProDate(MaterialDto materialDto) {
        String materialId = materialDto.getMaterialId();
        // This local variable shadows the field of the same name. As in findOrderId, the last
        // matching line's date is returned, or "" when no line matches.
        String productDate = "";
        for (int i = 0; i < scanInWareOrders.size(); i++) {
            ScanInWareOrderResponse scanInWareOrderResponse = scanInWareOrders.get(i);
            List<PoInfoDto> poInfoDtos = scanInWareOrderResponse.getPoInfoDtos();
            for (int index = 0; index < poInfoDtos.size(); index++) {
                List<PoItemDto> poItemDtos = poInfoDtos.get(index).getPoItemDtos();
                for (int j = 0; j < poItemDtos.size(); j++) {
                    PoItemDto poItemDto = poItemDtos.get(j);
                    if (materialId.equals(poItemDto.getMaterialId())) {
                        productDate = poItemDto.getProDate();
                    }
                }
            }
        }
        return productDate;
    }

    @OnClick({R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // The checks run in order and each failure stops at its own hint: container
                // present, container accepted, material response present, material selected,
                // quantity present, then the date and order number rules.
                String plate = plateEt.getText().toString();
                if (TextUtils.isEmpty(plate)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.plate_hint));
                    return;
                }
                // checkedPlate is set only when a plate check succeeds, so a plate in the field that
                // differs from the last accepted one is refused here.
                if (!TextUtils.equals(plate, checkedPlate)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.plate_right));
                    return;
                }
                // The response must hold at least one material, because the quantity is written
                // onto its first entry below.
                if (pnResponse == null || pnResponse.getMaterialDtos() == null || pnResponse.getMaterialDtos().size() == 0) {
                    ToastUtils2.showInfo(getResources().getString(R.string.please_scan_materiel));
                    return;
                }
                if (selectedMaterial == null) {
                    ToastUtils2.showInfo(getResources().getString(R.string.please_scan_materiel));
                    return;
                }
                String num = numEt.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.num_hint));
                    return;
                }
                //将数量设置入栈板的数量中
                pnResponse.getMaterialDtos().get(0).setStanPallQty(new BigDecimal(num));
                //生产日期不能晚于当前日期
                if (productDateRequired) {
                    productDate = productDateDpv.getText().toString();
                    // A date of today parses to its midnight, which is before the current time, so
                    // only future dates are rejected. If the text does not parse, the error is
                    // shown and submission stops.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = formatter.parse(productDate);
                        Date curDate = new Date();
                        boolean before = curDate.before(date);
                        if (before) {
                            ToastUtils2.showError(getResources().getString(R.string.product_date_cant_over_now_date));
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils2.showError(getResources().getString(R.string.choose_product_date));
                        return;
                    }
                } else {
                    // When the date is optional the field is emptied so no earlier date is
                    // forwarded.
                    productDate = "";
                }
                //订单号必填判断
                if (orderNumRequired) {
                    String tempOrderNum = orderNumEt.getText().toString();
                    if (TextUtils.isEmpty(tempOrderNum)) {
                        ToastUtils2.showInfo(getResources().getString(R.string.order_num_hint));
                        return;
                    }
                    // The value checked here is stored in orderNum for the bundle, while
                    // buildPutAwayItem reads the field again when building the items.
                    orderNum = tempOrderNum;
                } else
                    orderNum = "";
                // By this point all checks have passed, and submitPutAway does the allocation and
                // the navigation.
                submitPutAway(new BigDecimal(num), true);
                break;
        }
    }


    /**
     * 按订单行分配扫描数量，组建上架请求并跳转到下一页面
     */
    public void submitPutAway(BigDecimal scanNum, boolean autoSubmit) {
        // Collects every order line with the selected material id across all orders, in list
        // order; the allocation below fills them in that order.
        String materialId = selectedMaterial.getMaterialId();
        List<PoItemDto> poItemDtos = new ArrayList<>();
        for (int i = 0; i < scanInWareOrders.size(); i++) {
            ScanInWareOrderResponse scanInWareOrderResponse = scanInWareOrders.get(i);
            List<PoInfoDto> poInfoDtos = scanInWareOrderResponse.getPoInfoDtos();
            for (int index = 0; index < poInfoDtos.size(); index++) {
                List<PoItemDto> temPoItemDtos = poInfoDtos.get(index).getPoItemDtos();
                for (int j = 0; j < temPoItemDtos.size(); j++) {
                    PoItemDto poItemDto = temPoItemDtos.get(j);
                    if (materialId.equals(poItemDto.getMaterialId())) {
                        poItemDtos.add(poItemDto);
                    }
                }
            }
        }


        // Total outstanding need for this material. For example, lines needing 5 and 3 give 8, so
        // a scan of 9 is refused.
        BigDecimal totalNum = new BigDecimal(0);
        for (int i = 0; i < poItemDtos.size(); i++) {
            totalNum = totalNum.add(poItemDtos.get(i).getNeedQty());
        }
        // compareTo returns 1 here only when the scanned quantity is greater than the total need.
        if (scanNum.compareTo(totalNum) == 1) {//总数与所扫数量比对
            ToastUtils2.showError(getResources().getString(R.string.input_num_over));
            return;
        }
        // Greedy allocation. With needs 5 and 3 and a scan of 6, the first line gets 5 (1
        // remains), the second gets 1, and remaining reaches 0.
        BigDecimal remainingNum = scanNum;//剩余数量
        for (int i = 0; i < poItemDtos.size(); i++) {
            PoItemDto poItemDto = poItemDtos.get(i);
            BigDecimal poItemNum = poItemDto.getNeedQty();
            // Once the quantity is used up, later lines get no item at all.
            if (remainingNum.compareTo(new BigDecimal(0)) == 0) {//当剩余数量为0时，停止循环
                break;
            }
            if (remainingNum.compareTo(poItemNum) == 0
                    || remainingNum.compareTo(poItemNum) == -1) {//剩余量少于等于当前需求量
                // setScanQty writes to the PoItemDto objects held in scanInWareOrders, so the
                // scanned amounts stay on those shared order lines after this call.
                poItemDto.setScanQty(remainingNum);
                remainingNum = new BigDecimal(0);
                CreatePutAwayItem putAwayItem = buildPutAwayItem(poItemDto, materialId);
                putAwayItems.add(putAwayItem);
            } else if (remainingNum.compareTo(poItemNum) == 1) {//剩余量大于当前需求量
                poItemDto.setScanQty(poItemDto.getNeedQty());
                // A line is filled to its full need and the rest carries on to the next line. The
                // earlier total check makes sure the last line reached can absorb what remains.
                remainingNum = remainingNum.subtract(poItemNum);
                CreatePutAwayItem putAwayItem = buildPutAwayItem(poItemDto, materialId);
                putAwayItems.add(putAwayItem);
            }
        }
        //组建请求数据putAwayItems
        LTKOrderSubmitRequest submitRequest = new LTKOrderSubmitRequest();
        // The container is the accepted one, which onViewClicked has already matched against the
        // field text.
        submitRequest.setContainerId(checkedPlate);
        submitRequest.setPutAwayItems(putAwayItems);
        // A null request id from the container check is sent as an empty string.
        submitRequest.setRequestId(plateResponse.getRequestId() == null ? "" : plateResponse.getRequestId());

        // The scan results, the selected scan type name and the built request are all passed to
        // the next screen.
        Bundle bundle = new Bundle();
        bundle.putString(plateExtraKey, checkedPlate);
        bundle.putString(pnExtraKey, scanPn);
        bundle.putSerializable(orderCheckPnResponseKey, pnResponse);
        bundle.putSerializable(checkPlateResponseKey, plateResponse);
        bundle.putString(dateKey, productDate);
        bundle.putString(orderIdKey, orderNum);
        bundle.putString(scanTypeKey, (String) scanTypeSp.getSelectedItem());
        bundle.putSerializable("ltkOrderSubmitRequest", submitRequest);
        // Request code 0 is what onActivityResult matches when the next screen returns.
        jumpActivityForResult(mContext, OrderReceiveScanStationActivity.class, 0, bundle);

    }

    /**
     * Copies the line's identifiers and its allocated scanQty into a new item. The area and
     * quality values are fixed constants, and pn is set to the material id.
     */
    public CreatePutAwayItem buildPutAwayItem(PoItemDto poItemDto, String materialId) {
        CreatePutAwayItem putAwayItem = new CreatePutAwayItem();
        putAwayItem.setArea(1);
        putAwayItem.setPn(materialId);
        putAwayItem.setPoId(poItemDto.getPoId());
        putAwayItem.setPoItem(poItemDto.getItem());
        putAwayItem.setPoItemId(poItemDto.getItemId());
        putAwayItem.setMaterialId(poItemDto.getMaterialId());
        putAwayItem.setMaterialName(poItemDto.getMaterialName());
        putAwayItem.setScanQty(poItemDto.getScanQty());
        putAwayItem.setMaterialQuality("0");
        //可选属性填充值
        if (productDateRequired) {
            putAwayItem.setProDate(productDateDpv.getText().toString());
        }
        if (orderNumRequired) {
            putAwayItem.setOrderId(orderNumEt.getText().toString());
        }
        return putAwayItem;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 0 is handled; other results leave the form as
        // it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // "0" keeps the form as it is, ready for another scan on the same container.
                    // "1" resets it for a new container.
                    String ifClear = data.getStringExtra("ifClear");
                    if (TextUtils.equals("0", ifClear)) {

                    } else if (TextUtils.equals("1", ifClear)) {
                        putAwayItems.clear();
                        plateEt.setText(null);
                        // Resetting the accepted container together with the field forces a new
                        // container check before the next confirm.
                        checkedPlate = "";
                        plateEt.requestFocus();
                        scanNumEt.setText(null);
                        // With pnResponse null, onViewClicked refuses to confirm until a material
                        // is scanned again.
                        pnResponse = null;
                        productDateDpv.setText(null);
                        materielNameTv.setText(null);
                        numEt.setText(null);
                    }
                    break;

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Emptied whenever the activity comes back to the foreground, such as after returning from
        // the next screen, so a later confirm starts with no items.
        putAwayItems.clear();
    }
}
