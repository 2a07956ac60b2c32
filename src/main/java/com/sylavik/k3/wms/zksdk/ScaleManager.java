/*
 * Thin wrapper that owns a BleScanner, exposing its device list and switching its scan on or off.
 * clearDevices empties the same list object that getDevices and the callback hand out.
 */
package com.sylavik.k3.wms.zksdk;

import android.content.Context;

import java.util.ArrayList;

public class ScaleManager {

    private BleScanner scanner;
    private Context context;

    public ScaleManager(Context context,ScanCallback callback)  {
        scanner = new BleScanner(context,callback);
        this.context = context;
    }

    public ArrayList<ScaleDevice> getDevices() {
        return scanner.getDevices();
    }

    public void clearDevices(){
            scanner.getDevices().clear();
    }

    public void setScanning(boolean enabled){
        if (enabled){
            scanner.setScanEnabled(true);
        }else {
            scanner.setScanEnabled(false);
        }
    }

}
