/*
 * Result contract for SoapClient.invoke: success on Status 200, error on bad replies, failure on
 * I/O errors.
 */
package com.sylavik.k3.wms.util;

public abstract class ResultCallback<T> {
    private int timeout = 1000;

    public abstract void onSuccess(ValueHolder<T> result);

    public abstract void onError(RequestError error, String message);

    public abstract void onFailure(String message);
}
