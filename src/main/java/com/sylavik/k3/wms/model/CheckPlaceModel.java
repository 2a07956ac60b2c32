/*
 * Holds a placeTypeId and a placeId as strings.
 */
package com.sylavik.k3.wms.model;

/**
 * @Program: com.sylavik.k3.wms.model
 * @Description: 拣货 校验货位
 */
public class CheckPlaceModel {
    private String placeTypeId;
    private String placeId;

    /**
     * As the only constructor, this requires both ids up front. There is no empty constructor, so
     * an instance cannot be built without naming both values, though they may be null.
     */
    public CheckPlaceModel(String placeTypeId, String placeId) {
        this.placeTypeId = placeTypeId;
        this.placeId = placeId;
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
}
