/*
 * Groups one instance of each command class around a shared Port and sends the status request that
 * JQPrinter.getPrinterState decodes. With a null port the constructor returns early and every
 * command field stays null.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer.command;

import com.sylavik.k3.wms.util.bluetoothprint.printer.JQPrinter;
import com.sylavik.k3.wms.util.bluetoothprint.printer.Port;

public class CommandSet {

    private Port port =null;

    public ResetCommand resetCommand =null;
    public StatusCommand statusCommand =null;
    public CutCommand cutCommand =null;
    public FeedCommand feedCommand =null;
    public BitmapCommand bitmapCommand =null;

    private byte[] header={0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

    public CommandSet(Port printerPort, JQPrinter.PRINTER_TYPE type) {
        if (printerPort == null)
        {
            return;
        }

        port =printerPort;

        // Initialize commands object
        resetCommand = new ResetCommand(port,type);
        statusCommand = new StatusCommand(port,type);
        cutCommand = new CutCommand(port,type);
        feedCommand = new FeedCommand(port,type);
        bitmapCommand = new BitmapCommand(port,type);
    }

    public boolean sendData(byte[] response, int timeout)
    {

        // Drops pending input so that the two bytes read next are the reply to this request.
        port.clearReadBuffer();

        // Send the status request and read the reply into response
        header[0]=0x10;
        header[1]=0x04;
        header[2]=0x05;

        // Only the first three header bytes are written; a failed write returns false before
        // anything is read.
        if(port.write(header,0,3)==false)
            return false;

        // Exactly two bytes are requested, so response must hold at least two.
        if(port.read(response,2,timeout)==false)
            return false;
        return true;
    }
}
