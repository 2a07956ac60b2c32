/*
 * Holds one put-away line built while receiving goods: material, warehouse, order and line,
 * container and location, quantity, dates, stock state, twenty batch attributes and a tag list.
 * The line number and line id are read through getPoItem and getPoItemId, which fall back to item
 * and itemId when the po fields are null. equals and hashCode both use those effective values.
 * equals compares a content key, and hashCode hashes a subset of that key, so items that are equal
 * always share a hash code. clone gives a shallow copy, so the copy shares any mutable objects the
 * original refers to.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * @desription 作业类型明细 dto
 */

public class CreatePutAwayItem implements Serializable, Cloneable {

    private String materialId;//商品代码
    private String materialName;//商品名称
    private String stockId;//	物理仓库代码
    private String stockName;//	物理仓库名
    private String orderId;//	业务订单号

    private String pn;//	容器号
    private Integer area;//	库存区域
    private String placeId;//	货位代码
    private String containerId;//	容器代码
    /**
     * Preferred line number. When it is null, getPoItem returns item instead, so either setter can
     * supply the number that equality and hashing use.
     */
    private Integer poItem;//	单据行号
    private String poId;//	入库单号
    /**
     * Preferred line id. When it is null, getPoItemId returns itemId instead.
     */
    private Long poItemId;//	入库单Id
    /**
     * Not part of equals or hashCode. A clone shares this same list instance with its original.
     */
    private List<TagActionDto> tags;
    /**
     * Fallback line number, used only while poItem is null.
     */
    private Integer item;//	单据行号
    /**
     * Fallback line id, used only while poItemId is null.
     */
    private Long itemId;//	入库单Id
    /**
     * extMaterialId and custId are outside equals, so items that differ only in these two fields
     * compare equal.
     */
    private String extMaterialId;
    private String custId;

