package com.sylavik.k3.wms.api;

import com.zalvorix.framework.net.ApiClient;

/**
 * WMS接口服务
 * The one Retrofit WarehouseApi of the app, made by ApiClient on first use of this class (after
 * App has set the base url). RetrofitEngine, ServiceFactory and ApiServiceHolder hand out this
 * same instance.
 */
public final class ServiceHolder {

    public static final WarehouseApi service = ApiClient.create(WarehouseApi.class);

    private ServiceHolder() {
    }

    public static WarehouseApi getService() {
        return service;
    }

    public static WarehouseApi getInstance() {
        return service;
    }
}
