/*
 * Holds one line of item data: material, owner, place, container, stock status, batch details, the
 * task quantity and the quantity already worked, plus a selection flag and a list of item tags.
 * Apart from getters and setters, its only logic is identity. equals and hashCode both use the
 * same six fields: material, owner, stock status, quality, material state and batch property id.
 * Rows that agree on those six count as the same item, whatever their place, container, batch code
 * or quantities.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Instances are mutable and unvalidated: each setter stores its argument as given, null included.
 * Every reference field starts as null and ifChecked starts as false.
 */
public class WmIoSubtaskItemForInputDto implements Serializable {
    //存货编码
    private String materialId;
    //存货名称
    private String materialName;
    //货主ID
    private String custId;
    //客户
    private String custName;
    //存货货位
    private String placeId;
    //载具编码
    private String containerId;
    //库存状态
    private String stockId;
    //库存状态描述
    private String stockName;
    //数量 即任务数量
    private BigDecimal qty;
    //已作业数量
    private BigDecimal ioqty;
    //批次号
    private String batchCode;
    //生产日期
    private String proDate;
    //失效日期
    private String expDate;
    //供应商
    private String supplierId;
    //质量
    private String materialQuality;
    /**
     * Kept beside materialQuality, but unlike that code it takes no part in equals or hashCode.
     */
    private String materialQualityName;
    //批次属性

    private Long wmBatchPropertyId;
    private String custMaterialId;
    /**
     * One of the six fields that decide equals and hashCode; its accessors sit at the end of the
     * class.
     */
    private String materialState;
    //行号
    private Integer item;
    //客户订单号
    private String pn;
    /**
     * 包装规则
     */
    private Long packagerule;
    /**
     * 是否选中
     */
    private boolean ifChecked;

    /**
     * Held by reference: setTagIODtos stores the list it is given, and getTagIODtos returns that
     * same list, so a caller's later changes to it show here. It is not part of equality.
     */
    private List<IoItemTagDto> tagIODtos;

    public String getMaterialQualityName() {
        return materialQualityName;
    }

    public void setMaterialQualityName(String materialQualityName) {
        this.materialQualityName = materialQualityName;
    }

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }



    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Long getPackagerule() {
        return packagerule;
    }

    public void setPackagerule(Long packagerule) {
        this.packagerule = packagerule;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }



    public boolean isIfChecked() {
        return ifChecked;
    }

    public void setIfChecked(boolean ifChecked) {
        this.ifChecked = ifChecked;
    }

    public String getCustMaterialId() {
        return custMaterialId;
    }

    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }


    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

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

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getIoqty() {
        return ioqty;
    }

    public void setIoqty(BigDecimal ioqty) {
        this.ioqty = ioqty;
    }


    public List<IoItemTagDto> getTagIODtos() {
        return tagIODtos;
    }

    public void setTagIODtos(List<IoItemTagDto> tagIODtos) {
        this.tagIODtos = tagIODtos;
    }



    /**
     * An instance of this class is compared through isEquals. Any other object, or null, falls to
     * Object.equals, which is true only for this very instance and so gives false here. Example:
     * two rows with materialId "M1", the same owner, stock status, quality and state, and batch
     * property id 7, but places "A" and "B" and qty 5 and 3, are equal. A HashSet keeps only one
     * of them.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof  WmIoSubtaskItemForInputDto){
            return isEquals((WmIoSubtaskItemForInputDto)obj);
        }

        return super.equals(obj);
    }

    /**
     * Hashes exactly the fields isEquals compares, so equal rows get equal hashes. Since setters
     * can change these fields, leave them alone while the object is in a hashed set or used as a
     * map key, or lookups will miss it.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{materialId, custId, stockId, materialQuality,
                materialState, wmBatchPropertyId});
    }

    /**
     * TextUtils.equals counts two nulls as equal and a null against a value as unequal. The batch
     * property id is compared by its decimal text, with null mapped to an empty string. A Long
     * never prints as an empty string, so a null id matches only a null id, and 7 matches only 7.
     */
    private boolean isEquals(WmIoSubtaskItemForInputDto t2){
        return TextUtils.equals(this.materialId,t2.materialId)  &&
                TextUtils.equals(this.custId,t2.custId)  &&
                TextUtils.equals(this.stockId,t2.stockId)  &&
                TextUtils.equals(this.materialQuality,t2.materialQuality)  &&
                TextUtils.equals(this.materialState,t2.materialState)   &&
                TextUtils.equals(this.wmBatchPropertyId == null ? "" : this.wmBatchPropertyId.toString(),
                t2.wmBatchPropertyId == null ? "" : t2.wmBatchPropertyId.toString());
    }

    public String getMaterialState() {
        return materialState;
    }

    public void setMaterialState(String materialState) {
        this.materialState = materialState;
    }
}
