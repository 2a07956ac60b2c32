/*
 * Request body for creating a container, holding its number, type and category as plain strings
 * that the three-argument constructor fills in that order.
 */
package com.sylavik.k3.wms.model;

/**
 * 新建容器
 */
public class CreateContainerRequest {

    /** 容器号 */
    private String containerId;
    /** 容器类型 */
    private String containerType;
    /** 容器分类 */
    private String containerSort;

    /**
     * Leaves all three fields null, so the object has to be filled through its setters.
     */
    public CreateContainerRequest() {
    }

    /**
     * Arguments are stored unchanged and unchecked, so null or empty values pass through as given.
     */
    public CreateContainerRequest(String containerId, String containerType, String containerSort) {
        this.containerId = containerId;
        this.containerType = containerType;
        this.containerSort = containerSort;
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

    public String getContainerSort() {
        return containerSort;
    }

    public void setContainerSort(String containerSort) {
        this.containerSort = containerSort;
    }
}
