/*
 * Records a material stock count. The operator scans a material code, then either types a quantity
 * for stock without serial numbers or scans serial numbers one at a time, and each entry is put at
 * the front of scanItems, which the list adapter shows. Header text and submission values come
 * from the launching Intent's extras, and supplier choices come from a string-array resource. The
 * radio buttons switch which input row is visible, and releasing Enter on the three edit texts
 * drives the scan flow. Entries can be deleted or given a supplier, and submit turns scanItems
 * into one request, clearing the list only when the server reports success.
 */
package com.sylavik.k3.wms.ui.warehousing.MaterialInventory;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.MaterialCheckScanSubmitRequest;
import com.sylavik.k3.wms.model.MaterialCheckScanSubmitResponse;
import com.sylavik.k3.wms.ui.warehousing.MaterialInventory.model.MaterialScanItem;
import com.sylavik.k3.wms.ui.warehousing.MaterialInventory.adapter.MaterialCheckScanSNAdapter;
import com.sylavik.k3.wms.util.DbDataUtils;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 物料盘点*/
public class MaterialCheckScanActivity extends BaseToolbarActivity implements View.OnKeyListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.material_check_scan_acquisitionTask_text)
    TextView materialCheckScanAcquisitionTaskText;
    @BindView(R.id.material_check_scan_factory_text)
    TextView materialCheckScanFactoryText;
    @BindView(R.id.material_check_scan_pn_ll)
    LinearLayout materialCheckScanPnLl;
    @BindView(R.id.material_check_scan_et)
    NoAutoPopInputMethodEditText materialCheckScanEt;
    @BindView(R.id.material_check_scan_without_SN_rb)
    RadioButton materialCheckScanWithoutSNRb;
    @BindView(R.id.material_check_scan_SN_rb)
    RadioButton materialCheckScanSNRb;
    @BindView(R.id.material_check_scan_sn_sum_et)
    NoAutoPopInputMethodEditText materialCheckScanSnSumEt;
    @BindView(R.id.material_check_scan_no_sn_ll)
    LinearLayout materialCheckScanNoSnLl;
    @BindView(R.id.material_check_scan_sn_et)
    NoAutoPopInputMethodEditText materialCheckScanSnEt;
    @BindView(R.id.material_check_scan_sn_ll)
    LinearLayout materialCheckScanSnLl;
    @BindView(R.id.material_check_scan_ll)
    LinearLayout materialCheckScanLl;
    @BindView(R.id.material_check_scan_sn_rv)
    RecyclerView materialCheckScanSnRv;
    @BindView(R.id.material_check_scan_submit_btn)
    Button materialCheckScanSubmitBtn;
    @BindView(R.id.material_check_scan_ware_text)
    TextView materialCheckScanWareText;
    @BindView(R.id.material_check_scan_count)
    TextView materialCheckScanCount;
    @BindView(R.id.material_check_scan_sn_sum_bt)
    Button materialCheckScanSnSumBt;
    /**
     * Holds the same list object as scanItems, so every add, remove or clear on that list must be
     * followed by notifyDataSetChanged to show up.
     */
    MaterialCheckScanSNAdapter snAdapter;
    /**
     * Newest entry first, because every add inserts at index 0; adapter positions index straight
     * into this list.
     */
    List<MaterialScanItem> scanItems;
    /**
     * Supplier names in resource order, used as the dialog spinner's items.
     */
    List<String> supplierNames;
    /**
     * Maps a displayed supplier name to its id; a repeated name keeps the id of its last resource
     * entry.
     */
    HashMap<String, String> supplierIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_check_scan;
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Each missing key falls back to an empty string; the four values fill the header and are
        // later passed, in this order, to submitCheck.
        String collectId = extras.getString("factoryId", "");
        String custName = extras.getString("factoryName", "");
        String placeId = extras.getString("acquisitionTaskID", "");
        String collectName = extras.getString("collectionPlan", "");
        materialCheckScanFactoryText.setText(custName);
        materialCheckScanAcquisitionTaskText.setText(collectName);
        materialCheckScanWareText.setText(placeId);
        supplierNames = new ArrayList<>();
        supplierIds = new HashMap<>();
        // Each entry is split on "_" with the id before and the name after, e.g. "07_Alpha" adds
        // "Alpha" to the names and maps "Alpha" to "07".
        String[] strings= getResources().getStringArray(R.array.materialCheckScanList);
        for (int i=0;i<strings.length;i++){
            String[] split = strings[i].split("_");
            supplierNames.add(split[1]);
            supplierIds.put(split[1],split[0]);
        }
        scanItems = new ArrayList<>();
        snAdapter = new MaterialCheckScanSNAdapter(this, scanItems);
        materialCheckScanSnRv.setAdapter(snAdapter);
        materialCheckScanSnRv.setLayoutManager(new LinearLayoutManager(this));
        // Both radio buttons share onCheckedChanged, and all three inputs share onKey, which tells
        // them apart by view id.
        materialCheckScanSNRb.setOnCheckedChangeListener(this);
        materialCheckScanWithoutSNRb.setOnCheckedChangeListener(this);
        materialCheckScanEt.setOnKeyListener(this);
        materialCheckScanSnSumEt.setOnKeyListener(this);
        materialCheckScanSnEt.setOnKeyListener(this);
        //页面创建时就使其获取焦点
        materialCheckScanEt.requestFocus();
        // The adapter reports positions in scanItems for the supplier and delete actions.
        snAdapter.setListener(new MaterialCheckScanSNAdapter.OnSnActionListener() {
            @Override
            public void onBatchClick(int position) {
                showSupplierDialog(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the entry, then refreshes the count label and the list so both match the
                // new size.
                scanItems.remove(position);
                materialCheckScanCount.setText("数量：" + scanItems.size());
                snAdapter.notifyDataSetChanged();
            }
        });
        // Adds one entry without a serial number: it needs a material code and a quantity, e.g.
        // code "P1" with quantity "5" puts an item named P1 with quantity 5 at the top. The
        // quantity field is not cleared afterwards.
        materialCheckScanSnSumBt.setOnClickListener(v -> {
            //先隐藏键盘
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            String pn = materialCheckScanEt.getText().toString().trim();
            if (TextUtils.isEmpty(pn)) {
                ToastUtils2.showWarning(R.string.please_scan_materiel);
                return;
            }
            String sum = materialCheckScanSnSumEt.getText().toString().trim();
            if (TextUtils.isEmpty(sum)) {
                ToastUtils2.showWarning(R.string.px_input_num);
                return;
            }
            MaterialScanItem item = new MaterialScanItem();
            item.setName(pn);
            item.setQuantity(Integer.parseInt(sum));
            scanItems.add(0, item);
            snAdapter.notifyDataSetChanged();
            materialCheckScanCount.setText("数量：" + scanItems.size());
            //输入耗材名称，自动获取焦点进入
            materialCheckScanEt.requestFocus();
        });
        // An empty list is refused before any request is built.
        materialCheckScanSubmitBtn.setOnClickListener(v -> {
            if (scanItems.size() < 1) {
                ToastUtils2.showWarning(R.string.submit_data_no_empty);
                return;
            }
            submitCheck(collectId, custName, placeId, collectName);
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires for the button being unchecked; only the newly checked one acts, so each
        // switch shows one row, hides the other and focuses its input.
        int id = buttonView.getId();
        if (isChecked) {
            if (id == R.id.material_check_scan_SN_rb) {
                materialCheckScanSnLl.setVisibility(View.VISIBLE);
                materialCheckScanNoSnLl.setVisibility(View.GONE);
                materialCheckScanSnEt.requestFocus();

            } else if (id == R.id.material_check_scan_without_SN_rb) {
                materialCheckScanSnLl.setVisibility(View.GONE);
                materialCheckScanNoSnLl.setVisibility(View.VISIBLE);
                materialCheckScanSnSumEt.requestFocus();
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter is handled; other keys and the press itself fall through to
        // the false return so the view handles them normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            switch (v.getId()) {
                //耗材编码:
                case R.id.material_check_scan_et:
                    String materialCode = materialCheckScanEt.getText().toString().trim();
                    if (TextUtils.isEmpty(materialCode)) {
                        ToastUtils2.showWarning(R.string.please_scan_materiel);
                        return true;
                    }
                    // Enter on the material code moves focus to the quantity field, making it
                    // focusable first.
                    materialCheckScanSnSumEt.setFocusable(true);
                    materialCheckScanSnSumEt.setFocusableInTouchMode(true);
                    materialCheckScanSnSumEt.requestFocus();
                    break;
                //点击扫描的控件
                case R.id.material_check_scan_sn_et:
                    //先隐藏键盘
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(), 0);
                    }
                    // A serial entry needs both the current material code and a serial number.
                    String pn = materialCheckScanEt.getText().toString().trim();
                    if (TextUtils.isEmpty(pn)) {
                        ToastUtils2.showWarning(R.string.please_scan_materiel);
                        return true;
                    }
                    String sn = materialCheckScanSnEt.getText().toString().trim();
                    if (TextUtils.isEmpty(sn)) {
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }
                    // A duplicate is matched by serial number alone, across entries of every
                    // material.
                    boolean duplicate = false;
                    for (MaterialScanItem scanned : scanItems) {
                        if (sn.equals(scanned.getSn())) {
                            duplicate = true;
                        }
                    }
                    if (duplicate) {
                        ToastUtils2.showWarning("重复扫描！");
                        return true;
                    }
                    MaterialScanItem item = new MaterialScanItem();
                    item.setName(pn);
                    // Each serial-number entry counts as quantity 1.
                    item.setQuantity(1);
                    item.setSn(sn);
                    scanItems.add(0, item);
                    snAdapter.notifyDataSetChanged();
                    materialCheckScanCount.setText("数量：" + scanItems.size());
                    //延时10ms让SN输入框重新获取焦点并全选
                    materialCheckScanSnEt.postDelayed(() -> focusSnInput(), 10);
                    break;
            }
        }
        // Returns true only on the early warnings, so those Enter releases are consumed.
        return false;
    }

    private void focusSnInput() {
        materialCheckScanSnEt.setFocusable(true);
        materialCheckScanSnEt.setFocusableInTouchMode(true);
        materialCheckScanSnEt.selectAll();
        materialCheckScanSnEt.requestFocus();
    }

    /**
     * Opens a dialog to attach a supplier to the entry at position; the choice is stored only when
     * the dialog's button is pressed.
     */
    private void showSupplierDialog(int position) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.alertdialog_material_check_scan, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        dialog.show();
        Spinner sp = inflate.findViewById(R.id.alertdialog_material_check_scan_sp);
        // Looked up inside the dialog's own view, so this is the dialog's button even though it
        // shares an id with the activity's submit button.
        Button submit = inflate.findViewById(R.id.material_check_scan_submit_btn);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_view, supplierNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(arrayAdapter);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The id mapped from the selected name is saved as the item's batch number, which
                // submitCheck sends as its batch code.
                scanItems.get(position).setBatchNo(supplierIds.get(sp.getSelectedItem()));
                ToastUtils2.showSuccess("选择供应商：" + sp.getSelectedItem());
            }
        });
    }

    /**
     * Builds one request from the header values, the logged-in user's warehouse id and name, and
     * one data row per entry in scanItems.
     */
    private void submitCheck(String collectId, String custName, String placeId, String collectName) {
        MaterialCheckScanSubmitRequest request = new MaterialCheckScanSubmitRequest();
        request.setCollectId(collectName);
        request.setCustId(collectId);
        request.setCustName(custName);
        request.setHouseId(DbDataUtils.getUser().getHouseId());
        request.setHouseName(DbDataUtils.getUser().getHouseName());
        request.setPlaceId(placeId);
        List<MaterialCheckScanSubmitRequest.MatterDatasBean> datas = new ArrayList<>();
        for (MaterialScanItem bean : scanItems) {
            MaterialCheckScanSubmitRequest.MatterDatasBean data = new MaterialCheckScanSubmitRequest.MatterDatasBean();
            data.setPn(bean.getName());
            // Both kinds of entry put their quantity here, so a serial-number row always sends 1.
            data.setNoSn(bean.getQuantity());
            // A missing batch number or serial number is sent as an empty string.
            data.setBatchCode(TextUtils.isEmpty(bean.getBatchNo()) ? "" : bean.getBatchNo());
            data.setYesSn(TextUtils.isEmpty(bean.getSn()) ? "" : bean.getSn());
            datas.add(data);
        }
        request.setMatterDatas(datas);
        postCheckRequest(request);

    }

    private void postCheckRequest(MaterialCheckScanSubmitRequest request) {
        showProgressDialog(R.string.in_progress);
        // Wraps the payload in a BaseRequest labelled with a string identifier, then sends it
        // asynchronously; the progress dialog stays up until a callback dismisses it.
        BaseRequest<MaterialCheckScanSubmitRequest> req = new BaseRequest<>("AppMatterCheckImpl");
        req.setData(request);
        ServiceHolder.getService().submitMaterialCheckScan(req)
                .enqueue(new ResultCallback(new ApiCallback<MaterialCheckScanSubmitResponse>() {
                    @Override
                    protected void onSuccess(MaterialCheckScanSubmitResponse response) {
                        // On success the list, count, quantity and serial inputs are cleared,
                        // while the material code text stays for the next round.
                        dismissProgressDialog();
                        ToastUtils2.showSuccess("提交成功！");
                        materialCheckScanEt.requestFocus();
                        materialCheckScanSnSumEt.setText("");
                        materialCheckScanSnEt.setText("");
                        scanItems.clear();
                        snAdapter.notifyDataSetChanged();
                        materialCheckScanCount.setText("数量：" + scanItems.size());
                    }


                    @Override
                    protected void showError(ApiError error) {
                        // On failure the entries are kept, so the same list can be submitted
                        // again.
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }
}
