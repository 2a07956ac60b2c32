/*
 * Serializable row describing one material line packed into a box: which box, which order and
 * outbound order it belongs to, which stock barcode and material it draws from, how much went in,
 * and the row's audit fields. The packed quantity exists twice, as the BigDecimal inQty and as
 * inQtyStr, the raw text of an input box, and nothing here keeps the two in step, so code that
 * edits one must update the other. Two fields, wId and boxId, hold box numbers, and each is set on
 * its own. The full constructor takes every field in declaration order; the empty one leaves all
 * fields null.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 箱内明细（W_ID = 箱号，属于 PallentBox）
 */
public class WmBoxItem implements Serializable {

    /**
     * Both ids are boxed Longs that stay null until assigned, so comparing them needs equals
     * rather than ==.
     */
    private Long autoId;
    private Long id;
    /** 箱号 */
    private String wId;
    private String serviceName;
    /** 订单号 */
    private String orderId;
    /** 出库单号 */
    private String doId;
    /** 装箱数量 */
    private BigDecimal inQty;
    /** 装箱数量（输入框文本） */
    private String inQtyStr;
    /** 数量 */
    private BigDecimal qty;
    /** 库存条码 */
    private String stockId;
    /** 物料名称 */
    private String materialName;
    /** 物料编码 */
    private String materialId;
    /** 客户物料编码 */
    private String custMaterialId;
    /** 仓库 */
    private String houseId;
    /**
     * Kept apart from custId; the two owner-like fields are set separately, and neither is ever
     * copied into the other.
     */
    private String partnerId;
    /** 货主 */
    private String custId;
    /** 箱号 */
    private String boxId;
    /** 出库单明细ID */
    private Long doItemDetailId;
    /** 序号 */
    private Integer item;
    private String spuCode;
    /**
     * Creator, modifier and their times are plain Strings, so any date format is whatever the
     * sender used, and nothing here parses it.
     */
    private String creator;
    private String createTime;
    private String modifier;
    private String modifyTime;
    private String ipAddress;
    /**
     * Boxed Integer, so a row whose version was never set gives null here, and unboxing it into an
     * int throws.
     */
    private Integer versionNum;
    private Boolean delFlag;

    public WmBoxItem() {
    }

    /**
     * Parameter order matches field order: wId is third and boxId seventeenth. Most neighbouring
     * parameters are Strings too, so swapped arguments still compile.
     */
    public WmBoxItem(Long autoId, Long id, String wId, String serviceName, String orderId, String doId, BigDecimal inQty, String inQtyStr, BigDecimal qty, String stockId, String materialName, String materialId, String custMaterialId, String houseId, String partnerId, String custId, String boxId, Long doItemDetailId, Integer item, String spuCode, String creator, String createTime, String modifier, String modifyTime, String ipAddress, Integer versionNum, Boolean delFlag) {
        this.autoId = autoId;
        this.id = id;
        this.wId = wId;
        this.serviceName = serviceName;
        this.orderId = orderId;
        this.doId = doId;
        // Both quantity forms are stored exactly as given; passing new BigDecimal("2.5") with
        // "2.5" keeps them matching, but nothing here checks that they do.
        this.inQty = inQty;
        this.inQtyStr = inQtyStr;
        this.qty = qty;
        this.stockId = stockId;
        this.materialName = materialName;
        this.materialId = materialId;
        this.custMaterialId = custMaterialId;
        this.houseId = houseId;
        this.partnerId = partnerId;
        this.custId = custId;
        this.boxId = boxId;
        this.doItemDetailId = doItemDetailId;
        this.item = item;
        this.spuCode = spuCode;
        this.creator = creator;
        this.createTime = createTime;
        this.modifier = modifier;
        this.modifyTime = modifyTime;
        this.ipAddress = ipAddress;
        this.versionNum = versionNum;
        this.delFlag = delFlag;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Field-based serializers use the name wId, while JavaBeans introspection derives the property
     * name WId from this getter, because the first two letters after get are both upper case.
     */
    public String getWId() {
        return wId;
    }

    public void setWId(String wId) {
        this.wId = wId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public BigDecimal getInQty() {
        return inQty;
    }

    public void setInQty(BigDecimal inQty) {
        this.inQty = inQty;
    }

    /**
     * Holds the text as typed, which need not be a number; new BigDecimal("abc") throws
     * NumberFormatException, so parse it with care before copying it into inQty.
     */
    public String getInQtyStr() {
        return inQtyStr;
    }

    public void setInQtyStr(String inQtyStr) {
        this.inQtyStr = inQtyStr;
    }

    /**
     * qty is separate from inQty, and the class does not relate the two, so a line's packed amount
     * and its quantity come from different getters.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCustMaterialId() {
        return custMaterialId;
    }

    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Links the row to one outbound-order detail line by its Long id; it is null until set.
     */
    public Long getDoItemDetailId() {
        return doItemDetailId;
    }

    public void setDoItemDetailId(Long doItemDetailId) {
        this.doItemDetailId = doItemDetailId;
    }

    /**
     * Sequence number as a boxed Integer, so sorting rows by it must handle null.
     */
    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }

    /**
     * Returns a Boolean, so if (item.getDelFlag()) throws NullPointerException when the flag was
     * never set.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }
}
