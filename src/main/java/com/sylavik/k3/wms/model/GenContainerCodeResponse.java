/*
 * Carries back the generated container number; it stays null until setContainerId is called.
 */
package com.sylavik.k3.wms.model;

/**
 * 生成的容器号
 */
public class GenContainerCodeResponse {

    /** 容器号 */
    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
