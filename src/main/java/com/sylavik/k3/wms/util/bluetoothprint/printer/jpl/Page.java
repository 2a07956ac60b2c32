/*
 * Sets up and finishes a print page through the port of the shared PrintContext. definePage
 * validates the page geometry and records width and height in the context, where Text and Image
 * later use them for bounds checks. It then writes the header fields and stops at the first failed
 * write.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

public class Page extends PrinterCommandBase {

    public enum PAGE_ROTATE {
        x0,
        x90
    }

    public Page(PrintContext config) {
        super(config);
    }

    public boolean definePage(int x, int y, int width, int height, PAGE_ROTATE rotate) {
        if (x < 0 || x > 575) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        if (width < 0 || width > 576) {
            return false;
        }
        if (height < 0) {
            return false;
        }
        // The size is stored before any write, so the context keeps the new size even if the
        // writes below fail.
        this.config.width = width;
        this.config.height = height;
        if (!port.writeBytes(new byte[0])) {
            return false;
        }
        if (!port.writeShort((short) x)) {
            return false;
        }
        if (!port.writeShort((short) y)) {
            return false;
        }
        if (!port.writeShort((short) width)) {
            return false;
        }
        if (!port.writeShort((short) height)) {
            return false;
        }
        // Rotation goes as one byte holding its ordinal: x0 is 0 and x90 is 1.
        return port.writeByte((byte) rotate.ordinal());
    }

    public boolean printPage() {
        return port.writeBytes(new byte[0]);
    }

    public boolean endPage() {
        return port.writeBytes(new byte[0]);
    }
}
