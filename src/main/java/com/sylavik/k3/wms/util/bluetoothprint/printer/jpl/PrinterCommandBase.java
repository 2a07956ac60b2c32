/*
 * Base for the JPL command objects; it keeps the shared context and its port for subclasses.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class PrinterCommandBase {
    protected PrintContext config;
    protected Port port;

    public PrinterCommandBase(PrintContext config) {
        // With no port, both fields stay null.
        if (config.port == null) {
            return;
        }
        this.config = config;
        this.port = config.port;
    }
}
