/*
 * Pairs a roadwayCode with a placeId, two strings behind plain getters and setters; neither setter
 * touches the other field, so either one may be null on its own.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class StationSubmitResponse implements Serializable {
    private String roadwayCode;
    private String placeId;

    public String getRoadwayCode() {
        return roadwayCode;
    }

    public void setRoadwayCode(String roadwayCode) {
        this.roadwayCode = roadwayCode;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
