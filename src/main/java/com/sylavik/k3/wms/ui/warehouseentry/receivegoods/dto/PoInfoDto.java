/*
 * Holds one order header as a serializable bean: a po id, a required receive quantity, item and
 * item config lists, a sku count, customer and order ids, two check strings, a type id and a list
 * of BaCustOrdertypeKeepbatch entries. The two item lists start empty, while the
 * BaCustOrdertypeKeepbatch list starts null. shelflifeManager and allowEditStorage are primitive
 * booleans, so they read false until set and can never be null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Po单信息
 */
public class PoInfoDto implements Serializable {

    private String poId;

    /**
     * 需收货数量
     */
    private BigDecimal needReceQty;

    /**
     * poItemDtos and poItemConfigDatas start as empty lists; they are separate lists, and nothing
     * here keeps them the same size or in matching order.
     */
    private List<PoItemDto> poItemDtos = new ArrayList<>();

    private List<PoItemConfigData> poItemConfigDatas = new ArrayList<>();
    /**
     * 单据中的sku数
     */
    private Integer skuCount;
    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public List<PoItemDto> getPoItemDtos() {
        return poItemDtos;
    }

    public void setPoItemDtos(List<PoItemDto> poItemDtos) {
        this.poItemDtos = poItemDtos;
    }

    public List<PoItemConfigData> getPoItemConfigDatas() {
        return poItemConfigDatas;
    }

    public void setPoItemConfigDatas(List<PoItemConfigData> poItemConfigDatas) {
        this.poItemConfigDatas = poItemConfigDatas;
    }

    /**
     * skuCount and needReceQty are set directly and are not computed from poItemDtos, so they can
     * disagree with the item list.
     */
    public Integer getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(Integer skuCount) {
        this.skuCount = skuCount;
    }

    public BigDecimal getNeedReceQty() {
        return needReceQty;
    }

    public void setNeedReceQty(BigDecimal needReceQty) {
        this.needReceQty = needReceQty;
    }

    private String custId;
    private String custName;

    private String orderId;
    private String custOrderId;
    private boolean shelflifeManager;
    /**
     * palletCheck and secondRkCheck are free strings; no accepted values are checked here.
     */
    private String palletCheck;
    private String secondRkCheck;
    private String typeId;
    /**
     * No initializer, so getBaCustOrdertypeKeepbatches returns null until set, unlike the item
     * lists.
     */
    private List<BaCustOrdertypeKeepbatch> baCustOrdertypeKeepbatches;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(String custOrderId) {
        this.custOrderId = custOrderId;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, which matches the bean naming
     * pattern for boolean properties.
     */
    public boolean isShelflifeManager() {
        return shelflifeManager;
    }

    public void setShelflifeManager(boolean shelflifeManager) {
        this.shelflifeManager = shelflifeManager;
    }

    public String getPalletCheck() {
        return palletCheck;
    }

    public void setPalletCheck(String palletCheck) {
        this.palletCheck = palletCheck;
    }

    public String getSecondRkCheck() {
        return secondRkCheck;
    }

    public void setSecondRkCheck(String secondRkCheck) {
        this.secondRkCheck = secondRkCheck;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<BaCustOrdertypeKeepbatch> getBaCustOrdertypeKeepbatches() {
        return baCustOrdertypeKeepbatches;
    }

    public void setBaCustOrdertypeKeepbatches(List<BaCustOrdertypeKeepbatch> baCustOrdertypeKeepbatches) {
        this.baCustOrdertypeKeepbatches = baCustOrdertypeKeepbatches;
    }

    private boolean allowEditStorage;

    public boolean isAllowEditStorage() {
        return allowEditStorage;
    }

    public void setAllowEditStorage(boolean allowEditStorage) {
        this.allowEditStorage = allowEditStorage;
    }
}
