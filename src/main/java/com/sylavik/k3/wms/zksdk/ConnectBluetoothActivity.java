/*
 * Screen that lists the phone's already-paired Bluetooth devices and connects the label printer to
 * the one the user taps. The list is rebuilt from the adapter's bonded devices on each onResume,
 * and a button opens the system Bluetooth settings so devices paired there appear on return. A tap
 * cancels discovery, records the device's name and address, and connectDevice connects on a worker
 * thread, storing the result in App's static fields and reporting through a main-thread Handler.
 */
package com.sylavik.k3.wms.zksdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.sylavik.k3.wms.App;
import com.sylavik.k3.wms.beteng.product.R;
import com.zalvorix.framework.baseui.BaseToolbarActivity;
import com.zalvorix.framework.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ConnectBluetoothActivity extends BaseToolbarActivity {


    private ListView listView;

    private BluetoothAdapter bluetoothAdapter;

    private BluetoothDeviceAdapter deviceAdapter;

    /**
     * Backing list shared with deviceAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same object.
     */
    private List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();

    private BluetoothDevice selectedDevice;

    private Handler handler;
    // 设备名称
    private String deviceName;
    // 设备地址
    private String deviceAddress;



    @Override
    protected int getLayoutId() {
        return R.layout.connect_blueteeth_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView = this.findViewById(R.id.lv_bluetooth_connector);
        // 检测蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter the screen stays open; refreshBondedDevices and enableBluetooth then
        // return early, so the list stays empty and no tap can reach a null adapter.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "没有找到蓝牙适配器", Toast.LENGTH_LONG).show();
        }
        // Created on the thread running initView, so runnables posted from the connect thread run
        // there.
        handler = new Handler();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceAdapter = new BluetoothDeviceAdapter(this, devices,
                R.layout.bluetooth_item);
        // Uses listView found in initView, so initView must have run before this.
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                selectedDevice = devices.get(position);
                deviceName = selectedDevice.getName();
                deviceAddress = selectedDevice.getAddress();
                connectDevice();
            }
        });
        this.findViewById(R.id.print_searchprinter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Devices paired in the system settings show up here once onResume refreshes the
                // list.
                Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });

        // 启用蓝牙
        enableBluetooth();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // 动态获取已配对的蓝牙设备
        refreshBondedDevices();

    }

    /**
     * 刷新配对设备
     */
    private void refreshBondedDevices() {

        if (bluetoothAdapter == null) {
            return;
        }
        devices.clear();
        // Copies the bonded set into a list so rows can be looked up by position.
        devices.addAll(new ArrayList<BluetoothDevice>(bluetoothAdapter
                .getBondedDevices()));
        deviceAdapter.notifyDataSetChanged();

    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        showProgressDialog("正在连接中...");
        // An empty name or address stops here, before any connection attempt.
        if ("".equals(deviceAddress) || "".equals(deviceName)) {
            return;
        }
        if (deviceName != null && deviceAddress != null) {
            // Any existing printer connection is closed and its flag cleared before the new device
            // is tried.
            final LabelCanvas labelCanvas = LabelPrinter.getPrinter();
            if (App.printEnabled) {
                labelCanvas.disconnect();
                App.printEnabled = false;
            }
            new Thread() {
                public void run() {
                    try {
                        // Only names containing one of these model substrings count as supported
                        // printers; any other name gets the device-error message.
                        if (deviceName.contains("XT423") || deviceName.contains("HDT334") || deviceName.contains("CS3") || deviceName.contains("CC3") || deviceName.contains("DH47B") || deviceName.contains("ZTP3") || deviceName.contains("XT453") || deviceName.contains("L39BTDM")) {
                            if (labelCanvas.connect(deviceAddress)) {
                                // On success the connected state, name and address go into App's
                                // static fields for other screens to read, and this screen closes.
                                App.printEnabled = true;
                                App.deviceCode = deviceName;
                                App.serverName = deviceAddress;
                                finish();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        ToastUtils2.showSuccess("连接成功:" + deviceName);
                                    }
                                });
                            }else{
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        ToastUtils2.showWarning("连接失败,请确保打印机开机且未连接上其他设备！");
                                    }
                                });
                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    ToastUtils2.showWarning("抱歉，蓝牙设备错误");
                                }
                            });
                        }

                    } catch (UnsatisfiedLinkError e) {
                        // Reached when the printer code fails to link its native library while
                        // connecting.
                        dismissProgressDialog();
                        ToastUtils2.showWarning("抱歉，目前新版打印机暂不支持该手机");
                    }
                }
            }.start();
        }
    }

    /**
     * 启用蓝牙
     */
    private void enableBluetooth() {
        // 本机如果没有蓝牙硬件或者未设置蓝牙功能，支持蓝牙功能的判断
        if (bluetoothAdapter == null) {
            ToastUtils2.showWarning("本机没有蓝牙硬件或者设备");
            return;
        }

        // The adapter is stored in App even when Bluetooth is already on.
        App.defaultBluetoothAdapter = bluetoothAdapter;
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any discovery still running when the screen goes away.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

}
