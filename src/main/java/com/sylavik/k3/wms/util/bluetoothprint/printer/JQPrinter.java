/*
 * Wraps a Bluetooth printer connection: the constructor builds the Port, open connects it and
 * creates the CommandSet and JPL for the chosen type, and close disconnects it. getPrinterState
 * sends a status request through CommandSet.sendData, reads the two-byte reply into statusBuffer
 * and decodes it into the shared printerState. open must succeed first, since commands stays null
 * until then.
 */
package com.sylavik.k3.wms.util.bluetoothprint.printer;

import android.bluetooth.BluetoothAdapter;

import com.sylavik.k3.wms.util.bluetoothprint.printer.command.CommandSet;
import com.sylavik.k3.wms.util.bluetoothprint.printer.jpl.JPL;

public class JQPrinter {
    public enum PRINTER_TYPE{VMP02,VMP02_P,JLP351, JLP351_IC,ULT113x, ULT1131_IC};
    public enum ALIGN{LEFT, CENTER, RIGHT};

    /**
     * Reused object: each getPrinterState call clears it first, so after a failed query every flag
     * reads false.
     */
    public PrinterStatus printerState = new PrinterStatus();

    private Port port =null;
    public CommandSet commands =null;
    public JPL jpl =null;

    private PRINTER_TYPE printerType;

    private boolean initialized=false;
    public boolean isOpen =false;

    /**
     * Receives the two-byte status reply and is reused across queries.
     */
    private byte[] statusBuffer={0x00,0x00};

    public JQPrinter() {
    }

    /**
     * A null adapter or address leaves no port and initialized false, so open, reset and
     * getPrinterState return false, and getPortState returns PORT_CLOSED.
     */
    public JQPrinter(BluetoothAdapter btAdapter, String btAddr) {
        if ((btAdapter == null) || (btAddr == null)) {
            this.initialized = false;
        }
        else
        {
            port= new Port(btAdapter,btAddr);
            this.initialized = true;
        }
    }

    public boolean open(PRINTER_TYPE type) {
        if(initialized==false)
            return false;

        // Stored even when already open; that call returns true without rebuilding commands or
        // jpl.
        printerType =type;
        if(isOpen ==true) {
            return true;
        }

        // On failure isOpen stays false and no commands are built, so calling open again retries.
        if(port.open(3000)==false)
            return false;

        commands = new CommandSet(port,type);
        jpl =new JPL(port,type);

        isOpen =true;

        return true;
    }

    public boolean close()
    {
        if(isOpen ==false)
            return false;

        // Cleared before port.close, so the wrapper reads as closed even if the port fails to
        // close.
        isOpen =false;

        return port.close();
    }


    public Port.PORT_STATE getPortState() {
        if(initialized==false)
            return Port.PORT_STATE.PORT_CLOSED;

        return port.getState();
    }

    public boolean reset()
    {
        if(initialized==false)
            return false;

        if(port.isConnected()==false)
            return false;

        try {
            // An interrupt during this pause is only logged, and the reset is still sent.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return commands.resetCommand.reset();
    }

    public boolean getPrinterState(int timeout)
    {
        if(initialized==false)
            return false;

        printerState.clear();

        if(commands==null)
            return false;

        // The timeout goes unchanged to the port read; a failed write or read leaves every flag
        // false.
        if(commands.sendData(statusBuffer,timeout)==false)
            return false;

        // Only the first reply byte is decoded; for example, 0x05 sets noPaper and batteryLow.
        if ((statusBuffer[0] & 0x01) != 0) printerState.noPaper = true;
        if ((statusBuffer[0] & 0x04) != 0) printerState.batteryLow = true;
        if ((statusBuffer[0] & 0x10) != 0) printerState.coverOpen = true;
        if ((statusBuffer[0] & 0x02) != 0) printerState.overHeat = true;
        if ((statusBuffer[0] & 0x08) != 0) printerState.printing = true;

        return true;
    }
}
