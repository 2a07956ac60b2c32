/*
 * Command object bound to a shared print context that adds nothing beyond the base constructor.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

public class ExtraPrinterCommand extends PrinterCommandBase {
    public ExtraPrinterCommand(PrintContext config) {
        super(config);
    }
}
