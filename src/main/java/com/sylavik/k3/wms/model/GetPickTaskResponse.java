/*
 * Result of a picking task query. It holds the current pick location and container, the task place
 * id, the operator count and operator, planned against picked SKU counts and total quantities, the
 * pick lines, and the loop sequence and flag for consolidation. It also holds the remaining
 * quantity and the owners involved. A seven-argument constructor fills the location-level fields
 * in one call, while counts, totals, operator data, lines and owners come through setters. Nothing
 * here checks that picked values stay within the planned ones.
 */
package com.sylavik.k3.wms.model;

import java.math.BigDecimal;
import java.util.List;

public class GetPickTaskResponse {

    /**
     * Argument order is taskplaceId, pickOrderId, taskItem, sortFlag, placeId, containerId,
     * lastQty. sortFlag, placeId and containerId are adjacent Strings, so passing them in the
     * wrong order still compiles.
     */
    public GetPickTaskResponse(Long taskplaceId, String pickOrderId, Integer taskItem, String sortFlag, String placeId, String containerId, BigDecimal lastQty) {
        this.taskplaceId = taskplaceId;
        this.pickOrderId = pickOrderId;
        this.taskItem = taskItem;
        this.sortFlag = sortFlag;
        this.placeId = placeId;
        this.containerId = containerId;
        this.lastQty = lastQty;
    }

    /**
     * Leaves every field null, for building the response through setters.
     */
    public GetPickTaskResponse() {
    }
    /**
     * placeId and containerId have package access, unlike the private fields below.
     */
    String placeId;//拣货位
    String containerId;//容器号
    private Long taskplaceId;//拣货编号
    private Integer operatorCount;//拣货人数
    private Long operatorId;//拣货人
    /**
     * The counts are boxed Integers and stay null until set, so unboxing a missing count throws
     * NullPointerException.
     */
    private Integer skuCount;//sku数量
    private Integer pickSkuCount;//实拣货sku数量
    private List<PickItemDto> taskItemInfo;//拣货明细
    /**
     * lastQty is stored separately and not derived from these totals; for example, setting
     * sumCount 10 and pickCount 4 does not set lastQty to 6.
     */
    private BigDecimal sumCount;//总量
    private BigDecimal pickCount;//实拣货总量
    private Integer taskItem;//拼箱循环数量
    private String pickOrderId;
    private String sortFlag;//拼箱循环标志
    private BigDecimal lastQty;//剩余拣货数量

    /**
     * The owner ids, as a list of strings that stays null until set.
     */
    private List<String> custIds;//货主信息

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

    public Integer getOperatorCount() {
        return operatorCount;
    }

    public void setOperatorCount(Integer operatorCount) {
        this.operatorCount = operatorCount;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public BigDecimal getLastQty() {
        return lastQty;
    }

    public void setLastQty(BigDecimal lastQty) {
        this.lastQty = lastQty;
    }

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }
}
