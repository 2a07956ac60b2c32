/*
 * Carries a box id and an order id. boxDbId is a boxed Long, so either field can be left null, and
 * unboxing an unset boxDbId throws.
 */
package com.sylavik.k3.wms.model;

public class WeighedGetOrderDataRequest {

    private Long boxDbId;
    private String orderId;

    public Long getBoxDbId() {
        return boxDbId;
    }

    public void setBoxDbId(Long boxDbId) {
        this.boxDbId = boxDbId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
