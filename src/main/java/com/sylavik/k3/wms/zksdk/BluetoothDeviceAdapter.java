/*
 * Binds each BluetoothDevice to a row whose layout must contain tv_bluetooth_name and
 * tv_bluetooth_address, filling them with the device's name and hardware address.
 */
package com.sylavik.k3.wms.zksdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.sylavik.k3.wms.beteng.product.R;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseDeviceAdapter<BluetoothDevice> {

    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> items, int layoutId) {
        super(context, items, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, BluetoothDevice device) {

        holder.setText(R.id.tv_bluetooth_name, device.getName());
        holder.setText(R.id.tv_bluetooth_address, device.getAddress());
    }

}
