/*
 * Looks up an outbound order for weighing by its order number alone; the number is null until set.
 */
package com.sylavik.k3.wms.model;

/**
 * 称重：查询出库单
 */
public class WeighedQueryRequest {

    /** 出库单号 */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
