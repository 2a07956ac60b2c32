/*
 * Asks for a container number to be generated for a warehouse. The one-argument constructor sets
 * only houseId and leaves containerId null until setContainerId is called.
 */
package com.sylavik.k3.wms.model;

/**
 * 生成容器号
 */
public class GenContainerCodeRequest {

    /** 仓库 */
    private String houseId;
    /** 容器号 */
    private String containerId;

    public GenContainerCodeRequest() {
    }

    public GenContainerCodeRequest(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
