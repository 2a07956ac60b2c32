/*
 * The private constructor blocks instances, and getInstance returns whatever
 * AppSession.getInstance() returns.
 */
package com.sylavik.k3.wms.util;

/**
 * 收货流程共享数据，与 AppSession 为同一实例
 */
public final class BasicSingleton {

    private BasicSingleton() {
    }

    public static AppSession getInstance() {
        return AppSession.getInstance();
    }
}
