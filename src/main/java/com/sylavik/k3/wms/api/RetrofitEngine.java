package com.sylavik.k3.wms.api;

/**
 * Hands out the app's one WarehouseApi (see ServiceHolder).
 */
public final class RetrofitEngine {

    private RetrofitEngine() {
    }

    public static WarehouseApi get() {
        return ServiceHolder.getService();
    }
}
