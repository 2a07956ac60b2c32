/*
 * Lists the Bluetooth devices already bonded with this phone and returns the tapped one's name and
 * address to the calling activity as an OK result. The list is rebuilt in onResume, so devices
 * paired after jumping to the system Bluetooth settings from the search button show up when the
 * user comes back.
 */
package com.sylavik.k3.wms.util.bluetoothprint.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylavik.k3.wms.beteng.product.R;
import com.sylavik.k3.wms.zksdk.BluetoothDeviceAdapter;
import com.zalvorix.framework.baseui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择已配对的蓝牙打印机，名称与地址作为结果返回给 ConnectActivity
 */
public class BtConfigActivity extends BaseToolbarActivity {

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDeviceAdapter deviceAdapter;
    /**
     * Backing list shared by reference with deviceAdapter; it is refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.connect_blueteeth_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null on hardware without Bluetooth; onResume checks for that and then shows an empty
        // list.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        ListView listView = findViewById(R.id.lv_bluetooth_connector);
        deviceAdapter = new BluetoothDeviceAdapter(this, devices, R.layout.bluetooth_item);
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = devices.get(position);
                Intent data = new Intent();
                // The receiver has to read the extras with exactly these two key strings.
                data.putExtra("Bluetooth Device Name", device.getName());
                data.putExtra("Bluetooth Device Adrress", device.getAddress());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.print_searchprinter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so devices unpaired in the meantime drop out instead of piling up.
        devices.clear();
        if (bluetoothAdapter != null) {
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        deviceAdapter.notifyDataSetChanged();
    }
}
