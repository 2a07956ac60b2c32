/*
 * Describes one line of an outbound order for picking and batch tagging. It holds the order and
 * product identifiers, the quality and status, and the ordering warehouse. It also holds the
 * quantity still to pick against the order quantity, the owner, the batch rule, and flags and tag
 * settings for batch marking. Unlike several neighbouring DTOs, it does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

public class DoItem  {
    private String doId;//出库单号
    private String materialId;//商品编码
    private String materialName;//商品名称
    private String extMaterialId;//商品条码
    private String materialQuality;//商品品质
    private String materialStatus;//商品状态
    private String stockName;//下单仓库
    /**
     * Both quantities are BigDecimal and stay null until set. Compare them with compareTo, because
     * equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal checkQty;//待拣货量
    private BigDecimal qty;      //出库单数量
    /**
     * The primitive flags default to false, so an item built without explicit values reads as not
     * tagged.
     */
    private boolean tagmanageFlag;//批次属性打标
    private String custId;//货主编码
    private String stockId;//下单仓库编码
    private String wmBatchPropertyId;//批次规则编码
    private boolean tagNoStorageFlag;//未入库批次打标
    /**
     * Stays null unless set, so callers that read the tag settings must handle a missing list.
     */
    private List<BatchReviewTagConfigDto> tagConfig;//打标方式
    /**
     * The is prefix on the field gives accessors named isChoosed and setChoosed, so bean tools see
     * a property called choosed.
     */
    private boolean isChoosed ;// 选中
    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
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

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public BigDecimal getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(BigDecimal checkQty) {
        this.checkQty = checkQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public boolean isTagmanageFlag() {
        return tagmanageFlag;
    }

    public void setTagmanageFlag(boolean tagmanageFlag) {
        this.tagmanageFlag = tagmanageFlag;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(String wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public boolean isTagNoStorageFlag() {
        return tagNoStorageFlag;
    }

    public void setTagNoStorageFlag(boolean tagNoStorageFlag) {
        this.tagNoStorageFlag = tagNoStorageFlag;
    }

    public List<BatchReviewTagConfigDto> getTagConfig() {
        return tagConfig;
    }

    public void setTagConfig(List<BatchReviewTagConfigDto> tagConfig) {
        this.tagConfig = tagConfig;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
