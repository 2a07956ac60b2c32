package com.sylavik.k3.wms;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.sylavik.k3.wms.zksdk.LabelCanvas;
import com.sylavik.k3.wms.zksdk.LabelPrinter;

import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;

/** The Bluetooth printers at the other end of the app's sockets (Robolectric's shadows): the bytes they get are the result. */
public final class Printers {
    private Printers() {
    }

    /** A label printer paired with the phone (Robolectric's Bluetooth adapter), under this name. */
    public static void pairLabelPrinter(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    /** The label printer at the other end of LabelPrinter's socket: keeps all it gets, until the thread is interrupted. */
    public static Thread readLabelPrinter(ByteArrayOutputStream out) throws ReflectiveOperationException {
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

    /** The JQ printer at the other end of App.jqPrinter's socket: keeps what it gets, answers each status request (10 04 05) "ready". */
    public static Thread runJqPrinter(App app, ByteArrayOutputStream got) throws ReflectiveOperationException {
        Object port = field(app.jqPrinter, "port");
        ShadowBluetoothSocket shadow = shadowOf((BluetoothSocket) field(port, "socket"));
        InputStream fromApp = shadow.getOutputStreamSink();
        OutputStream toApp = shadow.getInputStreamFeeder();
        Thread printer = new Thread(() -> {
            try {
                int b;
                while ((b = fromApp.read()) >= 0) {
                    synchronized (got) {
                        got.write(b);
                        byte[] all = got.toByteArray();
                        int n = all.length;
                        if (n >= 3 && all[n - 3] == 0x10 && all[n - 2] == 0x04 && all[n - 1] == 0x05) {
                            toApp.write(new byte[]{0, 0});
                            toApp.flush();
                        }
                    }
                }
            } catch (IOException ignored) {
                // the socket closed
            }
        });
        printer.setDaemon(true);
        printer.start();
        return printer;
    }

    /** What the printer got so far, as text (GBK, as the printers take it). */
    public static String printed(ByteArrayOutputStream out) {
        synchronized (out) {
            return new String(out.toByteArray(), Charset.forName("GBK"));
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
