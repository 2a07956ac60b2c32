package com.sylavik.k3.wms.model;

/**
 * 新建容器
 */
public class CreateContainerRequest {

    /** 仓库 */
    private String houseId;
    /** 容器号 */
    private String containerId;
    /** 容器类型 */
    private String containerType;

    public CreateContainerRequest() {
    }

    public CreateContainerRequest(String houseId, String containerId, String containerType) {
        this.houseId = houseId;
        this.containerId = containerId;
        this.containerType = containerType;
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

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }
}
