/*
 * Holds one material's data as a serializable bean: identifiers, package level, dimensions and
 * weights, a pending quantity, mixing flags, placement and customer fields, and lists of image
 * urls, batch property details and tags. Accessors only store and return references, so a list
 * obtained from a getter is the same instance this object holds, and edits to it are seen here.
 * getPropertyStr is the single derived value, built from the property details list. Some lists and
 * flags start with a value and others start null, so callers must not assume one default for every
 * field.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * removing a field changes it and stops instances serialized before the change from being read
 * back.
 */
public class MaterialDto implements Serializable {
    private String materialId;
    private String materialName;
    private String extMaterialId;
    private String pn;
    private BigDecimal transRatio;
    /**
     * 销售包装单位
     */
    private String packageLevel;
    /**
     * length, width, height and the two weight fields are BigDecimal values with no unit or scale
     * fixed here.
     */
    private BigDecimal length;
    private BigDecimal width;
    private BigDecimal height;
    private BigDecimal gweight;
    private BigDecimal nweight;
    private BigDecimal stanPallQty;
    /**
     * Held as given; nothing here derives it from other quantities or keeps it non-negative.
     */
    private BigDecimal waitReceive;

    private String custMaterialId;

    private String pnFlagDesc;

    private Boolean pnflag;

    /**
     * Starts as an empty list, so getUrls returns a non-null list unless setUrls is given null.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * Starts empty for the same reason; getPropertyStr still checks for null because
     * setPropertyDtos can store null.
     */
    private List<BaStorageBatchPropertyDetailDto> propertyDtos = new ArrayList<>();

    /**
     * 不同物料否
     */
    private Boolean mixMate = false;

    /**
     * 不同批次物料可混放
     */
    private Boolean allowBatchMix = false;

    /**
     * 不同物料属性可混放
     */
    private Boolean mixMateQuality = false;

    /**
     * 不同库存类型可混放
     */
    private Boolean allowStockMix = false;

    /**
     * 不同用户状态可混放
     */
    private Boolean allowStateMix = false;
    /**
     * 日期型
     */
    private String proDate;

    /**
     * 客户物料编码
     */
    private BigDecimal custMaterNum;

    /**
     * No initializer, unlike urls and propertyDtos, so getTagValues returns null until
     * setTagValues is called.
     */
    private List<TagActionDto> tagValues;

    public String getMaterialChecksign() {
        return materialChecksign;
    }

    public void setMaterialChecksign(String materialChecksign) {
        this.materialChecksign = materialChecksign;
    }

    /**
     * Declared after its accessors at the top of the class; field position has no effect on them.
     */
    private String materialChecksign;

    /**
     * allowBatchMix and the other flags initialised to false return false until set, but a setter
     * given null makes its getter return null, so code that unboxes the result to boolean needs a
     * non-null value.
     */
    public Boolean getAllowBatchMix() {
        return allowBatchMix;
    }

