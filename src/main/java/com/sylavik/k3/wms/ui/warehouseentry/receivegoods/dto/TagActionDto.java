/*
 * Describes one tag action as mutable fields: customer, partner, warehouse and order ids, line and
 * item numbers, an io flag, stock, material and batch code, scanned place and container, five tag
 * codes, a toItemId and a unique flag. Instances are cloneable and serializable. TagConvert stores
 * a list of them as Gson JSON objects separated by spaces and reads them back the same way, so the
 * field names double as the stored JSON keys.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * Gson maps values by field name, so renaming a field here leaves its value in already stored
 * strings unread, and that field comes back at its default.
 */
public class TagActionDto implements Serializable,Cloneable {

    /**
     * 客户标识
     */
    private String custId;

    /**
     * 标签主键
     */
    private String uuid;

    /**
     * 业务伙伴标识
     */
    private String partnerId;

    /**
     * 仓库标识
     */
    private String houseId;

    /**
     * 任务单号
     */
    private String orderId;

    /**
     * 客户任务类型标识
     */
    private String custOrdertypeId;

    /**
     * 行号
     */
    private Integer columnNum;

    /**
     * 收发标志
     */
    private Boolean ioFlag;

    /**
     * 明细号
     */
    private Integer item;

    /**
     * 货品批属性标识
     */
    private String stockId;

    /**
     * 产品标识
     */
    private String materialId;

    /**
     * 批属性码
     */
    private String batchCode;

    /**
     * 扫描库位
     */
    private String placeId;

    /**
     * 扫描托盘
     */
    private String containerId;

    /**
     * 标签码
     */
    private String tagCode;
    /**
     * 标签码2
     */
    private String tagCode02;
    /**
     * 标签码3
     */
    private String tagCode03;
    /**
     * 标签码4
     */
    private String tagCode04;
    /**
     * 标签码5
     */
    private String tagCode05;

    /**
     * 对应一入一出的标识
     */
    private Long toItemId;

    /**
     * 是否分摊
     */
    private boolean unique;

    /**
     * unique is a primitive boolean, unlike the Boolean ioFlag, so it can never be null and
     * defaults to false, including when a stored JSON object lacks the key.
     */
    public boolean isUnique() {
        return unique;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustOrdertypeId() {
        return custOrdertypeId;
    }

    public void setCustOrdertypeId(String custOrdertypeId) {
        this.custOrdertypeId = custOrdertypeId;
    }

    public Integer getColumnNum() {
        return columnNum;
    }

    public void setColumnNum(Integer columnNum) {
        this.columnNum = columnNum;
    }

    /**
     * ioFlag is a Boolean wrapper and may be null; using it directly in a condition or unboxing it
     * throws NullPointerException when it is unset.
     */
    public Boolean getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(Boolean ioFlag) {
        this.ioFlag = ioFlag;
    }

    /**
     * item is an Integer and is separate from toItemId, which is a Long; this class never converts
     * or compares the two.
     */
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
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

    public Long getToItemId() {
        return toItemId;
    }

    public void setToItemId(Long toItemId) {
        this.toItemId = toItemId;
    }

    /**
     * super.clone() copies the fields shallowly, but every field is a String, Integer, Long,
     * Boolean or boolean, all immutable, so the copy shares no changeable state with the original.
     * Because the class implements Cloneable the exception is not thrown in practice; if it were,
     * the stack trace is printed and null is returned. The result is typed Object, so callers cast
     * it to TagActionDto.
     */
    @Override
    public Object clone() {
        TagActionDto s = null;
        try {
            s = (TagActionDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return s;
    }
}
