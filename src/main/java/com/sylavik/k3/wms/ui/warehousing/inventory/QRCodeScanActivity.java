/*
 * Receives the container ID in the intent extras, checks a scanned QR code and stores the pair in
 * App.warehouseContainQrInfo. When the pair is stored, it reopens ContainerScanActivity with the
 * same extras and finishes itself, so the user goes back to container scanning with an updated
 * count. Without extras it reports an error and finishes. Enter in the field and the button run
 * the same check.
 */
package com.sylavik.k3.wms.ui.warehousing.inventory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

public class QRCodeScanActivity extends BaseToolbarActivity implements View.OnKeyListener {
    @BindView(R.id.btnWarehouseScanBtn)
    Button btnWarehouseScanBtn;
    @BindView(R.id.et_qr_code)
    EditText etQrCode;

    /**
     * Kept from initData so confirmQrCode can read "containerId" later.
     */
    private Bundle extras;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_scan;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        extras = getIntent().getExtras();
        if (null == extras) {
            ToastUtils2.showError(R.string.error_re_scan);
            playErrorSound();
            finish();
        }
        etQrCode.setOnKeyListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Making the field focusable and focusing it on each resume sends scanner input straight
        // into it.
        etQrCode.setFocusable(true);
        etQrCode.setFocusableInTouchMode(true);
        etQrCode.requestFocus();
    }

    @OnClick(R.id.btnWarehouseScanBtn)
    public void onCLick() {
        confirmQrCode();
    }

    private void confirmQrCode() {
        // Checks run in order: empty, too short, no place object. The pair is stored only when all
        // three pass.
        if (etQrCode.getText() == null || "".equals(etQrCode.getText().toString())) {
            ToastUtils2.showWarning(R.string.scan_qr_code);
            playErrorSound();
        } else {
            // For example, a 20-character code is rejected and a 21-character one is accepted.
            if (etQrCode.getText().toString().length() <= 20) {//二维码的长度必须大于20
                ToastUtils2.showWarning(R.string.qrcode_too_short);
                // Selecting the text lets the next scan overwrite it.
                onKeyDownselectAll(etQrCode);
                playErrorSound();
            } else if (null == App.warehouseContainQrInfo) {
                // No place has been scanned to hold the pair, so the place is asked for.
                ToastUtils2.showWarning(R.string.pacle_s_hint);
                playErrorSound();
            } else {
                // The container ID comes from the bundle ContainerScanActivity built; the QR text
                // is paired with it.
                App.warehouseContainQrInfo.addContainerQrInfo((String) extras.get("containerId"), etQrCode.getText().toString());
                // ContainerScanActivity's onResume then shows the new count and clears its field.
                jumpActivity(mContext, ContainerScanActivity.class, extras);
                finish();
            }
        }
    }


    private void playErrorSound() {
        ToastUtils2.playErrorSound();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
// 如果不是回车键则退出
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            switch (v.getId()) {
                case R.id.et_qr_code:
                    onKeyDownselectAll(etQrCode);
                    confirmQrCode();
                    break;
            }
            // Consumes the Enter release so the field's default Enter handling does not run.
            return true;
        }
        return false;
    }
}
