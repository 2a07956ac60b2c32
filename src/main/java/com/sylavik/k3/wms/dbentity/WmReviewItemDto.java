/*
 * Plain mutable holder for one review line. Its 24 fields are filled either all at once through
 * the positional constructor, or one by one through setters after the no-argument constructor, and
 * are read back through matching getters. No method validates, copies or derives anything, so
 * whatever a caller stores, including null, is exactly what the next caller reads. Three
 * BigDecimal quantities travel together, but nothing here ties one to another.
 */
package com.sylavik.k3.wms.dbentity;

/**
 * 复核明细
 */
public class WmReviewItemDto {
    /**
     * Boxed Long, so an unset id stays null rather than 0, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long id;
    private Long detailId;
    private String partnerId;
    private String typeId;
    private String pickOrderId;
    /**
     * Integer, not int: the no-argument constructor leaves it null, and arithmetic or comparison
     * through auto-unboxing then throws NullPointerException.
     */
    private Integer gridId;
    private String carrierId;
    private String carrierName;
    private String custId;
    private String doId;
    private Integer item;
    private Long orderItemId;
    private String materialQuality;
    private String materialId;
    private String materialName;
    private String spuCode;
    private String stockId;
    private String stockName;
    private Long wmBatchPropertyId;
    /**
     * BigDecimal keeps fractional quantities exact. Compare amounts with compareTo, because equals
     * also checks scale, so 1.0 and 1.00 are not equal under equals.
     */
    private java.math.BigDecimal qty;
    /**
     * Independent of qty and lackQty: no setter recomputes one from another, so a caller that
     * changes one and needs them consistent has to update the others itself.
     */
    private java.math.BigDecimal checkQty;
    private java.math.BigDecimal lackQty;
    private String state;
    private String extMaterialId;

    /**
     * Arguments are positional and follow the field declaration order. Many are Strings, so
     * swapping two of them, such as passing materialName where materialId is expected, compiles
     * and silently fills the wrong fields.
     */
    public WmReviewItemDto(Long id, Long detailId, String partnerId, String typeId, String pickOrderId, Integer gridId, String carrierId, String carrierName, String custId, String doId, Integer item, Long orderItemId, String materialQuality, String materialId, String materialName, String spuCode, String stockId, String stockName, Long wmBatchPropertyId, java.math.BigDecimal qty, java.math.BigDecimal checkQty, java.math.BigDecimal lackQty, String state, String extMaterialId) {
        this.id = id;
        this.detailId = detailId;
        this.partnerId = partnerId;
        this.typeId = typeId;
        this.pickOrderId = pickOrderId;
        this.gridId = gridId;
        this.carrierId = carrierId;
        this.carrierName = carrierName;
        this.custId = custId;
        this.doId = doId;
        this.item = item;
        this.orderItemId = orderItemId;
        this.materialQuality = materialQuality;
        this.materialId = materialId;
        this.materialName = materialName;
        this.spuCode = spuCode;
        this.stockId = stockId;
        this.stockName = stockName;
        this.wmBatchPropertyId = wmBatchPropertyId;
        this.qty = qty;
        this.checkQty = checkQty;
        this.lackQty = lackQty;
        this.state = state;
        this.extMaterialId = extMaterialId;
    }

    /**
     * Leaves every field null; the object is then filled through setters.
     */
    public WmReviewItemDto() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public Integer getGridId() {
        return gridId;
    }

    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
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

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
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

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public java.math.BigDecimal getQty() {
        return qty;
    }

    /**
     * Stores the reference as given. BigDecimal is immutable, so the caller keeping it cannot
     * alter the stored value afterwards.
     */
    public void setQty(java.math.BigDecimal qty) {
        this.qty = qty;
    }

    public java.math.BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(java.math.BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public java.math.BigDecimal getLackQty() {
        return lackQty;
    }

    public void setLackQty(java.math.BigDecimal lackQty) {
        this.lackQty = lackQty;
    }

    public String getState() {
        return state;
    }

    /**
     * Any String is accepted; nothing here limits which states are allowed.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }
}
