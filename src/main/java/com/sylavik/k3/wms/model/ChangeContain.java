/*
 * Carries one container number. It is built either empty and filled by the setter, or directly
 * through the one-argument constructor.
 */
package com.sylavik.k3.wms.model;

/**
 * 更换容器
 */
public class ChangeContain {

    /** 容器号 */
    private String containerId;

    public ChangeContain() {
    }

    public ChangeContain(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
