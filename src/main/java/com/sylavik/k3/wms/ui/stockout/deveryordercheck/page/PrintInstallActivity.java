/*
 * Edits the print and box-code settings kept in the printInstall preferences. loadPrintSettings
 * reads the stored flags into the checkboxes, radio buttons and spinners when the view is built.
 * savePrintSettings writes them all back on save, on back press or on a toolbar item.
 * FScanOrderActivity reads the box-code flags to choose its next screen, and each spinner stores
 * true when its selected text equals the bluetooth-print label.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.page;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.util.SpHelper;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class PrintInstallActivity extends BaseToolbarActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.fahuo_order_cb)
    CheckBox fahuoOrderCb;
    @BindView(R.id.packed_order_cb)
    CheckBox packedOrderCb;
    @BindView(R.id.xiangtie_cb)
    CheckBox xiangtieCb;
    @BindView(R.id.xiangtie_ll)
    LinearLayout xiangtieLl;
    @BindView(R.id.auto_sp)
    Spinner autoSp;
    @BindView(R.id.handwrite_sp)
    Spinner handwriteSp;
    @BindView(R.id.time_print_rb)
    RadioButton timePrintRb;
    @BindView(R.id.after_check_print_rb)
    RadioButton afterCheckPrintRb;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.before_sp)
    Spinner beforeSp;
    @BindView(R.id.auto_create_casecode_rb)
    RadioButton rbAutoCreateCasecode;
    @BindView(R.id.manual_input_casecode_rb)
    RadioButton rbManualInputCasecode;
    @BindView(R.id.original_pack_casecode_rb)
    RadioButton rbOriginalPackCasecode;
    /**
     * Flags read by loadPrintSettings and applied to the views in initView.
     */
    private Boolean fahuoOrderChecked;
    private Boolean packedOrderChecked;
    private Boolean xiangtieChecked;
    private Boolean timePrintChecked;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Settings load before the views are set, so the stored state is shown; the xiangtie
        // listener is attached last, so these setChecked calls do not fire onCheckedChanged.
        loadPrintSettings();
        fahuoOrderCb.setChecked(fahuoOrderChecked);
        packedOrderCb.setChecked(packedOrderChecked);
        xiangtieCb.setChecked(xiangtieChecked);
        timePrintRb.setChecked(timePrintChecked);
        // The two print-timing radio buttons are set as opposites from the single stored
        // timePrintRb flag.
        afterCheckPrintRb.setChecked(!timePrintChecked);
        xiangtieLl.setVisibility(xiangtieChecked ? View.VISIBLE : View.GONE);
        xiangtieCb.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bluetooth label comes first, so index 0 means bluetooth and index 1 means not,
        // matching the 0/1 selection in loadPrintSettings; the same adapter backs all three
        // spinners.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.bluetooth_print));
        list.add(getResources().getString(R.string.no_bluetooth_print));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_view, list);
        /*设置下拉的样式 */
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        /* 将adapter加载到spinner中 */
        autoSp.setAdapter(arrayAdapter);
        handwriteSp.setAdapter(arrayAdapter);
        beforeSp.setAdapter(arrayAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_install;
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                savePrintSettings();
                // Saving closes this screen; when FScanOrderActivity opened it, that screen's
                // onRestart then keeps its list.
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Ticking xiangtie shows its extra options and selects timed printing; unticking hides
            // them and unchecks timed printing.
            case R.id.xiangtie_cb:
                xiangtieLl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                timePrintRb.setChecked(isChecked);
                break;
        }
    }

    public void savePrintSettings() {
        SpHelper spHelper = SpHelper.getInstance("printInstall");
        spHelper.putBoolean("fahuoOrderCb", fahuoOrderCb.isChecked());
        spHelper.putBoolean("packedOrderCb", packedOrderCb.isChecked());
        spHelper.putBoolean("xiangtieCb", xiangtieCb.isChecked());
        spHelper.putBoolean("timePrintRb", timePrintRb.isChecked());
        spHelper.putBoolean("rbAutoCreateCasecode", rbAutoCreateCasecode.isChecked());
        spHelper.putBoolean("rbManualInputCasecode", rbManualInputCasecode.isChecked());
        // Stored under rbOriginalCasecode, the key FScanOrderActivity reads for the original-box
        // mode.
        spHelper.putBoolean("rbOriginalCasecode", rbOriginalPackCasecode.isChecked());
        // Stores true only when the selected text equals the bluetooth label; the other option
        // stores false.
        spHelper.putBoolean("autoPrintStyle", ((String) autoSp.getSelectedItem()).equals(getResources().getString(R.string.bluetooth_print)));
        spHelper.putBoolean("handwritePrintStyle", ((String) handwriteSp.getSelectedItem()).equals(getResources().getString(R.string.bluetooth_print)));
        spHelper.putBoolean("beforePrintStyle", ((String) beforeSp.getSelectedItem()).equals(getResources().getString(R.string.bluetooth_print)));
    }

    public void loadPrintSettings() {
        SpHelper spHelper = SpHelper.getInstance("printInstall");
        fahuoOrderChecked = spHelper.getBoolean("fahuoOrderCb", false);
        packedOrderChecked = spHelper.getBoolean("packedOrderCb", false);
        xiangtieChecked = spHelper.getBoolean("xiangtieCb", false);
        timePrintChecked = spHelper.getBoolean("timePrintRb", false);
        rbAutoCreateCasecode.setChecked(spHelper.getBoolean("rbAutoCreateCasecode", false));
        rbManualInputCasecode.setChecked(spHelper.getBoolean("rbManualInputCasecode", false));
        rbOriginalPackCasecode.setChecked(spHelper.getBoolean("rbOriginalCasecode", false));
        // True selects index 0, the bluetooth option; false or a missing key selects index 1.
        autoSp.setSelection(spHelper.getBoolean("autoPrintStyle", false) ? 0 : 1);
        handwriteSp.setSelection(spHelper.getBoolean("handwritePrintStyle", false) ? 0 : 1);
        beforeSp.setSelection(spHelper.getBoolean("beforePrintStyle", false) ? 0 : 1);
    }

    @Override
    public void onBackPressed() {
        // Leaving by back or by a toolbar item also saves, so edits are kept without pressing
        // save.
        savePrintSettings();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        savePrintSettings();
        return super.onOptionsItemSelected(item);
    }
}
