/*
 * Pairs a handover container number with a selected flag that starts false; the no-argument
 * constructor also leaves the number null.
 */
package com.sylavik.k3.wms.model;

/**
 * 交接容器及是否选中
 */
public class ContainerStatus {

    /** 容器号 */
    private String containerId;
    /** 是否选中 */
    private boolean status;

    public ContainerStatus() {
    }

    /**
     * Sets only the number; status stays false, so each new entry starts unselected.
     */
    public ContainerStatus(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /** 列表显示与提交时用作容器号 */
    @Override
    public String toString() {
        // Returns null when containerId was never set.
        return containerId;
    }
}
