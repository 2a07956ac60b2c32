/*
 * Bundles a container id, the put-away items submitted from receiving and the containers already
 * assigned into one request. Unlike AllotWareRequest it is not Serializable, and its accessors
 * store and return the given references unchanged.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.util.List;

public class AllotWareRequest2 {
    /**
     * 托盘编号
     */
    private String containerId;
    /**
     * 收货提交的托盘列表
     */
    private List<CreatePutAwayItem> assignPlaceItemDtos;
    /**
     * 已经分配过的容器
     */
    private List<ContainerDto> excludeDtoList;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }


    public List<CreatePutAwayItem> getAssignPlaceItemDtos() {
        return assignPlaceItemDtos;
    }

    public void setAssignPlaceItemDtos(List<CreatePutAwayItem> assignPlaceItemDtos) {
        this.assignPlaceItemDtos = assignPlaceItemDtos;
    }

    /**
     * Returns the stored list itself, so it is null when never set.
     */
    public List<ContainerDto> getExcludeDtoList() {
        return excludeDtoList;
    }

    public void setExcludeDtoList(List<ContainerDto> excludeDtoList) {
        this.excludeDtoList = excludeDtoList;
    }
}
