/*
 * Holds the receiving configuration for one inbound-order line. It covers the line's identity,
 * quality-check settings, a set of mixing flags, putaway and placement codes, the storage type and
 * a list of TagConfigDto entries. It is a plain bean with no logic: each getter returns the field
 * as stored and each setter overwrites it, so callers interpret all the codes. Five Boolean flags
 * start as false, while mixBatch, mixShelflife, mixProject and mixOrder start as null, so code
 * reading the flags must tell unset apart from false. PoItemDto carries an instance in its
 * poItemConfigData field.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import com.sylavik.k3.wms.ui.warehousing.move.dto.TagConfigDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 入库单单身
 */
public class PoItemConfigData implements Serializable {

    //入库单ID
    private Long poItemId;
    //入库单号
    private String poId;
    //入库单单身行号
    private Integer poItem;

    //最小接收量
    private BigDecimal minQcQty;

    //商品id
    private Long itemId;
    //质检类型
    private String qualityCheckType;

    //抽样系数
    private BigDecimal samplingCoefficient;

    //接收质检合格数
    private BigDecimal qcQualifiedRatio;

    //配置信息
    //1物料混放
    private Boolean mixMate = false;
    //1物料/质量状态混放
    private Boolean mixMateQuality = false;
    //1同一物料内不同批混放
    private Boolean mixBatch;
    //1相同物料不同保质期混放
    private Boolean mixShelflife;
    //1相同物料不同项目号混放
    private Boolean mixProject;
    //1相同物料不同单据混放
    private Boolean mixOrder;
    //上架库存分配规则 1物料/批2物料稳定3物料/项目
    private String putawayRuleId;
    //收货放置场
    private String placeId;
    //收货放置场类型
    private String placeType;
    //存储类型 随机存储0、固定存储1
    private String storageType;
    //是否指定批次
    private Boolean allowBatchMix = false;
    //是否指定保质期
    private Boolean allowStockMix = false;
    //是否指定日期
    private Boolean allowStateMix = false;

    /**
     * Null until setTagRkDatas is called; getTagRkDatas hands back this same list object rather
     * than a copy, so edits made through it change this instance.
     */
    private List<TagConfigDto> tagRkDatas;


    public Long getPoItemId() {
        return poItemId;
    }

    public void setPoItemId(Long poItemId) {
        this.poItemId = poItemId;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public Integer getPoItem() {
        return poItem;
    }

    public void setPoItem(Integer poItem) {
        this.poItem = poItem;
    }

    /**
     * Stored as given, with no scale or sign check; it is null until set, so any comparison
     * against a received quantity must handle null.
     */
    public BigDecimal getMinQcQty() {
        return minQcQty;
    }

    public void setMinQcQty(BigDecimal minQcQty) {
        this.minQcQty = minQcQty;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getQualityCheckType() {
        return qualityCheckType;
    }

    public void setQualityCheckType(String qualityCheckType) {
        this.qualityCheckType = qualityCheckType;
    }

    public BigDecimal getSamplingCoefficient() {
        return samplingCoefficient;
    }

    public void setSamplingCoefficient(BigDecimal samplingCoefficient) {
        this.samplingCoefficient = samplingCoefficient;
    }

    public BigDecimal getQcQualifiedRatio() {
        return qcQualifiedRatio;
    }

    public void setQcQualifiedRatio(BigDecimal qcQualifiedRatio) {
        this.qcQualifiedRatio = qcQualifiedRatio;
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
     * May return null because mixBatch has no initializer, and unboxing it directly in an if or
     * with ! throws NullPointerException; the same holds for mixShelflife, mixProject and
     * mixOrder.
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

    /**
     * The code is kept as a String with no parsing or range check, so a value outside the
     * documented codes is stored unchanged.
     */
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

    public List<TagConfigDto> getTagRkDatas() {
        return tagRkDatas;
    }

    public void setTagRkDatas(List<TagConfigDto> tagRkDatas) {
        this.tagRkDatas = tagRkDatas;
    }

    /**
     * Starts as false, so unlike mixBatch it is non-null unless a caller explicitly sets null; the
     * same applies to allowStockMix and allowStateMix.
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
}