    /**
     * Primitive, so it is 0 until set. It is not compared in equals.
     */
    private int lineNum;//明细行号

    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    /**
     * Not part of equality. Items that differ only in this id compare equal and hash the same.
     */
    private Long wmBatchPropertyId;

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
    }

    private String materialQuality;// jkpz	库存状态代码
    private String materialQualityDesc;// jkpz	库存状态名
    private String state;// zt	库存状态	枚举 WH_ITEM_STATE
    private String stateDesc;// zt	库存状态名
    /**
     * The quantity is not part of equals or hashCode. Two items with the same key but different
     * quantities compare equal.
     */
    private BigDecimal scanQty;// sl	入库数量
    private String proDate;//sx	上线日期
    private String expDate;// yxq	有效期
    private String batchCode;// 批号代码
    private String projectCode;
    private String supplierId;//gysdm	供应商代码
    /**
     * Each of batch1 through batch20 is compared in isEquals with TextUtils.equals, so null and ""
     * count as different values.
     */
    private String batch1;
    private String batch2;
    private String batch3;
    private String batch4;
    private String batch5;
    private String batch6;
    private String batch7;
    private String batch8;
    private String batch9;
    private String batch10;
    private String batch11;
    private String batch12;
    private String batch13;
    private String batch14;
    private String batch15;
    private String batch16;
    private String batch17;
    private String batch18;
    private String batch19;
    private String batch20;


    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getStorageContainerId() {
        return storageContainerId;
    }

    public void setStorageContainerId(String storageContainerId) {
        this.storageContainerId = storageContainerId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A separate field from containerId. Neither one is part of equality.
     */
    private String storageContainerId;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    /**
     * Returns the effective line number. With poItem null and item 3, it returns 3. With poItem 5
     * and item 3, it returns 5. Both are null only when neither setter was given a value.
     */
    public Integer getPoItem() {
        if (poItem == null) {
            return item;
        } else {
            return poItem;
        }
    }

    /**
     * Passing null makes getPoItem fall back to item again. Changing it on an item held in a
     * hash-based collection changes its hashCode.
     */
    public void setPoItem(Integer poItem) {
        this.poItem = poItem;
    }

    /**
     * Returns the effective line id in the same way as getPoItem. With poItemId null and itemId
     * 42, it returns 42.
     */
    public Long getPoItemId() {
        if (poItemId == null) {
            return itemId;
        } else {
            return poItemId;
        }
    }

    public void setPoItemId(Long poItemId) {
        this.poItemId = poItemId;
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

    public BigDecimal getScanQty() {
        return scanQty;
    }

    public void setScanQty(BigDecimal scanQty) {
        this.scanQty = scanQty;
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

    public String getMaterialQualityDesc() {
        return materialQualityDesc;
    }

    public void setMaterialQualityDesc(String materialQualityDesc) {
        this.materialQualityDesc = materialQualityDesc;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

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

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Two CreatePutAwayItem objects are equal when isEquals finds every key field matching. The
     * key includes the effective line number, not the raw poItem field.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj != null && obj instanceof CreatePutAwayItem) {
            return this.isEquals((CreatePutAwayItem) obj);
        }
        // Reached for null or for a different type. Object.equals compares identity, so these
        // cases return false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only materialId, the effective line number, stockId and poId. All four are
        // compared in isEquals, so equal items get equal hashes. Arrays.hashCode treats a null
        // element as 0.
        return Arrays.hashCode(new Object[]{materialId, getPoItem(), stockId, poId});
    }

    /**
     * 比较内容
     *
     * @param item 比较对象
     * @return 是否相等
     */
    private boolean isEquals(CreatePutAwayItem item) {
        // TextUtils.equals treats two nulls as equal. A null line number equals only another
        // null line number.
        return TextUtils.equals(this.materialId, item.materialId)    // 商品代码
                && (this.getPoItem() == null ? item.getPoItem() == null
                        : this.getPoItem().equals(item.getPoItem()))    // 作业类型行号
                && TextUtils.equals(this.stockId, item.stockId)    // 入库仓库代码
                && TextUtils.equals(this.materialQuality, item.materialQuality)    // 库存状态
                && TextUtils.equals(this.state, item.state)    // 商品状态
                && TextUtils.equals(this.proDate, item.proDate)    // 上线日期
                && TextUtils.equals(this.expDate, item.expDate)    // 有效期
                && TextUtils.equals(this.supplierId, item.supplierId)    // 供应商代码
                && TextUtils.equals(this.orderId, item.orderId)    // 业务单号
                && TextUtils.equals(this.poId, item.poId)    // 入库单号
                && TextUtils.equals(this.projectCode, item.projectCode)    // 项目号
                && TextUtils.equals(this.batchCode, item.batchCode)    // 批号
                && TextUtils.equals(this.batch1, item.batch1)    // 批号1
                && TextUtils.equals(this.batch2, item.batch2)    // 批号2
                && TextUtils.equals(this.batch3, item.batch3)    // 批号3
                && TextUtils.equals(this.batch4, item.batch4)    // 批号4
                && TextUtils.equals(this.batch5, item.batch5)    // 批号5
                && TextUtils.equals(this.batch6, item.batch6)    // 批号6
                && TextUtils.equals(this.batch7, item.batch7)    // 批号7
                && TextUtils.equals(this.batch8, item.batch8)    // 批号8
                && TextUtils.equals(this.batch9, item.batch9)    // 批号9
                && TextUtils.equals(this.batch10, item.batch10)    // 批号10
                && TextUtils.equals(this.batch11, item.batch11)    // 批号11
                && TextUtils.equals(this.batch12, item.batch12)    // 批号12
                && TextUtils.equals(this.batch13, item.batch13)    // 批号13
                && TextUtils.equals(this.batch14, item.batch14)    // 批号14
                && TextUtils.equals(this.batch15, item.batch15)    // 批号15
                && TextUtils.equals(this.batch16, item.batch16)    // 批号16
                && TextUtils.equals(this.batch17, item.batch17)    // 批号17
                && TextUtils.equals(this.batch18, item.batch18)    // 批号18
                && TextUtils.equals(this.batch19, item.batch19)    // 批号19
                && TextUtils.equals(this.batch20, item.batch20);    // 批号20
    }

    /**
     * Makes a shallow copy. Strings and BigDecimal are immutable, so only the tags list ends up
     * shared between the copy and the original.
     */
    @Override
    public Object clone() {
        CreatePutAwayItem o = null;
        try {
            // Object.clone copies every field value as is, including the reference to the tags
            // list.
            o = (CreatePutAwayItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not normally reached. If it were,
            // the stack trace is printed and clone returns null.
            e.printStackTrace();
        }
        return o;
    }

    public int getLineNum() {
        return lineNum;
    }

    /**
     * Stored separately from poItem and item. It has no effect on equality or getPoItem.
     */
    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
