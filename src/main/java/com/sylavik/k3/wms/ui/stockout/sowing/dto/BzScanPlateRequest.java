/*
 * Serializable request carrying one container id, stored as set.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;

public class BzScanPlateRequest implements Serializable {
    String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
