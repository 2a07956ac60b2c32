/*
 * Carries the roadway code and place id returned for a submit, as plain get and set pairs with no
 * checks.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;

public class TphkSubmitResponse implements Serializable
{
    /**
     * roadwayCode 巷道
     */
    private String roadwayCode;
    /**
     * placeId 库位
     */
    private String placeId;

    public String getPlaceId()
    {
        return placeId;
    }

    public void setPlaceId(String placeId)
    {
        this.placeId = placeId;
    }

    public String getRoadwayCode()
    {
        return roadwayCode;
    }

    public void setRoadwayCode(String roadwayCode)
    {
        this.roadwayCode = roadwayCode;
    }
}
