/*
 * Serializable summary of what a place holds: the place id, an SKU count, a total quantity, and
 * the storage batch records behind them. The fields are independent setters. Nothing here derives
 * the count or quantity from the list, so they can disagree with it.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.WmStorageBatchPropertyDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BzContainerInfoResponse implements Serializable {

    private String placeId;
    /**
     * Boxed Integer; null when unset rather than zero.
     */
    private Integer skuCount;
    /**
     * BigDecimal keeps the quantity exact, so compare values with compareTo, because equals also
     * compares scale.
     */
    private BigDecimal qty;
    /**
     * The list reference is kept as set, and its entries are the same record type that
     * ChangeContainerStorageAdapter displays.
     */
    private List<WmStorageBatchPropertyDto> storageDtos;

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
}
