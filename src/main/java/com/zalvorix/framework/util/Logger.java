/*
 * Sends messages to Android's log under one fixed tag, and skips every call while the shared
 * static enabled flag is false.
 */
package com.zalvorix.framework.util;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Logs a long message in chunks of 4000 characters, since logcat truncates longer entries.
     */
    public static void logLong(String message) {
        if (enabled) {
            int index = 0;
            int length = 4000;
            int count = 1;

            // An empty message logs nothing, because the loop never runs.
            while (index < message.length()) {
                String sub;
                if (message.length() <= index + length) {
                    sub = message.substring(index);
                } else {
                    // index always equals length * (count - 1), so this cuts out the next 4000
                    // characters; a 9000-character message logs 0–4000, then 4000–8000, then its
                    // last 1000 through the branch above.
                    sub = message.substring(index, length * count);
                }
                Log.i("qwer", sub.trim());
                index += length;
                count++;
            }
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d("qwer",msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e("qwer",msg);
        }
    }
}
