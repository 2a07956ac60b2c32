/*
 * Instance that JQPrinter.reset calls; it inherits the two-byte reset write from PrinterCommand
 * unchanged.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class ResetCommand extends PrinterCommand {


    public ResetCommand(Port printerPort, JQPrinter.PRINTER_TYPE type)
    {
        super(printerPort, type);
    }
}
