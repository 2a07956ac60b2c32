/*
 * A serializable data holder for one stock or batch row: ids for warehouse, stock, place,
 * container, material, customer and supplier, dates and batch texts as strings, BigDecimal
 * quantities, and a list of WmTagStoreManage records. Apart from plain accessors, its only logic
 * is value equality over seven fields (materialId, materialName, aqty, stockId, state, proDate,
 * orderId) and a hash over six of them. Instances can therefore be matched or de-duplicated in
 * hash-based collections by material, state, batch date and order, whatever their id, quantities
 * on hand elsewhere or batch1 to batch5 texts.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import com.sylavik.k3.wms.model.WmTagStoreManage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WmStorageBatchPropertyDto implements Serializable{
    /**
     * Not part of equals or hashCode, so two rows with different ids but the same material, state,
     * date and order compare equal.
     */
    private Long id;

    private String houseId;

    private String materialQuality;

    private String state;

    private String extMaterialId;

    private String stockId;

    private String placeId;
    private String containerId;
    private String materialId;

    private String materialName;

    private String custId;

    private String custName;

    /**
     * Compared in equals as exact strings, so the same date written in two formats makes rows
     * unequal.
     */
    private String proDate;

    private String expDate;

    /**
     * The only quantity that takes part in equals, where it is compared by numeric value; it is
     * left out of hashCode.
     */
    private BigDecimal aqty;

    /**
     * Not part of equals or hashCode.
     */
    private BigDecimal oqty;

    private String batchCode;

    private String supplierId;

    /**
     * The last of the seven fields that equals checks.
     */
    private String orderId;
    private String partnerId;
    private String custMaterialId;

    private String supplierName;
    private String stockName;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String projectCode;

    /**
     * Neither the description texts nor the raw materialQuality code take part in equals.
     */
    private String stateDesc;/*组件状态*/
    private String materialQualityDesc;/*组件库存状态*/

    /**
     * Held as plain strings; nothing in this class parses or checks the begin, single and end
     * values against each other.
     */
    private String intimeBegin;
    private String intime;
    private String intimeEnd;
    /**
     * Stored and returned as the same list reference, so changes made by a caller through either
     * accessor are seen by every other holder of it.
     */
    private List<WmTagStoreManage> tagStoreManageList;
    private BigDecimal iqty;/*入场数量*/

    /**
     * None of the five batch texts take part in equals or hashCode.
     */
    private String batch1;
    private String batch2;
    private String batch3;
    private String batch4;
    private String batch5;

    /**
     * Kept apart from id and, like it, ignored by equals and hashCode.
     */
    private Long wmBatchPropertyId;


    public String getExtMaterialId() {
        return extMaterialId;
    }
    public void setExtMaterialId(String extMaterialId) {
        this.extMaterialId = extMaterialId;
    }
    public List<WmTagStoreManage> getTagStoreManageList() {
        return tagStoreManageList;
    }

    public void setTagStoreManageList(List<WmTagStoreManage> tagStoreManageList) {
        this.tagStoreManageList = tagStoreManageList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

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

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIntimeBegin() {
        return intimeBegin;
    }

    public void setIntimeBegin(String intimeBegin) {
        this.intimeBegin = intimeBegin;
    }

    public String getIntimeEnd() {
        return intimeEnd;
    }

    public void setIntimeEnd(String intimeEnd) {
        this.intimeEnd = intimeEnd;
    }
    public Long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public BigDecimal getAqty() {
        return aqty;
    }

    public void setAqty(BigDecimal aqty) {
        this.aqty = aqty;
    }

    public BigDecimal getIqty() {
        return iqty;
    }

    public void setIqty(BigDecimal iqty) {
        this.iqty = iqty;
    }

    public BigDecimal getOqty() {
        return oqty;
    }

    public void setOqty(BigDecimal oqty) {
        this.oqty = oqty;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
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

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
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

    @Override
    public boolean equals(Object object) {
        // The cast and the getter calls on other run before any check, so callers must pass a
        // non-null instance of this class.
        WmStorageBatchPropertyDto other = (WmStorageBatchPropertyDto) object;

        // The first block yields false as soon as any of the seven fields is null on exactly one
        // side. Otherwise each field must be null on both sides or equal, which keeps the later
        // equals and compareTo calls from running on a null receiver. aqty uses compareTo, so 5.0
        // and 5.00 count as equal, while BigDecimal.equals would reject them for their different
        // scale.
        return (this.getMaterialId() == null && other.getMaterialId() != null) ||
                (this.getMaterialId() != null && other.getMaterialId() == null) ||
                (this.getMaterialName() == null && other.getMaterialName() != null) ||
                (this.getMaterialName() != null && other.getMaterialName() == null) ||
                (this.getAqty() == null && other.getAqty() != null) ||
                (this.getAqty() != null && other.getAqty() == null) ||
                (this.getStockId() == null && other.getStockId() != null) ||
                (this.getStockId() != null && other.getStockId() == null) ||
                (this.getState() == null && other.getState() != null) ||
                (this.getState() != null && other.getState() == null) ||
                (this.getProDate() == null && other.getProDate() != null) ||
                (this.getProDate() != null && other.getProDate() == null) ||
                (this.getOrderId() == null && other.getOrderId() != null) ||
                (this.getOrderId() != null && other.getOrderId() == null) ? false :
                ((this.getMaterialId() == null && other.getMaterialId() == null) ||
                this.getMaterialId().equals(other.getMaterialId())) &&
                        ((this.getMaterialName() == null && other.getMaterialName() == null) ||
                        this.getMaterialName().equals(other.getMaterialName())) &&
                                ((this.getAqty() == null && other.getAqty() == null) ||
                                this.getAqty().compareTo(other.getAqty()) == 0) &&  //必须相等
                                        ((this.getStockId() == null && other.getStockId() == null) ||
                                        this.getStockId().equals(other.getStockId())) &&
                                                ((this.getState() == null && other.getState() == null) ||
                                                this.getState().equals(other.getState())) &&
                                                        ((this.getProDate() == null && other.getProDate() == null) ||
                                                        this.getProDate().equals(other.getProDate())) &&
                                                                ((this.getOrderId() == null && other.getOrderId() == null) ||
                                                                this.getOrderId().equals(other.getOrderId()));    //物料，状态，批属性必须相等
    }

    /**
     * Uses the fields compared in equals except aqty, whose scale-insensitive comparison would need
     * a scale-insensitive hash.
     */
    @Override
    public int hashCode() {
        // Each field is folded in with the usual multiply-by-31 scheme, with null adding 0. For
        // example, with materialId "A" (hash 65) and the other five null, the result is 65 * 31^5
        // = 1860894815. Rows that are equal by equals share these six fields, so they always get
        // the same hash.
        int result = materialId == null ? 0 : materialId.hashCode();
        result = 31 * result + (materialName == null ? 0 : materialName.hashCode());
        result = 31 * result + (stockId == null ? 0 : stockId.hashCode());
        result = 31 * result + (state == null ? 0 : state.hashCode());
        result = 31 * result + (proDate == null ? 0 : proDate.hashCode());
        result = 31 * result + (orderId == null ? 0 : orderId.hashCode());
        return result;
    }
}
