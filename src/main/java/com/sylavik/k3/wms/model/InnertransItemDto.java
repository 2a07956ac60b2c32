/*
 * Holds one line of an internal stock transfer as mutable fields: material and location
 * identifiers, quantities as BigDecimal, supplier, date and batch attributes, storage IDs, nested
 * child rows and tag codes. Apart from the accessors, the only logic is isEquals, which decides
 * whether two rows describe the same stock by comparing a fixed set of String fields. Quantities,
 * display names and the Long storage fields take no part in that match, so rows that differ only
 * in amounts compare as equal. isEquals is separate from equals and hashCode, which stay Object's
 * identity versions, so HashSet, HashMap keys and List.contains do not use it.
 */
package com.sylavik.k3.wms.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class InnertransItemDto {
    private String materialId;
    private String materialName;//物料描述
    /**
     * Kept next to materialId but left out of isEquals, so two rows with the same materialId and
     * different extMaterialId still match.
     */
    private String extMaterialId;
    private String stockId;//货位ID
    private String custId;//客户ID
    private String stockName;//货位名称
    private String shopName;//车间名称
    private String shopId;//车间Id

    /**
     * Compared in isEquals, so the same material in two quality states stays as two separate rows.
     */
    private String materialQuality;//物料状态
    /**
     * Part of the isEquals key, so rows with different state never match even when every other key
     * field agrees.
     */
    private String state;
    /**
     * Quantity fields start as null and are never defaulted here, so callers must check for null
     * before doing arithmetic; isEquals compares none of them.
     */
    private BigDecimal transQty;
    private String transUnitId;
    private BigDecimal qty;
    private BigDecimal okQty;
    private BigDecimal postQty;//可过账库存


    /**
     * supplierId is matched in isEquals while supplierName is not, so two rows with the same ID
     * and different names still match.
     */
    private String supplierId;
    private String supplierName;
    /**
     * Production and expiry dates are kept as Strings and matched by exact text in isEquals, so
     * the same day written in two formats does not match.
     */
    private String proDate;
    private String projectCode;
    private String expDate;
    /**
     * orderId and projectCode are both key fields in isEquals, so a row with an orderId never
     * matches one whose orderId is null.
     */
    private String orderId;
    private String batchCode;
    /**
     * All twenty batch fields belong to the isEquals key, and there a null and an empty string
     * count as different values.
     */
    private String batch1; // 批次属性1 用户自定义属性
    private String batch2; // 批次属性2 用户自定义属性
    private String batch3; // 批次属性3 用户自定义属性
    private String batch4; // 批次属性4 用户自定义属性
    private String batch5; // 批次属性5 用户自定义属性
    private String batch6; // 批次属性6 用户自定义属性
    private String batch7; // 批次属性7 用户自定义属性
    private String batch8; // 批次属性8 用户自定义属性
    private String batch9; // 批次属性9 用户自定义属性
    private String batch10; // 批次属性10 用户自定义属性
    private String batch11; // 批次属性11 用户自定义属性
    private String batch12; // 批次属性12 用户自定义属性
    private String batch13; // 批次属性13 用户自定义属性
    private String batch14; // 批次属性14 用户自定义属性
    private String batch15; // 批次属性15 用户自定义属性
    private String batch16; // 批次属性16 用户自定义属性
    private String batch17; // 批次属性17 用户自定义属性
    private String batch18; // 批次属性18 用户自定义属性
    private String batch19; // 批次属性19 用户自定义属性
    private String batch20; // 批次属性20 用户自定义属性
    private String packageName;

    private String ioFlag;//收发标记 I:入;O:出

    private Integer item;//实发、实退行标识 实发，实退时返回的字段 ,用于出库

    private BigDecimal transRatio;//通货系数
    private BigDecimal toQty;//同指令单位应转数量

    /**
     * These Long IDs are boxed and null until set; isEquals compares none of them.
     */
    private Long batchPropertyId;
    private Long batchProperty;
    private Long omStorageId;
    private Long ombatchProperty;

    /**
     * Child rows of the same type form a tree; the setter stores the given list reference, so
     * later changes to that list show through getChildren, and isEquals ignores children.
     */
    private List<InnertransItemDto> children;

    private BigDecimal inputQty;//实退数量

    private Long wmStorageId;//储位ID

    /**
     * Boxed and null until set, so unboxing it into an int before setIndex has been called throws
     * NullPointerException.
     */
    private Integer index;


    /**
     * The five extend fields are free String slots with no logic here and are not matched by
     * isEquals.
     */
    private String extend1;

    private String extend2;

    private String extend3;

    private String extend4;

    private String extend5;

    /**
     * Walks the key fields in order with TextUtils.equals and stops at the first mismatch. Two
     * nulls count as equal, but null and "" do not, so a row with batch1 null and one with batch1
     * "" fail to match. The other row must not be null, or reading other.materialId throws
     * NullPointerException. Fields left out of the match include materialName, extMaterialId,
     * custId, stockName, shopId, shopName, supplierName, every quantity, the Long IDs, ioFlag,
     * item, children, tags and the extend fields.
     */
    public boolean isEquals(InnertransItemDto other) {
        return TextUtils.equals(materialId, other.materialId) &&
                TextUtils.equals(stockId, other.stockId) &&
                TextUtils.equals(materialQuality, other.materialQuality) &&
                TextUtils.equals(state, other.state) &&
                TextUtils.equals(proDate, other.proDate) &&
                TextUtils.equals(expDate, other.expDate) &&
                TextUtils.equals(supplierId, other.supplierId) &&
                TextUtils.equals(orderId, other.orderId) &&
                TextUtils.equals(projectCode, other.projectCode) &&
                TextUtils.equals(batchCode, other.batchCode) &&
                TextUtils.equals(batch1, other.batch1) &&
                TextUtils.equals(batch2, other.batch2) &&
                TextUtils.equals(batch3, other.batch3) &&
                TextUtils.equals(batch4, other.batch4) &&
                TextUtils.equals(batch5, other.batch5) &&
                TextUtils.equals(batch6, other.batch6) &&
                TextUtils.equals(batch7, other.batch7) &&
                TextUtils.equals(batch8, other.batch8) &&
                TextUtils.equals(batch9, other.batch9) &&
                TextUtils.equals(batch10, other.batch10) &&
                TextUtils.equals(batch11, other.batch11) &&
                TextUtils.equals(batch12, other.batch12) &&
                TextUtils.equals(batch13, other.batch13) &&
                TextUtils.equals(batch14, other.batch14) &&
                TextUtils.equals(batch15, other.batch15) &&
                TextUtils.equals(batch16, other.batch16) &&
                TextUtils.equals(batch17, other.batch17) &&
                TextUtils.equals(batch18, other.batch18) &&
                TextUtils.equals(batch19, other.batch19) &&
                TextUtils.equals(batch20, other.batch20);
    }

    /**
     * The twenty batch accessors below store and return values unchanged; any value set through
     * them changes how this row matches in isEquals.
     */
    public String getBatch1() {
        return batch1;
    }

    public void setBatch1(String batch1) {
        this.batch1 = batch1;
    }

    public String getBatch2() {
        return batch2;
    }

    public void setBatch2(String batch2) {
        this.batch2 = batch2;
    }

    public String getBatch3() {
        return batch3;
    }

    public void setBatch3(String batch3) {
        this.batch3 = batch3;
    }

    public String getBatch4() {
        return batch4;
    }

    public void setBatch4(String batch4) {
        this.batch4 = batch4;
    }

    public String getBatch5() {
        return batch5;
    }

    public void setBatch5(String batch5) {
        this.batch5 = batch5;
    }

    public String getBatch6() {
        return batch6;
    }

    public void setBatch6(String batch6) {
        this.batch6 = batch6;
    }

    public String getBatch7() {
        return batch7;
    }

    public void setBatch7(String batch7) {
        this.batch7 = batch7;
    }

    public String getBatch8() {
        return batch8;
    }

    public void setBatch8(String batch8) {
        this.batch8 = batch8;
    }

    public String getBatch9() {
        return batch9;
    }

    public void setBatch9(String batch9) {
        this.batch9 = batch9;
    }

    public String getBatch10() {
        return batch10;
    }

    public void setBatch10(String batch10) {
        this.batch10 = batch10;
    }

    public String getBatch11() {
        return batch11;
    }

    public void setBatch11(String batch11) {
        this.batch11 = batch11;
    }

    public String getBatch12() {
        return batch12;
    }

    public void setBatch12(String batch12) {
        this.batch12 = batch12;
    }

    public String getBatch13() {
        return batch13;
    }

    public void setBatch13(String batch13) {
        this.batch13 = batch13;
    }

    public String getBatch14() {
        return batch14;
    }

    public void setBatch14(String batch14) {
        this.batch14 = batch14;
    }

    public String getBatch15() {
        return batch15;
    }

    public void setBatch15(String batch15) {
        this.batch15 = batch15;
    }

    public String getBatch16() {
        return batch16;
    }

    public void setBatch16(String batch16) {
        this.batch16 = batch16;
    }

    public String getBatch17() {
        return batch17;
    }

    public void setBatch17(String batch17) {
        this.batch17 = batch17;
    }

    public String getBatch18() {
        return batch18;
    }

    public void setBatch18(String batch18) {
        this.batch18 = batch18;
    }

    public String getBatch19() {
        return batch19;
    }

    public void setBatch19(String batch19) {
        this.batch19 = batch19;
    }

    public String getBatch20() {
        return batch20;
    }

    public void setBatch20(String batch20) {
        this.batch20 = batch20;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIoFlag() {
        return ioFlag;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BigDecimal getTransQty() {
        return transQty;
    }

    public void setTransQty(BigDecimal transQty) {
        this.transQty = transQty;
    }

    public String getTransUnitId() {
        return transUnitId;
    }

    public void setTransUnitId(String transUnitId) {
        this.transUnitId = transUnitId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Returns the stored list itself, or null when setChildren was never called, so callers that
     * iterate must handle null.
     */
    public List<InnertransItemDto> getChildren() {
        return children;
    }

    public void setChildren(List<InnertransItemDto> children) {
        this.children = children;
    }

    public BigDecimal getTransRatio() {
        return transRatio;
    }

    public void setTransRatio(BigDecimal transRatio) {
        this.transRatio = transRatio;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public BigDecimal getToQty() {
        return toQty;
    }

    public void setToQty(BigDecimal toQty) {
        this.toQty = toQty;
    }

    public BigDecimal getInputQty() {
        return inputQty;
    }

    public void setInputQty(BigDecimal inputQty) {
        this.inputQty = inputQty;
    }

    public Long getBatchProperty() {
        return batchProperty;
    }

    public void setBatchProperty(Long batchProperty) {
        this.batchProperty = batchProperty;
    }

    public Long getBatchPropertyId() {
        return batchPropertyId;
    }

    public void setBatchPropertyId(Long batchPropertyId) {
        this.batchPropertyId = batchPropertyId;
    }

    public Long getOmStorageId() {
        return omStorageId;
    }

    public void setOmStorageId(Long omStorageId) {
        this.omStorageId = omStorageId;
    }

    public BigDecimal getPostQty() {
        return postQty;
    }

    public void setPostQty(BigDecimal postQty) {
        this.postQty = postQty;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public BigDecimal getOkQty() {
        return okQty;
    }

    public void setOkQty(BigDecimal okQty) {
        this.okQty = okQty;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Long getOmbatchProperty() {
        return ombatchProperty;
    }

    public void setOmbatchProperty(Long ombatchProperty) {
        this.ombatchProperty = ombatchProperty;
    }


    private String labelDesignatedflag;

    /**
     * These String fields sit outside isEquals; qtyMax is text rather than a BigDecimal, so
     * comparing it with the quantity fields needs parsing first.
     */
    private String qtyMax;
    private String placeId;
    private String containerId;

    public String getLabelDesignatedflag() {
        return labelDesignatedflag;
    }

    public void setLabelDesignatedflag(String labelDesignatedflag) {
        this.labelDesignatedflag = labelDesignatedflag;
    }

    public String getQtyMax() {
        return qtyMax;
    }

    public void setQtyMax(String qtyMax) {
        this.qtyMax = qtyMax;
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

    public Long getWmStorageId() {
        return wmStorageId;
    }

    public void setWmStorageId(Long wmStorageId) {
        this.wmStorageId = wmStorageId;
    }


    /**
     * The setter keeps the caller's list reference, not a copy, and the field is null until set.
     */
    private List<TagCodeDto> tags;
    /**
     * Starts as Boolean.FALSE so getSnFlag is non-null on a new object, but setSnFlag(null) can
     * still make it null, after which unboxing the result throws.
     */
    private Boolean snFlag = false;


    public List<TagCodeDto> getTags() {
        return tags;
    }

    public void setTags(List<TagCodeDto> tags) {
        this.tags = tags;
    }

    public Boolean getSnFlag() {
        return snFlag;
    }

    public void setSnFlag(Boolean snFlag) {
        this.snFlag = snFlag;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getExtend4() {
        return extend4;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public String getExtend5() {
        return extend5;
    }

    public void setExtend5(String extend5) {
        this.extend5 = extend5;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
