/*
 * Runs the scan step of a dump task: the task id and its item lines arrive as intent extras, the
 * operator scans a box number or SN, and the server returns the storages for that value, which are
 * then allocated against the matching item lines. The item list is shared with the RecyclerView
 * adapter, so quantity changes made while allocating show once the adapter is notified. Scanned
 * storages build up in scannedStorages. That list blocks duplicate scans and, on submit, is
 * grouped by item number into the submit request. A successful submit closes the screen, and back
 * asks for confirmation before leaving.
 */
package com.sylavik.k3.wms.ui.warehousing.dump;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.InnertransItem;
import com.sylavik.k3.wms.model.JHWDumpScanRequset;
import com.sylavik.k3.wms.model.JHWDumpScanResponse;
import com.sylavik.k3.wms.model.JHWDumpSubmitRequset;
import com.sylavik.k3.wms.model.JHWDumpSubmitResponse;
import com.sylavik.k3.wms.ui.warehousing.dump.adapter.DumpJHWScanAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒库 扫描界面
 */

public class DumpJHWScanActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.pds_scan_et)
    NoAutoPopInputMethodEditText pdsScanEt;
    @BindView(R.id.pds_rv)
    RecyclerView pdsRv;
    @BindView(R.id.pds_bt)
    Button pdsBt;
    @BindView(R.id.pds_scan_bt)
    Button pdsScanBt;
    @BindView(R.id.pds_rb_box)
    RadioButton pdsRbBox;
    @BindView(R.id.pds_rb_SN)
    RadioButton pdsRbSN;
    @BindView(R.id.pds_isAutomaticReceiving)
    CheckBox pdsIsAutomaticReceiving;
    @BindView(R.id.pds_sum)
    TextView pdsSum;

    /**
     * Dump order id read from the "itoID" extra; it is shown in the title and sent with every scan
     * and submit request.
     */
    private String itoId;
    //拣货任务明细
    private List<InnertransItem> items = new ArrayList<>();
    //已扫描的容器
    private List<JHWDumpScanResponse.TextStorageBean> scannedStorages = new ArrayList<>();

    /**
     * Built in initView over the same items list, so changes made in place to item quantities
     * reach the rows on notifyDataSetChanged.
     */
    private DumpJHWScanAdapter adapter;

    /**
     * Either "BOX" or "SN". It is sent as the scan request type and picks which storage field the
     * duplicate check compares: batch2 for boxes, batch6 for SNs. Box mode is the default.
     */
    private String scanType = "BOX";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dump_jhw_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() is used without a null check, so the screen expects to be started with both
        // the "itoID" and "list" extras.
        itoId = getIntent().getExtras().getString("itoID");
        setTitle(getString(R.string.dump_num) + "：" + itoId);

        // "list" holds a JSON array of InnertransItem; Gson needs the TypeToken to keep the
        // generic element type when parsing.
        String list = getIntent().getExtras().getString("list");
        items = new Gson().fromJson(list, new TypeToken<List<InnertransItem>>() {
        }.getType());
        // Both radio buttons report to onCheckedChanged, which switches scanType.
        pdsRbBox.setOnCheckedChangeListener(this);
        pdsRbSN.setOnCheckedChangeListener(this);

        adapter = new DumpJHWScanAdapter(this, items);
        pdsRv.setAdapter(adapter);
        pdsRv.setLayoutManager(new LinearLayoutManager(this));
        pdsScanBt.setOnClickListener(this);
        pdsBt.setOnClickListener(this);
        pdsScanEt.setOnKeyListener(new View.OnKeyListener() {
            // onKey fires for both key down and key up, so acting only on ACTION_UP sends one
            // request per Enter press; returning true consumes the event.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是Enter键且为抬起事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String content = pdsScanEt.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }
                    // Rejects a value already among the scanned storages. Example: after a box
                    // scan returned a storage with batch2 "B01", entering "B01" again in box mode
                    // warns and sends no request.
                    if (scanType.equals("BOX")) {
                        for (JHWDumpScanResponse.TextStorageBean textStorageBean : scannedStorages) {
                            if (textStorageBean.getBatch2().equals(content)) {
                                ToastUtils2.showWarning("已扫描该箱号！");
                                return true;
                            }
                        }
                    } else if (scanType.equals("SN")) {
                        for (JHWDumpScanResponse.TextStorageBean textStorageBean : scannedStorages) {
                            if (content.equals(textStorageBean.getBatch6())) {
                                ToastUtils2.showWarning("已扫描该SN码！");
                                return true;
                            }
                        }
                    }
                    // Reached only when the value is non-empty and not yet scanned in the current
                    // mode.
                    requestScan(content);
                    return true;

                }
                return false;
            }
        });

        adapter.setDumpState(new DumpJHWScanAdapter.ScanCallback() {
            @Override
            public void onResult(String result) {

            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button being checked changes the mode; the uncheck callback from the other
        // radio button is ignored, so the last checked one wins.
        int id = buttonView.getId();
        if (isChecked) {
            if (id == R.id.pds_rb_box) {
                scanType = "BOX";
            } else if (id == R.id.pds_rb_SN) {
                scanType = "SN";
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Lets the base activity handle the click before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pds_scan_bt:
                // The button path trims the entered text, then applies the same empty and
                // duplicate checks as the Enter key.
                String content = pdsScanEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                if (scanType.equals("BOX")) {
                    for (JHWDumpScanResponse.TextStorageBean textStorageBean : scannedStorages) {
                        if (textStorageBean.getBatch2().equals(content)) {
                            ToastUtils2.showWarning("已扫描该箱号！");
                            return;
                        }
                    }
                } else if (scanType.equals("SN")) {
                    for (JHWDumpScanResponse.TextStorageBean textStorageBean : scannedStorages) {
                        if (content.equals(textStorageBean.getBatch6())) {
                            ToastUtils2.showWarning("已扫描该SN码！");
                            return;
                        }
                    }
                }
                requestScan(content);
                break;

            case R.id.pds_bt:
                // Builds one accept entry per task item, in items order, each holding the scanned
                // storages whose item number equals that item's. Items with no scans are still
                // sent, with an empty storage list.
                try {
                    List<JHWDumpSubmitRequset.AcceptsBean> accepts = new ArrayList<>();
                    for (InnertransItem item : items) {
                        JHWDumpSubmitRequset.AcceptsBean bean = new JHWDumpSubmitRequset.AcceptsBean();
                        List<JHWDumpSubmitRequset.AcceptsBean.StoragesBean> storages = new ArrayList<>();

                        //组装出库的容器、托盘等数据
                        for (JHWDumpScanResponse.TextStorageBean textStorageBean : scannedStorages) {
                            // Storage item numbers arrive as strings and are parsed. A non-numeric
                            // one throws NumberFormatException, which drops the whole submit with
                            // only a log entry and no request.
                            if (item.getItem().intValue() == Integer.parseInt(textStorageBean.getItem())) {
                                JHWDumpSubmitRequset.AcceptsBean.StoragesBean bean2 = new JHWDumpSubmitRequset.AcceptsBean.StoragesBean();
                                // pickqty is the allot quantity fixed when the scan was allocated,
                                // which can be less than the storage's aqty.
                                bean2.setPickqty(textStorageBean.getAllot());
                                bean2.setSeqid(textStorageBean.getId());
                                storages.add(bean2);
                            }
                        }

                        bean.setItemId(item.getId() + "");
                        bean.setItem(item.getItem());
                        bean.setStorages(storages);
                        accepts.add(bean);
                    }

                    submitAccepts(accepts);
                } catch (NumberFormatException e) {
                    Logger.error(e.getMessage());
                }

                break;
        }
    }

    /**
     * Sends the scanned value with the order id and the current scanType; the progress dialog
     * shown here is dismissed in both the success and error callbacks.
     */
    private void requestScan(String batch) {
        showProgressDialog(R.string.in_progress);
        JHWDumpScanRequset dto = new JHWDumpScanRequset();
        dto.setItoId(itoId);
        dto.setScanVal(batch);
        dto.setType(scanType);

        // The operation name passed to BaseRequest selects the server action for this call.
        BaseRequest<JHWDumpScanRequset> request = new BaseRequest<>("AppScanOrderShopInfo");
        request.setData(dto);
        ServiceHolder.getService().scanOrderShopInfo(request).enqueue(new ResultCallback(
                new ApiCallback<JHWDumpScanResponse>() {
                    @Override
                    protected void onSuccess(JHWDumpScanResponse data) {
                        dismissProgressDialog();
                        try {
                            // A null response, a null storage list or an empty one is reported as
                            // no data and changes nothing.
                            if (null != data && null != data.getTextStorage() && data.getTextStorage().size() >= 1) {
                                for (JHWDumpScanResponse.TextStorageBean textStorageBean : data.getTextStorage()) {
                                    // 查找对应的拣货任务明细
                                    for (InnertransItem item : items) {
                                        // Each returned storage is matched to the first task item
                                        // with the same item number; a storage that matches no
                                        // item is not recorded.
                                        if (Integer.parseInt(textStorageBean.getItem()) == item.getItem().intValue()) {
                                            // toQty is the item's picked total if the whole
                                            // storage were taken. Example with qty 10 and toQty 6:
                                            // aqty 3 gives 9 < 10, so the item's toQty becomes 9
                                            // and allot is 3.
                                            int toQty = textStorageBean.getAqty() + item.getToQty().intValue();
                                            if (toQty < item.getQty().intValue()) {
                                                item.setToQty(item.getToQty().intValue() + textStorageBean.getAqty());
                                                textStorageBean.setAllot(textStorageBean.getAqty());
                                                scannedStorages.add(textStorageBean);
                                            } else if (item.getToQty().intValue() < item.getQty().intValue()) {
                                                item.setToQty(item.getQty().intValue());
                                                textStorageBean.setAllot(textStorageBean.getAqty() + item.getQty().intValue() - toQty);
                                                scannedStorages.add(textStorageBean);
                                                if (item.getQty().intValue() - toQty < 0) {
                                                    ToastUtils2.showWarning("出货数量大于实际拣货数量！");
                                                }
                                            } else {
                                                // The item is already full, so the storage is not
                                                // recorded and only a warning is shown.
                                                ToastUtils2.showWarning("出货数量大于实际拣货数量！");
                                            }

                                            // Stops after the first matching item so that a
                                            // storage is allocated only once.
                                            break;
                                        }
                                    }
                                }

                                // Rows are refreshed after all storages are processed. The total
                                // shows how many storages were recorded, not the sum of their
                                // quantities.
                                adapter.notifyDataSetChanged();
                                pdsSum.setText("扫描总数：" + scannedStorages.size());
                            } else {
                                ToastUtils2.showError(R.string.no_data);
                            }
                        } catch (Exception e) {
                            // Any failure while allocating, such as a non-numeric item number, is
                            // logged and shown; storages handled before it stay recorded and their
                            // quantities stay applied.
                            Logger.error(e.getMessage());
                            ToastUtils2.showWarning(e.getMessage());
                        }
                    }

                    @Override
                    protected void showError(ApiError error) {
                        // Lets the base callback handle the error first, then closes the dialog
                        // and shows the server message.
                        super.showError(error);
                        dismissProgressDialog();
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    /**
     * 出库提交
     *
     * @param accepts 出库明细参数
     */
    private void submitAccepts(List<JHWDumpSubmitRequset.AcceptsBean> accepts) {
        showProgressDialog(R.string.in_progress);
        JHWDumpSubmitRequset dto = new JHWDumpSubmitRequset();
        dto.setItoId(itoId);
        dto.setAccepts(accepts);

        BaseRequest<JHWDumpSubmitRequset> request = new BaseRequest<>("AppSubmitOrderWminnertrans");
        request.setData(dto);
        ServiceHolder.getService().submitOrderWminnertrans(request).enqueue(new ResultCallback(
                new ApiCallback<JHWDumpSubmitResponse>() {
                    @Override
                    protected void onSuccess(JHWDumpSubmitResponse data) {
                        dismissProgressDialog();
                        ToastUtils2.showSuccess("提交成功！");
                        // The screen closes only after a successful submit; on error it stays open
                        // with its scans kept, so submit can be pressed again.
                        finish();
                    }

                    @Override
                    protected void showError(ApiError error) {
                        dismissProgressDialog();
                        super.showError(error);
                        ToastUtils2.showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. super is not called, only the positive button finishes, and
        // the negative button just closes the dialog.
        new AlertDialog.Builder(this).setTitle("注意").setMessage("当前操作未完成，是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
