/*
 * Lets the user scan barcodes for one box of an outbound order and builds the list of split-box
 * rows shown in a RecyclerView. initView reads the box and order ids from the intent, restores any
 * list saved earlier under the box id, and wires the radio buttons, scan button, Enter key and
 * confirm button. Each scan goes through scanValue, which posts the value with the current
 * scanType to the server and merges the returned rows into splitBoxes. saveAndFinish writes the
 * list and its summed quantity back under the box id and closes the screen.
 */
package com.sylavik.k3.wms.ui.stockout.combinedpackingbox;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanRequest;
import com.sylavik.k3.wms.model.CombinedPackingBoxScanResponse;
import com.sylavik.k3.wms.ui.stockout.combinedpackingbox.adapter.CombinedPackingBoxScanAdapter;
import com.sylavik.k3.wms.util.SpHelper;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 合箱扫描
 */
public class CombinedPackingBoxScanActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.acpbs_box)
    TextView acpbsBox;
    @BindView(R.id.acpbs_rb_box)
    RadioButton acpbsRbBox;
    @BindView(R.id.acpbs_rb_without_SN)
    RadioButton acpbsRbWithoutSN;
    @BindView(R.id.acpbs_rb_SN)
    RadioButton acpbsRbSN;
    @BindView(R.id.acpbs_rb_QR)
    RadioButton acpbsRbQR;
    @BindView(R.id.acpbs_scan_et)
    NoAutoPopInputMethodEditText acpbsScanEt;
    @BindView(R.id.acpbs_scan_bt)
    Button acpbsScanBt;
    @BindView(R.id.acpbs_rv)
    RecyclerView acpbsRv;
    @BindView(R.id.acpbs_bt)
    Button acpbsBt;
    /**
     * Scan mode sent with each request, set by onCheckedChanged: 2 is box, 3 is SN, 4 is without
     * SN and 5 is QR. It starts at 2, the value the box button sets.
     */
    private int scanType = 2;
    private String orderId;
    private String boxId;
    /**
     * Rows shown by the adapter; this same list instance is handed to the adapter, so changes only
     * need notifyDataSetChanged.
     */
    private List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean> splitBoxes;
    /**
     * Raw values accepted since this screen opened, used to reject repeat scans; it is not rebuilt
     * from the saved rows.
     */
    private List<String> scannedValues;
    private CombinedPackingBoxScanAdapter adapter;
    /**
     * True while a scan request is in flight; both callbacks reset it so the next scan can be
     * sent.
     */
    private boolean requesting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combined_packing_box_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // The caller must supply these extras; boxId also serves as the storage key for saved
        // rows.
        boxId = extras.getString("boxID");
        orderId = extras.getString("orderID");
        acpbsBox.setText("当前箱号：" + boxId);
        acpbsRbBox.setOnCheckedChangeListener(this);
        acpbsRbSN.setOnCheckedChangeListener(this);
        acpbsRbWithoutSN.setOnCheckedChangeListener(this);
        acpbsRbQR.setOnCheckedChangeListener(this);
        scannedValues = new ArrayList<>();
        splitBoxes = new ArrayList<>();
        // Restores rows saved by saveAndFinish for this box, so reopening the same box continues
        // the list.
        String savedJson = SpHelper.getDefault().getString(boxId);
        if (!TextUtils.isEmpty(savedJson)) {
            Gson gson = new Gson();
            splitBoxes.addAll(gson.fromJson(savedJson, new TypeToken<List<CombinedPackingBoxScanResponse.SplitBoxScanDtosBean>>() {
            }.getType()));
        }
        adapter = new CombinedPackingBoxScanAdapter(mContext, splitBoxes);
        acpbsRv.setAdapter(adapter);
        acpbsRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Both buttons route their clicks to onClick below.
        acpbsScanBt.setOnClickListener(this);
        acpbsBt.setOnClickListener(this);
        acpbsScanEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers a scan, so a single press sends once; other
                // keys fall through to normal editing.
                if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_UP){
                    scanValue(acpbsScanEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void scanValue(String scanValue) {
        if (TextUtils.isEmpty(scanValue)) {
            ToastUtils2.showWarning(R.string.please_input);
            return;
        }
        // The field is cleared before the duplicate and busy checks, so a rejected or ignored
        // value must be scanned again.
        acpbsScanEt.setText("");
        if(isAlreadyScanned(scanValue)){
            ToastUtils2.showWarning("该条数据已被扫描！");
            return;
        }
        // A value scanned while a request is pending is dropped without a message.
        if(requesting){
            return;
        }
        requesting = true;
        CombinedPackingBoxScanRequest request = new CombinedPackingBoxScanRequest();
        request.setOrderId(orderId);
        request.setScanValue(scanValue);
        request.setType(scanType);
        BaseRequest<CombinedPackingBoxScanRequest> requestBaseRequest = new BaseRequest<>("AppSplitBox");
        requestBaseRequest.setData(request);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().scanCombinedPackingBox(requestBaseRequest)
                .enqueue(new ResultCallback(new ApiCallback<CombinedPackingBoxScanResponse>() {
                    @Override
                    protected void onSuccess(CombinedPackingBoxScanResponse combinedPackingBoxScanResponse) {
                        dismissProgressDialog();
                        requesting = false;
                        // Any exception thrown while merging is logged and shown as a warning;
                        // requesting was already reset above, so scanning can continue.
                        try {
                            // A null response, an empty row list or a first row without an id
                            // counts as no data; only the first row's id is checked.
                            if (combinedPackingBoxScanResponse == null || combinedPackingBoxScanResponse.getSplitBoxScanDtos().size() < 1 || combinedPackingBoxScanResponse.getSplitBoxScanDtos().get(0).getId() == null) {
                                ToastUtils2.showError(R.string.no_data);
                                return;
                            }
                            for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean bean : combinedPackingBoxScanResponse.getSplitBoxScanDtos()) {
                                // In box mode, every returned row is flagged as a box row before
                                // merging.
                                if (scanType == 2) {
                                    bean.setBox(true);
                                }
                            }
                            // Customer JHW switches the adapter to batch mode, where rows are
                            // matched by id and batch together; any other customer uses the normal
                            // merge below.
                            if ("JHW".equals(combinedPackingBoxScanResponse.getCustId())) {
                                // 批号模式
                                for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean scanDtosBean : combinedPackingBoxScanResponse.getSplitBoxScanDtos()) {
                                    scanDtosBean.setScanType(scanType);
                                    // Batch rows are keyed by id and batch id, compared separately.
                                    // Rows already in the list are skipped.
                                    String id = String.valueOf(scanDtosBean.getId());
                                    // String.valueOf turns a null batch id into the text null, so
                                    // two rows with no batch id compare equal.
                                    String batch = String.valueOf(scanDtosBean.getBatchId());
                                    boolean isExist = false;
                                    for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean splitBox : splitBoxes) {
                                        String existingId = String.valueOf(splitBox.getId());
                                        if (id.equals(existingId) && batch.equals(String.valueOf(splitBox.getBatchId()))) {
                                            isExist = true;
                                        }
                                    }
                                    if (!isExist) {
                                        splitBoxes.add(scanDtosBean);
                                        // The scanned value is recorded only if at least one
                                        // returned row was new; a scan whose rows all exist
                                        // already can be repeated.
                                        scannedValues.add(scanValue);
                                    }
                                }
                                adapter.setBatchMode(true);
                            } else {
                                // 正常模式
                                for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean scanDtosBean : combinedPackingBoxScanResponse.getSplitBoxScanDtos()) {
                                    scanDtosBean.setScanType(scanType);
                                    // In SN mode, the scanned value itself becomes the row's
                                    // serial list, ready to be appended to a matching row.
                                    if (scanType == 3) {
                                        scanDtosBean.setSns(Collections.singletonList(scanValue));
                                    }
                                    String id = scanDtosBean.getId();
                                    boolean isExist = false;
                                    int index = -1;
                                    if (splitBoxes != null && splitBoxes.size() > 0) {
                                        for (int i = 0; i < splitBoxes.size(); i++) {
                                            // A row with the same id always counts as existing.
                                            // Its index is kept for merging only when both rows
                                            // were scanned in the same mode and that mode is 3 or
                                            // 5.
                                            if (id.equals(splitBoxes.get(i).getId())) {
                                                if (scanType == splitBoxes.get(i).getScanType() &&
                                                        (splitBoxes.get(i).getScanType() == 3 || splitBoxes.get(i).getScanType() == 5)) {
                                                    isExist = true;
                                                    index = i;
                                                    break;
                                                }
                                                isExist = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!isExist) {
                                        splitBoxes.add(scanDtosBean);
                                        scannedValues.add(scanValue);
                                    } else {
                                        // Example: an existing SN row A with qty 1 and sns [x],
                                        // plus a new scan of A with qty 1 and sns [y], becomes qty
                                        // 2 with sns [x, y]. With index -1, the existing row is
                                        // left unchanged.
                                        if (index >= 0) {
                                            int qty = scanDtosBean.getQty() + splitBoxes.get(index).getQty();
                                            splitBoxes.get(index).setQty(qty);
                                            // 采用追加模式对SN列表进行累加
                                            List<String> sns = new ArrayList<>(splitBoxes.get(index).getSns());
                                            sns.addAll(scanDtosBean.getSns());
                                            splitBoxes.get(index).setSns(sns);
                                        }
                                        // In normal mode the value is recorded even when the row
                                        // already existed, so it cannot be scanned again.
                                        scannedValues.add(scanValue);
                                    }
                                }
                                adapter.setBatchMode(false);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                            ToastUtils2.showWarning(e.getMessage());
                        }
                    }

                    @Override
                    protected void showError(ApiError e) {
                        // Errors from the call clear the busy flag too; otherwise every later scan
                        // would be ignored.
                        super.showError(e);
                        dismissProgressDialog();
                        ToastUtils2.showError(e.getMessage());
                        requesting = false;
                    }
                }));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Clicks go to the base class first, then the two buttons this screen wires are handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.acpbs_scan_bt:
                scanValue(acpbsScanEt.getText().toString().trim());
                break;
            case R.id.acpbs_bt:
                saveAndFinish();
                break;
        }
    }

    private void saveAndFinish() {
        // The whole list is stored as JSON under boxId, which initView reads back on the next
        // visit.
        SpHelper.getDefault().putString(boxId, new Gson().toJson(splitBoxes));
        int totalQty = 0;
        for (CombinedPackingBoxScanResponse.SplitBoxScanDtosBean splitBox : splitBoxes) {
            totalQty = totalQty + splitBox.getQty();
        }
        // The summed quantity is stored under boxId followed by num; for rows with qty 3 and 2 it
        // stores 5.
        SpHelper.getDefault().putInt(boxId + "num", totalQty);
        mContext.finish();
    }

    private boolean isAlreadyScanned(String scanValue) {
        for (String s : scannedValues) {
            if (scanValue.equals(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (isChecked) {
            if (id == R.id.acpbs_rb_box) {
                scanType = 2;
            } else if (id == R.id.acpbs_rb_SN) {
                scanType = 3;
            } else if (id == R.id.acpbs_rb_without_SN) {
                scanType = 4;
            } else if (id == R.id.acpbs_rb_QR) {
                scanType = 5;
            }
        }
    }

}
