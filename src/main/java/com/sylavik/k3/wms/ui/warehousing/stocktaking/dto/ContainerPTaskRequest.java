/*
 * Request naming a task and a subtask by lowercase-spelled ids, together with a scanned value
 * string. All three are Serializable strings and are null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class ContainerPTaskRequest implements Serializable {

    private String iotaskid;
    private String iosubtaskid;
    /**
     * Held exactly as given; nothing here trims it or checks its format.
     */
    private String scanValue;

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }

    public String getIosubtaskid() {
        return iosubtaskid;
    }

    public void setIosubtaskid(String iosubtaskid) {
        this.iosubtaskid = iosubtaskid;
    }

    public String getScanValue() {
        return scanValue;
    }

    public void setScanValue(String scanValue) {
        this.scanValue = scanValue;
    }
}
