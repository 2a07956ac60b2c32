/*
 * Holds the data of one pick line: the material, its batch and quality, the owner, the ordered and
 * already picked quantities, and lists of allocation details and batch property maps. It is a
 * plain bean with getters and setters. It implements MultiItemEntity so a list adapter can pick a
 * row layout from showType, and it is Serializable so instances can be passed as serialized
 * objects. The long constructor fills every scalar field but leaves pickAllotDtos and
 * batchPropertyDetails null until their setters are called.
 */
package com.sylavik.k3.wms.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Serialization only succeeds when the objects stored in pickAllotDtos and batchPropertyDetails at
 * runtime are themselves serializable.
 */
public class PickItemDto implements MultiItemEntity, Serializable {
    private Long pickitemId;//拣货行Id
    private Integer item; //拣货行号
    private String materialId; //物料Id
    private String extMaterialId; //物料外部码
    private String materialName; //物料名称
    private Long sBatchPropertyId; //批次属性Id
    private String sMaterialQuality; //物料质量状态Code
    private String sMaterialQualityName;//物料质量状态Name
    private String custId; //货主ID
    /**
     * Both quantities are BigDecimal and may be null; this class does not check pickQty against
     * qty or reject negative values.
     */
    private BigDecimal qty;   //数量
    private BigDecimal pickQty; //已拣货数量
    private String proDate;  //生产日期
    private Long  packagerule;//物料包装规则
    private String materialUnit;//物料单位
    private String allPickType;//整件拣货标识
    private List<PickAllotDto> pickAllotDtos; //拣货分配明细
    /**
     * A primitive int, so it is 0 after the no-argument constructor; getItemType returns it as the
     * adapter view type.
     */
    private int showType;
    /**
     * Null until setBatchPropertyDetails is called, whichever constructor is used.
     */
    private List<Map<String,String>> batchPropertyDetails;//商品批次属性明细
    //推荐拣货单位
    private String recommendPickUnit;

    /**
     * Parameters follow field order except that showType comes after allPickType and the two lists
     * are not parameters; swapping same-typed neighbours such as materialId and extMaterialId
     * still compiles, so callers must keep the order.
     */
    public PickItemDto(Long pickitemId, Integer item, String materialId, String extMaterialId, String materialName,
                       Long sBatchPropertyId, String sMaterialQuality, String sMaterialQualityName, String custId, BigDecimal qty, BigDecimal pickQty, String proDate,
                       Long packagerule, String materialUnit, String allPickType, int showType,
                       String recommendPickUnit) {
        this.pickitemId = pickitemId;
        this.item = item;
        this.materialId = materialId;
        this.extMaterialId = extMaterialId;
        this.materialName = materialName;
        this.sBatchPropertyId = sBatchPropertyId;
        this.sMaterialQuality = sMaterialQuality;
        this.sMaterialQualityName = sMaterialQualityName;
        this.custId = custId;
        this.qty = qty;
        this.pickQty = pickQty;
        this.proDate = proDate;
        this.packagerule = packagerule;
        this.materialUnit = materialUnit;
        this.allPickType = allPickType;
        this.showType = showType;
        this.recommendPickUnit = recommendPickUnit;
    }

    /**
     * Leaves every reference field null and showType at 0, so all values come from the setters.
     */
    public PickItemDto() {
    }

    public Long getPickitemId() {
        return pickitemId;
    }

    public void setPickitemId(Long pickitemId) {
        this.pickitemId = pickitemId;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public Long getPackagerule() {
        return packagerule;
    }

    public void setPackagerule(Long packagerule) {
        this.packagerule = packagerule;
    }

    /**
     * This pair and getsBatchPropertyId/setsBatchPropertyId below read and write the same field,
     * so either spelling reaches one value; the same holds for the two sMaterialQuality pairs and
     * the two sMaterialQualityName pairs.
     */
    public Long getSBatchPropertyId() {
        return sBatchPropertyId;
    }

    public void setSBatchPropertyId(Long sBatchPropertyId) {
        this.sBatchPropertyId = sBatchPropertyId;
    }

    public String getSMaterialQuality() {
        return sMaterialQuality;
    }

    public void setSMaterialQuality(String sMaterialQuality) {
        this.sMaterialQuality = sMaterialQuality;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getSMaterialQualityName() {
        return sMaterialQualityName;
    }

    public void setSMaterialQualityName(String sMaterialQualityName) {
        this.sMaterialQualityName = sMaterialQualityName;
    }

    /**
     * Duplicate of getSBatchPropertyId with a lowercase s after get; renaming the field means
     * changing both pairs.
     */
    public Long getsBatchPropertyId() {
        return sBatchPropertyId;
    }

    public void setsBatchPropertyId(Long sBatchPropertyId) {
        this.sBatchPropertyId = sBatchPropertyId;
    }

    public String getsMaterialQuality() {
        return sMaterialQuality;
    }

    public void setsMaterialQuality(String sMaterialQuality) {
        this.sMaterialQuality = sMaterialQuality;
    }

    public String getsMaterialQualityName() {
        return sMaterialQualityName;
    }

    public void setsMaterialQualityName(String sMaterialQualityName) {
        this.sMaterialQualityName = sMaterialQualityName;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getAllPickType() {
        return allPickType;
    }

    public void setAllPickType(String allPickType) {
        this.allPickType = allPickType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int getItemType() {
        // Returning showType lets the adapter give rows with different showType values different
        // layouts.
        return showType;
    }

    public String getRecommendPickUnit() {
        return recommendPickUnit;
    }

    public void setRecommendPickUnit(String recommendPickUnit) {
        this.recommendPickUnit = recommendPickUnit;
    }

    public String getExtMaterialId() {
        return extMaterialId;
    }

    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }

    public List<PickAllotDto> getPickAllotDtos() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this object; it is null if never set.
        return pickAllotDtos;
    }

    public void setPickAllotDtos(List<PickAllotDto> pickAllotDtos) {
        this.pickAllotDtos = pickAllotDtos;
    }

    public List<Map<String,String>> getBatchPropertyDetails() {
        // Returned as stored, like pickAllotDtos, and null until set.
        return this.batchPropertyDetails;
    }

    public void setBatchPropertyDetails(List<Map<String,String>> batchPropertyDetails) {
        this.batchPropertyDetails = batchPropertyDetails;
    }
}
