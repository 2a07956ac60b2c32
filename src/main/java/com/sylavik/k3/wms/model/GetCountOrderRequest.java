/*
 * Carries the warehouse code used to query count orders, and nothing else.
 */
package com.sylavik.k3.wms.model;

/**
 * 清点单查询
 */
public class GetCountOrderRequest {

    /** 仓库 */
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
