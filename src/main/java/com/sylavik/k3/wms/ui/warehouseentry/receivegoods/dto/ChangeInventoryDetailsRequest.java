/*
 * Carries a request to change one stored inventory record. It names the task and task detail, the
 * owner, material and place, and the original stock record with its batch property. It also holds
 * the quantity to change, the new quality and state, the serial codes involved and a remark. It is
 * a plain Serializable bean with no logic beyond its accessors.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

public class ChangeInventoryDetailsRequest implements Serializable {
    private String ioTaskId;//作业单号
    private String ioSubTaskId;//作业单明细号
    private String custId;//货主ID
    private String materiald;//物料编码
    private String materiaName;//物料名称
    private String placeId;//库位编码
    /**
     * The quantity travels as text, and nothing here checks that it is numeric.
     */
    private String inventoryQty;//变更数量
    private String stockId;//原库存记录FID
    private Long wmBatchPropertyId;//原库存批属性
    private String materialQuality;//物料质量
    private String materialState;//物料状态
    /**
     * The serial codes reuse the element type of InventoryTagResponse and stay null until set.
     */
    private List<InventoryTagResponse.DataDTO> sns;//串码(编码)集合


    private String remark; //备注


    public String getIoTaskId() {
        return ioTaskId;
    }

    public void setIoTaskId(String ioTaskId) {
        this.ioTaskId = ioTaskId;
    }

    public String getIoSubTaskId() {
        return ioSubTaskId;
    }

    public void setIoSubTaskId(String ioSubTaskId) {
        this.ioSubTaskId = ioSubTaskId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMateriald() {
        return materiald;
    }

    public void setMateriald(String materiald) {
        this.materiald = materiald;
    }

    public String getMateriaName() {
        return materiaName;
    }

    public void setMateriaName(String materiaName) {
        this.materiaName = materiaName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getInventoryQty() {
        return inventoryQty;
    }

    public void setInventoryQty(String inventoryQty) {
        this.inventoryQty = inventoryQty;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * This unboxes the Long into a primitive, so calling it while wmBatchPropertyId is null throws
     * NullPointerException.
     */
    public long getWmBatchPropertyId() {
        return wmBatchPropertyId;
    }

    public void setWmBatchPropertyId(Long wmBatchPropertyId) {
        this.wmBatchPropertyId = wmBatchPropertyId;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getMaterialState() {
        return materialState;
    }

    public void setMaterialState(String materialState) {
        this.materialState = materialState;
    }

    public List<InventoryTagResponse.DataDTO> getSns() {
        return sns;
    }

    public void setSns(List<InventoryTagResponse.DataDTO> sns) {
        this.sns = sns;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
