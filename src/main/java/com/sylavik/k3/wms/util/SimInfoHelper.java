/*
 * Keeps the context and TelephonyManager obtained at construction and returns the SIM serial
 * number only when READ_PHONE_STATE is granted, otherwise the literal N/A.
 */
package com.sylavik.k3.wms.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

public class SimInfoHelper {
    private static String TAG = "PhoneInfoUtils";
    private Context context;
    private TelephonyManager telephonyManager;
    public SimInfoHelper(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取 SIM 卡的序列号
     *
     * @return SIM 卡的序列号
     */
    @SuppressLint("HardwareIds")
    public String getSimSerial() {
        // The permission is checked on every call, so a grant made after construction takes effect
        // without a new helper.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return telephonyManager.getSimSerialNumber();
        }
        return "N/A";
    }
}
