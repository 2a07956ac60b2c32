/*
 * Serializable holder of string and Long identifiers, an in-time Date, BigDecimal quantities, a
 * match flag and a list of DodetailItem entries, with a getter and setter per field and no logic
 * between them. Every field is an object type, numbers and the flag included, so each is null
 * until set. Getters return the stored references, so a caller changing the returned Date or list
 * changes this object.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class StorageMatchDto implements Serializable {

    /**
     * 主键
     */
    private Long id;

    /**
     * 供应商id
     */
    private String partnerId;
    /**
     * These ID fields are plain strings with no format checks; only id and wmBatchPropertyId are
     * held as Long.
     */
    private String houseId;
    private String custId;
    private String materialId;
    private String placeId;
    private String stockId;
    private String containerId;
    private String state;

    /**
     * 外部物料Id
     */
    private String extMaterialId;


    private Date intime;

    /**
     * 物料质量状态
     */
    private String materialQuality;

    /**
     * Long here, whereas StorageResponseMode holds wmBatchPropertyId as a String, so moving the
     * value between the two needs an explicit conversion.
     */
    private Long wmBatchPropertyId;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 待检数量
     */
    private BigDecimal mdQty;

    /**
     * 已分配数量
     */
    private BigDecimal aqty;

    /**
     * 已出库数量
     */
    private BigDecimal oqty;

    /**
     * 已回复的数量
     */
    private BigDecimal doQty;

    /**
     * 是否匹配过
     */
    private Boolean hasMatch;

    /**
     * Package-private, unlike the other fields, so classes in the same package can reach it
     * without the accessors; Java serialization of an instance succeeds only if this list and its
     * DodetailItem elements are serializable.
     */
    List<DodetailItem> doDetailIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getIntime() {
        return intime;
    }

    public void setIntime(Date intime) {
        this.intime = intime;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public BigDecimal getMdQty() {
        return mdQty;
    }

    public void setMdQty(BigDecimal mdQty) {
        this.mdQty = mdQty;
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public BigDecimal getOqty() {
        return oqty;
    }

    public void setOqty(BigDecimal oqty) {
        this.oqty = oqty;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    /**
     * Boolean has three states: null when never set, true and false; unboxing a null result into a
     * primitive boolean throws NullPointerException.
     */
    public Boolean getHasMatch() {
        return hasMatch;
    }

    public void setHasMatch(Boolean hasMatch) {
        this.hasMatch = hasMatch;
    }

    public List<DodetailItem> getDoDetailIds() {
        return doDetailIds;
    }

    public void setDoDetailIds(List<DodetailItem> doDetailIds) {
        this.doDetailIds = doDetailIds;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }
}
