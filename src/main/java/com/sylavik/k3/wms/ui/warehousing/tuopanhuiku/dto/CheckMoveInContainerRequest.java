/*
 * Holds the container ID sent when checking a container that is being moved in; it is a
 * serializable holder with one field.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;

public class CheckMoveInContainerRequest implements Serializable {

    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
