/*
 * Base for the printer commands: it stores the shared Port and printer type, derives paperWidth
 * and speed from the type, and provides reset, which writes a two-byte sequence to the port.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class PrinterCommand
{
    protected Port               port;
    protected JQPrinter.PRINTER_TYPE   printerType;

    protected int paperWidth;
    protected int speed;

    public PrinterCommand(Port printerPort, JQPrinter.PRINTER_TYPE type)
    {
        // A null port returns before the type is stored, leaving paperWidth and speed at zero.
        if (printerPort == null)
        {
            return;
        }

        port = printerPort;
        printerType =type;

        // Example: VMP02_P gives width 384 and speed 200; JLP351_IC and ULT1131_IC take the
        // default, 576 and 100.
        switch(printerType) {
            case VMP02:
                paperWidth = 384;
                speed = 100;
                break;
            case VMP02_P:
                paperWidth = 384;
                speed = 200;
                break;
            case ULT113x:
                paperWidth = 576;
                speed = 120;
                break;
            case JLP351:
                paperWidth = 576;
                speed = 250;
                break;
            default:
                paperWidth = 576;
                speed = 100;
                break;
        }

    }

    public boolean reset() {
        byte[] buffer = new byte[] {
                0x1B,
                (byte)0x40
        };

        // Returns the port's write result; JQPrinter.reset reaches this through resetCommand.
        return port.write(buffer);
    }
}
