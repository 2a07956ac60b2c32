/*
 * One received line with no source order, identified by thirty keyed fields: material, stock,
 * quality, state, the two dates, supplier, order, project, batch code and batch1 to batch20.
 * Alongside these it holds values outside the key: names, descriptions, unit, quantity, volume,
 * weight, batch property id, container, place, tags and five mix flags. equals and hashCode both
 * read exactly the thirty keyed fields, so two items that differ only in quantity, place or flags
 * count as the same. clone gives a shallow copy, so the copy and the original share the tags list
 * and any other object references.
 */
package com.sylavik.k3.wms.model;

import android.text.TextUtils;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.TagActionDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 无单收货
 */
public class NoOrderItem implements Serializable, Cloneable {

    /**
     * 物料Id 字符串
     */
    private String materialId;
    /**
     * 物料名称 字符串
     */
    private String materialName;
    /**
     * 物料编码 字符串
     */
    private String extMaterialId;
    /**
     * 来源仓ID 字符串
     */
    private String stockId;
    /**
     * 来源仓名称 字符串
     */
    private String stockName;
    /**
     * 来源 partnerID 字符串
     */
    private String partnerId;
    /**
     * 库存状态 字符串
     */
    private String state;
    /**
     * 物料状态 字符串
     */
    private String stateDesc;
    /**
     * 单位 munit 字符串
     */
    private String munit;
    /**
     * 库存质量 materialQuality 字符串
     */
    private String materialQuality;
    /**
     * 库存质量 materialQualityDesc 字符串
     */
    private String materialQualityDesc;
    /**
     * qty 浮点数
     */
    private BigDecimal qty;
    /**
     * 体积 Volume 浮点数
     */
    private BigDecimal volume;
    /**
     * 重量 gweight 浮点数
     */
    private BigDecimal gweight;
    /**
     * batchPropertyId 批次Id
     */
    private Long batchPropertyId;
    /**
     * 生产日期 proDate 字符串
     */
    private String proDate;
    /**
     * 过期日期 expDate 字符串
     */
    private String expDate;
    /**
     * 供应商ID supplierID 字符串
     */
    private String supplierId;
    /**
     * 订单号orderId  字符串
     */
    private String orderId;
    /**
     * 工程号 projectCode  字符串
     */
    private String projectCode;
    /**
     * 批号 batchCode 字符串
     */
    private String batchCode;
    /**
     * batch1 字符串
     */
    private String batch1;
    /**
     * batch2 字符串
     */
    private String batch2;
    /**
     * batch3 字符串
     */
    private String batch3;
    /**
     * batch4 字符串
     */
    private String batch4;
    /**
     * batch5 字符串
     */
    private String batch5;
    /**
     * batch6 字符串
     */
    private String batch6;
    /**
     * batch7 字符串
     */
    private String batch7;
    /**
     * batch8 字符串
     */
    private String batch8;
    /**
     * batch9 字符串
     */
    private String batch9;
    /**
     * batch10 字符串
     */
    private String batch10;
    /**
     * batch11 字符串
     */
    private String batch11;
    /**
     * batch12 字符串
     */
    private String batch12;
    /**
     * batch13 字符串
     */
    private String batch13;
    /**
     * batch14 字符串
     */
    private String batch14;
    /**
     * batch15 字符串
     */
    private String batch15;
    /**
     * batch16 字符串
     */
    private String batch16;
    /**
     * batch17 字符串
     */
    private String batch17;
    /**
     * batch18 字符串
     */
    private String batch18;
    /**
     * batch19 字符串
     */
    private String batch19;
    /**
     * batch20 字符串
     */
    private String batch20;

    /**
     * 容器标签
     */
    private String containerId;

    /**
     * 货位
     */
    private String placeId;


    /**
     * Starts as an empty list, so getTags is non-null unless setTags is given null. The list is
     * held by reference, and a clone shares the same list with the original.
     */
    private List<TagActionDto> tags = new ArrayList<>();

    /**
     * 是否允许物料混放
     */
    private Boolean mixMate;

    /**
     * 是否允许批次混放
     */
    private Boolean allowBatchMix;

    /**
     * 是否允许散包拼包
     */
    private Boolean mixMateQuality;

    /**
     * 是否允许库位混放
     */
    private Boolean allowStockMix;

    /**
     * 是否允许状态混放
     */
    private Boolean allowStateMix;


    /**
     * The description fields sit outside the equality key, so two items with the same state but
     * different stateDesc still compare equal.
     */
    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getMaterialQualityDesc() {
        return materialQualityDesc;
    }

