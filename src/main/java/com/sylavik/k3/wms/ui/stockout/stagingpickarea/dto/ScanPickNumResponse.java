/*
 * Serializable data holder that ZanCunScanMaterielActivity receives as an intent extra under the
 * key scanPickNumResponse. It must stay Serializable because the activity reads it back with
 * Bundle.getSerializable and casts it, so any PickItemDto entries in taskItemInfo have to
 * serialize as well. Of its fields, the activity uses only taskplaceId, to request container info
 * and to fill the submit request, and operatorId, which goes into the submit request.
 */
package com.sylavik.k3.wms.ui.stockout.stagingpickarea.dto;

import com.sylavik.k3.wms.model.PickItemDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ScanPickNumResponse implements Serializable {

    /**
     * Copied unchanged into ZanCunSubmitRequest.operatorId by submitPickItems.
     */
    Long operatorId;
    Integer skuCount;
    Integer pickSkuCount;
    BigDecimal sumCount;
    BigDecimal pickCount;
    String pickOrderId;
    Integer taskItem;
    String sortFlag;
    List<PickItemDto> taskItemInfo;
    /**
     * Sent both in BzInfoRequest and in ZanCunSubmitRequest, so the container lookup and the later
     * submit refer to the same value.
     */
    Long taskplaceId;
    String placeId;
    String containerId;

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Integer getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(Integer skuCount) {
        this.skuCount = skuCount;
    }

    public Integer getPickSkuCount() {
        return pickSkuCount;
    }

    public void setPickSkuCount(Integer pickSkuCount) {
        this.pickSkuCount = pickSkuCount;
    }

    public BigDecimal getSumCount() {
        return sumCount;
    }

    public void setSumCount(BigDecimal sumCount) {
        this.sumCount = sumCount;
    }

    public BigDecimal getPickCount() {
        return pickCount;
    }

    public void setPickCount(BigDecimal pickCount) {
        this.pickCount = pickCount;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public Integer getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(Integer taskItem) {
        this.taskItem = taskItem;
    }

    public String getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(String sortFlag) {
        this.sortFlag = sortFlag;
    }

    public List<PickItemDto> getTaskItemInfo() {
        return taskItemInfo;
    }

    public void setTaskItemInfo(List<PickItemDto> taskItemInfo) {
        this.taskItemInfo = taskItemInfo;
    }

    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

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
}
