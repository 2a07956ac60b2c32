package com.sylavik.k3.wms.util.bluetoothprint.printer;

/**
 * Each flag mirrors the same-numbered bit of the first status reply byte.
 */
public class PrinterStatus {
   public boolean  bit0;
   public boolean  bit1;
   public boolean  bit2;
   public boolean  bit3;
   public boolean  bit4;

   public void  clear()
   {
       bit0 = false;
       bit1 = false;
       bit2 = false;
       bit3 = false;
       bit4 = false;
   }
}
