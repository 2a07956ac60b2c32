/*
 * Drives a handover scan screen. initData fills the scan-type spinner from a server enum list.
 * Pressing Enter in the scan field sends the text with the selected type and appends the returned
 * boxes to the list. A row's edit button rewrites that box's actual quantity in place. Either
 * bottom button then posts every listed box with the handover number from the intent, and on
 * success the screen moves to ScanHandOverIdActivity. Scanning depends on the enum call having
 * filled the spinner; until then every scan is refused.
 */
package com.sylavik.k3.wms.ui.stockout.handover;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.BoxDto;
import com.sylavik.k3.wms.model.JjScanRequest;
import com.sylavik.k3.wms.model.JjScanResponse;
import com.sylavik.k3.wms.model.JjSubmitRequest;
import com.sylavik.k3.wms.model.JjSubmitResponse;
import com.sylavik.k3.wms.ui.stockout.handover.adapter.HandOverAdapter;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumDto;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumRequest;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.EnumResponse;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;

/**
 * 交接扫描：按扫描类型扫箱，列出箱内物料（可改实际数量），提交交接单。ScanContainerActivity 以
 * "Hnad_over_id" 传入交接单号。提交按钮不创建承载器，创建按钮允许创建。
 */
@Deprecated
public class JjActivity extends BaseToolbarActivity implements View.OnKeyListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.box_type_sp)
    Spinner boxTypeSp;
    @BindView(R.id.scan_num_et)
    AppCompatEditText scanNumEt;
    @BindView(R.id.rlv_hand_over)
    RecyclerView rlvHandOver;

    /**
     * Read once in initView. It stays 0 when the intent lacks the extra, and that 0 is sent
     * unchanged on submit.
     */
    private Long handoverNo;
    private HandOverAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jj;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handoverNo = getIntent().getLongExtra("Hnad_over_id", 0L);
        scanNumEt.setOnKeyListener(this);
        rlvHandOver.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no rows; rows come only from scan replies.
        adapter = new HandOverAdapter(R.layout.item_hand_over_box, null);
        adapter.setOnItemChildClickListener(this);
        rlvHandOver.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BaseRequest<EnumRequest> request = new BaseRequest<>("AppEnumGetValues");
        // Asks for the values of the handover_scan_type enum; each returned EnumDto becomes one
        // spinner entry.
        request.setData(new EnumRequest("handover_scan_type"));
        ServiceHolder.getService().getEnumValues(request).enqueue(new ResultCallback<>(new ApiCallback<EnumResponse>(this) {
            @Override
            protected void onSuccess(EnumResponse response) {
                // On a missing or empty list the spinner gets no adapter, so getSelectedItem stays
                // null and scanBox rejects every later scan.
                if (response == null || response.getEnumDtoList() == null || response.getEnumDtoList().isEmpty()) {
                    ToastUtils2.showError(R.string.fs_scan_type_error);
                    return;
                }
                ArrayAdapter<EnumDto> types = new ArrayAdapter<>(mContext, R.layout.spinner_view, response.getEnumDtoList());
                types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                boxTypeSp.setAdapter(types);
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is acted on, so one scanner Enter press sends one request.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (v.getId() == R.id.scan_num_et) {
                if (TextUtils.isEmpty(scanNumEt.getText())) {
                    ToastUtils2.showInfo(R.string.please_scan);
                } else {
                    scanBox(scanNumEt.getText().toString());
                }
            }
            // Any Enter key-up is consumed here, even from a view other than the scan field.
            return true;
        }
        return false;
    }

    private void scanBox(String scanData) {
        // Null when the spinner has no adapter yet or an empty list.
        EnumDto type = (EnumDto) boxTypeSp.getSelectedItem();
        if (type == null) {
            ToastUtils2.showError(R.string.fs_scan_type_error);
            return;
        }
        JjScanRequest scanRequest = new JjScanRequest();
        scanRequest.setScanData(scanData);
        // The server receives the enum's id, not its display text.
        scanRequest.setScanType(type.getId());
        BaseRequest<JjScanRequest> request = new BaseRequest<>("AppHandoveScanBox");
        request.setData(scanRequest);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().scanJj(request).enqueue(new ResultCallback<>(new ApiCallback<JjScanResponse>(this) {
            @Override
            protected void onSuccess(JjScanResponse response) {
                dismissProgressDialog();
                // The progress dialog is dismissed before the checks, so an empty reply still
                // closes it.
                if (response == null || response.getBoxDtos() == null || response.getBoxDtos().isEmpty()) {
                    ToastUtils2.showError(R.string.no_data);
                    return;
                }
                // Appends without checking for duplicates: scanning the same box twice lists it
                // twice, and both copies are submitted.
                adapter.addData(response.getBoxDtos());
                // The field is cleared only on success, so a failed scan leaves the text in place
                // for a retry.
                scanNumEt.setText("");
            }

            @Override
            protected void showError(ApiError error) {
                // Overridden so a failed call also closes the progress dialog opened before the
                // request.
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() != R.id.bt_edit) {
            return;
        }
        // The same BoxDto object held by the adapter, so the edit below changes the data that
        // onViewClicked submits.
        final BoxDto box = adapter.getData().get(position);
        new MaterialDialog.Builder(mContext).title(R.string.jj_edit_qty)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("", box.getActualQty().toPlainString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Empty input leaves the quantity unchanged.
                        if (TextUtils.isEmpty(input)) {
                            return;
                        }
                        // Input such as "1.2." throws NumberFormatException; it is dropped without
                        // a message and the row is not refreshed.
                        try {
                            box.setActualQty(new BigDecimal(input.toString()));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        adapter.notifyItemChanged(position);
                    }
                }).show();
    }

    @OnClick({R.id.bt_submit, R.id.bt_create})
    public void onViewClicked(View view) {
        // At least one scanned box is required; with none, neither button sends anything.
        if (adapter.getData().isEmpty()) {
            ToastUtils2.showError(R.string.jj_first_scan_box);
            return;
        }
        JjSubmitRequest submitRequest = new JjSubmitRequest();
        submitRequest.setHandoverNo(handoverNo);
        // The adapter's own list is sent, including any quantities edited in the dialog.
        submitRequest.setBoxDtos(adapter.getData());
        // True only for bt_create; bt_submit sends false, which is what tells the two buttons
        // apart.
        submitRequest.setCreate(view.getId() == R.id.bt_create);
        BaseRequest<JjSubmitRequest> request = new BaseRequest<>("AppHandoveSubmitHandover");
        request.setData(submitRequest);
        showProgressDialog(R.string.in_progress);
        ServiceHolder.getService().submitJj(request).enqueue(new ResultCallback<>(new ApiCallback<JjSubmitResponse>(this) {
            @Override
            protected void onSuccess(JjSubmitResponse response) {
                dismissProgressDialog();
                // The handover number comes from the reply and is appended to the hint text.
                ToastUtils2.showSuccess(getString(R.string.hand_over_id_hint) + response.getHandoverNo());
                jumpActivity(mContext, ScanHandOverIdActivity.class);
            }

            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                dismissProgressDialog();
            }
        }));
    }
}
