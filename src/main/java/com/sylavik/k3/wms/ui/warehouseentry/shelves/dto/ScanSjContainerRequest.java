/*
 * Pairs a putaway id with a container id in one object. Both strings are null until set, and the
 * class is Serializable, so it can be passed as a single value.
 */
package com.sylavik.k3.wms.ui.warehouseentry.shelves.dto;

import java.io.Serializable;

public class ScanSjContainerRequest implements Serializable {

    private String putawayId;
    private String containerId;

    public String getPutawayId() {
        return putawayId;
    }

    public void setPutawayId(String putawayId) {
        this.putawayId = putawayId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
