/*
 * Carries customer, material, stock and place ids with a list of codes for a tag-based count.
 * Every field is an unvalidated nullable property.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 标签盘点请求
 */
public class InventoryTagRequest implements Serializable {

    private String custId;
    private String materialId;
    private String stockId;
    private String placeId;
    //串码集合
    private List<String> sns;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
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

    public List<String> getSns() {
        return sns;
    }

    /**
     * Stored by reference, so the caller's later changes to the list show through getSns.
     */
    public void setSns(List<String> sns) {
        this.sns = sns;
    }
}
