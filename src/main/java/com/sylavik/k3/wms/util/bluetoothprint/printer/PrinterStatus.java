package com.sylavik.k3.wms.util.bluetoothprint.printer;

/**
 * Flags decoded from the first status reply byte: noPaper 0x01, overHeat 0x02, batteryLow 0x04,
 * printing 0x08, coverOpen 0x10.
 */
public class PrinterStatus {
   public boolean  noPaper;
   public boolean  overHeat;
   public boolean  batteryLow;
   public boolean  printing;
   public boolean  coverOpen;

   public void  clear()
   {
       noPaper = false;
       overHeat = false;
       batteryLow = false;
       printing = false;
       coverOpen = false;
   }
}
