/*
 * Wraps one location code, created either empty or with the code passed to the constructor.
 */
package com.sylavik.k3.wms.model;

/**
 * 库位
 */
public class PlaceModel {

    /** 库位 */
    private String placeId;

    public PlaceModel() {
    }

    public PlaceModel(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