    public void setMaterialQualityDesc(String materialQualityDesc) {
        this.materialQualityDesc = materialQualityDesc;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    /**
     * containerId and placeId are outside the equality key. An item moved to another place or
     * container stays equal to its earlier form.
     */
    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public List<TagActionDto> getTags() {
        return tags;
    }

    public void setTags(List<TagActionDto> tags) {
        this.tags = tags;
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

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMunit() {
        return munit;
    }

    public void setMunit(String munit) {
        this.munit = munit;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    /**
     * qty is not part of equals or hashCode. Example: two items with the same material and batches
     * but qty 5 and qty 3 are equal and hash alike, so a HashSet holding the first will not add
     * the second.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public BigDecimal getGweight() {
        return gweight;
    }

    public void setGweight(BigDecimal gweight) {
        this.gweight = gweight;
    }

    /**
     * batchPropertyId is also outside the key. Items with different ids but identical keyed
     * strings still compare equal.
     */
    public Long getBatchPropertyId() {
        return batchPropertyId;
    }

    public void setBatchPropertyId(Long batchPropertyId) {
        this.batchPropertyId = batchPropertyId;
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

    public String getBatch1() {
        return batch1;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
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

    /**
     * Equality uses the thirty keyed string fields only; the numeric, location, tag and flag
     * fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        // For null or a non-NoOrderItem this falls to Object.equals, an identity check, which
        // gives false in both cases.
        if (o == null || !(o instanceof NoOrderItem)) {
            return super.equals(o);
        }
        // The instanceof test also lets subclass instances through, and they are compared on the
        // same thirty fields.
        return isEquals((NoOrderItem) o);
    }

    /**
     * Hashes the same thirty fields that isEquals compares, so items that are equal always get the
     * same hash, and null entries add a fixed zero. If a keyed field changes while the item sits
     * in a hashed collection, its hash changes too and lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{materialId, stockId, materialQuality, state, proDate, expDate,
                supplierId, orderId, projectCode, batchCode, batch1, batch2, batch3, batch4, batch5,
                batch6, batch7, batch8, batch9, batch10, batch11, batch12, batch13, batch14, batch15,
                batch16, batch17, batch18, batch19, batch20});
    }


    /**
     * The mix flags are boxed Boolean, so each can be true, false or null when it is never set.
     * Callers that unbox them must handle null.
     */
    public Boolean getMixMate() {
        return mixMate;
    }

    public void setMixMate(Boolean mixMate) {
        this.mixMate = mixMate;
    }

    public Boolean getAllowBatchMix() {
        return allowBatchMix;
    }

    public void setAllowBatchMix(Boolean allowBatchMix) {
        this.allowBatchMix = allowBatchMix;
    }

    public Boolean getMixMateQuality() {
        return mixMateQuality;
    }

    public void setMixMateQuality(Boolean mixMateQuality) {
        this.mixMateQuality = mixMateQuality;
    }

    public Boolean getAllowStockMix() {
        return allowStockMix;
    }

    public void setAllowStockMix(Boolean allowStockMix) {
        this.allowStockMix = allowStockMix;
    }

    public Boolean getAllowStateMix() {
        return allowStateMix;
    }

    public void setAllowStateMix(Boolean allowStateMix) {
        this.allowStateMix = allowStateMix;
    }

    //判断是否相等
    private boolean isEquals(NoOrderItem item) {
        return TextUtils.equals(materialId, item.materialId) && TextUtils.equals(stockId, item.stockId)
                && TextUtils.equals(materialQuality, item.materialQuality) && TextUtils.equals(state, item.state)
                && TextUtils.equals(proDate, item.proDate) && TextUtils.equals(expDate, item.expDate)
                && TextUtils.equals(supplierId, item.supplierId) && TextUtils.equals(orderId, item.orderId)
                && TextUtils.equals(projectCode, item.projectCode) && TextUtils.equals(batchCode, item.batchCode)
                && TextUtils.equals(batch1, item.batch1) && TextUtils.equals(batch2, item.batch2)
                && TextUtils.equals(batch3, item.batch3) && TextUtils.equals(batch4, item.batch4)
                && TextUtils.equals(batch5, item.batch5) && TextUtils.equals(batch6, item.batch6)
                && TextUtils.equals(batch7, item.batch7) && TextUtils.equals(batch8, item.batch8)
                && TextUtils.equals(batch9, item.batch9) && TextUtils.equals(batch10, item.batch10)
                && TextUtils.equals(batch11, item.batch11) && TextUtils.equals(batch12, item.batch12)
                && TextUtils.equals(batch13, item.batch13) && TextUtils.equals(batch14, item.batch14)
                && TextUtils.equals(batch15, item.batch15) && TextUtils.equals(batch16, item.batch16)
                && TextUtils.equals(batch17, item.batch17) && TextUtils.equals(batch18, item.batch18)
                && TextUtils.equals(batch19, item.batch19) && TextUtils.equals(batch20, item.batch20);

    }

    /**
     * Object.clone makes a field-by-field copy. The BigDecimal, Boolean and String values are
     * immutable, but the tags list is shared by the original and the copy.
     */
    @Override
    public Object clone() {
        // object stays null if super.clone throws, so on that path the method prints the stack
        // trace and returns null.
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // The result is cast to NoOrderItem but the return type is still Object, so callers must
        // cast again.
        return (NoOrderItem) object;
    }
}