    public void setAllowBatchMix(Boolean allowBatchMix) {
        this.allowBatchMix = allowBatchMix;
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

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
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

    public String getCustMaterialId() {
        return custMaterialId;
    }

    public void setCustMaterialId(String custMaterialId) {
        this.custMaterialId = custMaterialId;
    }

    public BigDecimal getTransRatio() {
        return transRatio;
    }

    public void setTransRatio(BigDecimal transRatio) {
        this.transRatio = transRatio;
    }

    public String getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(String packageLevel) {
        this.packageLevel = packageLevel;
    }

    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public BigDecimal getWidth() {
        return width;
    }

    public void setWidth(BigDecimal width) {
        this.width = width;
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public BigDecimal getGweight() {
        return gweight;
    }

    public void setGweight(BigDecimal gweight) {
        this.gweight = gweight;
    }

    public BigDecimal getNweight() {
        return nweight;
    }

    public void setNweight(BigDecimal nweight) {
        this.nweight = nweight;
    }

    public BigDecimal getStanPallQty() {
        return stanPallQty;
    }

    public void setStanPallQty(BigDecimal stanPallQty) {
        this.stanPallQty = stanPallQty;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<BaStorageBatchPropertyDetailDto> getPropertyDtos() {
        return propertyDtos;
    }

    public void setPropertyDtos(List<BaStorageBatchPropertyDetailDto> propertyDtos) {
        this.propertyDtos = propertyDtos;
    }

    public Boolean getMixMate() {
        return mixMate;
    }

    public void setMixMate(Boolean mixMate) {
        this.mixMate = mixMate;
    }

    public Boolean getMixMateQuality() {
        return mixMateQuality;
    }

    public void setMixMateQuality(Boolean mixMateQuality) {
        this.mixMateQuality = mixMateQuality;
    }

    /**
     * mixBatch, mixShelflife, mixProject and mixOrder are declared further down without
     * initializers, so these getters return null until set, unlike the flags defaulted to false.
     */
    public Boolean getMixBatch() {
        return mixBatch;
    }

    public void setMixBatch(Boolean mixBatch) {
        this.mixBatch = mixBatch;
    }

    public Boolean getMixShelflife() {
        return mixShelflife;
    }

    public void setMixShelflife(Boolean mixShelflife) {
        this.mixShelflife = mixShelflife;
    }

    public Boolean getMixProject() {
        return mixProject;
    }

    public void setMixProject(Boolean mixProject) {
        this.mixProject = mixProject;
    }

    public Boolean getMixOrder() {
        return mixOrder;
    }

    public void setMixOrder(Boolean mixOrder) {
        this.mixOrder = mixOrder;
    }

    private Boolean mixBatch;
    private Boolean mixShelflife;
    private Boolean mixProject;
    private Boolean mixOrder;
    /**
     * putawayRuleId, placeId, placeType and storageType are independent strings; setting one does
     * not check or clear the others.
     */
    private String putawayRuleId;
    private String placeId;
    private String placeType;
    private String storageType;
    private String custId;
    private String custName;

    public String getPutawayRuleId() {
        return putawayRuleId;
    }

    public void setPutawayRuleId(String putawayRuleId) {
        this.putawayRuleId = putawayRuleId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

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

    /**
     * pnflag and pnFlagDesc are stored separately, and nothing here keeps the description
     * consistent with the flag.
     */
    public Boolean getPnflag() {
        return pnflag;
    }

    public void setPnflag(Boolean pnflag) {
        this.pnflag = pnflag;
    }

    public String getPnFlagDesc() {
        return pnFlagDesc;
    }

    public void setPnFlagDesc(String pnFlagDesc) {
        this.pnFlagDesc = pnFlagDesc;
    }

    /**
     * Uses TagConfigDto from the move package; it is null until set and is held apart from
     * tagValues, with nothing here keeping the two lists in step.
     */
    private List<TagConfigDto> tagConfigDtos;
    public List<TagConfigDto> getTagConfigDtos() { return tagConfigDtos; }

    public void setTagConfigDtos(List<TagConfigDto> tagConfigDtos) { this.tagConfigDtos = tagConfigDtos; }

    public BigDecimal getCustMaterNum() {
        return custMaterNum;
    }

    public void setCustMaterNum(BigDecimal custMaterNum) {
        this.custMaterNum = custMaterNum;
    }

    public List<TagActionDto> getTagValues() {
        return tagValues;
    }

    public void setTagValues(List<TagActionDto> tagValues) {
        this.tagValues = tagValues;
    }

    public BigDecimal getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(BigDecimal waitReceive) {
        this.waitReceive = waitReceive;
    }

    /**
     * Concatenates the dataType of each property detail in list order with no separator, skipping
     * details whose dataType is null; for types "A", null, "B" the result is "AB". Because the
     * name follows the getter pattern, bean introspection sees a read-only propertyStr property
     * with no backing field.
     */
    public String getPropertyStr() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty list gives an empty string, so the caller always receives a non-null
        // string.
        if (this.propertyDtos == null || this.propertyDtos.isEmpty()) {
            return stringBuilder.toString();
        }
        for (int x = 0; x < this.propertyDtos.size(); x++) {
            BaStorageBatchPropertyDetailDto zd = this.propertyDtos.get(x);
            // Skipping null adds nothing, where StringBuilder.append would otherwise write the
            // text null.
            if (zd.getDataType() != null) {
                stringBuilder.append(zd.getDataType());
            }

        }
        return stringBuilder.toString();
    }
}
