/*
 * Request bundling a task id, a subtask id, a place id and a scanned value, all strings that are
 * null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class PdScanMaterialRequest implements Serializable {

    /**
     * These ids use camel case, ioTaskId and ioSubTaskId, unlike the all-lowercase iotaskid in
     * sibling requests, so any name-based mapping sees different keys.
     */
    private String ioTaskId;
    private String ioSubTaskId;
    private String placeId;
    private String scanValue;

    public String getIoTaskId() {
        return ioTaskId;
    }

    public void setIoTaskId(String ioTaskId) {
        this.ioTaskId = ioTaskId;
    }

    public String getIoSubTaskId() {
        return ioSubTaskId;
    }

    public void setIoSubTaskId(String ioSubTaskId) {
        this.ioSubTaskId = ioSubTaskId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }
}
