/*
 * Lets the operator scan the serial numbers of one material of an order and submit them. orderId
 * and the material come as extras from the pick-order screen. The PN entered first must exactly
 * equal materialInfo.getRemark1(). Only after that are the scan field, add button, list, count and
 * submit button shown. Accepted barcodes go into snList without duplicates, and tapping a row
 * removes it. Submit sends one material entry with the trimmed PN and snList for orderId, and the
 * screen closes only when the server answers with code 200.
 */
package com.sylavik.k3.wms.ui.stockout.batchreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.KMJGetMaterialInfoResponse;
import com.sylavik.k3.wms.model.KMJScanSubmitRequest;
import com.sylavik.k3.wms.model.KMJScanSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.batchreview.adapter.KMJScanSNAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class KMJScanSNActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.kmj_pick_pn_layout)
    LinearLayout kmjPickPnLayout;//PN布局
    @BindView(R.id.kmj_pick_pn)
    NoAutoPopInputMethodEditText kmjPickPn;//PN码
    @BindView(R.id.kmj_pick_scan)
    NoAutoPopInputMethodEditText kmjPickScan;//扫描条码
    @BindView(R.id.kmj_pick_bt)
    Button kmjPickBt;//添加
    @BindView(R.id.kmj_pick_rv)
    RecyclerView kmjPickRv;
    @BindView(R.id.kmj_pick_count)
    TextView kmjPickCount;//复核数
    @BindView(R.id.kmj_pick_sum)
    TextView kmjPickSum;//复核总数
    @BindView(R.id.kmj_pick_submit)
    Button kmjPickSubmit;//提交

    /**
     * The adapter shows this list, and after every change the count label and notifyDataSetChanged
     * are updated together, so the count always matches the rows.
     */
    List<String> snList = new ArrayList<>();//SN数据

    KMJScanSNAdapter adapter;

    private String orderId;//单据ID
    /**
     * Provides getQty for the total label, getRemark1 for the PN check, and the id and name fields
     * used by submit.
     */
    private KMJGetMaterialInfoResponse.DataBean materialInfo;//物料信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // KMJScanSNActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kmj_scan_sn;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderID");
        // Both extras are required; materialInfo is read on the very next line, so a missing
        // "materialInfo" extra fails there.
        materialInfo = new Gson().fromJson(intent.getStringExtra("materialInfo"), KMJGetMaterialInfoResponse.DataBean.class);
        kmjPickSum.setText("复核总数：" + materialInfo.getQty());
        kmjPickPn.setOnKeyListener(this);
        kmjPickScan.setOnKeyListener(this);
        kmjPickBt.setOnClickListener(this);
        kmjPickSubmit.setOnClickListener(this);
        adapter = new KMJScanSNAdapter(this, snList);
        kmjPickRv.setAdapter(adapter);
        kmjPickRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(position -> {
            // The int argument makes this remove the element at that index, not a matching string
            // value.
            snList.remove(position);
            kmjPickCount.setText("复核数：" + snList.size());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @OnClick({R.id.kmj_pick_bt, R.id.kmj_pick_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kmj_pick_bt://添加
                String scan = kmjPickScan.getText().toString();
                if (TextUtils.isEmpty(scan)) {
                    ToastUtils2.showInfo(getResources().getString(R.string.please_scan));
                    return;
                }
                // A barcode is accepted if it contains a comma, whatever its length, or if it is
                // exactly 18 characters long. "ABC" is rejected, while "ABC,DEF" is accepted as
                // two codes.
                if (scan.indexOf(",") != -1 || scan.length() == 18) {
                    addSnCodes(scan);
                } else {
                    ToastUtils2.showInfo("扫描条码不符合规范！");
                    return;
                }
                // A rejected barcode is left in the field; only addSnCodes clears it.
                break;
            case R.id.kmj_pick_submit://提交
                submit();
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of Enter is acted on and consumed; the key-down returns false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.kmj_pick_pn://PN码
                    String pn = kmjPickPn.getText().toString();
                    if (TextUtils.isEmpty(pn)) {
                        ToastUtils2.showInfo(R.string.please_scan);
                        return true;
                    } else if (!pn.equals(materialInfo.getRemark1())) {
                        ToastUtils2.showWarning("PN码扫描错误！");
                        return true;
                    } else {
                        // The PN row is hidden once the PN matches, so it cannot be changed on
                        // this screen afterwards.
                        kmjPickPnLayout.setVisibility(View.GONE);
                        kmjPickScan.setVisibility(View.VISIBLE);
                        kmjPickBt.setVisibility(View.VISIBLE);
                        kmjPickRv.setVisibility(View.VISIBLE);
                        kmjPickCount.setVisibility(View.VISIBLE);
                        kmjPickSubmit.setVisibility(View.VISIBLE);
                        // Focus moves to the scan field so that the next scanner input lands
                        // there.
                        kmjPickScan.requestFocus();
                    }
                    break;
                case R.id.kmj_pick_scan://扫描SN条码
                    String scan = kmjPickScan.getText().toString();
                    if (TextUtils.isEmpty(scan)) {
                        ToastUtils2.showInfo(R.string.please_scan);
                        return true;
                    } else if (scan.indexOf(",") != -1 || scan.length() == 18) {
                        addSnCodes(scan);
                    } else {
                        ToastUtils2.showInfo("扫描条码不符合规范！");
                        return true;
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 添加SN码
     */
    private void addSnCodes(String sn) {
        // String.split drops trailing empty pieces, so "A12," yields only "A12".
        String[] split = sn.split(",");
        // Each piece is compared against the list as it grows, so pieces added earlier in the
        // same scan count too, also into an empty list. A match shows an error and skips only that
        // piece. Example: list [A,B] and scan "B,C" gives [A,B,C] and one error toast.
        for (String piece : split) {
            if (snList.contains(piece)) {
                ToastUtils2.showError("条码重复！");
            } else {
                snList.add(piece);
            }
        }
        kmjPickCount.setText("复核数：" + snList.size());
        adapter.notifyDataSetChanged();
        // The field is cleared after every accepted scan, even if each piece was a duplicate.
        kmjPickScan.setText("");
    }

    /**
     * 提交
     */
    private void submit() {
        // snList is sent as it stands, whatever its size, and it is not compared with the total
        // quantity here.
        List<KMJScanSubmitRequest.MaterialInfoBean> materialInfos = new ArrayList<>();
        KMJScanSubmitRequest.MaterialInfoBean materialInfoBean = new KMJScanSubmitRequest.MaterialInfoBean();
        materialInfoBean.setMaterialId(materialInfo.getMaterialId());
        materialInfoBean.setMaterialName(materialInfo.getMaterialName());
        // The PN is trimmed here, while the check in onKey compared the untrimmed text.
        materialInfoBean.setPn(kmjPickPn.getText().toString().trim());
        materialInfoBean.setExtMaterialId(materialInfo.getExtMaterialId());
        materialInfoBean.setSnList(snList);
        materialInfos.add(materialInfoBean);
        submitMaterials(materialInfos);
    }

    /**
     * 提交物料
     *
     * @param materialInfos 物料信息
     */
    private void submitMaterials(List<KMJScanSubmitRequest.MaterialInfoBean> materialInfos) {
        showProgressDialog(R.string.in_progress);
        KMJScanSubmitRequest request = new KMJScanSubmitRequest();
        request.setOrderId(orderId);
        request.setMaterialInfo(materialInfos);
        BaseRequest<KMJScanSubmitRequest> baseRequest = new BaseRequest<>("CheckKmjBillCallBackImpl");
        baseRequest.setData(request);
        ServiceHolder.getService().kmjScanSubmit(baseRequest).enqueue(new ResultCallback(new ApiCallback<KMJScanSubmitResponse>() {
            @Override
            protected void onSuccess(KMJScanSubmitResponse kmjScanSubmitResponse) {
                dismissProgressDialog();
                // On any other code the screen stays open with snList intact, so the same submit
                // can be tried again.
                if (kmjScanSubmitResponse.getCode() == 200) {
                    ToastUtils2.showSuccess("复核成功！");
                    KMJScanSNActivity.this.finish();
                } else {
                    ToastUtils2.showError(kmjScanSubmitResponse.getMsg());
                }
            }

            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

}
