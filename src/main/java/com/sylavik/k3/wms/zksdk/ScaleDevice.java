/*
 * Plain record for one scale reading from BleScanner: weights in kg, box dimensions in cm with
 * volume in m³, device type and stable nibbles, and the BLE name and address. Equality and hash
 * look only at longCm, wideCm and highCm, so two readings with the same box size are equal
 * whatever their name, address or weight.
 */
package com.sylavik.k3.wms.zksdk;

public class ScaleDevice {


    public float scaleKg;
    public float sumKg;
    public float realCm;
    public float longCm;
    public float wideCm;
    public float highCm;
    public float volumeM3;

    public int bleConnectState;
    public int deviceType;
    public int stable;
    public String deviceName;
    public String deviceAddress;



    @Override
    public String toString() {
        return "ScaleDevice{" +
                "devicename='" + deviceName + '\'' +
                ", deviceaddr='" + deviceAddress + '\'' +
                ", scale_kg=" + scaleKg +
                ", sum_kg=" + sumKg +
                ", real_cm=" + realCm +
                ", Long_cm=" + longCm +
                ", wide_cm=" + wideCm +
                ", High_cm=" + highCm +
                ", volume_m3=" + volumeM3 +
                ", ble_connect_state=" + bleConnectState +
                ", divce_type=" + deviceType +
                ", stable=" + stable +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScaleDevice other = (ScaleDevice) o;

        // Float.compare treats NaN as equal to itself and -0.0f as different from 0.0f.
        if (Float.compare(other.longCm, longCm) != 0) return false;
        if (Float.compare(other.wideCm, wideCm) != 0) return false;
        return Float.compare(other.highCm, highCm) == 0;
    }

    @Override
    public int hashCode() {
        // Both 0.0f and -0.0f hash to 0 here.
        int result = (longCm != +0.0f ? Float.floatToIntBits(longCm) : 0);
        result = 31 * result + (wideCm != +0.0f ? Float.floatToIntBits(wideCm) : 0);
        result = 31 * result + (highCm != +0.0f ? Float.floatToIntBits(highCm) : 0);
        return result;
    }

}
