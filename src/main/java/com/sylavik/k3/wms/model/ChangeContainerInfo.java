/*
 * Groups a placeId with a total qty, a skuCount and a list of ChangeContainResponse entries. Each
 * of those entries carries its own aqty and materialName.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 更换容器查询商品
 */
public class ChangeContainerInfo {
    private String placeId;
    private BigDecimal qty;
    /**
     * Nothing in this class keeps skuCount equal to the size of storageDtos, or qty equal to the
     * sum of the entries' aqty. Callers must set each value so they agree.
     */
    private Integer skuCount;
    private List<ChangeContainResponse> storageDtos;
    public ChangeContainerInfo() {
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Integer getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(Integer skuCount) {
        this.skuCount = skuCount;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public List<ChangeContainResponse> getStorageDtos() {
        return storageDtos;
    }

    /**
     * Stores the caller's list reference, so changes made to that list later also show through
     * getStorageDtos.
     */
    public void setStorageDtos(List<ChangeContainResponse> storageDtos) {
        this.storageDtos = storageDtos;
    }
}
