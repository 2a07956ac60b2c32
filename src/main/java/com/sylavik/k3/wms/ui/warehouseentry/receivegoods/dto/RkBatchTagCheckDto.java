/*
 * Gathers the values used to check a tag code: order, line and item identifiers, customer,
 * material, stock location, material state and quality, the batch property model ID, a column
 * number and five tag code slots. Every field is a String, including identifiers that PoItemDto
 * holds as Long or Integer, so values taken from there must be converted to text before they are
 * set. Apart from getters and setters, the class has only a toString that lists every field.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

/**
 * rk_batch_tag tagCode 校验 dto
 */
public class RkBatchTagCheckDto {
    private String orderId;
    private String itemId;
    private String item;
    private String custId;
    private String materialId;
    private String stockId;
    private String materialState;
    private String materialQuality;
    private String wmBatchPropertyId;
    private String columnNum;
    /**
     * Five independent tag code slots; nothing here links them to columnNum or requires them to be
     * filled in order, so any unfilled slot stays null.
     */
    private String tagCode;
    private String tagCode02;
    private String tagCode03;
    private String tagCode04;
    private String tagCode05;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialState() {
        return materialState;
    }

    public void setMaterialState(String materialState) {
        this.materialState = materialState;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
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

    public String getTagCode05() {
        return tagCode05;
    }

    public void setTagCode05(String tagCode05) {
        this.tagCode05 = tagCode05;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, each value wrapped in single quotes. A
        // null field prints as 'null', so it cannot be told apart from the literal text null. For
        // example, orderId A1 and tagCode T9 with all other fields unset give
        // RkBatchTagCheckDto{orderId='A1', itemId='null', ..., tagCode='T9', ...}.
        return "RkBatchTagCheckDto{" +
                "orderId='" + orderId + '\'' +
                ", itemId='" + itemId + '\'' +
                ", item='" + item + '\'' +
                ", custId='" + custId + '\'' +
                ", materialId='" + materialId + '\'' +
                ", stockId='" + stockId + '\'' +
                ", materialState='" + materialState + '\'' +
                ", materialQuality='" + materialQuality + '\'' +
                ", wmBatchPropertyId='" + wmBatchPropertyId + '\'' +
                ", columnNum='" + columnNum + '\'' +
                ", tagCode='" + tagCode + '\'' +
                ", tagCode02='" + tagCode02 + '\'' +
                ", tagCode03='" + tagCode03 + '\'' +
                ", tagCode04='" + tagCode04 + '\'' +
                ", tagCode05='" + tagCode05 + '\'' +
                '}';
    }
}
