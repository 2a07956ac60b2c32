/*
 * Stand-in for the iData scanner service's output settings (com.velraria.scanner, vendor jar, not
 * served): where the scanner sends a scan, typed into the focused field (keyboard output) and/or
 * sent as a broadcast. No scanner service is present in this build; the settings are only kept.
 */
package com.velraria.scanner;

import android.content.Context;

public class ScannerOutput {

    private final Context context;
    private int keyboardOutput = 1;
    private int broadcastOutput;

    public ScannerOutput(Context context) {
        this.context = context;
    }

    /** 1 on, 0 off. */
    public void setKeyboardOutput(int enable) {
        keyboardOutput = enable;
    }

    /** 1 on, 0 off. */
    public void setBroadcastOutput(int enable) {
        broadcastOutput = enable;
    }
}
