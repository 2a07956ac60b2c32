/*
 * Empty error type for ResultCallback.onError; SoapClient always passes null.
 */
package com.sylavik.k3.wms.util;

public class RequestError {
}
