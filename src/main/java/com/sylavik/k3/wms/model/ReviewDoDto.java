/*
 * Serializable holder of four strings: doId, trafficNum, gridId and status. Each is set and read
 * through plain accessors.
 */
package com.sylavik.k3.wms.model;

import java.io.Serializable;

public class ReviewDoDto  implements Serializable {

    private String doId;

    private String trafficNum;

    private String gridId;

    private String status;


    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getTrafficNum() {
        return trafficNum;
    }

    public void setTrafficNum(String trafficNum) {
        this.trafficNum = trafficNum;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    /**
     * The status is free text here; any string, including null, is accepted and returned
     * unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
