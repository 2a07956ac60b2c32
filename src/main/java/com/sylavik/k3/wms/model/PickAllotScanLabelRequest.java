/*
 * Request for one label scan during picking: where it was scanned, as place and container ids, and
 * the label data as customer, material, material quality, batch property id and one tag value.
 */
package com.sylavik.k3.wms.model;

public class PickAllotScanLabelRequest {
    private String placeId;     //储位Id
    private String containerId; // 容器Id
    //标签数据
    private String custId;
    private String materialId;
    private String sMaterialQuality;
    /**
     * Long, unlike the String ids beside it, so null means unset and no parsing happens in this
     * class.
     */
    private Long sBatchPropertyId;//标签属性
    private String tagCode;   // 标签值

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

    /**
     * Accessors keep the field's leading lowercase s, giving getsMaterialQuality; a bean lookup
     * maps this to property sMaterialQuality, and the same holds for sBatchPropertyId.
     */
    public String getsMaterialQuality() {
        return sMaterialQuality;
    }

    public void setsMaterialQuality(String sMaterialQuality) {
        this.sMaterialQuality = sMaterialQuality;
    }

    public Long getsBatchPropertyId() {
        return sBatchPropertyId;
    }

    public void setsBatchPropertyId(Long sBatchPropertyId) {
        this.sBatchPropertyId = sBatchPropertyId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
