/*
 * Lets the user scan a box or serial-number code, send it to the server, list each returned label
 * record and print labels for it. Scans come from the scan button or the Enter key of the input
 * field. Both paths reject empty input and box barcodes already in the list before submitScan
 * posts the request with the current mode. Each successful response is appended to the responses
 * list that PrintItemAdapter shows. The single-print checkbox decides whether a label prints once
 * right away, or whether tapping a row opens a popup asking how many copies to print.
 */
package com.sylavik.k3.wms.ui.stockout.weighed;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.PrintRequest;
import com.sylavik.k3.wms.model.PrintResponse;
import com.sylavik.k3.wms.ui.stockout.weighed.adapter.PrintItemAdapter;
import com.sylavik.k3.wms.view.NoAutoPopInputMethodEditText;
import com.sylavik.k3.wms.zksdk.ConnectBluetoothActivity;
import com.sylavik.k3.wms.zksdk.LabelPrinter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.Logger;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares its responses list by reference with the adapter, so each add must be followed by a
 * notify call before the list redraws.
 */
public class PrintActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener{


    @BindView(R.id.print_scan_et)
    NoAutoPopInputMethodEditText printScanEt;
    @BindView(R.id.print_scan_bt)
    Button printScanBt;
    @BindView(R.id.printRv)
    RecyclerView printRv;
    @BindView(R.id.pds_rb_box)
    RadioButton pdsRbBox;
    @BindView(R.id.pds_rb_SN)
    RadioButton pdsRbSN;
    @BindView(R.id.print_single)
    CheckBox printSingle;
    @BindView(R.id.print_settings)
    ImageButton printSettings;
    /**
     * Duplicates are kept out by comparing each entry's getBoxBarCode with the new scan text
     * before any request is made.
     */
    List<PrintResponse> responses = new ArrayList<>();
    PrintItemAdapter adapter;
    /**
     * Sent as the request type in submitScan: 0 for the box radio button, 1 for the SN radio
     * button; only onCheckedChanged changes it.
     */
    private int mode = 0;//默认打印箱条码
    /**
     * One printer helper, reused for every label printed from this screen.
     */
    LabelPrinter printer = new LabelPrinter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When printing is not enabled this warns and opens the printer connection screen, but the
        // setup below still runs.
        if (!App.printEnabled) {
            ToastUtils2.showWarning("请先连接打印机！");
            jumpActivity(this, ConnectBluetoothActivity.class);
        }
        pdsRbBox.setOnCheckedChangeListener(this);
        pdsRbSN.setOnCheckedChangeListener(this);
        adapter = new PrintItemAdapter(this, responses);
        printRv.setAdapter(adapter);
        printRv.setLayoutManager(new LinearLayoutManager(this));
        printSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(PrintActivity.this, ConnectBluetoothActivity.class);
            }
        });
        printScanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so stray spaces neither count as input nor slip past the duplicate
                // check.
                String scan = printScanEt.getText().toString().trim();
                if (TextUtils.isEmpty(scan)) {
                    ToastUtils2.showWarning(R.string.please_input);
                    return;
                }
                //防止重复扫描
                for (PrintResponse response : responses) {
                    if (scan.equals(response.getBoxBarCode())) {
                        ToastUtils2.showWarning("重复扫描！");
                        return;
                    }
                }
                submitScan(scan);
            }
        });
        printScanEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one Enter press submits once rather than on both
                // the down and the up event. Returning true consumes Enter.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String scan = printScanEt.getText().toString().trim();
                    if (TextUtils.isEmpty(scan)) {
                        ToastUtils2.showWarning(R.string.please_input);
                        return true;
                    }
                    //防止重复扫描
                    for (PrintResponse response : responses) {
                        if (scan.equals(response.getBoxBarCode())) {
                            ToastUtils2.showWarning("重复扫描！");
                            return true;
                        }
                    }
                    submitScan(scan);
                    return true;
                }
                // Other keys fall through to normal text editing.
                return false;
            }
        });

        adapter.setItemClickListener(new PrintItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row prints one label when single print is checked; otherwise the count
                // popup lets the user choose a number of copies.
                if (printSingle.isChecked()) {
                    /*单张打印，直接打印*/
                    printer.printBoxLabel(responses.get(position));
                } else {
                    showPrintCountDialog(responses.get(position));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only the button that becomes checked sets mode. The unchecked event from the other radio
        // button is ignored, so mode follows the current selection.
        if (isChecked) {
            if (id == R.id.pds_rb_box) {
                mode = 0;
            } else if (id == R.id.pds_rb_SN) {
                mode = 1;
            }
        }
    }
    /**
     * Posts the scan to the "AppScanBoxOrSnMark" action with the current mode. The progress dialog
     * shown here is closed in both onSuccess and showError.
     */
    private void submitScan(String scan) {
        showProgressDialog(R.string.in_progress);
        PrintRequest request = new PrintRequest();
        request.setScanVal(scan);
        request.setType(mode);
        BaseRequest<PrintRequest> baseRequest = new BaseRequest<>("AppScanBoxOrSnMark");
        baseRequest.setData(request);
        ServiceHolder.getService().print(baseRequest)
                .enqueue(new ResultCallback(new ApiCallback<PrintResponse>() {
                    @Override
                    protected void onSuccess(PrintResponse response) {
                        dismissProgressDialog();
                        try {
                            // A null response adds nothing to the list and shows an error toast.
                            if (response == null) {
                                ToastUtils2.showError(R.string.no_data);
                                return;
                            }
                            // The record is appended before printing, so it stays listed even if
                            // printing throws; the catch below turns any exception into a warning
                            // toast.
                            responses.add(response);
                            adapter.notifyDataSetChanged();
                            //单张打印，直接打印
                            if (printSingle.isChecked()) {
                                printer.printBoxLabel(response);
                                return;
                            }
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                            ToastUtils2.showWarning(e.getMessage());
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


    /**
     * Shows a centred popup asking for a copy count and dims the activity window to half alpha
     * while it is open. The dismiss listener restores full alpha, so every way of closing the
     * popup undoes the dimming.
     */
    private void showPrintCountDialog(PrintResponse response) {
        View root = LayoutInflater.from(this).inflate(R.layout.popup_window_print_select_number, null);
        NoAutoPopInputMethodEditText numberEt = root.findViewById(R.id.pw_print_number_et);
        Button button = root.findViewById(R.id.pw_print_bt);
        final PopupWindow popupWindow = new PopupWindow(PrintActivity.this);
        popupWindow.setContentView(root);
        //设置宽大小
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高大小
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击屏幕其他地方消失
        popupWindow.setFocusable(true);
        //设置透明度。取值范围[0,1]
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f; //0.0-1.0
                getWindow().setAttributes(attributes);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or non-numeric text throws here; the catch shows an error toast, and
                    // the popup still closes afterwards.
                    int count = Integer.parseInt(numberEt.getText().toString().trim());
                    // Counts above 10 are rejected and the popup stays open for correction. For
                    // example, 11 warns, 10 prints ten labels, and 0 or a negative count prints
                    // nothing but still closes the popup.
                    if (count > 10) {
                        ToastUtils2.showWarning("打印张数超出最大限制：10！");
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        printer.printBoxLabel(response);
                    }


                } catch (Exception e) {
                    ToastUtils2.showError(e.getMessage());
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }
}
