/*
 * Request holding a document number and a query type, both free Strings; nothing here restricts
 * which query types are accepted.
 */
package com.sylavik.k3.wms.model;

/**
 * 波次复核：扫描单据
 */
public class BatchCheckScanOrderRequest {

    /** 单据号 */
    private String orderId;
    /** 查询类型 */
    private String queryType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
