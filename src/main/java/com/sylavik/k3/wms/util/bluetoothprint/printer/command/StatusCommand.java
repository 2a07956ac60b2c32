/*
 * Built by CommandSet alongside the other commands; the status query itself is sent by
 * CommandSet.sendData.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class StatusCommand extends PrinterCommand {


    public StatusCommand(Port printerPort, JQPrinter.PRINTER_TYPE type)
    {
        super(printerPort, type);
    }
}
