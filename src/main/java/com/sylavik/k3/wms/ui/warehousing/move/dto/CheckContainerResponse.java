/*
 * Carries the result of a container check: a place id, a SKU count, a total quantity, and two
 * lists, one of storage batch records and one of per-customer material tag settings. It is
 * Serializable, and MoveSessionData holds one instance for the current move.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CheckContainerResponse implements Serializable {

    private String placeId;
    private Integer skuCount;
    /**
     * BigDecimal keeps decimal quantities exact. skuCount and qty are boxed types, so they are
     * null until set.
     */
    private BigDecimal qty;

    private List<WmStorageBatchPropertyDto> storageDtos;
    private List<CustMaterialTagConfigDto> custMaterialTagConfigDtos;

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

    public List<WmStorageBatchPropertyDto> getStorageDtos() {
        return storageDtos;
    }

    public void setStorageDtos(List<WmStorageBatchPropertyDto> storageDtos) {
        this.storageDtos = storageDtos;
    }

    public List<CustMaterialTagConfigDto> getCustMaterialTagConfigDtos() {
        return custMaterialTagConfigDtos;
    }

    public void setCustMaterialTagConfigDtos(List<CustMaterialTagConfigDto> custMaterialTagConfigDtos) {
        this.custMaterialTagConfigDtos = custMaterialTagConfigDtos;
    }
}
