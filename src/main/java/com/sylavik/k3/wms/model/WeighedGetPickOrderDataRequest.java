/*
 * Request that holds a single pick order id, which is null until it is set.
 */
package com.sylavik.k3.wms.model;

public class WeighedGetPickOrderDataRequest {
    private String pickOrderId;

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }
}
