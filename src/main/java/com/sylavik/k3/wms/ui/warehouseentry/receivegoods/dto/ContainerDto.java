/*
 * Groups the put-away items scanned into one container with its area, its place and storage
 * container ids, and a mix flag. The total quantity is not stored; it is summed from the items
 * each time it is read.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ContainerDto implements Serializable {

    private String area;
    private String containerId;
    private String placeId;
    private String storageContainerId;
    /**
     * setItmeCount writes this, but getItmeCount recomputes the total instead of reading it.
     */
    private BigDecimal itmeCount; // 容器总数 数量
    private boolean mixStatus; // true 可以混码
    private List<CreatePutAwayItem> containerInfo = new ArrayList<>();

    /**
     * 赋值构造器
     */
    public ContainerDto(String area, String containerId) {
        this.area = area;
        this.containerId = containerId;
        this.containerInfo = new ArrayList<>();
    }

    /**
     * Leaves containerInfo as the empty list from its initialiser, so getItmeCount returns zero on
     * a new instance.
     */
    public ContainerDto() {

    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getStorageContainerId() {
        return storageContainerId;
    }

    public void setStorageContainerId(String storageContainerId) {
        this.storageContainerId = storageContainerId;
    }

    public List<CreatePutAwayItem> getContainerInfo() {
        return containerInfo;
    }

    /**
     * Replacing the list changes what getItmeCount sums, and passing null makes that sum throw.
     */
    public void setContainerInfo(List<CreatePutAwayItem> containerInfo) {
        this.containerInfo = containerInfo;
    }

    public BigDecimal getItmeCount() {
        // Adds each item's scanQty to zero, so items scanned as 3 and 2.5 give 5.5. An empty list
        // gives zero, and a null scanQty throws NullPointerException.
        BigDecimal count = BigDecimal.valueOf(0);
        for (int i = 0; i < containerInfo.size(); i++) {
            CreatePutAwayItem item = containerInfo.get(i);
            count = count.add(item.getScanQty());
        }
        return count;
    }

    public void setItmeCount(BigDecimal itmeCount) {
        this.itmeCount = itmeCount;
    }

    public boolean isMixStatus() {
        return mixStatus;
    }

    public void setMixStatus(boolean mixStatus) {
        this.mixStatus = mixStatus;
    }
}
