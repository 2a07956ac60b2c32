package com.sylavik.k3.wms.api;

/**
 * Hands out the app's one WarehouseApi (see ServiceHolder).
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static WarehouseApi getService() {
        return ServiceHolder.getService();
    }
}
