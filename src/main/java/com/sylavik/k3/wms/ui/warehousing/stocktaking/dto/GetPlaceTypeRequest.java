/*
 * Request carrying one place type id string, which is null until setPlaceTypeId is called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

public class GetPlaceTypeRequest {

    private String placeTypeId;

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public void setPlaceTypeId(String placeTypeId) {
        this.placeTypeId = placeTypeId;
    }
}
