/*
 * Request carrying only the id of the container whose information is wanted.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;

public class BzContainerInfoRequest implements Serializable {

    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
