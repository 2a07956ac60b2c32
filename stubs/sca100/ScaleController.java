/*
 * Stand-in for the sca100 Bluetooth scale SDK (vendor jar, not served): the link to the scales. It listens to the
 * scales' Bluetooth LE advertisements through Android's BluetoothAdapter, keeps the latest reading of each scale and
 * hands each reading to the handler (Message.obj is the ScaleData). A reading is a 12-byte frame: FA FB, the type
 * (high nibble) and stable flag, the scale value and the total (little-endian floats, kg), then a checksum (the low
 * byte of the sum of the first 11 bytes, inverted). A command has no link to a scale in this build and goes nowhere.
 */
package sca100;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.ArrayList;

public class ScaleController {

    private final Handler handler;
    private final ArrayList<ScaleData> scales = new ArrayList<>();
    private final BluetoothAdapter.LeScanCallback scan = this::onAdvertisement;

    public ScaleController(Handler handler) {
        this.handler = handler;
    }

    /** The scales heard so far, each with its latest reading. */
    public ArrayList<ScaleData> getScales() {
        return scales;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.startLeScan(scan);
    }

    public void stop() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.stopLeScan(scan);
    }

    public void sendCommand(ScaleData scale, byte command) {
    }

    private void onAdvertisement(BluetoothDevice device, int rssi, byte[] bytes) {
        for (int i = 0; i + 12 <= bytes.length; i++) {
            if (bytes[i] != (byte) 0xFA || bytes[i + 1] != (byte) 0xFB) continue;
            int sum = 0;
            for (int j = 0; j < 11; j++) sum += bytes[i + j] & 0xFF;
            if ((byte) (sum ^ 0xFF) != bytes[i + 11] || (bytes[i + 2] >> 4) == 2) return;
            ScaleData data = find(device.getAddress());
            data.deviceName = device.getName();
            data.updateTime = System.currentTimeMillis();
            data.scaleValue = readFloat(bytes, i + 3);
            data.sumValue = readFloat(bytes, i + 7);
            handler.obtainMessage(0, data).sendToTarget();
            return;
        }
    }

    private synchronized ScaleData find(String address) {
        for (ScaleData s : scales) if (s.deviceAddr.equals(address)) return s;
        ScaleData s = new ScaleData();
        s.deviceAddr = address;
        scales.add(s);
        return s;
    }

    private static float readFloat(byte[] b, int off) {
        return Float.intBitsToFloat((b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24);
    }
}
