/*
 * Holds one scanned tag together with its context: customer and material, five tag codes, order
 * type, order, line and item numbers, stock and container, a related item id, a purchase order id,
 * material state and quality, and a second-check marker string. SecondRkCheckQRCodeRequest sends a
 * list of these. Every field is a nullable reference type with a plain getter and setter, and
 * nothing here validates or links the values.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * Implements Serializable but not Cloneable, unlike TagActionDto, and has no copy method, so
 * making a copy means calling each setter.
 */
public class TagDto implements Serializable {

    /**
     * 客户
     */
    private String custId;

    /**
     * 产品标识
     */
    private String materialId;
    //标签码
    private String tagCode;
    //标签码2
    private String tagCode02;
    //标签码3
    private String tagCode03;
    //标签码4
    private String tagCode04;
    /**
     * 任务单类型
     */
    private String custOrdetypeId;
    //标签码5
    private String tagCode05;

    /**
     * 单据明细id
     */
    private Long itemId;

    /**
     * 任务单号
     */
    private String orderId;

    /**
     * 单据行号
     */
    private Integer columnNum;

    /**
     * 明细项号
     */
    private Integer item;

    private String stockId;

    /**
     * relationItemId is a Long, like itemId, and this class derives neither one from the other.
     */
    private Long relationItemId;

    private String containerId;

    /**
     * 采购订单编号
     */
    private String poId;

    /**
     * 产品状态
     */
    private String materialState;

    /**
     * 产品品质
     */
    private String materialQuelity;

    /**
     * 二次入库效验标识
     */
    private String secondRkCheck;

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

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagCode02() {
        return tagCode02;
    }

    public void setTagCode02(String tagCode02) {
        this.tagCode02 = tagCode02;
    }

    public String getTagCode03() {
        return tagCode03;
    }

    public void setTagCode03(String tagCode03) {
        this.tagCode03 = tagCode03;
    }

    public String getTagCode04() {
        return tagCode04;
    }

    public void setTagCode04(String tagCode04) {
        this.tagCode04 = tagCode04;
    }

    /**
     * The order-type id is spelled custOrdetypeId here and custOrdertypeId in TagActionDto, so
     * code that maps one class to the other by name, JSON included, will not pair these two
     * fields.
     */
    public String getCustOrdetypeId() {
        return custOrdetypeId;
    }

    public void setCustOrdetypeId(String custOrdetypeId) {
        this.custOrdetypeId = custOrdetypeId;
    }

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }

    /**
     * itemId is a Long while columnNum and item are Integers; all stay null until set, so unboxing
     * any of them while unset throws NullPointerException.
     */
    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Integer columnNum) {
        this.columnNum = columnNum;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public Long getRelationItemId() {
        return relationItemId;
    }

    public void setRelationItemId(Long relationItemId) {
        this.relationItemId = relationItemId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getMaterialState() {
        return materialState;
    }

    public void setMaterialState(String materialState) {
        this.materialState = materialState;
    }

    public String getMaterialQuelity() {
        return materialQuelity;
    }

    public void setMaterialQuelity(String materialQuelity) {
        this.materialQuelity = materialQuelity;
    }

    /**
     * secondRkCheck is a String rather than a Boolean, so any text can be stored, and this class
     * does not define which values mean the check applies.
     */
    public String getSecondRkCheck() {
        return secondRkCheck;
    }

    public void setSecondRkCheck(String secondRkCheck) {
        this.secondRkCheck = secondRkCheck;
    }
}
