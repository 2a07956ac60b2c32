/*
 * Edits receiving settings stored in shared preferences: whether the container sheet is printed,
 * how containers are created, and whether auto-created containers are confirmed automatically.
 * initData loads the stored values into the controls and hides the auto-confirm row unless the
 * launch extra functionType is 0. saveSettings writes the values back, and both the save button
 * and the back key call it before leaving.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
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
        return R.layout.activity_receive_install;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int functionType = bundle.getInt("functionType");
            // Without extras the row keeps the visibility set in the layout.
            llAutoConfirmContainer.setVisibility(functionType == 0 ? View.VISIBLE : View.GONE);
        }

        SpHelper sp = SpHelper.getDefault();
        // 是否打印组盘单
        boolean printWare = sp.getBoolean("ifPrintWare");
        cbPrintWare.setChecked(printWare);
        // 组盘方式(1:自动生成；2:手工输入)
        String containerCreateWay = sp.getString("containerCreateWay");
        // 自动生成容器时 是否自动组盘
        boolean autoCreateContainer = sp.getBoolean("autoCreateContainer");
        // Only the stored value "1" selects auto-create; any other value, including a missing one,
        // falls through to manual input.
        if(TextUtils.equals(containerCreateWay, "1")) {
            rbAutoCreate.setChecked(true);
            cbAutoConfirmContainer.setVisibility(View.VISIBLE);
            cbAutoConfirmContainer.setChecked(autoCreateContainer);
        } else {
            rbManualInput.setChecked(true);
            cbAutoConfirmContainer.setVisibility(View.GONE);
        }

        // The listener runs on both checking and unchecking, so picking manual input unchecks
        // auto-create and hides the auto-confirm box without a listener on the other button.
        rbAutoCreate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbAutoConfirmContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.save_btn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                saveSettings();
                finish();
                break;
        }
    }

    private void saveSettings() {
        SpHelper sp = SpHelper.getDefault();
        // 是否打印组盘单
        sp.putBoolean("ifPrintWare", cbPrintWare.isChecked());
        // 组盘方式(1:自动生成；2:手工输入)
        if (rbAutoCreate.isChecked()) {
            sp.putString("containerCreateWay", "1");
            sp.putBoolean("autoCreateContainer", cbAutoConfirmContainer.isChecked());
        } else {
            sp.putString("containerCreateWay", "2");
            sp.putBoolean("autoCreateContainer", false);
        }
    }

    @Override
    public void onBackPressed() {
        // Saving on back means that leaving by the back key keeps changes just as the save button
        // does.
        saveSettings();
        super.onBackPressed();
    }
}
