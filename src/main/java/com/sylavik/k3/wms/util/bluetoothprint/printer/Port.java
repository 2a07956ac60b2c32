/*
 * Wraps a Bluetooth RFCOMM serial-port socket to one printer address. open must succeed first,
 * because write, read and clearReadBuffer check the state and otherwise return false or do
 * nothing. The volatile state is shared between the caller and the watchdog thread that open
 * starts to cut off a slow connect. writeBytes, writeByte, writeShort, writeString and endString
 * all funnel into write(byte[], int, int), which flushes on each call. close and a failed open
 * both drop the socket and streams through closeSocket.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 打印机蓝牙串口（SPP）连接，所有指令字节经此写出
 */
public class Port {
    public enum PORT_STATE {PORT_CLOSED, PORT_OPENING, PORT_OPEND, PORT_OPEN_FAILED}

    private static final String TAG = "JQPort";
    /**
     * This is the well-known Serial Port Profile service UUID that SPP printers advertise.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter btAdapter;
    private final String btAddress;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private volatile PORT_STATE state = PORT_STATE.PORT_CLOSED;

    public Port(BluetoothAdapter btAdapter, String btAddress) {
        this.btAdapter = btAdapter;
        this.btAddress = btAddress;
    }

    /**
     * 连接打印机，超过 timeout 毫秒未连上则断开并返回 false
     */
    public boolean open(int timeout) {
        // Calling open again while already connected reuses the existing socket and does not
        // reconnect.
        if (state == PORT_STATE.PORT_OPEND) {
            return true;
        }
        // The state is set to opening before the watchdog starts, because the watchdog acts only
        // while the state is still opening. Once connect returns, the state becomes opened, so a
        // watchdog that wakes later leaves the socket alone.
        state = PORT_STATE.PORT_OPENING;
        try {
            BluetoothDevice device = btAdapter.getRemoteDevice(btAddress);
            final BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // The socket is stored before connect so that closeSocket in the catch block can close
            // it if connect fails.
            socket = s;
            Thread watchdog = new Thread() {
                @Override
                public void run() {
                    // Time limits are waited in real time (Thread.sleep, System.nanoTime): a host's virtual clock
                    // (Robolectric's SystemClock) would end them at once.
                    try {
                        Thread.sleep(timeout);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (state == PORT_STATE.PORT_OPENING) {
                        try {
                            // Closing the socket from this thread aborts the blocked connect,
                            // which throws IOException; open then reports failure, for example
                            // after a timeout of 5000 ms with the printer out of range.
                            s.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            };
            watchdog.start();
            s.connect();
            inputStream = s.getInputStream();
            outputStream = s.getOutputStream();
            state = PORT_STATE.PORT_OPEND;
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "open failed: " + e.getMessage());
            closeSocket();
            state = PORT_STATE.PORT_OPEN_FAILED;
            return false;
        }
    }

    public boolean close() {
        // The state always ends as closed; the return value only tells whether a connection was
        // open before the call.
        boolean wasOpen = state == PORT_STATE.PORT_OPEND;
        closeSocket();
        state = PORT_STATE.PORT_CLOSED;
        return wasOpen;
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        inputStream = null;
        outputStream = null;
    }

    public PORT_STATE getState() {
        return state;
    }

    public boolean isConnected() {
        return state == PORT_STATE.PORT_OPEND;
    }

    public boolean write(byte[] buffer) {
        return write(buffer, 0, buffer.length);
    }

    public boolean write(byte[] buffer, int offset, int length) {
        if (!isConnected()) {
            return false;
        }
        try {
            outputStream.write(buffer, offset, length);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "write failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 读满 length 个字节，超过 timeout 毫秒返回 false
     */
    public boolean read(byte[] buffer, int length, int timeout) {
        if (!isConnected()) {
            return false;
        }
        // The timeout is converted from milliseconds to nanoseconds in long arithmetic: 3000 ms
        // gives 3,000,000,000 ns, which would overflow an int.
        long end = System.nanoTime() + timeout * 1000000L;
        int got = 0;
        try {
            while (got < length) {
                // Polling available() keeps read from blocking past the deadline; with no data it
                // sleeps 10 ms between checks, so a 100 ms timeout gives about ten polls. On a
                // false return, the bytes already received stay in the buffer.
                if (inputStream.available() > 0) {
                    int n = inputStream.read(buffer, got, length - got);
                    // A negative count means the stream has ended, so the full length can never
                    // arrive.
                    if (n < 0) {
                        return false;
                    }
                    got += n;
                } else if (System.nanoTime() >= end) {
                    return false;
                } else {
                    Thread.sleep(10);
                }
            }
            return true;
        } catch (InterruptedException e) {
            return false;
        } catch (IOException e) {
            Log.e(TAG, "read failed: " + e.getMessage());
            return false;
        }
    }

    public void clearReadBuffer() {
        if (!isConnected()) {
            return;
        }
        try {
            int n;
            // The loop repeats because skip may discard fewer bytes than are available and more
            // bytes can arrive meanwhile; this drops stale replies so the next read sees only new
            // data.
            while ((n = inputStream.available()) > 0) {
                inputStream.skip(n);
            }
        } catch (IOException ignored) {
        }
    }

    public boolean writeBytes(byte[] buffer) {
        return write(buffer);
    }

    public boolean writeByte(byte b) {
        return write(new byte[]{b});
    }

    /**
     * 低字节在前
     */
    public boolean writeShort(short value) {
        // Writes the value low byte first: 0x1234 goes out as 0x34 and then 0x12.
        return write(new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)});
    }

    /**
     * 文本按 GBK 编码写出
     */
    public boolean writeString(String text) {
        try {
            // The GBK bytes are sent with no terminator; endString appends the 0x00 byte when the
            // command needs one.
            return write(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    /**
     * 文本以 0x00 结束
     */
    public boolean endString() {
        return writeByte((byte) 0x00);
    }
}
