/*
 * Query for outbound orders in physical delivery, filtered by order number and status and returned
 * one page at a time.
 */
package com.sylavik.k3.wms.model;

/**
 * 实物交付：出库单查询（分页）
 */
public class PhysicalDeliveryRequest {

    /** 出库单号 */
    private String orderId;
    /** 状态 */
    private String status;
    /**
     * Both paging values are primitive ints, so they read 0 until set.
     */
    private int pageIndex;
    private int pageSize;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
