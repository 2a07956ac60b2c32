/*
 * Reads the device id from the system TelephonyManager through the App singleton, returning null
 * when no telephony service is available.
 */
package com.sylavik.k3.wms.util;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import com.sylavik.k3.wms.App;

public final class DeviceUtils2 {

    /**
     * 获取 IMEI号
     */
    @SuppressLint("HardwareIds")
    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) App.getInstance()
                .getSystemService(App.getInstance().TELEPHONY_SERVICE);
        if (null != tm) {
            return tm.getDeviceId();
        }
        return null;
    }
}
