/*
 * Collects container-to-QR-code pairs for one place and submits them. WareHouseScanActivity stores
 * the place in App.warehouseContainQrInfo. This screen checks a scanned container ID and sends it
 * as "containerId" to QRCodeScanActivity, which adds the pair and reopens this screen. onResume
 * refreshes the pair count and clears the input for the next scan. submit turns every stored pair
 * into a WmSfInistorage list and posts it as an "AppWmSfiniStorage" request; both success and
 * failure close the screen.
 */
package com.sylavik.k3.wms.ui.warehousing.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.api.ServiceHolder;
import com.sylavik.k3.wms.base.BaseRequest;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WarehouseContainQrInfo;
import com.sylavik.k3.wms.model.WmSfInistorage;
import com.sylavik.k3.wms.model.WmSfInistorageInParamDto;
import com.sylavik.k3.wms.model.WmSfInistorageOutParamDto;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.net.ApiCallback;
import com.zalvorix.framework.net.ApiError;
import com.zalvorix.framework.net.ResultCallback;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContainerScanActivity extends BaseToolbarActivity implements View.OnKeyListener {


    @BindView(R.id.btnWarehouseScanBtn)
    Button btnWarehouseScanBtn;
    @BindView(R.id.et_container)
    EditText etContainer;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etNumber)
    TextView etNumber;


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Enter from a hardware scanner reaches onKey, which runs the same check as the button.
        etContainer.setOnKeyListener(this);
    }

    @OnClick(R.id.btnWarehouseScanBtn)
    public void onCLick() {
        confirmContainer();
    }

    /**
     * 扫描托盘
     */
    private void confirmContainer() {
        // Checks run in order: empty, too long, already paired. Each failure warns, plays the
        // error sound and stops before navigating.
        if (TextUtils.isEmpty(etContainer.getText())) {
            ToastUtils2.showWarning(R.string.scan_container_hint);
            playErrorSound();
            return;
        }
        String cId = etContainer.getText().toString();
        // For example, a 15-character ID passes and a 16-character one is rejected.
        if (cId.length() >= 16) {//托盘位数必须小于16
            ToastUtils2.showWarning(R.string.container_info_too_long);
            playErrorSound();
            return;
        }
        // With no place object yet, this duplicate check is skipped and the container still goes
        // on to QR scanning.
        if (null != App.warehouseContainQrInfo && App.warehouseContainQrInfo.hasContainerInfo(etContainer.getText().toString())) {
            ToastUtils2.showWarning(R.string.scand_error_container);
            playErrorSound();
            return;
        }
        // The ID travels under the "containerId" key, which QRCodeScanActivity reads back to store
        // the pair.
        Bundle bundle = new Bundle();
        bundle.putString("containerId", cId);
        jumpActivity(mContext, QRCodeScanActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from QR scanning, so the count shows the pairs stored so far; the
        // text is left unchanged when no place object exists.
        if (null != App.warehouseContainQrInfo)
            etNumber.setText(String.valueOf(App.warehouseContainQrInfo.getSize()));
        // Selecting the text, then clearing and focusing the field, leaves it ready for the next
        // scan.
        onKeyDownselectAll(etContainer);
        etContainer.setText("");
        etContainer.requestFocus();
    }

    @OnClick(R.id.btnSubmit)
    public void submit() {
        WarehouseContainQrInfo warehouseContainQrInfo = App.warehouseContainQrInfo;
        // Submits only when at least one pair exists; otherwise it warns.
        if (null != warehouseContainQrInfo && warehouseContainQrInfo.getSize() > 0) {
            WmSfInistorageInParamDto paramDto = new WmSfInistorageInParamDto();
            HashMap<String, String> map = warehouseContainQrInfo.getMap();
            List<WmSfInistorage> arrayList = new ArrayList<>();
            // Builds one WmSfInistorage per container key, carrying the shared place ID and that
            // container's QR value. For example, place P with {C1→Q1, C2→Q2} gives (P,C1,Q1) and
            // (P,C2,Q2). HashMap iteration order is not fixed.
            for (String cId : map.keySet()) {
                WmSfInistorage inParamDto = new WmSfInistorage(warehouseContainQrInfo.getPlaceId(), cId, map.get(cId));
                arrayList.add(inParamDto);
            }
            paramDto.setList(arrayList);
            submitInbound(paramDto);
        } else {
            ToastUtils2.showWarning(R.string.q_hint);
            playErrorSound();
        }

    }

    /**
     * 提交入库
     */
    private void submitInbound(WmSfInistorageInParamDto paramDto) {
        BaseRequest<WmSfInistorageInParamDto> request = new BaseRequest<>("AppWmSfiniStorage");
        request.setData(paramDto);
        // Both callbacks dismiss the progress dialog and finish the activity, so after either
        // outcome the user is back on the previous screen.
        ServiceHolder.getService().submitInistorage(request).enqueue(new ResultCallback(new ApiCallback<WmSfInistorageOutParamDto>() {
            @Override
            protected void onSuccess(WmSfInistorageOutParamDto dto) {
                ContainerScanActivity.this.dismissProgressDialog();
                ToastUtils2.showSuccess(R.string.sub_success);
                ContainerScanActivity.this.finish();
            }


            @Override
            protected void showError(ApiError error) {
                super.showError(error);
                ContainerScanActivity.this.dismissProgressDialog();
                ToastUtils2.showError(error.getMessage());
                playErrorSound();
                ContainerScanActivity.this.finish();
            }
        }));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
// 如果不是回车键则退出
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key release triggers a scan, so one Enter press (down then up) is processed
            // once; the down event returns false and gets default handling.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            switch (v.getId()) {
                case R.id.et_container:
                    onKeyDownselectAll(etContainer);
                    confirmContainer();
                    break;
            }
            // Returning true consumes the Enter release so the field's default Enter handling does
            // not run.
            return true;
        }
        return false;
    }

    private void playErrorSound() {
        ToastUtils2.playErrorSound();
    }

}
