/*
 * Result of a no-order receiving call; it carries only the returned receivedId.
 */
package com.sylavik.k3.wms.model;

public class NoOrderResponse {
private String receivedId;

    public String getReceivedId() {
        return receivedId;
    }

    public void setReceivedId(String receivedId) {
        this.receivedId = receivedId;
    }
}
