/*
 * Holds the container numbers returned by the shelving query; the list is null until
 * setContainerIds is called.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 待上架容器
 */
public class ContainerShelvesScanContainerResponse {

    private List<String> containerIds;

    public List<String> getContainerIds() {
        return containerIds;
    }

    public void setContainerIds(List<String> containerIds) {
        this.containerIds = containerIds;
    }
}
