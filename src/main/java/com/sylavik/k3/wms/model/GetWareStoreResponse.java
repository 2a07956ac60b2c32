/*
 * Plain response holder for one storage entry: place, container, stock quantity and free container
 * capacity, each with a getter and setter.
 */
package com.sylavik.k3.wms.model;

public class GetWareStoreResponse {
    private String placeId;     //库位编码
    private String containerId;  //容器号
    /**
     * Both quantities are Strings, so callers must parse them before doing arithmetic, and an
     * absent value is null, not zero.
     */
    private String storageNum;    //在库数量
    private String availContainerNum;   //容器可用容量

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

    public String getStorageNum() {
        return storageNum;
    }

    public void setStorageNum(String storageNum) {
        this.storageNum = storageNum;
    }

    public String getAvailContainerNum() {
        return availContainerNum;
    }

    public void setAvailContainerNum(String availContainerNum) {
        this.availContainerNum = availContainerNum;
    }
}
