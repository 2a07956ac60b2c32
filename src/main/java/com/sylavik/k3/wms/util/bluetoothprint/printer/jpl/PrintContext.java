/*
 * Holds the port and page size shared by every command object built on it.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class PrintContext {
    public int height;
    public Port port;
    public int width;

    public PrintContext(Port port) {
        this.port = port;
        // Both stay -1 until Page.definePage sets a size.
        this.width = -1;
        this.height = -1;
    }
}
