/*
 * Drives a warehouse screen that scans box numbers, SN codes or QR codes against one delivery
 * order and allots the returned stock entries to the order's detail lines before the delivery is
 * submitted. initData loads the detail lines, and each scan goes through submitScanCode, which
 * sends the current allotments to the server and either allots the returned entries automatically
 * or opens a popup for manual allotment. Accepted entries pile up in storageList, which drives the
 * duplicate checks, the per-line allotment popup, the scan total and the final submit. Per-code
 * outcomes are kept in historyList for the history popup.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PhysicalDeliveryDetailRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryDetailResponse;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanRequest;
import com.sylavik.k3.wms.model.PhysicalDeliveryScanResponse;
import com.sylavik.k3.wms.model.PhysicalDeliverySubmitRequest;
import com.sylavik.k3.wms.model.PhysicalDeliverySubmitResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PdsHistoryAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PhysicalDeliveryScanAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PopupWindowPdsAllotScanAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PopupWindowPdsScanAdapter;
import com.sylavik.k3.wms.ui.stockout.weighed.data.OperationResult;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实物交货扫描
 */
public class PhysicalDeliveryScanActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * The four radio buttons share onCheckedChanged, which turns the checked one into scanType;
     * the value in scanType when a scan is sent decides both the duplicate check and how the
     * response is allotted.
     */
    @BindView(R.id.pds_rb_box)
    RadioButton pdsRbBox;
    @BindView(R.id.pds_rb_SN)
    RadioButton pdsRbSN;
    @BindView(R.id.pds_rb_without_SN)
    RadioButton pdsRbWithoutSN;
    @BindView(R.id.pds_rb_QR)
    RadioButton pdsRbQR;
    @BindView(R.id.pds_rv)
    RecyclerView pdsRv;
    @BindView(R.id.pds_scan_et)
    NoAutoPopInputMethodEditText pdsScanEt;
    @BindView(R.id.pds_scan_bt)
    Button pdsScanBt;
    @BindView(R.id.pds_bt)
    Button pdsBt;
    @BindView(R.id.pds_sum)
    TextView pdsSum;
    @BindView(R.id.pds_query_history)
    Button pdsQueryHistory;

    /**
     * Order id read from the launching intent; every request on this screen carries it.
     */
    private String doId;
    private PhysicalDeliveryScanAdapter adapter;
    /**
     * Same instance the main adapter was built with, so it is only cleared, refilled or reordered
     * in place and then notified, never reassigned.
     */
    private List<PhysicalDeliveryDetailResponse.ListBean> detailList = new ArrayList<>();
    /**
     * Stock entries accepted so far, each carrying its allot amount and the detail line number as
     * a string in getItem.
     */
    private List<PhysicalDeliveryScanResponse.TextStorageBean> storageList = new ArrayList<>();
    /**
     * Outcome per scanned code, shown by showHistoryPopup and kept by updateHistory so that each
     * code appears at most once.
     */
    private List<OperationResult> historyList = new ArrayList<>();

    /**
     * 0：箱号扫描，1：SN扫描，2：二维码扫描,3免SN
     */
    private int scanType = 0;
    /**
     * Set when a scan request is sent and cleared in both callbacks, so a second Enter or button
     * press while a request is pending is ignored.
     */
    private boolean scanInProgress = false;

    @Override
    protected void initView(Bundle state) {
        // initData sends doId in its request, so this read must happen before initData runs.
        doId = getIntent().getExtras().getString("doID");
        setTitle(getString(R.string.fhdfh_scan_materiel) + "：" + doId);

        pdsRbBox.setOnCheckedChangeListener(this);
        pdsRbSN.setOnCheckedChangeListener(this);
        pdsRbWithoutSN.setOnCheckedChangeListener(this);
        pdsRbQR.setOnCheckedChangeListener(this);

        // The adapter keeps a reference to detailList, so later changes to the list show after
        // notifyDataSetChanged.
        adapter = new PhysicalDeliveryScanAdapter(this, detailList);
        pdsRv.setAdapter(adapter);
        pdsRv.setLayoutManager(new LinearLayoutManager(this));

        pdsQueryHistory.setOnClickListener(this);
        pdsScanBt.setOnClickListener(this);
        pdsBt.setOnClickListener(this);

        // Handles scanner or keyboard Enter in the input field; it uses the untrimmed text, while
        // the scan button trims it.
        pdsScanEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter triggers a scan, so the key-down and key-up of one
                // press submit once; any other key is passed on.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                String scanCode = pdsScanEt.getText().toString();
                if (TextUtils.isEmpty(scanCode)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return true;
                }
                // Box mode rejects a code equal to the batch2 of an accepted entry and SN mode one
                // equal to batch6; QR and without-SN modes send repeats to the server.
                if (scanType == 0) {
                    for (PhysicalDeliveryScanResponse.TextStorageBean bean : storageList) {
                        if (bean.getBatch2().equals(scanCode)) {
                            ToastUtils2.showWarning("已扫描该箱号！");
                            return true;
                        }
                    }
                } else if (scanType == 1) {
                    for (PhysicalDeliveryScanResponse.TextStorageBean bean : storageList) {
                        if (scanCode.equals(bean.getBatch6())) {
                            ToastUtils2.showWarning("已扫描该SN码！");
                            return true;
                        }
                    }
                }
                // Returning true consumes the Enter, so the field does not also handle it.
                submitScanCode(scanCode);
                return true;
            }
        });

        // Tapping a detail line opens the list of entries allotted to it, where entries can be
        // removed.
        adapter.setOnItemClickListener(new PhysicalDeliveryScanAdapter.ScanItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showAllotPopup(position);
            }
        });
    }

    /**
     * Called for both the unchecked and the checked button on a switch; only the checked one
     * changes scanType, so the result matches the selection whatever order the two calls come in.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (isChecked) {
            if (id == R.id.pds_rb_box) {
                scanType = 0;
            } else if (id == R.id.pds_rb_SN) {
                scanType = 1;
            } else if (id == R.id.pds_rb_without_SN) {
                scanType = 3;
            } else if (id == R.id.pds_rb_QR) {
                scanType = 2;
            }
        }
    }


    /**
     * Three buttons share this handler: submit the delivery, show scan history, and submit the
     * typed code.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pds_bt:
                // One AcceptsBean is built per detail line, listing the entries whose item matches
                // that line with their allot as pick quantity and their id as sequence id.
                try {
                    List<PhysicalDeliverySubmitRequest.AcceptsBean> accepts = new ArrayList<>();

                    //校验拣货数量
                    for (PhysicalDeliveryDetailResponse.ListBean bean : detailList) {
                        // Every line must have count at least qty; one line short, for example
                        // count 3 against qty 5, aborts the whole submit before any request is
                        // sent.
                        if (bean.getCount() < bean.getQty()) {
                            ToastUtils2.showWarning("拣货数量与扫描数量不一致，请检查再进行提交！");
                            return;
                        }
                        PhysicalDeliverySubmitRequest.AcceptsBean accept = new PhysicalDeliverySubmitRequest.AcceptsBean();
                        List<PhysicalDeliverySubmitRequest.AcceptsBean.StoragesBean> storages = new ArrayList<>();
                        // A line with no matching entries still goes out, with an empty storage
                        // list.
                        for (PhysicalDeliveryScanResponse.TextStorageBean storage : storageList) {
                            if (bean.getItem() == Integer.parseInt(storage.getItem())) {
                                PhysicalDeliverySubmitRequest.AcceptsBean.StoragesBean storagesBean = new PhysicalDeliverySubmitRequest.AcceptsBean.StoragesBean();
                                storagesBean.setPickqty(storage.getAllot());
                                storagesBean.setSeqid(storage.getId());
                                storages.add(storagesBean);
                            }
                        }
                        accept.setDoItemId(bean.getItem() + "");
                        accept.setStorages(storages);
                        accepts.add(accept);
                    }
                    // Runs only once every line has passed the count check above.
                    submitDelivery(accepts);
                } catch (NumberFormatException e) {
                    // An item string that is not a number stops building the request, so nothing
                    // is submitted and only a log entry is left.
                    Logger.error(e.getMessage());
                }
                break;
            case R.id.pds_query_history:
                showHistoryPopup();
                break;
            case R.id.pds_scan_bt:
                //提交扫描的条码
                String scanCode = pdsScanEt.getText().toString().trim();
                // Same empty check and duplicate checks as the Enter path, applied to the trimmed
                // text.
                if (TextUtils.isEmpty(scanCode)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                if (scanType == 0) {
                    for (PhysicalDeliveryScanResponse.TextStorageBean bean : storageList) {
                        if (bean.getBatch2().equals(scanCode)) {
                            ToastUtils2.showWarning("已扫描该箱号！");
                            return;
                        }
                    }
                } else if (scanType == 1) {
                    for (PhysicalDeliveryScanResponse.TextStorageBean bean : storageList) {
                        if (scanCode.equals(bean.getBatch6())) {
                            ToastUtils2.showWarning("已扫描该SN码！");
                            return;
                        }
                    }
                }
                submitScanCode(scanCode);
                break;
        }
    }

    /**
     * Shows historyList in a popup built on the allotment-list layout and dims the screen while it
     * is open.
     */
    private void showHistoryPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_pds_allot_scan, null);
        RecyclerView rv = view.findViewById(R.id.pw_pds_allot_rv);

        // The local adapter hides the field of the same name, so the dismiss listener reaches the
        // screen's own adapter through the outer instance.
        PdsHistoryAdapter adapter = new PdsHistoryAdapter(this, historyList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        PopupWindow popupWindow = new PopupWindow(PhysicalDeliveryScanActivity.this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Alpha 0.5 dims the whole window behind the popup; the dismiss listener sets it back to
        // 1.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // On dismiss the main list is refreshed as well as the dimming undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                PhysicalDeliveryScanActivity.this.adapter.notifyDataSetChanged();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads the order's detail lines that every later scan is allotted against.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        showProgressDialog(R.string.in_progress);
        PhysicalDeliveryDetailRequest requestData = new PhysicalDeliveryDetailRequest();
        requestData.setDoId(doId);
        // The string passed to BaseRequest names the server operation to call.
        BaseRequest<PhysicalDeliveryDetailRequest> request = new BaseRequest<>("AppOutBounOrderInfo");
        request.setData(requestData);
        ServiceHolder.getService().getPhysicalDeliveryDetail(request).enqueue(new ResultCallback(new ApiCallback<PhysicalDeliveryDetailResponse>() {
            @Override
            protected void onSuccess(PhysicalDeliveryDetailResponse response) {
                dismissProgressDialog();
                // An empty answer leaves detailList as it was and only shows a message.
                if (response == null || response.getList() == null || response.getList().size() < 1) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // Cleared and refilled rather than replaced, so the adapter sees the new lines.
                detailList.clear();
                detailList.addAll(response.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * Sends one scanned code, then allots the returned entries to detail lines automatically or
     * through showScanPopup, updating history and the scan total.
     */
    private void submitScanCode(final String scanCode) {
        // Drops the call while a request is pending; both callbacks clear the flag again.
        if (scanInProgress) return;
        scanInProgress = true;
        showProgressDialog(R.string.in_progress);
        PhysicalDeliveryScanRequest requestData = new PhysicalDeliveryScanRequest();
        requestData.setDoId(doId);
        requestData.setText(scanCode);
        requestData.setType(scanType);
        // For each detail line, keyed by its item number as a string, useId lists the ids of
        // entries already allotted to it and useQty its current count.
        HashMap<String, List<String>> useId = new HashMap<>();
        HashMap<String, BigDecimal> useQty = new HashMap<>();
        // A line with nothing allotted yet still gets a key, with an empty id list.
        for (PhysicalDeliveryDetailResponse.ListBean bean : detailList) {
            List<String> list = new ArrayList<>();
            for (PhysicalDeliveryScanResponse.TextStorageBean storage : storageList) {
                if (bean.getItem() == Integer.parseInt(storage.getItem())) {
                    list.add(storage.getId());
                }
            }
            useId.put(bean.getItem() + "", list);
            // BigDecimal.valueOf(double) uses the decimal form of the count, so a count of 0.1 is
            // sent as 0.1.
            useQty.put(bean.getItem() + "", (BigDecimal.valueOf(bean.getCount())));
        }

        requestData.setUseId(useId);
        requestData.setUseQty(useQty);

        // The string passed to BaseRequest names the server operation to call.
        BaseRequest<PhysicalDeliveryScanRequest> request = new BaseRequest<>("AppScanBoxOrSnV3");
        request.setData(requestData);
        ServiceHolder.getService().scanPhysicalDelivery(request).enqueue(new ResultCallback(new ApiCallback<PhysicalDeliveryScanResponse>() {
            @Override
            protected void onSuccess(PhysicalDeliveryScanResponse response) {
                // The flag is cleared before the response is checked, so an empty response or a
                // thrown exception does not block later scans.
                dismissProgressDialog();
                scanInProgress = false;
                try {
                    // An empty entry list ends the handling with no history entry, and the QR
                    // history and scan total are not touched.
                    if (response == null || response.getTextStorage() == null || response.getTextStorage().size() < 1) {
                        ToastUtils2.showError(R.string.no_data);
                        return;
                    }
                    Logger.logLong("数据长度" + response.getTextStorage().size());
                    //免SN，或SN扫描数量不为1时，弹框手动分配
                    if ((scanType == 3) || (scanType == 1 && response.getTextStorage().get(0).getAqty() != 1)) {
                        // Remaining room per line is qty minus count; for example qty 10 with
                        // count 4 gives 6.
                        HashMap<String, Double> popupQtyMap = new HashMap<>();
                        for (PhysicalDeliveryDetailResponse.ListBean bean : detailList) {
                            popupQtyMap.put(bean.getItem() + "", bean.getQty() - bean.getCount());
                        }
                        showScanPopup(popupQtyMap, response.getTextStorage());
                    } else {
                        //按序选择容量
                        List<PhysicalDeliveryScanResponse.TextStorageBean> remindList = new ArrayList<>();
                        // Automatic allotment happens only when remind is present and false; a
                        // null or true remind sends every entry to the warning path instead, and
                        // none of them is added.
                        if (response.getRemind() != null && !response.getRemind()) {
                            for (PhysicalDeliveryScanResponse.TextStorageBean bean : response.getTextStorage()) {
                                for (PhysicalDeliveryDetailResponse.ListBean detail : detailList) {
                                    if (Integer.parseInt(bean.getItem()) == detail.getItem()) {
                                        // Each entry goes to the first line with the same item; it
                                        // fits when count plus aqty, rounded to 3 places, is at
                                        // most qty. For example count 2.5, aqty 1.25 and qty 4
                                        // give 3.75, so it fits.
                                        if (BigDecimal.valueOf(bean.getAqty() + detail.getCount()).setScale(3, RoundingMode.HALF_DOWN).doubleValue() <= detail.getQty()) {
                                            // With the example above the new count is 3.75; the
                                            // whole aqty becomes the entry's allot.
                                            detail.setCount(BigDecimal.valueOf((detail.getCount() + bean.getAqty()) * 100 / 100).setScale(3, RoundingMode.HALF_DOWN).doubleValue());
                                            bean.setAllot(bean.getAqty());
                                            storageList.add(bean);
                                            updateHistory(bean.getBatch6(), true);
                                            break;
                                        } else {
                                            // An entry that overflows a line that still has room
                                            // is held back for the warning dialog and not added;
                                            // if the line is already full, the entry is recorded
                                            // as failed.
                                            if (detail.getCount() < detail.getQty()) {
                                                remindList.add(bean);
                                            } else {
                                                ToastUtils2.showToast("实际出库数量已满！", 5000);
                                                updateHistory(bean.getBatch6(), false);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // Runs after every entry of the response is placed, so lines that
                            // still need stock come first.
                            sortDetailsByCompletion();
                        } else {
                            // Entries here are not added to storageList; they only make the
                            // warning dialog show.
                            remindList.addAll(response.getTextStorage());
                        }
                        // The dialog shows the server's remindMsg when it is non-empty and a
                        // default message otherwise; its button only closes it.
                        if (remindList.size() > 0 || (response.getRemind() != null && response.getRemind())) {
                            new AlertDialog.Builder(PhysicalDeliveryScanActivity.this)
                                    .setTitle("注意！")
                                    .setMessage((response.getRemindMsg() == null || response.getRemindMsg().equals("")) ? "拣货数量大于实际出库数量！" : response.getRemindMsg())
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        }
                    }
                    //扫二维码的历史记录
                    if (scanType == 2 && response.getHistorys().size() != response.getTextStorage().size()) {
                        // Runs in QR mode when the server lists a different number of history
                        // codes than entries; each code that matches no entry's batch6 is added to
                        // the history as a failed scan.
                        for (String code : response.getHistorys()) {
                            boolean isExist = false;
                            for (PhysicalDeliveryScanResponse.TextStorageBean bean : response.getTextStorage()) {
                                if (code.equals(bean.getBatch6())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                historyList.add(new OperationResult(code, false));
                            }
                        }
                    }
                    // The total counts accepted entries, not quantities.
                    adapter.notifyDataSetChanged();
                    pdsSum.setText("扫描总数：" + storageList.size());
                } catch (Exception e) {
                    // Any exception in the handling is shown as a warning; in box and SN modes the
                    // scanned code is also recorded as failed.
                    Logger.error(e.getMessage());
                    ToastUtils2.showWarning(e.getMessage());
                    if (scanType == 0 || scanType == 1) {
                        updateHistory(scanCode, false);
                    }
                }
            }

            // On a failed request the flag is cleared so the next scan can go out; box and SN
            // codes are recorded as failed.
            @Override
            protected void showError(ApiError apiError) {
                super.showError(apiError);
                dismissProgressDialog();
                scanInProgress = false;
                ToastUtils2.showError(apiError.getMessage());
                if (scanType == 0 || scanType == 1) {
                    updateHistory(scanCode, false);
                }
            }
        }));
    }

    // 未完成的下标移到顶部
    private void sortDetailsByCompletion() {
        // Lines with count below qty are inserted at the front and others appended, so incomplete
        // lines end up first in reverse of their old order; for example A incomplete, B complete,
        // C incomplete gives C, A, B.
        List<PhysicalDeliveryDetailResponse.ListBean> temp = new ArrayList<>();
        temp.addAll(detailList);
        detailList.clear();
        // Works from a copy because detailList itself is cleared and rebuilt in place.
        for (PhysicalDeliveryDetailResponse.ListBean bean : temp) {
            if (bean.getCount() < bean.getQty()) {
                detailList.add(0, bean);
            } else {
                detailList.add(bean);
            }
        }
    }

    /**
     * Finds an entry by its code text; a success marks an existing entry successful, while a
     * failure never turns a success back to failed, and an unknown code is added with the given
     * outcome.
     */
    private void updateHistory(String code, boolean isSuc) {
        boolean isExist = false;
        for (OperationResult history : historyList) {
            if (history.getMessage().equals(code)) {
                // Only success is written back, so once a code succeeds it stays successful.
                if (isSuc) {
                    history.setSuccess(true);
                }
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            historyList.add(new OperationResult(code, isSuc));
        }
    }

    /**
     * Shows the returned entries with the remaining-room map for manual allotment; the commit
     * button turns the map into new counts and adds the entries to storageList.
     */
    private void showScanPopup(final HashMap<String, Double> map, final List<PhysicalDeliveryScanResponse.TextStorageBean> list) {
        View view = LayoutInflater.from(PhysicalDeliveryScanActivity.this).inflate(R.layout.popup_window_pds_scan, null);
        Button commit = view.findViewById(R.id.pw_pds_submit);
        RecyclerView rv = view.findViewById(R.id.pw_pds_rv);

        // The popup adapter receives the same map that the commit button reads below.
        final PopupWindowPdsScanAdapter adapter = new PopupWindowPdsScanAdapter(PhysicalDeliveryScanActivity.this, list, map);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Dims the screen while the popup is open; the dismiss listener restores full opacity.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = PhysicalDeliveryScanActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                PhysicalDeliveryScanActivity.this.getWindow().setAttributes(lp);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断每一个下标的量是否正确，不正确强制重新分配
                for (PhysicalDeliveryDetailResponse.ListBean detailBean : detailList) {
                    // Reads each line's remaining value from the map as a whole number, so 2.7 is
                    // taken as 2.
                    int surplus = map.get(detailBean.getItem() + "").intValue();
                    // A negative remainder rejects the whole commit, and the popup stays open for
                    // another try.
                    if (surplus < 0) {
                        ToastUtils2.showWarning(detailBean.getItem() + "分配值有误，可剩余分配库存溢出，请重新分配！");
                        return;
                    } else if (surplus == 0) {
                        // A remainder of 0 marks the line full; any other remainder sets count to
                        // the whole part of qty minus it, for example qty 10 with remainder 3
                        // gives 7.
                        detailBean.setCount((int) detailBean.getQty());
                    } else {
                        detailBean.setCount(((int) detailBean.getQty() - surplus));
                    }
                }
                // Each entry must have an allot of zero or more before anything is added.
                List<PhysicalDeliveryScanResponse.TextStorageBean> list = adapter.getItems();
                for (PhysicalDeliveryScanResponse.TextStorageBean bean : list) {
                    if (bean.getAllot() < 0) {
                        ToastUtils2.showWarning("分配值有误,分配值不可低于0！");
                        return;
                    }
                }
                sortDetailsByCompletion();
                // Every entry from the popup joins storageList, whatever its allot, and its allot
                // is what the submit sends as pick quantity.
                storageList.addAll(list);
                PhysicalDeliveryScanActivity.this.adapter.notifyDataSetChanged();
                pdsSum.setText("扫描总数：" + storageList.size());
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Lists the entries allotted to the tapped detail line and lets the user remove them, which
     * gives back their allot to the line's count.
     */
    private void showAllotPopup(int position) {
        View view = LayoutInflater.from(PhysicalDeliveryScanActivity.this).inflate(R.layout.popup_window_pds_allot_scan, null);
        RecyclerView rv = view.findViewById(R.id.pw_pds_allot_rv);

        List<PhysicalDeliveryScanResponse.TextStorageBean> list = new ArrayList<>();
        try {
            // A non-numeric item stops the search, and the popup shows only the entries found
            // before it.
            for (PhysicalDeliveryScanResponse.TextStorageBean bean : storageList) {
                if (Integer.parseInt(bean.getItem()) == detailList.get(position).getItem()) {
                    list.add(bean);
                }
            }
        } catch (NumberFormatException e) {
            Logger.error(e.getMessage());
        }
        // A line with no allotted entries shows a warning and no popup.
        if (list.size() < 1) {
            ToastUtils2.showWarning("该下标无数据可供查看！");
            return;
        }
        final PopupWindowPdsAllotScanAdapter adapter = new PopupWindowPdsAllotScanAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        final PopupWindow popupWindow = new PopupWindow(PhysicalDeliveryScanActivity.this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        final WindowManager.LayoutParams lp = PhysicalDeliveryScanActivity.this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        PhysicalDeliveryScanActivity.this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                PhysicalDeliveryScanActivity.this.adapter.notifyDataSetChanged();
                WindowManager.LayoutParams lp = PhysicalDeliveryScanActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                PhysicalDeliveryScanActivity.this.getWindow().setAttributes(lp);
            }
        });
        // On delete the entry's allot is subtracted from the first line with the same item,
        // rounded to 3 places; for example count 3.75 minus allot 1.25 gives 2.5.
        adapter.setOnAllotDeleteListener(new PopupWindowPdsAllotScanAdapter.AllotDeleteListener() {
            @Override
            public void onDelete(PhysicalDeliveryScanResponse.TextStorageBean textStorageBean) {
                try {
                    for (PhysicalDeliveryDetailResponse.ListBean bean : detailList) {
                        if (bean.getItem() == Integer.parseInt(textStorageBean.getItem())) {
                            // The count goes down before the entry leaves storageList, so the line
                            // and the accepted entries stay in step.
                            bean.setCount(BigDecimal.valueOf(bean.getCount() - textStorageBean.getAllot()).setScale(3, RoundingMode.HALF_DOWN).doubleValue());
                            break;
                        }
                    }
                    // The main list is refreshed only when the popup is dismissed; the scan total
                    // is updated right away.
                    storageList.remove(textStorageBean);
                    adapter.notifyDataSetChanged();
                    pdsSum.setText("扫描总数：" + storageList.size());
                } catch (NumberFormatException e) {
                    Logger.error(e.getMessage());
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the built accept list for the order; on success the screen closes, on error it stays
     * open with all scanned data kept.
     */
    private void submitDelivery(List<PhysicalDeliverySubmitRequest.AcceptsBean> accepts) {
        showProgressDialog(R.string.in_progress);
        PhysicalDeliverySubmitRequest requestData = new PhysicalDeliverySubmitRequest();

        requestData.setDoId(doId);
        // Auto check is always requested and the excipient confirmation list is always sent empty.
        requestData.setAutoCheck(true);
        requestData.setAccepts(accepts);
        requestData.setExcipientConfirmations(new ArrayList<>());

        BaseRequest<PhysicalDeliverySubmitRequest> request = new BaseRequest<>("AppSumberTureOutBoundOrderV2");
        request.setData(requestData);
        ServiceHolder.getService().submitPhysicalDelivery(request).enqueue(new ResultCallback(new ApiCallback<PhysicalDeliverySubmitResponse>() {
            @Override
            protected void onSuccess(PhysicalDeliverySubmitResponse response) {
                dismissProgressDialog();
                ToastUtils2.showSuccess("提交成功！");
                finish();
            }

            @Override
            protected void showError(ApiError apiError) {
                dismissProgressDialog();
                super.showError(apiError);
                ToastUtils2.showError(apiError.getMessage());
            }
        }));
    }

    /**
     * Asks before leaving, since the accepted entries live only in this screen's lists and are
     * dropped when it closes; cancel leaves everything as it was.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("注意")
                .setMessage("当前操作未完成，是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Layout inflated by the base activity; it has to contain every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_delivery_scan;
    }
}
