/*
 * Carries the material ID and the container ID for the move-out container check. It is a
 * serializable holder whose getters return what the setters stored, and both are null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.tuopanhuiku.dto;

import java.io.Serializable;

public class CheckMoveOutContainerRequest implements Serializable {

    private String materialId;
    private String containerId;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
