/*
 * Queues runnables on the Handler from App.getMainHandler; post always defers them, even when
 * called from that handler's thread.
 */
package com.sylavik.k3.wms.util;

import android.os.Handler;

import com.sylavik.k3.wms.App;

public class ThreadUtils {
    public static Handler getMainHandler() {
        return App.getMainHandler();
    }

    public static void runOnMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }
}
