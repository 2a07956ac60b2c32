/*
 * Serializable reply to a container check, giving the place id, the container id, and whether the
 * container is managed. All values are stored exactly as set.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;

public class BzCheckContainerResponse implements Serializable {
    private String placeId;
    private String containerId;
    private Boolean containerManage;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    /**
     * Boxed Boolean, so an unset value is null; unboxing it straight into an if condition throws
     * NullPointerException.
     */
    public Boolean getContainerManage() {
        return containerManage;
    }

    public void setContainerManage(Boolean containerManage) {
        this.containerManage = containerManage;
    }
}
