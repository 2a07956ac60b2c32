/*
 * Carries the owner code used to look up receiving tasks for material inbound.
 */
package com.sylavik.k3.wms.model;

/**
 * 物料入库：按货主查询收货任务
 */
public class MaterialReceiveCheckTaskRequest {

    /** 货主编码 */
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
