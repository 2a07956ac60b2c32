/*
 * Carries one roadway code string behind a plain getter and setter; the code stays null until the
 * setter is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class AskRoadwayResponse implements Serializable {
    private String roadwayCode;


    public String getRoadwayCode() {
        return roadwayCode;
    }

    public void setRoadwayCode(String roadwayCode) {
        this.roadwayCode = roadwayCode;
    }

}
