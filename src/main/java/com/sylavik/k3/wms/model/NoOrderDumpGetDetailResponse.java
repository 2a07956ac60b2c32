/*
 * Response object for a no-order transfer detail query. It carries a place id, a SKU count, a
 * total quantity, a list of storage batch-property entries and a list of customer material tag
 * configs, each read and written through plain accessors.
 */
package com.sylavik.k3.wms.model;

import com.sylavik.k3.wms.ui.warehousing.move.dto.CustMaterialTagConfigDto;
import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;

import java.math.BigDecimal;
import java.util.List;

public class NoOrderDumpGetDetailResponse {

    private String placeId;
    /**
     * Boxed Integer and BigDecimal, so both read as null when the response leaves them out, not as
     * zero.
     */
    private Integer skuCount;
    private BigDecimal qty;
    /**
     * Neither list has an initializer, so each getter returns null until its setter runs.
     */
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
