/*
 * Carries one doId string and nothing else; unset, it stays null.
 */
package com.sylavik.k3.wms.model;

/**
 * 单据详情
 */
public class PhysicalDeliveryDetailRequest {
    private String doId;

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }
}
