package com.sylavik.k3.wms.ui.stockout.weighed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylavik.k3.wms.dbentity.User;
import com.sylavik.k3.wms.util.DaoManager;
import com.sylavik.k3.wms.zksdk.LabelCanvas;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;

/** What the weighing, delivery and label tests share: the logged-in user and the answer envelopes. */
final class WeighedRecords {
    private WeighedRecords() {
    }

    static String ok(String data) {
        return "{\"result\":true,\"message\":\"\",\"data\":" + data + "}";
    }

    static String refused(String message) {
        return "{\"result\":false,\"message\":\"" + message + "\",\"data\":null}";
    }

    /** The logged-in user of warehouse H-D7, as the login leaves it. */
    static void loginUser() {
        User user = new User();
        user.setUserName("zhang");
        user.setHouseId("H-D7");
        DaoManager.getInstance().getSessionLazy().getUserDao().insert(user);
    }

    /** The row view at this position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
