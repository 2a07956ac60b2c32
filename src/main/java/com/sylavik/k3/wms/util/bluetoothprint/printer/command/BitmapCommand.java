/*
 * Adds two 272-byte buffers (256 plus 16) to PrinterCommand's port and paper settings;
 * construction only passes port and type to the base.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class BitmapCommand extends PrinterCommand {

    private byte[] header = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private byte[] scratch = new byte[256 + 16];

    public byte[] bitmapBuffer = new byte[256 + 16];

    public BitmapCommand(Port printerPort, JQPrinter.PRINTER_TYPE type) {
        super(printerPort, type);
    }
}
