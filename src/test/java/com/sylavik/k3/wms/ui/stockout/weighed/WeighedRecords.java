package com.sylavik.k3.wms.ui.stockout.weighed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.sylavik.k3.wms.zksdk.LabelCanvas;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;

/** What the weighing, delivery and label tests share: a paired label printer and what it printed. */
final class WeighedRecords {
    private WeighedRecords() {
    }

    /** A label printer paired with the phone (Robolectric's Bluetooth adapter), under this name. */
    static void pairPrinter(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** The label printer at the other end of LabelPrinter's socket: keeps all it gets, until the thread is interrupted. */
    static Thread readPrinter(ByteArrayOutputStream out) throws ReflectiveOperationException {
        Field socket = LabelCanvas.class.getDeclaredField("socket");
        socket.setAccessible(true);
        PipedInputStream sink = shadowOf((BluetoothSocket) socket.get(LabelPrinter.getPrinter())).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                while (!Thread.interrupted()) {
                    if (sink.available() == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    int n = sink.read(buf);
                    synchronized (out) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (IOException | InterruptedException ignored) {
                // the end of the test
            }
        });
        reader.setDaemon(true);
        reader.start();
        return reader;
    }

    static String printed(ByteArrayOutputStream out) {
        synchronized (out) {
            return new String(out.toByteArray(), Charset.forName("GBK"));
        }
    }
}
