/*
 * Serializable submit request pairing a container id with the list of pick-distribution lines to
 * submit for it. Both are stored as set with no checks.
 */
package com.sylavik.k3.wms.ui.stockout.sowing.dto;

import java.io.Serializable;
import java.util.List;

public class BzSubmitRequest implements Serializable {
    String containerId;
    List<PickDistributeContainerInfoDto> pickInfo;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public List<PickDistributeContainerInfoDto> getPickInfo() {
        return pickInfo;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list after this call show through.
     */
    public void setPickInfo(List<PickDistributeContainerInfoDto> pickInfo) {
        this.pickInfo = pickInfo;
    }
}
