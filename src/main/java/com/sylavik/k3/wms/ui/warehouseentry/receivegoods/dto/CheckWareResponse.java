/*
 * Returns the checked place and container ids together with the place's container-management flag.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 校验货位/容器结果
 */
public class CheckWareResponse implements Serializable {

    private String placeId;
    private String containerId;
    //货位是否容器管理
    private Boolean containerManage;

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

    public Boolean getContainerManage() {
        return containerManage;
    }

    public void setContainerManage(Boolean containerManage) {
        this.containerManage = containerManage;
    }
}
