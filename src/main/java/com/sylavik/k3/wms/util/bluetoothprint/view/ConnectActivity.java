/*
 * Connects to a Bluetooth label printer and prints either plain text or a label view built from
 * server data. initData reads the launch extras and makes sure the local adapter is on. The
 * connect button opens BtConfigActivity with request code 1. onActivityResult then opens and
 * resets a JQPrinter on the chosen address, shows the print button and listens for disconnects.
 * The print button sends the job through PrinterHelper according to printType, then moves on to a
 * scan screen. The printer and bluetoothAdapter fields are shared by the click handler, the result
 * handler and the disconnect receiver.
 */
package com.sylavik.k3.wms.util.bluetoothprint.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.adapter.PrintAdapter;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.AskPrintDataResponse;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto.PrintItemDto;
import com.sylavik.k3.wms.ui.stockout.deveryordercheck.page.FScanOrderActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ScanContainerActivity;
import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.ScanInwareOrderActivity;
import com.sylavik.k3.wms.util.NumberUtils;
import com.sylavik.k3.wms.util.bluetoothprint.label.PrinterHelper;
import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ConnectActivity extends BaseToolbarActivity {

    @BindView(R.id.connect_btn)
    Button connectBtn;
    @BindView(R.id.print_btn)
    Button printBtn;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private String printText;
    private String saveOrSubmit;//1返回托箱收货页面 2返回入库单扫描页面
    /**
     * When true, Bluetooth is switched on directly with enable(). When false, the system enable
     * dialog is shown instead, and its answer comes back to onActivityResult with request code 0.
     */
    private boolean canEnableDirectly = true;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Stays null until a device is picked and opened in onActivityResult; each new pick closes and
     * replaces it.
     */
    private JQPrinter printer = null;
    private App app = null;
    private long lastTapTime = 0;

    /**
     * "1" prints printText and "2" prints a view built from printData; any other value makes the
     * print button do nothing but the port check.
     */
    private String printType;
    private AskPrintDataResponse printData;
    private String barcodeNum = "";
    private boolean checkFinishPrint;//出库发货复核完成打印判断

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The print button stays hidden until onActivityResult has opened and reset a printer.
        printBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launch intent must carry extras; printText and saveOrSubmit are read only when
        // printType is "1".
        Bundle extras = getIntent().getExtras();
        printType = extras.getString("printType");
        if (TextUtils.equals(printType, "1")) {
            printText = extras.getString("printText");
            saveOrSubmit = extras.getString("saveOrSubmit");
        }
        barcodeNum = extras.getString("barcodeNum");
        printData = (AskPrintDataResponse) extras.getSerializable("print");
        app = (App) getApplication();
        checkFinishPrint = extras.getBoolean("ifCheckFinishPrint",false);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, so the screen closes before
        // anything is stored on App.
        if (bluetoothAdapter == null) {
            ToastUtils2.showError("本地没有找到蓝牙硬件或驱动");
            finish();
            return;
        }

        // The adapter is stored on App so code outside this screen can reach the same instance.
        app.bluetoothAdapter = bluetoothAdapter;

        if (!bluetoothAdapter.isEnabled()) {
            ToastUtils2.showToast("正在开启蓝牙");
            if (!canEnableDirectly)
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 0);
            else {
                bluetoothAdapter.enable();
                ToastUtils2.showToast("本地蓝牙已打开");
            }
        } else {
            ToastUtils2.showToast("本地蓝牙已打开");
        }
    }

    /**
     * Closes the printer, turns Bluetooth off if it is on, then finishes and ends the whole
     * process with System.exit(0). It is reached only when the user refuses the enable request.
     */
    private void closePrinterAndExit() {
        if (printer != null) {
            if (!printer.close()) {
                Toast.makeText(this, "打印机关闭失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "打印机关闭成功", Toast.LENGTH_SHORT).show();
            }
            printer = null;
        }

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
            Toast.makeText(this, "关闭蓝牙成功", Toast.LENGTH_LONG).show();
        }

        this.finish();
        System.exit(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK)
                ToastUtils2.showToast("蓝牙已打开");
            else if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils2.showToast("不允许蓝牙开启");
                closePrinterAndExit();
                return;
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The address is looked up under this exact key string; a null address leaves the
            // screen unchanged.
            String btAddr = data.getStringExtra("Bluetooth Device Adrress");
            if (btAddr != null) {
                tvDesc.setText("名称:" + data.getStringExtra("Bluetooth Device Name") + "\r\n地址:" + btAddr);
                // Discovery is cancelled before connecting because an ongoing scan slows Bluetooth
                // connections.
                if (bluetoothAdapter.isDiscovering()) bluetoothAdapter.cancelDiscovery();
                // Any earlier printer is closed first, so only one connection is held at a time.
                if (printer != null) printer.close();
                printer = new JQPrinter(bluetoothAdapter, btAddr);
                // If open or reset fails, the new printer stays in the field but is not put on
                // App, and the print button stays hidden.
                if (!printer.open(JQPrinter.PRINTER_TYPE.ULT113x)) {
                    ToastUtils2.showToast("打印机打开失败");
                    return;
                } else if (!printer.reset()) return;
                // The printer is published on App only after both open and reset succeed.
                app.jqPrinter = printer;
                Log.e("JQ", "printer open ok");
                printBtn.setVisibility(View.VISIBLE);

                // The disconnect receiver is registered again after every successful connection.
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                registerReceiver(disconnectReceiver, filter);
            }
        }
    }

    @OnClick({R.id.connect_btn, R.id.print_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connect_btn:
                // A null adapter means initData already finished the screen.
                if (bluetoothAdapter == null)
                    return;

                // The print button is hidden while a new device is being picked; only a successful
                // open in onActivityResult shows it again.
                printBtn.setVisibility(View.GONE);
                jumpActivityForResult(mContext, BtConfigActivity.class, 1);
                break;
            case R.id.print_btn:
                if (bluetoothAdapter.isDiscovering())
                    bluetoothAdapter.cancelDiscovery();
                // The job is sent only while the port still reports open; otherwise the button is
                // hidden so the user has to reconnect first.
                if (printer.getPortState() != Port.PORT_STATE.PORT_OPEND) {
                    printBtn.setVisibility(View.GONE);
                    ToastUtils2.showToast("Fail:" + printer.getPortState());
                    return;
                }
                App application = (App) getApplication();
                //到货单的托箱打印按钮回到收货页面
                PrinterHelper print = new PrinterHelper(application, this);
                if (TextUtils.equals(printType, "1")) {
                    print.printText(printText);
                    // The screen switch happens right after printText returns; saveOrSubmit "1"
                    // and "2" pick the two receiving screens.
                    if (TextUtils.equals(saveOrSubmit, "1")) {
                        jumpActivity(mContext, ScanContainerActivity.class);
                    }
                    if (TextUtils.equals(saveOrSubmit, "2")) {
                        jumpActivity(mContext, ScanInwareOrderActivity.class);
                    }
                }
                if (TextUtils.equals(printType, "2")) {
                    View v = buildPrintView(printData);
                    print.printView(barcodeNum, v);
                    // Only the flow that sets ifCheckFinishPrint returns to FScanOrderActivity
                    // after a type "2" print.
                    if(checkFinishPrint){
                        jumpActivity(this,FScanOrderActivity.class);
                    }
                }

                break;
        }
    }

    /**
     * The broadcast is not filtered by device, so an ACL disconnect of any remote device closes an
     * open printer.
     */
    private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                if (printer != null && printer.isOpen) printer.close();
                ToastUtils2.showToast("蓝牙连接已经断开");
            }
        }
    };

    /**
     * Inflates the box label layout and fills its header from data.getData(), read as a map. The
     * detail rows come from data.getDetails(), read as a list of maps, and are shown through
     * PrintAdapter.
     */
    public View buildPrintView(AskPrintDataResponse data) {
        //通过LayoutInflater 的inflate方法指定自定义的布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.check_change_box_print_model, null);
        TextView tvBoxNum = v.findViewById(R.id.tv_box_num);
        TextView tvServeStation = v.findViewById(R.id.tv_serve_station);
        TextView tvSumGoodsCount = v.findViewById(R.id.tv_sum_goods_count);
        TextView tvOutMaterialId = v.findViewById(R.id.tv_out_material_id);
        RecyclerView printRv = v.findViewById(R.id.print_rv);

        LinkedHashMap map = (LinkedHashMap) data.getData();
        tvBoxNum.setText((String) map.get("box_id"));
        tvServeStation.setText((String) map.get("service_linkman"));
        Double tempNum = (Double) map.get("sum_qty");
        // A missing sum_qty leaves the count empty; otherwise the Double's toString is passed
        // through NumberUtils.trimTrailingZeros.
        tvSumGoodsCount.setText(tempNum==null ? "" :NumberUtils.trimTrailingZeros(tempNum.toString()));
        tvOutMaterialId.setText((String) map.get("sum_cust_order_id_list"));

        List<PrintItemDto> list = new ArrayList<>();
        ArrayList<LinkedHashMap> printList = (ArrayList<LinkedHashMap>) data.getDetails();
        // With no details, the view is returned with only the header filled and no adapter on the
        // RecyclerView.
        if (printList == null || printList.isEmpty()) {
            return v;
        }
        for (int i = 0; i < printList.size(); i++) {
            LinkedHashMap printMap = printList.get(i);
            PrintItemDto dto=new PrintItemDto();
            String outMaterialId = (String) printMap.get("ext_material_id");
            Double num = (Double) printMap.get("qty");
            dto.setOutMaterialId(outMaterialId);
            // qty must be present because num is unboxed here. new BigDecimal(double) keeps the
            // exact binary value, so 2.0 becomes 2 but 0.1 becomes a long expansion.
            dto.setNum(new BigDecimal(num));
            list.add(dto);
        }
        printRv.setAdapter(new PrintAdapter(list));
        return v;
    }
}
