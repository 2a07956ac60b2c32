/*
 * Carries the one container id of a plate check request, stored exactly as passed to the setter,
 * without trimming or null checks.
 */
package com.sylavik.k3.wms.ui.warehouseentry.orderreceive.dto;

import java.io.Serializable;

public class CheckPlateRequest implements Serializable {

    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
