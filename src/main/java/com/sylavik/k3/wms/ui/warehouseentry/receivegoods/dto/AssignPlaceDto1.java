/*
 * Pairs a place id with an area id, a tactics name and id, and a BigDecimal placeConQty, all
 * exposed through accessors.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssignPlaceDto1 implements Serializable {

    /**
     * 库位Id
     */
    public String placeId;
    /**
     * These fields are public as well as having accessors, so any class can change them directly
     * without going through the setters.
     */
    public String areaId;
    public String tacticsName;
    public String tacticsId;
    public BigDecimal placeConQty;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public String getTacticsId() {
        return tacticsId;
    }

    public void setTacticsId(String tacticsId) {
        this.tacticsId = tacticsId;
    }

    /**
     * Starts as null, so callers doing arithmetic must set it or check it first.
     */
    public BigDecimal getPlaceConQty() {
        return placeConQty;
    }

    public void setPlaceConQty(BigDecimal placeConQty) {
        this.placeConQty = placeConQty;
    }
}
