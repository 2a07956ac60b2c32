/*
 * Holds the result of a place allocation: the place id, a container-management flag and a storage
 * container id, all stored as set with no logic.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

public class AllotWareResponse implements Serializable {

    /**
     * 库位Id
     */
    private String placeId;
    /**
     * 是否容器管理
     */
    private Boolean containerManage;
    /**
     * 容器ID
     */
    private String storageContainerId;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }


    /**
     * This is a Boolean wrapper, so it may be null when never set, and unboxing it to a primitive
     * boolean would then throw NullPointerException.
     */
    public Boolean getContainerManage() {
        return containerManage;
    }

    public void setContainerManage(Boolean containerManage) {
        this.containerManage = containerManage;
    }

    public String getStorageContainerId() {
        return storageContainerId;
    }

    public void setStorageContainerId(String storageContainerId) {
        this.storageContainerId = storageContainerId;
    }
}
