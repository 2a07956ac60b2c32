/*
 * Request naming a container by id plus a type string for a container check; both are free strings
 * that start null.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;

public class BzCheckContainerRequest implements Serializable {

    private String containerId;
    private String type;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
