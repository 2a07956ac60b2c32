/*
 * Receives the scanner's live device list after each parsed scale advertisement.
 */
package com.sylavik.k3.wms.zksdk;

import java.util.ArrayList;

public interface ScanCallback {
    public void onScanResult(ArrayList<ScaleDevice> result);
}
