/*
 * Holds one order number in a private field, set and read through a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

/**
 * KMJ 复核：扫描单据
 */
public class KMJScanRequest {

    /** 单据号 */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
