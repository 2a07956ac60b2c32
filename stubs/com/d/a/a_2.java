/*
 * Stand-in for the PDA vendor jar's serial-number helper (kept under the jar's own obfuscated name
 * com.d.a.a_2, as no other name is known): a() gives the device's hardware serial number, or ""
 * when the device does not tell it.
 */
package com.d.a;

import android.os.Build;

public class a_2 {

    @SuppressWarnings("deprecation")
    public String a() {
        String serial = null;
        try {
            serial = Build.getSerial();
        } catch (SecurityException e) {
            // no READ_PHONE_STATE: the value Build keeps
        }
        if (serial == null || Build.UNKNOWN.equals(serial)) {
            serial = Build.SERIAL;
        }
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }
}
