/*
 * Command type built by CommandSet on the shared port; construction only forwards port and printer
 * type.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class CutCommand extends PrinterCommand {


    public CutCommand(Port printerPort, JQPrinter.PRINTER_TYPE type)
    {
        super(printerPort, type);
    }
}
