/*
 * Listens for BLE advertisements, pulls a 12-byte scale frame out of each one's raw bytes, and
 * keeps one ScaleDevice per device address. The scan callback parses into the shared scaleData,
 * copies it into a fresh ScaleDevice, merges that into devices by address, and passes the whole
 * devices list to the ScanCallback. A frame carries either weight readings or box dimensions,
 * chosen by its type nibble. setScanEnabled starts or stops the legacy LeScan API on the default
 * adapter.
 */
package com.sylavik.k3.wms.zksdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;

public class BleScanner {
    /**
     * Holds at most one entry per deviceAddress; it is handed to callers and to the callback by
     * reference.
     */
    public ArrayList<ScaleDevice> devices;

    private BluetoothAdapter adapter;
    /**
     * Scratch record reused for every parse; fields a frame does not write keep their values from
     * earlier frames and get copied along.
     */
    private ScaleDevice scaleData;

    private Context context;
    public ScanCallback callback;

    /**
     * Static, so one flag covers every BleScanner instance.
     */
    static boolean scanning = false;


    public ArrayList<ScaleDevice> getDevices() {
        return devices;
    }

    public void setScanEnabled(boolean ste) {
        // Stops any scan on this callback first, so enabling twice does not register it twice.
        adapter.stopLeScan(leScanCallback);
        if (ste) {
            adapter.startLeScan(leScanCallback);
        } else {
            adapter.stopLeScan(leScanCallback);
        }
    }

    public BleScanner(Context context, ScanCallback callback) {

        this.context = context;
        adapter = BluetoothAdapter.getDefaultAdapter();

        devices = new ArrayList<>();

        scaleData = new ScaleDevice();

        this.callback = callback;
    }


    @SuppressWarnings("deprecation")
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(android.bluetooth.BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            // Skips an advertisement that arrives while another is still being handled.
            if (scanning) {
                return;
            }
            scanning = true;
            if (parseAdvertisement(bytes)) {

                // A new object per result, so list entries never share the scratch record.
                ScaleDevice device = new ScaleDevice();
                device.deviceName = bluetoothDevice.getName();
                device.deviceAddress = bluetoothDevice.getAddress();
                device.deviceType = scaleData.deviceType;
                device.stable = scaleData.stable;
                device.scaleKg = scaleData.scaleKg;
                device.sumKg = scaleData.sumKg;
                device.longCm = scaleData.longCm;
                device.wideCm = scaleData.wideCm;
                device.realCm = scaleData.realCm;
                device.highCm = scaleData.highCm;
                device.volumeM3 = scaleData.volumeM3;

                addOrUpdateDevice(device);

                // The listener gets the live list, not a copy.
                if (callback != null) {
                    //回调通知扫描得到的设备
                    callback.onScanResult(devices);
                }
            }
            scanning = false;
        }
    };

    /**
     * Replaces the entry with the same address in place, else appends; e.g. with [A, B], an update
     * for B overwrites index 1, while a new C becomes index 2.
     */
    private void addOrUpdateDevice(ScaleDevice device){
        int size;
        if (!devices.isEmpty()) {
            size = devices.size();
            for (int i = 0; i < size; i++) {
                if (devices.get(i).deviceAddress.equals(device.deviceAddress)) {
                    devices.set(i, device);
                    break;
                } else {
                    if (i == (size - 1)) {
                        devices.add(device);
                        break;
                    }
                }
            }
        } else {
            devices.add(device);
        }
    }


    /**********************************************************
     * 用于广播数据的解析
     *************************************************************/
    private boolean parseAdvertisement(byte[] bs) {
        int state = 0;
        byte[] data = new byte[12];
        if (bs.length == 0)
            return false;

        for (int i = 0; i < bs.length; i++) {
            // Finds the first pair of marker bytes with at least 12 bytes left from that point;
            // the length test runs before bs[i + 1], so the index never passes the end.
            if (bs[i] == -6 && bs.length - i >= 12 && bs[i + 1] == -5){
                for (int j = 0; j < 12; j++) {
                    data[j] = bs[i + j];
                }
                state = 1;
                break;
            }else if(i == bs.length-1){
                // Reaching the last byte without a match means there is no frame.
                return false;
            }
        }

        if (state == 1){
            // Byte 11 holds the check value for bytes 0 to 10.
            byte checksum = data[11];
            byte dest = checksum(data, 11);

            if (dest == checksum){
                // The high nibble is the device type and the low nibble the stable flag; the shift
                // is on a signed byte, so a set top bit gives a negative type.
                scaleData.deviceType = data[2] >> 4;
                scaleData.stable = data [2] & 15;
                // 类型2为尺寸数据，其余为重量数据
                if (scaleData.deviceType != 2) {
                    scaleData.scaleKg = readFloat(data , 3);
                    scaleData.sumKg = readFloat(data , 7);
                } else {
                    // Each dimension is a little-endian signed 16-bit count of tenths of a
                    // centimetre, e.g. bytes 0xD2 0x04 give 1234, i.e. 123.4 cm.
                    short cm_w = (short)( (short)((data[3] & 0xff) |  (short)((data[4] & 0xff) << 8)));
                    scaleData.realCm = (float)( (double)cm_w /10.0);

                    short cm_l = (short)( (short)((data[5] & 0xff) |  (short)((data[6] & 0xff) << 8)));
                    scaleData.longCm = (float)( (double)cm_l /10.0);

                    short cm_r = (short)( (short)((data[7] & 0xff) |  (short)((data[8] & 0xff) << 8)));
                    scaleData.wideCm = (float)( (double)cm_r /10.0);

                    short cm_h = (short)( (short)((data[9] & 0xff) |  (short)((data[10] & 0xff) << 8)));
                    scaleData.highCm = (float)( (double)cm_h /10.0);

                    // Multiplying three cm lengths gives cubic centimetres, and 1e-6 turns them
                    // into cubic metres, e.g. 100 × 50 × 20 = 100000 cm³ = 0.1 m³; realCm is not
                    // part of it.
                    scaleData.volumeM3= (float)((double)(scaleData.wideCm * scaleData.highCm * scaleData.longCm) *1e-6);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Assembles four bytes, least significant first, into IEEE 754 float bits; e.g. 00 00 80 3F
     * gives 0x3F800000, which is 1.0f.
     */
    static float readFloat(byte[] data , int off)
    {
        long l = 0;

        int ll = (data[off+0] & 0xff) |
                (data[off+1] & 0xff) << 8 |
                (data[off+2] & 0xff) << 16 |
                (data[off+3] & 0xff) << 24 ;
        l = (long)ll;

        float f = Float.intBitsToFloat((int) l);
        return f;
    }

    /**
     * Adds the first length bytes as unsigned values, keeps the low 8 bits and flips all of them;
     * e.g. a sum of 300 keeps 44, and 44 XOR 255 is 211, returned as the byte -45.
     */
    private byte checksum(byte[] pstr, int length){
        int temp = 0;
        for (int i = 0; i < length; i++) {
            temp += (pstr[i] & 0xFF);
        }

        byte destTemp = 0;
        return (byte) ((destTemp = (byte) temp) ^ 255);
    }
}
