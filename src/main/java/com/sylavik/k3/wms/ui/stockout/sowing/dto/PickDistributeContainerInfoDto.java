/*
 * Serializable line describing one pick-distribution entry. It holds task, task place and pick
 * order ids; place, container and house ids; the pick item and its item number; material id and
 * name; the picked and should-pick quantities; production date fields; and the merge-order tag and
 * customer. Each field is an independent setter and getter with no validation. Nothing links qty
 * to shouldPickNum or the date fields to each other, so callers must keep those consistent
 * themselves.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class PickDistributeContainerInfoDto implements Serializable {
    private String taskId;
    /**
     * Task place id is a Long while the task id is a String, so the two are stored and compared
     * differently.
     */
    private Long taskplaceId;
    private String pickOrderId;
    private String placeId;
    private String containerId;
    private String houseId;
    /**
     * Pick item id uses Long, the same type MaterialExceptionDto uses for its pick item id.
     */
    private Long pickitemId;
    /**
     * Boxed Integer item number; null when unset.
     */
    private Integer item;
    private String materialId;
    private String materialName;
    /**
     * Quantity held as an exact BigDecimal; compare it with shouldPickNum using compareTo, since
     * equals also compares scale.
     */
    private BigDecimal qty;
    /**
     * Expected quantity, kept separately from qty; nothing here computes a shortfall between the
     * two.
     */
    private BigDecimal shouldPickNum;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getTaskplaceId() {
        return taskplaceId;
    }

    public void setTaskplaceId(Long taskplaceId) {
        this.taskplaceId = taskplaceId;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public BigDecimal getShouldPickNum() {
        return shouldPickNum;
    }

    public void setShouldPickNum(BigDecimal shouldPickNum) {
        this.shouldPickNum = shouldPickNum;
    }

    /**
     * Production dates are raw strings with no parsing, so any ordering or range check between
     * begin and end must happen elsewhere after parsing.
     */
    private String proDate;
    private String proDateBegin;
    private String proDateEnd;
    /**
     * Shown unchanged in the merge-order column by PickDistributeAdapter when carried over into
     * PickDistributeInfoDto.
     */
    private String mergetag;//合单标记
    private String serviceId;//客户id
    /**
     * Customer name shown in the first column of the distribution list when carried over into
     * PickDistributeInfoDto.
     */
    private String serviceName;//客户名称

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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public String getProDate() {
        return proDate;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public String getProDateBegin() {
        return proDateBegin;
    }

    public void setProDateBegin(String proDateBegin) {
        this.proDateBegin = proDateBegin;
    }

    public String getProDateEnd() {
        return proDateEnd;
    }

    public void setProDateEnd(String proDateEnd) {
        this.proDateEnd = proDateEnd;
    }

    public String getMergetag() {
        return mergetag;
    }

    public void setMergetag(String mergetag) {
        this.mergetag = mergetag;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
