/*
 * Request body pairing an order number with a carrier code; both start null and change only
 * through their setters.
 */
package com.sylavik.k3.wms.model;

/**
 * 实物交付：给出库单分配承运商
 */
public class AppAssignCarrierRequest {

    /** 出库单号 */
    private String orderId;
    /** 承运商编码 */
    private String carrierId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }
}
