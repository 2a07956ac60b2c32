/*
 * Serializable row of stock data holding names, string identifiers, three BigDecimal quantities
 * and a visibility flag, each reached through a plain getter and setter.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field is a String, BigDecimal or boolean, all serializable types, so Java serialization of
 * an instance needs nothing extra.
 */
public class StorageResponseMode implements Serializable {

    private String stockName;
    private String stateName;
    /**
     * iqty, aqty and oqty are null until set, so arithmetic on them needs a null check first.
     */
    private BigDecimal iqty;
    private BigDecimal aqty;
    private BigDecimal oqty;
    private String pn;
    private String materialId;
    private String containerId;
    private String extMaterialId;
    private String materialName;
    private String stockId;
    private String placeId;
    private String custId;
    /**
     * Primitive boolean, so it defaults to false; its accessors isVisible and setVisible follow
     * the JavaBeans boolean pattern, which gives bean-based tools a property named visible.
     */
    private boolean isVisible;
    /**
     * Kept as a String here, while StorageMatchDto holds the same-named field as a Long.
     */
    private String wmBatchPropertyId;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public BigDecimal getIqty() {
        return iqty;
    }

    public void setIqty(BigDecimal iqty) {
        this.iqty = iqty;
    }

    public BigDecimal getOqty() {
        return oqty;
    }

    public void setOqty(BigDecimal oqty) {
        this.oqty = oqty;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }
}
