/*
 * Serializable record of one material line inside a container. It covers location (area,
 * container, place, house), order links, the scanned quantity, stock codes, owner, dates,
 * supplier, project, batch, quality and PN, plus a modification time. It offers an empty
 * constructor and a 23-argument positional constructor, then getters and setters; nothing is
 * computed or checked.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 容器内物料明细（本地缓存，表 CONTAINER_ITEM_DTO）
 */
public class ContainerItemDto implements Serializable {

    /**
     * Boxed Long: null on a new object, and it stays null unless set or passed to the full
     * constructor.
     */
    private Long id;
    /** 库区 */
    private String area;
    /** 容器号 */
    private String containerId;
    /** 货位 */
    private String placeId;
    /** 仓库 */
    private String houseId;
    /** 订单明细ID */
    private Long poItemId;
    /** 订单行号 */
    private Integer poItem;
    /** 扫描数量 */
    private BigDecimal scanQty;
    /** 物料编码 */
    private String materialId;
    /** 物料名称 */
    private String materialName;
    /** 母库存条码 */
    private String stockId;
    /** 库存条码 */
    private String stockName;
    /** 货主 */
    private String custId;
    /** 生产日期 */
    private String proDate;
    /** 失效日期 */
    private String expDate;
    /** 供应商 */
    private String supplierId;
    /** 订单号 */
    private String orderId;
    /** 项目代码 */
    private String projectCode;
    /** 批号 */
    private String batchCode;
    /** 物料品质 */
    private String materialQuality;
    /** PN */
    private String pn;
    /** 订单号 */
    private String poId;
    /** 修改时间 */
    private Date modifyDate;

    public ContainerItemDto() {
    }

    /**
     * Arguments follow the field order, and most are Strings. Swapping two of them, for example
     * orderId and poId, which both hold an order number, compiles and silently misplaces the
     * values.
     */
    public ContainerItemDto(Long id, String area, String containerId, String placeId, String houseId, Long poItemId, Integer poItem, BigDecimal scanQty, String materialId, String materialName, String stockId, String stockName, String custId, String proDate, String expDate, String supplierId, String orderId, String projectCode, String batchCode, String materialQuality, String pn, String poId, Date modifyDate) {
        this.id = id;
        this.area = area;
        this.containerId = containerId;
        this.placeId = placeId;
        this.houseId = houseId;
        this.poItemId = poItemId;
        this.poItem = poItem;
        // Stores the BigDecimal as given; null is accepted.
        this.scanQty = scanQty;
        this.materialId = materialId;
        this.materialName = materialName;
        this.stockId = stockId;
        this.stockName = stockName;
        this.custId = custId;
        this.proDate = proDate;
        this.expDate = expDate;
        this.supplierId = supplierId;
        this.orderId = orderId;
        this.projectCode = projectCode;
        this.batchCode = batchCode;
        this.materialQuality = materialQuality;
        this.pn = pn;
        this.poId = poId;
        // The Date reference is kept, not copied, so a caller that later mutates its Date also
        // changes this object's modifyDate.
        this.modifyDate = modifyDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * poItemId and poItem are both boxed, so either one can be null regardless of the other.
     */
    public Long getPoItemId() {
        return poItemId;
    }

    public void setPoItemId(Long poItemId) {
        this.poItemId = poItemId;
    }

    public Integer getPoItem() {
        return poItem;
    }

    public void setPoItem(Integer poItem) {
        this.poItem = poItem;
    }

    /**
     * scanQty may be null. Compare it with compareTo, because BigDecimal.equals is sensitive to
     * scale, as with 3.0 versus 3.00.
     */
    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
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

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Production and expiry dates are held as plain Strings. No format is enforced, and comparing
     * two of them compares text, not dates.
     */
    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    /**
     * poId and orderId are separate fields; setting one never updates the other.
     */
    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    /**
     * Returns the stored Date itself, so changes made through the returned object also change this
     * record.
     */
    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }
}
