/*
 * Lets the user choose whether to print and how containers are created during material receiving,
 * reading and writing those choices through SpHelper under the keys ifPrintWare,
 * containerCreateWay and autoCreateContainer. initData restores the saved values into the widgets
 * and makes the auto-create radio show or hide the auto-confirm box. saveSettings writes the
 * widgets back, and it runs both from the save button and on back navigation, so leaving either
 * way keeps the changes.
 */
package com.sylavik.k3.wms.ui.warehouseentry.materialreceive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

public class ReceiveInstallActivity extends BaseToolbarActivity {

    @BindView(R.id.cb_print_ware)
    CheckBox cbPrintWare;
    @BindView(R.id.rb_auto_create)
    RadioButton rbAutoCreate;
    @BindView(R.id.rb_manual_input)
    RadioButton rbManualInput;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.cb_auto_confirm_container)
    CheckBox cbAutoConfirmContainer;
    @BindView(R.id.ll_auto_confirm_container)
    LinearLayout llAutoConfirmContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_install2;
    }

    @Override
    @OnClick(R.id.save_btn)
    public void onClick(View v) {
        // Settings are written before finish(), so they are stored by the time the screen closes.
        if (v.getId() == R.id.save_btn) {
            saveSettings();
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing functionType key reads as 0, which shows the option row; with no extras at
            // all, the row keeps its layout visibility.
            int functionType = bundle.getInt("functionType");
            //功能类型为0时才显示自动确认建托选项
            llAutoConfirmContainer.setVisibility(functionType == 0 ? View.VISIBLE : View.GONE);
        }
        SpHelper sp = SpHelper.getDefault();
        boolean ifPrintWare = sp.getBoolean("ifPrintWare");
        cbPrintWare.setChecked(ifPrintWare);
        String createWay = sp.getString("containerCreateWay");
        boolean autoCreateContainer = sp.getBoolean("autoCreateContainer");
        // Only the exact string "1" selects automatic creation; a missing or any other value falls
        // back to manual input with the auto-confirm box hidden.
        if (TextUtils.equals(createWay, "1")) {
            rbAutoCreate.setChecked(true);
            cbAutoConfirmContainer.setVisibility(View.VISIBLE);
            cbAutoConfirmContainer.setChecked(autoCreateContainer);
        } else {
            rbManualInput.setChecked(true);
            cbAutoConfirmContainer.setVisibility(View.GONE);
        }
        // Registered after the saved state is restored, so restoring does not fire it; it also
        // fires on uncheck, which hides the box.
        rbAutoCreate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbAutoConfirmContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void saveSettings() {
        SpHelper sp = SpHelper.getDefault();
        sp.putBoolean("ifPrintWare", cbPrintWare.isChecked());
        if (rbAutoCreate.isChecked()) {
            sp.putString("containerCreateWay", "1");
            sp.putBoolean("autoCreateContainer", cbAutoConfirmContainer.isChecked());
        } else {
            sp.putString("containerCreateWay", "2");
            // Manual mode always stores false for auto-confirm, whatever the hidden box shows.
            sp.putBoolean("autoCreateContainer", false);
        }
    }

    @Override
    public void onBackPressed() {
        saveSettings();
        super.onBackPressed();
    }
}
