/*
 * Request naming one task and one subtask by string ids, spelled iotaskid and iosubtaskid. Both
 * are Serializable and stay null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class PdFinishRequest implements Serializable {

    private String iotaskid;

    private String iosubtaskid;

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
}
