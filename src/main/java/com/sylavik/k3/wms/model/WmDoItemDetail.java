/*
 * Holds one execution-detail row of an outbound order line: the row's own quantities (actual,
 * pick, check and post), its storage and batch keys, a copy of the parent line's attributes, the
 * already-shelved and handed-over totals, a map of confirmed handover quantities and a first-entry
 * flag. Every accessor reads or writes a single field with no checks, so object fields stay null
 * and the boolean stays false until a caller sets them. Nothing here derives one quantity from
 * another; any relation between them is kept by the code that fills the object. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field makes earlier serialized instances unreadable.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 出库单行执行明细
 */
public class WmDoItemDetail implements Serializable {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 出库单号(WM_DO_ITEM.do_id)
     */
    private String doId;

    /**
     * 仓库号(参考WM_DO_ITEM.house_id)
     */
    private String houseId;

    /**
     * 客户号(参考WM_DO_ITEM.cust_id)
     */
    private String custId;

    /**
     * 批次属性ID(参考WM_DO_ITEM.wm_batch_property_id)
     */
    private Long wmBatchPropertyId;

    /**
     * 实际数量（拣货数量）
     */
    private BigDecimal qty;
    /**
     * Kept apart from qty even though qty's note calls it the picked amount; no setter copies one
     * into the other, so code that needs both must set both.
     */
    private BigDecimal pickQty;
    /**
     * Null until set like every BigDecimal here; compare such quantities with compareTo rather
     * than equals, since equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal checkQty;
    /**
     * 移交数量
     */
    private BigDecimal postQty;

    /**
     * 版本号
     */
    private Integer versionNum;

    /**
     * 库位主键(OM_STORAGE.ID)
     */
    private Long omStorageId;

    /*-------------------------------------
    出库单行属性
    -------------------------------------*/

    /**
     * 出库单行ID(WM_DO_ITEM.id)
     */
    private Long orderItemId;

    /**
     * 物料ID(参考wm_do_item.material_id)
     */
    private String materialId;

    /**
     * 物料名称(参考wm_do_item.material_name)
     */
    private String materialName;

    /**
     * 库存地点(参考wm_do_item.stock_id)
     */
    private String stockId;

    /**
     * 库存地点名称(参考wm_do_item.stock_name)
     */
    private String stockName;

    /**
     * 状态(参考wm_do_item.state)
     */
    private String state;

    /**
     * 产品类型(参考wm_do_item.product_type)
     */
    private String productType;

    /**
     * 备货类型(参考wm_do_item.stock_up_Type)
     */
    private String stockUpType;

    /**
     * 调拨参照单行ID(WM_DO_ITEM.allot_Ref_OrderItemID)
     */
    private Long allotRefOrderItemid;

    /**
     * 检验状态
     */
    private String materialQuality;

    /**
     * 已上架数量
     */
    private BigDecimal aqty;
    /**
     * 已移交数量
     */
    private BigDecimal mqty;
    /**
     * 已移交录入数量
     */
    private BigDecimal mdqty;
    /**
     * 物料在外场（客户）中的编码
     */
    private String extMaterialId;
    /**
     * 存放已经确认的移交数量的hashmap
     */
    private HashMap<String, BigDecimal> confirmedQty;
    /**
     * 是否第一次录入
     */
    private boolean isFirstEnter;

    /**
     * The ids are boxed Long values, so compare them with equals: == only reliably matches cached
     * values from -128 to 127, and two Long objects holding 1000 may compare false.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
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


    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }


    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }


    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public BigDecimal getPostQty() {
        return postQty;
    }

    /**
     * Stores the argument as given, including null; the underscore parameter name does not affect
     * the bean property, which stays postQty.
     */
    public void setPostQty(BigDecimal post_qty) {
        this.postQty = post_qty;
    }


    /**
     * Carried as given; nothing in this class increments or checks it, so any version change is
     * the caller's job.
     */
    public Integer getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }


    public Long getOmStorageId() {
        return omStorageId;
    }

    public void setOmStorageId(Long omStorageId) {
        this.omStorageId = omStorageId;
    }


    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getStockUpType() {
        return stockUpType;
    }

    public void setStockUpType(String stockUpType) {
        this.stockUpType = stockUpType;
    }

    public Long getAllotRefOrderItemid() {
        return allotRefOrderItemid;
    }

    public void setAllotRefOrderItemid(Long allotRefOrderItemid) {
        this.allotRefOrderItemid = allotRefOrderItemid;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public BigDecimal getMqty () {
        return mqty;
    }

    public void setMqty (BigDecimal mqty) {
        this.mqty = mqty;
    }

    public BigDecimal getMdqty() {
        return mdqty;
    }

    public String getExtMaterialId() { return extMaterialId; }

    public void setExtMaterialId(String extMaterialId) { this.extMaterialId = extMaterialId; }

    /**
     * Declared after the extMaterialId accessors, but member order does not matter in Java; it
     * still pairs with getMdqty as one property.
     */
    public void setMdqty(BigDecimal mdqty) {
        this.mdqty = mdqty;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller that puts or removes entries changes
     * this object's confirmed quantities directly; it is null until setConfirmedQty runs, so check
     * before reading keys.
     */
    public HashMap<String, BigDecimal> getConfirmedQty() {
        return confirmedQty;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show up
     * here; HashMap, String and BigDecimal are all serializable, so the map travels with the
     * object.
     */
    public void setConfirmedQty(HashMap<String, BigDecimal> confirmedQty) {
        this.confirmedQty = confirmedQty;
    }

    /**
     * Under JavaBeans naming this getter and setFirstEnter form a property called firstEnter, not
     * isFirstEnter, so any mapping or binding by property name must use firstEnter.
     */
    public boolean isFirstEnter() {
        return isFirstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        isFirstEnter = firstEnter;
    }
}
