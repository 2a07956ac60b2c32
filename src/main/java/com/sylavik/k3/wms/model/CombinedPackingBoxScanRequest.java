/*
 * Request holding an order number, the scanned value and an int scan type.
 */
package com.sylavik.k3.wms.model;

/**
 * 拆箱扫描
 */
public class CombinedPackingBoxScanRequest {

    /** 出库单号 */
    private String orderId;
    /** 扫描值 */
    private String scanValue;
    /** 扫描类型 */
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }

    /**
     * Primitive int, so an unset type reads as 0; the meaning of each number is not defined in
     * this class.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
