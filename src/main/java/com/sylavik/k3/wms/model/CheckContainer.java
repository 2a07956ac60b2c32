/*
 * Holds three string ids: placeTypeId, placeId and containerId.
 */
package com.sylavik.k3.wms.model;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 验证容器待具体
 */
public class CheckContainer {
    private String placeTypeId;
    private String placeId;
    private String containerId;

    /**
     * This is the only constructor, so every instance starts with all three ids supplied at once.
     * The setters can still replace any of them afterwards, null included.
     */
    public CheckContainer(String placeTypeId, String placeId, String containerId) {
        this.placeTypeId = placeTypeId;
        this.placeId = placeId;
        this.containerId = containerId;
    }

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public void setPlaceTypeId(String placeTypeId) {
        this.placeTypeId = placeTypeId;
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
