/*
 * Request carrying a single task id string, spelled iotaskid, which stays null until setIotaskid
 * is called.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;

public class CheckPdNumRequest implements Serializable {

    private String iotaskid;

    public String getIotaskid() {
        return iotaskid;
    }

    public void setIotaskid(String iotaskid) {
        this.iotaskid = iotaskid;
    }
}
