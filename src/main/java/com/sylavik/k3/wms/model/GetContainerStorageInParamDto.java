/*
 * Request parameters for a container storage lookup, identified by an outbound order number and a
 * container id.
 */
package com.sylavik.k3.wms.model;

public class GetContainerStorageInParamDto {
    private String doId;
    private String containerId;

    /**
     * This is the only constructor and it requires both values, so tools that create objects
     * through a no-argument constructor cannot build this class.
     */
    public GetContainerStorageInParamDto(String doId, String containerId) {
        this.doId = doId;
        this.containerId = containerId;
    }

    public String getDoId() {
        return doId;
    }

    public void setDoId(String doId) {
        this.doId = doId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
