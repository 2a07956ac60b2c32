/*
 * Groups page, text and image command objects for one printer port, all built around a single
 * shared PrintContext, and adds a paper feed that writes to the port directly.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.jpl;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

/**
 * JPL 页面指令集：页面、文本、图片共用同一个 PrintContext（端口与页面宽高）
 */
public class JPL {
    public enum ROTATE {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270
    }

    private final Port port;
    public Page page;
    public Text text;
    public Image image;

    public JPL(Port port, JQPrinter.PRINTER_TYPE type) {
        this.port = port;
        PrintContext context = new PrintContext(port);
        page = new Page(context);
        text = new Text(context);
        image = new Image(context);
    }

    /**
     * 走纸 dots 点
     */
    public boolean feed(int dots) {
        if (!port.writeBytes(new byte[0])) {
            return false;
        }
        // dots is narrowed to a short, so only values up to 32767 keep their value; feed returns
        // false as soon as either port write fails.
        return port.writeShort((short) dots);
    }
}
