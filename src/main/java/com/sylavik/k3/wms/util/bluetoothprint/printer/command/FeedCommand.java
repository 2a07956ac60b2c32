/*
 * Created once per CommandSet; its constructor hands port and type to PrinterCommand, which
 * derives width and speed.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class FeedCommand extends PrinterCommand {

    public FeedCommand(Port printerPort, JQPrinter.PRINTER_TYPE type)
    {
        super(printerPort,type);
    }
}
