/*
 * Carries the order number whose materials are fetched for the KMJ check.
 */
package com.sylavik.k3.wms.model;

/**
 * KMJ 复核：查询单据物料
 */
public class KMJGetMaterialInfoRequest {

    /** 单据号 */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
