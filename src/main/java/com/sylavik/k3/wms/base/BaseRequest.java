package com.sylavik.k3.wms.base;

/**
 * WMS接口请求体
 * Sent as JSON by Gson: the server runs the operation named by method (e.g. "AppLogin") with data.
 */
public class BaseRequest<T> {

    private String method;
    private T data;

    public BaseRequest(String method) {
        this.method = method;
    }

    public BaseRequest(String method, T data) {
        this.method = method;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
