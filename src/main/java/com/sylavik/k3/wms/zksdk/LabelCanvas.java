/*
 * Bluetooth label printer front end: the page, text, line, barcode and QR calls only record
 * elements in a TsplCommandBuilder, and print turns the page into one byte array sent over an
 * RFCOMM socket. connect must succeed before print, or print logs and returns false; endPrint
 * flushes the stream. connect, disconnect, print and endPrint synchronize on the instance, so a
 * reconnect cannot swap the socket during a write.
 */
package com.sylavik.k3.wms.zksdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙标签打印机：页面元素先交给 TsplCommandBuilder，print 时整页指令经蓝牙串口（SPP）发出
 */
public class LabelCanvas {

    private static final String TAG = "LabelCanvas";
    /**
     * The standard Serial Port Profile service UUID, so the printer is reached as a Bluetooth
     * serial port.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * drawBarcode 的 type 0..3 对应的条码类型
     */
    private static final String[] BARCODE_TYPES = {"39", "128", "93", "CODABAR"};
    /**
     * drawQrCode 的纠错等级 0..3
     */
    private static final String[] QR_LEVELS = {"L", "M", "Q", "H"};

    private final Context context;
    private final TsplCommandBuilder builder = new TsplCommandBuilder();
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private int pageWidth;
    private int pageHeight;

    public LabelCanvas(Context context) {
        this.context = context;
    }

    /**
     * 连接指定地址的打印机（阻塞），成功返回 true
     */
    public synchronized boolean connect(String address) {
        // Any previous socket is closed before a new one opens, so one connection at most is held.
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until connected or failed, so it should not run on the main thread.
            socket.connect();
            outputStream = socket.getOutputStream();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "connect failed: " + e.getMessage());
            // Clears the half-opened socket, so outputStream stays null and print reports not
            // connected.
            disconnect();
            return false;
        }
    }

    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        outputStream = null;
    }

    public void pageSetup(int width, int height) {
        pageWidth = width;
        pageHeight = height;
        builder.startPage(width, height);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        builder.addText(x, y, text, fontSize, rotate, bold, reverse, underline);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        builder.addLine(startX, startY, endX, endY, lineWidth);
    }

    public void drawBarcode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        // Type 0 gives 39 and 2 gives 93; anything outside 0..3, such as 7 or -1, falls back to
        // 128.
        String code = type >= 0 && type < BARCODE_TYPES.length ? BARCODE_TYPES[type] : BARCODE_TYPES[1];
        builder.addBarcode(code, x, y, text, height, lineWidth, rotate);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int size, int level) {
        String cw = level >= 0 && level < QR_LEVELS.length ? QR_LEVELS[level] : QR_LEVELS[1];
        // Only a rotate value of 1 turns the code; other values print it unrotated.
        builder.addQrCode(x, y, text, size, cw, rotate == 1);
    }

    /**
     * 输出整页：rotate 为 1 时整页旋转，skip 为 1 时打印后走到下一张标签
     */
    public synchronized boolean print(int rotate, int skip) {
        // Each element kind is written into the page buffer in this fixed order, using the size
        // from the last pageSetup.
        builder.drawTexts(pageWidth, pageHeight, 0);
        builder.drawLines(pageWidth, pageHeight, 0);
        builder.drawBoxes(pageWidth, pageHeight, 0);
        builder.drawBitmaps(pageWidth, pageHeight, 0);
        builder.drawBarcodes(pageWidth, pageHeight, 0);
        builder.drawQrCodes(pageWidth, pageHeight, 0);
        // Added before build, so the form-start command is part of the same page output.
        if (skip == 1) {
            builder.writeFormStart();
        }
        byte[] data = builder.build(rotate);
        if (outputStream == null) {
            Log.e(TAG, "print: printer not connected");
            return false;
        }
        try {
            // The number of bytes sent comes from the builder rather than from data.length.
            outputStream.write(data, 0, builder.getOutputLength());
            return true;
        } catch (IOException e) {
            Log.e(TAG, "print failed: " + e.getMessage());
            return false;
        }
    }

    public synchronized void endPrint() {
        if (outputStream != null) {
            try {
                // Flush errors are only logged, so endPrint gives the caller no failure signal.
                outputStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "endPrint failed: " + e.getMessage());
            }
        }
    }
}
