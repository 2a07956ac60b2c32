/*
 * Reads a place code and replaces App.warehouseContainQrInfo with a new object for that place,
 * then opens ContainerScanActivity, where containers are paired with QR codes. Enter in the field
 * and the button run the same check. Empty input only warns and plays the error sound.
 */
package com.sylavik.k3.wms.ui.warehousing.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.model.WarehouseContainQrInfo;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

public class WareHouseScanActivity extends BaseToolbarActivity implements View.OnKeyListener {

    @BindView(R.id.btnWarehouseScanBtn)
    Button btnWarehouseScanBtn;
    @BindView(R.id.et_warehouse)
    EditText etWarehouse;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etWarehouse.setOnKeyListener(this);
    }

    @OnClick(R.id.btnWarehouseScanBtn)
    public void onCLick() {
        confirmWarehouse();
    }

    /**
     * 扫描库位
     */
    private void confirmWarehouse() {
        // Any non-empty text is accepted. A new scan replaces the previous place object and the
        // pairs collected under it.
        if (!TextUtils.isEmpty(etWarehouse.getText())) {
            App.warehouseContainQrInfo= new WarehouseContainQrInfo(etWarehouse.getText().toString());
            // No extras are passed; ContainerScanActivity reads the place from App.
            jumpActivity(mContext, ContainerScanActivity.class);
        } else {
            ToastUtils2.showWarning(R.string.pacle_s_hint);
            playErrorSound();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
// 如果不是回车键则退出
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            // Only et_warehouse is handled, and it is the only view given this listener.
            switch (v.getId()) {
                case R.id.et_warehouse:
                    onKeyDownselectAll(etWarehouse);
                    confirmWarehouse();
                    break;
            }
            return true;
        }
        return false;
    }

    private void playErrorSound() {
        ToastUtils2.playErrorSound();
    }
}
