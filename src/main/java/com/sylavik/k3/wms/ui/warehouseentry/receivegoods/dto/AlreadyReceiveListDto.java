/*
 * Describes one row of already received goods: document number, part number, goods name, several
 * quantities, batch code, location, two dates, supplier name and follow amounts. Every value is a
 * String passed through plain accessors.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * Serializable with only String fields, so any instance can go through Java serialization as it
 * stands.
 */
public class AlreadyReceiveListDto implements Serializable {

    //单号 入库单/订单号
    private String receiveNum;
    // 物料编码 PN
    private String pn;
    // 货品名称
    private String goodName;
    // 本次已收数量
    private String alreadyNum;
    // 本入库存数量
    private String storeNum;
    //  交货单数量
    private String wareNum;
    // 批次编号，产品序列号
    private String batchCode;
    // 库位地址
    private String wareAddress;
    // 生产日期
    private String produceDate;
    // 失效日期
    private String invalidDate;
    // 供应商名称
    private String supplierName;
    // 跟随量
    private String followNum;
    // 订单跟随量
    private String orderNum;


    public String getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    /**
     * Every quantity in this class is a String rather than a number. Sums or comparisons need
     * parsing by the caller, and an empty or non-numeric value fails at that point, not when it is
     * set here.
     */
    public String getAlreadyNum() {
        return alreadyNum;
    }

    public void setAlreadyNum(String alreadyNum) {
        this.alreadyNum = alreadyNum;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getWareNum() {
        return wareNum;
    }

    public void setWareNum(String wareNum) {
        this.wareNum = wareNum;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getWareAddress() {
        return wareAddress;
    }

    public void setWareAddress(String wareAddress) {
        this.wareAddress = wareAddress;
    }

    /**
     * Both dates are stored as text with no parsing, so their format and order are not checked
     * here.
     */
    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * The follow amounts are also strings, held as given like the other quantities.
     */
    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
